// Stand-in for the host chart library: a handler of highlight changes, a method bound by name (sender, HitTestCollection).
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.internal.EventHandlerDelegate;

public class HighlightEventHandler extends EventHandlerDelegate {
    private static final long serialVersionUID = 1L;

    public HighlightEventHandler(Object target, String methodName) {
        super(target, methodName);
    }
}
