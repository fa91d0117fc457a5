// Stand-in for the host chart library: an object that handles a click on it.
package com.belnevo.chartfx.desktop.internal;

public interface ElementActionHandler {
    boolean handleClick(int x, int y);
}
