// Stand-in for the host chart library: the public value format, a wrapper over the internal one.
package com.belnevo.chartfx.desktop;

public class ValueFormat {
    protected com.belnevo.chartfx.desktop.internal.ValueFormat nativeFormat;

    public ValueFormat(com.belnevo.chartfx.desktop.internal.ValueFormat format) {
        this.nativeFormat = format;
    }

    public static class Resolver {
        public static Object getAPIObject(Object object) {
            if (object == null)
                return null;
            if (object instanceof com.belnevo.chartfx.desktop.internal.ValueFormat)
                return new ValueFormat((com.belnevo.chartfx.desktop.internal.ValueFormat) object);
            throw new IllegalArgumentException();
        }
    }
}
