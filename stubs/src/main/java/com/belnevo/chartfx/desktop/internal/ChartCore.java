// Stand-in for the host chart library: the chart core (palette, data-point attributes, extension check).
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.internal.StateStream;

public class ChartCore extends ChartBase {
    private static final long serialVersionUID = 1L;

    private static final int[] PALETTE = { 0x4F81BD, 0xC0504D, 0x9BBB59, 0x8064A2, 0x4BACC6, 0xF79646, 0x2C4D75, 0x772C2A };

    public Color[] getColors() {
        Color[] colors = new Color[PALETTE.length];
        for (int i = 0; i < PALETTE.length; i++)
            colors[i] = Color.fromAwtColor(new java.awt.Color(PALETTE[i]));
        return colors;
    }

    /** A writer that saves into the stream. */
    public PropertyStateWriter openState(StateStream stream) {
        return PropertyStateWriter.savingInto(stream);
    }

    /** A writer that loads what the stream holds; null when it holds nothing. */
    public PropertyStateWriter openSavedState(StateStream stream) {
        return PropertyStateWriter.loadingFrom(stream);
    }

    /**
     * The look of data point (series, point): the series' palette colour, or the colour set on the
     * point; for (-1, -1) the colour of the given defaults, else light grey. Grey border, width 1;
     * the label is shown as the point's labels are.
     */
    public ElementAttributes createAttributes(int series, int point, PointAttributes defaults) {
        ElementAttributes attributes = new ElementAttributes();
        Color color;
        PointAttributes own = null;
        if ((series >= 0) && (point >= 0)) {
            own = ((Chart) this).getPoints().getItem(series, point);
            color = own.getColor().isEmpty() ? getColors()[series % PALETTE.length] : own.getColor();
        } else if ((defaults != null) && !defaults.getColor().isEmpty()) {
            own = defaults;
            color = defaults.getColor();
        } else {
            own = defaults;
            color = Color.fromAwtColor(new java.awt.Color(0xD9D9D9));
        }
        attributes.color = color.copy();
        attributes.border.color = Color.fromAwtColor(java.awt.Color.GRAY);
        if (own != null) {
            attributes.label.visible = own.getPointLabels().isVisible();
            attributes.label.textColor = own.getPointLabels().getTextColor().copy();
        }
        return attributes;
    }

    /**
     * The extension check: this chart accepts no extension. The result has bit 1 (value 1) set, which means refused;
     * the reason is left in check.message.
     */
    public int check(ExtensionCheck check) {
        check.message = "The chart refused the extension " + check.name + ".";
        return 1;
    }

    public static class ExtensionCheck {
        public String name;
        public String data;
        public String message;

        public ExtensionCheck(String name, String data) {
            this.name = name;
            this.data = data;
        }
    }
}
