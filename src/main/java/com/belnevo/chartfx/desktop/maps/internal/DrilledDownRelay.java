package com.belnevo.chartfx.desktop.maps.internal;

/**
 * Relay for the drilled down event: binds a method of the public map by name.
 */
public class DrilledDownRelay extends MapEventArgsDelegate{

	protected DrilledDownRelay(DrilledDownRelay obj){
		super(obj);
	}

	public DrilledDownRelay(Object obj, String methodName){
		super(obj, methodName);
	}

	public com.belnevo.sfxnet.System.Object copy(){
		// Combined relays keep this class, so callers can cast them back.
		return new DrilledDownRelay(this);
	}
}
