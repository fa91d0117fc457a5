package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.BridgeBeanInfo;

@SuppressWarnings({"unchecked", "rawtypes"})
public class MapGalleryBeanInfo extends BridgeBeanInfo {
	public MapGalleryBeanInfo() {
		// Passes this BeanInfo class through beanClassOf to the BridgeBeanInfo constructor.
		super (beanClassOf (MapGalleryBeanInfo.class));
	}
}
