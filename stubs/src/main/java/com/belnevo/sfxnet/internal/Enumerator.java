// Stand-in for the .NET-emulation runtime: System.Collections.IEnumerator (moveNext before the first getCurrent).
package com.belnevo.sfxnet.internal;

public interface Enumerator
{
    boolean moveNext();

    java.lang.Object getCurrent();
}
