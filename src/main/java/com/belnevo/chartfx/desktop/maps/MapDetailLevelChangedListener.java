package com.belnevo.chartfx.desktop.maps;

/**
* Instances of this interface are responsible for handling MapDetailLevelChanged events of an object. The event is raised when MapGallery extension changes its detail level.
* 
*/
@SuppressWarnings({"unchecked", "rawtypes"})
public interface MapDetailLevelChangedListener extends java.util.EventListener
{
	/**
	* Handles the MapDetailLevelChanged event.
	* 
	* @param source Information about the event.
	*/
	void mapDetailLevelChangedEventHandler (java.util.EventObject source);
}
