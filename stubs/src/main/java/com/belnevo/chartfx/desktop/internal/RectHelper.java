// Stand-in for the host chart library: rectangle conversions.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.internal.IntRect;

public class RectHelper {
    public static IntRect toBounds(java.awt.Rectangle r) {
        return new IntRect(r.x, r.y, r.width, r.height);
    }
}
