// Stand-in for the host chart library: the host a chart gives an extension added to it.
package com.belnevo.chartfx.desktop.internal;

public class ExtensionHost extends ChartHost {
    private static final long serialVersionUID = 1L;

    public ExtensionHost(Chart chart) {
        super(chart);
    }

    /** A change notification; it only asks for a repaint. */
    public void notifyChanged(int flags) {
        invalidate(flags);
    }
}
