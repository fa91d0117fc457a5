// Stand-in for the host chart library: writes and reads an internal object with Java serialization.
package com.belnevo.chartfx.desktop;

import com.belnevo.chartfx.desktop.internal.PropertyStateWriter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.EnumSet;

/**
 * The object's state routine runs through a saving PropertyStateWriter, which is then written with
 * Java serialization; reading builds a new object of the written class and runs its state routine
 * over what was read. With the Collection option the items of a collection are written too.
 */
public class cfx70desktopSerializer {
    private final EnumSet<cfx70desktopSerializerOptions> options;

    public cfx70desktopSerializer() {
        this(EnumSet.noneOf(cfx70desktopSerializerOptions.class));
    }

    public cfx70desktopSerializer(EnumSet<cfx70desktopSerializerOptions> options) {
        this.options = options;
    }

    private int flags() {
        return this.options.contains(cfx70desktopSerializerOptions.Collection) ? 68 : 64;
    }

    public void writeInternalObject(ObjectOutputStream out, Object object, boolean unused) throws IOException {
        PropertyStateWriter writer = new PropertyStateWriter();
        writer.serialize(null, object, null, flags());
        out.writeObject(writer);
    }

    public Object readInternalObject(ObjectInputStream in, boolean unused) throws IOException, ClassNotFoundException {
        PropertyStateWriter saved = (PropertyStateWriter) in.readObject();
        return new PropertyStateWriter(saved).serialize(null, null, null, flags());
    }
}
