// Stand-in for the .NET-emulation runtime: System.Double, the double box with .NET text formatting and parsing.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.FormatException;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormatSymbols;

/**
 * Text is .NET's general ("G") format: up to 15 significant digits, no trailing zeros, no ".0"
 * (3 prints as "3"), and E notation (1E+15, 1E-05) when the exponent is at least 15 or at most -5.
 */
public final class Double extends Object
{
    private static final long serialVersionUID = 1L;

    private static final int PRECISION = 15;

    private final double value;

    private Double(double value)
    {
        this.value = value;
    }

    public static Double valueOf(double value)
    {
        return new Double(value);
    }

    @Override
    public java.lang.String getDescription()
    {
        return format(CultureInfo.getCurrentCulture());
    }

    @Override
    protected boolean valueEquals(Object v)
    {
        return (v instanceof Double) && (java.lang.Double.compare(((Double) v).value, this.value) == 0);
    }

    @Override
    protected int valueHashCode()
    {
        return java.lang.Double.hashCode(this.value);
    }

    /** Double.ToString(provider). */
    public java.lang.String format(CultureInfo culture)
    {
        // NaN and the infinities print as fixed English words here, and a minus is always '-',
        // while .NET takes all of these from the culture's NumberFormatInfo symbols.
        if (java.lang.Double.isNaN(this.value))
            return "NaN";
        if (java.lang.Double.isInfinite(this.value))
            return (this.value > 0) ? "Infinity" : "-Infinity";
        if (this.value == 0)
            return "0";
        char decimalSeparator = DecimalFormatSymbols.getInstance(CultureInfo.toLocale(culture != null ? culture : CultureInfo.getCurrentCulture())).getDecimalSeparator();
        BigDecimal d = new BigDecimal(this.value).round(new MathContext(PRECISION)).stripTrailingZeros();
        // Decimal exponent of the first significant digit.
        int exponent = d.precision() - d.scale() - 1;
        java.lang.String text;
        if ((exponent >= PRECISION) || (exponent <= -5))
        {
            java.lang.String digits = d.unscaledValue().abs().toString();
            StringBuilder sb = new StringBuilder();
            if (d.signum() < 0)
                sb.append('-');
            sb.append(digits.charAt(0));
            if (digits.length() > 1)
                sb.append(decimalSeparator).append(digits, 1, digits.length());
            sb.append('E').append((exponent < 0) ? '-' : '+');
            java.lang.String e = Integer.toString(Math.abs(exponent));
            if (e.length() < 2)
                sb.append('0');
            sb.append(e);
            text = sb.toString();
        }
        else
            text = d.toPlainString().replace('.', decimalSeparator);
        return text;
    }

    /** Double.Parse(s, provider): white space, sign, digits with group separators, decimals, exponent. */
    public static double parse(java.lang.String s, CultureInfo culture)
    {
        // A null string throws IllegalArgumentException here, where .NET throws
        // ArgumentNullException.
        if (s == null)
            throw new IllegalArgumentException("s");
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(CultureInfo.toLocale(culture != null ? culture : CultureInfo.getCurrentCulture()));
        java.lang.String t = s.trim();
        // These words are matched literally here, not against the culture's NumberFormatInfo
        // symbols as .NET does.
        if (t.equals("NaN"))
            return java.lang.Double.NaN;
        if (t.equals("Infinity") || t.equals("+Infinity"))
            return java.lang.Double.POSITIVE_INFINITY;
        if (t.equals("-Infinity"))
            return java.lang.Double.NEGATIVE_INFINITY;
        StringBuilder sb = new StringBuilder();
        boolean seenDecimal = false;
        for (int i = 0; i < t.length(); i++)
        {
            char ch = t.charAt(i);
            if ((ch == symbols.getDecimalSeparator()) && !seenDecimal)
            {
                sb.append('.');
                seenDecimal = true;
            }
            else if ((ch == symbols.getGroupingSeparator()) && !seenDecimal)
                continue;
            else
                sb.append(ch);
        }
        java.lang.String plain = sb.toString();
        if (!plain.matches("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?"))
            throw new FormatException("Input string was not in a correct format.");
        return java.lang.Double.parseDouble(plain);
    }
}
