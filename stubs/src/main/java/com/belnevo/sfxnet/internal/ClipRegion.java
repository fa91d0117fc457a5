// Stand-in for the .NET-emulation runtime: System.Drawing.Region, a clipping area.
package com.belnevo.sfxnet.internal;

public class ClipRegion
{
    private final IntRect bounds;

    public ClipRegion(IntRect bounds)
    {
        this.bounds = bounds.copy();
    }

    /** The clipping rectangle. */
    public IntRect getBounds()
    {
        return this.bounds.copy();
    }

    /** Releases the region; nothing is held here. */
    public void dispose()
    {
    }
}
