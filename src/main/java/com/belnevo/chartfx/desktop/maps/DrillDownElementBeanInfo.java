package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.BridgeBeanInfo;

public class DrillDownElementBeanInfo extends BridgeBeanInfo {
       public DrillDownElementBeanInfo(){
        // Must pass this BeanInfo's own class, not a sibling's.
        super(BridgeBeanInfo.beanClassOf(DrillDownElementBeanInfo.class));
    }
}
