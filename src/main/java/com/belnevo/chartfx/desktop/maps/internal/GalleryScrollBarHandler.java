package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.chartfx.desktop.internal.Internal.EmbeddedScrollBar;
import com.belnevo.chartfx.desktop.internal.Maps.MapGallery;
import com.belnevo.chartfx.desktop.internal.ch;
import com.belnevo.chartfx.desktop.internal.cz;
import com.belnevo.chartfx.desktop.internal.if_;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class GalleryScrollBarHandler extends com.belnevo.sfxnet.System.Object implements ch, cz, if_{
	
	private EmbeddedScrollBar scrollBar = null;
	private MapGallery gallery = null;
	private boolean horizontal = false;
	
	/**
	 * The horizontal flag stays false until a scroll bar is attached.
	 */
	public GalleryScrollBarHandler(MapGallery gallery){
		super();
		
		this.gallery = gallery;
	}

	public GalleryScrollBarHandler(boolean horizontal, MapGallery gallery){
		super();
		
		this.horizontal = horizontal;
		this.gallery = gallery;
	}
	
	public EmbeddedScrollBar a(){
		return scrollBar;
	}

	/**
	 * A non-null bar overrides the horizontal flag with scrollBar.o(). A null bar leaves the flag
	 * unchanged.
	 */
	public void b(EmbeddedScrollBar value){
		scrollBar = value;
		
		if (scrollBar != null)
			horizontal = scrollBar.o();
	}

	public int bu(){
		return 11;
	}

	public com.belnevo.sfxnet.System.Object bv(){
		return null;
	}
	
	/**
	 * Only index 5 yields a value; every other index returns null.
	 */
	public com.belnevo.sfxnet.System.Object aj(int index){
		switch(index){
			case 5:
				return gallery.bA();
		}
		
		return null;
	}
	
	public String ai(int index){
		switch(index){
			case 1:
				// Index 1 yields "H" or "V" from the horizontal flag; other indexes return null.
				return horizontal ? "H" : "V";
		}
		
		return null;
	}

	public int ey(){
		return -1;
	}

	public void a(ch.a arg){
	}

	/**
	 * Any index and action are accepted while a bar is attached.
	 */
	public boolean q(int index, int action){
		return scrollBar != null;
	}

	/**
	 * Requires an attached bar; q reports whether one is set.
	 */
	public int B(int xOffset, int yOffset){
        return scrollBar.m(xOffset, yOffset);
	}
	
	public void C(int xOffset, int yOffset){
        scrollBar.n(xOffset, yOffset);
	}
	
	public void D(int xOffset, int yOffset){
		// The offsets are ignored.
		scrollBar.cv();
	}	

	public void a(EmbeddedScrollBar scrollBar){
		((if_)gallery).a(scrollBar);
	}
	
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object param){
		// param must be a GalleryScrollBarHandler. The copy shares its bar and gallery objects.
		super.a((GalleryScrollBarHandler)param);
		
		scrollBar = ((GalleryScrollBarHandler)param).scrollBar;
		gallery = ((GalleryScrollBarHandler)param).gallery;
		horizontal = ((GalleryScrollBarHandler)param).horizontal;
		
        return this;
    }	
	
	public static Assembly GetAssembly(){
		return new ChartFX_WinForms_Maps();
	}
}
