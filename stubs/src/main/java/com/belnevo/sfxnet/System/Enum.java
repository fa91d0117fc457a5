// Stand-in for the .NET-emulation runtime: System.Enum, the boxed value of an emulated .NET enum.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.CopyableValue;

/**
 * Base of the enums' Underlying value classes, which override the hooks below.
 */
public abstract class Enum extends Object implements CopyableValue
{
    private static final long serialVersionUID = 1L;

    /** True for a flags enum, whose values combine bitwise. */
    public boolean isFlags()
    {
        return false;
    }

    /** The Java enum constant of this value. */
    public java.lang.Enum<?> toEnum()
    {
        throw new UnsupportedOperationException(getClass().getName() + " has no Java enum constant");
    }

    /** The set of Java enum constants this (flags) value holds. */
    public java.util.EnumSet<?> toEnumSet()
    {
        throw new UnsupportedOperationException(getClass().getName() + " has no Java enum set");
    }

    public Enum copyEnum()
    {
        return (Enum) memberwiseCopy();
    }

    @Override
    public CopyableValue copyValue()
    {
        return copyEnum();
    }
}
