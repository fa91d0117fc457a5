// Stand-in for the .NET-emulation runtime: System.DateTime, used only as the type of date-valued data fields.
package com.belnevo.sfxnet.System;

public final class DateTime extends Object
{
    private static final long serialVersionUID = 1L;

    private DateTime()
    {
    }
}
