// Stand-in for the .NET-emulation runtime: the registry pairing public API classes with their internal (.NET) classes.
package com.belnevo.sfxnet.internal;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Each public wrapper registers its pair when its class initialises; registering again is
 * harmless.
 */
public final class TypeRegistry
{
    private static final ConcurrentHashMap<Class<?>, Class<?>> API_BY_NET = new ConcurrentHashMap<>();

    private TypeRegistry()
    {
    }

    public static void register(Class<?> api, Class<?> net)
    {
        API_BY_NET.put(net, api);
    }

    /** The API class registered for exactly this internal class, or null. */
    public static Class<?> getAPIClass(Class<?> net)
    {
        return API_BY_NET.get(net);
    }
}
