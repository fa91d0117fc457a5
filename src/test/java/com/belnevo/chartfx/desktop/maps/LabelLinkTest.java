/*
 * Checks how label links tie chart rows (data text) to SVG regions. It covers links added in code
 * and read from a link file, lookup by data, SVG or display text, a link added after a paint, the
 * dummy link file that lists the map's regions, and the list operations of LabelLinkCollection.
 * Each test attaches a Map to a chart and then sets the bundled US map. A row whose text neither
 * equals a region's SVG text nor links to an existing region reaches no region.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.XmlDocument;
import com.belnevo.sfxnet.internal.XmlNode;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class LabelLinkTest {
    private static final String US = "US\\Continental-USA-StatesAbrev.svg";

    @Test
    void dataRowsReachTheirRegionsThroughLabelLinksAndALinkFile(@TempDir Path dir) throws IOException {
        // The file links the data text California to the SVG text CA and gives it a display text.
        Path file = Files.writeString(dir.resolve("links.xml"), "<LabelLinks><LabelLink><DataText>California</DataText>"
                + "<SvgText>CA</SvgText><DisplayText>Golden State</DisplayText></LabelLink></LabelLinks>");
        Map map = AcceptedHost.attach(new Map(), AcceptedHost.chart(new String[] { "Washington", "California" }, new double[] { 4, 7 }));
        // No map source has been set at this point.
        assertNull(map.getDummyLabelLinkFile(), "no map, no regions to list");
        map.getLabelLinks().add(new LabelLink("Washington", "WA"));
        // The link file is set before the map source, and its one link is added to the one added
        // in code, giving the two counted below.
        map.setLabelLinkFile(file.toString());
        map.setMapSource(US);

        assertEquals(2, map.getLabelLinks().size());
        MapRegion wa = map.findMapRegion("Washington");
        assertEquals("WA", wa.getSvgText());
        // get(0) is the region's value in series 0, taken from the linked row.
        assertEquals(4, wa.get(0));
        MapRegion ca = map.findMapRegion("California");
        assertEquals("CA", ca.getSvgText());
        assertEquals("Golden State", ca.getDisplayText());
        assertEquals(7, ca.get(0));

        // The dummy file lists the regions of the deepest level, data text = SVG text, to start a link file from.
        assertNotNull(map.getDummyLabelLinkFile());
        // The native map returns the dummy as an XmlDocument: a LabelLinks root whose children
        // each hold the data text first and the SVG text second.
        XmlDocument dummy = AcceptedHost.nativeMap(map).getDummyLabelLinkFile();
        assertEquals("LabelLinks", dummy.getDocumentElement().getName());
        List<String> listed = new ArrayList<>();
        for (Enumerator links = dummy.getDocumentElement().getEnumerator(); links.moveNext();) {
            Enumerator texts = ((XmlNode) links.getCurrent()).getEnumerator();
            texts.moveNext();
            String dataText = ((XmlNode) texts.getCurrent()).getInnerText();
            texts.moveNext();
            assertEquals(dataText, ((XmlNode) texts.getCurrent()).getInnerText());
            listed.add(dataText);
        }
        assertEquals(List.of("CA-N", "CA-S"), listed);
    }

    @Test
    void linksResolveByDataSvgAndDisplayTextAndAnIncompleteLinkReachesNoRegion() {
        Map map = AcceptedHost.attach(new Map(),
                AcceptedHost.chart(new String[] { "Texas", "Oregon", "Atlantis" }, new double[] { 2, 5, 9 }));
        // The three-argument link adds the display text that FROM_DISPLAY finds below.
        map.getLabelLinks().add(new LabelLink("Texas", "TX", "Lone Star"));
        map.getLabelLinks().add(new LabelLink("Atlantis", "XX"));
        map.setMapSource(US);

        assertEquals("TX", find(map, "Texas", LabelLinkSearchTypes.FROM_DATA).getSvgText());
        assertEquals("TX", find(map, "TX", LabelLinkSearchTypes.FROM_SVG).getSvgText());
        assertEquals("TX", find(map, "Lone Star", LabelLinkSearchTypes.FROM_DISPLAY).getSvgText());
        assertNull(find(map, "TX", LabelLinkSearchTypes.FROM_DATA), "a linked region answers to its data text");
        assertEquals(2, map.findMapRegion("Texas").get(0));
        // "Oregon" has no link and "Atlantis" links to no region: neither row reaches a region.
        assertNull(map.findMapRegion("Oregon"));
        assertNull(map.findMapRegion("Atlantis"));
        // OR has no link, so its data text is its own SVG text, and since no row reaches it, its
        // value is 0.
        MapRegion or = map.findMapRegion("OR");
        assertEquals("OR", or.getDataText());
        assertEquals(0, or.get(0));
    }

    @Test
    void aLinkAddedToAShownMapAtAnAggregatedLevelBringsItsRowsValues() {
        com.belnevo.chartfx.desktop.internal.Chart chart = AcceptedHost.chart(new String[] { "Nevada", "Texas" },
                new double[] { 3, 8 }, new double[] { 6, 1 });
        Map map = AcceptedHost.attach(new Map(), chart);
        map.setMapSource(US);
        // This first paint happens before the link exists, so the region's values must be picked
        // up by the next paint.
        AcceptedHost.paint(chart, 400, 300);

        map.getLabelLinks().add(new LabelLink("Texas", "TX"));
        AcceptedHost.paint(chart, 400, 300);
        MapRegion tx = map.findMapRegion("Texas");
        assertEquals("TX", tx.getSvgText());
        // These are series 0 and 1 of the Texas row, 8 and 1.
        assertEquals(8, tx.get(0));
        assertEquals(1, tx.get(1));
    }

    @Test
    void theLinkCollectionSetsCopiesAndRetainsLinks() {
        Map map = AcceptedHost.attach(new Map(), AcceptedHost.chart(new String[] { "Texas", "Oregon" }, new double[] { 2, 5 }));
        LabelLinkCollection links = map.getLabelLinks();
        links.add(new LabelLink("Texas", "TX"));
        links.add(new LabelLink("Oregon", "OR"));

        // Replacing link 0 before the map is set sends Texas to NV and leaves TX with its own text
        // as its data text.
        links.set(0, new LabelLink("Texas", "NV"));
        map.setMapSource(US);
        assertEquals(2, links.size());
        assertEquals("NV", links.get(0).getSvgText());
        assertEquals("NV", map.findMapRegion("Texas").getSvgText());
        assertEquals("TX", map.findMapRegion("TX").getDataText());
        // Setting past the end pads index 2 with an empty link.
        links.set(3, new LabelLink("Lone", "TX"));
        assertEquals(4, links.size(), "the gap is filled with empty links");
        assertEquals("Lone", links.get(3).getDataText());

        LabelLink[] copied = new LabelLink[6];
        // copyTo writes from offset 1: links 0..3 go to copied[1..4], leaving copied[0] and
        // copied[5] null.
        links.copyTo(copied, 1);
        assertNull(copied[0]);
        assertEquals("NV", copied[1].getSvgText());
        assertEquals("Lone", copied[4].getDataText());

        // Keeps the Oregon and Lone links in their order, and returns true because the collection
        // changed.
        assertTrue(links.retainAll(new HashSet<>(List.of(links.get(1), links.get(3)))));
        assertEquals(2, links.size());
        assertEquals("OR", links.get(0).getSvgText());
        assertEquals("Lone", links.get(1).getDataText());
    }

    private static MapRegion find(Map map, String text, LabelLinkSearchTypes type) {
        return map.findMapRegion(text, EnumSet.of(type));
    }
}
