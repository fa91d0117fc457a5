// Stand-in for the host chart library: a handler of the user's zoom drag, a method bound by name (sender, ZoomEventArgs).
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.internal.EventHandlerDelegate;

public class ZoomHandler extends EventHandlerDelegate {
    private static final long serialVersionUID = 1L;

    public ZoomHandler(Object target, String methodName) {
        super(target, methodName);
    }
}
