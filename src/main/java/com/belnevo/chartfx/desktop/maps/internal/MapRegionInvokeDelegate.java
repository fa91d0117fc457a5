package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.sfxnet.internal.ad;
import com.belnevo.sfxnet.internal.TargetInvocationException;

public class MapRegionInvokeDelegate extends ad{
	
	protected MapRegionInvokeDelegate(MapRegionInvokeDelegate obj){
		super(obj);
	}

	public MapRegionInvokeDelegate(Object obj, String methodName){
		// The target method must take an sfxnet Object and a p, in that order.
		super(obj, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, p.class});
	}

	public MapRegionInvokeDelegate(String typeName, String methodName){
		super(typeName, methodName, new Class[] {com.belnevo.sfxnet.System.Object.class, p.class});
	}

	public void invoke(Object... args) throws TargetInvocationException{
		a(args);
	}

    public com.belnevo.sfxnet.System.Object w(){
    	// Builds a copy through the protected constructor.
    	return new MapRegionInvokeDelegate(this);
    }
}
