// Stand-in for the host chart library: the field maps of a chart's data binding.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ListEnumerator;

import java.util.ArrayList;

public class FieldMapCollection implements Enumerable {
    private final ArrayList<FieldMap> items = new ArrayList<>();

    public static boolean isEmpty(FieldMapCollection collection) {
        return (collection == null) || collection.items.isEmpty();
    }

    @Override
    public Enumerator getEnumerator() {
        return new ListEnumerator(this.items);
    }
}
