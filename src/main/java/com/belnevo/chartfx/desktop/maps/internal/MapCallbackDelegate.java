/*
 * Delegate bound to a target method, given either an object or a type name plus the method name,
 * with the parameter types fixed as an sfxnet Object followed by a p. Invocation passes straight
 * to EventHandlerDelegate.
 */
package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.sfxnet.internal.EventHandlerDelegate;
import com.belnevo.sfxnet.internal.TargetInvocationException;

public class MapCallbackDelegate extends EventHandlerDelegate{
	
	protected MapCallbackDelegate(MapCallbackDelegate obj){
		super(obj);
	}

	public MapCallbackDelegate(Object obj, String methodName){
		super(obj, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, p.class});
	}

	public MapCallbackDelegate(String typeName, String methodName){
		super(typeName, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, p.class});
	}

	public void invoke(Object... args) throws TargetInvocationException{
		super.invoke(args);
	}

    /**
     * Copies go through the protected constructor, so the new delegate is built by the base from
     * this one.
     */
    public com.belnevo.sfxnet.System.Object copy(){
    	return new MapCallbackDelegate(this);
    }
}
