package com.belnevo.chartfx.desktop.maps;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Each value is a distinct single bit, so a set is stored as their OR and splits back without
 * loss.
 */
public enum LabelStyles {
    SHOW_THIS_LEVEL_ONLY(1),
    DONT_SHOW_PARENT_LEVELS(2),
    SHOW_REGION_BORDERS(4),
    SHOW_NOTHING(8);
    private final int value;

    LabelStyles(int value) {
        this.value = value;
    }

    public static int getUnderlyingValue(LabelStyles enumValue) {
        return enumValue.value;
    }

    /**
     * Only single-member values are accepted; a combined value such as 3 throws
     * IllegalArgumentException.
     */
    public static LabelStyles getEnumValue(int value) {
        for (LabelStyles enumValue : LabelStyles.values()) {
            if (getUnderlyingValue(enumValue) == value) {
                return enumValue;
            }
        }
        throw new IllegalArgumentException();
    }

    public static EnumSet<LabelStyles> getEnumSetValue(int value) {
        LabelStyles[] allValues = LabelStyles.values();
        Arrays.sort(allValues);
        EnumSet<LabelStyles> result = EnumSet.noneOf(LabelStyles.class);
        for (LabelStyles v : allValues) {
            int valueUnderly = getUnderlyingValue(v);
            // For example, 13 yields SHOW_THIS_LEVEL_ONLY, SHOW_REGION_BORDERS and SHOW_NOTHING,
            // while 16 yields an empty set.
            if ((valueUnderly & value) == valueUnderly) {
                value -= valueUnderly;
                result.add(v);
            }
        }
        return result;
    }

    public static int getUnderlyingValue(EnumSet<LabelStyles> enumSetValue) {
        int result = 0;
        for (LabelStyles v : enumSetValue) {
            result |= getUnderlyingValue(v);
        }
        return result;
    }
}
