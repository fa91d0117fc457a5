// Stand-in for the .NET-emulation runtime: ICopyable, an object that can copy itself.
package com.belnevo.sfxnet.internal;

public interface ICopyable
{
    com.belnevo.sfxnet.System.Object copy();
}
