// Stand-in for the host chart library: the series attributes of a data table.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ListEnumerator;

import java.util.ArrayList;

public class SeriesAttributesCollection implements Enumerable {
    private final ArrayList<SeriesAttributes> items = new ArrayList<>();

    public void Clear() {
        this.items.clear();
    }

    public void Add(SeriesAttributes attributes) {
        this.items.add(attributes);
    }

    @Override
    public Enumerator getEnumerator() {
        return new ListEnumerator(this.items);
    }
}
