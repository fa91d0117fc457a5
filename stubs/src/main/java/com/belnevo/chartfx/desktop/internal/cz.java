// Stand-in for the host chart library: an object the user can press, drag and release.
package com.belnevo.chartfx.desktop.internal;

public interface cz {
    /** Press at (x, y). */
    int B(int x, int y);

    /** Drag to (x, y). */
    void C(int x, int y);

    /** Release at (x, y). */
    void D(int x, int y);
}
