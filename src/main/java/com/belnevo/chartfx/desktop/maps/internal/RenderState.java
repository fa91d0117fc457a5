package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.chartfx.desktop.internal.Chart;
import com.belnevo.sfxnet.System.Drawing.Font;

/**
 * The chart's point-label visibility and font as the map last applied them. It reports a change
 * once the chart's values differ, until setChanged(false) takes the current values as applied.
 */
public class RenderState extends com.belnevo.sfxnet.System.Object{

	private Chart chart = null;
	private boolean changed = false;
	private boolean appliedVisible = false;
	private Font appliedFont = null;

	public RenderState(Chart chart){
		super();
		this.chart = chart;
		setChanged(false);
	}

	public boolean isChanged(){
		return changed || (appliedVisible != getVisible()) || (appliedFont != getFont());
	}

	public void setChanged(boolean value){
		changed = value;
		appliedVisible = getVisible();
		appliedFont = getFont();
	}

	public boolean isParentUpdateNeeded(){
		return isChanged();
	}

	public boolean getVisible(){
		return chart.getAttributes().getPointLabels().isVisible();
	}

	public Font getFont(){
		return chart.getAttributes().getPointLabels().getFont();
	}
}
