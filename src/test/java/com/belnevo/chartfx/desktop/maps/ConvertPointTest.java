package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.internal.Chart;
import com.belnevo.sfxnet.internal.IntRect;
import org.junit.jupiter.api.Test;

import java.awt.Point;
import java.awt.Rectangle;

import static org.junit.jupiter.api.Assertions.*;

class ConvertPointTest {

    /** The visible region whose boundary holds the map point. */
    private static String regionAt(Map map, Point mapPoint) {
        for (MapRegion region : map.getVisibleMapRegions()) {
            IntRect b = ((com.belnevo.chartfx.desktop.internal.Maps.MapElement) MapRegion.Resolver.getNETObject(region))
                    .getRegionObject().getBounds();
            if (new Rectangle(b.getX(), b.getY(), b.getWidth(), b.getHeight()).contains(mapPoint))
                return region.getSvgText();
        }
        return null;
    }

    @Test
    void chartPixelsConvertToMapPointsOnceTheMapIsLaidOut() {
        Chart chart = AcceptedHost.chart(new String[] { "WA", "TX" }, new double[] { 1, 2 });
        Map map = AcceptedHost.attach(new Map(), chart);
        // The 400x300 map is drawn centred in a wider chart: WA at pixels 220..340 x 20..80, TX at 420..560 x 180..280.
        AcceptedHost.paint(chart, 800, 300);

        Point wa = new Point(280, 50);
        Point tx = new Point(490, 230);
        assertEquals("WA", regionAt(map, map.convertMouseClickToScale(wa)));
        assertEquals("TX", regionAt(map, map.convertMouseClickToScale(tx)));
        assertEquals(map.convertMouseClickToScale(tx), map.convertPointToScale(tx));
        assertArrayEquals(new Point[] { map.convertPointToScale(wa), map.convertPointToScale(tx) },
                map.convertPointsToScale(new Point[] { wa, tx }));
    }
}
