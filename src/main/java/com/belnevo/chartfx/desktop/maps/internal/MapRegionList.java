package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ae;
import com.belnevo.sfxnet.internal.bd;

public class MapRegionList extends com.belnevo.sfxnet.System.Object implements ae{
	
	private ArrayList items = null;
	
	public MapRegionList(){
		super();
		items = new ArrayList();
	}

	public int getCount(){
		return items.getCount();
	}

	public MapRegionCore getItemMapRegion(int index){
		// An index at or past the count returns null instead of throwing.
		return index < items.getCount() ? (MapRegionCore)items.getItemObject(index) : null;
	}

	public void a(MapRegionCore region){
		items.h(region);
	}

	public bd C(){
		return items.C();
	}

	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object param){
		super.a((MapRegionList)param);
		
		// Shares param's list rather than copying it, so additions through either object show in
		// both.
		items = ((MapRegionList)param).items;
		
        return this;
    }	

	public static Assembly GetAssembly(){
		return new ChartFX_WinForms_Maps();
	}
}
