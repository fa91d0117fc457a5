// Stand-in for the host chart library: the key of a data point (series, point).
package com.belnevo.chartfx.desktop.internal;

public class ElementKey {
    public final int series;
    public final int point;

    public ElementKey(int series, int point) {
        this.series = series;
        this.point = point;
    }
}
