/*
 * Presents an inner map element collection as a java.util.Collection of MapElement wrappers,
 * converting each element with MapElement.Resolver: getAPIObject wraps on the way out and
 * getNETObject unwraps on the way in. Indexed get and set, add, addRange, size and description go
 * straight to inner. Iteration walks inner's Enumerator, and contains, containsAll and toArray are
 * built on that iterator. remove and clear throw UnsupportedOperationException, so removeAll
 * throws for any non-empty argument and retainAll throws on reaching an element not contained
 * here. Serialization writes a marker byte and then inner with the Collection serializer option,
 * and reading mirrors that order.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.cfx70desktopSerializer;
import com.belnevo.chartfx.desktop.cfx70desktopSerializerOptions;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
* The collection of objects of the MapElement type.
* 
*/
@SuppressWarnings({"unchecked", "rawtypes"})
public final class MapElementCollection implements java.io.Serializable, Iterable<MapElement>, java.util.Collection<MapElement> 
{
	static
	{
		Resolver.init ();
	}
	public MapElementCollection ()
	{
		this (new com.belnevo.chartfx.desktop.internal.Maps.MapElementCollection ());
	}

	public MapElementCollection (MapGallery mapGallery)
	{
		// The gallery is unwrapped to its inner object first; a null gallery passes through as
		// null, and any other type is impossible at compile time.
		this (new com.belnevo.chartfx.desktop.internal.Maps.MapElementCollection ((com.belnevo.chartfx.desktop.internal.Maps.MapGallery)MapGallery.Resolver.getNETObject (mapGallery)));
	}

	public int getLength ()
	{
		return inner.getLength ();
	}

	public MapElement get (int index)
	{
		// A null inner element comes back as null; the index goes to inner unchecked.
		return (MapElement)MapElement.Resolver.getAPIObject (inner.getItemMapElement (index));
	}

	public void set (int index, MapElement value)
	{
		inner.setItemMapElement (index, (com.belnevo.chartfx.desktop.internal.Maps.MapElement)MapElement.Resolver.getNETObject (value));
	}

	public void addRange (MapElement[] mapElement)
	{
		// Each wrapper is unwrapped into a parallel array, keeping null slots null, and the whole
		// array then goes to inner in one call; a null argument throws NullPointerException at
		// mapElement.length.
		com.belnevo.chartfx.desktop.internal.Maps.MapElement[] _mapElement = new com.belnevo.chartfx.desktop.internal.Maps.MapElement[mapElement.length];
		for (int i = 0; i < mapElement.length; i++)
			_mapElement[i] = (com.belnevo.chartfx.desktop.internal.Maps.MapElement)MapElement.Resolver.getNETObject (mapElement[i]);
		inner.addRange (_mapElement);
	}

	public MapElementCollection (com.belnevo.chartfx.desktop.internal.Maps.MapElementCollection inner)
	{
		this.inner = inner;
	}
	
	public String toString ()
	{
		return inner.getDescription ();
	}

	protected com.belnevo.chartfx.desktop.internal.Maps.MapElementCollection inner = null;
	
	public boolean equals (Object obj)
	{
		MapElementCollection sobj = obj instanceof MapElementCollection ? (MapElementCollection)obj : null;
		if (sobj == null)
			return false;
		return inner.isEqualTo (sobj.inner);
	}

	public int hashCode ()
	{
		return inner.hashCode ();
	}

	private static final long serialVersionUID = 5497660561237387320L;
	
	public
	static class Resolver
	{
		public
		static void init ()
		{
			TypeRegistry.register (MapElementCollection.class, com.belnevo.chartfx.desktop.internal.Maps.MapElementCollection.class);
		}
		
		public
		static Object getNETObject (Object obj)
		{
			if (obj == null)
				return null;
			
			if (obj instanceof MapElementCollection)
			{
				return ((MapElementCollection)obj).inner;
			}
			else
				throw new IllegalArgumentException ();
		}
		
		public
		static Object getAPIObject (Object obj)
		{
			if (obj == null)
				return null;
			
			if (obj instanceof com.belnevo.chartfx.desktop.internal.Maps.MapElementCollection)
			{
				return new MapElementCollection ((com.belnevo.chartfx.desktop.internal.Maps.MapElementCollection)obj);
			}
			else
				throw new IllegalArgumentException ();
		}
	}
	
	// Read-only iterator over the enumerator from inner.getEnumerator(); remove always throws.
	private static class IteratorImpl implements Iterator<MapElement> {
		@SuppressWarnings("unchecked")
		public MapElement next() {
			// The constructor has already moved to the first element, so next reads the current
			// one before advancing. Example with two elements: the constructor's moveNext gives
			// true, the first next returns element one and moveNext gives true, the second returns
			// element two and moveNext gives false, so hasNext is then false.
			if (!hasNext()) {
				throw new NoSuchElementException();
			}
			
			MapElement ret = (MapElement)MapElement.Resolver.getAPIObject((com.belnevo.chartfx.desktop.internal.Maps.MapElement)source.getCurrent());
			advance();
			return ret;
		}

		IteratorImpl(Enumerator source) {
			this.source = source;
			// Primes the iterator so hasMore already tells whether a first element exists, letting
			// hasNext answer without side effects.
			advance();
		}
		
		Enumerator source;
		
		public boolean hasNext() {
			return hasMore;
		}

		public void remove() {
			throw new UnsupportedOperationException ();
		}
		
		private void advance() {
			hasMore = source.moveNext();
		}
		
		boolean hasMore = false;
	}

	public java.util.Iterator<MapElement> iterator() {
		// Each call starts a new enumeration from inner.getEnumerator().
		return new IteratorImpl (inner.getEnumerator());
	}

	public int size() {
		return inner.getCount();
	}

	public boolean isEmpty() {
		// Empty means inner.getCount() is 0.
		return size () == 0;
	}

	public boolean add(MapElement element) {
		inner.Add ((com.belnevo.chartfx.desktop.internal.Maps.MapElement)MapElement.Resolver.getNETObject (element));
		// Reports a change unconditionally, as there is no duplicate check; addAll therefore
		// returns true for any non-empty argument.
		return true;
	}

	public boolean remove(Object object) {
		throw new UnsupportedOperationException();
	}

	public boolean contains(Object object) {
		// Only MapElement arguments are searched; null or any other type gives false. The search
		// is linear and wraps each element afresh, so a match is decided by MapElement.equals
		// through inner isEqualTo, not by identity.
		if (object instanceof MapElement) {
			for (MapElement element : this) {
				if (element.equals(object)) {
					return true;
				}
			}
		}
		return false;
	}

	public void clear() {
		throw new UnsupportedOperationException();
	}

	public boolean addAll(java.util.Collection<? extends MapElement> collection) {
		boolean ret = false;
		for (MapElement element : collection) {
			if (add(element)) {
				ret = true;
			}
		}

		return ret;
	}

	public boolean containsAll(java.util.Collection<?> collection) {
		for (Object element : collection) {
			if (!contains(element)) {
				return false;
			}
		}

		return true;
	}

	public boolean removeAll(java.util.Collection<?> collection) {
		boolean ret = false;
		for (Object element : collection) {
			if (remove(element)) {
				ret = true;
			}
		}

		return ret;
	}

	public boolean retainAll(java.util.Collection<?> collection) {
		boolean ret = false;
		for (Object element : collection) {
			// contains is tested first, so remove is only reached for an element absent from this
			// collection.
			if (!contains(element) && remove(element)) {
				ret = true;
			}
		}

		return ret;
	}

	public Object [] toArray() {
		// Sized from size() before iterating; fillArray then writes one slot per element the
		// iterator yields.
		MapElement [] values = new MapElement [size ()];
		
		fillArray (values);
		return values;
	}

	private void fillArray (Object [] values) {
		int i = 0;
		for (Iterator<MapElement> iterator = iterator (); iterator.hasNext ();)
			values [i ++] = iterator.next ();
	}

	@SuppressWarnings("unchecked")
	public <T> T [] toArray(T [] values) {
		// The array must accept MapElement: a MapElement[] or Object[] passes, while a String[]
		// throws ArrayStoreException before anything is written.
		if (!values.getClass().getComponentType().isAssignableFrom (MapElement.class))
			throw new ArrayStoreException ();
			
		// Example: with size 3 and a given array of length 5, slots 0 to 2 are filled and the same
		// array is returned, while slots 3 and 4 keep their previous values.
		if (values.length >= size ()) {
			fillArray (values);
			return values;
		}
		
		// The given array is too small: allocate a new one of the same component type.
		Object [] resultAsObject = (Object [])java.lang.reflect.Array.newInstance (values.getClass().getComponentType(), size ());
		fillArray (resultAsObject);
		return (T [])resultAsObject;
	}

	
	private void writeObject (java.io.ObjectOutputStream out) throws java.io.IOException
	{
		out.write (0);
		// readObject builds its serializer with the same Collection option and reads inner right
		// after the marker byte, matching this write order.
		cfx70desktopSerializer serializer = new cfx70desktopSerializer (java.util.EnumSet.of (cfx70desktopSerializerOptions.Collection));
		serializer.writeInternalObject (out, this.inner, false);
	}

	private void readObject (java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
	{
        in.readByte ();
        cfx70desktopSerializer serializer = new cfx70desktopSerializer (java.util.EnumSet.of (cfx70desktopSerializerOptions.Collection));
        this.inner = (com.belnevo.chartfx.desktop.internal.Maps.MapElementCollection)serializer.readInternalObject (in, false);
	}
}
