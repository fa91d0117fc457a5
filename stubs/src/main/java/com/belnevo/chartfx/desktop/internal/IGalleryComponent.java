// Stand-in for the host chart library: marker of a gallery component.
package com.belnevo.chartfx.desktop.internal;

public interface IGalleryComponent {
}
