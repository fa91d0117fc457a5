/*
 * Drives drill-down on a Map through findMapRegion(...).drillDownTo() and cancelDrillDown(),
 * checking the drilled region, the detail level, the chart titles, painted pixels and the order of
 * events. Each test builds its map with map(), whose four listeners append to the shared events
 * list. That list therefore records drilling, drilled, cancelling and cancelled in the order they
 * fire. A map is configured and given its source before AcceptedHost.attach ties it to a chart,
 * and pixels are then read from AcceptedHost.paint.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.internal.Chart;
import com.belnevo.chartfx.desktop.internal.TitleDockable;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class DrillDownTest {
    /** A (A1 (A1a, A1b), A2) on the left, B (B1, B2) on the right: three levels. */
    private static final String THREE_LEVELS = "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 300 200\"><g id=\"Regions\">"
            + "<g id=\"A\"><text transform=\"matrix(1 0 0 1 60 10)\">A</text><g>"
            + "<g id=\"A1\"><text transform=\"matrix(1 0 0 1 40 50)\">A1</text><g>"
            + "<g id=\"A1a\"><rect x=\"0\" y=\"0\" width=\"100\" height=\"100\"/><text transform=\"matrix(1 0 0 1 40 50)\">A1a</text></g>"
            + "<g id=\"A1b\"><rect x=\"0\" y=\"100\" width=\"100\" height=\"100\"/><text transform=\"matrix(1 0 0 1 40 150)\">A1b</text></g>"
            + "</g></g>"
            + "<g id=\"A2\"><rect x=\"100\" y=\"0\" width=\"50\" height=\"200\"/><text transform=\"matrix(1 0 0 1 110 100)\">A2</text></g>"
            + "</g></g>"
            + "<g id=\"B\"><text transform=\"matrix(1 0 0 1 220 10)\">B</text><g>"
            + "<g id=\"B1\"><rect x=\"150\" y=\"0\" width=\"150\" height=\"100\"/><text transform=\"matrix(1 0 0 1 220 50)\">B1</text></g>"
            + "<g id=\"B2\"><rect x=\"150\" y=\"100\" width=\"150\" height=\"100\"/><text transform=\"matrix(1 0 0 1 220 150)\">B2</text></g>"
            + "</g></g></g></svg>";

    /**
     * One series with data for A1a and B1 only; the first test paints this chart.
     */
    private final Chart chart = AcceptedHost.chart(new String[] { "A1a", "B1" }, new double[] { 1, 2 });
    /**
     * Filled only by the listeners that map() registers; JUnit makes a fresh instance per test, so
     * each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private Map map(String source) {
        Map map = new Map();
        map.setMapSource(source);
        // The drilling and cancelling events log the region's SVG text, so the list shows which
        // step fired them.
        map.addDrillingDownListener(e -> events.add("drilling " + e.getSvgText()));
        map.addDrilledDownListener(e -> events.add("drilled"));
        map.addCancellingDrillDownListener(e -> events.add("cancelling " + e.getSvgText()));
        map.addCancelledDrillDownListener(e -> events.add("cancelled"));
        return map;
    }

    @Test
    void drillingDownARegionAtATimeAndBackOut(@TempDir Path dir) throws IOException {
        Path source = Files.writeString(dir.resolve("three.svg"), THREE_LEVELS);
        Map map = map(source.toString());
        // HIDE mode, the title font and the separator are all set before the map is attached.
        map.setDrillDownMode(DrillDownMode.HIDE);
        map.setTitleFont(new Font("Serif", Font.BOLD, 14));
        map.setTitleSeparator(" / ");
        AcceptedHost.attach(map, chart);

        // After drilling into A, (220,50) lies in B1, which has data, so a white pixel there shows
        // that HIDE removed it.
        map.findMapRegion("A").drillDownTo();
        assertEquals(Color.WHITE.getRGB(), paint().getRGB(220, 50), "regions outside A are hidden");
        // A1 is a child of A, so this second step reaches detail level 2, and the title joins the
        // path A, A1 with the separator set above.
        map.findMapRegion("A1").drillDownTo();
        assertEquals("A1", map.getDrillDownMapRegion().getSvgText());
        assertEquals(2, map.getDetailLevel());
        TitleDockable title = chart.getTitles().getItemTitleDockable(0);
        assertEquals("A / A1", title.getText());
        // The title's font is converted back to AWT so it can be compared with the font that was
        // set.
        assertEquals(new Font("Serif", Font.BOLD, 14), com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(title.getFont()));

        // A single cancel leaves both levels at once and removes the title, firing one
        // cancelling/cancelled pair for A1.
        map.cancelDrillDown();
        assertNull(map.getDrillDownMapRegion());
        assertEquals(0, map.getDetailLevel());
        assertEquals(0, chart.getTitles().getCount());
        assertEquals(List.of("drilling A", "drilled", "drilling A1", "drilled", "cancelling A1", "cancelled"), events);
    }

    @Test
    void aListenerThatHandlesTheEventStopsTheStep() {
        Map map = map("US\\Continental-USA-StatesAbrev.svg");
        // refuse is registered after the recorder that map() adds, so "drilling CA" is logged and
        // then the step is refused, with no "drilled" after it.
        MapDrillingDownListener refuse = e -> e.setHandled(true);
        map.addDrillingDownListener(refuse);
        AcceptedHost.attach(map, chart);

        map.findMapRegion("CA").drillDownTo();
        assertNull(map.getDrillDownMapRegion());
        assertEquals(0, map.getDetailLevel());
        assertEquals(0, chart.getTitles().getCount());

        map.removeDrillingDownListener(refuse);
        // Once refuse is removed, CA drills. CA-N lies on the deepest level, so drilling into it
        // fires no event at all, as the expected list shows.
        map.findMapRegion("CA").drillDownTo();
        map.findMapRegion("CA-N").drillDownTo();
        assertEquals("CA", map.getDrillDownMapRegion().getSvgText(), "the deepest level has nothing to drill into");
        // A cancelling listener that handles the event leaves the map at CA on level 1, and no
        // "cancelled" event follows.
        map.addCancellingDrillDownListener(e -> e.setHandled(true));
        map.cancelDrillDown();
        assertEquals("CA", map.getDrillDownMapRegion().getSvgText());
        assertEquals(1, map.getDetailLevel());
        assertEquals(List.of("drilling CA", "drilling CA", "drilled", "cancelling CA"), events);
    }

    @Test
    void drillingIntoAShownMapAndBackGivesTheRegionsShownTheirWinners(@TempDir Path dir) throws IOException {
        // Series 0 and 1 hold North 1 and 3, South 6 and 2, and East 1 and 9; below, these rows
        // are linked to A1a, A1b and A2.
        Chart shown = AcceptedHost.chart(new String[] { "North", "South", "East" }, new double[] { 1, 6, 1 }, new double[] { 3, 2, 9 });
        Map map = map(Files.writeString(dir.resolve("three.svg"), THREE_LEVELS).toString());
        AcceptedHost.attach(map, shown);
        map.getLabelLinks().add(new LabelLink("North", "A1a"));
        map.getLabelLinks().add(new LabelLink("South", "A1b"));
        map.getLabelLinks().add(new LabelLink("East", "A2"));
        AcceptedHost.paint(shown, 300, 200);

        map.findMapRegion("A").drillDownTo();
        map.findMapRegion("A1").drillDownTo();
        BufferedImage image = AcceptedHost.paint(shown, 300, 200);
        // At level 2, North's winner is series 1 (3 > 1) and South's is series 0 (6 > 2), so A1a
        // and A1b are painted in those colours.
        assertEquals(1, map.findMapRegion("North").getWinnerSeries());
        assertEquals(0, map.findMapRegion("South").getWinnerSeries());
        assertEquals(PaintTest.SERIES1.getRGB(), image.getRGB(50, 50), "A1a");
        assertEquals(PaintTest.SERIES0.getRGB(), image.getRGB(50, 150), "A1b");

        map.cancelDrillDown();
        image = AcceptedHost.paint(shown, 300, 200);
        // Back at level 0, A adds up North, South and East per series, so series 1 wins and also
        // fills A1b's pixels.
        assertEquals(1, map.findMapRegion("A").getWinnerSeries());
        assertEquals(PaintTest.SERIES1.getRGB(), image.getRGB(50, 150), "A1b is painted as A, 14 against 8");
    }

    /**
     * Painted at the viewBox size, so the pixel checks use SVG coordinates.
     */
    private BufferedImage paint() {
        return AcceptedHost.paint(chart, 300, 200);
    }
}
