package com.belnevo.chartfx.desktop.maps;

import java.util.Arrays;
import java.util.EnumSet;

public enum LabelLinkSearchTypes {
    FROM_DATA(0),
    FROM_SVG(1),
    FROM_DISPLAY(2);
    private final int value;

    LabelLinkSearchTypes(int value) {
        this.value = value;
    }

    public static int getUnderlyingValue(LabelLinkSearchTypes enumValue) {
        return enumValue.value;
    }

    public static LabelLinkSearchTypes getEnumValue(int value) {
        for (LabelLinkSearchTypes enumValue : LabelLinkSearchTypes.values()) {
            if (getUnderlyingValue(enumValue) == value) {
                return enumValue;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Members are tried in ordinal order, and each match is subtracted from value; leftover bits
     * are dropped.
     */
    public static EnumSet<LabelLinkSearchTypes> getEnumSetValue(int value) {
        LabelLinkSearchTypes[] allValues = LabelLinkSearchTypes.values();
        Arrays.sort(allValues);
        EnumSet<LabelLinkSearchTypes> result = EnumSet.noneOf(LabelLinkSearchTypes.class);
        for (LabelLinkSearchTypes v : allValues) {
            int valueUnderly = getUnderlyingValue(v);
            // FROM_DATA is 0 and always matches: 3 gives all three members, 2 gives {FROM_DATA,
            // FROM_DISPLAY}, and 0 gives {FROM_DATA}.
            if ((valueUnderly & value) == valueUnderly) {
                value -= valueUnderly;
                result.add(v);
            }
        }
        return result;
    }

    /**
     * FROM_DATA adds nothing to the OR, so {FROM_DATA} and an empty set both give 0.
     */
    public static int getUnderlyingValue(EnumSet<LabelLinkSearchTypes> enumSetValue) {
        int result = 0;
        for (LabelLinkSearchTypes v : enumSetValue) {
            result |= getUnderlyingValue(v);
        }
        return result;
    }
}
