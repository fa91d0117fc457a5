/*
 * Paints maps through AcceptedHost and checks pixel colours and label pixels. A region takes the
 * colour of the series holding its larger value, a region without data takes the default
 * attributes' colour, and labels follow the label styles. Other tests parse SVG path data with
 * relative commands, implicit repeated coordinates and smooth curves, and split a label with
 * several tspans into lines. Each instance's map loads the US map at detail level 1 before it is
 * attached to its chart, and each change is checked on a later paint.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationText;
import com.belnevo.chartfx.desktop.internal.Chart;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.EnumSet;

import static org.junit.jupiter.api.Assertions.*;

/** The map is 400 x 300 units, so painted at 400 x 300 a map point is a pixel. */
class PaintTest {
    /**
     * The expected fill colours for series 0 and series 1; DrillDownTest reuses them.
     */
    static final Color SERIES0 = new Color(0x4F81BD);
    static final Color SERIES1 = new Color(0xC0504D);
    /**
     * Pixel areas around WA's label and CA-N's label, which hasText scans for dark pixels.
     */
    private static final Rectangle WA_LABEL = new Rectangle(60, 50, 50, 25);
    private static final Rectangle CA_N_LABEL = new Rectangle(35, 170, 55, 25);

    /**
     * WA holds 1 and 4 and OR holds 5 and 2 in series 0 and 1; no other state has data.
     */
    private final Chart chart = AcceptedHost.chart(new String[] { "WA", "OR" }, new double[] { 1, 5 }, new double[] { 4, 2 });
    private final Map map = new Map();

    PaintTest() {
        map.setMapSource("US\\Continental-USA-StatesAbrev.svg");
        // The source and detail level are set before attaching.
        map.setDetailLevel(1);
        AcceptedHost.attach(map, chart);
    }

    @Test
    void regionsAreColouredFromTheirDataOrTheDefaultsAndLabelledByTheLabelStyle() {
        map.getDefaultAttributes().setColor(Color.YELLOW);
        map.setLabelStyles(EnumSet.of(LabelStyles.SHOW_THIS_LEVEL_ONLY));

        BufferedImage image = paint();
        assertEquals(SERIES1.getRGB(), image.getRGB(30, 30), "WA: series 1 holds its larger value");
        assertEquals(SERIES0.getRGB(), image.getRGB(30, 90), "OR: series 0 holds its larger value");
        assertEquals(Color.YELLOW.getRGB(), image.getRGB(170, 150), "NV has no data");
        assertEquals(Color.YELLOW.getRGB(), image.getRGB(30, 270), "CA-S has no data");
        assertFalse(hasText(image, WA_LABEL), "WA lies above the level shown");
        assertTrue(hasText(image, CA_N_LABEL));
    }

    @Test
    void changesMadeAfterAPaintShowOnTheNextOne() {
        // With the default label styles, WA's label is still drawn at detail level 1.
        assertTrue(hasText(paint(), WA_LABEL));

        // A default colour changed after a paint must reach the regions without data on the next
        // paint.
        map.getDefaultAttributes().setColor(Color.ORANGE);
        BufferedImage image = paint();
        assertEquals(Color.ORANGE.getRGB(), image.getRGB(170, 150));
        assertEquals(Color.ORANGE.getRGB(), image.getRGB(30, 270));

        // SHOW_NOTHING removes the labels of both levels.
        map.setLabelStyles(EnumSet.of(LabelStyles.SHOW_NOTHING));
        image = paint();
        assertFalse(hasText(image, WA_LABEL));
        assertFalse(hasText(image, CA_N_LABEL));
    }

    @Test
    void aRegionDrawnByOneCurvedPathIsColouredLikeAPolygon(@TempDir Path dir) throws IOException {
        // Bay's top edge is a quadratic curve and Cove's is a cubic one. Both close with straight
        // lines, so (10,90) and (190,90) fall in their lower parts.
        Path source = Files.writeString(dir.resolve("coast.svg"), "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 200 100\"><g id=\"Coast\">"
                + "<g id=\"Bay\"><path d=\"M0,20 Q50,0 100,20 L100,100 L0,100 z\"/><text transform=\"matrix(1 0 0 1 40 60)\">Bay</text></g>"
                + "<g id=\"Cove\"><path d=\"M100,20 C130,0 170,0 200,20 L200,100 L100,100 z\"/><text transform=\"matrix(1 0 0 1 140 60)\">Cove</text></g>"
                + "</g></svg>");
        // Only Bay has data, 2 and 7 in series 0 and 1.
        Chart coast = AcceptedHost.chart(new String[] { "Bay" }, new double[] { 2 }, new double[] { 7 });
        Map curved = new Map();
        curved.setMapSource(source.toString());
        AcceptedHost.attach(curved, coast);
        curved.getDefaultAttributes().setColor(Color.YELLOW);

        BufferedImage image = AcceptedHost.paint(coast, 200, 100);
        assertEquals(SERIES1.getRGB(), image.getRGB(10, 90), "Bay: series 1 holds its larger value");
        assertEquals(Color.YELLOW.getRGB(), image.getRGB(190, 90), "Cove has no data");
    }

    @Test
    void pathDataDrawsEverySubpathBareCoordinateAndSmoothCurve(@TempDir Path dir) throws IOException {
        // Twin's two squares use relative moves, bare repeated cubic coordinates and h/v lines,
        // while Pair's repeat l coordinates. Twin spans x 10..40 and 60..90, Pair spans 110..140
        // and 150..180, and all four squares span y 10..40. Wave uses S and Ripple uses T.
        Path source = Files.writeString(dir.resolve("shapes.svg"), "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 200 200\"><g id=\"All\">"
                + "<g id=\"Twin\"><path d=\"m10,10 c0,0 30,0 30,0 0,0 0,30 0,30 0,0 -30,0 -30,0 Z m50,0 h30 v30 h-30 z\"/>"
                + "<text transform=\"matrix(1 0 0 1 10 190)\">T</text></g>"
                + "<g id=\"Pair\"><path d=\"M110,10 l30,0 0,30 -30,0 Z m40,0 l30,0 0,30 -30,0 z\"/>"
                + "<text transform=\"matrix(1 0 0 1 60 190)\">P</text></g>"
                + "<g id=\"Wave\"><path d=\"M0,100 C0,50 50,50 50,100 S100,150 100,100 z\"/>"
                + "<text transform=\"matrix(1 0 0 1 110 190)\">W</text></g>"
                + "<g id=\"Ripple\"><path d=\"M100,100 Q125,50 150,100 T200,100 z\"/>"
                + "<text transform=\"matrix(1 0 0 1 160 190)\">R</text></g>"
                + "</g></svg>");
        Chart shapes = AcceptedHost.chart(new String[] { "None" }, new double[] { 1 });
        Map drawn = AcceptedHost.attach(new Map(), shapes);
        // The timeout stops the test if path parsing never ends.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> drawn.setMapSource(source.toString()));
        drawn.getDefaultAttributes().setColor(Color.YELLOW);

        BufferedImage image = AcceptedHost.paint(shapes, 200, 200);
        // There is one point per square, plus Wave's upper bump (25,85), its lower dip (75,120),
        // and Ripple's dip (175,110). T reflects the control point (125,50) about (150,100) to
        // (175,150), which puts that dip below y 100.
        for (int[] inside : new int[][] { { 25, 25 }, { 75, 25 }, { 125, 25 }, { 165, 25 }, { 25, 85 }, { 75, 120 }, { 175, 110 } })
            assertEquals(Color.YELLOW.getRGB(), image.getRGB(inside[0], inside[1]), inside[0] + "," + inside[1]);
        // The gaps between the squares show that each subpath is filled on its own. (75,80) lies
        // above Wave's dip, which shows that the S curve continues downward.
        for (int[] between : new int[][] { { 50, 25 }, { 145, 25 }, { 75, 80 } })
            assertNotEquals(Color.YELLOW.getRGB(), image.getRGB(between[0], between[1]), between[0] + "," + between[1]);
    }

    @Test
    void eachTspanAtANewYStartsANewLineOfTheLabel(@TempDir Path dir) throws IOException {
        Path source = Files.writeString(dir.resolve("cape.svg"), "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 100 100\"><g id=\"All\">"
                + "<g id=\"Headland\"><rect x=\"0\" y=\"0\" width=\"100\" height=\"100\"/><text transform=\"matrix(1 0 0 1 20 40)\">"
                + "<tspan x=\"0\" y=\"0\">Cape</tspan><tspan x=\"0\" y=\"12px\">Point</tspan></text></g>"
                + "</g></svg>");
        // Reuses the map field; only the parsed label text is checked, with no paint.
        map.setMapSource(source.toString());

        com.belnevo.chartfx.desktop.internal.Maps.MapElementCollection elements = AcceptedHost.nativeMap(map).getGallery().getElements();
        com.belnevo.chartfx.desktop.internal.Maps.MapElement headland = elements.getItemMapElement(elements.findIndex("Headland", null));
        // The lines are joined with CR LF.
        assertEquals("Cape\r\nPoint", ((AnnotationText) headland.getTextObject()).getText());
    }

    private BufferedImage paint() {
        return AcceptedHost.paint(chart, 400, 300);
    }

    /** Whether dark (text) pixels lie in the area. */
    private static boolean hasText(BufferedImage image, Rectangle area) {
        // A pixel counts as text when R+G+B < 150: black gives 0, and yellow (255,255,0) gives
        // 510. The scan returns at the first dark pixel it finds.
        for (int x = area.x; x < area.x + area.width; x++)
            for (int y = area.y; y < area.y + area.height; y++) {
                Color c = new Color(image.getRGB(x, y));
                if (c.getRed() + c.getGreen() + c.getBlue() < 150)
                    return true;
            }
        return false;
    }
}
