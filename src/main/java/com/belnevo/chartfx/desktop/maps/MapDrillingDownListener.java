package com.belnevo.chartfx.desktop.maps;

/**
* Instances of this interface are responsible for handling DrillingDown events of an object.
*  
*/
@SuppressWarnings({"unchecked", "rawtypes"})
public interface MapDrillingDownListener extends java.util.EventListener
{
	/**
	* Represents the event handler method that handles the DrillingDown event. This event occurs before the extension drills down.
	* 
	* @param mapDrillEvent Information about the item that is being drilled down to.
	*/
	void mapDrillingDownEventHandler (MapDrillEvent mapDrillEvent);
}
