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

    /**
     * The API class registered for exactly this internal class, or null. An API class that has not
     * registered yet is found by name: the class of the same simple name in the API package paired
     * with the internal class's package, which registers itself when it is initialised.
     */
    public static Class<?> getAPIClass(Class<?> net)
    {
        Class<?> api = API_BY_NET.get(net);
        if (api != null)
            return api;
        for (java.util.Map.Entry<Class<?>, Class<?>> pair : API_BY_NET.entrySet())
        {
            if (!pair.getKey().getPackageName().equals(net.getPackageName()))
                continue;
            try
            {
                Class.forName(pair.getValue().getPackageName() + "." + net.getSimpleName(), true, net.getClassLoader());
            }
            catch (ClassNotFoundException e)
            {
                return null;
            }
            return API_BY_NET.get(net);
        }
        return null;
    }
}
