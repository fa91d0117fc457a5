package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.internal.Chart;
import com.belnevo.sfxnet.internal.ExtensionCheckException;
import org.junit.jupiter.api.Test;

import java.awt.Color;

import static org.junit.jupiter.api.Assertions.*;

class AttachTest {

    @Test
    void theHostRefusesTheExtensionItsLicenceCheckDoesNotAccept() {
        Map map = new Map();
        ExtensionCheckException refused = assertThrows(ExtensionCheckException.class,
                () -> map.setChart(new com.belnevo.chartfx.desktop.Chart()));
        assertNotNull(refused.getMessage());
        assertNull(AcceptedHost.nativeMap(map).getChart());
    }

    @Test
    void attachingInstallsTheGalleryAndReplaysSettingsMadeBefore() {
        Chart chart = AcceptedHost.chart(new String[] { "WA", "TX" }, new double[] { 1, 2 });
        Map map = new Map();
        map.setDetailLevel(0);
        map.setRegionAlternateTextColor(Color.RED);
        map.setMapSource("US\\Continental-USA-StatesAbrev.svg");
        assertEquals(-1, map.getMaxDetailLevel(), "nothing is loaded before the attach");

        AcceptedHost.attach(map, chart);

        assertSame(AcceptedHost.nativeMap(map).getGallery(), chart.getGalleryObject());
        assertTrue(map.isCurrentGallery());
        assertEquals(1, map.getMaxDetailLevel());
        assertEquals(0, map.getDetailLevel());
        assertEquals(Color.RED, map.getRegionAlternateTextColor());
    }
}
