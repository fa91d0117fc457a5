// Stand-in for the host chart library: options of the serializer of internal objects.
package com.belnevo.chartfx.desktop;

public enum cfx70desktopSerializerOptions {
    Collection
}
