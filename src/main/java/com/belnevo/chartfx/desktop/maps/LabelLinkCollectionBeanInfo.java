package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.BridgeBeanInfo;

public class LabelLinkCollectionBeanInfo extends BridgeBeanInfo {
       public LabelLinkCollectionBeanInfo(){
        // Must pass this BeanInfo's own class, not a sibling's.
        super(BridgeBeanInfo.beanClassOf(LabelLinkCollectionBeanInfo.class));
    }
}
