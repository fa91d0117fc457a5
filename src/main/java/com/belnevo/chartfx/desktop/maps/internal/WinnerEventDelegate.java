package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.sfxnet.internal.ad;
import com.belnevo.sfxnet.internal.oz;

public class WinnerEventDelegate extends ad{
	
	protected WinnerEventDelegate(WinnerEventDelegate obj){
		super(obj);
	}

	public WinnerEventDelegate(Object obj, String methodName){
		// The target method must take an sfxnet Object and an r, in that order.
		super(obj, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, r.class});
	}

	public WinnerEventDelegate(String typeName, String methodName){
		super(typeName, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, r.class});
	}

	public void invoke(Object... args) throws oz{
		a(args);
	}

    public com.belnevo.sfxnet.System.Object w(){
    	// Builds a copy through the protected constructor.
    	return new WinnerEventDelegate(this);
    }
}
