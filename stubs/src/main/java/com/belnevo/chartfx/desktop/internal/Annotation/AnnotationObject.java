// Stand-in for the host chart library: a drawing object of a chart (colour, outline, visibility, link).
package com.belnevo.chartfx.desktop.internal.Annotation;

import com.belnevo.chartfx.desktop.internal.IHitTarget;
import com.belnevo.chartfx.desktop.internal.Line;
import com.belnevo.chartfx.desktop.internal.Link;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.IntRect;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;

/**
 * Coordinates are map units. An object paints itself with pixel = unit * scale (the caller has
 * moved the origin); a shape with an empty colour is filled with the colour of the group it is in.
 */
public class AnnotationObject extends com.belnevo.sfxnet.System.Object implements IHitTarget {
    private static final long serialVersionUID = 1L;

    private Color color = new Color();
    private Line line = new Line(0);
    private boolean visible = true;
    private final Link link = new Link();
    private int groupIndex = -1;
    private transient Object owner;

    public Color getColor() {
        return this.color;
    }

    public void setColor(Color color) {
        this.color = (color == null) ? new Color() : color.copy();
    }

    public Line getLine() {
        return this.line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Link getLink() {
        return this.link;
    }

    public void setOwner(Object owner) {
        this.owner = owner;
    }

    public int getGroupIndex() {
        return this.groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    public Type getObjectType() {
        return getType();
    }

    /** Changes take effect at once; nothing to commit. */
    public void update() {
    }

    /** Bounding box in map units. */
    public IntRect getBounds() {
        return new IntRect();
    }

    /** Whether the point (map units) lies on the object. */
    boolean contains(int x, int y) {
        return false;
    }

    void paint(Graphics2D g, double sx, double sy, float dpi, Color inherited) {
    }

    static IntRect toIntRect(java.awt.Rectangle r) {
        return new IntRect(r.x, r.y, r.width, r.height);
    }

    /** Fills (own colour, else the inherited one) and outlines a shape given in pixels. */
    void paintShape(Graphics2D g, Shape shape, Color inherited) {
        java.awt.Color fill = Color.toAwtColor(this.color.isEmpty() ? inherited : this.color);
        if (fill != null) {
            g.setColor(fill);
            g.fill(shape);
        }
        java.awt.Color stroke = (this.line == null) ? null : Color.toAwtColor(this.line.getColor());
        if ((stroke != null) && (this.line.getWidth() > 0)) {
            g.setColor(stroke);
            g.setStroke(new BasicStroke(this.line.getWidth()));
            g.draw(shape);
        }
    }
}
