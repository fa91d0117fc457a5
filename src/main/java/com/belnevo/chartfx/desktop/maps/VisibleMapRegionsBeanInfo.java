/*
 * Bean info built from the bean class that beanClassOf returns for this class.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.BridgeBeanInfo;

public class VisibleMapRegionsBeanInfo extends BridgeBeanInfo{
	
    public VisibleMapRegionsBeanInfo() {
        super(beanClassOf(VisibleMapRegionsBeanInfo.class));
    }
}
