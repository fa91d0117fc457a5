// Stand-in for the .NET-emulation runtime: System.ComponentModel.PropertyDescriptor, a named, typed data field.
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Type;

/**
 * Concrete here, whereas .NET's PropertyDescriptor is abstract.
 */
public class PropertyDescriptor
{
    private final java.lang.String name;
    private final Type propertyType;

    public PropertyDescriptor(java.lang.String name, Type propertyType)
    {
        this.name = name;
        this.propertyType = propertyType;
    }

    public java.lang.String getName()
    {
        return this.name;
    }

    public Type getPropertyType()
    {
        return this.propertyType;
    }
}
