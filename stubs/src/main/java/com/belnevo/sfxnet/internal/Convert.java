// Stand-in for the .NET-emulation runtime: System.Convert's number conversions.
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;

public final class Convert
{
    private Convert()
    {
    }

    /** Convert.ToDouble(string, provider): null gives 0. */
    public static double toDouble(String s, CultureInfo culture)
    {
        return (s == null) ? 0.0 : com.belnevo.sfxnet.System.Double.parse(s, culture);
    }

    /** Convert.ToSingle(string, provider): null gives 0. */
    public static float toSingle(String s, CultureInfo culture)
    {
        return (float) toDouble(s, culture);
    }
}
