package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;

/**
 * The values of one region, one per series. A new instance holds zeros.
 */
public class DataValues extends com.belnevo.sfxnet.System.Object{

	private double[] items = null;

	public DataValues(int count){
		super();
		items = new double[count];
	}

	public int getLength(){
		return items.length;
	}

	public double getItemDouble(int index){
		return items[index];
	}

	public void setItemDouble(int index, double value){
		items[index] = value;
	}

	/**
	 * The values in the culture's number format, separated by ", ". No values give an empty text.
	 */
	public String format(CultureInfo culture){
		String text = com.belnevo.sfxnet.System.String.EMPTY;
		for (int i = 0; i < items.length; i++)
			text = com.belnevo.sfxnet.System.String.concat(text, i > 0 ? ", " : "", com.belnevo.sfxnet.System.Double.valueOf(items[i]).format(culture));
		return text;
	}
}
