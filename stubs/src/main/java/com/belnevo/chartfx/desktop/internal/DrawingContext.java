// Stand-in for the host chart library: the drawing context of a chart data source, which reads its table.
package com.belnevo.chartfx.desktop.internal;

public class DrawingContext {
    private final ChartDataSource source;

    DrawingContext(ChartDataSource source) {
        this.source = source;
    }

    public int getSeries() {
        return this.source.getSeries();
    }

    public int getPoints() {
        return this.source.getPoints();
    }

    public double getValue(int series, int point) {
        return this.source.getValueTable().getValue(series, point);
    }
}
