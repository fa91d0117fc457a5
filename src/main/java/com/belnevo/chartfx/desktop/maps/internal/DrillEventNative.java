package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.chartfx.desktop.internal.Maps.MapElement;

/**
 * Arguments of the drilling-down and cancelling-drill-down events. A listener that sets Handled
 * cancels the drill step that fired the event.
 */
public class DrillEventNative extends MapRegionEventArgs{

	private boolean handled = false;

	public DrillEventNative(MapElement element){
		super(element);
	}

	public boolean isHandled(){
		return handled;
	}

	public void setHandled(boolean value){
		handled = value;
	}
}
