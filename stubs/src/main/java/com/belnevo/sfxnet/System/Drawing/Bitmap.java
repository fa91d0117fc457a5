// Stand-in for the .NET-emulation runtime: System.Drawing.Bitmap, an image loaded from resources.
package com.belnevo.sfxnet.System.Drawing;

import java.awt.image.BufferedImage;

public class Bitmap extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    private final transient BufferedImage image;
    private java.lang.Object tag;

    public Bitmap(BufferedImage image)
    {
        this.image = image;
    }

    public void setTag(java.lang.Object tag)
    {
        this.tag = tag;
    }
}
