// Stand-in for the .NET-emulation runtime: the public token a map is exported to and imported from.
package com.belnevo.sfxnet.internal;

public class TransferObject extends StateStream
{
    /** The internal object for a public one: the token itself. */
    public static java.lang.Object toNetObject(TransferObject transfer)
    {
        return transfer;
    }
}
