// Stand-in for the host chart library: the outline of an annotation (colour, width, dash style).
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * A new line has an empty colour, so nothing is drawn until a colour is set.
 */
public class Line implements IHostAware, java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private final int style;
    private Color color = new Color();
    private int width = 1;
    private int dashStyle;
    private transient ChartHost host;

    public Line(int style) {
        this.style = style;
    }

    public Color getColor() {
        return this.color;
    }

    public void setColor(Color color) {
        this.color = (color == null) ? new Color() : color.copy();
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setDashStyle(int dashStyle) {
        this.dashStyle = dashStyle;
    }

    @Override
    public void setHost(ChartHost host) {
        this.host = host;
    }
}
