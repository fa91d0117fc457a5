// Stand-in for the .NET-emulation runtime: System.IO.DirectoryNotFoundException; unchecked.
package com.belnevo.sfxnet.internal;

public class DirectoryNotFoundException extends IOException
{
    private static final long serialVersionUID = 1L;

    public DirectoryNotFoundException(String message)
    {
        super(message);
    }
}
