/*
 * Bean info whose bean class is obtained from beanClassOf on this class.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.BridgeBeanInfo;

public class MapRegionBeanInfo extends BridgeBeanInfo{
	
    public MapRegionBeanInfo() {
        super(beanClassOf(MapRegionBeanInfo.class));
    }
}
