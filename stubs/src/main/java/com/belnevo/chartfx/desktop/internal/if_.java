// Stand-in for the host chart library: told when an embedded scroll bar has moved.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.chartfx.desktop.internal.Internal.EmbeddedScrollBar;

public interface if_ {
    void onScroll(EmbeddedScrollBar scrollBar);
}
