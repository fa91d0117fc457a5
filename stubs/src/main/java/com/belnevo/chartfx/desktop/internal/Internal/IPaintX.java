// Stand-in for the host chart library: an extension that paints over the chart.
package com.belnevo.chartfx.desktop.internal.Internal;

import com.belnevo.chartfx.desktop.internal.GraphicsContext;
import com.belnevo.sfxnet.internal.IntRect;

public interface IPaintX {
    void PaintAfter(GraphicsContext graphics, IntRect bounds, boolean printing, int zoomX, int zoomY);
}
