// Stand-in for the host chart library: a data table (series x points, values, point labels).
package com.belnevo.chartfx.desktop.internal;

public class ChartDataSource {
    private int series;
    private int points;
    private final ValueTable values = new ValueTable();
    private final DataRowWriter labels = new DataRowWriter();
    private final SeriesAttributesCollection seriesAttributes = new SeriesAttributesCollection();
    private final DrawingContext drawingContext = new DrawingContext(this);

    public DataRowWriter getRowWriter(boolean create) {
        return this.labels;
    }

    public int getSeries() {
        return this.series;
    }

    public void setSeries(int series) {
        this.series = series;
    }

    public int getPoints() {
        return this.points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public ValueTable getValueTable() {
        return this.values;
    }

    public SeriesAttributesCollection getSeriesAttributes() {
        return this.seriesAttributes;
    }

    public DrawingContext getDrawingContext() {
        return this.drawingContext;
    }
}
