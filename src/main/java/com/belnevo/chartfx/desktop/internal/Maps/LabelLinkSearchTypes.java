/*
 * Names three ways to search label links, by data, SVG or display text, with the values 0, 1 and
 * 2. Each constant owns an Underlying object that holds the int. Underlying's int constants serve
 * as switch labels, for example in LabelLinkCollection.findLink. It also converts between ints,
 * single constants and EnumSets.
 */
package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum LabelLinkSearchTypes {
  FromData(0),
  FromSvg(1),
  FromDisplay(2);

  public final Underlying mUnderlyingValue;

  /**
   * Each constant gets its own Underlying, which toUnderlying later returns as it is.
   */
  LabelLinkSearchTypes(int aValue) {
    mUnderlyingValue = new Underlying(aValue);
  }

  /**
   * A version of LabelLinkSearchTypes specifically for use with the Enum base class.
   */
  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    public static final int FromData = 0;
    public static final int FromSvg = 1;
    public static final int FromDisplay = 2;

    public int mValue;

    /**
     * The default value 0 equals FromData.
     */
    public Underlying() {
      this(0);
    }

    public Underlying(int aValue) {
      mValue = aValue;
    }

    /**
     * Takes the constant's value through assign, that is copyFrom.
     */
    public Underlying(LabelLinkSearchTypes aValue) {
      assign(aValue.mUnderlyingValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object aSource)  {
      super.copyFrom(aSource);
      mValue = ((Underlying)aSource).mValue;
      return this;
    }

    public Underlying assign(Underlying aSource) {
      return (Underlying)copyFrom(aSource);
    }

    public Underlying copy() {
      return (Underlying)memberwiseCopy();
    }

    /**
     * Any int is accepted; it is not checked against the three constants.
     */
    public static Underlying fromInt(int aValue) {
      return new Underlying(aValue);
    }

    public static int getValue(Underlying aEnum) {
      return aEnum.mValue;
    }

    public static int getEnumValue(com.belnevo.sfxnet.System.Enum aEnum) {
      return getValue((Underlying)aEnum);
    }

    /**
     * The cast throws for objects that are not Underlying.
     */
    public static int getObjectValue(com.belnevo.sfxnet.System.Object aObject) {
      return getValue((Underlying)aObject);
    }

    public boolean isFlags() {
      return true;
    }

    public static Underlying toUnderlying(LabelLinkSearchTypes aEnum) {
      return aEnum.mUnderlyingValue;
    }

    /**
     * ORs the values together, and an empty set gives 0. Example: FromSvg and FromDisplay give 1 |
     * 2 = 3, which toTypes then rejects.
     */
    public static Underlying combine(EnumSet<LabelLinkSearchTypes> aEnumSet) {
      int result = 0;
      for (LabelLinkSearchTypes e : aEnumSet) {
        result |= e.mUnderlyingValue.mValue;
      }
      return new Underlying(result);
    }

    /**
     * Only an exact match succeeds. Any other value, such as 3, throws IllegalArgumentException.
     */
    public static LabelLinkSearchTypes toTypes(Underlying aUnderlying) {
      for (LabelLinkSearchTypes e : LabelLinkSearchTypes.values()) {
        if (e.mUnderlyingValue.mValue == aUnderlying.mValue) {
          return e;
        }
      }
      throw new IllegalArgumentException();
    }

    /**
     * Walks the constants in declaration order and keeps each whose bits are all present, removing
     * them from lValue. FromData is 0, so it always qualifies. Example: 2 gives FromData and
     * FromDisplay, and 3 gives all three.
     */
    public static EnumSet<LabelLinkSearchTypes> toEnumSet(Underlying aUnderlying) {
      LabelLinkSearchTypes[] lEnums = LabelLinkSearchTypes.values();
      Arrays.sort(lEnums);
      EnumSet<LabelLinkSearchTypes> s = EnumSet.noneOf(LabelLinkSearchTypes.class);
      int lValue = aUnderlying.mValue;
      for (LabelLinkSearchTypes e : lEnums) {
        if ((e.mUnderlyingValue.mValue & lValue) == e.mUnderlyingValue.mValue) {
          lValue -= e.mUnderlyingValue.mValue;
          s.add(e);
        }
      }
      return s;
    }

    public Enum<?> toEnum() {
      return toTypes(this);
    }

    public EnumSet<?> toEnumSet() {
      return toEnumSet(this);
    }

    /**
     * Only the exact class Underlying with the same value compares equal. Subclasses never do.
     * valueHashCode keeps equal values hashing alike.
     */
    protected boolean valueEquals(com.belnevo.sfxnet.System.Object aObject) {
      if (aObject == null) {
        return false;
      }
      if (!((Object) aObject).getClass().equals(Underlying.class)) {
        return false;
      }
      return mValue == ((Underlying)aObject).mValue;
    }

    /**
     * Adds mValue to a constant per class, so equal values hash alike.
     */
    protected int valueHashCode() {
      return Underlying.class.hashCode() + mValue;
    }

    public static Assembly GetAssembly() {
      return new ChartFX_WinForms_Maps();
    }

    public com.belnevo.sfxnet.System.Enum copyEnum() {
      return copy();
    }

    public CopyableValue copyValue() {
      return copy();
    }
  }

}
