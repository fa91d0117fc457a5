package com.belnevo.chartfx.desktop.maps.internal;

/**
 * Relay for the cancelled drill down event: binds a method of the public map by name.
 */
public class CancelledDrillDownRelay extends MapEventArgsDelegate{

	protected CancelledDrillDownRelay(CancelledDrillDownRelay obj){
		super(obj);
	}

	public CancelledDrillDownRelay(Object obj, String methodName){
		super(obj, methodName);
	}

	public com.belnevo.sfxnet.System.Object copy(){
		// Combined relays keep this class, so callers can cast them back.
		return new CancelledDrillDownRelay(this);
	}
}
