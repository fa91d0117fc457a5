// Stand-in for the .NET-emulation runtime: the image an extension shows in the host's extension list.
package com.belnevo.sfxnet.internal;

public class ExtensionImage
{
}
