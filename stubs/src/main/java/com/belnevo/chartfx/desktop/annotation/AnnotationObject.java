// Stand-in for the host chart library: the public annotation object, a wrapper over the internal one.
package com.belnevo.chartfx.desktop.annotation;

public class AnnotationObject {
    protected com.belnevo.chartfx.desktop.internal.Annotation.AnnotationObject nativeObject;

    public AnnotationObject(com.belnevo.chartfx.desktop.internal.Annotation.AnnotationObject object) {
        this.nativeObject = object;
    }

    public static class Resolver {
        public static Object getAPIObject(Object object) {
            if (object == null)
                return null;
            if (object instanceof com.belnevo.chartfx.desktop.internal.Annotation.AnnotationObject)
                return new AnnotationObject((com.belnevo.chartfx.desktop.internal.Annotation.AnnotationObject) object);
            throw new IllegalArgumentException();
        }
    }
}
