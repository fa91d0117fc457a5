// Stand-in for the host chart library: an object that is given the chart host.
package com.belnevo.chartfx.desktop.internal;

public interface IHostAware {
    void setHost(ChartHost host);
}
