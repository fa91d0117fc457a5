// Stand-in for the host chart library: the list of a chart's drawing objects.
package com.belnevo.chartfx.desktop.internal.Annotation;

public class AnnotationList extends AnnotationListBase {
    private static final long serialVersionUID = 1L;

    public AnnotationList() {
    }

    public void Clear() {
        this.items.clear();
    }
}
