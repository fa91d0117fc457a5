// Stand-in for the host chart library: marker of an object that carries a state routine.
package com.belnevo.chartfx.desktop.internal;

/**
 * The routine is a public method taking (boolean, PropertyStateWriter); PropertyStateWriter finds
 * it by reflection.
 */
public interface ElementContainer {
}
