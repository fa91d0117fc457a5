// Stand-in for the host chart library: the series source of a gallery, the table a gallery may rewrite.
package com.belnevo.chartfx.desktop.internal;

/**
 * It has values of its own but shares the point labels of the chart's table, so what the
 * gallery rewrites there is what the chart shows.
 */
public class DataSink extends ChartDataSource {
    DataSink(DataRowWriter labels) {
        super(labels);
    }

    public void flush() {
    }
}
