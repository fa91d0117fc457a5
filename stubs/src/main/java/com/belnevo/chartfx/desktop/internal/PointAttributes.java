// Stand-in for the host chart library: the attributes of a data point (colour, point labels).
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;

public class PointAttributes extends com.belnevo.sfxnet.System.Object implements IHostAware {
    private static final long serialVersionUID = 1L;

    private Color color = new Color();
    private final PointLabels pointLabels = new PointLabels();
    private final ElementAttributes attributes = new ElementAttributes();
    private transient ChartHost host;

    public PointAttributes() {
    }

    public Color getColor() {
        return this.color;
    }

    public void setColor(Color color) {
        this.color = (color == null) ? new Color() : color.copy();
    }

    public PointLabels getPointLabels() {
        return this.pointLabels;
    }

    public ElementAttributes getAttributes() {
        return this.attributes;
    }

    @Override
    public void setHost(ChartHost host) {
        this.host = host;
    }

    public static class PointLabels implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        private boolean visible = true;
        private Color textColor = new Color();
        private Font font;

        public boolean isVisible() {
            return this.visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public Color getTextColor() {
            return this.textColor;
        }

        public void setTextColor(Color color) {
            this.textColor = (color == null) ? new Color() : color.copy();
        }

        /** null: the chart's font. */
        public Font getFont() {
            return this.font;
        }
    }
}
