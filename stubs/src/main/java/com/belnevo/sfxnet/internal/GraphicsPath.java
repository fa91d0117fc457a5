// Stand-in for the .NET-emulation runtime: System.Drawing.Drawing2D.GraphicsPath, figures of lines and Bezier curves.
package com.belnevo.sfxnet.internal;

import java.awt.geom.Path2D;

/**
 * Each call continues the current figure from its last point (a gap is bridged by a line, as in
 * .NET); closeFigure() closes the figure, startFigure() leaves it open, and the next call starts a
 * new one.
 */
public class GraphicsPath
{
    private final Path2D.Float path = new Path2D.Float();
    private boolean figureOpen = false;

    public GraphicsPath()
    {
    }

    private void moveOrLine(float x, float y)
    {
        if (!this.figureOpen)
        {
            this.path.moveTo(x, y);
            this.figureOpen = true;
        }
        else
            this.path.lineTo(x, y);
    }

    public void addLine(float x1, float y1, float x2, float y2)
    {
        moveOrLine(x1, y1);
        this.path.lineTo(x2, y2);
    }

    /** Start point, two control points, end point. */
    public void addBezier(float x1, float y1, float c1x, float c1y, float c2x, float c2y, float x2, float y2)
    {
        moveOrLine(x1, y1);
        this.path.curveTo(c1x, c1y, c2x, c2y, x2, y2);
    }

    /** The path built so far (a copy). */
    public java.awt.Shape toShape()
    {
        return new Path2D.Float(this.path);
    }

    /** StartFigure: the next call starts a new figure, leaving the current one open. */
    public void startFigure()
    {
        this.figureOpen = false;
    }

    public void closeFigure()
    {
        if (this.figureOpen)
        {
            this.path.closePath();
            this.figureOpen = false;
        }
    }
}
