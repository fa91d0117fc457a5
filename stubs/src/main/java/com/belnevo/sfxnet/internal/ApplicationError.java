// Stand-in for the .NET-emulation runtime: System.ApplicationException; unchecked.
package com.belnevo.sfxnet.internal;

public class ApplicationError extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public ApplicationError(String message)
    {
        super(message);
    }
}
