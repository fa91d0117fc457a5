// Stand-in for the host chart library: a chart title.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Font;

public class TitleDockable implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private String text;
    private Font font;

    public TitleDockable() {
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Font getFont() {
        return this.font;
    }

    public void setFont(Font font) {
        this.font = font;
    }
}
