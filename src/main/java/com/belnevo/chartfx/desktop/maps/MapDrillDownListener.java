package com.belnevo.chartfx.desktop.maps;

/**
* Instances of this interface are responsible for handling DrillDown events of an object.
* 
*/
@SuppressWarnings({"unchecked", "rawtypes"})
public interface MapDrillDownListener extends java.util.EventListener
{
	/**
	* Represents the event handler method that handles the DrillDown event.
	* 
	* @param mapDrillDownEvent Information about the item that is drilled down to.
	*/
	void mapDrillDownEventHandler (MapDrillDownEvent mapDrillDownEvent);
}
