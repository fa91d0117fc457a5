// Stand-in for the .NET-emulation runtime: System.Delegate/EventHandler, a method bound by name and called by reflection.
package com.belnevo.sfxnet.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

/**
 * A delegate names a method of a target object (or a static method of a named class). Delegates
 * are equal when they call the same method on the same target, so a fresh delegate removes one
 * added earlier. combine and remove build multicast delegates of the inputs' own class through
 * copy(), which subclasses override with their copy constructor.
 */
public class EventHandlerDelegate extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    private java.lang.Object target;
    private String typeName;
    private String methodName;
    private Class<?>[] signature;
    /** The delegates called in turn; null for a single delegate. */
    private EventHandlerDelegate[] invocationList;
    private transient Method method;

    protected EventHandlerDelegate(EventHandlerDelegate other)
    {
        this.target = other.target;
        this.typeName = other.typeName;
        this.methodName = other.methodName;
        this.signature = other.signature;
        this.invocationList = other.invocationList;
        this.method = other.method;
    }

    /** Binds the public method of that name whose parameters accept the call's arguments. */
    public EventHandlerDelegate(java.lang.Object target, String methodName)
    {
        this(target, methodName, null);
    }

    public EventHandlerDelegate(java.lang.Object target, String methodName, Class<?>[] signature)
    {
        if (target == null)
            throw new IllegalArgumentException("target");
        this.target = target;
        this.methodName = methodName;
        this.signature = signature;
    }

    /** Binds a static method of the class of that name. */
    public EventHandlerDelegate(String typeName, String methodName, Class<?>[] signature)
    {
        this.typeName = typeName;
        this.methodName = methodName;
        this.signature = signature;
    }

    /** Calls the bound method (each one, in order, for a multicast delegate). */
    public void invoke(java.lang.Object... args)
    {
        if (this.invocationList != null)
        {
            for (EventHandlerDelegate d : this.invocationList)
                d.invoke(args);
            return;
        }
        Method m = resolve(args);
        try
        {
            m.invoke(this.target, args);
        }
        catch (InvocationTargetException e)
        {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            if (cause instanceof Error)
                throw (Error) cause;
            throw new TargetInvocationException("Exception has been thrown by the target of an invocation.", cause);
        }
        catch (IllegalAccessException e)
        {
            throw new TargetInvocationException("The bound method " + this.methodName + " cannot be called.", e);
        }
    }

    private Method resolve(java.lang.Object[] args)
    {
        if ((this.method != null) && accepts(this.method, args))
            return this.method;
        Class<?> owner;
        try
        {
            owner = (this.target != null) ? this.target.getClass() : Class.forName(this.typeName);
        }
        catch (ClassNotFoundException e)
        {
            throw new IllegalArgumentException("Type " + this.typeName + " was not found.", e);
        }
        for (Class<?> c = owner; c != null; c = c.getSuperclass())
        {
            for (Method m : c.getDeclaredMethods())
            {
                if (!m.getName().equals(this.methodName) || ((this.target == null) != Modifier.isStatic(m.getModifiers())))
                    continue;
                if ((this.signature != null) ? fits(m.getParameterTypes(), this.signature) : accepts(m, args))
                {
                    m.setAccessible(true);
                    this.method = m;
                    return m;
                }
            }
        }
        throw new IllegalArgumentException("Method " + owner.getName() + "." + this.methodName + " with matching parameters was not found.");
    }

    /** The declared signature may name a supertype of a target parameter (an event's base arguments). */
    private static boolean fits(Class<?>[] types, Class<?>[] signature)
    {
        if (types.length != signature.length)
            return false;
        for (int i = 0; i < types.length; i++)
        {
            if (!types[i].isAssignableFrom(signature[i]) && !signature[i].isAssignableFrom(types[i]))
                return false;
        }
        return true;
    }

    private static boolean accepts(Method m, java.lang.Object[] args)
    {
        Class<?>[] types = m.getParameterTypes();
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++)
        {
            if ((args[i] != null) && !types[i].isInstance(args[i]))
                return false;
        }
        return true;
    }

    private EventHandlerDelegate[] list()
    {
        return (this.invocationList != null) ? this.invocationList : new EventHandlerDelegate[] { this };
    }

    private EventHandlerDelegate withList(EventHandlerDelegate[] items)
    {
        if (items.length == 0)
            return null;
        if (items.length == 1)
            return items[0];
        EventHandlerDelegate d = (EventHandlerDelegate) copy();
        d.invocationList = items;
        return d;
    }

    /** A delegate calling a, then b; null counts as no delegate. */
    public static EventHandlerDelegate combine(EventHandlerDelegate a, EventHandlerDelegate b)
    {
        if (a == null)
            return b;
        if (b == null)
            return a;
        EventHandlerDelegate[] x = a.list();
        EventHandlerDelegate[] y = b.list();
        EventHandlerDelegate[] items = Arrays.copyOf(x, x.length + y.length);
        System.arraycopy(y, 0, items, x.length, y.length);
        return a.withList(items);
    }

    /** a without the last occurrence of b's calls; null when nothing is left. */
    public static EventHandlerDelegate remove(EventHandlerDelegate a, EventHandlerDelegate b)
    {
        if ((a == null) || (b == null))
            return a;
        EventHandlerDelegate[] x = a.list();
        EventHandlerDelegate[] y = b.list();
        for (int i = x.length - y.length; i >= 0; i--)
        {
            if (Arrays.equals(Arrays.copyOfRange(x, i, i + y.length), y))
            {
                EventHandlerDelegate[] items = new EventHandlerDelegate[x.length - y.length];
                System.arraycopy(x, 0, items, 0, i);
                System.arraycopy(x, i + y.length, items, i, x.length - i - y.length);
                return a.withList(items);
            }
        }
        return a;
    }

    @Override
    protected boolean valueEquals(com.belnevo.sfxnet.System.Object v)
    {
        if ((v == null) || (v.getClass() != getClass()))
            return false;
        EventHandlerDelegate d = (EventHandlerDelegate) v;
        if ((this.invocationList != null) || (d.invocationList != null))
            return Arrays.equals(list(), d.list());
        return (this.target == d.target) && java.util.Objects.equals(this.typeName, d.typeName)
                && java.util.Objects.equals(this.methodName, d.methodName);
    }

    @Override
    protected int valueHashCode()
    {
        if (this.invocationList != null)
            return Arrays.hashCode(this.invocationList);
        return System.identityHashCode(this.target) * 31 + java.util.Objects.hashCode(this.methodName);
    }
}
