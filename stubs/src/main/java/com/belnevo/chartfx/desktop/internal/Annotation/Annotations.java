// Stand-in for the host chart library: the drawing-objects extension, which paints its list over the chart.
package com.belnevo.chartfx.desktop.internal.Annotation;

import com.belnevo.chartfx.desktop.internal.ChartCore;
import com.belnevo.chartfx.desktop.internal.ExtensionHost;
import com.belnevo.chartfx.desktop.internal.ExtensionInfo;
import com.belnevo.chartfx.desktop.internal.GraphicsContext;
import com.belnevo.chartfx.desktop.internal.Internal.IExtensionX;
import com.belnevo.chartfx.desktop.internal.Internal.IPaintX;
import com.belnevo.sfxnet.internal.IntRect;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

public class Annotations implements IExtensionX, IPaintX {
    private final AnnotationList list = new AnnotationList();
    private ChartCore chart;
    private ExtensionHost host;

    public Annotations() {
    }

    public AnnotationList getList() {
        return this.list;
    }

    public void release() {
    }

    @Override
    public ExtensionInfo getExtensionInfo() {
        return new ExtensionInfo();
    }

    @Override
    public void setHost(ExtensionHost host) {
        this.host = host;
    }

    @Override
    public boolean Attach(ChartCore chart) {
        this.chart = chart;
        return chart != null;
    }

    /**
     * Paints every visible object of the list at bounds' origin, zoom / dpi pixels per map unit
     * (dpi: the screen resolution galleries measure with).
     */
    @Override
    public void PaintAfter(GraphicsContext graphics, IntRect bounds, boolean printing, int zoomX, int zoomY) {
        Graphics2D g = (Graphics2D) graphics.getGraphics().create();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.translate(bounds.getX(), bounds.getY());
            float dpi = GraphicsContext.getDpi();
            double sx = zoomX / (double) dpi;
            double sy = zoomY / (double) dpi;
            for (int i = 0; i < this.list.getCount(); i++) {
                AnnotationObject o = this.list.getItemAnnotationObject(i);
                if (o.isVisible())
                    o.paint(g, sx, sy, dpi, null);
            }
        } finally {
            g.dispose();
        }
    }
}
