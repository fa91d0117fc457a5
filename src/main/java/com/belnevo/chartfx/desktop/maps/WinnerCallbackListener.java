package com.belnevo.chartfx.desktop.maps;

import java.util.EventListener;

/**
* Handler for the winner callback delegate.
*/
public interface WinnerCallbackListener extends EventListener {
	
	/**
	* Handle the winner callback delegate event.
	* @param e the args of the event.
	*/ 
	public void winnerCallbackEventHandler(WinnerDelegateEvent e);
}
