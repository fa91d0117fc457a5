// Stand-in for the .NET-emulation runtime: System.Drawing.Brush, the base of fill styles.
package com.belnevo.sfxnet.internal;

public abstract class Brush
{
    /** Releases the brush; nothing is held here. */
    public void dispose()
    {
    }
}
