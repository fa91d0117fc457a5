// Stand-in for the host chart library: marker of an object the chart can hit.
package com.belnevo.chartfx.desktop.internal;

public interface IHitTarget {
}
