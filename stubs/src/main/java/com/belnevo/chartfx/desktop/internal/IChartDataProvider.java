// Stand-in for the host chart library: a chart that describes its bound data.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;

public interface IChartDataProvider {
    PropertyDescriptorCollection getDataDescriptors();
}
