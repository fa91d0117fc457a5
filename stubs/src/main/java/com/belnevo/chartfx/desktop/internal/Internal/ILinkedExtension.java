// Stand-in for the host chart library: marker of an extension linked to another one (here its gallery).
package com.belnevo.chartfx.desktop.internal.Internal;

public interface ILinkedExtension {
}
