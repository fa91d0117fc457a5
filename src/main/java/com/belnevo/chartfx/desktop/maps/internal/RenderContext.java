package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.chartfx.desktop.internal.DrawingContext;

/**
 * The data behind a map: the chart values as series by points, with their totals.
 */
public class RenderContext extends com.belnevo.sfxnet.System.Object{

	private DrawingContext context = null;

	public RenderContext(DrawingContext context){
		super();
		this.context = context;
	}

	/**
	 * The number of values in each series, one per point.
	 */
	public int getNValues(){
		return context.getPoints();
	}

	public double getValue(int series, int point){
		return context.getValue(series, point);
	}

	public double getSeriesTotal(int series){
		double total = 0;
		for (int point = 0; point < context.getPoints(); point++)
			total += getValue(series, point);
		return total;
	}

	public double getPointTotal(int point){
		double total = 0;
		for (int series = 0; series < context.getSeries(); series++)
			total += getValue(series, point);
		return total;
	}

	public double getAllTotal(){
		double total = 0;
		for (int series = 0; series < context.getSeries(); series++)
			total += getSeriesTotal(series);
		return total;
	}
}
