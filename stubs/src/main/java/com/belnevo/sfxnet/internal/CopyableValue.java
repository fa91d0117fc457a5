// Stand-in for the .NET-emulation runtime: CopyableValue, a boxed value that copies like a .NET value type.
package com.belnevo.sfxnet.internal;

public interface CopyableValue
{
    CopyableValue copyValue();
}
