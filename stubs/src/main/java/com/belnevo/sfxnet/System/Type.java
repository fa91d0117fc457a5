// Stand-in for the .NET-emulation runtime: System.Type, one interned instance per Java class.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Types are compared with ==, so typeOf hands back the same instance for a class every time
 * (also after deserialization).
 */
public final class Type implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private static final ClassValue<Type> TYPES = new ClassValue<Type>()
    {
        @Override
        protected Type computeValue(Class<?> c)
        {
            return new Type(c);
        }
    };

    private final Class<?> javaClass;

    private Type(Class<?> javaClass)
    {
        this.javaClass = javaClass;
    }

    public static Type typeOf(Class<?> c)
    {
        return (c == null) ? null : TYPES.get(c);
    }

    /** The Java class this type stands for. */
    public Class<?> getJavaClass()
    {
        return this.javaClass;
    }

    /** The canonical assembly of the class (see Assembly.of). */
    public Assembly getAssembly()
    {
        return Assembly.of(this.javaClass);
    }

    /** The package name. */
    public java.lang.String getNamespace()
    {
        return this.javaClass.getPackageName();
    }

    /**
     * Same type, counting a Java string as the emulated String and Java date/time classes as
     * DateTime.
     */
    public boolean isSameType(Type other)
    {
        return (other != null) && (canonical(this.javaClass) == canonical(other.javaClass));
    }

    private static Class<?> canonical(Class<?> c)
    {
        if (c == java.lang.String.class)
            return String.class;
        if (java.util.Date.class.isAssignableFrom(c) || java.util.Calendar.class.isAssignableFrom(c)
                || java.time.temporal.Temporal.class.isAssignableFrom(c))
            return DateTime.class;
        return c;
    }

    @Override
    public java.lang.String toString()
    {
        return this.javaClass.getName();
    }

    private java.lang.Object readResolve()
    {
        return typeOf(this.javaClass);
    }
}
