// Stand-in for the .NET-emulation runtime: System.IO.IOException; unchecked.
package com.belnevo.sfxnet.internal;

public class IOException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public IOException(String message)
    {
        super(message);
    }

    public IOException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /** Reports a caught error (to the runtime's log) without rethrowing it. */
    public void report()
    {
        System.getLogger("com.belnevo.sfxnet").log(System.Logger.Level.WARNING, getMessage(), this);
    }
}
