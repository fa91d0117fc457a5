// Stand-in for the .NET-emulation runtime: System.Drawing.Size, a mutable integer size.
package com.belnevo.sfxnet.internal;

public class IntSize extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    /** 0 x 0; read only. */
    public static final IntSize EMPTY = new IntSize();

    private int width;
    private int height;

    public IntSize()
    {
    }

    public IntSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    /** Copies the value of s into this size. */
    public void set(IntSize s)
    {
        this.width = s.width;
        this.height = s.height;
    }

    public int getWidth()
    {
        return this.width;
    }

    public int getHeight()
    {
        return this.height;
    }

    /**
     * Changes this object in place; .NET Size is a value type, so every holder of this reference,
     * EMPTY included, sees the change.
     */
    public void setWidth(int width)
    {
        this.width = width;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    /** Both values are zero. */
    public boolean isEmpty()
    {
        return (this.width == 0) && (this.height == 0);
    }

    @Override
    protected boolean valueEquals(com.belnevo.sfxnet.System.Object v)
    {
        return (v instanceof IntSize) && (((IntSize) v).width == this.width) && (((IntSize) v).height == this.height);
    }

    @Override
    protected int valueHashCode()
    {
        return this.width * 31 + this.height;
    }

    @Override
    public String getDescription()
    {
        return "{Width=" + this.width + ", Height=" + this.height + "}";
    }
}
