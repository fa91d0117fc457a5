// Stand-in for the .NET-emulation runtime: System.Drawing.SolidBrush, a brush of one colour.
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.internal.Brush;

public class SolidBrush extends Brush
{
    private final Color color;

    public SolidBrush(Color color)
    {
        this.color = color.copy();
    }
}
