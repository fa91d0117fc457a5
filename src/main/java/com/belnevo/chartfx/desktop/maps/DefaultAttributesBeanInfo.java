package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.BridgeBeanInfo;

public class DefaultAttributesBeanInfo extends BridgeBeanInfo {
       public DefaultAttributesBeanInfo(){
        // Must pass this BeanInfo's own class, not a sibling's.
        super(BridgeBeanInfo.beanClassOf(DefaultAttributesBeanInfo.class));
    }
}
