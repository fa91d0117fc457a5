// Stand-in for the host chart library: a toolbar button (command id, -1 = separator).
package com.belnevo.chartfx.desktop.internal;

public class ToolBarItem {
    private final int commandId;

    public ToolBarItem(int commandId) {
        this.commandId = commandId;
    }

    public int getCommandId() {
        return this.commandId;
    }
}
