package com.belnevo.chartfx.desktop.maps;

import org.junit.jupiter.api.Test;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

class BeanInfoTest {
    @Test
    void theIntrospectorFindsTheBeanInfoOfEachPublicClass() throws Exception {
        Class<?>[] beans = { DefaultAttributes.class, DrillDownElement.class, LabelLink.class, LabelLinkCollection.class,
                LabelStylesSettings.class, Map.class, MapDataObj.class, MapElement.class, MapElementCollection.class,
                MapGallery.class, MapRegion.class, MapSourceException.class, VisibleMapRegions.class };
        for (Class<?> bean : beans) {
            BeanInfo found = (BeanInfo) Class.forName(bean.getName() + "BeanInfo").getConstructor().newInstance();
            assertSame(bean, found.getBeanDescriptor().getBeanClass(), bean.getSimpleName());
            assertSame(bean, Introspector.getBeanInfo(bean).getBeanDescriptor().getBeanClass(), bean.getSimpleName());
        }
        assertTrue(Arrays.stream(Introspector.getBeanInfo(Map.class).getPropertyDescriptors())
                .map(PropertyDescriptor::getName).anyMatch("mapSource"::equals));
    }
}
