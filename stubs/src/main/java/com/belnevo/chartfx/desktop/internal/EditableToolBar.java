// Stand-in for the host chart library: a toolbar the user can edit; dirty once edited.
package com.belnevo.chartfx.desktop.internal;

public class EditableToolBar extends ToolBar {
    private boolean dirty;

    public boolean isDirty() {
        return this.dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
