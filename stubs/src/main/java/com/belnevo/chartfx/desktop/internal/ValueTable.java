// Stand-in for the host chart library: the values of a data table, by (series, point).
package com.belnevo.chartfx.desktop.internal;

import java.util.HashMap;

/**
 * A cell that was never set holds 1.0E108, the chart's mark of an empty value.
 */
public class ValueTable {
    public static final double EMPTY = 1.0E108;

    private final HashMap<Long, Double> values = new HashMap<>();

    private static Long key(int series, int point) {
        return ((long) series << 32) | (point & 0xFFFFFFFFL);
    }

    public double getValue(int series, int point) {
        Double v = this.values.get(key(series, point));
        return (v == null) ? EMPTY : v;
    }

    public void setValue(int series, int point, double value) {
        this.values.put(key(series, point), value);
    }

    public boolean hasValues() {
        return !this.values.isEmpty();
    }
}
