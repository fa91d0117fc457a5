package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.cfx70desktopSerializer;
import com.belnevo.chartfx.desktop.maps.internal.ElementList;
import com.belnevo.chartfx.desktop.maps.internal.MapItemBase;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
* The map regions visible on the map control.
*/
public class VisibleMapRegions extends Object implements Serializable, Iterable<MapRegion>{
	
	/**
	 * Creates a new instance of the class.
	 */ 
	public VisibleMapRegions(){
		// Wraps a new empty internal list, so getCount returns 0 and iteration yields nothing.
		this(new ElementList());
	}

	/**
	 * Contains the number of elements contained in this collection.
	 */ 
	public int getCount(){
		return regions.getCount();
	}

	/**
	 * Contains the item at the specified position.
	 */ 
	public MapRegion get(int index){
		// An index at or past getCount gives null from the list, and the resolver passes null
		// through, so this returns null rather than throwing.
		return (MapRegion)MapRegion.Resolver.getAPIObject(regions.getItemMapRegion(index));
	}



	/**
	 * Contains internal object.
	 */ 
	protected ElementList regions = null;

	/**
	* Creates a new instance of the class.
	* @param regions the internal region list.
	*/ 
	public VisibleMapRegions(ElementList regions){
		super();

		// The list is held by reference, so later changes to it show through this object.
		this.regions = regions;
	}

	/**
	* Returns a string that represents the current object.
	* @return {@link String} the string that represents the current object.
	*/ 
	public String toString(){
		// The text comes from the internal list.
		return regions.getDescription();
	}

	/**
	* Indicates whether this instance and a specified object are equal.
	* @param obj 	another object to compare to.
	* @return {@link boolean} true if obj and this instance are the same non-null object reference; otherwise, false.
	*/  
	public boolean equals(Object obj){
		// Anything that is not a VisibleMapRegions, including null, is unequal. Otherwise the two
		// internal lists decide.
		VisibleMapRegions other = obj instanceof VisibleMapRegions ? (VisibleMapRegions)obj : null;

		if (other == null)
			return false;

		return regions.isEqualTo(other.regions);
	}

	public int hashCode() {
		return regions.hashCode();
	}

	/**
	* Type resolver.
	*/ 
	public static class Resolver{

		/**
		* Initializes the types resolver for this class.
		*/ 
		public static void init(){
			// Pairs this API class with ElementList in the type resolver.
			TypeRegistry.register(VisibleMapRegions.class, ElementList.class);
		}

		/**
		* Converts this class instance to the internal object.
		* @param obj 	this class instance.
		* @return {@link Object} internal object.
		*/ 
		public static Object getNETObject(Object obj){
			if (obj == null)
				return null;

			if(obj instanceof VisibleMapRegions)
				return ((VisibleMapRegions)obj).regions;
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

			if(obj instanceof ElementList)
				return new VisibleMapRegions((ElementList)obj);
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
	* Iterator implementation.
	*/ 
	private static class IteratorImpl implements Iterator<MapRegion>{
	        
        Enumerator iterator;                        
        boolean hasMore = false;
        
        /**
         * The constructor advances once, so hasMore is set before the first hasNext call.
         */
        IteratorImpl(Enumerator value) {
            iterator = value;
            advance();
        }
        
        public boolean hasNext() {
            return hasMore;
        }
        
        public MapRegion next() {
            if (!hasNext())
                throw new NoSuchElementException();
            
            // Reads the current element before advancing. Swapping these two steps would skip an
            // element. Elements must be MapItemBase, and the resolver accepts only the internal
            // MapElement.
            Object value = MapRegion.Resolver.getAPIObject((MapItemBase)iterator.getCurrent());                        
	        
            advance();
            
            return (MapRegion)value;                                               
        }

        public void remove() {
            // This is a read-only view, so removal is not supported.
            throw new UnsupportedOperationException();
        }
        
        private void advance() {
        	hasMore = iterator.moveNext();
        }
	}

	/**
	* Iterator implementation.
	*/ 
	public Iterator<MapRegion> iterator() {
		// Each call starts a new traversal over the internal list.
		return new IteratorImpl(regions.getEnumerator());
	}

	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 7998997615407425650L;

	/**
	 * Serialization method.
	 */
	 private void writeObject(ObjectOutputStream out) throws IOException{
		 // A one-byte marker comes first; readObject consumes it with readByte, so both sides must
		 // stay in step.
		 out.write( 0 );		

		 cfx70desktopSerializer serializer = new cfx70desktopSerializer();
		 // Only the internal list is written, and the false flag must match the one passed to
		 // readInternalObject.
		 serializer.writeInternalObject(out, regions, false);
	 }
	
	 /**
	  * Deserialization method.
	  */
	 private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException{
		 // Discards the marker byte written by writeObject without checking its value.
		 in.readByte();
	
		 cfx70desktopSerializer serializer = new cfx70desktopSerializer();
		 // Replaces the list wholesale; a stream holding another type fails with
		 // ClassCastException.
		 regions = (ElementList)serializer.readInternalObject(in, false);
	 }
}
