// Stand-in for the .NET-emulation runtime: the failure of a delegate call (TargetInvocationException); unchecked.
package com.belnevo.sfxnet.internal;

public class oz extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public oz(String message, Throwable cause)
    {
        super(message, cause);
    }
}
