package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.maps.internal.WinnerDelegateArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
* Event args for the winner callback delegate.
*/
public class WinnerDelegateEvent extends EventObject{
	
	/**
	 * Contains internal object.
	 */ 
	protected WinnerDelegateArgs core = null;


	/**
	* The point index of this map region.
	*/ 
	public int getPoint(){
		return core.getPoint();
	}

	/**
	* The label of the current map region.
	*/ 
	public String getLabel(){
		return core.getLabel();
	}

	/**
	* The winner series index of the current map region.
	*/ 
	public int getWinnerSeries(){
		return core.getWinnerSeries();
	}

	/**
	* The winner series index of the current map region.
	*/ 
	public void setWinnerSeries(int value){
		// Writes through to the core object, so a handler's choice is seen by whoever holds that
		// core.
		core.setWinnerSeries(value);
	}

	/**
	* Returns the value of the series with the given index.
	*/ 
	public double get(int idx){
		// The index is passed to the core unchanged, with no range check here.
		return core.getItemDouble(idx);
	}

	/**
	* Creates a new instance of the class.
	* @param sender 	the source of the event.
	* @param core 		the core object.
	*/ 
	public WinnerDelegateEvent(Object sender, WinnerDelegateArgs core){
		// EventObject rejects a null sender with IllegalArgumentException.
		super(sender);
		this.core = core;
	}

	/**
	* Returns a string that represents the current object.
	* @return {@link String} the string that represents the current object.
	*/ 
	public String toString(){
		// The text comes from the core object.
		return core.getDescription();
	}   

	/**
	* Indicates whether this instance and a specified object are equal.
	* @param obj 	another object to compare to.
	* @return {@link boolean} true if obj and this instance are the same non-null object reference; otherwise, false.
	*/  
	public boolean equals(Object obj){
		// Anything that is not a WinnerDelegateEvent, including null, is unequal. Otherwise the
		// two core objects decide.
		WinnerDelegateEvent other = obj instanceof WinnerDelegateEvent ? (WinnerDelegateEvent)obj : null;

		if (other == null)
			return false;

		return core.isEqualTo(other.core);
	}

	public int hashCode() {
		return core.hashCode();
	}

	/**
	* Type resolver.
	*/ 
	public static class Resolver{

		/**
		* Initializes the types resolver for this class.
		*/ 
		public static void init(){
			// Pairs this API class with WinnerDelegateArgs in the type resolver.
			TypeRegistry.register(WinnerDelegateEvent.class, WinnerDelegateArgs.class);
		}

		/**
		* Converts this class instance to the internal object.
		* @param obj 	this class instance.
		* @return {@link Object} internal object.
		*/ 
		public static Object getNETObject(Object obj){
			if (obj == null)
				return null;

			if(obj instanceof WinnerDelegateEvent)
				return ((WinnerDelegateEvent)obj).core;
			else
				throw new IllegalArgumentException();
		}
	
		/**
		* Converts the internal object to this class instance.
		* @param obj 	internal object.
		* @return {@link Object} this class instance.
		*/ 
		public static Object getAPIObject(Object sender, Object obj){
			// The sender is also taken here because EventObject needs a source. A null obj returns
			// before the sender is used.
			if (obj == null)
				return null;

			if(obj instanceof WinnerDelegateArgs)
				return new WinnerDelegateEvent(sender, (WinnerDelegateArgs)obj);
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
