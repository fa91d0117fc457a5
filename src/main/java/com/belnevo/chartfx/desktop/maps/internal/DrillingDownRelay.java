package com.belnevo.chartfx.desktop.maps.internal;

/**
 * Relay for the drilling down event: binds a method of the public map by name.
 */
public class DrillingDownRelay extends MapRegionEventDelegate{

	protected DrillingDownRelay(DrillingDownRelay obj){
		super(obj);
	}

	public DrillingDownRelay(Object obj, String methodName){
		super(obj, methodName);
	}

	public com.belnevo.sfxnet.System.Object copy(){
		// Combined relays keep this class, so callers can cast them back.
		return new DrillingDownRelay(this);
	}
}
