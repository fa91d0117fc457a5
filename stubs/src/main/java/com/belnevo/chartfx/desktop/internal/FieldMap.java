// Stand-in for the host chart library: how a bound data field is used (usage 1 = label).
package com.belnevo.chartfx.desktop.internal;

public class FieldMap {
    private final String name;
    private final int usage;

    public FieldMap(String name, int usage) {
        this.name = name;
        this.usage = usage;
    }

    public String getName() {
        return this.name;
    }

    public int getUsage() {
        return this.usage;
    }
}
