// Stand-in for the .NET-emulation runtime: System.String, the static string helpers with .NET semantics and the string box.
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.FormatException;

/**
 * An instance boxes a Java string so it can travel as an emulated object. The static helpers take
 * and return Java strings: substring takes a start and a LENGTH, searches return -1 when nothing
 * is found, and a null string has length 0.
 */
public final class String extends Object
{
    private static final long serialVersionUID = 1L;

    public static final java.lang.String EMPTY = "";

    private final java.lang.String value;

    private String(java.lang.String value)
    {
        this.value = value;
    }

    @Override
    public java.lang.String getDescription()
    {
        return this.value;
    }

    @Override
    protected boolean valueEquals(Object v)
    {
        return (v instanceof String) && this.value.equals(((String) v).value);
    }

    @Override
    protected int valueHashCode()
    {
        return this.value.hashCode();
    }

    /** Boxes a string; null stays null. */
    public static String fromString(java.lang.String s)
    {
        return (s == null) ? null : new String(s);
    }

    /** Unboxes; a Java string passes through. */
    public static java.lang.String toJavaString(java.lang.Object o)
    {
        if (o == null)
            return null;
        if (o instanceof String)
            return ((String) o).value;
        return o.toString();
    }

    /** A string literal as stored in resource tables. */
    public static java.lang.String fromLiteral(java.lang.String s)
    {
        return s;
    }

    /** .NET String.Copy. */
    public static java.lang.String copy(java.lang.String s)
    {
        return s;
    }

    /** A null string gives "". */
    public static java.lang.String valueOf(java.lang.String s)
    {
        return (s == null) ? "" : s;
    }

    /** Ordinal equality; null equals only null. */
    public static boolean areEqual(java.lang.String a, java.lang.String b)
    {
        return (a == null) ? (b == null) : a.equals(b);
    }

    public static boolean notEquals(java.lang.String a, java.lang.String b)
    {
        return !areEqual(a, b);
    }

    public static boolean isNullOrEmpty(java.lang.String s)
    {
        return (s == null) || s.isEmpty();
    }

    /** Culture-aware comparison; null sorts before any string. */
    public static int compare(java.lang.String a, java.lang.String b, boolean ignoreCase, CultureInfo culture)
    {
        if (a == null)
            return (b == null) ? 0 : -1;
        if (b == null)
            return 1;
        java.text.Collator collator = java.text.Collator.getInstance(CultureInfo.toLocale(culture != null ? culture : CultureInfo.getCurrentCulture()));
        collator.setStrength(ignoreCase ? java.text.Collator.SECONDARY : java.text.Collator.TERTIARY);
        return collator.compare(a, b);
    }

    /** .NET String.Concat: null parts count as "", objects as their ToString. */
    public static java.lang.String concat(java.lang.Object... parts)
    {
        StringBuilder sb = new StringBuilder();
        for (java.lang.Object p : parts)
        {
            if (p != null)
                sb.append(p.toString());
        }
        return sb.toString();
    }

    /**
     * .NET composite formatting: {index} and {index,alignment}, with {{ and }} for braces. A
     * format specifier after ':' is not supported.
     */
    public static java.lang.String format(CultureInfo culture, java.lang.String format, Object[] args)
    {
        StringBuilder sb = new StringBuilder();
        int n = format.length();
        for (int i = 0; i < n; i++)
        {
            char ch = format.charAt(i);
            if (ch == '{')
            {
                if ((i + 1 < n) && (format.charAt(i + 1) == '{'))
                {
                    sb.append('{');
                    i++;
                    continue;
                }
                int close = format.indexOf('}', i);
                if (close < 0)
                    throw new FormatException("Input string was not in a correct format.");
                java.lang.String item = format.substring(i + 1, close);
                if (item.indexOf(':') >= 0)
                    throw new UnsupportedOperationException("format specifiers are not supported: {" + item + "}");
                int comma = item.indexOf(',');
                int index;
                int align = 0;
                try
                {
                    index = Integer.parseInt(((comma < 0) ? item : item.substring(0, comma)).trim());
                    if (comma >= 0)
                        align = Integer.parseInt(item.substring(comma + 1).trim());
                }
                catch (NumberFormatException e)
                {
                    throw new FormatException("Input string was not in a correct format.");
                }
                if ((args == null) || (index < 0) || (index >= args.length))
                    throw new FormatException("Index (zero based) must be greater than or equal to zero and less than the size of the argument list.");
                java.lang.String text = (args[index] == null) ? "" : args[index].toString();
                int pad = Math.abs(align) - text.length();
                if ((align > 0) && (pad > 0))
                    sb.append(" ".repeat(pad));
                sb.append(text);
                if ((align < 0) && (pad > 0))
                    sb.append(" ".repeat(pad));
                i = close;
            }
            else if (ch == '}')
            {
                if ((i + 1 < n) && (format.charAt(i + 1) == '}'))
                    i++;
                else
                    throw new FormatException("Input string was not in a correct format.");
                sb.append('}');
            }
            else
                sb.append(ch);
        }
        return sb.toString();
    }

    /** Length; 0 for null. */
    public static int getLength(java.lang.String s)
    {
        return (s == null) ? 0 : s.length();
    }

    public static char charAt(java.lang.String s, int index)
    {
        return s.charAt(index);
    }

    public static int indexOf(java.lang.String s, java.lang.String sub)
    {
        return s.indexOf(sub);
    }

    public static int indexOf(java.lang.String s, java.lang.String sub, int start)
    {
        return s.indexOf(sub, start);
    }

    public static int indexOf(java.lang.String s, char ch, int start)
    {
        return s.indexOf(ch, start);
    }

    public static int indexOfChar(java.lang.String s, char ch)
    {
        return s.indexOf(ch);
    }

    public static int lastIndexOf(java.lang.String s, char ch)
    {
        return s.lastIndexOf(ch);
    }

    public static java.lang.String substring(java.lang.String s, int start)
    {
        return s.substring(start);
    }

    /** .NET Substring: the second number is a length. */
    public static java.lang.String substring(java.lang.String s, int start, int length)
    {
        return s.substring(start, start + length);
    }

    /** Literal (not regex) replacement of every occurrence. */
    public static java.lang.String replace(java.lang.String s, java.lang.String oldValue, java.lang.String newValue)
    {
        return s.replace(oldValue, (newValue == null) ? "" : newValue);
    }

    public static java.lang.String toUpper(java.lang.String s, CultureInfo culture)
    {
        return s.toUpperCase(CultureInfo.toLocale(culture != null ? culture : CultureInfo.getCurrentCulture()));
    }

    /** Trim: removes white space at both ends. */
    public static java.lang.String trim(java.lang.String s)
    {
        int start = 0;
        int end = s.length();
        while ((start < end) && isWhiteSpace(s.charAt(start)))
            start++;
        while ((end > start) && isWhiteSpace(s.charAt(end - 1)))
            end--;
        return s.substring(start, end);
    }

    /** TrimStart: removes the given chars (white space for an empty set) at the start. */
    public static java.lang.String trimStart(java.lang.String s, char[] trimChars)
    {
        int start = 0;
        while ((start < s.length()) && isSeparator(s.charAt(start), trimChars))
            start++;
        return s.substring(start);
    }

    /** EndsWith. */
    public static boolean endsWith(java.lang.String s, java.lang.String suffix)
    {
        return s.endsWith(suffix);
    }

    /** IndexOfAny: the first position of any of the chars, or -1. */
    public static int indexOfAny(java.lang.String s, char[] anyOf)
    {
        for (int i = 0; i < s.length(); i++)
        {
            char ch = s.charAt(i);
            for (char c : anyOf)
            {
                if (c == ch)
                    return i;
            }
        }
        return -1;
    }

    /** Split: every separator char (white space for an empty set) ends a part; empty parts are kept. */
    public static java.lang.String[] split(java.lang.String s, char[] separators)
    {
        java.util.List<java.lang.String> parts = new java.util.ArrayList<>();
        int start = 0;
        for (int i = 0; i < s.length(); i++)
        {
            if (isSeparator(s.charAt(i), separators))
            {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts.toArray(new java.lang.String[0]);
    }

    private static boolean isSeparator(char ch, char[] set)
    {
        if ((set == null) || (set.length == 0))
            return isWhiteSpace(ch);
        for (char c : set)
        {
            if (c == ch)
                return true;
        }
        return false;
    }

    /** .NET Char.IsWhiteSpace. */
    private static boolean isWhiteSpace(char ch)
    {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch) || (ch == '\u0085');
    }
}
