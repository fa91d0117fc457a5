// Stand-in for the host chart library: gives a gallery's sample data (series and point counts, values, point labels).
package com.belnevo.chartfx.desktop.internal;

import java.util.Random;

public interface hq {
    /** Number of series. */
    int dk();

    /** Number of points. */
    int dl();

    /** Fills values with random sample values. */
    void a(double[] values, Random random, int index, int windowSize, int samples, int series);

    /** The range of the sample values. */
    void b(double min, double max);

    /** The label of a point. */
    String T(int point);
}
