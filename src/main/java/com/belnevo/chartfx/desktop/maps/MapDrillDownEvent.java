package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.maps.internal.DrillEventNative;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
* Provides data for a MapDrillDownListener and MapDrillDownEvent. 
* 
*/
@SuppressWarnings({"unchecked", "rawtypes"})
public class MapDrillDownEvent extends java.util.EventObject 
{
	// Runs Resolver.init once, when the class is initialized, before any event of this type is
	// built.
	static
	{
		Resolver.init ();
	}
	
	/**
	* Gets the text that represents a displayed item obtained from the map.
	* 
	* @return The display text.
	*/
	public String getDisplayText ()
	{
		return inner.getDisplayText ();
	}

	/**
	* Gets the text that represents a data item obtained from the map.
	* 
	* @return The data text.
	*/
	public String getDataText ()
	{
		return inner.getDataText ();
	}

	/**
	* Gets the text in an .svg file that represents an element.
	* 
	* @return The SVG text.
	*/
	public String getSvgText ()
	{
		return inner.getSvgText ();
	}

	public MapDrillDownEvent (Object source, DrillEventNative inner)
	{
		super (source);
		this.inner = inner;
	}
	
	public String toString ()
	{
		return inner.getDescription ();
	}

	protected DrillEventNative inner = null;

	// Null or any other type gives false; otherwise inner.isEqualTo decides, and the event source takes no
	// part.
	public boolean equals (Object obj)
	{
		MapDrillDownEvent sobj = obj instanceof MapDrillDownEvent ? (MapDrillDownEvent)obj : null;
		if (sobj == null)
			return false;
		return inner.isEqualTo (sobj.inner);
	}

	public int hashCode ()
	{
		return inner.hashCode ();
	}
	
	public
	static class Resolver
	{
		public
		static void init ()
		{
			TypeRegistry.register (MapDrillDownEvent.class, DrillEventNative.class);
		}
		
		/**
		 * Null maps to null; anything that is not a MapDrillDownEvent throws
		 * IllegalArgumentException.
		 */
		public
		static Object getNETObject (Object obj)
		{
			if (obj == null)
				return null;
			
			if (obj instanceof MapDrillDownEvent)
			{
				return ((MapDrillDownEvent)obj).inner;
			}
			else
				throw new IllegalArgumentException ();
		}
		
		/**
		 * The source goes to EventObject unchanged. A null value gives null rather than an event,
		 * and a value that is not a DrillEventNative throws IllegalArgumentException.
		 */
		public
		static Object getAPIObject (Object source, Object value)
		{
			if (value == null)
				return null;
			
			if (value instanceof DrillEventNative)
			{
				return new MapDrillDownEvent (source, (DrillEventNative)value);
			}
			else
				throw new IllegalArgumentException ();
		}
	}
	
}
