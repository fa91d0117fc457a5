// Stand-in for the .NET-emulation runtime: System.Reflection.TargetInvocationException, the failure of a delegate call; unchecked.
package com.belnevo.sfxnet.internal;

public class TargetInvocationException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public TargetInvocationException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
