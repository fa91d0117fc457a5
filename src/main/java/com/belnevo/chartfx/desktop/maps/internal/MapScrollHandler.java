package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.chartfx.desktop.internal.Internal.EmbeddedScrollBar;
import com.belnevo.chartfx.desktop.internal.Maps.MapGallery;
import com.belnevo.chartfx.desktop.internal.ElementActionHandler;
import com.belnevo.chartfx.desktop.internal.ICommandTarget;
import com.belnevo.chartfx.desktop.internal.cz;
import com.belnevo.chartfx.desktop.internal.if_;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class MapScrollHandler extends com.belnevo.sfxnet.System.Object implements ICommandTarget, ElementActionHandler, cz, if_{
	
	private EmbeddedScrollBar scrollBar = null;
	private MapGallery gallery = null;
	private boolean horizontal = false;
	
	/**
	 * The horizontal flag stays false until a scroll bar is attached.
	 */
	public MapScrollHandler(MapGallery gallery){
		super();
		
		this.gallery = gallery;
	}

	public MapScrollHandler(boolean horizontal, MapGallery gallery){
		super();
		
		this.horizontal = horizontal;
		this.gallery = gallery;
	}
	
	public EmbeddedScrollBar getScrollBar(){
		return scrollBar;
	}

	/**
	 * A non-null bar overrides the horizontal flag with scrollBar.isHorizontal(). A null bar leaves the flag
	 * unchanged.
	 */
	public void setScrollBar(EmbeddedScrollBar value){
		scrollBar = value;
		
		if (scrollBar != null)
			horizontal = scrollBar.isHorizontal();
	}

	public int getKind(){
		return 11;
	}

	public com.belnevo.sfxnet.System.Object getObject(){
		return null;
	}
	
	/**
	 * Only index 5 yields a value; every other index returns null.
	 */
	public com.belnevo.sfxnet.System.Object getProperty(int index){
		switch(index){
			case 5:
				return gallery.getOwner();
		}
		
		return null;
	}
	
	public String getToolTipText(int index){
		switch(index){
			case 1:
				// Index 1 yields "H" or "V" from the horizontal flag; other indexes return null.
				return horizontal ? "H" : "V";
		}
		
		return null;
	}

	public int updateCommands(){
		return -1;
	}

	public void onCommand(ICommandTarget.CommandArgs arg){
	}

	/**
	 * Any index and action are accepted while a bar is attached.
	 */
	public boolean handleClick(int index, int action){
		return scrollBar != null;
	}

	/**
	 * Requires an attached bar; handleClick reports whether one is set.
	 */
	public int B(int xOffset, int yOffset){
        return scrollBar.startDrag(xOffset, yOffset);
	}
	
	public void C(int xOffset, int yOffset){
        scrollBar.dragTo(xOffset, yOffset);
	}
	
	public void D(int xOffset, int yOffset){
		// The offsets are ignored.
		scrollBar.endDrag();
	}	

	public void onScroll(EmbeddedScrollBar scrollBar){
		gallery.onScroll(scrollBar);
	}
	
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object param){
		// param must be a MapScrollHandler. The copy shares its bar and gallery objects.
		super.copyFrom((MapScrollHandler)param);
		
		scrollBar = ((MapScrollHandler)param).scrollBar;
		gallery = ((MapScrollHandler)param).gallery;
		horizontal = ((MapScrollHandler)param).horizontal;
		
        return this;
    }	
	
	public static Assembly GetAssembly(){
		return new ChartFX_WinForms_Maps();
	}
}
