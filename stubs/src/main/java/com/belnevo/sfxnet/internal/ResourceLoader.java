// Stand-in for the .NET-emulation runtime: System.Resources.ResourceManager.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A base name such as "a.b.StringTable" names a ResourceBundle (a ResourceTable class) loaded
 * through the assembly's class loader; keys missing there are looked up as classpath resources in
 * the folder of the same name ("a/b/StringTable/key"), which is where images live.
 */
public class ResourceLoader
{
    private final String baseName;
    private final ClassLoader loader;

    public ResourceLoader(String baseName, Assembly assembly, Type type)
    {
        this.baseName = baseName;
        this.loader = (assembly != null) ? assembly.getClass().getClassLoader()
                : ((type != null) ? type.getJavaClass().getClassLoader() : Thread.currentThread().getContextClassLoader());
    }

    /**
     * The resources for a culture, falling back to its parents and the neutral resources. Only
     * this form (createIfNotExists and tryParents both true) is supported.
     */
    public ResourceSet getResourceSet(CultureInfo culture, boolean createIfNotExists, boolean tryParents)
    {
        if (!createIfNotExists || !tryParents)
            throw new UnsupportedOperationException("Only getResourceSet(culture, true, true) is supported.");
        ResourceBundle bundle;
        try
        {
            bundle = ResourceBundle.getBundle(this.baseName, CultureInfo.toLocale(culture), this.loader,
                    ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
        }
        catch (MissingResourceException e)
        {
            bundle = null;
        }
        return new ResourceSet(bundle, this.loader, this.baseName.replace('.', '/'));
    }
}
