// Stand-in for the .NET-emulation runtime: the failure of a native (screen) call; unchecked.
package com.belnevo.sfxnet.internal;

public class NativeException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public NativeException(String message)
    {
        super(message);
    }
}
