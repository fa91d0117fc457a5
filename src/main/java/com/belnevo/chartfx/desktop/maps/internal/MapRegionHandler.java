/*
 * Interface with one handle method that takes an o, plus a nested helper that returns a new
 * ChartFX_WinForms_Maps assembly.
 */
package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface MapRegionHandler{
	
	public void handle(o args);
	
	class AsObject{
		public static Assembly GetAssembly(){
			return new ChartFX_WinForms_Maps();
		}
	}
}
