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

    /** Convert.ToDouble(object, provider): null gives 0; boxes give their value; text is parsed. */
    public static double toDouble(java.lang.Object value, CultureInfo culture)
    {
        if (value == null)
            return 0.0;
        if (value instanceof com.belnevo.sfxnet.System.Double)
            return ((com.belnevo.sfxnet.System.Double) value).doubleValue();
        if (value instanceof Number)
            return ((Number) value).doubleValue();
        if ((value instanceof String) || (value instanceof com.belnevo.sfxnet.System.String))
            return toDouble(com.belnevo.sfxnet.System.String.toJavaString(value), culture);
        throw new ClassCastException("Unable to cast object of type '" + value.getClass().getName() + "' to a number.");
    }
}
