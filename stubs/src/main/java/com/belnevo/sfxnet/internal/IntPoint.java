// Stand-in for the .NET-emulation runtime: System.Drawing.Point, a mutable integer point.
package com.belnevo.sfxnet.internal;

public class IntPoint extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    /** (0, 0); read only. */
    public static final IntPoint EMPTY = new IntPoint();

    private int x;
    private int y;

    public IntPoint()
    {
    }

    public IntPoint(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    /** An array of n points, each (0, 0). */
    public static IntPoint[] newArray(int n)
    {
        IntPoint[] points = new IntPoint[n];
        for (int i = 0; i < n; i++)
            points[i] = new IntPoint();
        return points;
    }

    @Override
    public IntPoint copy()
    {
        return new IntPoint(this.x, this.y);
    }

    public int getX()
    {
        return this.x;
    }

    public int getY()
    {
        return this.y;
    }

    /**
     * Changes this object in place; .NET Point is a value type, so every holder of this reference,
     * EMPTY included, sees the change.
     */
    public void setLocation(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    @Override
    protected boolean valueEquals(com.belnevo.sfxnet.System.Object v)
    {
        return (v instanceof IntPoint) && (((IntPoint) v).x == this.x) && (((IntPoint) v).y == this.y);
    }

    @Override
    protected int valueHashCode()
    {
        return this.x * 31 + this.y;
    }

    @Override
    public String getDescription()
    {
        return "{X=" + this.x + ",Y=" + this.y + "}";
    }
}
