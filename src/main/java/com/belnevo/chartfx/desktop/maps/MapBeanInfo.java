/*
 * Hands BridgeBeanInfo the result of beanClassOf applied to this class.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.BridgeBeanInfo;

public class MapBeanInfo extends BridgeBeanInfo {
    public MapBeanInfo() {
        super(beanClassOf(MapBeanInfo.class));
    }
}
