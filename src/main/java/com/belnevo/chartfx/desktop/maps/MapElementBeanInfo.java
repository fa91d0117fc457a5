package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.BridgeBeanInfo;

@SuppressWarnings({"unchecked", "rawtypes"})
public class MapElementBeanInfo extends BridgeBeanInfo {
	public MapElementBeanInfo() {
		// Passes this BeanInfo class through beanClassOf to the BridgeBeanInfo constructor.
		super (beanClassOf (MapElementBeanInfo.class));
	}
}
