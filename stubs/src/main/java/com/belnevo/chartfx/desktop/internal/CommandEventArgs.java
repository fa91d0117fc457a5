// Stand-in for the host chart library: the arguments of an executed command.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.System.EventArgs;

public class CommandEventArgs extends EventArgs {
    private static final long serialVersionUID = 1L;

    private final int commandId;

    public CommandEventArgs(int commandId) {
        this.commandId = commandId;
    }

    public int getCommandId() {
        return this.commandId;
    }
}
