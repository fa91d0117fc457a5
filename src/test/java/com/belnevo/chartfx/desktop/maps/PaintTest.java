package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.internal.Chart;
import org.junit.jupiter.api.Test;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.EnumSet;

import static org.junit.jupiter.api.Assertions.*;

/** The map is 400 x 300 units, so painted at 400 x 300 a map point is a pixel. */
class PaintTest {
    private static final Color SERIES0 = new Color(0x4F81BD);
    private static final Color SERIES1 = new Color(0xC0504D);
    private static final Rectangle WA_LABEL = new Rectangle(60, 50, 50, 25);
    private static final Rectangle CA_N_LABEL = new Rectangle(35, 170, 55, 25);

    private final Chart chart = AcceptedHost.chart(new String[] { "WA", "OR" }, new double[] { 1, 5 }, new double[] { 4, 2 });
    private final Map map = new Map();

    PaintTest() {
        map.setMapSource("US\\Continental-USA-StatesAbrev.svg");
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
        assertTrue(hasText(paint(), WA_LABEL));

        map.getDefaultAttributes().setColor(Color.ORANGE);
        BufferedImage image = paint();
        assertEquals(Color.ORANGE.getRGB(), image.getRGB(170, 150));
        assertEquals(Color.ORANGE.getRGB(), image.getRGB(30, 270));

        map.setLabelStyles(EnumSet.of(LabelStyles.SHOW_NOTHING));
        image = paint();
        assertFalse(hasText(image, WA_LABEL));
        assertFalse(hasText(image, CA_N_LABEL));
    }

    private BufferedImage paint() {
        return AcceptedHost.paint(chart, 400, 300);
    }

    /** Whether dark (text) pixels lie in the area. */
    private static boolean hasText(BufferedImage image, Rectangle area) {
        for (int x = area.x; x < area.x + area.width; x++)
            for (int y = area.y; y < area.y + area.height; y++) {
                Color c = new Color(image.getRGB(x, y));
                if (c.getRed() + c.getGreen() + c.getBlue() < 150)
                    return true;
            }
        return false;
    }
}
