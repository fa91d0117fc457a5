package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.sfxnet.System.EventArgs;

/**
 * Arguments of the winner callback: the data row of a region and its values. A listener picks the
 * winner series; -1 leaves the choice to the gallery.
 */
public class WinnerDelegateArgs extends EventArgs{

	private int point = 0;
	private String label = null;
	private DataValues values = null;
	private int winnerSeries = -1;

	public WinnerDelegateArgs(int point, String label, DataValues values){
		super();
		this.point = point;
		this.label = label;
		this.values = values;
	}

	public int getPoint(){
		return point;
	}

	public String getLabel(){
		return label;
	}

	public double getItemDouble(int series){
		return values.getItemDouble(series);
	}

	public int getWinnerSeries(){
		return winnerSeries;
	}

	public void setWinnerSeries(int value){
		winnerSeries = value;
	}
}
