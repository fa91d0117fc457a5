// Stand-in for the .NET-emulation runtime: System.Math.
package com.belnevo.sfxnet.internal;

public final class MathUtil
{
    private MathUtil()
    {
    }

    public static int minInt(int a, int b)
    {
        return Math.min(a, b);
    }

    public static int max(int a, int b)
    {
        return Math.max(a, b);
    }

    public static int absInt(int a)
    {
        return Math.abs(a);
    }

    public static double minDouble(double a, double b)
    {
        return Math.min(a, b);
    }

    public static double maxDouble(double a, double b)
    {
        return Math.max(a, b);
    }

    /** .NET Math.Round: halves go to the even neighbour (2.5 gives 2, 3.5 gives 4). */
    public static double round(double a)
    {
        return Math.rint(a);
    }
}
