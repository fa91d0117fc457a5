// Stand-in for the .NET-emulation runtime: System.ICloneable.
package com.belnevo.sfxnet.internal;

public interface ICloneable
{
    com.belnevo.sfxnet.System.Object clone();
}
