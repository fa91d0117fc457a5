// Stand-in for the .NET-emulation runtime: System.Collections.ICollection's Count.
package com.belnevo.sfxnet.internal;

public interface CountedList
{
    int getCount();
}
