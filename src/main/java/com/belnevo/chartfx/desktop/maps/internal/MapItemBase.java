package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationObject;
import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.chartfx.desktop.internal.PointAttributes;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * This is the internal counterpart of MapRegion. The public wrappers and ElementList hold
 * instances of it.
 */
public abstract class MapItemBase extends com.belnevo.sfxnet.System.Object{
	
	/**
	 * The constructor is protected, so only subclasses create instances.
	 */
	protected MapItemBase(){
	}
	
	public abstract String getName();
	public abstract String getDataText();
	public abstract String getSvgText();
	public abstract String getDisplayText();
	public abstract void setDisplayText(String value);
	public abstract PointAttributes getPointAttributes();
	public abstract int getLevel();
	public abstract int getPoint();
	public abstract int getWinnerSeries();
	public abstract AnnotationObject getRegionObject();
	public abstract AnnotationObject getTextObject();
	public abstract Font getFont();
	public abstract void setFont(Font value);
	/**
	 * The parameter mirrors MapRegion.get(int attributeType).
	 */
	public abstract double getItemDouble(int attributeType);
	public abstract void zoom();
	public abstract void drillDown();
				
	public static Assembly GetAssembly(){
		return new ChartFX_WinForms_Maps();
	}
}
