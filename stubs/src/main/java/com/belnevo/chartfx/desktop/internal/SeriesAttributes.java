// Stand-in for the host chart library: the attributes of a series (or of all series), point labels included.
package com.belnevo.chartfx.desktop.internal;

public class SeriesAttributes extends PointAttributes {
    private static final long serialVersionUID = 1L;

    private boolean readOnly;

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }
}
