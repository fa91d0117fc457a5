package com.belnevo.chartfx.desktop.maps.internal;

/**
 * The label source of a map: its links report changes back to it.
 */
public interface IMapSource{

	public boolean isSvgTextSort();
	public void setSvgTextSort(boolean value);
	public boolean isDiffDisplayText();
	public void setDiffDisplayText(boolean value);
	public void markDirty();
}
