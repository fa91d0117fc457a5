/*
 * Asks the native map's gallery to create its preview object and checks it against the attached
 * chart and the default map. The series count follows the chart's two value arrays, the point
 * names come from the regions of the map's deepest level, and after sample.b(2, 10) the values
 * filled in are checked against a bound and for randomness.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.internal.Chart;
import com.belnevo.chartfx.desktop.internal.hq;
import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.Random;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class GallerySampleDataTest {
    @Test
    void theGalleryPreviewGetsSampleDataFromTheMap() {
        Chart chart = AcceptedHost.chart(new String[] { "WA", "TX", "OR" }, new double[] { 1, 2, 3 }, new double[] { 4, 5, 6 });
        Map map = AcceptedHost.attach(new Map(), chart);
        // Only the first two arguments are given; the result is cast to hq.
        hq sample = (hq) AcceptedHost.nativeMap(map).getGallery().createObject(0, 1, null, null);

        assertEquals(2, sample.dk(), "one series per chart series");
        assertEquals(2, sample.dl(), "one point per region of the deepest level");
        assertEquals(Set.of("CA-N", "CA-S"), Set.of(sample.T(0), sample.T(1)));
        sample.b(2, 10);
        double[] values = new double[5];
        // Five values are filled using an unseeded Random, so the last check asks only for more
        // than one distinct value, not for exact numbers.
        sample.a(values, new Random(), 0, values.length, 0, 0);
        assertTrue(Arrays.stream(values).allMatch(v -> v >= 0 && v < 8), "spread over the range's width: " + Arrays.toString(values));
        assertTrue(Arrays.stream(values).distinct().count() > 1, "random");
    }
}
