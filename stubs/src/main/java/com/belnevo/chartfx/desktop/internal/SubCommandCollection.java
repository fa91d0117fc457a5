// Stand-in for the host chart library: the ids of a command's sub-commands (-1 = separator).
package com.belnevo.chartfx.desktop.internal;

import java.util.ArrayList;

public class SubCommandCollection implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private final ArrayList<Integer> ids = new ArrayList<>();

    public void Add(int id) {
        this.ids.add(id);
    }

    public int indexOf(int id) {
        return this.ids.indexOf(id);
    }

    public void removeAt(int index) {
        this.ids.remove(index);
    }
}
