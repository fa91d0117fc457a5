// Stand-in for the .NET-emulation runtime: System.FormatException (text not in the expected form); unchecked.
package com.belnevo.sfxnet.internal;

public class FormatException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public FormatException()
    {
        super("One of the identified items was in an invalid format.");
    }

    public FormatException(String message)
    {
        super(message);
    }
}
