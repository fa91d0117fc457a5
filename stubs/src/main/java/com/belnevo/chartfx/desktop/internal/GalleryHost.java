// Stand-in for the host chart library: what the chart gives the gallery it shows.
package com.belnevo.chartfx.desktop.internal;

/**
 * Active while the gallery plots its own series source (aggregated data) instead of the chart's table.
 */
public class GalleryHost {
    private final Chart chart;
    private final DataSink seriesSource;
    private boolean active;

    public GalleryHost(Chart chart) {
        this.chart = chart;
        this.seriesSource = new DataSink(this);
    }

    public DataSink getSeriesSource() {
        return this.seriesSource;
    }

    public ChartDataSource getChartDataSource() {
        return this.chart.getDataSource();
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
