package com.belnevo.chartfx.desktop.maps;

import java.util.Arrays;
import java.util.EnumSet;

public enum DrillDownMode {

    HIDE(0),
    SHOW_DEFAULT(1);
    private final int value;

    DrillDownMode(int value) {
        this.value = value;
    }

    public static int getUnderlyingValue(DrillDownMode enumValue) {
        return enumValue.value;
    }

    public static DrillDownMode getEnumValue(int value) {
        for (DrillDownMode enumValue : DrillDownMode.values()) {
            if (getUnderlyingValue(enumValue) == value) {
                return enumValue;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Members are tried in ordinal order, and each match is subtracted from value; bits that match
     * no member are dropped.
     */
    public static EnumSet<DrillDownMode> getEnumSetValue(int value) {
        DrillDownMode[] allValues = DrillDownMode.values();
        Arrays.sort(allValues);
        EnumSet<DrillDownMode> result = EnumSet.noneOf(DrillDownMode.class);
        for (DrillDownMode v : allValues) {
            int valueUnderly = getUnderlyingValue(v);
            // HIDE is 0, so it passes this test for every input: 1 gives {HIDE, SHOW_DEFAULT} and
            // 0 gives {HIDE}.
            if ((valueUnderly & value) == valueUnderly) {
                value -= valueUnderly;
                result.add(v);
            }
        }
        return result;
    }

    public static int getUnderlyingValue(EnumSet<DrillDownMode> enumSetValue) {
        int result = 0;
        for (DrillDownMode v : enumSetValue) {
            result |= getUnderlyingValue(v);
        }
        return result;
    }
}
