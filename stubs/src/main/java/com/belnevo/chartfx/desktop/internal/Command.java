// Stand-in for the host chart library: a chart command (menu item or toolbar button).
package com.belnevo.chartfx.desktop.internal;

public class Command implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private final int id;
    private String text;
    private boolean enabled = true;
    private boolean checked;
    private int style;
    private int imageIndex = -1;
    private final SubCommandCollection subCommands = new SubCommandCollection();

    public Command(int id) {
        this.id = id;
    }

    public int getID() {
        return this.id;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public SubCommandCollection getSubCommands() {
        return this.subCommands;
    }
}
