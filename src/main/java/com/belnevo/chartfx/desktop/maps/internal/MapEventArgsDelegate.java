/*
 * Delegate for map event handlers whose target method takes an sfxnet Object and a plain
 * EventArgs. It is given either an object or a type name, plus the method name. invoke and copy
 * pass the work on to EventHandlerDelegate.
 */
package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.internal.EventHandlerDelegate;
import com.belnevo.sfxnet.internal.TargetInvocationException;

public class MapEventArgsDelegate extends EventHandlerDelegate{
	
	protected MapEventArgsDelegate(MapEventArgsDelegate obj){
		super(obj);
	}

	public MapEventArgsDelegate(Object obj, String methodName){
		super(obj, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, EventArgs.class});
	}

	public MapEventArgsDelegate(String typeName, String methodName){
		super(typeName, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, EventArgs.class});
	}

	public void invoke(Object... args) throws TargetInvocationException{
		super.invoke(args);
	}

    /**
     * Returns a new MapEventArgsDelegate built from this one through the protected constructor.
     */
    public com.belnevo.sfxnet.System.Object copy(){
    	return new MapEventArgsDelegate(this);
    }
}
