// Stand-in for the .NET-emulation runtime: System.Drawing.SizeF, a float size.
package com.belnevo.sfxnet.internal;

/**
 * Width and height are fixed here, while .NET's SizeF lets both be set.
 */
public class SizeF extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    private final float width;
    private final float height;

    public SizeF(float width, float height)
    {
        this.width = width;
        this.height = height;
    }

    public float getWidth()
    {
        return this.width;
    }

    public float getHeight()
    {
        return this.height;
    }
}
