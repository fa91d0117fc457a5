// Stand-in for the host chart library: the visual attributes of a data point (colours, border, label).
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;

public class ElementAttributes implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public Font font;
    public Color labelColor;
    public int fillMode;
    public int groupIndex = -1;
    public Color fillColor = new Color();
    public Color color = new Color();
    public final Border border = new Border();
    public final Label label = new Label();
    private int flags;
    private boolean visible = true;

    public boolean hasFlag(int flag) {
        return (this.flags & flag) != 0;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public static class Border implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        public Color color = new Color();
        public int width = 1;
        public int dashStyle;
    }

    public static class Label implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        public String format;
        public boolean visible = true;
        public Font font;
        public Color textColor = new Color();
    }
}
