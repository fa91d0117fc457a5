// Stand-in for the host chart library: the point labels of a data table.
package com.belnevo.chartfx.desktop.internal;

import java.util.ArrayList;

public class LabelCollection {
    protected final ArrayList<String> labels = new ArrayList<>();

    public void copyTo(String[] array, int index) {
        for (int i = 0; i < this.labels.size(); i++)
            array[index + i] = this.labels.get(i);
    }
}
