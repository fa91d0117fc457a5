// Stand-in for the host chart library: a polygon (two vertices: a line).
package com.belnevo.chartfx.desktop.internal.Annotation;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.internal.IntPoint;
import com.belnevo.sfxnet.internal.IntRect;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;

public class AnnotationPolygon extends AnnotationObject {
    private static final long serialVersionUID = 1L;

    private int[] xs = new int[0];
    private int[] ys = new int[0];

    public AnnotationPolygon() {
    }

    public AnnotationPolygon(IntPoint[] vertices) {
        setVertices(vertices);
    }

    public void setVertices(IntPoint[] vertices) {
        this.xs = new int[vertices.length];
        this.ys = new int[vertices.length];
        for (int i = 0; i < vertices.length; i++) {
            this.xs[i] = vertices[i].getX();
            this.ys[i] = vertices[i].getY();
        }
    }

    public int getNumVertex() {
        return this.xs.length;
    }

    private Polygon polygon() {
        return new Polygon(this.xs, this.ys, this.xs.length);
    }

    @Override
    public IntRect getBounds() {
        return (this.xs.length == 0) ? new IntRect() : toIntRect(polygon().getBounds());
    }

    @Override
    boolean contains(int x, int y) {
        return (this.xs.length > 2) && polygon().contains(x, y);
    }

    @Override
    void paint(Graphics2D g, double sx, double sy, float dpi, Color inherited) {
        if (this.xs.length > 2) {
            paintShape(g, AffineTransform.getScaleInstance(sx, sy).createTransformedShape(polygon()), inherited);
        } else if (this.xs.length == 2) {
            Color lineColor = (getLine() == null) ? new Color() : getLine().getColor();
            java.awt.Color c = Color.toAwtColor(lineColor.isEmpty() ? (getColor().isEmpty() ? inherited : getColor()) : lineColor);
            if (c == null)
                return;
            g.setColor(c);
            g.setStroke(new BasicStroke((getLine() == null) ? 1 : Math.max(1, getLine().getWidth())));
            g.draw(new Line2D.Double(this.xs[0] * sx, this.ys[0] * sy, this.xs[1] * sx, this.ys[1] * sy));
        }
    }
}
