// Stand-in for the host chart library: the rectangle of a zoom drag, in pixels, corners in any order.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.System.EventArgs;

public class ZoomEventArgs extends EventArgs {
    private static final long serialVersionUID = 1L;

    private final int x1;
    private final int y1;
    private final int x2;
    private final int y2;
    private boolean handled;

    public ZoomEventArgs(int x1, int y1, int x2, int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public int getX1() {
        return this.x1;
    }

    public int getY1() {
        return this.y1;
    }

    public int getX2() {
        return this.x2;
    }

    public int getY2() {
        return this.y2;
    }

    public boolean isHandled() {
        return this.handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
