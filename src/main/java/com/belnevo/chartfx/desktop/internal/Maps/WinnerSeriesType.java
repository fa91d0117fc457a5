/*
 * Defines two constants, Min and Max, each paired with an Underlying int wrapper. The wrapper lets
 * library code that works with integer enum values move between those ints, single constants and
 * sets of constants. Sets combine by bitwise OR and split back by testing each constant's bits in
 * declaration order.
 */
package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum WinnerSeriesType {
    Min(0),
    Max(1);

    /**
     * Built once per constant from its int, and shared by every lookup of that constant.
     */
    public final Underlying mUnderlyingValue;

    private WinnerSeriesType(int aValue) {
        mUnderlyingValue = Underlying.fromInt(aValue);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {
        public static final int minValue = 0;
        public static final int maxValue = 1;

        public int mValue;

        /**
         * Defaults to minValue, which is the value Min carries.
         */
        public Underlying() { this(minValue); }

        public Underlying(int value) { this.mValue = value; }

        /**
         * Copies the constant's value into this new object through copyFrom, so it does not share
         * the constant's own Underlying instance.
         */
        public Underlying(WinnerSeriesType value) { assign(underlyingOf(value)); }

        @Override
        public boolean isFlags() { return true; }

        /**
         * Throws ClassCastException for anything other than an Underlying.
         */
        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
            super.copyFrom(obj);
            this.mValue = ((Underlying) obj).mValue;
            return this;
        }

        public CopyableValue copyValue() { return copy(); }

        public Underlying assign(Underlying value) { return (Underlying) copyFrom(value); }

        public Underlying copy() { return (Underlying) memberwiseCopy(); }

        public static Underlying fromInt(int value) { return new Underlying(value); }

        public static int getValue(Underlying value) { return value.mValue; }

        public static int getValueOf(com.belnevo.sfxnet.System.Enum value) { return getValue((Underlying) value); }

        public static int getValueOfObject(com.belnevo.sfxnet.System.Object value) { return getValue((Underlying) value); }

        public static Underlying underlyingOf(WinnerSeriesType value) { return value.mUnderlyingValue; }

        /**
         * ORs the values of the set's members. Example: {Min, Max} gives 0 | 1 = 1, and an empty
         * set gives 0.
         */
        public static Underlying combine(EnumSet<WinnerSeriesType> value) {
            int newValue = 0;
            for (java.util.Iterator<WinnerSeriesType> iterator = value.iterator(); iterator.hasNext(); )
                newValue |= iterator.next().mUnderlyingValue.mValue;
            return new Underlying(newValue);
        }

        /**
         * Linear scan for an exact value match, so 1 returns Max and 2 throws
         * IllegalArgumentException.
         */
        public static WinnerSeriesType toEnum(Underlying value) {
            for (WinnerSeriesType type : WinnerSeriesType.values())
                if (type.mUnderlyingValue.mValue == value.mValue)
                    return type;
            throw new IllegalArgumentException();
        }

        /**
         * Adds each constant whose bits are all still present and subtracts them. A constant with
         * value 0 passes the test for any input. Example: 1 yields {Min, Max}.
         */
        public static EnumSet<WinnerSeriesType> toEnumSet(Underlying value) {
            WinnerSeriesType[] types = WinnerSeriesType.values();
            Arrays.sort(types);
            int flagsRemaining = value.mValue;
            EnumSet<WinnerSeriesType> enumSet = EnumSet.noneOf(WinnerSeriesType.class);
            for (WinnerSeriesType type : types) {
                if ((type.mUnderlyingValue.mValue & flagsRemaining) == type.mUnderlyingValue.mValue) {
                    flagsRemaining -= type.mUnderlyingValue.mValue;
                    enumSet.add(type);
                }
            }
            return enumSet;
        }

        @Override
        public java.lang.Enum<?> toEnum() { return toEnum(this); }

        @Override
        public java.util.EnumSet<?> toEnumSet() { return toEnumSet(this); }

        /**
         * Requires the exact Underlying class, not a subclass, plus an equal mValue.
         */
        @Override
        protected boolean valueEquals(com.belnevo.sfxnet.System.Object anObject) {
            if (anObject == null) {
                return false;
            }
            if (!(anObject.getClass().equals(Underlying.class))) {
                return false;
            }
            return (mValue == ((Underlying) anObject).mValue);
        }

        /**
         * Equal mValue gives equal hashes, which matches valueEquals.
         */
        @Override
        protected int valueHashCode() { return Underlying.class.hashCode() + mValue; }

        public static Assembly GetAssembly() {
            return new ChartFX_WinForms_Maps();
        }

        public com.belnevo.sfxnet.System.Enum copyEnum() { return copy(); }
    }
}
