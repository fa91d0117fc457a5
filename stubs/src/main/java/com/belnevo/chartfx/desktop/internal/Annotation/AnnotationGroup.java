// Stand-in for the host chart library: a group of drawing objects.
package com.belnevo.chartfx.desktop.internal.Annotation;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.internal.IntRect;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Its bounds are the union of its items' bounds; a point is on it when it is on a visible item.
 */
public class AnnotationGroup extends AnnotationObject {
    private static final long serialVersionUID = 1L;

    private final AnnotationListBase items = new AnnotationListBase();

    public AnnotationGroup() {
    }

    public AnnotationListBase getItems() {
        return this.items;
    }

    /** Bounds follow the items; nothing is cached. */
    public void adjustBounds() {
    }

    @Override
    public IntRect getBounds() {
        Rectangle union = null;
        for (int i = 0; i < this.items.getCount(); i++) {
            IntRect b = this.items.getItemAnnotationObject(i).getBounds();
            if (b.isEmpty())
                continue;
            Rectangle r = new Rectangle(b.getX(), b.getY(), b.getWidth(), b.getHeight());
            union = (union == null) ? r : union.union(r);
        }
        return (union == null) ? new IntRect() : toIntRect(union);
    }

    @Override
    boolean contains(int x, int y) {
        for (int i = 0; i < this.items.getCount(); i++) {
            AnnotationObject o = this.items.getItemAnnotationObject(i);
            if (o.isVisible() && o.contains(x, y))
                return true;
        }
        return false;
    }

    @Override
    void paint(Graphics2D g, double sx, double sy, float dpi, Color inherited) {
        Color color = getColor().isEmpty() ? inherited : getColor();
        for (int i = 0; i < this.items.getCount(); i++) {
            AnnotationObject o = this.items.getItemAnnotationObject(i);
            if (o.isVisible())
                o.paint(g, sx, sy, dpi, color);
        }
    }
}
