package com.belnevo.chartfx.desktop.maps.internal;

/**
 * Relay for the winner callback event: binds a method of the public map by name.
 */
public class WinnerCallbackRelay extends WinnerEventDelegate{

	protected WinnerCallbackRelay(WinnerCallbackRelay obj){
		super(obj);
	}

	public WinnerCallbackRelay(Object obj, String methodName){
		super(obj, methodName);
	}

	public com.belnevo.sfxnet.System.Object copy(){
		// Combined relays keep this class, so callers can cast them back.
		return new WinnerCallbackRelay(this);
	}
}
