package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.maps.internal.MapFormatException;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
* A helper object that contains information about an error in the underlying Map Source object or connection to it.
*/
public class MapSourceException {
	
	/**
	 * Contains internal object.
	 */ 
	protected MapFormatException exception = null;

	/**
	* Creates a new instance of the class.
	* @param exception the internal exception.
	*/ 
	public MapSourceException(MapFormatException exception){
		// The internal exception is held as given; toString and equals assume it is not null.
		this.exception = exception;
	}

	/**
	* Returns a string that represents the current object.
	* @return {@link String} the string that represents the current object.
	*/ 
	public String toString(){
		// The text comes from the wrapped internal exception.
		return exception.toString();
	}   

	/**
	* Indicates whether this instance and a specified object are equal.
	* @param obj 	another object to compare to.
	* @return {@link boolean} true if obj and this instance are the same non-null object reference; otherwise, false.
	*/  
	public boolean equals(Object obj){
		// Anything that is not a MapSourceException, including null, is unequal. Otherwise the
		// wrapped exceptions decide.
		MapSourceException other = obj instanceof MapSourceException ? (MapSourceException)obj : null;

		if (other == null)
			return false;

		return exception.equals(other.exception);
	}

	public int hashCode() {
		return exception.hashCode();
	}

	/**
	* Type resolver.
	*/ 
	public static class Resolver{

		/**
		* Initializes the types resolver for this class.
		*/ 
		public static void init(){
			// Pairs this API class with the internal exception type in the type resolver.
			TypeRegistry.register(MapSourceException.class, MapFormatException.class);
		}

		/**
		* Converts this class instance to the internal object.
		* @param obj 	this class instance.
		* @return {@link Object} internal object.
		*/ 
		public static Object getNETObject(Object obj){
			if (obj == null)
				return null;

			if(obj instanceof MapSourceException)
				return ((MapSourceException)obj).exception;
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

			if(obj instanceof MapFormatException)
				return new MapSourceException((MapFormatException)obj);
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
}
