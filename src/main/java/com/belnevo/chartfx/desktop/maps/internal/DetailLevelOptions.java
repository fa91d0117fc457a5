package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.chartfx.desktop.internal.Maps.LabelStyles;
import com.belnevo.chartfx.desktop.internal.Maps.MapGallery;

/**
 * The label styles as flags. Bound to a gallery it reads and writes the gallery's label styles;
 * on its own it keeps them itself, starting with ShowRegionBorders.
 */
public class DetailLevelOptions extends com.belnevo.sfxnet.System.Object{

	private MapGallery gallery = null;
	private int labelStyles = LabelStyles.Underlying.ShowRegionBorders;

	public DetailLevelOptions(){
		super();
	}

	public DetailLevelOptions(MapGallery gallery){
		super();
		this.gallery = gallery;
	}

	private int getLabelStyles(){
		return gallery != null ? gallery.getLabelStyles() : labelStyles;
	}

	private void setFlag(int flag, boolean value){
		int styles = value ? (getLabelStyles() | flag) : (getLabelStyles() & ~flag);
		if (gallery != null)
			gallery.setLabelStyles(styles);
		else
			labelStyles = styles;
	}

	public boolean isShowNothing(){
		return (getLabelStyles() & LabelStyles.Underlying.ShowNothing) != 0;
	}

	public boolean isShowThisLevelOnly(){
		return (getLabelStyles() & LabelStyles.Underlying.ShowThisLevelOnly) != 0;
	}

	public boolean isDontShowParentLevels(){
		return (getLabelStyles() & LabelStyles.Underlying.DontShowParentLevels) != 0;
	}

	public boolean isShowRegionBorders(){
		return (getLabelStyles() & LabelStyles.Underlying.ShowRegionBorders) != 0;
	}

	public void setShowNothing(boolean value){
		setFlag(LabelStyles.Underlying.ShowNothing, value);
	}

	public void setShowThisLevelOnly(boolean value){
		setFlag(LabelStyles.Underlying.ShowThisLevelOnly, value);
	}

	public void setDontShowParentLevels(boolean value){
		setFlag(LabelStyles.Underlying.DontShowParentLevels, value);
	}

	public void setShowRegionBorders(boolean value){
		setFlag(LabelStyles.Underlying.ShowRegionBorders, value);
	}
}
