package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.PointAttributes;
import com.belnevo.chartfx.desktop.annotation.AnnotationObject;
import com.belnevo.chartfx.desktop.cfx70desktopSerializer;
import com.belnevo.chartfx.desktop.maps.internal.MapItemBase;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Font;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
* A MapRegion object.
* <p>It has several members that describe a region in a map.
*/
public abstract class MapRegion implements Serializable{

	/**
	* The text displayed in the map region.
	*/ 
	public abstract String getDisplayText();
	
	/**
	* The text displayed in the map region.
	*/ 
	public abstract void setDisplayText(String value);

	/**
	* The winner series index.
	*/ 
	public abstract int getWinnerSeries();

	/**
	* The output text in the SVG map.
	*/ 
	public abstract String getSvgText();

	/**
	* The data identifier of the map region.
	*/ 
	public abstract String getDataText();

	/**
	* The point index of this map region.
	*/ 
	public abstract int getPoint();

	/**
	* The detail level of this map region.
	*/ 
	public abstract int getLevel();

	/**
	* The font used by this map region.
	*/ 
	public abstract Font getFont();

	/**
	* The font used by this map region.
	*/ 
	public abstract void setFont(Font value);

	/**
	* The PointAttributes object associated with this map region.
	*/ 
	public abstract PointAttributes getPointAttributes();

	/**
	* The visual boundaries of this map region.
	*/ 
	public abstract AnnotationObject getBoundary();

	/**
	* The text location and bounds in the chart control.
	*/ 
	public abstract AnnotationObject getText();

	/**
	* Returns the value of the given attribute.
	*/ 
	public abstract double get(int attributeType);

	/**
	* Navigates to this map region.
	*/ 
	public abstract void zoomTo();

	/**
	* Drills down to this map region.
	*/ 
	public abstract void drillDownTo();

	/**
	* Contains the internal core object.
	*/ 
	protected MapItemBase inner = null;

	/**
	* Creates a new instance of the class.
	* @param core the core object.
	*/ 
	public MapRegion(MapItemBase core){
		this.inner = core;
	}

	/**
	* Returns a string that represents the current object.
	* @return {@link String} the string that represents the current object.
	*/ 
	public String toString(){
		// The text comes from the core object, so a null inner makes this throw
		// NullPointerException.
		return inner.getDescription();
	}

	/**
	* Indicates whether this instance and a specified object are equal.
	* @param obj 	another object to compare to.
	* @return {@link boolean} true if obj and this instance are the same non-null object reference; otherwise, false.
	*/  
	public boolean equals(Object obj){
		// Anything that is not a MapRegion, including null, is unequal without touching inner.
		MapRegion other = obj instanceof MapRegion ? (MapRegion)obj : null;

		if (other == null)
			return false;

		// Equality is decided by the two core objects, not by the identity of these wrappers.
		return inner.isEqualTo(other.inner);
	}

	public int hashCode() {
		return inner.hashCode();
	}

	/**
	* Type resolver.
	*/ 
	public static class Resolver{

		/**
		* Initializes the types resolver for this class.
		*/ 
		public static void init(){
			// Pairs this API class with MapItemBase in the type resolver.
			TypeRegistry.register(MapRegion.class, MapItemBase.class);
		}

		/**
		* Converts this class instance to the internal object.
		* @param obj 	this class instance.
		* @return {@link Object} internal object.
		*/ 
		public static Object getNETObject(Object obj){
			// Null maps to null in both directions.
			if (obj == null)
				return null;

			// Only MapElement instances convert; any other MapRegion subclass throws
			// IllegalArgumentException.
			if(obj instanceof MapElement)
				return MapElement.Resolver.getNETObject(obj);
			else
				throw new IllegalArgumentException();
		}
		
		/**
		* Converts the internal object to this class instance.
		* @param obj 	internal object.
		* @return {@link Object} this class instance.
		*/ 
		public static Object getAPIObject(Object obj){
			if (obj == null)
				return null;

			// Only the internal Maps.MapElement converts; any other core type throws
			// IllegalArgumentException.
			if(obj instanceof com.belnevo.chartfx.desktop.internal.Maps.MapElement)
				return MapElement.Resolver.getAPIObject(obj);
			else
				throw new IllegalArgumentException();
		}
	}

	/**
	* Resolver call.
	*/ 
	static{
		// Runs once at class initialization, so the pairing is registered before any conversion.
		Resolver.init();
	}

	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = -7652045189912020190L;

	/**
	* Serialization method.
	*/
	private void writeObject(ObjectOutputStream out) throws IOException{
		// A one-byte marker comes first; readObject consumes it with readByte, so both sides must
		// stay in step.
		out.write( 0 );		

		cfx70desktopSerializer serializer = new cfx70desktopSerializer();
		// Only the core object is written, and the false flag must match the one passed to
		// readInternalObject.
		serializer.writeInternalObject(out, inner, false);
	}

	/**
	* Deserialization method.
	*/
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
		// Discards the marker byte written by writeObject without checking its value.
		in.readByte();

		cfx70desktopSerializer serializer = new cfx70desktopSerializer();
		// Replaces inner wholesale; a stream holding another type fails with ClassCastException.
		inner = (MapItemBase)serializer.readInternalObject(in, false);
	}
}
