// Stand-in for the host chart library: the titles of a chart.
package com.belnevo.chartfx.desktop.internal;

import java.util.ArrayList;

public class TitleCollection {
    private final ArrayList<TitleDockable> titles = new ArrayList<>();

    public int getCount() {
        return this.titles.size();
    }

    public void Add(TitleDockable title) {
        this.titles.add(title);
    }

    public TitleDockable getItemTitleDockable(int index) {
        return this.titles.get(index);
    }

    public void removeAt(int index) {
        this.titles.remove(index);
    }
}
