// Stand-in for the host chart library: the context of a chart paint (plot rectangle, area, flags).
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.internal.IntRect;

public class RenderContext {
    /** Bit 0x40: printing (no user interface). */
    public int m_flags;
    public IntRect bounds;
    public Area area;
    public int clipX;
    public int clipY;

    public RenderContext(IntRect bounds) {
        this.bounds = bounds.copy();
        this.area = new Area(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    /** The whole area painted. */
    public static class Area {
        private final java.awt.Rectangle rect;

        public Area(int x, int y, int width, int height) {
            this.rect = new java.awt.Rectangle(x, y, width, height);
        }

        public java.awt.Rectangle toRect() {
            return new java.awt.Rectangle(this.rect);
        }
    }
}
