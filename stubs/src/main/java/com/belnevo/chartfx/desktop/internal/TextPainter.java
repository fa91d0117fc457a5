// Stand-in for the host chart library: draws a text centred in a rectangle.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.internal.IntRect;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class TextPainter {
    private final Color color;

    public TextPainter(Color color, int alignment, int lineAlignment, int flags) {
        this.color = color.copy();
    }

    /** Draws one line centred in args.bounds and leaves there the rectangle the text took. */
    public void draw(Args args) {
        Graphics2D g = args.graphics.getGraphics();
        java.awt.Color c = Color.toAwtColor(this.color);
        g.setColor((c == null) ? java.awt.Color.BLACK : c);
        g.setFont(Font.toAwtFont(args.font));
        FontMetrics fm = g.getFontMetrics();
        int w = fm.stringWidth(args.text);
        int h = fm.getHeight();
        int x = args.bounds.getX() + (args.bounds.getWidth() - w) / 2;
        int y = args.bounds.getY() + (args.bounds.getHeight() - h) / 2;
        g.drawString(args.text, x, y + fm.getAscent());
        args.bounds = new IntRect(x, y, w, h);
    }

    public void dispose() {
    }

    public static class Args {
        public GraphicsContext graphics;
        public Font font;
        public String text;
        public IntRect bounds;

        public Args(GraphicsContext graphics, Font font, String text, IntRect bounds) {
            this.graphics = graphics;
            this.font = font;
            this.text = text;
            this.bounds = bounds.copy();
        }
    }
}
