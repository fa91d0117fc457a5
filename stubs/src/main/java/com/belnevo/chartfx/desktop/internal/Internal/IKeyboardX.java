// Stand-in for the host chart library: an extension that takes the chart's keyboard input.
package com.belnevo.chartfx.desktop.internal.Internal;

import com.belnevo.sfxnet.internal.KeyEventData;

public interface IKeyboardX {
    boolean KeyDown(KeyEventData e);

    boolean KeyUp(KeyEventData e);

    boolean SetFocus(boolean focus);
}
