// Stand-in for the host chart library: an extension that is given the chart host when added to a chart.
package com.belnevo.chartfx.desktop.internal;

public interface IHostable {
    void setHost(ChartHost host);
}
