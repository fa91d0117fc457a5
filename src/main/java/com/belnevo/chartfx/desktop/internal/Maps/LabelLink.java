package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.chartfx.desktop.internal.ElementContainer;
import com.belnevo.chartfx.desktop.internal.PropertyStateWriter;
import com.belnevo.chartfx.desktop.maps.internal.IMapSource;
import com.belnevo.chartfx.desktop.maps.internal.OwnedItem;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectComparer;

// <summary>
// Describes a link between an SVG file label and text to be used to display on the map.
// </summary>
public class LabelLink extends com.belnevo.sfxnet.System.Object implements ElementContainer, OwnedItem, ObjectComparer {

	private String dataText = null;
	private String svgText = null;
	private String displayText = null;
	private boolean initialized = false;
	private CultureInfo culture = null;
	public IMapSource owner = null;

	public LabelLink() 	{
		dataText = null;
		svgText = null;
		displayText = null;
		initialized = false;
		culture = CultureInfo.getCurrentCulture ();
		owner = null;
		// Only this constructor, and the private one when passed true, end with initialized true.
		// All the others leave it false.
		initialized = true;
	}

	public LabelLink(CultureInfo culture) 	{
		dataText = null;
		svgText = null;
		displayText = null;
		initialized = false;
		culture = CultureInfo.getCurrentCulture ();
		owner = null;
		if (culture != null)
			setCulture(culture);
	}

	private LabelLink(boolean calledFromClone, CultureInfo cultureParam) 	{
		dataText = null;
		svgText = null;
		displayText = null;
		initialized = false;
		culture = CultureInfo.getCurrentCulture ();
		owner = null;
		// The flag comes straight from the caller, and the culture stays at the default.
		initialized = calledFromClone;
	}

	// <summary>
	// Initializes a new instance of the <see cref="LabelLink"/> class with SVG, data, and display text set to the specified string.
	// </summary>
	// <param name="text">A <see cref="String"/> that specifies the SVG and data text.</param>
	public LabelLink(String text) {
		this(text, CultureInfo.getCurrentCulture());
	}

	// <summary>
	// Initializes a new instance of the <see cref="LabelLink"/> class with SVG, data, and display text set to the specified string.
	// </summary>
	// <param name="text">A <see cref="String"/> that specifies the SVG, data, and display text.</param>
	// <param name="originalCulture">A <see cref="CultureInfo"/> that specifies culture for the label link search.</param>
	public LabelLink(String text, CultureInfo originalCulture) {
		this.dataText = null;
		this.svgText = null;
		this.displayText = null;
		this.initialized = false;
		this.culture = CultureInfo.getCurrentCulture();
		this.owner = null;
		this.svgText = text;
		this.dataText = text;
		this.displayText = text;
		if (originalCulture != null)
			setCulture(originalCulture);
	}

	// <summary>
	// Initializes a new instance of the <see cref="LabelLink"/> class with SVG and data text set to the specified strings.
	// </summary>
	// <param name="data">A <see cref="String"/> that specifies the data text.</param>
	// <param name="svg">A <see cref="String"/> that specifies the SVG text.</param>
	public LabelLink(String data, String svg) {
		this(data, svg, CultureInfo.getCurrentCulture());
	}

	// <summary>
	// Initializes a new instance of the <see cref="LabelLink"/> class with SVG and data text set to the specified strings.
	// </summary>
	// <param name="data">A <see cref="String"/> that specifies the data text.</param>
	// <param name="svg">A <see cref="String"/> that specifies the SVG text.</param>
	// <param name="culture">A <see cref="CultureInfo"/> that specifies culture for the label link search.</param>
	public LabelLink(String data, String svg, CultureInfo culture) {
		this.dataText = null;
		this.svgText = null;
		this.displayText = null;
		this.initialized = false;
		this.culture = CultureInfo.getCurrentCulture();
		this.owner = null;
		this.dataText = data;
		this.svgText = svg;
		// Display text follows the SVG text, not the data text.
		this.displayText = svgText;
		if (culture != null)
			setCulture(culture);
	}

	// <summary>
	// Initializes a new instance of the <see cref="LabelLink"/> class with SVG, data, and display text set to the specified strings.
	// </summary>
	// <param name="data">A <see cref="String"/> that specifies the data text.</param>
	// <param name="svg">A <see cref="String"/> that specifies the SVG text.</param>
	// <param name="display">A <see cref="String"/> that specifies the display text.</param>
	public LabelLink(String data, String svg, String display) {
		this(data, svg, display, CultureInfo.getCurrentCulture());
	}

	// <summary>
	// Initializes a new instance of the <see cref="LabelLink"/> class with SVG, data, and display text set to the specified strings.
	// </summary>
	// <param name="data">A <see cref="String"/> that specifies the data text.</param>
	// <param name="svg">A <see cref="String"/> that specifies the SVG text.</param>
	// <param name="display">A <see cref="String"/> that specifies the display text.</param>
	// <param name="culture">A <see cref="CultureInfo"/> that specifies culture for the label link search.</param>
	public LabelLink(String data, String svg, String display, CultureInfo culture) {
		this.dataText = null;
		this.svgText = null;
		this.displayText = null;
		this.initialized = false;
		this.culture = CultureInfo.getCurrentCulture();
		this.owner = null;
		// Null data or display text falls back to the SVG text. For example, (null, "a", null)
		// sets all three texts to "a".
		if (data != null)
			this.dataText = data;
		else
			this.dataText = svg;
		this.svgText = svg;
		if (display != null)
			this.displayText = display;
		else
			this.displayText = svg;
		if (culture != null)
			setCulture(culture);
	}

	// <summary>
	// The label link data text.
	// </summary>
	// <seealso cref="IMapSource"/>
	public String getDataText() {
		return dataText;
	}
	public void setDataText(String value) {
		// The owner is notified before the field changes, so during the callback it still sees the
		// old value.
		if (owner != null)
			owner.markDirty();
		this.dataText = value;
	}

	// <summary>
	// The label link SVG text.
	// </summary>
	// <seealso cref="IMapSource"/>
	public String getSvgText() {
		return svgText;
	}
	public void setSvgText(String value) {
		if (owner != null)
			owner.markDirty();
		this.svgText = value;
	}

	// <summary>
	// The label link display text.
	// </summary>
	// <seealso cref="IMapSource"/>
	public String getDisplayText() {
		return displayText;
	}
	public void setDisplayText(String value) {
		if (owner != null)
			owner.markDirty();
		this.displayText = value;
		// Only display text changes ask the owner to invalidate labels.
		if (owner != null)
			owner.setDiffDisplayText(true);
	}

	// <summary>
	// Gets or sets value specifying culture for label link search. A default culture is used if it is <see langword="null"/> value.
	// </summary>
	// <value>A <see cref="CultureInfo"/> that contains culture for label link search.</value>
	public CultureInfo getCulture() {
		return culture;
	}
	public void setCulture(CultureInfo value) {
		if (value == null)
			this.culture = CultureInfo.getCurrentCulture ();
		else
			this.culture = value;
	}

	// <summary>
	// Determines whether a display text is set and differs from the SVG or data text.
	// </summary>
	public boolean hasCustomDisplayText() {
		// True if display differs from either text. With data "A" and svg "B", the two-text
		// constructor sets display to "B", and this returns true because "B" differs from the data
		// text.
		return displayText != null &&
				(com.belnevo.sfxnet.System.String.notEquals(svgText, displayText) || com.belnevo.sfxnet.System.String.notEquals(dataText, displayText));
	}

	/**
	 * Both arguments are expected to be LabelLink instances; any other x leaves v1 null and the
	 * owner access throws. Arguments are passed as (v2, v1), so the ordering is the reverse of
	 * comparing x to y. The key is the data text when x's owner exists and does not use SVG text,
	 * otherwise the SVG text. Either way, x's culture is used.
	 */
	public int compare(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y) {
		LabelLink v1 = x instanceof LabelLink ? (LabelLink)x : null;
		LabelLink v2 = y instanceof LabelLink ? (LabelLink)y : null;
		if (v1.owner != null && !v1.owner.isSvgTextSort())
			return com.belnevo.sfxnet.System.String.compare(v2.dataText, v1.dataText, false, v1.culture);
		else
			return com.belnevo.sfxnet.System.String.compare(v2.svgText, v1.svgText, false, v1.culture);
	}

	// region Property State Routines

	public void syncState(boolean save, PropertyStateWriter writer) {
		// Keys sync in the order DataText, SvgText, DisplayText, Culture.
		PropertyStateWriter.StringValue str = new PropertyStateWriter.StringValue("DataText", dataText);
		writer.serialize(str);
		dataText = str.value;

		str = new PropertyStateWriter.StringValue("SvgText", svgText);
		writer.serialize(str);
		svgText = str.value;

		str = new PropertyStateWriter.StringValue("DisplayText", displayText);
		writer.serialize(str);
		displayText = str.value;

		// The culture is persisted by name only; a null culture writes a null name.
		String cname = null;
		if (culture != null) {
			cname = culture.getName();
		}

		PropertyStateWriter.StringValue cstr = new PropertyStateWriter.StringValue("Culture", cname);
		writer.serialize(cstr);
		cname = cstr.value;
		// The culture is rebuilt only when loading; a missing name restores the default culture.
		if (!save) {
			culture = cname != null ? new CultureInfo(cname) : CultureInfo.getCurrentCulture();
		}
	}

	// endregion

	public void setOwner(IMapSource value) {
		// Setting the owner fires no change notification.
		owner = value;
	}

	// region Copy Operations

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object v) {
		super.copyFrom((LabelLink)v);
		dataText = ((LabelLink)v).dataText;
		svgText = ((LabelLink)v).svgText;
		displayText = ((LabelLink)v).displayText;
		initialized = ((LabelLink)v).initialized;
		// Culture and owner are shared by reference, so the copy reports changes to the same
		// owner.
		culture = ((LabelLink)v).culture;
		owner = ((LabelLink)v).owner;
		return this;
	}

	// endregion

	public static Assembly GetAssembly() { return new ChartFX_WinForms_Maps(); }
}
