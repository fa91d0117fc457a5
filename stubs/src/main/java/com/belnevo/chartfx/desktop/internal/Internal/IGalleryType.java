// Stand-in for the host chart library: a gallery type a chart can show.
package com.belnevo.chartfx.desktop.internal.Internal;

import com.belnevo.chartfx.desktop.internal.GalleryHost;
import com.belnevo.chartfx.desktop.internal.PaintArgs;

public interface IGalleryType {
    String getName();

    /** Called when the gallery becomes (attached true) or stops being the chart's gallery. */
    void setAttached(int galleryType, boolean attached, int flags, GalleryHost host);

    void paint(RenderArgs args);

    class RenderArgs {
        public int minWidth;
        public int minHeight;
        public PaintArgs paintArgs;

        public RenderArgs(PaintArgs paintArgs) {
            this.paintArgs = paintArgs;
        }
    }
}
