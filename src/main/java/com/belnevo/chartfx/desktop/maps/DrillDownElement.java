package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.cfx70desktopSerializer;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Wrapper with no state of its own; every call goes to element, which the constructors set.
 */
public class DrillDownElement implements Serializable {

    static {
        DrillDownElement.Resolver.init();
    }

    private static final long serialVersionUID = 518577258723527250L;

    protected com.belnevo.chartfx.desktop.internal.Maps.DrillDownElement element = null;

    public static class Resolver {

        public static void init() {
            TypeRegistry.register(DrillDownElement.class, com.belnevo.chartfx.desktop.internal.Maps.DrillDownElement.class);
        }

        /**
         * Null maps to null; any type other than this wrapper throws IllegalArgumentException.
         */
        public static Object getNETObject(Object object) {
            if (object == null) {
                return null;
            }
            if (object instanceof DrillDownElement) {
                return ((DrillDownElement) object).element;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object object) {
            if (object == null) {
                return null;
            }
            if (object instanceof com.belnevo.chartfx.desktop.internal.Maps.DrillDownElement) {
                // Builds a new wrapper on every call, so compare results with equals, not ==.
                return new DrillDownElement((com.belnevo.chartfx.desktop.internal.Maps.DrillDownElement) object);
            }
            throw new IllegalArgumentException();
        }
    }

    public DrillDownElement() {
        this(new com.belnevo.chartfx.desktop.internal.Maps.DrillDownElement());
    }

    public DrillDownElement(com.belnevo.chartfx.desktop.internal.Maps.DrillDownElement element) {
        this.element = element;
    }

    @Override
    public String toString() {
        return element.getDescription();
    }

    @Override
    public boolean equals(Object o) {
        DrillDownElement other = (o instanceof DrillDownElement) ? (DrillDownElement) o : null;
        if (other == null) {
            return false;
        }
        return element.isEqualTo(other.element);
    }

    @Override
    public int hashCode() {
        return element.hashCode();
    }

    /**
     * The layout is one marker byte, then element through the desktop serializer with flag false;
     * readObject must read in that order with the same flag.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.write(0);
        new cfx70desktopSerializer().writeInternalObject(stream, element, false);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.readByte();
        element = (com.belnevo.chartfx.desktop.internal.Maps.DrillDownElement) new cfx70desktopSerializer().readInternalObject(stream, false);
    }
}
