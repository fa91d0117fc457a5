/*
 * Converts an SVG map document into chart annotation objects. getRootNode finds the first SVG
 * element, sizes the chart from its viewBox, reads the default font from the style of its first G
 * child and returns that group. The parse methods then turn text, line, rect, polygon and path
 * elements into AnnotationText, AnnotationPolygon and AnnotationPath objects, and every coordinate
 * read is multiplied by MapGallery.getScreenDpi() and divided by POINTS_PER_INCH. The small holder
 * classes carry inputs in, and the called method writes its results back into their fields. The
 * default font in fontFamily and fontSize is shared state: the constructor takes it from the
 * owner's font, getRootNode may replace it, and every text and style parse starts from it, so
 * getRootNode should run before text is parsed.
 */
package com.belnevo.chartfx.desktop.maps.internal;

import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationGroup;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationObject;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationPath;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationPolygon;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationText;
import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.chartfx.desktop.internal.Maps.ElementFont;
import com.belnevo.chartfx.desktop.internal.Maps.MapGallery;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Xml.XmlAttributeCollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.XmlDocument;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.CopyableValue;
import com.belnevo.sfxnet.internal.IntPoint;
import com.belnevo.sfxnet.internal.XmlNode;
import com.belnevo.sfxnet.internal.IntSize;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.Convert;

import java.util.Arrays;
import java.util.EnumSet;

import org.w3c.dom.Attr;

public class SvgAnnotationParser extends com.belnevo.sfxnet.System.Object
{
	/**
	 * SVG units are treated as points: each value is multiplied by getScreenDpi and divided by
	 * this constant, so at 96 DPI a value of 72 becomes 96 pixels.
	 */
	private static final double POINTS_PER_INCH = 72;
	/**
	 * Supplies the owner's font and the culture used for name matching and font sizes, and
	 * receives the chart size computed in applySvgSize.
	 */
	private MapGallery mapGallery = null;
	/**
	 * Invariant culture set in the constructor, used for coordinate and position numbers so that a
	 * dot is the decimal separator.
	 */
	private CultureInfo culture = null;
	/**
	 * Current default font family and size. They start as the owner's font, may be replaced by the
	 * root group's style in getRootNode, and are the values every applyFontStyle call falls back
	 * to.
	 */
	private String fontFamily = null;
	private float fontSize = 0;
	/**
	 * Owner font kept so that parseGroupText can tell whether an SVG text uses exactly the chart's
	 * own family and size.
	 */
	private Font font = null;
	/**
	 * Kind of the segment last added in the curve branch of addPath. S and s reflect the previous
	 * control point only after Cubic, and T and t only after Quadratic; otherwise they use the
	 * current point.
	 */
	public enum LastElement
	{
		None(0),
		Cubic(1),
		Quadratic(2);
		public final Underlying mUnderlyingValue;
		private LastElement(int value)
		{
			mUnderlyingValue = new Underlying(value);
		}
		/**
		 * Integer mirror of LastElement in the sfxnet enum form: mValue holds the constant's
		 * value, and the static helpers convert between it, the Java enum and EnumSet.
		 */
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int None = 0;
			public static final int Cubic = 1;
			public static final int Quadratic = 2;

			public int mValue;

			public Underlying()
			{
				this(0);
			}
			public Underlying(int value)
			{
				mValue = value;
			}
			/**
			 * Copies the value of the constant's shared Underlying into this new instance instead
			 * of keeping a reference to it.
			 */
			public Underlying(LastElement value)
			{
				this.assign(value.mUnderlyingValue);
			}

			/**
			 * The argument must be an Underlying, or the cast throws ClassCastException; the base
			 * class copies first, then the integer value is taken.
			 */
			@Override
			public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object from)
			{
				super.copyFrom(from);
				Underlying underlying = (Underlying) from;
				mValue = underlying.mValue;

				return this;
			}

			public Underlying assign(Underlying from)
			{
				return (Underlying) this.copyFrom(from);
			}

			public Underlying copy()
			{
				return (Underlying) this.memberwiseCopy();
			}

			public static Underlying fromValue(int value)
			{
				return new Underlying(value);
			}

			public static int getValue(Underlying underlying)
			{
				return underlying.mValue;
			}

			public static int getValueOf(com.belnevo.sfxnet.System.Enum anEnum)
			{
				Underlying t = (Underlying) anEnum;
				return getValue(t);
			}

			public static int getValueOfObject(com.belnevo.sfxnet.System.Object anEnum)
			{
				Underlying t = (Underlying) anEnum;
				return getValue(t);
			}

			public boolean isFlags()
			{
				return false;
			}

			/**
			 * Returns the constant's own instance, not a copy, so changing mValue on the result
			 * changes the value stored in that constant.
			 */
			public static Underlying fromElement(LastElement element)
			{
				return element.mUnderlyingValue;
			}

			/**
			 * ORs the members' values together: {Cubic, Quadratic} gives 1 | 2 = 3, and an empty
			 * set gives 0.
			 */
			public static Underlying fromSet(EnumSet<LastElement> elements)
			{
				int value = 0;

				for (LastElement element : elements)
				{
					value |= element.mUnderlyingValue.mValue;
				}

				return new Underlying(value);
			}

			/**
			 * Matches the exact value against each constant, so a combined value such as 3 matches
			 * none and throws IllegalArgumentException.
			 */
			public static LastElement toElement(Underlying instance)
			{
				for (LastElement element : LastElement.values())
				{
					if (element.mUnderlyingValue.mValue == instance.mValue)
					{
						return element;
					}
				}

				throw new IllegalArgumentException();
			}

			/**
			 * Walks the constants in declaration order and takes each one whose bits are all still
			 * present in what remains. Because None's value is 0, the test always passes for it,
			 * so None is in every returned set; for example, 3 gives {None, Cubic, Quadratic}.
			 */
			public static EnumSet<LastElement> toSet(Underlying instance)
			{
				LastElement[] values = LastElement.values();
				Arrays.sort(values);

				EnumSet<LastElement> elements = EnumSet.noneOf(LastElement.class);
				int remaining = instance.mValue;

				for (LastElement element : values)
				{
					if ((element.mUnderlyingValue.mValue & remaining) == element.mUnderlyingValue
							.mValue)
					{
						remaining -= element.mUnderlyingValue.mValue;
						elements.add(element);
					}
				}

				return elements;
			}

			public Enum<?> toEnum()
			{
				return toElement(this);
			}

			public EnumSet<?> toEnumSet()
			{
				return toSet(this);
			}

			/**
			 * Equal only to another object whose runtime class is exactly Underlying and whose
			 * value matches; null or a subclass gives false.
			 */
			protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj)
			{
				if (obj == null)
				{
					return false;
				}

				if (!obj.getClass().equals(Underlying.class))
				{
					return false;
				}

				Underlying underlying = (Underlying) obj;
				return mValue == underlying.mValue;
			}

			/**
			 * Adds the value to the class hash so that values equal under valueEquals hash alike.
			 */
			protected int valueHashCode()
			{
				return Underlying.class.hashCode() + mValue;
			}

			public static Assembly GetAssembly()
			{
				return new ChartFX_WinForms_Maps();
			}

			public com.belnevo.sfxnet.System.Enum copyEnum()
			{
				return this.copy();
			}

			public CopyableValue copyValue()
			{
				return this.copy();
			}
		}
	}
	/**
	 * In/out holder for parseText: node is read, and text and elementFont are overwritten with the
	 * results.
	 */
	public static class TextSpec
	{
		public XmlNode node = null;
		public String text = null;
		public int elementFont = 0;

		public TextSpec(XmlNode node, String text, int elementFont)
		{
			this.node = node;
			this.text = text;
			this.elementFont = elementFont;
		}
	}

	/**
	 * Holder passed to parseGroupText, which reads node and fills in text and elementFont.
	 */
	public static class TextSpecEx
	{

		public XmlNode node = null;
		public String text = null;
		public int elementFont = 0;
		public boolean clip = false;

		public TextSpecEx(XmlNode node, String text, int elementFont, boolean clip)
		{
			this.node = node;
			this.text = text;
			this.elementFont = elementFont;
			this.clip = clip;
		}
	}

	/**
	 * In/out holder for extractText: node and attributeName are read, while x, y, fontFamily and
	 * fontSize are reset on entry and then replaced with the parsed position and font.
	 */
	public static class TextLayoutState
	{
		public XmlNode node = null;
		public int x = 0;
		public int y = 0;
		public String attributeName = null;
		public String fontFamily = null;
		public float fontSize = 0;

		public TextLayoutState(XmlNode node, int x, int y, String attributeName, String fontFamily,
				float fontSize)
		{
			this.node = node;
			this.x = x;
			this.y = y;
			this.attributeName = attributeName;
			this.fontFamily = fontFamily;
			this.fontSize = fontSize;
		}
	}
	/**
	 * Holder for applyFillColor: style is the STYLE attribute text read in, and color is assigned
	 * in place with the result.
	 */
	public static class FillStyle
	{

		public String style = null;
		public Color color = new Color();

		public FillStyle(String style, Color color)
		{
			super();
			this.style = style;
			this.color = color;
		}

	}
	/**
	 * Holder for applyFontStyle: style is read and fontFamily and fontSize are overwritten, so the
	 * values given to the constructor never act as defaults.
	 */
	public static class FontStyle
	{
		public String style = null;
		public String fontFamily = null;
		public float fontSize = 0;
		public FontStyle(String style, String fontFamily, float fontSize)
		{
			super();
			this.style = style;
			this.fontFamily = fontFamily;
			this.fontSize = fontSize;
		}

	}
	/**
	 * Holder for splitFirstToken: input is read and token receives the first token. Callers chain
	 * calls by building a new pair from the returned remainder.
	 */
	public static class TokenPair
	{

		public String input = null;
		public String token = null;

		public TokenPair(String input, String token)
		{
			this.input = input;
			this.token = token;
		}
	}
	/**
	 * Holder for toCubicControl: the start, quadratic control and end points go in, and the two
	 * cubic control points come out in the cubic fields.
	 */
	public static class QuadraticToCubic
	{
		public float startX;
		public float startY;
		public float quadX;
		public float quadY;
		public float endX;
		public float endY;
		public float cubicX1;
		public float cubicY1;
		public float cubicX2;
		public float cubicY2;

		public QuadraticToCubic(float startX, float startY, float quadX, float quadY, float endX,
				float endY, float cubicX1, float cubicY1, float cubicX2, float cubicY2)
		{
			super();
			this.startX = startX;
			this.startY = startY;
			this.quadX = quadX;
			this.quadY = quadY;
			this.endX = endX;
			this.endY = endY;
			this.cubicX1 = cubicX1;
			this.cubicY1 = cubicY1;
			this.cubicX2 = cubicX2;
			this.cubicY2 = cubicY2;
		}
	}

	/**
	 * Holder for splitFirstChar: text is read and firstChar receives its first character.
	 */
	public static class FirstCharSplit
	{

		public String text = null;
		public String firstChar = null;

		public FirstCharSplit(String text, String firstChar)
		{
			this.text = text;
			this.firstChar = firstChar;
		}
	}
	/**
	 * Holder for parsePointCoords: text is an x,y pair read in, and x and y receive the scaled
	 * values.
	 */
	public static class PointCursor
	{

		public String text = null;
		public double x = 0;
		public double y = 0;

		public PointCursor(String text, double x, double y)
		{
			this.text = text;
			this.x = x;
			this.y = y;
		}
	}
	/**
	 * Holder for parseLeadingNumber: text is read and value receives the scaled number.
	 */
	public static class NumberCursor
	{

		public String text = null;
		public double value = 0;

		public NumberCursor(String text, double value)
		{
			this.text = text;
			this.value = value;
		}
	}
	/**
	 * Cursor for parsePathPoint over path data: pos is the start index and is advanced past the
	 * two numbers read, len is the data length, and x and y receive the scaled values.
	 */
	public static class PathCoordCursor
	{

		public String data = null;
		public int pos = 0;
		public int len = 0;
		public float x = 0;
		public float y = 0;

		public PathCoordCursor(String data, int pos, int len, float x, float y)
		{
			this.data = data;
			this.pos = pos;
			this.len = len;
			this.x = x;
			this.y = y;
		}
	}
	/**
	 * Cursor for parseNumberToken: like PathCoordCursor, but it reads a single value.
	 */
	public static class ValueCursor
	{

		public String data = null;
		public int pos = 0;
		public int len = 0;
		public float value = 0;

		public ValueCursor(String data, int pos, int len, float value)
		{
			this.data = data;
			this.pos = pos;
			this.len = len;
			this.value = value;
		}
	}

	/**
	 * Takes the default family and size from the gallery owner's font, so mapGallery, its owner
	 * and that font must already exist when the parser is built.
	 */
	public SvgAnnotationParser(MapGallery mapGallery)
	{
		this.mapGallery = mapGallery;
		font = this.mapGallery.getOwner().getFont();
		fontFamily = font.getFamily().getName();
		fontSize = font.getSize();
		culture = CultureInfo.getInvariantCulture();
	}

	/**
	 * Upper-cases only the first string with the given culture and compares it to the second as
	 * given. The match is therefore case-insensitive only when second is already upper-case, as
	 * every name passed through nameMatches in this class is.
	 */
	public static boolean equalsIgnoreCase(String first, String second, CultureInfo culture)
	{
		return com.belnevo.sfxnet.System.String.areEqual(com.belnevo.sfxnet.System.String.toUpper(first, culture), second);
	}

	/**
	 * Compares element and attribute names with the gallery's culture, not the invariant one held
	 * in culture.
	 */
	public boolean nameMatches(String name, String match)
	{
		return equalsIgnoreCase(name, match, mapGallery.getCulture());
	}

	/**
	 * Scans top-level nodes for an element named svg in any case, sizes the chart from it, and
	 * returns its first child named g. That group's STYLE attribute, if present, replaces the
	 * default font fields. An svg with no g child does not end the search: later top-level nodes
	 * are still checked, and null is returned when none qualifies.
	 */
	public XmlNode getRootNode(XmlDocument document)
	{
		try
		{
			// Look for the first SVG node in the file...
			for (Enumerator nodes = document.getChildNodes().getEnumerator(); nodes.moveNext();)
			{
				XmlNode node = (XmlNode) nodes.getCurrent();
				if (node.getNodeType() == 1 && nameMatches(node.getName(), "SVG"))
				{
					this.applySvgSize(node);
					try
					{
						for (Enumerator children = node.getChildNodes().getEnumerator(); children.moveNext();)
						{
							XmlNode child = (XmlNode) children.getCurrent();
							if (nameMatches(child.getName(), "G"))
							{
								Enumerable xmlNamedNodeMap = child.getAttributes();
								try
								{
									// The STYLE attribute of this node sets the default font...
									for (Enumerator xmlAttrs = xmlNamedNodeMap.getEnumerator(); xmlAttrs.moveNext();)
									{
										Attr attr = (Attr) xmlAttrs.getCurrent();
										if (nameMatches(attr.getName(), "STYLE"))
										{
											FontStyle textStyle = new FontStyle(attr.getValue(), fontFamily,
													fontSize);
											applyFontStyle(textStyle);
											// Copy the parsed font back into the defaults so that
											// every later text parse starts from the group's font.
											fontFamily = textStyle.fontFamily;
											fontSize = textStyle.fontSize;
											break;
										}
									}
								}
								finally
								{

								}
								// Only the first matching group is returned; later g siblings are
								// not examined.
								return child;
							}
						}
					}
					finally
					{

					}
				}
			}
		}
		finally
		{

		}

		return null;
	}

	/**
	 * Returns the value of the first attribute named ID in any case, or null when the node has no
	 * attribute collection or no such attribute.
	 */
	public String getRegionName(XmlNode node)
	{
		String result = null;
		Enumerable xmlNamedNodeMap = node.getAttributes();
		if (xmlNamedNodeMap == null)
		{
			return null;
		}

		try
		{
			for (Enumerator xmlAttrs = xmlNamedNodeMap.getEnumerator(); xmlAttrs.moveNext();)
			{
				Attr attr = (Attr) xmlAttrs.getCurrent();
				if (nameMatches(attr.getName(), "ID"))
				{
					result = attr.getValue();
					break;
				}
			}
		}
		finally
		{

		}
		return result;
	}

	/**
	 * Reads the viewBox as four space-separated numbers (min-x, min-y, width, height), skips the
	 * first two, and sets the chart size to width and height scaled by getScreenDpi over
	 * POINTS_PER_INCH and truncated. For "0 0 720 360" at 96 DPI the size becomes 960 by 480.
	 * Without a viewBox the size stays 0 by 0.
	 */
	public void applySvgSize(XmlNode node)
		// applySvgSize - calculate the desired size of the chart from the SVG.
	{
		String viewBox = com.belnevo.sfxnet.System.String.EMPTY;

		// Initialise the chart size to 0,0...
		mapGallery.setChartSize(new IntSize(0, 0));

		// Calculate the scale between the POINTS_PER_INCH and the actual DPI of the monitor used...
		float scale = MapGallery.getScreenDpi();

		Enumerable xmlNamedNodeMap = node.getAttributes();
		try
		{
			for (Enumerator xmlAttrs = xmlNamedNodeMap.getEnumerator(); xmlAttrs.moveNext();)
			{
				Attr attr = (Attr) xmlAttrs.getCurrent();
				if (nameMatches(attr.getName(), "VIEWBOX"))
				{
					viewBox = attr.getValue();
					break;
				}
			}
		}
		finally
		{

		}

		if (com.belnevo.sfxnet.System.String.getLength(viewBox) > 0)
		{
			// Each splitFirstToken call puts the next token into pointSpan.token and returns the
			// rest. The numbers must be separated by single spaces, because a double space yields
			// an empty token.
			TokenPair pointSpan = new TokenPair(viewBox, null);
			viewBox = splitFirstToken(pointSpan);
			pointSpan = new TokenPair(viewBox, pointSpan.token);
			viewBox = splitFirstToken(pointSpan);
			pointSpan = new TokenPair(viewBox, pointSpan.token);
			viewBox = splitFirstToken(pointSpan);

			int width = (int) (Convert.toDouble(pointSpan.token, culture) * scale / POINTS_PER_INCH);

			pointSpan = new TokenPair(viewBox, pointSpan.token);
			viewBox = splitFirstToken(pointSpan);

			int height = (int) (Convert.toDouble(pointSpan.token, culture) * scale / POINTS_PER_INCH);

			mapGallery.setChartSize(new IntSize(width, height));
		}
	}

	/**
	 * Adapts the plain TextSpec to parseGroupText and copies the resulting text and font source
	 * back into the caller's spec.
	 */
	public AnnotationText parseText(TextSpec textSpec)
	{

		TextSpecEx textSpecEx = new TextSpecEx(textSpec.node, textSpec.text, textSpec.elementFont, false);
		AnnotationText at = parseGroupText(textSpecEx);
		textSpec.text = textSpecEx.text;
		textSpec.elementFont = textSpecEx.elementFont;

		return at;
	}

	/**
	 * Reads the text, its position and its font through extractText using the node's TRANSFORM
	 * attribute, then builds a transparent, unwrapped and unclipped label. When the resolved
	 * family and size equal the owner font's, a copy of the owner font with its style is used and
	 * elementFont records FromChart. Otherwise a new font is built from the SVG values and FromSvg
	 * is recorded.
	 */
	public AnnotationText parseGroupText(TextSpecEx textSpec)
	{
		int top = 0;
		int left = 0;
		// These values are passed in, but extractText resets the state's font to the default
		// fields before parsing.
		String savedFontFamily = fontFamily;
		float savedFontSize = fontSize;
		TextLayoutState textLayoutState = new TextLayoutState(textSpec.node, left, top, "TRANSFORM",
				savedFontFamily, savedFontSize);
		String text = extractText(textLayoutState);
		left = textLayoutState.x;
		top = textLayoutState.y;
		String setFontFamily = textLayoutState.fontFamily;
		float setFontSize = textLayoutState.fontSize;
		textSpec.text = text;
		AnnotationText at = new AnnotationText(textSpec.text);
		at.setClip(false);
		at.setWordWrap(false);
		if (com.belnevo.sfxnet.System.String.areEqual(setFontFamily, font.getFamily().getName()) && setFontSize == font.getSize())
		{
			at.setFont(new Font(font.getFamily(), font.getSize(), font.getStyle()));
			textSpec.elementFont = ElementFont.Underlying.FromChart;
		}
		else
		{
			at.setFont(new Font(setFontFamily, setFontSize));
			textSpec.elementFont = ElementFont.Underlying.FromSvg;
		}
		at.setColor(Color.getTransparent());
		// In SVG the text y is the baseline, so subtracting the font size moves the box top above
		// the glyphs, and 5 more pixels are taken off each side. For example, x 133, y 266 and
		// size 10 give left 128 and top 251.
		at.setLeft(left - 5);
		at.setTop(top - (int) setFontSize - 5);
		at.setAlignment(1);
		at.setLineAlignment(1);

		at.getLine().setColor(Color.getTransparent());
		return at;
	}

	/**
	 * Builds a two-point polygon from x1, y1, x2 and y2 inside a temporary group, then applies the
	 * fill colour from the STYLE attribute to that group.
	 */
	public AnnotationObject parseLine(XmlNode node)
	{
		AnnotationGroup retVal = new AnnotationGroup();

		addLine(retVal, node);

		Enumerable xmlNamedNodeMap = node.getAttributes();
		try
		{
			for (Enumerator xmlAttrs = xmlNamedNodeMap.getEnumerator(); xmlAttrs.moveNext();)
			{
				Attr attr = (Attr) xmlAttrs.getCurrent();
				if (nameMatches(attr.getName(), "STYLE"))
				{
					// applyFillColor leaves the colour EMPTY when the style has no hex fill, and
					// the isEmpty test then leaves the group colour unset.
					Color chartFxColor = new Color();

					FillStyle fillStyle = new FillStyle(attr.getValue(), chartFxColor);
					applyFillColor(fillStyle);
					chartFxColor.assign(fillStyle.color);

					if (!chartFxColor.isEmpty())
					{
						retVal.setColor(chartFxColor);
					}
					break;
				}
			}
		}
		finally
		{

		}

		// Unwraps a group that holds a single item. addLine adds exactly one polygon, so the
		// polygon itself is returned here.
		if (retVal.getItems().getCount() == 1)
		{

			return (retVal.getItems().getItemAnnotationObject(0));
		}
		else
		{
			return (retVal);
		}
	}

	/**
	 * Follows parseLine's steps for a POINTS list. addPolygon adds exactly one polygon, so that
	 * polygon is returned.
	 */
	public AnnotationObject parsePolygon(XmlNode node)
	{
		AnnotationGroup retVal = new AnnotationGroup();

		addPolygon(retVal, node);

		Enumerable xmlNamedNodeMap = node.getAttributes();
		try
		{
			for (Enumerator xmlAttrs = xmlNamedNodeMap.getEnumerator(); xmlAttrs.moveNext();)
			{
				Attr attr = (Attr) xmlAttrs.getCurrent();
				if (nameMatches(attr.getName(), "STYLE"))
				{
					Color chartFxColor = new Color();

					FillStyle fillStyle = new FillStyle(attr.getValue(), chartFxColor);
					applyFillColor(fillStyle);
					chartFxColor.assign(fillStyle.color);

					if (!chartFxColor.isEmpty())
					{
						retVal.setColor(chartFxColor);
					}
					break;
				}
			}
		}
		finally
		{

		}

		if (retVal.getItems().getCount() == 1)
		{
			return (retVal.getItems().getItemAnnotationObject(0));
		}
		else
		{
			return (retVal);
		}
	}

	/**
	 * Follows parseLine's steps for path data. The curve branch of addPath adds one
	 * AnnotationPath, while the line-only branch adds one polygon per subpath closed by a Z before
	 * the next M. Only line-only paths with several such subpaths come back as a group.
	 */
	public AnnotationObject parsePath(XmlNode node)
	{
		AnnotationGroup retVal = new AnnotationGroup();

		addPath(retVal, node);

		Enumerable xmlNamedNodeMap = node.getAttributes();
		try
		{
			for (Enumerator xmlAttrs = xmlNamedNodeMap.getEnumerator(); xmlAttrs.moveNext();)
			{
				Attr attr = (Attr) xmlAttrs.getCurrent();
				if (nameMatches(attr.getName(), "STYLE"))
				{
					Color chartFxColor = new Color();

					FillStyle fillStyle = new FillStyle(attr.getValue(), chartFxColor);
					applyFillColor(fillStyle);
					chartFxColor.assign(fillStyle.color);

					if (!chartFxColor.isEmpty())
					{
						retVal.setColor(chartFxColor);
					}
					break;
				}
			}
		}
		finally
		{

		}

		if (retVal.getItems().getCount() == 1)
		{
			return (retVal.getItems().getItemAnnotationObject(0));
		}
		else
		{
			return (retVal);
		}
	}

	/**
	 * Follows parseLine's steps for x, y, width and height. addRect adds exactly one four-corner
	 * polygon, and that polygon is returned.
	 */
	public AnnotationObject parseRect(XmlNode node)
	{
		AnnotationGroup retVal = new AnnotationGroup();

		addRect(retVal, node);

		Enumerable xmlNamedNodeMap = node.getAttributes();
		try
		{
			for (Enumerator xmlAttrs = xmlNamedNodeMap.getEnumerator(); xmlAttrs.moveNext();)
			{
				Attr attr = (Attr) xmlAttrs.getCurrent();
				if (nameMatches(attr.getName(), "STYLE"))
				{
					Color chartFxColor = new Color();

					FillStyle fillStyle = new FillStyle(attr.getValue(), chartFxColor);
					applyFillColor(fillStyle);
					chartFxColor.assign(fillStyle.color);

					if (!chartFxColor.isEmpty())
					{
						retVal.setColor(chartFxColor);
					}
					break;
				}
			}
		}
		finally
		{

		}

		if (retVal.getItems().getCount() == 1)
		{
			return (retVal.getItems().getItemAnnotationObject(0));
		}
		else
		{
			return (retVal);
		}
	}

	/**
	 * Resets the position to 0,0 and the font to the defaults, then reads the named attribute. For
	 * "matrix(1 0 0 1 100 200)" the fifth token, 100, becomes x, and the sixth, cut at the closing
	 * bracket, becomes y, each scaled by getScreenDpi over POINTS_PER_INCH (133 and 266 at 96
	 * DPI). Text is collected only when attributeName equals TRANSFORM; for any other name the
	 * result is null.
	 */
	public String extractText(TextLayoutState textLayoutState)
	{

		String transform = com.belnevo.sfxnet.System.String.EMPTY;

		textLayoutState.x = 0;
		textLayoutState.y = 0;

		textLayoutState.fontFamily = fontFamily;
		textLayoutState.fontSize = fontSize;

		float scale = MapGallery.getScreenDpi();

		Enumerable xmlNamedNodeMap = textLayoutState.node.getAttributes();
		try
		{
			for (Enumerator xmlAttrs = xmlNamedNodeMap.getEnumerator(); xmlAttrs.moveNext();)
			{
				Attr attr = (Attr) xmlAttrs.getCurrent();
				if (nameMatches(attr.getName(), textLayoutState.attributeName))
				{
					transform = attr.getValue();
					break;
				}
			}
		}
		finally
		{

		}

		// The fifth and sixth values after "(" give the text position...
		if (com.belnevo.sfxnet.System.String.getLength(transform) > 0)
		{
			int openBracketPos = com.belnevo.sfxnet.System.String.indexOf(transform, "(");
			// A bracket at index 0, or no bracket at all, leaves the position at 0,0.
			if (openBracketPos > 0)
			{
				String positionArgs = com.belnevo.sfxnet.System.String.substring(transform, openBracketPos + 1);
				TokenPair pointSpan = new TokenPair(positionArgs, null);
				positionArgs = splitFirstToken(pointSpan);
				pointSpan = new TokenPair(positionArgs, pointSpan.token);
				positionArgs = splitFirstToken(pointSpan);
				pointSpan = new TokenPair(positionArgs, pointSpan.token);
				positionArgs = splitFirstToken(pointSpan);
				pointSpan = new TokenPair(positionArgs, pointSpan.token);
				positionArgs = splitFirstToken(pointSpan);
				pointSpan = new TokenPair(positionArgs, pointSpan.token);
				positionArgs = splitFirstToken(pointSpan);

				textLayoutState.x = (int) (Convert.toDouble(pointSpan.token, culture) * scale / POINTS_PER_INCH);

				pointSpan = new TokenPair(positionArgs, pointSpan.token);
				positionArgs = splitFirstToken(pointSpan);

				textLayoutState.y = (int) (Convert.toDouble(pointSpan.token, culture) * scale / POINTS_PER_INCH);
			}
		}

		String text = null;
		if (com.belnevo.sfxnet.System.String.areEqual(textLayoutState.attributeName, "TRANSFORM"))
		{
			// Y of the last span that started a new line; a span whose Y differs from it begins a
			// new line in the result.
			double lastY = 0;

			if (textLayoutState.node.getChildNodes().getCount() > 0)
			{
				for (Enumerator children = textLayoutState.node.getChildNodes().getEnumerator(); children.moveNext();)
				{
					XmlNode node = (XmlNode) children.getCurrent();
					if (node.getNodeType() != 14 && nameMatches(node.getName(), "TSPAN"))
					{
						Enumerable spanAttributes = node.getAttributes();

						boolean foundNewY = false;
						try
						{
							for (Enumerator xmlAttrs = spanAttributes.getEnumerator(); xmlAttrs.moveNext();)
							{
								Attr attr = (Attr) xmlAttrs.getCurrent();
								// Read the style at this level to see if it is different from the
								// parents...
								if (nameMatches(attr.getName(), "STYLE"))
								{
									// applyFontStyle replaces the family and size passed here with
									// the default fields before parsing, so a property the span
									// omits reverts to the default. The last span that has a style
									// sets the font for the whole label.
									FontStyle textStyle = new FontStyle(attr.getValue(),
											textLayoutState.fontFamily, textLayoutState.fontSize);
									applyFontStyle(textStyle);
									textLayoutState.fontFamily = textStyle.fontFamily;
									textLayoutState.fontSize = textStyle.fontSize;
									continue;
								}
								if (!foundNewY && nameMatches(attr.getName(), "Y"))
								{
									// Strips a px unit by writing the shortened value back into
									// the document's attribute, so the DOM is changed as a side
									// effect.
									if (com.belnevo.sfxnet.System.String.endsWith(attr.getValue(), "px"))
									{
										attr.setValue(com.belnevo.sfxnet.System.String.substring(attr.getValue(), 0,
												com.belnevo.sfxnet.System.String.getLength(attr.getValue()) - 2));
									}

									if (com.belnevo.sfxnet.System.Double.parse(attr.getValue(),
											culture) != lastY)
									{
										foundNewY = true;
										lastY = com.belnevo.sfxnet.System.Double
												.parse(attr.getValue(), culture);
									}
								}
							}
						}
						finally
						{

						}

						// The first span always starts the text, whatever its Y. Spans at y 10
						// "New" and y 10 "York" give "NewYork", while y 10 and y 22 put a CRLF
						// line break between the two words.
						if (text == null)
						{
							text = com.belnevo.sfxnet.System.String.trim(node.getInnerText());
						}
						else
						{
							if (foundNewY)
							{
								text += com.belnevo.sfxnet.System.String.concat("\r\n",
										com.belnevo.sfxnet.System.String.trim(node.getInnerText()));
							}
							else
							{
								text += com.belnevo.sfxnet.System.String.trim(node.getInnerText());
							}
						}
					}
				}
			}

			// When there are no usable TSPAN children, the node's whole inner text, trimmed, is
			// used instead.
			if (text == null)
			{
				text = com.belnevo.sfxnet.System.String.trim(textLayoutState.node.getInnerText());
			}
		}

		return text;
	}

	/**
	 * Reads the six characters after the first "fill:#" as red, green and blue pairs, so
	 * "fill:#FF8000" gives the pairs FF, 80 and 00. Other forms, such as a colour name, leave the
	 * colour EMPTY.
	 */
	public void applyFillColor(FillStyle fillStyle)
	// applyFillColor - parse a FILL element (E.g. #00B050) from a STYLE element
	{
		fillStyle.color.assign(Color.EMPTY);

		int fillPos = com.belnevo.sfxnet.System.String.indexOf(fillStyle.style, "fill:#", 0);
		if (fillPos >= 0)
		{
			fillPos += com.belnevo.sfxnet.System.String.getLength("fill:#");

			int red = Int32.parse(com.belnevo.sfxnet.System.String.substring(fillStyle.style, fillPos, 2), 512, culture);
			int green = Int32.parse(com.belnevo.sfxnet.System.String.substring(fillStyle.style, (fillPos + 2), 2), 512, culture);
			int blue = Int32.parse(com.belnevo.sfxnet.System.String.substring(fillStyle.style, (fillPos + 4), 2), 512, culture);

			fillStyle.color.assign(Color.fromArgb(red, green, blue));
		}
	}

	/**
	 * Inserts a space between a lower-case letter and a following capital, or before a capital
	 * that is followed by a lower-case letter, and never splits twice in a row. Only positions 1
	 * to length-3 are examined, so the first character and the last two are copied unchanged.
	 * "TimesNewRoman" becomes "Times New Roman" and "ArialMT" becomes "Arial MT".
	 */
	private String splitCamelCase(String str)
	{
		String retVal = str;

		TextBuilder newString = new TextBuilder();
		final int length = com.belnevo.sfxnet.System.String.getLength(str);
		boolean prevSplit = false;

		for (int i = 0; i < length; i++)
		{
			char ch = com.belnevo.sfxnet.System.String.charAt(str, i);
			if (i != 0 && i < (length - 2))
			{
				char nextLower = com.belnevo.sfxnet.System.String.charAt(str, i + 1);
				char nextUpper = com.belnevo.sfxnet.System.String.charAt(str, i + 2);
				if (ch >= '0' && ch <= '9')
				{
					newString.append(ch);
					prevSplit = false;
				}
				else if (prevSplit == false && ch >= 'a' && ch <= 'z' && nextLower >= 'A'
						&& nextLower <= 'Z')
				{
					newString.append(ch);
					newString.append(' ');
					prevSplit = true;
				}
				else if (prevSplit == false && ch >= 'A' && ch <= 'Z' && nextLower >= 'a'
						&& nextLower <= 'z')
				{
					newString.append(' ');
					newString.append(ch);
					prevSplit = true;
				}
				else
				{
					newString.append(ch);
					prevSplit = false;
				}
			}
			else
			{
				newString.append(ch);
			}

		}

		// An empty input appends nothing, so the original string is returned.
		if (newString.getLength() > 0)
		{
			retVal = newString.getText();
		}

		return retVal;
	}

	/**
	 * Starts from the default fields, then takes the family from font-family: and the size from
	 * font-size: when they are present. The family ends at the closing quote if it opened with
	 * one, otherwise at ';' or the end of the string. It is then cut at the first dash after index
	 * 0 and split by splitCamelCase, so "font-family:'ArialMT-Bold';font-size:12" yields "Arial
	 * MT" and 12.
	 */
	public void applyFontStyle(FontStyle fontStyle)
	{
		// Defaults for the font...
		fontStyle.fontFamily = fontFamily;
		fontStyle.fontSize = fontSize;

		String fontfamily = "font-family:";
		String fontsize = "font-size:";

		int familyPos = com.belnevo.sfxnet.System.String.indexOf(fontStyle.style, fontfamily, 0);

		if (familyPos >= 0)
		{
			familyPos += com.belnevo.sfxnet.System.String.getLength(fontfamily);
			boolean inQuotes = false;
			char firstCh = com.belnevo.sfxnet.System.String.charAt(fontStyle.style, familyPos);

			if (firstCh == '\'')
			{
				familyPos++;
				inQuotes = true;
			}

			int lastPos = com.belnevo.sfxnet.System.String.indexOf(fontStyle.style, (inQuotes ? "'" : ";"), familyPos);
			if (lastPos < 0)
			{
				lastPos = com.belnevo.sfxnet.System.String.getLength(fontStyle.style);
			}
			fontStyle.fontFamily = com.belnevo.sfxnet.System.String.substring(fontStyle.style, familyPos, (lastPos - familyPos));

			int dashPos = com.belnevo.sfxnet.System.String.indexOf(fontStyle.fontFamily, "-");
			if (dashPos > 0)
			{
				fontStyle.fontFamily = com.belnevo.sfxnet.System.String.substring(fontStyle.fontFamily, 0, dashPos);
			}

			if (fontStyle.fontFamily != null)
			{
				fontStyle.fontFamily = splitCamelCase(fontStyle.fontFamily);
			}
		}

		int fontsizePos = com.belnevo.sfxnet.System.String.indexOf(fontStyle.style, fontsize, 0);

		if (fontsizePos >= 0)
		{

			fontsizePos += com.belnevo.sfxnet.System.String.getLength(fontsize);
			int endPos = com.belnevo.sfxnet.System.String.indexOf(fontStyle.style, ";", fontsizePos);
			int lastPos = endPos - fontsizePos;
			if (endPos < 0)
			{
				lastPos = com.belnevo.sfxnet.System.String.getLength(fontStyle.style) - fontsizePos;
			}

			// All the text up to the next ';' or the end goes to Double.parse with the gallery's
			// culture, unlike coordinates, which use the invariant culture.
			fontStyle.fontSize = (float) com.belnevo.sfxnet.System.Double.parse(
					com.belnevo.sfxnet.System.String.substring(fontStyle.style, fontsizePos, lastPos), mapGallery.getCulture());
		}
	}

	/**
	 * Splits at the first space, or at the first ')' when there is no space; the token goes into
	 * pointSpan.token and the text after the separator is returned. With neither, the whole input
	 * is the token and the remainder is empty. For example, "100 200)" gives 100, and then "200)"
	 * gives 200.
	 */
	public String splitFirstToken(TokenPair pointSpan)
	{
		String textCopy = com.belnevo.sfxnet.System.String.EMPTY;
		int spacePos = com.belnevo.sfxnet.System.String.indexOf(pointSpan.input, " ");
		if (spacePos < 0)
		{
			spacePos = com.belnevo.sfxnet.System.String.indexOf(pointSpan.input, ")");
		}

		if (spacePos >= 0)
		{
			pointSpan.token = com.belnevo.sfxnet.System.String.substring(pointSpan.input, 0, spacePos);
			textCopy = com.belnevo.sfxnet.System.String.substring(pointSpan.input, spacePos + 1);
		}
		else
		{
			pointSpan.token = pointSpan.input;
			textCopy = "";
		}
		return textCopy;
	}

	/**
	 * Reads a POINTS list of x,y pairs into one polygon. A trailing empty token is left out of the
	 * array size, and tokens without a comma are skipped, leaving their slot as IntPoint.newArray
	 * created it. At 96 DPI "10,20 30,40" becomes (13,26) and (40,53), with the scaled values
	 * truncated.
	 */
	public void addPolygon(AnnotationGroup group, XmlNode node)
	{
		String pointsAttribute = com.belnevo.sfxnet.System.String.EMPTY;
		ArrayList polygonPoints = new ArrayList(100);
		Enumerable xmlNamedNodeMap = node.getAttributes();
		try
		{
			for (Enumerator xmlAttrs = xmlNamedNodeMap.getEnumerator(); xmlAttrs.moveNext();)
			{
				Attr attr = (Attr) xmlAttrs.getCurrent();
				if (nameMatches(attr.getName(), "POINTS"))
				{
					pointsAttribute = attr.getValue();
					break;
				}
			}
		}
		finally
		{

		}

		String text = com.belnevo.sfxnet.System.String.trim(pointsAttribute);
		String[] splits = com.belnevo.sfxnet.System.String.split(text, new char[]{});

		IntPoint[] pnts = null;

		if (com.belnevo.sfxnet.System.String.getLength(splits[splits.length - 1]) == 0)
		{
			pnts = IntPoint.newArray(splits.length - 1);
		}
		else
		{
			pnts = IntPoint.newArray(splits.length);
		}
		double x = 0;
		double y = 0;
		for (int i = 0; i < splits.length; i++)
		{
			if (com.belnevo.sfxnet.System.String.indexOfChar(splits[i], ',') != -1)
			{
				PointCursor pointCursor = new PointCursor(com.belnevo.sfxnet.System.String.trim(splits[i]), x, y);
				parsePointCoords(pointCursor);
				x = pointCursor.x;
				y = pointCursor.y;
				pnts[i].setLocation((int) x, (int) y);
			}
		}
		AnnotationPolygon polygon1 = new AnnotationPolygon(pnts);

		group.getItems().Add(polygon1);
	}

	/**
	 * Looks up x, y, width and height by exact lower-case name instead of through nameMatches, and
	 * reads each with parseLeadingNumber, so a unit suffix such as px is ignored. The corners run
	 * (x,y), (x+w,y), (x+w,y+h), (x,y+h), truncated after the scaled values are added.
	 */
	public void addRect(AnnotationGroup group, XmlNode node)
	{
		double x = 0;
		double y = 0;
		double width = 0;
		double height = 0;

		XmlAttributeCollection coll = node.getAttributes();
		NumberCursor numberXCursor = new NumberCursor(coll.getItem("x").getValue(), x);
		parseLeadingNumber(numberXCursor);
		x = numberXCursor.value;
		NumberCursor numberYCursor = new NumberCursor(coll.getItem("y").getValue(), y);
		parseLeadingNumber(numberYCursor);
		y = numberYCursor.value;
		NumberCursor numberWidthCursor = new NumberCursor(coll.getItem("width").getValue(), width);
		parseLeadingNumber(numberWidthCursor);
		width = numberWidthCursor.value;
		NumberCursor numberHeightCursor = new NumberCursor(coll.getItem("height").getValue(), height);
		parseLeadingNumber(numberHeightCursor);
		height = numberHeightCursor.value;

		IntPoint[] cornersPoints = new IntPoint[]
		{ new IntPoint((int) x, (int) y), new IntPoint((int) (x + width), (int) y),
				new IntPoint((int) (x + width), (int) (y + height)), new IntPoint((int) x, (int) (y + height)) };
		AnnotationPolygon polygon = new AnnotationPolygon(cornersPoints);

		group.getItems().Add(polygon);
	}

	/**
	 * Reads x1, y1, x2 and y2 the same way as addRect and adds them as a two-vertex polygon.
	 */
	public void addLine(AnnotationGroup group, XmlNode node)
	{
		double x1 = 0;
		double x2 = 0;
		double y1 = 0;
		double y2 = 0;

		XmlAttributeCollection coll = node.getAttributes();
		NumberCursor x1Cursor = new NumberCursor(coll.getItem("x1").getValue(), x1);
		parseLeadingNumber(x1Cursor);
		x1 = x1Cursor.value;
		NumberCursor x2Cursor = new NumberCursor(coll.getItem("x2").getValue(), x2);
		parseLeadingNumber(x2Cursor);
		x2 = x2Cursor.value;
		NumberCursor y1Cursor = new NumberCursor(coll.getItem("y1").getValue(), y1);
		parseLeadingNumber(y1Cursor);
		y1 = y1Cursor.value;
		NumberCursor y2Cursor = new NumberCursor(coll.getItem("y2").getValue(), y2);
		parseLeadingNumber(y2Cursor);
		y2 = y2Cursor.value;
		IntPoint[] cornersPoints = new IntPoint[]
		{ new IntPoint((int) x1, (int) y1), new IntPoint((int) x2, (int) y2) };
		AnnotationPolygon polygon = new AnnotationPolygon(cornersPoints);

		group.getItems().Add(polygon);
	}

	/**
	 * Raises a quadratic Bezier to a cubic that traces the same curve: each cubic control lies two
	 * thirds of the way from an end point to the quadratic control. Start (0,0), control (3,3) and
	 * end (6,0) give (2,2) and (4,2).
	 */
	public void toCubicControl(QuadraticToCubic context)
	{
		context.cubicX1 = context.startX + (context.quadX - context.startX) * 2.0F / 3.0F;
		context.cubicY1 = context.startY + (context.quadY - context.startY) * 2.0F / 3.0F;
		context.cubicX2 = context.endX - (context.endX - context.quadX) * 2.0F / 3.0F;
		context.cubicY2 = context.endY - (context.endY - context.quadY) * 2.0F / 3.0F;
	}

	/**
	 * Parses the D attribute. If it contains any curve or arc letter, it is traced into one
	 * GraphicsPath and added as an AnnotationPath; otherwise each subpath becomes polygon
	 * vertices. In both branches startX and startY hold the absolute pen position, while currentX
	 * and currentY hold the last numbers read, which are offsets for lower-case commands. Arcs,
	 * and any letter outside the handled commands, throw FormatException.
	 */
	public void addPath(AnnotationGroup group, XmlNode node)
	{
		String pointsAttribute = com.belnevo.sfxnet.System.String.EMPTY;

		Enumerable xmlNamedNodeMap = node.getAttributes();
		try
		{
			for (Enumerator xmlAttrs = xmlNamedNodeMap.getEnumerator(); xmlAttrs.moveNext();)
			{
				Attr attr = (Attr) xmlAttrs.getCurrent();
				if (nameMatches(attr.getName(), "D"))
				{
					pointsAttribute = attr.getValue();
					break;
				}
			}
		}
		finally
		{
		}

		String text = com.belnevo.sfxnet.System.String.trim(pointsAttribute);

		if (com.belnevo.sfxnet.System.String.indexOfAny(text, new char[]{'C', 'c', 'S', 's', 'Q', 'q', 'T', 't', 'A', 'a'}) != -1)
		{
			// True until a subpath's first M has been read. A later M then starts a new figure and
			// is read again on the next pass.
			boolean moveNeeded = true;
			float currentX = 0;
			float currentY = 0;
			char command = ' ';
			char op = ' ';
			float startX = 0;
			float startY = 0;
			// Start of the current subpath, where Z returns the pen.
			float subpathX = 0;
			float subpathY = 0;
			// Previous cubic control points, kept for the reflection that S and s perform.
			float c1x = 0;
			float c1y = 0;
			float c2x = 0;
			float c2y = 0;
			// Previous quadratic control point, kept for the reflection that T and t perform.
			float qx = 0;
			float qy = 0;
			LastElement last = LastElement.None;
			int cpos = 0, endPos = 0;

			GraphicsPath gp = new GraphicsPath();

			int dataLen = com.belnevo.sfxnet.System.String.getLength(text);

			while (cpos < dataLen && (com.belnevo.sfxnet.System.String.charAt(text, cpos) == ' '
					|| com.belnevo.sfxnet.System.String.charAt(text, cpos) == '\t'))
			{
				cpos++;
			}
			// The first non-blank character must be a command. Each handler parses from cpos + 1
			// and leaves command holding the character after its last number.
			command = com.belnevo.sfxnet.System.String.charAt(text, cpos);

			while (cpos < dataLen)
			{
				if (command != 'z' && command != 'Z' && Character.isLetter(command))
				{
					// Coordinates that follow without a letter repeat this command, a move as a line.
					op = (command == 'M') ? 'L' : (command == 'm') ? 'l' : command;
				}
				if (command == 'M' || command == 'm')
				{
					if (moveNeeded)
					{
						moveNeeded = false;
						boolean relative = command == 'm';
						PathCoordCursor pathCoordCursor = new PathCoordCursor(text, cpos + 1, dataLen,
								currentX, currentY);
						command = parsePathPoint(pathCoordCursor);
						cpos = pathCoordCursor.pos;
						currentX = pathCoordCursor.x;
						currentY = pathCoordCursor.y;
						// A relative move adds the offset to the pen: pen (10,10) and m 5 5 give
						// (15,15).
						startX = relative ? startX + currentX : currentX;
						startY = relative ? startY + currentY : currentY;
						subpathX = startX;
						subpathY = startY;
						last = LastElement.None;
					}
					else
					{
						// A further move starts a new subpath.
						gp.startFigure();
						// command is left as M, so the next pass takes the branch above and reads
						// the move's coordinates into the new figure.
						moveNeeded = true;
					}

				}
				else if (command == 'L')
				{
					PathCoordCursor pathCoordCursor = new PathCoordCursor(text, cpos + 1, dataLen,
							currentX, currentY);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					currentX = pathCoordCursor.x;
					currentY = pathCoordCursor.y;
					gp.addLine(startX, startY, currentX, currentY);
					startX = currentX;
					startY = currentY;
					last = LastElement.None;

				}
				else if (command == 'l')
				{
					PathCoordCursor pathCoordCursor = new PathCoordCursor(text, cpos + 1, dataLen,
							currentX, currentY);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					currentX = pathCoordCursor.x;
					currentY = pathCoordCursor.y;
					// Here currentX and currentY are the offset, so the end point is the pen plus
					// the offset: pen (10,10) and l 5 -2 end at (15,8).
					gp.addLine(startX, startY, startX + currentX, startY + currentY);
					startX += currentX;
					startY += currentY;
					last = LastElement.None;

				}
				else if (command == 'h')
				{
					ValueCursor valueCursor = new ValueCursor(text, cpos + 1, dataLen, currentX);
					command = parseNumberToken(valueCursor);
					cpos = valueCursor.pos;
					currentX = valueCursor.value;
					gp.addLine(startX, startY, startX + currentX, startY);
					startX += currentX;
					last = LastElement.None;

				}
				else if (command == 'H')
				{
					ValueCursor valueCursor = new ValueCursor(text, cpos + 1, dataLen, currentX);
					command = parseNumberToken(valueCursor);
					cpos = valueCursor.pos;
					currentX = valueCursor.value;
					gp.addLine(startX, startY, currentX, startY);
					startX = currentX;
					last = LastElement.None;

				}
				else if (command == 'v')
				{
					// currentX is reused to hold the vertical value for v and V.
					ValueCursor valueCursor = new ValueCursor(text, cpos + 1, dataLen, currentX);
					command = parseNumberToken(valueCursor);
					cpos = valueCursor.pos;
					currentX = valueCursor.value;
					gp.addLine(startX, startY, startX, startY + currentX);
					startY += currentX;
					last = LastElement.None;

				}
				else if (command == 'V')
				{
					ValueCursor valueCursor = new ValueCursor(text, cpos + 1, dataLen, currentX);
					command = parseNumberToken(valueCursor);
					cpos = valueCursor.pos;
					currentX = valueCursor.value;
					gp.addLine(startX, startY, startX, currentX);
					startY = currentX;
					last = LastElement.None;

				}
				else if (command == 'C')
				{
					PathCoordCursor pathCoordCursor = new PathCoordCursor(text, cpos + 1, dataLen, c1x,
							c1y);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					c1x = pathCoordCursor.x;
					c1y = pathCoordCursor.y;
					// Each further point is read from cpos itself, because parseNumberToken skips
					// the separator before a number.
					pathCoordCursor = new PathCoordCursor(text, cpos, dataLen, c2x, c2y);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					c2x = pathCoordCursor.x;
					c2y = pathCoordCursor.y;
					pathCoordCursor = new PathCoordCursor(text, cpos, dataLen, currentX, currentY);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					currentX = pathCoordCursor.x;
					currentY = pathCoordCursor.y;
					gp.addBezier(startX, startY, c1x, c1y, c2x, c2y, currentX, currentY);
					startX = currentX;
					startY = currentY;
					last = LastElement.Cubic;

				}
				else if (command == 'c')
				{
					PathCoordCursor pathCoordCursor = new PathCoordCursor(text, cpos + 1, dataLen, c1x,
							c1y);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					c1x = pathCoordCursor.x;
					c1y = pathCoordCursor.y;
					pathCoordCursor = new PathCoordCursor(text, cpos, dataLen, c2x, c2y);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					c2x = pathCoordCursor.x;
					c2y = pathCoordCursor.y;
					pathCoordCursor = new PathCoordCursor(text, cpos, dataLen, currentX, currentY);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					currentX = pathCoordCursor.x;
					currentY = pathCoordCursor.y;
					// The control offsets are made absolute before drawing, so a later S or s
					// reflects absolute points.
					c1x += startX;
					c1y += startY;
					c2x += startX;
					c2y += startY;
					gp.addBezier(startX, startY, c1x, c1y, c2x, c2y, startX + currentX, startY + currentY);
					startX += currentX;
					startY += currentY;
					last = LastElement.Cubic;

				}
				else if (command == 'S')
				{
					if (last == LastElement.Cubic)
					{
						// Reflects the previous second control about the pen: pen (10,10) and
						// previous control (8,6) give (12,14).
						c1x = startX - (c2x - startX);
						c1y = startY - (c2y - startY);
					}
					else
					{
						c1x = startX;
						c1y = startY;
					}
					PathCoordCursor pathCoordCursor = new PathCoordCursor(text, cpos + 1, dataLen, c2x,
							c2y);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					c2x = pathCoordCursor.x;
					c2y = pathCoordCursor.y;
					pathCoordCursor = new PathCoordCursor(text, cpos, dataLen, currentX, currentY);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					currentX = pathCoordCursor.x;
					currentY = pathCoordCursor.y;
					gp.addBezier(startX, startY, c1x, c1y, c2x, c2y, currentX, currentY);
					startX = currentX;
					startY = currentY;
					last = LastElement.Cubic;

				}
				else if (command == 's')
				{
					if (last == LastElement.Cubic)
					{
						c1x = startX - (c2x - startX);
						c1y = startY - (c2y - startY);
					}
					else
					{
						c1x = startX;
						c1y = startY;
					}
					PathCoordCursor pathCoordCursor = new PathCoordCursor(text, cpos + 1, dataLen, c2x,
							c2y);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					c2x = pathCoordCursor.x;
					c2y = pathCoordCursor.y;
					pathCoordCursor = new PathCoordCursor(text, cpos, dataLen, currentX, currentY);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					currentX = pathCoordCursor.x;
					currentY = pathCoordCursor.y;
					// Only the second control is relative; the first came from the reflection and
					// is already absolute.
					c2x += startX;
					c2y += startY;
					gp.addBezier(startX, startY, c1x, c1y, c2x, c2y, startX + currentX, startY + currentY);
					startX += currentX;
					startY += currentY;
					last = LastElement.Cubic;

				}
				else if (command == 'Q')
				{
					PathCoordCursor pathCoordCursor = new PathCoordCursor(text, cpos + 1, dataLen, qx,
							qy);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					qx = pathCoordCursor.x;
					qy = pathCoordCursor.y;
					pathCoordCursor = new PathCoordCursor(text, cpos, dataLen, currentX, currentY);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					currentX = pathCoordCursor.x;
					currentY = pathCoordCursor.y;
					// The cubic values passed in are only placeholders, because toCubicControl
					// overwrites them.
					QuadraticToCubic quadraticToCubic = new QuadraticToCubic(startX, startY, qx, qy,
							currentX, currentY, c1x, c1y, c2x, c2y);
					toCubicControl(quadraticToCubic);
					c1x = quadraticToCubic.cubicX1;
					c1y = quadraticToCubic.cubicY1;
					c2x = quadraticToCubic.cubicX2;
					c2y = quadraticToCubic.cubicY2;
					gp.addBezier(startX, startY, c1x, c1y, c2x, c2y, currentX, currentY);
					startX = currentX;
					startY = currentY;
					last = LastElement.Quadratic;

				}
				else if (command == 'q')
				{
					PathCoordCursor pathCoordCursor = new PathCoordCursor(text, cpos + 1, dataLen, qx,
							qy);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					qx = pathCoordCursor.x;
					qy = pathCoordCursor.y;
					pathCoordCursor = new PathCoordCursor(text, cpos, dataLen, currentX, currentY);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					currentX = pathCoordCursor.x;
					currentY = pathCoordCursor.y;
					// The quadratic control is made absolute so that a following T or t can
					// reflect it.
					qx += startX;
					qy += startY;
					QuadraticToCubic quadraticToCubic = new QuadraticToCubic(startX, startY, qx, qy,
							startX + currentX, startY + currentY, c1x, c1y, c2x, c2y);
					toCubicControl(quadraticToCubic);
					c1x = quadraticToCubic.cubicX1;
					c1y = quadraticToCubic.cubicY1;
					c2x = quadraticToCubic.cubicX2;
					c2y = quadraticToCubic.cubicY2;
					gp.addBezier(startX, startY, c1x, c1y, c2x, c2y, startX + currentX, startY + currentY);
					startX += currentX;
					startY += currentY;
					last = LastElement.Quadratic;

				}
				else if (command == 'T')
				{
					if (last == LastElement.Quadratic)
					{
						// After a quadratic segment, the previous control is reflected about the
						// pen. After any other segment the control sits on the pen, which makes
						// the segment a straight line to the end point.
						qx = startX - (qx - startX);
						qy = startY - (qy - startY);
					}
					else
					{
						qx = startX;
						qy = startY;
					}

					PathCoordCursor pathCoordCursor = new PathCoordCursor(text, cpos + 1, dataLen,
							currentX, currentY);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					currentX = pathCoordCursor.x;
					currentY = pathCoordCursor.y;
					QuadraticToCubic quadraticToCubic = new QuadraticToCubic(startX, startY, qx, qy,
							currentX, currentY, c1x, c1y, c2x, c2y);
					toCubicControl(quadraticToCubic);
					c1x = quadraticToCubic.cubicX1;
					c1y = quadraticToCubic.cubicY1;
					c2x = quadraticToCubic.cubicX2;
					c2y = quadraticToCubic.cubicY2;
					gp.addBezier(startX, startY, c1x, c1y, c2x, c2y, currentX, currentY);
					startX = currentX;
					startY = currentY;
					last = LastElement.Quadratic;

				}
				else if (command == 't')
				{
					if (last == LastElement.Quadratic)
					{
						qx = startX - (qx - startX);
						qy = startY - (qy - startY);
					}
					else
					{
						qx = startX;
						qy = startY;
					}
					PathCoordCursor pathCoordCursor = new PathCoordCursor(text, cpos + 1, dataLen,
							currentX, currentY);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					currentX = pathCoordCursor.x;
					currentY = pathCoordCursor.y;
					QuadraticToCubic quadraticToCubic = new QuadraticToCubic(startX, startY, qx, qy,
							startX + currentX, startY + currentY, c1x, c1y, c2x, c2y);
					toCubicControl(quadraticToCubic);
					c1x = quadraticToCubic.cubicX1;
					c1y = quadraticToCubic.cubicY1;
					c2x = quadraticToCubic.cubicX2;
					c2y = quadraticToCubic.cubicY2;
					gp.addBezier(startX, startY, c1x, c1y, c2x, c2y, startX + currentX, startY + currentY);
					startX += currentX;
					startY += currentY;
					last = LastElement.Quadratic;

				}
				else if (command == 'A' || command == 'a')
				{
					throw new FormatException("Arcs are not supported in paths");
				}
				else if (command == 'z' || command == 'Z')
				{
					// Closing returns the pen to the subpath start and blanks command, so the next
					// pass looks for the next letter or repeats op.
					gp.closeFigure();
					cpos++;
					startX = subpathX;
					startY = subpathY;
					command = ' ';
					last = LastElement.None;
				}
				else if (Character.isLetter(command))
				{
					throw new FormatException();
				}
				else
				{
					// Reached when command is not a letter. Line breaks, tabs and spaces are
					// skipped; if a number follows, op is repeated and cpos steps back one because
					// each handler reads from cpos + 1. For "M10 20 30 40" the blank after 20
					// leads here and replays the move as L 30 40. In "L10 20-30 40" the minus
					// after 20 is not skipped, but it repeats L the same way.
					while (cpos < dataLen)
					{
						command = com.belnevo.sfxnet.System.String.charAt(text, cpos);
						if ( (command == '\r')
								|| (command == '\n')
								|| (command == '\t')
								|| (command == ' ')
								)
						{
							cpos++;
						}
						else
						{
							break;
						}
					}
					if (cpos < dataLen && !Character.isLetter(command))
					{
						command = op;
						cpos--;
					}
				}

			}

			// The whole traced path, with all its figures, becomes a single annotation.
			AnnotationPath annotationPath = new AnnotationPath(gp);
			group.getItems().Add(annotationPath);
		}
		else
		{
			// Line-only data: vertices of the current subpath are collected here and flushed into
			// polygon when an M follows a Z.
			ArrayList polygonPoints = new ArrayList(100);
			AnnotationPolygon polygon = new AnnotationPolygon();
			// Vertices are recorded only while this is true. Z sets it false, so commands after a
			// Z add nothing until the next M.
			boolean moveNeeded = true;
			int M_count = 0;
			float currentX = 0;
			float currentY = 0;
			float startX = 0;
			float startY = 0;
			float subpathX = 0;
			float subpathY = 0;
			int cmdCount = 0;
			char command = ' ';
			char op = ' ';
			int cpos = 0;

			int dataLen = com.belnevo.sfxnet.System.String.getLength(text);

			while (cpos < dataLen && (com.belnevo.sfxnet.System.String.charAt(text, cpos) == ' '
					|| com.belnevo.sfxnet.System.String.charAt(text, cpos) == '\t'))
			{
				cpos++;
			}
			command = com.belnevo.sfxnet.System.String.charAt(text, cpos);

			while (cpos < dataLen)
			{
				if (command != 'z' && command != 'Z' && Character.isLetter(command))
				{
					// Coordinates that follow without a letter repeat this command, a move as a line.
					op = (command == 'M') ? 'L' : (command == 'm') ? 'l' : command;
				}
				if (command == 'M' || command == 'm')
				{
					// Close M command (with polygon for this command)
					if (M_count > 0 && moveNeeded == false)
					{
						if (polygonPoints.getCount() > 0)
						{
							// An empty vertex list leaves the polygon's vertices unset, but the
							// polygon is still added.
							polygon.setVertices((IntPoint[]) Array.toJavaArray(polygonPoints.toArray(Type.typeOf(IntPoint.class))));
						}
						group.getItems().Add(polygon);
						polygonPoints = new ArrayList(100);
						polygon = new AnnotationPolygon();
						moveNeeded = true;
					}

					// MoveTo
					boolean relative = command == 'm';
					PathCoordCursor pathCoordCursor = new PathCoordCursor(text, cpos + 1, dataLen,
							currentX, currentY);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					currentX = pathCoordCursor.x;
					currentY = pathCoordCursor.y;
					startX = relative ? startX + currentX : currentX;
					startY = relative ? startY + currentY : currentY;
					subpathX = startX;
					subpathY = startY;

					M_count++;
				}
				else if (command == 'L')
				{
					// LineTo
					PathCoordCursor pathCoordCursor = new PathCoordCursor(text, cpos + 1, dataLen,
							currentX, currentY);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					currentX = pathCoordCursor.x;
					currentY = pathCoordCursor.y;
					// In this branch commands only move the pen; the vertex is appended after the
					// command chain, below.
					startX = currentX;
					startY = currentY;

				}
				else if (command == 'l')
				{
					// LineToRel
					PathCoordCursor pathCoordCursor = new PathCoordCursor(text, cpos + 1, dataLen,
							currentX, currentY);
					command = parsePathPoint(pathCoordCursor);
					cpos = pathCoordCursor.pos;
					currentX = pathCoordCursor.x;
					currentY = pathCoordCursor.y;
					startX += currentX;
					startY += currentY;

				}
				else if (command == 'h')
				{
					ValueCursor valueCursor = new ValueCursor(text, cpos + 1, dataLen, currentX);
					command = parseNumberToken(valueCursor);
					cpos = valueCursor.pos;
					currentX = valueCursor.value;
					startX += currentX;

				}
				else if (command == 'H')
				{
					ValueCursor valueCursor = new ValueCursor(text, cpos + 1, dataLen, currentX);
					command = parseNumberToken(valueCursor);
					cpos = valueCursor.pos;
					currentX = valueCursor.value;
					startX = currentX;

				}
				else if (command == 'v')
				{
					ValueCursor valueCursor = new ValueCursor(text, cpos + 1, dataLen, currentX);
					command = parseNumberToken(valueCursor);
					cpos = valueCursor.pos;
					currentX = valueCursor.value;
					startY += currentX;

				}
				else if (command == 'V')
				{
					ValueCursor valueCursor = new ValueCursor(text, cpos + 1, dataLen, currentX);
					command = parseNumberToken(valueCursor);
					cpos = valueCursor.pos;
					currentX = valueCursor.value;
					startY = currentX;

				}
				else if (command == 'z' || command == 'Z')
				{
					// Close PathData
					moveNeeded = false;
					cpos++;
					startX = subpathX;
					startY = subpathY;
					command = ' ';

				}
				else if (Character.isLetter(command))
				{
					throw new FormatException();
				}
				else
				{
					while (cpos < dataLen)
					{
						command = com.belnevo.sfxnet.System.String.charAt(text, cpos);
						if ( (command == '\r')
								|| (command == '\n')
								|| (command == '\t')
								|| (command == ' ')
								)
						{
							cpos++;
						}
						else
						{
							break;
						}
					}
					if (cpos < dataLen && !Character.isLetter(command))
					{
						command = op;
						cpos--;
					}
					// Skipping the append keeps a whitespace pass from adding a duplicate vertex.
					continue;
				}

				// Appends the pen position after each move or drawing command while the subpath is
				// open. At a getScreenDpi of 72, "M0 0 h10 v10 Z" gives (0,0), (10,0) and (10,10).
				if (moveNeeded)
				{
					polygonPoints
							.add(new IntPoint((int) (startX), (int) (startY)).copy());
				}

			}

			// Close last M command...
			if (polygonPoints.getCount() > 0)
			{
				polygon.setVertices((IntPoint[]) Array.toJavaArray(polygonPoints.toArray(Type.typeOf(IntPoint.class))));
			}
			group.getItems().Add(polygon);
		}
	}

	/**
	 * Puts the first character of source.text into firstChar and returns the rest of the text.
	 */
	public String splitFirstChar(FirstCharSplit source)
	{
		source.firstChar = com.belnevo.sfxnet.System.String.substring(source.text, 0, 1);
		return (com.belnevo.sfxnet.System.String.substring(source.text, 1));
	}

	/**
	 * Reads x with parseLeadingNumber, then reads y from what follows. When the remainder begins
	 * with a separator, a leading comma is dropped and trimStart is applied; otherwise y is read
	 * directly, as in "10-20", where the minus ends x. Returns the text after y, with both values
	 * already scaled.
	 */
	public String parsePointCoords(PointCursor source)
	{

		String numberText = null;

		NumberCursor numberXCursor = new NumberCursor(source.text, source.x);
		numberText = parseLeadingNumber(numberXCursor);
		source.x = numberXCursor.value;
		if (com.belnevo.sfxnet.System.String.charAt(numberText, 0) == ' '
				|| com.belnevo.sfxnet.System.String.charAt(numberText, 0) == ','
				|| com.belnevo.sfxnet.System.String.charAt(numberText, 0) == '\t'
				|| com.belnevo.sfxnet.System.String.charAt(numberText, 0) == '\r'
				|| com.belnevo.sfxnet.System.String.charAt(numberText, 0) == '\n')
		{
			if (com.belnevo.sfxnet.System.String.charAt(numberText, 0) == ',')
			{
				numberText = com.belnevo.sfxnet.System.String.substring(numberText, 1);
			}
			NumberCursor numberYCursor = new NumberCursor(
					com.belnevo.sfxnet.System.String.trimStart(numberText, new char[0]), source.y);
			numberText = parseLeadingNumber(numberYCursor);
			source.y = numberYCursor.value;
		}
		else
		{
			NumberCursor numberYCursor = new NumberCursor(numberText, source.y);
			numberText = parseLeadingNumber(numberYCursor);
			source.y = numberYCursor.value;
		}
		return numberText;
	}

	/**
	 * Collects digits, dots and a minus in first position only, converts them with the invariant
	 * culture, scales by getScreenDpi over POINTS_PER_INCH and returns the unread rest. At 96 DPI
	 * "12.5px" gives about 16.67 and returns "px".
	 */
	public String parseLeadingNumber(NumberCursor source)
	{

		int pos = 0;
		int len = com.belnevo.sfxnet.System.String.getLength(source.text);
		TextBuilder t = new TextBuilder();

		while (pos < len)
		{
			char ch = com.belnevo.sfxnet.System.String.charAt(source.text, pos);
			if (!((ch >= '0' && ch <= '9') || (ch == '.') || (pos == 0 && ch == '-')))
			{
				break;
			}
			t.append(ch);
			pos++;

		}

		source.value = Convert.toDouble(t.getText(), culture)
				* MapGallery.getScreenDpi() / POINTS_PER_INCH;
		return (com.belnevo.sfxnet.System.String.substring(source.text, pos));

	}

	/**
	 * Reads two numbers in turn and returns the character after the second, which addPath treats
	 * as the next command; the character after x is discarded.
	 */
	public char parsePathPoint(PathCoordCursor source)
	{

		ValueCursor valueXCursor = new ValueCursor(source.data, source.pos, source.len, source.x);
		char cmd = parseNumberToken(valueXCursor);

		source.pos = valueXCursor.pos;
		source.x = valueXCursor.value;

		ValueCursor valueYCursor = new ValueCursor(source.data, source.pos, source.len, source.y);
		cmd = parseNumberToken(valueYCursor);
		source.pos = valueYCursor.pos;
		source.y = valueYCursor.value;
		return cmd;
	}

	/**
	 * Skips spaces, tabs, commas and line breaks, then takes an optional minus followed by digits
	 * and dots, so a second minus or any letter ends the number. The text is converted with the
	 * invariant culture and scaled, and the returned character is the one after the number, or
	 * '\0' at the end of the data.
	 */
	public char parseNumberToken(ValueCursor source)
	{
		while (source.pos < source.len)
		{
			final char ch = com.belnevo.sfxnet.System.String.charAt(source.data, source.pos);
			if (ch == ' ' || ch == '\t' || ch == ',' || ch == '\r' || ch == '\n')
			{
				source.pos++;
			}
			else
			{
				break;
			}
		}
		final int start = source.pos;
		if (com.belnevo.sfxnet.System.String.charAt(source.data, source.pos) == '-')
		{
			source.pos++;
		}
		while (source.pos < source.len)
		{
			final char ch = com.belnevo.sfxnet.System.String.charAt(source.data, source.pos);
			if ((ch >= '0' && ch <= '9') || ch == '.')
			{
				source.pos++;
			}
			else
			{
				break;
			}
		}
		source.value = Convert.toSingle(com.belnevo.sfxnet.System.String.substring(source.data, start, source.pos - start),
				culture) * (float) (MapGallery.getScreenDpi() / POINTS_PER_INCH);
		return source.pos < source.len ? com.belnevo.sfxnet.System.String.charAt(source.data, source.pos) : '\0';
	}
	 /**
	  * Copies each field from another parser by reference, so both share the same gallery and font
	  * objects; the argument must be an SvgAnnotationParser.
	  */
	 @Override
	  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object from)
	  {
	    super.copyFrom((SvgAnnotationParser)from);
	    mapGallery = ((SvgAnnotationParser)from).mapGallery;
	    culture = ((SvgAnnotationParser)from).culture;
	    fontFamily = ((SvgAnnotationParser)from).fontFamily;
	    fontSize = ((SvgAnnotationParser)from).fontSize;
	    font = ((SvgAnnotationParser)from).font;
	    return this;
	  }
	  /**
	   * Returns a new ChartFX_WinForms_Maps object as the Assembly, as
	   * LastElement.Underlying.GetAssembly also does.
	   */
	  public static Assembly GetAssembly()
	  {
	    return new ChartFX_WinForms_Maps();
	  }

}
