/*
 * Delegate for winner callbacks: it binds a method that receives an sfxnet Object and a
 * WinnerDelegateArgs. It can be given an object or a type name, plus the method name. invoke
 * forwards its arguments unchanged to EventHandlerDelegate.
 */
package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.sfxnet.internal.EventHandlerDelegate;
import com.belnevo.sfxnet.internal.TargetInvocationException;

public class WinnerEventDelegate extends EventHandlerDelegate{
	
	protected WinnerEventDelegate(WinnerEventDelegate obj){
		super(obj);
	}

	public WinnerEventDelegate(Object obj, String methodName){
		// The target method must take an sfxnet Object and a WinnerDelegateArgs, in that order.
		super(obj, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, WinnerDelegateArgs.class});
	}

	/**
	 * Uses the same two-parameter signature as the object form, but names the target by type
	 * instead.
	 */
	public WinnerEventDelegate(String typeName, String methodName){
		super(typeName, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, WinnerDelegateArgs.class});
	}

	public void invoke(Object... args) throws TargetInvocationException{
		super.invoke(args);
	}

    /**
     * Each copy is a new WinnerEventDelegate built by the base from this delegate.
     */
    public com.belnevo.sfxnet.System.Object copy(){
    	return new WinnerEventDelegate(this);
    }
}
