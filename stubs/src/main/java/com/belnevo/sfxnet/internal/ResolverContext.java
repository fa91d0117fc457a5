// Stand-in for the .NET-emulation runtime: the context TextResolver localises for.
package com.belnevo.sfxnet.internal;

public final class ResolverContext
{
    private static final ResolverContext CURRENT = new ResolverContext();

    private ResolverContext()
    {
    }

    public static ResolverContext getCurrent()
    {
        return CURRENT;
    }
}
