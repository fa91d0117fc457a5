// Stand-in for the .NET-emulation runtime: System.Drawing.Pen, a line style of one colour.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

public class Pen
{
    private final Color color;

    public Pen(Color color)
    {
        this.color = color.copy();
    }

    /** Releases the pen; nothing is held here. */
    public void dispose()
    {
    }
}
