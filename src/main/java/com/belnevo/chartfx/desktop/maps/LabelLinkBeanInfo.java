package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.BridgeBeanInfo;

public class LabelLinkBeanInfo extends BridgeBeanInfo {
       public LabelLinkBeanInfo(){
        // Must pass this BeanInfo's own class, not a sibling's.
        super(BridgeBeanInfo.beanClassOf(LabelLinkBeanInfo.class));
    }
}
