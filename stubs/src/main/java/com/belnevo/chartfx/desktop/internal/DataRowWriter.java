// Stand-in for the host chart library: writes and reads the point labels of a data table.
package com.belnevo.chartfx.desktop.internal;

/**
 * Setting a label past the end grows the list (the gap holds null).
 */
public class DataRowWriter extends LabelCollection {
    public int getCount() {
        return this.labels.size();
    }

    public void clear() {
        this.labels.clear();
    }

    public String getLabelAt(int index) {
        return ((index >= 0) && (index < this.labels.size())) ? this.labels.get(index) : null;
    }

    public void setLabel(int index, String label) {
        while (this.labels.size() <= index)
            this.labels.add(null);
        this.labels.set(index, label);
    }

    public void setRowLabel(int index, String label) {
        setLabel(index, label);
    }
}
