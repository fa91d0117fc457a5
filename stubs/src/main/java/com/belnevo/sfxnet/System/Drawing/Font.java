// Stand-in for the .NET-emulation runtime: System.Drawing.Font, an immutable font (family, size in points, style bits).
package com.belnevo.sfxnet.System.Drawing;

import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

/**
 * Style bits as in .NET: Bold 1, Italic 2 (the same bits as in AWT), Underline 4, Strikeout 8.
 */
public class Font extends com.belnevo.sfxnet.System.Object
{
    private static final long serialVersionUID = 1L;

    private static final int BOLD_ITALIC = 3;
    private static final int UNDERLINE = 4;
    private static final int STRIKEOUT = 8;

    private final FontFamily family;
    private final float size;
    private final int style;

    public Font(FontFamily family, float size, int style)
    {
        this.family = family;
        this.size = size;
        this.style = style;
    }

    public Font(String family, float size)
    {
        this(new FontFamily(family), size, 0);
    }

    public FontFamily getFamily()
    {
        return this.family;
    }

    /** Size in points. */
    public float getSize()
    {
        return this.size;
    }

    public int getStyle()
    {
        return this.style;
    }

    /** null gives null. */
    public static java.awt.Font toAwtFont(Font font)
    {
        if (font == null)
            return null;
        Map<TextAttribute, Object> attributes = new HashMap<>();
        attributes.put(TextAttribute.FAMILY, font.family.getName());
        attributes.put(TextAttribute.SIZE, font.size);
        attributes.put(TextAttribute.WEIGHT, ((font.style & java.awt.Font.BOLD) != 0) ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
        attributes.put(TextAttribute.POSTURE, ((font.style & java.awt.Font.ITALIC) != 0) ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
        if ((font.style & UNDERLINE) != 0)
            attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
        if ((font.style & STRIKEOUT) != 0)
            attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        return new java.awt.Font(attributes);
    }

    /** null gives null. */
    public static Font fromAwtFont(java.awt.Font font)
    {
        if (font == null)
            return null;
        int style = font.getStyle() & BOLD_ITALIC;
        Map<TextAttribute, ?> attributes = font.getAttributes();
        if (TextAttribute.UNDERLINE_ON.equals(attributes.get(TextAttribute.UNDERLINE)))
            style |= UNDERLINE;
        if (TextAttribute.STRIKETHROUGH_ON.equals(attributes.get(TextAttribute.STRIKETHROUGH)))
            style |= STRIKEOUT;
        return new Font(new FontFamily(font.getFamily()), font.getSize2D(), style);
    }
}
