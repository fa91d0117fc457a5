// Stand-in for the .NET-emulation runtime: System.Drawing.Color, a mutable ARGB colour holder that can be Empty.
package com.belnevo.sfxnet.System.Drawing;

/**
 * A new Color is Empty (no colour at all, unlike transparent). assign copies a value in, empty
 * flag included.
 */
public class Color extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    public static final Color EMPTY = new Color();

    private int argb;
    private boolean empty = true;

    public Color()
    {
    }

    private Color(int argb)
    {
        this.argb = argb;
        this.empty = false;
    }

    /** The initial colour of a text: Empty. */
    public static Color getDefault()
    {
        return new Color();
    }

    /** The system's window text colour. */
    public static Color getDefaultTextColor()
    {
        return fromAwtColor(java.awt.SystemColor.windowText);
    }

    /** Transparent white (ARGB 0x00FFFFFF). */
    public static Color getTransparent()
    {
        return new Color(0x00FFFFFF);
    }

    /** An opaque colour from its red, green and blue parts (0-255). */
    public static Color fromArgb(int red, int green, int blue)
    {
        checkByte(red);
        checkByte(green);
        checkByte(blue);
        return new Color(0xFF000000 | (red << 16) | (green << 8) | blue);
    }

    private static void checkByte(int v)
    {
        if ((v < 0) || (v > 255))
            throw new IllegalArgumentException("Value of '" + v + "' is not valid for a colour part: it must be between 0 and 255.");
    }

    public Color assign(Color value)
    {
        this.argb = value.argb;
        this.empty = value.empty;
        return this;
    }

    public boolean isEmpty()
    {
        return this.empty;
    }

    @Override
    public Color copy()
    {
        return new Color().assign(this);
    }

    public boolean equalsColor(Color other)
    {
        return (other != null) && (other.empty == this.empty) && (other.argb == this.argb);
    }

    /** The 32-bit ARGB value; 0 for Empty. */
    public int toArgb()
    {
        return this.argb;
    }

    @Override
    protected boolean valueEquals(com.belnevo.sfxnet.System.Object v)
    {
        return (v instanceof Color) && equalsColor((Color) v);
    }

    @Override
    protected int valueHashCode()
    {
        return this.empty ? 0 : this.argb;
    }

    @Override
    public java.lang.String getDescription()
    {
        return this.empty ? "Color [Empty]" : String.format("Color [A=%d, R=%d, G=%d, B=%d]", this.argb >>> 24, (this.argb >> 16) & 0xFF, (this.argb >> 8) & 0xFF, this.argb & 0xFF);
    }

    /** Empty (or null) gives null. */
    public static java.awt.Color toAwtColor(Color color)
    {
        return ((color == null) || color.empty) ? null : new java.awt.Color(color.argb, true);
    }

    /** null gives Empty. */
    public static Color fromAwtColor(java.awt.Color color)
    {
        return (color == null) ? new Color() : new Color(color.getRGB());
    }
}
