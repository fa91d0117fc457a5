// Stand-in for the host chart library: the data points hit at a place.
package com.belnevo.chartfx.desktop.internal;

import java.util.ArrayList;

public class HitTestCollection {
    private final ArrayList<HitResult> hits = new ArrayList<>();

    public void add(HitResult hit) {
        this.hits.add(hit);
    }

    public int getCount() {
        return this.hits.size();
    }

    public HitResult getItem(int index) {
        return this.hits.get(index);
    }
}
