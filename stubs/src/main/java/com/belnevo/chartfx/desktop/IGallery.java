// Stand-in for the host chart library: marker of a public gallery type.
package com.belnevo.chartfx.desktop;

public interface IGallery {
}
