package com.belnevo.chartfx.desktop.maps;

/**
* Instances of this interface are responsible for handling DrillDowned events of an object.
*  
*/
@SuppressWarnings({"unchecked", "rawtypes"})
public interface MapDrilledDownListener extends java.util.EventListener
{
	/**
	* Represents the event handler method that handles the DrillDowned event. This event occurs after the extension drills down.
	* 
	* @param mapDrillEvent Information about the item that is drilled down to.
	*/
	void mapDrilledDownEventHandler (java.util.EventObject mapDrillEvent);
}
