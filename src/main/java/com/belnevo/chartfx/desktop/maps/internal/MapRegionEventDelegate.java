/*
 * Delegate whose target method takes an sfxnet Object and a MapRegionEventArgs. It is given either
 * a target object or a type name, plus the method name, and relies on EventHandlerDelegate for
 * invoke and copy.
 */
package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.sfxnet.internal.EventHandlerDelegate;
import com.belnevo.sfxnet.internal.TargetInvocationException;

public class MapRegionEventDelegate extends EventHandlerDelegate{
	
	protected MapRegionEventDelegate(MapRegionEventDelegate obj){
		super(obj);
	}

	/**
	 * A target method with a different parameter list does not match the Class array passed to the
	 * base.
	 */
	public MapRegionEventDelegate(Object obj, String methodName){
		super(obj, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, MapRegionEventArgs.class});
	}

	public MapRegionEventDelegate(String typeName, String methodName){
		super(typeName, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, MapRegionEventArgs.class});
	}

	public void invoke(Object... args) throws TargetInvocationException{
		super.invoke(args);
	}

    public com.belnevo.sfxnet.System.Object copy(){
    	return new MapRegionEventDelegate(this);
    }
}
