// Stand-in for the .NET-emulation runtime: System.Object, the root of the emulated .NET types.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.ICopyable;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Root class. Equality and hash go through the value hooks (identity by default); a copy is a
 * Java clone that is then initialised and filled by the copy hook.
 */
public class Object implements java.lang.Cloneable, java.io.Serializable, ICopyable
{
    private static final long serialVersionUID = 1L;

    /** .NET ToString; the default is the class name. */
    public java.lang.String getDescription()
    {
        return getClass().getName();
    }

    @Override
    public java.lang.String toString()
    {
        return getDescription();
    }

    /** .NET Equals. */
    public boolean isEqualTo(java.lang.Object o)
    {
        return equals(o);
    }

    @Override
    public boolean equals(java.lang.Object o)
    {
        return (o instanceof Object) && valueEquals((Object) o);
    }

    @Override
    public int hashCode()
    {
        return valueHashCode();
    }

    protected boolean valueEquals(Object v)
    {
        return this == v;
    }

    protected int valueHashCode()
    {
        return System.identityHashCode(this);
    }

    /** Copy hook: copies the source's state into this object. */
    public Object copyFrom(Object source)
    {
        return this;
    }

    /** Runs on a fresh copy before copyFrom, so the copy can get its own value holders. */
    public void initialize()
    {
    }

    public Object memberwiseCopy()
    {
        Object copy;
        try
        {
            copy = (Object) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
        copy.initialize();
        copy.copyFrom(this);
        return copy;
    }

    @Override
    public Object copy()
    {
        return memberwiseCopy();
    }

    public Type getType()
    {
        return Type.typeOf(getClass());
    }

    /**
     * The public wrapper of an internal object: the API class registered for the object's class
     * (or a superclass) builds it through its nested Resolver.getAPIObject(Object). Without a
     * registration, or when the resolver gives nothing, the object itself is returned.
     */
    public static java.lang.Object getAPIObject(java.lang.Object netObject)
    {
        if (netObject == null)
            return null;
        for (Class<?> c = netObject.getClass(); c != null; c = c.getSuperclass())
        {
            Class<?> api = TypeRegistry.getAPIClass(c);
            if (api == null)
                continue;
            for (Class<?> nested : api.getDeclaredClasses())
            {
                if (!nested.getSimpleName().equals("Resolver"))
                    continue;
                try
                {
                    java.lang.reflect.Method m = nested.getMethod("getAPIObject", java.lang.Object.class);
                    java.lang.Object result = m.invoke(null, netObject);
                    if (result != null)
                        return result;
                }
                catch (NoSuchMethodException | IllegalAccessException e)
                {
                    // no one-argument resolver: fall back to the object
                }
                catch (java.lang.reflect.InvocationTargetException e)
                {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException)
                        throw (RuntimeException) cause;
                    if (cause instanceof Error)
                        throw (Error) cause;
                    throw new IllegalStateException(cause);
                }
            }
        }
        return netObject;
    }
}
