// Stand-in for the host chart library: what a chart gives the extensions and galleries it hosts.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;

public class ChartHost extends com.belnevo.sfxnet.System.Object implements ThemeProvider {
    private static final long serialVersionUID = 1L;

    private final transient Chart chart;

    public ChartHost(Chart chart) {
        this.chart = chart;
    }

    public Chart getChart() {
        return this.chart;
    }

    /** The render context of the chart's latest paint. */
    public RenderContext getRenderContext() {
        return this.chart.renderContext;
    }

    /** A repaint is requested; this chart paints only when asked to. */
    public void invalidate(int flags) {
    }

    public boolean isInitializing() {
        return false;
    }

    /** Theme colours: 3 border, 4 scroll bar, 9 text, 13 back colour of highlighted labels, 26 fill of notices. */
    @Override
    public Color getColor(int index) {
        switch (index) {
            case 3:
                return Color.fromAwtColor(java.awt.Color.GRAY);
            case 4:
                return Color.fromAwtColor(java.awt.Color.LIGHT_GRAY);
            case 13:
                return Color.fromAwtColor(java.awt.Color.WHITE);
            case 26:
                return Color.fromAwtColor(new java.awt.Color(255, 255, 225));
            default:
                return Color.fromAwtColor(java.awt.Color.BLACK);
        }
    }

    @Override
    public Font getFont() {
        return this.chart.getFont();
    }
}
