// Stand-in for the .NET-emulation runtime: System.Resources.ResourceSet; a missing key gives null.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Bitmap;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;

public class ResourceSet
{
    private final ResourceBundle bundle;
    private final ClassLoader loader;
    private final String folder;

    ResourceSet(ResourceBundle bundle, ClassLoader loader, String folder)
    {
        this.bundle = bundle;
        this.loader = loader;
        this.folder = folder;
    }

    public String getString(String key)
    {
        if ((this.bundle == null) || !this.bundle.containsKey(key))
            return null;
        java.lang.Object value = this.bundle.getObject(key);
        // An entry that is not a string gives its toString() here, while .NET's
        // ResourceSet.GetString throws InvalidOperationException for it.
        return (value == null) ? null : value.toString();
    }

    /** A table entry, or else the image stored under the key in the resource folder (as a Bitmap). */
    public java.lang.Object getObject(String key)
    {
        if ((this.bundle != null) && this.bundle.containsKey(key))
            return this.bundle.getObject(key);
        URL url = this.loader.getResource(this.folder + "/" + key);
        if (url == null)
            return null;
        BufferedImage image;
        try
        {
            image = ImageIO.read(url);
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
        if (image == null)
            throw new IOException("Resource '" + key + "' is not an image.");
        return new Bitmap(image);
    }
}
