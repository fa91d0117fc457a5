/*
 * Lists three sources for a map element's font properties and attaches to each an Underlying
 * wrapper holding the ordinal as an integer: FromStyleAttribute 0, FromSvg 1, FromChart 2. The
 * wrapper turns integers back into constants with toFont, splits an integer into an EnumSet with
 * toSet, and merges a set into one integer with combine. Copies go through copyFrom or
 * memberwiseCopy. Comparison and hashing use only the integer and the wrapper's exact class.
 */
package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;

// <summary>
// Specifies the font source for map element styling.
// </summary>
public enum ElementFont {

	// <summary>
	// Properties should be taken from embedded style attributes.
	// </summary>
	FromStyleAttribute,

	// <summary>
	// Properties should be taken from SVG.
	// </summary>
	FromSvg,

	// <summary>
	// Properties should be taken from this Chart instance.
	// </summary>
	FromChart;

	public final ElementFont.Underlying mUnderlyingValue;

	private ElementFont() {
		// Each constant builds its wrapper once here. The int constants further down repeat these
		// ordinals and have to stay in step with the declaration order.
		mUnderlyingValue = new ElementFont.Underlying(this.ordinal());
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {

		/**
		 * With no argument the wrapper holds 0, matching FromStyleAttribute.
		 */
		public Underlying() { this(0); }

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(ElementFont v) {
			// The value comes from the constant's own wrapper via copyFrom, giving a separate
			// object with the same integer.
			copyFrom(ElementFont.Underlying.getUnderlying(v));
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object v) {
			super.copyFrom(v);
			// Passing anything other than an ElementFont.Underlying fails with ClassCastException
			// inside getValue, before mValue changes.
			mValue = ElementFont.Underlying.fromInt(ElementFont.Underlying.getValue(v)).mValue;
			return this;
		}

		public ElementFont.Underlying copyFrom(ElementFont.Underlying v) {
			return (ElementFont.Underlying) copyFrom((com.belnevo.sfxnet.System.Object) v);
		}

		public ElementFont.Underlying copy() {
			return (ElementFont.Underlying) memberwiseCopy();
		}

		public static int getValue(ElementFont.Underlying v) {
			return v.mValue;
		}

		public static int getValue(com.belnevo.sfxnet.System.Enum v) {
			return getValue((ElementFont.Underlying) v);
		}

		public static int getValue(com.belnevo.sfxnet.System.Object v) {
			return getValue((ElementFont.Underlying) v);
		}

		public static ElementFont.Underlying fromInt(int value) {
			// Any integer is wrapped as is; whether it names a constant is only checked when
			// toFont runs.
			return new ElementFont.Underlying(value);
		}

		public static final int FromStyleAttribute = 0;
		public static final int FromSvg = 1;
		public static final int FromChart = 2;
		public int mValue;

		public boolean isFlags() {
			return false;
		}

		public static ElementFont.Underlying getUnderlying(ElementFont v) {
			return v.mUnderlyingValue;
		}

		public static ElementFont toFont(ElementFont.Underlying v)
		{
			for (ElementFont o : ElementFont.values())
			{
				// A linear search over the three constants compares integers, not object identity.
				if (o.mUnderlyingValue.mValue == v.mValue)
					return o;
			}

			// Thrown for an integer outside 0 to 2. For example, combine of {FromSvg, FromChart}
			// yields 1 | 2 = 3, and toFont then throws here.
			throw new IllegalArgumentException();
		}

		public static EnumSet<ElementFont> toSet(ElementFont.Underlying v) {
			ElementFont[] values = ElementFont.values();
			// The natural enum order is ordinal order, which matches ascending integer value for
			// these constants.
			Arrays.sort(values);
			EnumSet<ElementFont> set = EnumSet.noneOf(ElementFont.class);
			int x = v.mValue;
			for (ElementFont o : values) { // by increased order of weights
				// A constant joins the set only when its bits are all still present in x. Its bits
				// are then subtracted, so later tests see only what remains.
				if ((o.mUnderlyingValue.mValue & x) == o.mUnderlyingValue.mValue) {
					x -= o.mUnderlyingValue.mValue;
					set.add(o);
				}
			}
			return set;
		}

		public static ElementFont.Underlying combine(EnumSet<ElementFont> set) {
			int value = 0;
			for (ElementFont o : set) {
				// Bitwise OR merges the integers: {FromSvg, FromChart} gives 3 and an empty set
				// gives 0.
				value |= o.mUnderlyingValue.mValue;
			}

			return new ElementFont.Underlying(value);
		}

		public Enum<?> toEnum() {
			return toFont(this);
		}

		public EnumSet<?> toEnumSet() {
			return toSet(this);
		}

		protected boolean valueEquals(com.belnevo.sfxnet.System.Object v) {
			if (v == null)
				return false;
			// An exact class comparison, so instances of subclasses are treated as unequal.
			if (!v.getClass().equals(ElementFont.Underlying.class))
				return false;
			return mValue == ((ElementFont.Underlying) v).mValue;
		}

		protected int valueHashCode() {
			// Built from the class hash plus the integer, which keeps it consistent with
			// valueEquals.
			return Underlying.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly() { return new ChartFX_WinForms_Maps(); }

		public com.belnevo.sfxnet.System.Enum copyEnum() {
			return copy();
		}

		public CopyableValue copyValue()
		{
			return copy();
		}
	}
}
