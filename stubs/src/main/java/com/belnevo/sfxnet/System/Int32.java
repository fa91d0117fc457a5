// Stand-in for the .NET-emulation runtime: System.Int32, the int box and its parsing.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.FormatException;

public final class Int32 extends Object
{
    private static final long serialVersionUID = 1L;

    /** NumberStyles.AllowHexSpecifier. */
    private static final int ALLOW_HEX_SPECIFIER = 512;

    private final int value;

    private Int32(int value)
    {
        this.value = value;
    }

    public static Int32 valueOf(int value)
    {
        return new Int32(value);
    }

    /** Decimal digits, as .NET prints an int. */
    @Override
    public java.lang.String getDescription()
    {
        return Integer.toString(this.value);
    }

    @Override
    protected boolean valueEquals(Object v)
    {
        return (v instanceof Int32) && (((Int32) v).value == this.value);
    }

    @Override
    protected int valueHashCode()
    {
        return this.value;
    }

    /** Int32.Parse: optional surrounding white space and a leading sign. */
    public static int parse(java.lang.String s)
    {
        return parse(s, 0, null);
    }

    /** Int32.Parse with number styles; with AllowHexSpecifier (512) the text is hex digits. */
    public static int parse(java.lang.String s, int styles, CultureInfo culture)
    {
        if (s == null)
            throw new IllegalArgumentException("s");
        java.lang.String t = s.trim();
        try
        {
            if ((styles & ALLOW_HEX_SPECIFIER) != 0)
            {
                if (t.isEmpty() || (t.length() > 8) || !t.chars().allMatch(ch -> Character.digit(ch, 16) >= 0))
                    throw new FormatException("Input string was not in a correct format.");
                return (int) Long.parseLong(t, 16);
            }
            if (t.startsWith("+"))
                t = t.substring(1);
            return Integer.parseInt(t);
        }
        catch (NumberFormatException e)
        {
            throw new FormatException("Input string was not in a correct format.");
        }
    }
}
