// Stand-in for the host chart library: saves an object's state and loads it back, through the object's own state routine.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.StateStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * One routine both saves and loads: each call hands in the current value and, when loading, the
 * holder (or the return value) carries the stored value out, or its default when nothing was
 * stored under that name. Entries are read in the order they were written; a null name takes the
 * next entry. A nested object with a state routine (a public method taking (boolean,
 * PropertyStateWriter), found by reflection) is saved as its class and what that routine stores,
 * with flag 4 also its items when it is a collection; loading fills the given object, or a new
 * one of the saved class, items first (a given collection gets the saved items in place of its
 * own). Any other object is stored as it is.
 *
 * new PropertyStateWriter() saves; new PropertyStateWriter(saved) loads what saved stored. The
 * writer is Serializable, so what it stored can be written with Java serialization; a writer
 * opened on a StateStream (ChartCore.openState) writes itself into the stream after every entry.
 */
public class PropertyStateWriter implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private final boolean saving;
    private final ArrayList<Entry> entries;
    private int position;
    private int versionMode;
    private int version;
    private int marker;
    private transient StateStream stream;

    public PropertyStateWriter() {
        this(true, new ArrayList<>());
    }

    public PropertyStateWriter(PropertyStateWriter saved) {
        this(false, saved.entries);
    }

    private PropertyStateWriter(boolean saving, ArrayList<Entry> entries) {
        this.saving = saving;
        this.entries = entries;
    }

    /** A saving writer that keeps the stream holding what it has stored. */
    static PropertyStateWriter savingInto(StateStream stream) {
        PropertyStateWriter w = new PropertyStateWriter();
        w.stream = stream;
        w.add(null);
        return w;
    }

    /** A loading writer over what the stream holds, or null when it holds nothing. */
    static PropertyStateWriter loadingFrom(StateStream stream) {
        byte[] bytes = stream.getBytes();
        if ((bytes == null) || (bytes.length == 0))
            return null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return new PropertyStateWriter((PropertyStateWriter) in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("The stream holds no saved state.", e);
        }
    }

    private void add(Entry entry) {
        if (entry != null)
            this.entries.add(entry);
        if (this.stream == null)
            return;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        this.stream.setBytes(bytes.toByteArray());
    }

    /** Bit 0x2 would leave out object graphs and bindings: never set. */
    public int getFlags() {
        return 0;
    }

    /** Bit 512: objects are stored. */
    public int getMode() {
        return 512;
    }

    /** 0x200: annotations, elements, label caches and commands are stored; 0x40000: zoom state is stored. */
    public int getVersionFlags() {
        return 0x200 | 0x40000;
    }

    public int getSavedMode() {
        return this.versionMode;
    }

    public void setVersionMode(int versionMode) {
        this.versionMode = versionMode;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setMarker(int marker) {
        this.marker = marker;
    }

    public void serialize(IntValue v) {
        v.value = (Integer) exchange(v.name, v.value, v.defaultValue);
    }

    public void serialize(StringValue v) {
        v.value = (String) exchange(v.name, v.value, v.defaultValue);
    }

    public void serialize(StateValue v) {
        v.value = (Boolean) exchange(v.name, v.value, v.defaultValue);
    }

    public void serialize(DoubleValue v) {
        v.value = (Double) exchange(v.name, v.value, v.defaultValue);
    }

    public void serialize(FontValue v) {
        v.value = (Font) exchange(v.name, v.value, v.defaultValue);
    }

    public void serialize(ColorValue v) {
        v.value = (Color) exchange(v.name, (v.value == null) ? null : v.value.copy(), v.defaultValue);
    }

    /** An enum value; loading gives the stored value or the default. */
    public Object serialize(String name, Object value, Object defaultValue) {
        return exchange(name, value, defaultValue);
    }

    /** A nested object (may be null); loading gives the object filled, a new one, or the stored one. */
    public Object serialize(String name, Object object, String typeName, int flags) {
        if (this.saving) {
            add(new Entry(name, save(object, flags)));
            return object;
        }
        Entry e = next(name);
        return (e == null) ? object : load(e.value, object);
    }

    private Object exchange(String name, Object value, Object defaultValue) {
        if (this.saving) {
            add(new Entry(name, value));
            return value;
        }
        Entry e = next(name);
        return (e == null) ? defaultValue : e.value;
    }

    private Entry next(String name) {
        if (name == null)
            return (this.position < this.entries.size()) ? this.entries.get(this.position++) : null;
        for (int i = this.position; i < this.entries.size(); i++) {
            if (name.equals(this.entries.get(i).name)) {
                this.position = i + 1;
                return this.entries.get(i);
            }
        }
        return null;
    }

    private PropertyStateWriter child(boolean saving, ArrayList<Entry> entries) {
        PropertyStateWriter w = new PropertyStateWriter(saving, entries);
        w.versionMode = this.versionMode;
        w.version = this.version;
        return w;
    }

    private Object save(Object object, int flags) {
        Method routine = routine(object);
        if (routine == null)
            return object;
        Nested n = new Nested(object.getClass().getName());
        n.collection = ((flags & 4) != 0) && (object instanceof Enumerable);
        if (n.collection) {
            Enumerator items = ((Enumerable) object).getEnumerator();
            while (items.moveNext())
                n.items.add(save(items.getCurrent(), 0));
        }
        run(routine, object, child(true, n.entries), true);
        return n;
    }

    private Object load(Object saved, Object target) {
        if (!(saved instanceof Nested))
            return saved;
        Nested n = (Nested) saved;
        if (target == null)
            target = instantiate(n.className);
        else if (n.collection)
            ((CollectionBase) target).Clear();
        for (Object item : n.items)
            ((IList) target).addObject((com.belnevo.sfxnet.System.Object) load(item, null));
        Method routine = routine(target);
        if (routine != null)
            run(routine, target, child(false, n.entries), false);
        return target;
    }

    private static Method routine(Object object) {
        if (object == null)
            return null;
        for (Method m : object.getClass().getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (!Modifier.isStatic(m.getModifiers()) && (p.length == 2) && (p[0] == boolean.class) && (p[1] == PropertyStateWriter.class))
                return m;
        }
        return null;
    }

    private static void run(Method routine, Object object, PropertyStateWriter writer, boolean saving) {
        try {
            routine.invoke(object, saving, writer);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            if (cause instanceof Error)
                throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object instantiate(String className) {
        try {
            java.lang.reflect.Constructor<?> c = Class.forName(className).getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create a " + className + " to load its state into.", e);
        }
    }

    private static class Entry implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        final String name;
        final Object value;

        Entry(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }

    private static class Nested implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        final String className;
        boolean collection;
        final ArrayList<Entry> entries = new ArrayList<>();
        final ArrayList<Object> items = new ArrayList<>();

        Nested(String className) {
            this.className = className;
        }
    }

    public static class IntValue {
        public String name;
        public int value;
        public int defaultValue;

        public IntValue(String name, int value, int defaultValue) {
            this.name = name;
            this.value = value;
            this.defaultValue = defaultValue;
        }
    }

    public static class StringValue {
        public String name;
        public String value;
        public String defaultValue;

        public StringValue(String name, String value) {
            this.name = name;
            this.value = value;
            this.defaultValue = value;
        }
    }

    /** A boolean. */
    public static class StateValue {
        public String name;
        public boolean value;
        public boolean defaultValue;

        public StateValue(String name, boolean value, boolean defaultValue) {
            this.name = name;
            this.value = value;
            this.defaultValue = defaultValue;
        }
    }

    public static class DoubleValue {
        public String name;
        public double value;
        public double defaultValue;

        public DoubleValue(String name, double value, double defaultValue) {
            this.name = name;
            this.value = value;
            this.defaultValue = defaultValue;
        }
    }

    public static class FontValue {
        public String name;
        public Font value;
        public Font defaultValue;

        public FontValue(String name, Font value) {
            this.name = name;
            this.value = value;
            this.defaultValue = value;
        }
    }

    public static class ColorValue {
        public String name;
        public Color value;
        public Color defaultValue;

        public ColorValue(String name, Color value) {
            this.name = name;
            this.value = value;
            this.defaultValue = value;
        }
    }
}
