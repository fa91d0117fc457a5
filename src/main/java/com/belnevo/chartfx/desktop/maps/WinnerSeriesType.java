package com.belnevo.chartfx.desktop.maps;

import java.util.Arrays;
import java.util.EnumSet;

/** 
* Enumeration with elements that indicates which part of the Winner series to use to color the map regions: minimum or maximum values.
*/
public enum WinnerSeriesType{
	
	/**
	* Return the smallest winner series.
	*/
	MIN(0),
	
	/**
	* Return the largest winner series.
	*/
	MAX(1);
	
	/**
	 * MIN holds 0 and MAX holds 1.
	 */
	private final int value;

	WinnerSeriesType(int value){ 
		this.value = value; 
	}

	/**
	 * Get the underlying value.
	 */ 
	public static int getUnderlyingValue(WinnerSeriesType e){
		return e.value;
	}

	/**
	 * Get the enumerator value.
	 */ 
	public static WinnerSeriesType getEnumValue(int n){
		WinnerSeriesType[] values = WinnerSeriesType.values();
	
		for(WinnerSeriesType e: values)
			if(getUnderlyingValue(e) == n)
				return e;
	
		// No constant matches, so for example getEnumValue(2) throws.
		throw new IllegalArgumentException();
	}

	/**
	 * Get the enumerator set value.
	 */ 
	public static EnumSet<WinnerSeriesType> getEnumSetValue(int n){
		WinnerSeriesType[] arr = WinnerSeriesType.values();
		// Enums sort in declaration order, so MIN is tested before MAX.
		Arrays.sort(arr);
	
		EnumSet<WinnerSeriesType> res = EnumSet.noneOf(WinnerSeriesType.class);
	
		for(WinnerSeriesType e: arr){
			int p = getUnderlyingValue(e);
	
			// Matched bits are subtracted from n. Bits that match no constant are ignored rather
			// than rejected.
			if((p & n) == p){
				n -= p;
	
				res.add(e);
			}
		}
	
		return res;
	}

	/**
	 * Get the underlying enum set value.
	 */ 
	public static int getUnderlyingValue(EnumSet<WinnerSeriesType> e){
		// The constants' values are combined with OR; an empty set gives 0.
		int res = 0;
	
		for(WinnerSeriesType p: e)
			res |= getUnderlyingValue(p);
	
		return res;
	}
}
