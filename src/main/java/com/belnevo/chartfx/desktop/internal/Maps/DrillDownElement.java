/*
 * Holds a rectangle and the selected MapElement for a drill-down view, and passes both through a
 * PropertyStateWriter in syncState. The bounds field always holds an IntRect. The constructor,
 * setBounds and copyFrom hand their argument to bounds.set instead of replacing the field.
 * getBounds returns the held object itself, and initialize swaps in a fresh one through
 * resetBounds.
 */
package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.chartfx.desktop.internal.ElementContainer;
import com.belnevo.chartfx.desktop.internal.PropertyStateWriter;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IntRect;

public class DrillDownElement extends com.belnevo.sfxnet.System.Object implements ElementContainer{

	/**
	 * Because resetBounds replaces this object, a reference taken earlier from getBounds no longer
	 * follows this element after a reset.
	 */
	private IntRect bounds = new IntRect();
	private MapElement element = null;

	public DrillDownElement() {}

	public DrillDownElement(IntRect bounds, MapElement element) {
		this.bounds.set(bounds);
		this.element = element;
	}

	public IntRect getBounds() {
		return bounds;
	}

	public void setBounds(IntRect value) {
		bounds.set(value);
	}

	public MapElement getElement() {
		return element;
	}

	public void setElement(MapElement value) {
		element = value;
	}

	public void syncState(boolean save, PropertyStateWriter writer) {
		// Neither statement reads save. Each value goes through the writer, and whatever comes
		// back is stored in the field. The rectangle is passed as a copy, and its components are
		// read before anything is assigned back.
		bounds.set(computeBounds(writer, bounds.copy()));
		// The result is cast to MapElement, so the writer must return null or a MapElement for
		// this property name.
		element = (MapElement) writer.serialize("MapElementSelected", element, null, 64);
	}

	// Exchanges each bounds component with the writer and returns the resulting rectangle.
	private IntRect computeBounds(PropertyStateWriter writer, IntRect v) {
		int defaultX, defaultY, defaultWidth, defaultHeight, x, y, width, height;
		defaultX = defaultY = defaultWidth = defaultHeight = 0;
		x = v.getX();
		y = v.getY();
		width = v.getWidth();
		height = v.getHeight();
		// Each component gets its own IntValue holder with a default of 0, and its value field is
		// read back after serialize. The writer therefore sees X, Y, W, H in that order; a
		// rectangle (5, 7, 100, 40) goes out as X=5, Y=7, W=100, H=40.
		PropertyStateWriter.IntValue prop = new PropertyStateWriter.IntValue("X", x, 0);
		writer.serialize(prop);
		x = prop.value;
		prop = new PropertyStateWriter.IntValue("Y", y, 0);
		writer.serialize(prop);
		y = prop.value;
		prop = new PropertyStateWriter.IntValue("W", width, 0);
		writer.serialize(prop);
		width = prop.value;
		prop = new PropertyStateWriter.IntValue("H", height, 0);
		writer.serialize(prop);
		height = prop.value;
		return new IntRect(x, y, width, height);
	}

	// region Copy Operations

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object v) {
		super.copyFrom((DrillDownElement) v);
		// Bounds goes through set, but element is assigned by reference, so both instances then
		// point at the same MapElement.
		bounds.set(((DrillDownElement)v).bounds);
		element = ((DrillDownElement)v).element;
		return this;
	}

	@Override
	public void initialize() {
		super.initialize();
		resetBounds();
	}

	// endregion

	public void resetBounds() {
		bounds = new IntRect();
	}

	public static Assembly GetAssembly() { return new ChartFX_WinForms_Maps(); }
}
