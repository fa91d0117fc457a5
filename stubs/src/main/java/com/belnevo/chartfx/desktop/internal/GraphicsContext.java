// Stand-in for the host chart library: the graphics a chart paints with, over a java.awt.Graphics2D.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.ClipRegion;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.NativeException;
import com.belnevo.sfxnet.internal.NativeHandle;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.ScreenGraphics;
import com.belnevo.sfxnet.internal.SizeF;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class GraphicsContext {
    private final Graphics2D graphics;
    private final AffineTransform initialTransform;

    public GraphicsContext(Graphics2D graphics) {
        this.graphics = graphics;
        this.initialTransform = graphics.getTransform();
    }

    public Graphics2D getGraphics() {
        return this.graphics;
    }

    /** Resolution of the screen, as galleries measure it (96 without a screen). */
    public static float getDpi() {
        try {
            ScreenGraphics screen = ScreenGraphics.fromHandle(NativeHandle.NONE.getValue());
            float dpi = screen.getDpiX();
            screen.dispose();
            return dpi;
        } catch (NativeException e) {
            return 96.0F;
        }
    }

    public TextSize measureString(String text, Font font) {
        Rectangle2D r = this.graphics.getFontMetrics(Font.toAwtFont(font)).getStringBounds(text, this.graphics);
        return new TextSize((float) r.getWidth(), (float) r.getHeight());
    }

    /** The pen's and brush's colours are not read: notices are drawn in grey and light yellow. */
    public void drawRectangle(Pen pen, IntRect rect) {
        this.graphics.setColor(java.awt.Color.GRAY);
        this.graphics.drawRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void fillRectangle(Brush brush, IntRect rect) {
        this.graphics.setColor(new java.awt.Color(255, 255, 225));
        this.graphics.fillRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /** null when nothing is clipped. */
    public ClipRegion getClip() {
        Shape clip = this.graphics.getClip();
        if (clip == null)
            return null;
        Rectangle r = clip.getBounds();
        return new ClipRegion(new IntRect(r.x, r.y, r.width, r.height));
    }

    public void setClip(ClipRegion clip) {
        if (clip == null) {
            this.graphics.setClip(null);
            return;
        }
        IntRect r = clip.getBounds();
        this.graphics.setClip(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    public void translate(int dx, int dy) {
        this.graphics.translate(dx, dy);
    }

    public Transform getTransform() {
        return new Transform();
    }

    public class Transform {
        /** Back to the transform the graphics had when this context was made. */
        public void reset() {
            GraphicsContext.this.graphics.setTransform(GraphicsContext.this.initialTransform);
        }
    }

    public static class TextSize {
        private final float width;
        private final float height;

        public TextSize(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public SizeF toSizeF() {
            return new SizeF(this.width, this.height);
        }
    }
}
