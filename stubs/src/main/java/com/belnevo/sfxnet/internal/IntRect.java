// Stand-in for the .NET-emulation runtime: System.Drawing.Rectangle, a mutable integer rectangle.
package com.belnevo.sfxnet.internal;

public class IntRect extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    /** All zero; read only. */
    public static final IntRect EMPTY = new IntRect();

    /** The left edge (X); a public field, as the host's contexts read it. */
    public int left;
    /** The top edge (Y). */
    public int top;
    private int width;
    private int height;

    public IntRect()
    {
    }

    public IntRect(int x, int y, int width, int height)
    {
        setBounds(x, y, width, height);
    }

    @Override
    public IntRect copy()
    {
        return new IntRect(this.left, this.top, this.width, this.height);
    }

    /** Copies the value of r into this rectangle. */
    public void set(IntRect r)
    {
        setBounds(r.left, r.top, r.width, r.height);
    }

    public void setBounds(int x, int y, int width, int height)
    {
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
    }

    public int getX()
    {
        return this.left;
    }

    public int getY()
    {
        return this.top;
    }

    public int getLeft()
    {
        return this.left;
    }

    public int getTop()
    {
        return this.top;
    }

    public int getWidth()
    {
        return this.width;
    }

    public int getHeight()
    {
        return this.height;
    }

    /** Moves the left edge; the width stays. */
    public void setLeft(int left)
    {
        this.left = left;
    }

    /** Moves the top edge; the height stays. */
    public void setTop(int top)
    {
        this.top = top;
    }

    public void setWidth(int width)
    {
        this.width = width;
    }

    public void setHeight(int height)
    {
        this.height = height;
    }

    /** Grows by dx on the left and right and by dy on the top and bottom. */
    public void inflate(int dx, int dy)
    {
        this.left -= dx;
        this.top -= dy;
        this.width += 2 * dx;
        this.height += 2 * dy;
    }

    /** All four values are zero. */
    public boolean isEmpty()
    {
        return (this.left == 0) && (this.top == 0) && (this.width == 0) && (this.height == 0);
    }

    /** The smallest rectangle holding both. */
    public static IntRect union(IntRect a, IntRect b)
    {
        int left = Math.min(a.left, b.left);
        int top = Math.min(a.top, b.top);
        int right = Math.max(a.left + a.width, b.left + b.width);
        int bottom = Math.max(a.top + a.height, b.top + b.height);
        return new IntRect(left, top, right - left, bottom - top);
    }

    @Override
    protected boolean valueEquals(com.belnevo.sfxnet.System.Object v)
    {
        if (!(v instanceof IntRect))
            return false;
        IntRect r = (IntRect) v;
        return (r.left == this.left) && (r.top == this.top) && (r.width == this.width) && (r.height == this.height);
    }

    @Override
    protected int valueHashCode()
    {
        return java.util.Objects.hash(this.left, this.top, this.width, this.height);
    }

    @Override
    public String getDescription()
    {
        return "{X=" + this.left + ",Y=" + this.top + ",Width=" + this.width + ",Height=" + this.height + "}";
    }
}
