// Stand-in for the .NET-emulation runtime: System.Globalization.CultureInfo, a named culture backed by a java.util.Locale.
package com.belnevo.sfxnet.System.Globalization;

import java.util.Locale;

/**
 * The name is the .NET culture name ("en-US"); the invariant culture has the name "".
 */
public class CultureInfo implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private static final CultureInfo INVARIANT = new CultureInfo(Locale.ROOT);

    private final Locale locale;

    public CultureInfo(java.lang.String name)
    {
        this(name.isEmpty() ? Locale.ROOT : Locale.forLanguageTag(name));
    }

    private CultureInfo(Locale locale)
    {
        this.locale = locale;
    }

    public java.lang.String getName()
    {
        return Locale.ROOT.equals(this.locale) ? "" : this.locale.toLanguageTag();
    }

    /** The culture used to format and parse. */
    public static CultureInfo getCurrentCulture()
    {
        return new CultureInfo(Locale.getDefault(Locale.Category.FORMAT));
    }

    /** The culture used to look up resources. */
    public static CultureInfo getCurrentUICulture()
    {
        return new CultureInfo(Locale.getDefault(Locale.Category.DISPLAY));
    }

    public static CultureInfo getInvariantCulture()
    {
        return INVARIANT;
    }

    public static Locale toLocale(CultureInfo culture)
    {
        return (culture == null) ? null : culture.locale;
    }

    public static CultureInfo fromLocale(Locale locale)
    {
        return (locale == null) ? null : new CultureInfo(locale);
    }

    @Override
    public boolean equals(java.lang.Object o)
    {
        return (o instanceof CultureInfo) && this.locale.equals(((CultureInfo) o).locale);
    }

    @Override
    public int hashCode()
    {
        return this.locale.hashCode();
    }

    @Override
    public java.lang.String toString()
    {
        return getName();
    }
}
