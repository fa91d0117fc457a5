// Stand-in for the .NET-emulation runtime: a compiled resource table (.resources), here a ListResourceBundle.
package com.belnevo.sfxnet.internal;

public abstract class ResourceTable extends java.util.ListResourceBundle
{
}
