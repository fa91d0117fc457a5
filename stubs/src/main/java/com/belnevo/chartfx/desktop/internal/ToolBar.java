// Stand-in for the host chart library: a chart's toolbar.
package com.belnevo.chartfx.desktop.internal;

import java.util.ArrayList;

public class ToolBar {
    private final ArrayList<ToolBarItem> items = new ArrayList<>();

    public int getLength() {
        return this.items.size();
    }

    public ToolBarItem getItemToolBarItem(int index) {
        return this.items.get(index);
    }

    public void removeAt(int index) {
        this.items.remove(index);
    }

    public void insertAt(int index, ToolBarItem item) {
        this.items.add(index, item);
    }
}
