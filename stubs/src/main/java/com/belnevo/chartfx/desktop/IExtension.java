// Stand-in for the host chart library: marker of a public chart extension.
package com.belnevo.chartfx.desktop;

public interface IExtension {
}
