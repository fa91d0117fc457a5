// Stand-in for the host chart library: the arguments of a gallery paint.
package com.belnevo.chartfx.desktop.internal;

import java.util.ArrayList;
import java.util.List;

public class PaintArgs {
    /** Bit 0x1: a pass that collects hits and tooltips. */
    public int flags;
    public Object hitResult;
    public List<Object> tooltip = new ArrayList<>();
    public RenderContext context;
    public GraphicsContext graphics;

    public PaintArgs(GraphicsContext graphics, RenderContext context) {
        this.graphics = graphics;
        this.context = context;
    }

    public boolean addHit(int series, int point, boolean unused) {
        return true;
    }
}
