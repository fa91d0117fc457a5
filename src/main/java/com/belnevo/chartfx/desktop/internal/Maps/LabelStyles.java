/*
 * Lists four label style flags with the power-of-two values 1, 2, 4 and 8. Each constant owns an
 * Underlying object that holds the int. Underlying provides the same numbers as int constants,
 * combines sets of styles into a bit mask, and splits a mask back into an EnumSet or a single
 * constant.
 */
package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum LabelStyles {
  ShowThisLevelOnly(1),
  DontShowParentLevels(2),
  ShowRegionBorders(4),
  ShowNothing(8);

  public final Underlying mUnderlyingValue;

  /**
   * Each constant gets its own Underlying, which toUnderlying later returns as it is.
   */
  LabelStyles(int aValue) {
    mUnderlyingValue = new Underlying(aValue);
  }

  /**
   * A version of LabelStyles specifically for use with the Enum base class.
   */
  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    public static final int ShowThisLevelOnly = 1;
    public static final int DontShowParentLevels = 2;
    public static final int ShowRegionBorders = 4;
    public static final int ShowNothing = 8;

    public int mValue;

    /**
     * The default value 0 matches no constant, so toStyles throws for it, while toEnumSet returns
     * an empty set.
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
    public Underlying(LabelStyles aValue) {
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
     * Any int is accepted, including masks and unknown bits.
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

    public static Underlying toUnderlying(LabelStyles aEnum) {
      return aEnum.mUnderlyingValue;
    }

    /**
     * ORs the flag values together. Example: ShowThisLevelOnly and ShowRegionBorders give 1 | 4 =
     * 5, and an empty set gives 0.
     */
    public static Underlying combine(EnumSet<LabelStyles> aEnumSet) {
      int result = 0;
      for (LabelStyles e : aEnumSet) {
        result |= e.mUnderlyingValue.mValue;
      }
      return new Underlying(result);
    }

    /**
     * Only a single exact value succeeds. A combined mask such as 5 throws
     * IllegalArgumentException.
     */
    public static LabelStyles toStyles(Underlying aUnderlying) {
      for (LabelStyles e : LabelStyles.values()) {
        if (e.mUnderlyingValue.mValue == aUnderlying.mValue) {
          return e;
        }
      }
      throw new IllegalArgumentException();
    }

    /**
     * Tests each flag in declaration order and subtracts it once found. Example: 5 gives
     * ShowThisLevelOnly and ShowRegionBorders. Bits outside 1 to 8, such as 16, are dropped
     * without error.
     */
    public static EnumSet<LabelStyles> toEnumSet(Underlying aUnderlying) {
      LabelStyles[] lEnums = LabelStyles.values();
      Arrays.sort(lEnums);
      EnumSet<LabelStyles> s = EnumSet.noneOf(LabelStyles.class);
      int lValue = aUnderlying.mValue;
      for (LabelStyles e : lEnums) {
        if ((e.mUnderlyingValue.mValue & lValue) == e.mUnderlyingValue.mValue) {
          lValue -= e.mUnderlyingValue.mValue;
          s.add(e);
        }
      }
      return s;
    }

    public Enum<?> toEnum() {
      return toStyles(this);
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
