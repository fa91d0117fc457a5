// Stand-in for the host chart library: the series source of a gallery, the table a gallery may rewrite.
package com.belnevo.chartfx.desktop.internal;

/**
 * While its gallery host is inactive it passes on the point labels of the chart's table; while
 * active it holds the rows the gallery writes, apart from the chart's own labels.
 */
public class DataSink extends ChartDataSource {
    private final GalleryHost host;

    DataSink(GalleryHost host) {
        this.host = host;
    }

    @Override
    public DataRowWriter getRowWriter(boolean create) {
        return this.host.isActive() ? super.getRowWriter(create) : this.host.getChartDataSource().getRowWriter(create);
    }

    public void flush() {
    }
}
