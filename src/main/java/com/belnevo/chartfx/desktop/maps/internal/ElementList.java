package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public class ElementList extends com.belnevo.sfxnet.System.Object implements Enumerable{
	
	private ArrayList items = null;
	
	public ElementList(){
		super();
		items = new ArrayList();
	}

	public int getCount(){
		return items.getCount();
	}

	public MapItemBase getItemMapRegion(int index){
		// An index at or past the count returns null instead of throwing.
		return index < items.getCount() ? (MapItemBase)items.getItemObject(index) : null;
	}

	public void add(MapItemBase region){
		items.add(region);
	}

	public Enumerator getEnumerator(){
		return items.getEnumerator();
	}

	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object param){
		super.copyFrom((ElementList)param);
		
		// Shares param's list rather than copying it, so additions through either object show in
		// both.
		items = ((ElementList)param).items;
		
        return this;
    }	

	public static Assembly GetAssembly(){
		return new ChartFX_WinForms_Maps();
	}
}
