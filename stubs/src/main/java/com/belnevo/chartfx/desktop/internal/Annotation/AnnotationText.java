// Stand-in for the host chart library: a text in a box (font, colours, position).
package com.belnevo.chartfx.desktop.internal.Annotation;

import com.belnevo.chartfx.desktop.internal.GraphicsContext;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.internal.IntRect;

import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/**
 * The box starts at (left, top) and is the text's size plus a margin of 5 on each side; the
 * lines are centred in it. The font size is in points, so in map units it is size * dpi / 72.
 */
public class AnnotationText extends AnnotationObject {
    private static final long serialVersionUID = 1L;
    private static final int MARGIN = 5;
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    private String text;
    private Font font;
    private Color textColor = new Color();
    private int left;
    private int top;
    private boolean clip;
    private boolean wordWrap;
    private int alignment;
    private int lineAlignment;

    public AnnotationText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Font getFont() {
        return this.font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public void setTextColor(Color color) {
        this.textColor = (color == null) ? new Color() : color.copy();
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setClip(boolean clip) {
        this.clip = clip;
    }

    public void setWordWrap(boolean wordWrap) {
        this.wordWrap = wordWrap;
    }

    /** Horizontal alignment. */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /** Vertical alignment. */
    public void setLineAlignment(int lineAlignment) {
        this.lineAlignment = lineAlignment;
    }

    /** The box follows the text and font; nothing is cached. */
    public void adjustText() {
    }

    public void updateText() {
    }

    private String[] lines() {
        return (this.text == null) ? new String[0] : this.text.split("\r\n|\n");
    }

    private java.awt.Font awtFont(double size) {
        java.awt.Font f = Font.toAwtFont(this.font);
        if (f == null)
            f = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
        return f.deriveFont((float) size);
    }

    private float points() {
        return (this.font == null) ? 8.0F : this.font.getSize();
    }

    @Override
    public IntRect getBounds() {
        java.awt.Font f = awtFont(points() * GraphicsContext.getDpi() / 72.0);
        double w = 0;
        double h = 0;
        for (String line : lines()) {
            Rectangle2D r = f.getStringBounds(line, FRC);
            w = Math.max(w, r.getWidth());
            h += f.getLineMetrics(line, FRC).getHeight();
        }
        return new IntRect(this.left, this.top, (int) Math.ceil(w) + 2 * MARGIN, (int) Math.ceil(h) + 2 * MARGIN);
    }

    @Override
    boolean contains(int x, int y) {
        IntRect b = getBounds();
        return (x >= b.getX()) && (x < b.getX() + b.getWidth()) && (y >= b.getY()) && (y < b.getY() + b.getHeight());
    }

    @Override
    void paint(Graphics2D g, double sx, double sy, float dpi, Color inherited) {
        IntRect b = getBounds();
        java.awt.Color back = Color.toAwtColor(getColor());
        if (back != null) {
            g.setColor(back);
            g.fill(new Rectangle2D.Double(b.getX() * sx, b.getY() * sy, b.getWidth() * sx, b.getHeight() * sy));
        }
        java.awt.Color fore = Color.toAwtColor(this.textColor);
        g.setColor((fore == null) ? java.awt.Color.BLACK : fore);
        java.awt.Font f = awtFont(points() * dpi / 72.0 * sy);
        g.setFont(f);
        double y = (b.getY() + MARGIN) * sy;
        for (String line : lines()) {
            Rectangle2D r = f.getStringBounds(line, g.getFontRenderContext());
            double x = b.getX() * sx + (b.getWidth() * sx - r.getWidth()) / 2;
            java.awt.font.LineMetrics m = f.getLineMetrics(line, g.getFontRenderContext());
            g.drawString(line, (float) x, (float) (y + m.getAscent()));
            y += m.getHeight();
        }
    }
}
