/*
 * Event arguments that hold a single MapItemBase. The three text getters read straight from it, so
 * a null region makes each of them throw NullPointerException.
 */
package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class MapRegionEventArgs extends EventArgs{
	
	private MapItemBase region = null;
	
	public MapRegionEventArgs(MapItemBase region){
		super();
		
		this.region = region;
	}

	public String getDisplayText(){
		return region.getDisplayText();
	}

	public String getDataText(){
		return region.getDataText();
	}

	public String getSvgText(){
		return region.getSvgText();
	}
	
	/**
	 * param is cast to MapRegionEventArgs, so any other type throws ClassCastException. After the
	 * base copy, the region reference is shared rather than duplicated, and this object is
	 * returned.
	 */
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object param){
		super.copyFrom((MapRegionEventArgs)param);
		
		region = ((MapRegionEventArgs)param).region;
		
        return this;
    }	
	
	/**
	 * Each call returns a new ChartFX_WinForms_Maps instance.
	 */
	public static Assembly GetAssembly(){
		return new ChartFX_WinForms_Maps();
	}
}
