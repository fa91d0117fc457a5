// Stand-in for the .NET-emulation runtime: System.EventArgs, the base of event arguments.
package com.belnevo.sfxnet.System;

public class EventArgs extends Object
{
    private static final long serialVersionUID = 1L;

    public static final EventArgs EMPTY = new EventArgs();

    public EventArgs()
    {
    }

    /** The Java event handed to public listeners for an event raised by src. */
    public static java.util.EventObject toEventObject(java.lang.Object src, EventArgs e)
    {
        return new java.util.EventObject(src);
    }
}
