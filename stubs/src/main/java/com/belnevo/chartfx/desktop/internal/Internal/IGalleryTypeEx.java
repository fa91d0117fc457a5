// Stand-in for the host chart library: a gallery type that may take input.
package com.belnevo.chartfx.desktop.internal.Internal;

public interface IGalleryTypeEx extends IGalleryType {
    boolean acceptInput(InputArgs args);

    class InputArgs {
    }
}
