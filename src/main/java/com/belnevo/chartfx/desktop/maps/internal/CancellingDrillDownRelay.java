package com.belnevo.chartfx.desktop.maps.internal;

/**
 * Relay for the cancelling drill down event: binds a method of the public map by name.
 */
public class CancellingDrillDownRelay extends MapRegionEventDelegate{

	protected CancellingDrillDownRelay(CancellingDrillDownRelay obj){
		super(obj);
	}

	public CancellingDrillDownRelay(Object obj, String methodName){
		super(obj, methodName);
	}

	public com.belnevo.sfxnet.System.Object copy(){
		// Combined relays keep this class, so callers can cast them back.
		return new CancellingDrillDownRelay(this);
	}
}
