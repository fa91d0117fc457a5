// Stand-in for the host chart library: the base of the public BeanInfo classes.
package com.belnevo.chartfx.desktop;

import java.beans.BeanDescriptor;
import java.beans.SimpleBeanInfo;

public class BridgeBeanInfo extends SimpleBeanInfo {
    private final Class<?> beanClass;

    public BridgeBeanInfo(Class<?> beanClass) {
        this.beanClass = beanClass;
    }

    /** The bean class of a BeanInfo class: the same name without "BeanInfo". */
    public static Class<?> beanClassOf(Class<?> beanInfoClass) {
        String name = beanInfoClass.getName();
        if (!name.endsWith("BeanInfo"))
            return beanInfoClass;
        try {
            return Class.forName(name.substring(0, name.length() - "BeanInfo".length()), false, beanInfoClass.getClassLoader());
        } catch (ClassNotFoundException e) {
            return beanInfoClass;
        }
    }

    @Override
    public BeanDescriptor getBeanDescriptor() {
        return new BeanDescriptor(this.beanClass);
    }
}
