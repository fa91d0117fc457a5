// Stand-in for the .NET-emulation runtime: the base of an extension's entry point (its package and jar name).
package com.belnevo.sfxnet.internal;

public class ej
{
    /** The extension's Java package. */
    protected static String fP;
    /** The extension's jar name. */
    protected static String fQ;
}
