/*
 * Wraps an inner map gallery as the public chart extension and gallery type, delegating its
 * description, equality and hash code to the inner object. The static block registers the wrapper
 * and inner pair with TypeRegistry on class load. Resolver converts between the forms, mapping
 * null to null and rejecting other types with IllegalArgumentException. The default base path is a
 * class-level setting read and written on the inner gallery class, not on an instance.
 * Serialization writes a marker byte and then inner through cfx70desktopSerializer, and reading
 * restores them in that order.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.IExtension;
import com.belnevo.chartfx.desktop.IGallery;
import com.belnevo.chartfx.desktop.cfx70desktopSerializer;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
* The MapGallery extension object. This extension is implemented to support the Maps gallery.
*  
*/
@SuppressWarnings({"unchecked", "rawtypes"})
public class MapGallery implements IExtension, IGallery, java.io.Serializable
{
	static
	{
		Resolver.init ();
	}
	public MapGallery ()
	{
		this (new com.belnevo.chartfx.desktop.internal.Maps.MapGallery ());
	}

	public MapGallery (com.belnevo.chartfx.desktop.internal.Maps.MapGallery inner)
	{
		// The inner gallery is kept as given; MapElementCollection(MapGallery) unwraps it again
		// through Resolver.getNETObject.
		this.inner = inner;
	}
	
	public String toString ()
	{
		return inner.getDescription ();
	}

	protected com.belnevo.chartfx.desktop.internal.Maps.MapGallery inner = null;
	
	// Null or any non-MapGallery gives false; otherwise inner.isEqualTo decides, so separate wrappers of
	// one inner gallery compare equal.
	public boolean equals (Object obj)
	{
		MapGallery sobj = obj instanceof MapGallery ? (MapGallery)obj : null;
		if (sobj == null)
			return false;
		return inner.isEqualTo (sobj.inner);
	}

	public int hashCode ()
	{
		return inner.hashCode ();
	}

	public static String getDefaultBasePath()
	{
		return com.belnevo.chartfx.desktop.internal.Maps.MapGallery.getDefaultBasePath();
	}

	public static void setDefaultBasePath(String value)
	{
		com.belnevo.chartfx.desktop.internal.Maps.MapGallery.setDefaultBasePath(value);
	}

	private static final long serialVersionUID = 2683432398927882420L;
	
	public
	static class Resolver
	{
		public
		static void init ()
		{
			TypeRegistry.register (MapGallery.class, com.belnevo.chartfx.desktop.internal.Maps.MapGallery.class);
		}
		
		public
		static Object getNETObject (Object obj)
		{
			if (obj == null)
				return null;
			
			if (obj instanceof MapGallery)
			{
				return ((MapGallery)obj).inner;
			}
			else
				throw new IllegalArgumentException ();
		}
		
		public
		static Object getAPIObject (Object obj)
		{
			if (obj == null)
				return null;
			
			if (obj instanceof com.belnevo.chartfx.desktop.internal.Maps.MapGallery)
			{
				// Each call builds a new wrapper, so two conversions of one inner gallery are
				// distinct objects that still compare equal through equals.
				return new MapGallery ((com.belnevo.chartfx.desktop.internal.Maps.MapGallery)obj);
			}
			else
				throw new IllegalArgumentException ();
		}
	}
	
	private void writeObject (java.io.ObjectOutputStream out) throws java.io.IOException
	{
		// This marker byte is the one readObject skips with readByte before reading inner back.
		out.write (0);
		cfx70desktopSerializer serializer = new cfx70desktopSerializer ();
		serializer.writeInternalObject (out, this.inner, false);
	}

	private void readObject (java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
	{
        in.readByte ();
        cfx70desktopSerializer serializer = new cfx70desktopSerializer ();
        this.inner = (com.belnevo.chartfx.desktop.internal.Maps.MapGallery)serializer.readInternalObject (in, false);
	}
}
