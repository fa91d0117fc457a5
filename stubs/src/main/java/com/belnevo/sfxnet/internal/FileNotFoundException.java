// Stand-in for the .NET-emulation runtime: System.IO.FileNotFoundException; unchecked.
package com.belnevo.sfxnet.internal;

public class FileNotFoundException extends IOException
{
    private static final long serialVersionUID = 1L;

    public FileNotFoundException(String message)
    {
        super(message);
    }
}
