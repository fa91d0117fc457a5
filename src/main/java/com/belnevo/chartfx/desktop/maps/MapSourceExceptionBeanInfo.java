/*
 * Bean info whose bean class is looked up by passing this class to beanClassOf.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.BridgeBeanInfo;

public class MapSourceExceptionBeanInfo extends BridgeBeanInfo{
	
	public MapSourceExceptionBeanInfo() {
		super(beanClassOf(MapSourceExceptionBeanInfo.class));
	}
}
