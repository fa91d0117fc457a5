/*
 * Lists the map commands, each carrying a fixed integer from 0 to 6, and converts between those
 * integers and either single constants or EnumSets. getEnumValue and getEnumSetValue map integers
 * to constants, and the two getUnderlyingValue overloads map back.
 */
package com.belnevo.chartfx.desktop.maps;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum MapCommandId {
    ZOOM_TO(0),
    DRILL_DOWN(1),
    CANCEL_DRILL_DOWN(2),
    DETAIL_LEVEL(3),
    LESS_DETAILED(4),
    MORE_DETAILED(5),
    CONTEXT_MENU_MAP(6);

    private final int value;

    private MapCommandId(int value) {
        this.value = value;
    }

    public static int getUnderlyingValue(MapCommandId apiValue) {
        // A null argument throws NullPointerException here.
        return apiValue.value;
    }

    public static MapCommandId getEnumValue(int internalValue) {
        MapCommandId[] allValues = values();
        int count = allValues.length;

        for (int index = 0; index < count; ++index) {
            MapCommandId value = allValues[index];
            if (getUnderlyingValue(value) == internalValue) {
                return value;
            }
        }

        // Reached for any integer outside 0 to 6.
        throw new IllegalArgumentException();
    }

    public static EnumSet<MapCommandId> getEnumSetValue(int internalValue) {
        MapCommandId[] enumValues = values();
        Arrays.sort(enumValues);
        EnumSet<MapCommandId> enumSet = EnumSet.noneOf(MapCommandId.class);
        int count = enumValues.length;

        for (int index = 0; index < count; ++index) {
            MapCommandId enumValue = enumValues[index];
            int u = getUnderlyingValue(enumValue);
            // The values are not flags: only the constant with the value matches. Example: 5
            // yields MORE_DETAILED alone, and 0 ZOOM_TO alone.
            if (u == internalValue) {
                internalValue -= u;
                enumSet.add(enumValue);
            }
        }

        // An integer that matches no constant, such as 9, returns an empty set instead of
        // throwing.
        return enumSet;
    }

    public static int getUnderlyingValue(EnumSet<MapCommandId> apiValues) {
        int v = 0;

        MapCommandId apiValue;
        // Bitwise OR of each member's value, starting from 0: an empty set gives 0, and
        // {DRILL_DOWN, LESS_DETAILED} gives 1 | 4 = 5.
        for (Iterator iterator = apiValues.iterator(); iterator.hasNext(); v |= getUnderlyingValue(apiValue)) {
            apiValue = (MapCommandId) iterator.next();
        }

        return v;
    }
}
