package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.BridgeBeanInfo;

@SuppressWarnings({"unchecked", "rawtypes"})
public class MapDataObjBeanInfo extends BridgeBeanInfo {
	public MapDataObjBeanInfo() {
		// Passes this BeanInfo class through beanClassOf to the BridgeBeanInfo constructor.
		super (beanClassOf (MapDataObjBeanInfo.class));
	}
}
