// Stand-in for the host chart library: the hyperlink of a chart object.
package com.belnevo.chartfx.desktop.internal;

public class Link extends com.belnevo.sfxnet.System.Object {
    private static final long serialVersionUID = 1L;

    private String url;
    private String target;
    private transient Object owner;
    private transient Chart chart;

    public Link() {
    }

    public void initialize(Object owner, Chart chart, boolean unused) {
        this.owner = owner;
        this.chart = chart;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
