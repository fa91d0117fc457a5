// Stand-in for the .NET-emulation runtime: System.Xml.XmlException, malformed XML; unchecked.
package com.belnevo.sfxnet.internal;

public class XmlException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public XmlException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /** Reports a caught error (to the runtime's log) without rethrowing it. */
    public void report()
    {
        System.getLogger("com.belnevo.sfxnet").log(System.Logger.Level.WARNING, getMessage(), this);
    }
}
