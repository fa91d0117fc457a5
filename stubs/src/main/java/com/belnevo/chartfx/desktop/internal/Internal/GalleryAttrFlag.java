// Stand-in for the host chart library: the attribute a chart asks a gallery to create an object for.
package com.belnevo.chartfx.desktop.internal.Internal;

public class GalleryAttrFlag extends com.belnevo.sfxnet.System.Object {
    private static final long serialVersionUID = 1L;

    private final int value;

    public GalleryAttrFlag(int value) {
        this.value = value;
    }

    public static class Underlying {
        /** The flag's value; 0 for anything else. */
        public static int getValue(Object flag) {
            return (flag instanceof GalleryAttrFlag) ? ((GalleryAttrFlag) flag).value : 0;
        }
    }
}
