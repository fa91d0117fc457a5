// Stand-in for the .NET-emulation runtime: the exception raised when the host refuses an extension; unchecked.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

/**
 * type and instance name the refused extension; the message is the host's.
 */
public class ExtensionCheckException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public ExtensionCheckException(Type type, java.lang.Object instance, String message)
    {
        super(message);
    }
}
