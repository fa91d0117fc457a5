package com.belnevo.chartfx.desktop.maps.internal;

/**
 * Relay for the detail level changed event: binds a method of the public map by name.
 */
public class DetailLevelChangedRelay extends MapEventArgsDelegate{

	protected DetailLevelChangedRelay(DetailLevelChangedRelay obj){
		super(obj);
	}

	public DetailLevelChangedRelay(Object obj, String methodName){
		super(obj, methodName);
	}

	public com.belnevo.sfxnet.System.Object copy(){
		// Combined relays keep this class, so callers can cast them back.
		return new DetailLevelChangedRelay(this);
	}
}
