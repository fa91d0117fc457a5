package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.BridgeBeanInfo;

@SuppressWarnings({"unchecked", "rawtypes"})
public class MapElementCollectionBeanInfo extends BridgeBeanInfo {
	public MapElementCollectionBeanInfo() {
		// Passes this BeanInfo class through beanClassOf to the BridgeBeanInfo constructor.
		super (beanClassOf (MapElementCollectionBeanInfo.class));
	}
}
