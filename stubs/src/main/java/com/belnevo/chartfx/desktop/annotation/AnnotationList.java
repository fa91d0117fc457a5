// Stand-in for the host chart library: the public annotation list, a wrapper over the internal one.
package com.belnevo.chartfx.desktop.annotation;

public class AnnotationList {
    protected com.belnevo.chartfx.desktop.internal.Annotation.AnnotationList nativeList;

    public AnnotationList(com.belnevo.chartfx.desktop.internal.Annotation.AnnotationList list) {
        this.nativeList = list;
    }

    public static class Resolver {
        public static Object getAPIObject(Object object) {
            if (object == null)
                return null;
            if (object instanceof com.belnevo.chartfx.desktop.internal.Annotation.AnnotationList)
                return new AnnotationList((com.belnevo.chartfx.desktop.internal.Annotation.AnnotationList) object);
            throw new IllegalArgumentException();
        }
    }
}
