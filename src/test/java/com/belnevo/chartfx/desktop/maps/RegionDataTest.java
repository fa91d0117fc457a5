/*
 * Checks how a Map attached to a chart turns the chart's rows into map regions. Each region gets
 * its row's value per series, its point index and a winning series. The winner defaults to the
 * largest value, follows WinnerSeriesType when a listener leaves it alone, and can be overridden
 * by a winner callback listener. The test also checks the totals of MapDataObj and that
 * MapElementCollection.set replaces an item in place.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.internal.Chart;
import org.junit.jupiter.api.Test;

import java.awt.Font;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class RegionDataTest {
    private static final String US = "US\\Continental-USA-StatesAbrev.svg";

    @Test
    void eachRegionGetsItsRowsValuesAndWinnerWhichAListenerMayChoose() {
        // The label array gives the points (WA=0, OR=1, CA-N=2) and each double array is one
        // series, so series 0 is {1, 5, 2} and series 1 is {4, 2, 7}; the asserts on WA below bear
        // this out.
        Chart chart = AcceptedHost.chart(new String[] { "WA", "OR", "CA-N" }, new double[] { 1, 5, 2 }, new double[] { 4, 2, 7 });
        Map map = new Map();
        map.setMapSource(US);
        map.setDetailLevel(1);
        List<String> asked = new ArrayList<>();
        // Records label@point=series-0 value for each region the listener is asked about. It moves
        // OR's winner to series 1, where the default would be series 0 because 5 > 2.
        map.addWinnerCallbackListener(e -> {
            asked.add(e.getLabel() + "@" + e.getPoint() + "=" + e.get(0));
            if (e.getLabel().equals("OR"))
                e.setWinnerSeries(1);
        });
        AcceptedHost.attach(map, chart);

        MapRegion wa = map.findMapRegion("WA");
        assertEquals(1, wa.get(0));
        assertEquals(4, wa.get(1));
        assertEquals(0, wa.getPoint());
        // WA has 1 in series 0 and 4 in series 1, so series 1 wins.
        assertEquals(1, wa.getWinnerSeries(), "by default the largest value wins");
        assertEquals(1, map.findMapRegion("OR").getWinnerSeries(), "the listener's choice");
        assertTrue(asked.contains("OR@1=5.0"));
        // California has no row of its own, and CA-N is its only sub-region in the data, so the
        // sum is just CA-N's 7.
        assertEquals(7, map.findMapRegion("CA").get(1), "a region adds up its sub-regions");

        MapDataObj data = map.getMapData();
        // There are 3 points, one per row.
        assertEquals(3, data.getNValues());
        assertEquals(2, data.get(1, 1));
        // Series 0 sums to 1 + 5 + 2 = 8. Point 2 (CA-N) sums to 2 + 7 = 9. The grand total is 8 +
        // 13 = 21.
        assertEquals(8, data.getSeriesTotal(0));
        assertEquals(9, data.getPointTotal(2));
        assertEquals(21, data.getAllTotal());
        assertEquals(21, map.getData().getAllTotal());
    }

    @Test
    void whenNoListenerChoosesTheWinnerSeriesTypePicksTheSmallestOrLargestFirst() {
        Chart chart = AcceptedHost.chart(new String[] { "WA", "OR", "TX" }, new double[] { 1, 5, 3 }, new double[] { 4, 2, 3 });
        Map map = new Map();
        map.setMapSource(US);
        map.setDetailLevel(1);
        map.setWinnerSeriesType(EnumSet.of(WinnerSeriesType.MIN));
        // The listener does nothing, so the choice falls to WinnerSeriesType.
        map.addWinnerCallbackListener(e -> { });
        AcceptedHost.attach(map, chart);

        // With MIN, WA picks series 0 (1 < 4) and OR picks series 1 (2 < 5). TX ties at 3 and 3
        // and takes the first series, 0.
        assertEquals(List.of(0, 1, 0), winners(map, "WA", "OR", "TX"));
        // The type is changed after attach and takes effect without attaching again. With MAX, WA
        // picks 1 (4 > 1), OR picks 0 (5 > 2), and the TX tie again gives 0.
        map.setWinnerSeriesType(EnumSet.of(WinnerSeriesType.MAX));
        assertEquals(List.of(1, 0, 0), winners(map, "WA", "OR", "TX"));
    }

    @Test
    void elementsMadeByTheCallerTakeAFontAndReplaceOneAnotherInACollection() {
        assertDoesNotThrow(() -> new MapElement().setFont(new Font("Serif", Font.BOLD, 12)));
        // Here the map source is set after attach, and the regions are still found.
        Map map = AcceptedHost.attach(new Map(), AcceptedHost.chart(new String[] { "WA" }, new double[] { 1 }));
        map.setMapSource(US);
        MapElementCollection elements = new MapElementCollection();
        // OR has no row in this chart but is still found, so the regions come from the map source
        // and not only from the data.
        elements.addRange(new MapElement[] { (MapElement) map.findMapRegion("WA"), (MapElement) map.findMapRegion("OR") });

        // set replaces index 0 instead of inserting. The length stays 2 and OR stays at index 1.
        elements.set(0, (MapElement) map.findMapRegion("TX"));
        assertEquals(2, elements.getLength());
        assertEquals("TX", elements.get(0).getSvgText());
        assertEquals("OR", elements.get(1).getSvgText());
    }

    private static List<Integer> winners(Map map, String... regions) {
        List<Integer> winners = new ArrayList<>();
        for (String region : regions)
            winners.add(map.findMapRegion(region).getWinnerSeries());
        return winners;
    }
}
