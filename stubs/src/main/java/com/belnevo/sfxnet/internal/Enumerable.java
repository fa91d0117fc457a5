// Stand-in for the .NET-emulation runtime: System.Collections.IEnumerable.
package com.belnevo.sfxnet.internal;

public interface Enumerable
{
    Enumerator getEnumerator();
}
