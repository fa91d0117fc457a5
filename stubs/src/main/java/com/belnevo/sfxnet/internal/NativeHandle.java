// Stand-in for the .NET-emulation runtime: System.IntPtr, a native handle value.
package com.belnevo.sfxnet.internal;

public final class NativeHandle
{
    /** IntPtr.Zero: no handle (for a screen graphics, the screen itself). */
    public static final NativeHandle NONE = new NativeHandle(0L);

    private final long value;

    private NativeHandle(long value)
    {
        this.value = value;
    }

    public long getValue()
    {
        return this.value;
    }
}
