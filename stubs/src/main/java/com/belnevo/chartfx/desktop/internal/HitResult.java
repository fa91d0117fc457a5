// Stand-in for the host chart library: a hit data point (chart, series, point).
package com.belnevo.chartfx.desktop.internal;

public class HitResult {
    public final Chart chart;
    public final int series;
    public final int point;

    public HitResult(Chart chart, int series, int point) {
        this.chart = chart;
        this.series = series;
        this.point = point;
    }
}
