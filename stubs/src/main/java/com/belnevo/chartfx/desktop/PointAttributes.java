// Stand-in for the host chart library: the public point attributes, a wrapper over the internal ones.
package com.belnevo.chartfx.desktop;

public class PointAttributes {
    protected com.belnevo.chartfx.desktop.internal.PointAttributes attributes;

    /** For the deserialization of serializable subclasses; the wrapped object is then unset. */
    protected PointAttributes() {
    }

    public PointAttributes(com.belnevo.chartfx.desktop.internal.PointAttributes attributes) {
        this.attributes = attributes;
    }

    public void setColor(java.awt.Color color) {
        this.attributes.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(color));
    }

    public static class Resolver {
        public static Object getAPIObject(Object object) {
            if (object == null)
                return null;
            if (object instanceof com.belnevo.chartfx.desktop.internal.PointAttributes)
                return new PointAttributes((com.belnevo.chartfx.desktop.internal.PointAttributes) object);
            throw new IllegalArgumentException();
        }
    }
}
