/*
 * Exercises the map's hooks into its host on the default map: gallery hit tests, tooltip texts,
 * UI-object ids, commands run by the chart or by a hit target, and keyboard paging of a zoomed
 * map. Each test paints at 400 x 300 before hit testing, so the hit points are map coordinates.
 * The fields are built in order: the chart, then the map attached to it, then that map's native
 * map and gallery.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.internal.Chart;
import com.belnevo.chartfx.desktop.internal.ICommandTarget;
import com.belnevo.chartfx.desktop.internal.IHitTester;
import com.belnevo.chartfx.desktop.internal.Maps.MapElement;
import com.belnevo.chartfx.desktop.internal.Maps.MapGallery;
import com.belnevo.sfxnet.internal.KeyEventData;
import org.junit.jupiter.api.Test;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.util.EnumSet;

import static org.junit.jupiter.api.Assertions.*;

/** The default map fills a 400 x 300 chart at its own coordinates: WA at (80, 50), CA-N at (60, 170). */
class HitTestAndCommandsTest {
    private final Chart chart = AcceptedHost.chart(new String[] { "WA", "TX" }, new double[] { 1, 2 });
    private final Map map = AcceptedHost.attach(new Map(), chart);
    private final com.belnevo.chartfx.desktop.internal.Maps.Map nativeMap = AcceptedHost.nativeMap(map);
    private final MapGallery gallery = nativeMap.getGallery();

    private void paint() {
        AcceptedHost.paint(chart, 400, 300);
    }

    /**
     * Runs the gallery hit test and asserts that its boolean agrees with whether a result was set,
     * so a null from this helper means nothing was hit.
     */
    private Object hit(int x, int y) {
        IHitTester.HitArgs args = new IHitTester.HitArgs(x, y);
        assertEquals(gallery.hitTest(args), args.result != null);
        return args.result;
    }

    @Test
    void theHostRunsCommandsKeysHitTestsTooltipsAndUiIds() {
        paint();
        ICommandTarget wa = (ICommandTarget) hit(80, 50);
        assertEquals("WA: 1", wa.getToolTipText(0));
        // The second tooltip text is a comma-separated id that GetUIObjectFromString turns back
        // into the same target.
        assertSame(wa, nativeMap.GetUIObjectFromString(wa.getToolTipText(1).split(",")));
        assertEquals("V", nativeMap.GetUIObjectFromString(new String[] { "V" }).getToolTipText(1));

        chart.executeCommand(map.getMapCommandID(MapCommandId.MORE_DETAILED));
        assertEquals(1, map.getDetailLevel());
        chart.executeCommand(map.getMapCommandID(MapCommandId.LESS_DETAILED));
        assertEquals(0, map.getDetailLevel());

        // ZOOM_TO is delivered straight to the hit WA target rather than through the chart.
        wa.onCommand(new ICommandTarget.CommandArgs(null, new ICommandTarget.CommandInfo(map.getMapCommandID(MapCommandId.ZOOM_TO), 0), false));
        paint();
        paint(); // the first paint of the zoom adds the scroll bars, which narrows the view
        // The view's centre, converted to map scale, is the reference point for measuring the
        // scroll after VK_RIGHT.
        Point before = map.convertPointToScale(new Point(200, 150));
        nativeMap.KeyDown(new KeyEventData(KeyEvent.VK_RIGHT, 0));
        paint();
        assertTrue(map.convertPointToScale(new Point(200, 150)).x > before.x, "the zoomed map paged right");

        // Command ids are not flags: a value names one id.
        assertEquals(EnumSet.of(MapCommandId.DETAIL_LEVEL), MapCommandId.getEnumSetValue(3));
        assertEquals(EnumSet.of(MapCommandId.ZOOM_TO), MapCommandId.getEnumSetValue(0));
    }

    @Test
    void theHitTestFindsRegionsOfTheCurrentDetailLevelOnly() {
        paint();
        // (60,170) lies in CA-N, which at level 0 answers as its parent CA.
        assertEquals("CA", ((MapElement) hit(60, 170)).getName());
        assertNull(hit(390, 10), "outside every region");
        map.setDetailLevel(1);
        paint();
        assertEquals("CA-N", ((MapElement) hit(60, 170)).getName());
        assertNull(hit(80, 50), "WA is a region of level 0");
    }
}
