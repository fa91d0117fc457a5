// Stand-in for the .NET-emulation runtime: System.Drawing.PointF, a mutable float point.
package com.belnevo.sfxnet.internal;

public class PointF extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    /** (0, 0); read only. */
    public static final PointF EMPTY = new PointF(0f, 0f);

    private float x;
    private float y;

    public PointF(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    /** An array of n points, each (0, 0). */
    public static PointF[] newArray(int n)
    {
        PointF[] points = new PointF[n];
        for (int i = 0; i < n; i++)
            points[i] = new PointF(0f, 0f);
        return points;
    }

    /** Both coordinates are zero. */
    public boolean isEmpty()
    {
        return (this.x == 0f) && (this.y == 0f);
    }

    @Override
    public PointF copy()
    {
        return new PointF(this.x, this.y);
    }

    public void assign(PointF p)
    {
        this.x = p.x;
        this.y = p.y;
    }

    public float getX()
    {
        return this.x;
    }

    public float getY()
    {
        return this.y;
    }

    /** null gives null. */
    public static PointF fromAwtPoint(java.awt.Point p)
    {
        return (p == null) ? null : new PointF(p.x, p.y);
    }

    /** Rounded to the nearest pixel; null gives null. */
    public static java.awt.Point toAwtPoint(PointF p)
    {
        return (p == null) ? null : new java.awt.Point(Math.round(p.x), Math.round(p.y));
    }

    @Override
    protected boolean valueEquals(com.belnevo.sfxnet.System.Object v)
    {
        return (v instanceof PointF) && (Float.compare(((PointF) v).x, this.x) == 0) && (Float.compare(((PointF) v).y, this.y) == 0);
    }

    @Override
    protected int valueHashCode()
    {
        return Float.hashCode(this.x) * 31 + Float.hashCode(this.y);
    }

    @Override
    public String getDescription()
    {
        // Whole numbers print with a trailing ".0" here ("{X=1.0, Y=2.0}"), while .NET's
        // PointF.ToString gives "{X=1, Y=2}".
        return "{X=" + this.x + ", Y=" + this.y + "}";
    }
}
