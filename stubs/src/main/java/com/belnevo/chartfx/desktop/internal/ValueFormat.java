// Stand-in for the host chart library: a format string for values or labels.
package com.belnevo.chartfx.desktop.internal;

public class ValueFormat {
    private String format;

    public String getFormat() {
        return this.format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
