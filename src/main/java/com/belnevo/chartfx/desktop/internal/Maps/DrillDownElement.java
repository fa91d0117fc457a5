package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.chartfx.desktop.internal.ElementContainer;
import com.belnevo.chartfx.desktop.internal.PropertyStateWriter;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.IntRectangle;

/**
 * Pairs a map element with its on-screen bounds. The rectangle object is owned here: the
 * constructor and setBounds fill it in place, and only resetBounds replaces it.
 */
public class DrillDownElement extends com.belnevo.sfxnet.System.Object implements ElementContainer{

	private IntRectangle bounds = new IntRectangle();
	private MapElement element = null;

	public DrillDownElement() {}

	public DrillDownElement(IntRectangle bounds, MapElement element) {
		// Fills the owned rectangle instead of storing the argument, so the field never aliases
		// the caller's rectangle.
		this.bounds.setFrom(bounds);
		this.element = element;
	}

	public IntRectangle getBounds() {
		return bounds;
	}

	public void setBounds(IntRectangle value) {
		bounds.setFrom(value);
	}

	public MapElement getElement() {
		return element;
	}

	public void setElement(MapElement value) {
		element = value;
	}

	public void syncState(boolean save, PropertyStateWriter writer) {
		// The writer works on a copy, and its result is written back into the same owned
		// rectangle.
		bounds.setFrom(computeBounds(writer, bounds.copy()));
		element = (MapElement) writer.syncValue("MapElementSelected", element, null, 64);
	}

	// Exchanges each bounds component with the writer and returns the resulting rectangle.
	private IntRectangle computeBounds(PropertyStateWriter writer, IntRectangle v) {
		// Components sync in the order X, Y, W, H, each with default 0.
		int defaultX, defaultY, defaultWidth, defaultHeight, x, y, width, height;
		defaultX = defaultY = defaultWidth = defaultHeight = 0;
		x = v.getX();
		y = v.getY();
		width = v.getWidth();
		height = v.getHeight();
		PropertyStateWriter.IntProperty prop = new PropertyStateWriter.IntProperty("X", x, 0);
		writer.sync(prop);
		x = prop.n;
		prop = new PropertyStateWriter.IntProperty("Y", y, 0);
		writer.sync(prop);
		y = prop.n;
		prop = new PropertyStateWriter.IntProperty("W", width, 0);
		writer.sync(prop);
		width = prop.n;
		prop = new PropertyStateWriter.IntProperty("H", height, 0);
		writer.sync(prop);
		height = prop.n;
		return new IntRectangle(x, y, width, height);
	}

	// region Copy Operations

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object v) {
		super.assign((DrillDownElement) v);
		// Bounds values are copied, but the element is shared by reference.
		bounds.setFrom(((DrillDownElement)v).bounds);
		element = ((DrillDownElement)v).element;
		return this;
	}

	@Override
	public void resetState() {
		super.resetState();
		resetBounds();
	}

	// endregion

	public void resetBounds() {
		// Unlike setBounds, this swaps in a new object, so a rectangle obtained earlier from
		// getBounds no longer tracks this element.
		bounds = new IntRectangle();
	}

	public static Assembly GetAssembly() { return new ChartFX_WinForms_Maps(); }
}
