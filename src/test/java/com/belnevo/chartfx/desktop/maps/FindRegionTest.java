/*
 * Checks how findMapRegion resolves text to a region of the current detail level, and that
 * getVisibleMapRegions lists that level's regions, using the bundled US map. It also checks that
 * separate wrapper objects for one native map or one region are equal as hash keys.
 */
package com.belnevo.chartfx.desktop.maps;

import org.junit.jupiter.api.Test;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import static org.junit.jupiter.api.Assertions.*;

class FindRegionTest {

    /**
     * The SVG texts are sorted so the comparisons don't depend on the order in which the visible
     * regions are iterated.
     */
    private static List<String> visible(Map map) {
        return StreamSupport.stream(map.getVisibleMapRegions().spliterator(), false).map(MapRegion::getSvgText).sorted()
                .collect(Collectors.toList());
    }

    @Test
    void regionsAreFoundByTextAndListedForTheCurrentLevel() {
        Map map = AcceptedHost.attach(new Map(), AcceptedHost.chart(new String[] { "WA", "TX" }, new double[] { 1, 2 }));
        map.setMapSource("US\\Continental-USA-StatesAbrev.svg");

        assertEquals(List.of("CA", "NV", "OR", "TX", "WA"), visible(map));
        assertEquals("TX", map.findMapRegion("TX").getSvgText());
        assertEquals("TX", map.findMapRegion("TX", EnumSet.of(LabelLinkSearchTypes.FROM_SVG)).getSvgText());
        assertEquals("CA", map.findMapRegion("CA-S").getSvgText(), "a sub-region is found as its region at this level");
        assertNull(map.findMapRegion("XX"));

        // At level 1 only CA's sub-regions are visible, and CA-S resolves to itself, with level 1.
        map.setDetailLevel(1);
        assertEquals(List.of("CA-N", "CA-S"), visible(map));
        assertEquals("CA-S", map.findMapRegion("CA-S").getSvgText());
        assertEquals(1, map.findMapRegion("CA-S").getLevel());
    }

    @Test
    void wrappersOfOneMapOrRegionAreOneHashKey() {
        Map map = AcceptedHost.attach(new Map(), AcceptedHost.chart(new String[] { "TX" }, new double[] { 2 }));
        map.setMapSource("US\\Continental-USA-StatesAbrev.svg");
        // The map and the wrapper that the resolver returns for its native map must be equal and
        // hash alike; the same holds for two separate lookups of TX.
        assertTrue(new HashSet<>(List.of(map)).contains(Map.Resolver.getAPIObject(AcceptedHost.nativeMap(map))));
        assertTrue(new HashSet<>(List.of(map.findMapRegion("TX"))).contains(map.findMapRegion("TX")));
    }
}
