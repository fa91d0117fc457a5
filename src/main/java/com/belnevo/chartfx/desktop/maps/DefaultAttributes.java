package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.PointAttributes;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Public wrapper over the maps DefaultAttributes; each constructor hands a maps instance to
 * PointAttributes.
 */
public class DefaultAttributes extends PointAttributes implements Serializable {
    static {
        // Runs once, when this class is first initialized.
        DefaultAttributes.Resolver.init();
    }
    
    public static class Resolver {
        public static void init(){
            TypeRegistry.register(DefaultAttributes.class, com.belnevo.chartfx.desktop.internal.Maps.DefaultAttributes.class);
        }
        
        /**
         * Null maps to null; anything other than this wrapper throws IllegalArgumentException.
         */
        public static Object getNETObject(Object object) {
            if (object == null) return null;
            if (object instanceof DefaultAttributes) return ((DefaultAttributes)object).attributes;
            throw new IllegalArgumentException();
        }
        
        public static Object getAPIObject(Object object) {
            if (object == null) return null;
            // Each call builds a new wrapper, so two calls never give the same instance; compare
            // with equals.
            if (object instanceof com.belnevo.chartfx.desktop.internal.Maps.DefaultAttributes) return new DefaultAttributes((com.belnevo.chartfx.desktop.internal.Maps.DefaultAttributes)object);
            throw new IllegalArgumentException();
        }
    }

    public DefaultAttributes() {
        super(new com.belnevo.chartfx.desktop.internal.Maps.DefaultAttributes());
    }
    
    public DefaultAttributes(com.belnevo.chartfx.desktop.internal.Maps.DefaultAttributes attrib) {
        super(attrib);
    }

    @Override
    public String toString() {
        return ((com.belnevo.chartfx.desktop.internal.Maps.DefaultAttributes)attributes).getDescription();
    }
    
    @Override
    public boolean equals(Object o) {
        // Null or any other type is unequal without reaching the wrapped object.
        DefaultAttributes other = (o instanceof DefaultAttributes) ? (DefaultAttributes)o : null;
        if (other == null)
                return false;
        return ((com.belnevo.chartfx.desktop.internal.Maps.DefaultAttributes)attributes).isEqualTo(other.attributes);
    }

    @Override
    public int hashCode() {
        return attributes.hashCode();
    }

    private static final long serialVersionUID = 5398887536068240210L;
    
    /**
     * Only one marker byte is written, so readObject must consume exactly one byte to keep the
     * stream aligned.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {stream.write(0);}
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {stream.readByte();}
}
