package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.chartfx.desktop.internal.Maps.MapElementCollection;
import com.belnevo.chartfx.desktop.internal.Maps.MapGallery;
import com.belnevo.chartfx.desktop.internal.hq;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Random;

public class MapGalleryPanel extends com.belnevo.sfxnet.System.Object implements hq{
	
	private MapGallery gallery = null;
	private double valueB = 0.;
	private double valueA = 0.;
	
	public MapGalleryPanel(MapGallery gallery){
		super();
		
		this.gallery = gallery;
	}

	public int dk(){
		int series = gallery.getOwner().getChart().getData().getSeries();
		
		// A zero or negative series count falls back to 3.
		return series <= 0 ? 3 : series;
	}

	public int dl(){
		MapElementCollection mapSource = gallery.getElements();
		// With no map source the level is 0, which then falls back to 10.
		int detailLevel = mapSource == null ? 0 : mapSource.countAtLevel(gallery.getMaxDetailLevel());
	
		return detailLevel <= 0 ? 10 : detailLevel;
	}
	
	public void a(double[] values, Random rnd, int idx, int windowSize, int samples, int series){
		// Only the first windowSize entries are filled, and idx, samples and series are unused.
		// With min 2 and max 10, each entry is 8 times rnd.nextDouble().
		for(int i = 0; i < windowSize; ++i)
			values[i] = (valueB - valueA) * rnd.nextDouble();
	}

	public void b(double minY, double maxY){
		// Arguments arrive as min, max; swapping them flips the sign of every generated value.
		valueB = maxY;
		valueA = minY;
	}
	
	public String T(int point){
		MapElementCollection mapSource = gallery.getElements();
		
		// Returns null when there is no map source or no region at this point.
		if (mapSource == null)
			return null;
		
		MapItemBase region = mapSource.getElementAt(point, gallery.getMaxDetailLevel());
		
		if (region == null)
			return null;
		
		// When the label links have entries, the data text goes through resolveText. Otherwise the raw data
		// text is returned.
		return gallery.getLabelLinks().getCount() > 0 ? gallery.getLabelLinks().resolveText(region.getDataText()) : region.getDataText();
	}

	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object param){
		super.copyFrom((MapGalleryPanel)param);
		
        // param must be a MapGalleryPanel. The copy shares its gallery.
        gallery = ((MapGalleryPanel)param).gallery;
        valueB = ((MapGalleryPanel)param).valueB;
        valueA = ((MapGalleryPanel)param).valueA;
		
        return this;
    }	
	
	public static Assembly GetAssembly(){
		return new ChartFX_WinForms_Maps();
	}
}
