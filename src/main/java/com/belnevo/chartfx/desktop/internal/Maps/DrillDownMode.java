/*
 * Defines two drill-down modes and pairs each constant with an Underlying wrapper whose integer
 * equals its ordinal: Hide is 0 and ShowDefault is 1. Underlying converts both ways. fromInt and
 * the constructors build wrappers, and toMode searches for the constant holding the same integer.
 * toSet and combine move between an integer and an EnumSet using bit tests and bitwise OR.
 * Equality and hashing depend on the integer and the exact wrapper class.
 */
package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;

// <summary>
// Specifies the mode of the drill-down view of the selected element.
// </summary>
public enum DrillDownMode {

	// <summary>
	// Drill-down view should be hidden.
	// </summary>
	Hide,

	// <summary>
	// Default mode.
	// </summary>
	ShowDefault;

	public final DrillDownMode.Underlying mUnderlyingValue;
	private DrillDownMode() {
		// The ordinal becomes the stored integer. Reordering or inserting constants changes these
		// numbers, and the int constants in Underlying would then have to match.
		mUnderlyingValue = new DrillDownMode.Underlying(this.ordinal());
	}

	public static class Underlying extends com.belnevo.sfxnet.System.Enum {

		/**
		 * A default wrapper holds 0, the value Hide carries.
		 */
		public Underlying() { this(0); }

		public Underlying(int value) {
			mValue = value;
		}

		public Underlying(DrillDownMode v) {
			// The integer is taken from the constant's wrapper through copyFrom. The new object
			// carries the same value without being that wrapper.
			copyFrom(DrillDownMode.Underlying.getUnderlying(v));
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object v) {
			super.copyFrom(v);
			// getValue casts v to this Underlying type, so copying from any other type throws
			// ClassCastException.
			mValue = DrillDownMode.Underlying.fromInt(DrillDownMode.Underlying.getValue(v)).mValue;
			return this;
		}

		public DrillDownMode.Underlying copyFrom(DrillDownMode.Underlying v) {
			return (DrillDownMode.Underlying) copyFrom((com.belnevo.sfxnet.System.Object) v);
		}

		public DrillDownMode.Underlying copy() {
			return (DrillDownMode.Underlying) memberwiseCopy();
		}

		public static int getValue(DrillDownMode.Underlying v) {
			return v.mValue;
		}

		public static int getValue(com.belnevo.sfxnet.System.Enum v) {
			return getValue((DrillDownMode.Underlying) v);
		}

		public static int getValue(com.belnevo.sfxnet.System.Object v) {
			return getValue((DrillDownMode.Underlying) v);
		}

		public static DrillDownMode.Underlying fromInt(int value) {
			// No range check happens here; an integer such as 5 is accepted and only fails later
			// in toMode.
			return new DrillDownMode.Underlying(value);
		}

		public static final int Hide = 0;
		public static final int ShowDefault = 1;
		public int mValue;

		public boolean isFlags() {
			return false;
		}

		public static DrillDownMode.Underlying getUnderlying(DrillDownMode v) {
			return v.mUnderlyingValue;
		}

		public static DrillDownMode toMode(DrillDownMode.Underlying v)
		{
			for (DrillDownMode o : DrillDownMode.values())
			{
				if (o.mUnderlyingValue.mValue == v.mValue)
					return o;
			}

			// This is reached when no constant's integer matches, e.g. 2 or -1.
			throw new IllegalArgumentException();
		}

		public static EnumSet<DrillDownMode> toSet(DrillDownMode.Underlying v) {
			DrillDownMode[] values = DrillDownMode.values();
			// Sorting uses the enum's natural order, the ordinal, which here is also ascending
			// integer value.
			Arrays.sort(values);
			EnumSet<DrillDownMode> set = EnumSet.noneOf(DrillDownMode.class);
			int x = v.mValue;
			for (DrillDownMode o : values) { // by increased order of weights
				// A constant is added when all of its bits remain in x, and those bits are then
				// removed from x for the later tests.
				if ((o.mUnderlyingValue.mValue & x) == o.mUnderlyingValue.mValue) {
					x -= o.mUnderlyingValue.mValue;
					set.add(o);
				}
			}
			return set;
		}

		public static DrillDownMode.Underlying combine(EnumSet<DrillDownMode> set) {
			int value = 0;
			for (DrillDownMode o : set) {
				// ORing the integers of the set gives 1 for {ShowDefault} and 0 for an empty set.
				value |= o.mUnderlyingValue.mValue;
			}

			return new DrillDownMode.Underlying(value);
		}

		public Enum<?> toEnum() {
			return toMode(this);
		}

		public EnumSet<?> toEnumSet() {
			return toSet(this);
		}

		protected boolean valueEquals(com.belnevo.sfxnet.System.Object v) {
			if (v == null)
				return false;
			// The class must match exactly, so a subclass instance never compares equal.
			if (!v.getClass().equals(DrillDownMode.Underlying.class))
				return false;
			return mValue == ((DrillDownMode.Underlying) v).mValue;
		}

		protected int valueHashCode() {
			// The hash adds the integer to the class hash, so wrappers that valueEquals treats as
			// equal hash alike.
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
