// Stand-in for the .NET-emulation runtime: System.Collections.ICollection's CopyTo.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Array;

public interface ArrayCollection
{
    /** Writes the items into the array, starting at index. */
    void copyTo(Array array, int index);
}
