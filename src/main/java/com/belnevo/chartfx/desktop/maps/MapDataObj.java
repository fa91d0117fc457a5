/*
 * Wraps a RenderContext and forwards every data query (value count, single values, series, point
 * and grand totals) and its description to it. The static block registers the wrapper and inner
 * pair with TypeRegistry when the class loads. The nested Resolver converts between the two forms,
 * mapping null to null and rejecting any other type with IllegalArgumentException. Java
 * serialization writes one marker byte followed by the inner object through
 * cfx70desktopSerializer, and reading consumes that byte before rebuilding inner in the same
 * order.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.cfx70desktopSerializer;
import com.belnevo.chartfx.desktop.maps.internal.RenderContext;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
* The object that represents map data.
* 
*/
@SuppressWarnings({"unchecked", "rawtypes"})
public class MapDataObj implements java.io.Serializable
{
	static
	{
		// Runs during class initialization, so registration is done before any instance or static
		// member of this class can be used.
		Resolver.init ();
	}
	public int getNValues ()
	{
		return inner.getNValues ();
	}

	public double get (int series, int point)
	{
		return inner.getValue (series, point);
	}

	public double getSeriesTotal (int seriesNumber)
	{
		return inner.getSeriesTotal (seriesNumber);
	}

	public double getPointTotal (int pointNumber)
	{
		return inner.getPointTotal (pointNumber);
	}

	public double getAllTotal ()
	{
		return inner.getAllTotal ();
	}

	public MapDataObj (RenderContext inner)
	{
		// The context is stored as given, not copied, so every getter reads live from this shared
		// object.
		this.inner = inner;
	}

	public String toString ()
	{
		return inner.getDescription ();
	}

	protected RenderContext inner = null;
	
	// Null or any non-MapDataObj gives false; otherwise inner.isEqualTo decides, so two distinct wrappers
	// around matching inner objects compare equal.
	public boolean equals (Object obj)
	{
		MapDataObj sobj = obj instanceof MapDataObj ? (MapDataObj)obj : null;
		if (sobj == null)
			return false;
		return inner.isEqualTo (sobj.inner);
	}

	public int hashCode ()
	{
		return inner.hashCode ();
	}

	private static final long serialVersionUID = -1167983233491492800L;
	
	public
	static class Resolver
	{
		public
		static void init ()
		{
			TypeRegistry.register (MapDataObj.class, RenderContext.class);
		}
		
		public
		static Object getNETObject (Object obj)
		{
			if (obj == null)
				return null;
			
			if (obj instanceof MapDataObj)
			{
				return ((MapDataObj)obj).inner;
			}
			else
				throw new IllegalArgumentException ();
		}
		
		public
		static Object getAPIObject (Object obj)
		{
			if (obj == null)
				return null;
			
			if (obj instanceof RenderContext)
			{
				return new MapDataObj ((RenderContext)obj);
			}
			else
				throw new IllegalArgumentException ();
		}
	}
	
	private void writeObject (java.io.ObjectOutputStream out) throws java.io.IOException
	{
		// This marker byte is the one readObject discards with readByte; the two methods must stay
		// paired, or inner would be read one byte off.
		out.write (0);
		cfx70desktopSerializer serializer = new cfx70desktopSerializer ();
		serializer.writeInternalObject (out, this.inner, false);
	}

	private void readObject (java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
	{
        in.readByte ();
        cfx70desktopSerializer serializer = new cfx70desktopSerializer ();
        // Constructors do not run for a deserialized object, so this assignment is what gives it
        // its inner context.
        this.inner = (RenderContext)serializer.readInternalObject (in, false);
	}
}
