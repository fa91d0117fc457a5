package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.PointAttributes;
import com.belnevo.chartfx.desktop.annotation.AnnotationObject;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Font;

/**
* The class that represents a map element. These are typically regions (i.e., areas) on a map that contain labels.
* 
*/
@SuppressWarnings({"unchecked", "rawtypes"})
public class MapElement extends MapRegion implements java.io.Serializable, Cloneable 
{
	// Runs Resolver.init once, when the class is initialized, before any element wrapper is built.
	static
	{
		Resolver.init ();
	}
	
	/**
	* Gets the text that represents an object obtained from the map.
	* 
	* @return The data text.
	*/
	public String getDataText ()
	{
		// Every accessor casts inner to the internal MapElement; this holds because both
		// constructors hand one to the superclass.
		return ((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).getDataText ();
	}

	/**
	* Gets the text in an .svg file that represents an element.
	* 
	* @return The SVG text.
	*/
	public String getSvgText ()
	{
		return ((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).getSvgText ();
	}

	/**
	* Gets the boundary of the region.
	* 
	* @return The boundary object.
	*/
	public AnnotationObject getBoundary ()
	{
		// The result goes through AnnotationObject.Resolver, so each call returns a new wrapper
		// object.
		return (AnnotationObject)AnnotationObject.Resolver.getAPIObject (((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).getRegionObject ());
	}

	/**
	* Gets the text of the region.
	* 
	* @return The text object.
	*/
	public AnnotationObject getText ()
	{
		return (AnnotationObject)AnnotationObject.Resolver.getAPIObject (((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).getTextObject ());
	}

	/**
	* Gets the hierarchy level of the object.
	* 
	* @return The hierarchy level.
	*/
	public int getLevel ()
	{
		return ((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).getLevel ();
	}

	/**
	* The series that is plotted according to the value.
	* 
	* @return The winner series.
	*/
	public int getWinnerSeries ()
	{
		return ((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).getWinnerSeries ();
	}

	/**
	* Gets the point that this map element belongs to.
	* 
	* @return The point that this object belongs to.
	*/
	public int getPoint ()
	{
		return ((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).getPoint ();
	}

	/**
	* Gets the visual attributes of a point in the MapElement.
	* 
	* @return The attributes of the point in the map.
	*/
	public PointAttributes getPointAttributes ()
	{
		// The result goes through PointAttributes.Resolver, so each call returns a new wrapper
		// object.
		return (PointAttributes)PointAttributes.Resolver.getAPIObject (((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).getPointAttributes ());
	}

	/**
	* Gets or sets the text that is displayed in the center of the region.
	* 
	* @return The display text.
	*/
	public String getDisplayText ()
	{
		return ((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).getDisplayText ();
	}

	/**
	* Gets or sets the text that is displayed in the center of the region.
	* 
	* @param displayText The text that specifies what is displayed in the center of the region.
	*/
	public void setDisplayText (String displayText)
	{
		((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).setDisplayText (displayText);
	}

	/**
	* Gets or sets the font of the text displayed inside the map.
	* 
	* @return The font of the text.
	*/
	public Font getFont ()
	{
		// The font passes through Font.toAwtFont here and Font.fromAwtFont in setFont.
		return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont (((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).getFont ());
	}

	/**
	* Gets or sets the font of the text displayed inside the map.
	* 
	* @param font The font of the text.
	*/
	public void setFont (Font font)
	{
		((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).setFont (com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont (font));
	}

	/**
	* Gets the cell value of an object.
	* 
	* @param series The series number of the cell.
	* 
	* @return The cell value.
	*/
	public double get (int series)
	{
		// The series number reaches getItemDouble unchanged.
		return ((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).getItemDouble (series);
	}

	/**
	* Gets the string representation of this map element.
	* 
	* @return The string representation.
	*/
	public String toString ()
	{
		return ((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).getDescription ();
	}

	/**
	* Zooms to this map element.
	*/
	public void zoomTo ()
	{
		((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).zoom ();
	}

	/**
	* Drills down to the region detail level.
	*/
	public void drillDownTo ()
	{
		((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).drillDown ();
	}


	// Creates a fresh internal element, so the wrapper never starts without one.
	public MapElement ()
	{
		this (new com.belnevo.chartfx.desktop.internal.Maps.MapElement ());
	}

	public MapElement (com.belnevo.chartfx.desktop.internal.Maps.MapElement inner)
	{
		super (inner);
	}
	
	// Null or any non-MapElement gives false; otherwise inner.isEqualTo decides, so separate wrappers of
	// one inner element compare equal.
	public boolean equals (Object obj)
	{
		MapElement sobj = obj instanceof MapElement ? (MapElement)obj : null;
		if (sobj == null)
			return false;
		return ((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).isEqualTo (sobj.inner);
	}


	private static final long serialVersionUID = 2347599383775496500L;
	
	public
	static class Resolver
	{
		public
		static void init ()
		{
			TypeRegistry.register (MapElement.class, com.belnevo.chartfx.desktop.internal.Maps.MapElement.class);
		}
		
		public
		static Object getNETObject (Object obj)
		{
			if (obj == null)
				return null;
			
			// Null maps to null; anything that is not a MapElement throws
			// IllegalArgumentException.
			if (obj instanceof MapElement)
			{
				return (com.belnevo.chartfx.desktop.internal.Maps.MapElement)((MapElement)obj).inner;
			}
			else
				throw new IllegalArgumentException ();
		}
		
		public
		static Object getAPIObject (Object obj)
		{
			if (obj == null)
				return null;
			
			// Each call builds a new wrapper, so elements fetched twice are never the same
			// instance.
			if (obj instanceof com.belnevo.chartfx.desktop.internal.Maps.MapElement)
			{
				return new MapElement ((com.belnevo.chartfx.desktop.internal.Maps.MapElement)obj);
			}
			else
				throw new IllegalArgumentException ();
		}
	}
	

	// Writes a single byte only; readObject must consume exactly one byte to stay in step.
	private void writeObject (java.io.ObjectOutputStream out) throws java.io.IOException
	{
		out.write (0);
	}

	private void readObject (java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
	{
        in.readByte ();
	}

	// The result is a new wrapper around the inner element's clone, not around this element's
	// inner object.
	public Object clone () throws CloneNotSupportedException
	{
		return (MapElement)Resolver.getAPIObject ((com.belnevo.chartfx.desktop.internal.Maps.MapElement)((com.belnevo.chartfx.desktop.internal.Maps.MapElement)inner).clone ());
	}

}
