// Stand-in for the host chart library: a handler of executed commands, a method bound by name (sender, CommandEventArgs).
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.internal.EventHandlerDelegate;

public class CommandHandler extends EventHandlerDelegate {
    private static final long serialVersionUID = 1L;

    public CommandHandler(Object target, String methodName) {
        super(target, methodName);
    }
}
