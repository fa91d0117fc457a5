// Stand-in for the host chart library: an extension a chart hosts (given the host, then attached; null detaches).
package com.belnevo.chartfx.desktop.internal.Internal;

import com.belnevo.chartfx.desktop.internal.ChartCore;
import com.belnevo.chartfx.desktop.internal.ExtensionHost;
import com.belnevo.chartfx.desktop.internal.ExtensionInfo;

public interface IExtensionX {
    ExtensionInfo getExtensionInfo();

    void setHost(ExtensionHost host);

    boolean Attach(ChartCore chart);
}
