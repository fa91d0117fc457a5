// Stand-in for the .NET-emulation runtime: System.Drawing.FontFamily, a font family name.
package com.belnevo.sfxnet.System.Drawing;

public class FontFamily extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    private final String name;

    public FontFamily(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return this.name;
    }
}
