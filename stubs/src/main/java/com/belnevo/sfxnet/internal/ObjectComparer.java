// Stand-in for the .NET-emulation runtime: System.Collections.IComparer.
package com.belnevo.sfxnet.internal;

public interface ObjectComparer
{
    int compare(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y);
}
