// Stand-in for the .NET-emulation runtime: System.Reflection.Assembly, one canonical instance per assembly class.
package com.belnevo.sfxnet.System.Reflection;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An extension's assembly is a subclass; each of its classes has a static GetAssembly() that
 * builds a new instance. Callers compare assemblies with ==, so every lookup hands back the first
 * instance seen for that subclass. Classes without GetAssembly (in themselves, their enclosing
 * classes or their superclasses) belong to one shared base assembly.
 */
public class Assembly extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    private static final ConcurrentHashMap<Class<?>, Assembly> CANONICAL = new ConcurrentHashMap<>();

    private static final ClassValue<Assembly> BY_CLASS = new ClassValue<Assembly>()
    {
        @Override
        protected Assembly computeValue(Class<?> c)
        {
            for (Class<?> k = c; k != null; k = k.getSuperclass())
            {
                for (Class<?> e = k; e != null; e = e.getEnclosingClass())
                {
                    Assembly a = declaredAssembly(e);
                    if (a != null)
                        return a;
                }
            }
            return canonical(new Assembly());
        }
    };

    protected Assembly()
    {
    }

    /** The assembly of the calling class. */
    public static Assembly getCurrent()
    {
        return of(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
    }

    /** The assembly a class belongs to. */
    public static Assembly of(Class<?> c)
    {
        return BY_CLASS.get(c);
    }

    private static Assembly declaredAssembly(Class<?> c)
    {
        java.lang.reflect.Method m;
        try
        {
            m = c.getDeclaredMethod("GetAssembly");
        }
        catch (NoSuchMethodException e)
        {
            return null;
        }
        if (!java.lang.reflect.Modifier.isStatic(m.getModifiers()) || !Assembly.class.isAssignableFrom(m.getReturnType()))
            return null;
        try
        {
            m.setAccessible(true);
            Assembly a = (Assembly) m.invoke(null);
            return (a == null) ? null : canonical(a);
        }
        catch (ReflectiveOperationException | RuntimeException e)
        {
            return null;
        }
    }

    private static Assembly canonical(Assembly a)
    {
        Assembly known = CANONICAL.putIfAbsent(a.getClass(), a);
        return (known != null) ? known : a;
    }

    protected java.lang.Object readResolve()
    {
        return canonical(this);
    }
}
