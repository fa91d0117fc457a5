// Stand-in for the host chart library: a scroll bar a gallery draws inside the chart.
package com.belnevo.chartfx.desktop.internal.Internal;

import com.belnevo.chartfx.desktop.internal.GraphicsContext;
import com.belnevo.chartfx.desktop.internal.if_;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.internal.IntRect;

import java.awt.Graphics2D;

/**
 * Style bit 0x1: horizontal. layout gives the visible length, the thumb proportion and the maximum
 * position; dragging the thumb (startDrag, dragTo, endDrag: press, move, release) moves the
 * position and tells the listener.
 */
public class EmbeddedScrollBar {
    private final if_ listener;
    private int style;
    private int position;
    private int length;
    private double proportion = 1.0;
    private int maximum;
    private IntRect bounds = new IntRect();
    private boolean dragging;
    private int dragStart;
    private int dragPosition;

    public EmbeddedScrollBar(if_ listener) {
        this.listener = listener;
    }

    public int getStyle() {
        return this.style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public boolean isHorizontal() {
        return (this.style & 0x1) != 0;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void layout(int length, double proportion, int maximum, int flags) {
        this.length = length;
        this.proportion = proportion;
        this.maximum = maximum;
    }

    /** Whether (x, y) lies on the bar as last painted. */
    public boolean hitTest(int x, int y) {
        return (x >= this.bounds.getX()) && (x < this.bounds.getX() + this.bounds.getWidth())
                && (y >= this.bounds.getY()) && (y < this.bounds.getY() + this.bounds.getHeight());
    }

    /** Press at (x, y): starts a drag; gives the position. */
    public int startDrag(int x, int y) {
        this.dragging = true;
        this.dragStart = isHorizontal() ? x : y;
        this.dragPosition = this.position;
        return this.position;
    }

    /** Move to (x, y) while dragging: the position follows the thumb, and the listener is told. */
    public void dragTo(int x, int y) {
        if (!this.dragging || (this.length <= 0))
            return;
        int delta = (isHorizontal() ? x : y) - this.dragStart;
        double perPixel = (this.proportion > 0.0) ? 1.0 / this.proportion : 1.0;
        this.position = Math.max(0, Math.min(this.maximum, this.dragPosition + (int) Math.round(delta * perPixel)));
        if (this.listener != null)
            this.listener.onScroll(this);
    }

    /** Release: ends the drag. */
    public void endDrag() {
        this.dragging = false;
    }

    /** Draws the track and the thumb in info.bounds. */
    public void paint(PaintInfo info) {
        this.bounds = info.bounds.copy();
        Graphics2D g = info.graphics.getGraphics();
        java.awt.Color c = Color.toAwtColor(info.color);
        g.setColor((c == null) ? java.awt.Color.LIGHT_GRAY : c);
        IntRect b = info.bounds;
        g.fillRect(b.getX(), b.getY(), b.getWidth(), b.getHeight());
        int track = isHorizontal() ? b.getWidth() : b.getHeight();
        int thumb = Math.max(4, (int) (track * Math.min(1.0, this.proportion)));
        int offset = (this.maximum > 0) ? (int) ((long) (track - thumb) * this.position / this.maximum) : 0;
        g.setColor(java.awt.Color.GRAY);
        if (isHorizontal())
            g.fillRect(b.getX() + offset, b.getY() + 1, thumb, Math.max(1, b.getHeight() - 2));
        else
            g.fillRect(b.getX() + 1, b.getY() + offset, Math.max(1, b.getWidth() - 2), thumb);
    }

    public static class PaintInfo {
        public GraphicsContext graphics;
        public double scale;
        public Color color;
        public IntRect bounds;

        public PaintInfo(GraphicsContext graphics, double scale, Color color, IntRect bounds) {
            this.graphics = graphics;
            this.scale = scale;
            this.color = color;
            this.bounds = bounds.copy();
        }
    }
}
