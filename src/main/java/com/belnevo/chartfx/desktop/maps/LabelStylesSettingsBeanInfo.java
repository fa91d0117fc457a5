/*
 * Hands BridgeBeanInfo the result of beanClassOf applied to this class.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.BridgeBeanInfo;

public class LabelStylesSettingsBeanInfo extends BridgeBeanInfo {
    public LabelStylesSettingsBeanInfo() {
        super(beanClassOf(LabelStylesSettingsBeanInfo.class));
    }
}
