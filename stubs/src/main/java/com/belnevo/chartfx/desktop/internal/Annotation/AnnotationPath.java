// Stand-in for the host chart library: a path of lines and curves.
package com.belnevo.chartfx.desktop.internal.Annotation;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.GraphicsPath;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;

public class AnnotationPath extends AnnotationObject {
    private static final long serialVersionUID = 1L;

    private final Path2D.Float path;

    public AnnotationPath(GraphicsPath path) {
        this.path = new Path2D.Float(path.toShape());
    }

    @Override
    public IntRect getBounds() {
        return toIntRect(this.path.getBounds());
    }

    @Override
    boolean contains(int x, int y) {
        return this.path.contains(x, y);
    }

    @Override
    void paint(Graphics2D g, double sx, double sy, float dpi, Color inherited) {
        paintShape(g, AffineTransform.getScaleInstance(sx, sy).createTransformedShape(this.path), inherited);
    }
}
