package com.belnevo.chartfx.desktop.maps.internal;

/**
 * Thrown when a map source does not have the structure the loader expects.
 */
public class MapFormatException extends RuntimeException{

	private static final long serialVersionUID = 1L;

	public MapFormatException(String message){
		super(message);
	}
}
