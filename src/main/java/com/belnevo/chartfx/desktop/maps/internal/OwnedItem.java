package com.belnevo.chartfx.desktop.maps.internal;

/**
 * An item that belongs to a map source, such as a label link in its collection.
 */
public interface OwnedItem{

	public void setOwner(IMapSource owner);
}
