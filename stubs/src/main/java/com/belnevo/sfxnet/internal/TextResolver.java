// Stand-in for the .NET-emulation runtime: the hook that localises user-interface text.
package com.belnevo.sfxnet.internal;

public final class TextResolver
{
    private TextResolver()
    {
    }

    /** The text for the context; no translations are installed, so the text itself. */
    public static String resolve(ResolverContext context, String text)
    {
        return text;
    }
}
