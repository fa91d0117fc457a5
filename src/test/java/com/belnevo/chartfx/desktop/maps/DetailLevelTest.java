package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.internal.Chart;
import org.junit.jupiter.api.Test;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class DetailLevelTest {
    private final Chart chart = AcceptedHost.chart(new String[] { "WA", "CA-N" }, new double[] { 1, 2 });
    private final List<Integer> reported = new ArrayList<>();

    private Map attached() {
        Map map = new Map();
        map.setMapSource("US\\Continental-USA-StatesAbrev.svg");
        AcceptedHost.attach(map, chart);
        map.addDetailLevelChangedListener(e -> {
            assertInstanceOf(MapGallery.class, e.getSource(), "the event comes from the public gallery");
            reported.add(map.getDetailLevel());
        });
        return map;
    }

    @Test
    void theDetailLevelChangesBySetterAndByTheMoreAndLessDetailedCommands() {
        Map map = attached();

        map.setDetailLevel(1);
        assertEquals(1, map.getDetailLevel());
        chart.executeCommand(map.getMapCommandID(MapCommandId.LESS_DETAILED));
        assertEquals(0, map.getDetailLevel());
        chart.executeCommand(map.getMapCommandID(MapCommandId.MORE_DETAILED));
        assertEquals(1, map.getDetailLevel());
        assertEquals(List.of(1, 0, 1), reported);
    }

    @Test
    void theLevelStaysWithinTheMapsLevelsAndEverySetIsReported() {
        Map map = attached();

        map.setDetailLevel(5);
        assertEquals(1, map.getDetailLevel());
        map.setDetailLevel(-1);
        assertEquals(0, map.getDetailLevel());
        map.setDetailLevel(0);
        assertEquals(List.of(1, 0, 0), reported);
    }

    @Test
    void aLevelChangedOnAShownMapGivesItsRegionsTheirWinners() {
        Chart shown = AcceptedHost.chart(new String[] { "WA", "OR", "CA-N", "CA-S" },
                new double[] { 1, 5, 2, 8 }, new double[] { 4, 2, 7, 3 });
        Map map = new Map();
        map.setMapSource("US\\Continental-USA-StatesAbrev.svg");
        AcceptedHost.attach(map, shown);
        AcceptedHost.paint(shown, 400, 300);

        map.setDetailLevel(1);
        BufferedImage image = AcceptedHost.paint(shown, 400, 300);
        List<Integer> winners = new ArrayList<>();
        for (String region : new String[] { "WA", "OR", "CA-N", "CA-S" })
            winners.add(map.findMapRegion(region).getWinnerSeries());
        assertEquals(List.of(1, 0, 1, 0), winners);
        assertEquals(PaintTest.SERIES1.getRGB(), image.getRGB(30, 30), "WA");
        assertEquals(PaintTest.SERIES1.getRGB(), image.getRGB(30, 160), "CA-N");
        assertEquals(PaintTest.SERIES0.getRGB(), image.getRGB(30, 270), "CA-S");
    }
}
