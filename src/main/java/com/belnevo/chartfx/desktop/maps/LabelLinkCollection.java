package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.cfx70desktopSerializer;
import com.belnevo.chartfx.desktop.cfx70desktopSerializerOptions;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;

/**
 * Collection view over the wrapped collection; items are converted on every access, so iteration
 * and get return fresh wrappers.
 */
public final class LabelLinkCollection implements Serializable, Iterable<LabelLink>, Collection<LabelLink> {

    static {
        LabelLinkCollection.Resolver.init();
    }

    private static final long serialVersionUID = -7915994274190372030L;

    protected com.belnevo.chartfx.desktop.internal.Maps.LabelLinkCollection collection = null;

    public static class Resolver {

        public static void init() {
            TypeRegistry.register(LabelLinkCollection.class, com.belnevo.chartfx.desktop.internal.Maps.LabelLinkCollection.class);
        }

        public static Object getNETObject(Object object) {
            if (object == null) {
                return null;
            }
            if (object instanceof LabelLinkCollection) {
                return ((LabelLinkCollection) object).collection;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object object) {
            if (object == null) {
                return null;
            }
            if (object instanceof com.belnevo.chartfx.desktop.internal.Maps.LabelLinkCollection) {
                return new LabelLinkCollection((com.belnevo.chartfx.desktop.internal.Maps.LabelLinkCollection) object);
            }
            throw new IllegalArgumentException();
        }
    }

    public LabelLinkCollection() {
        this(new com.belnevo.chartfx.desktop.internal.Maps.LabelLinkCollection());
    }

    public LabelLinkCollection(com.belnevo.chartfx.desktop.internal.Maps.LabelLinkCollection collection) {
        this.collection = collection;
    }

    /**
     * The gallery is converted through MapGallery.Resolver in both directions; null passes through
     * as null.
     */
    public MapGallery getMapGallery() {
        return (MapGallery) MapGallery.Resolver.getAPIObject(collection.getMapGallery());
    }

    public void setMapGallery(MapGallery value) {
        collection.setMapGallery((com.belnevo.chartfx.desktop.internal.Maps.MapGallery) MapGallery.Resolver.getNETObject(value));
    }

    public Locale getCulture() {
        return CultureInfo.toLocale(collection.getCulture());
    }

    public void setCulture(Locale value) {
        collection.setCulture(CultureInfo.fromLocale(value));
    }

    public LabelLink get(int index) {
        return (LabelLink) LabelLink.Resolver.getAPIObject(collection.getItemLabelLink(index));
    }

    /**
     * A null value reaches the wrapped collection as null, because the Resolver maps null to null.
     */
    public void set(int index, LabelLink value) {
        collection.setItemLabelLink(index, (com.belnevo.chartfx.desktop.internal.Maps.LabelLink) LabelLink.Resolver.getNETObject(value));
    }

    public void copyTo(LabelLink[] array, int arrayIndex) {
        // Every slot of the caller's array is converted, including those before arrayIndex; null
        // slots stay null. The items copied from arrayIndex on are handed back to the caller's array.
        com.belnevo.chartfx.desktop.internal.Maps.LabelLink[] cfx70chartingarray = new com.belnevo.chartfx.desktop.internal.Maps.LabelLink[array.length];
        for (int i = 0; i < array.length; i++) {
            cfx70chartingarray[i] = (com.belnevo.chartfx.desktop.internal.Maps.LabelLink) LabelLink.Resolver.getNETObject(array[i]);
        }
        collection.copyTo(cfx70chartingarray, arrayIndex);
        for (int i = arrayIndex; i < arrayIndex + size(); i++) {
            array[i] = (LabelLink) LabelLink.Resolver.getAPIObject(cfx70chartingarray[i]);
        }
    }

    public int indexOf(LabelLink value) {
        return collection.indexOfLink((com.belnevo.chartfx.desktop.internal.Maps.LabelLink) LabelLink.Resolver.getNETObject(value));
    }

    public void insert(int index, LabelLink value) {
        collection.insertLink(index, (com.belnevo.chartfx.desktop.internal.Maps.LabelLink) LabelLink.Resolver.getNETObject(value));
    }

    @Override
    public String toString() {
        return collection.getDescription();
    }

    @Override
    public boolean equals(Object o) {
        LabelLinkCollection other = (o instanceof LabelLinkCollection) ? (LabelLinkCollection) o : null;
        if (other == null) {
            return false;
        }
        return collection.isEqualTo(other.collection);
    }

    @Override
    public int hashCode() {
        return collection.hashCode();
    }

    @Override
    public Iterator<LabelLink> iterator() {
        return new IteratorImpl(collection.getEnumerator());
    }

    @Override
    public int size() {
        return collection.getCount();
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean add(LabelLink value) {
        // Always reports true, so addAll returns true for any non-empty input and false for an
        // empty one.
        collection.Add((com.belnevo.chartfx.desktop.internal.Maps.LabelLink) LabelLink.Resolver.getNETObject(value));
        return true;
    }

    @Override
    public boolean remove(Object item) {
        // Items that are not LabelLink return false without reaching the wrapped collection.
        if (item instanceof LabelLink) {
            collection.removeLink((com.belnevo.chartfx.desktop.internal.Maps.LabelLink) LabelLink.Resolver.getNETObject((LabelLink) item));
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean contains(Object o) {
        if (o instanceof LabelLink) {
            return collection.containsLink((com.belnevo.chartfx.desktop.internal.Maps.LabelLink) LabelLink.Resolver.getNETObject((LabelLink) o));
        } else {
            return false;
        }
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends LabelLink> values) {
        boolean result = false;
        for (LabelLink v : values) {
            if (add(v)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean containsAll(Collection<?> values) {
        // An empty argument yields true.
        for (Object v : values) {
            if (!contains(v)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean removeAll(Collection<?> values) {
        boolean result = false;
        for (Object v : values) {
            if (remove(v)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public boolean retainAll(Collection<?> values) {
        boolean result = false;
        for (Object v : toArray()) {
            if (!values.contains(v)) {
                if (remove(v)) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public Object[] toArray() {
        LabelLink[] result = new LabelLink[size()];
        fillArray(result);
        return result;
    }

    /**
     * Writes one slot per iterated item, starting at index 0; both callers check or size the array
     * against size() first.
     */
    private void fillArray(Object[] array) {
        int i = 0;
        for (Object v : this) {
            array[i++] = v;
        }
    }

    @Override
    public <T> T[] toArray(T[] a) {
        // Rejects any array whose component type cannot hold a LabelLink, such as String[], before
        // anything is written.
        if (!a.getClass().getComponentType().isAssignableFrom(LabelLink.class)) {
            throw new ArrayStoreException();
        }

        if (a.length >= size()) {
            fillArray(a);
            // The slot after the last item marks the end, as the Collection contract asks.
            if (a.length > size()) {
                a[size()] = null;
            }
            return a;
        }
        // An array that is too small is left untouched; a new one with the same component type and
        // exact size is returned.
        T[] result = (T[]) Array.newInstance(a.getClass().getComponentType(), size());
        fillArray(result);
        return result;
    }

    private static class IteratorImpl implements Iterator<LabelLink> {

        Enumerator nativeIterator;

        /**
         * The flag is filled here and after each next, so hasNext only reads it and never moves
         * the wrapped iterator.
         */
        IteratorImpl(Enumerator nativeIterator) {
            this.nativeIterator = nativeIterator;
            advance();
        }
        boolean hasNextItem = false;

        @Override
        public boolean hasNext() {
            return hasNextItem;
        }

        @Override
        public LabelLink next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // The value is read before advance refreshes the flag for the following call.
            LabelLink result = (LabelLink) LabelLink.Resolver.getAPIObject((com.belnevo.chartfx.desktop.internal.Maps.LabelLink) nativeIterator.getCurrent());
            advance();
            return result;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        private void advance() {
            hasNextItem = nativeIterator.moveNext();
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.write(0);
        // Uses the Collection serializer option; readObject must pass the same option and read
        // after the same single marker byte.
        new cfx70desktopSerializer(EnumSet.of(cfx70desktopSerializerOptions.Collection)).writeInternalObject(stream, collection, false);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.readByte();
        collection = (com.belnevo.chartfx.desktop.internal.Maps.LabelLinkCollection) new cfx70desktopSerializer(EnumSet.of(cfx70desktopSerializerOptions.Collection)).readInternalObject(stream, false);
    }
}
