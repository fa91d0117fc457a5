// Stand-in for the .NET-emulation runtime: System.Random.
package com.belnevo.sfxnet.internal;

import java.util.Random;

public class ek
{
    private final Random random;

    public ek()
    {
        this.random = new Random();
    }

    /** NextDouble: a number in [0, 1). */
    public double cT()
    {
        return this.random.nextDouble();
    }
}
