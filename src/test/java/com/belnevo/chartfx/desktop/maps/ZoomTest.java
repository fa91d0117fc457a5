/*
 * Paints a two-state map at 400x300 and checks pixel colours while zooming. The sequence is zoomTo
 * a region, pan with the bar found by hit-testing at the bottom edge, cancelZoom, then a rectangle
 * zoom through the chart. WA and TX hold the RGB expected at each state's pixels. centre reads a
 * pixel near the middle of the image with alpha masked off, so it compares against these 24-bit
 * constants.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.internal.Chart;
import com.belnevo.chartfx.desktop.internal.IHitTester;
import com.belnevo.chartfx.desktop.internal.cz;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

class ZoomTest {
    private static final int WA = 0xC0504D;
    private static final int TX = 0x4F81BD;

    /**
     * WA has {1, 4} and TX has {5, 2}, so their winners differ: series 1 for WA and series 0 for
     * TX.
     */
    private final Chart chart = AcceptedHost.chart(new String[] { "WA", "TX" }, new double[] { 1, 5 }, new double[] { 4, 2 });

    @Test
    void aZoomedRegionFillsTheViewAndTheScrollBarsPanIt() {
        Map map = new Map();
        map.setMapSource("US\\Continental-USA-StatesAbrev.svg");
        AcceptedHost.attach(map, chart);
        map.setRegionAlternateTextColor(Color.GREEN);

        map.findMapRegion("TX").zoomTo();
        BufferedImage zoomed = paint();
        assertEquals(TX, centre(zoomed));
        assertTrue(Arrays.stream(zoomed.getRGB(0, 0, 400, 300, null, 0, 400)).anyMatch(p -> p == Color.GREEN.getRGB()),
                "the zoomed region's label takes the alternate text colour");

        // The point (200, 296) lies 4 pixels above the bottom of the 300-pixel-high image, and the
        // hit test must report something there.
        IHitTester.HitArgs onBar = new IHitTester.HitArgs(200, 296);
        assertTrue(((IHitTester) chart.getGalleryObject()).hitTest(onBar));
        cz bar = (cz) onBar.result;
        bar.B(200, 296);
        bar.C(100, 296);
        bar.D(100, 296);
        assertEquals(0xFFFFFF, centre(paint()), "panned left of TX");

        map.cancelZoom();
        // The pixel at (30, 30) lies on WA once the whole map is shown again.
        assertEquals(WA, paint().getRGB(30, 30) & 0xFFFFFF, "the whole map again");

        // The rectangle from (20, 20) to (140, 80) covers WA, so after this zoom WA fills the
        // centre.
        assertTrue(chart.zoom(20, 20, 140, 80));
        assertEquals(WA, centre(paint()));
    }

    private static int centre(BufferedImage image) {
        return image.getRGB(196, 146) & 0xFFFFFF;
    }

    private BufferedImage paint() {
        return AcceptedHost.paint(chart, 400, 300);
    }
}
