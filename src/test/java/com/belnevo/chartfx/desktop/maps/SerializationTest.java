/*
 * Checks three ways a Map's state is carried. Java serialization copies the map and its parts.
 * exportMap and importMap pass a map through a TransferObject, and the import replaces the
 * target's source and regions. The chart gallery's saved property state must bring back every
 * setting changed from its default, including the drill-down region. shownMap gives each test a
 * map attached to a two-point chart and painted once at 400x300, and copy round-trips any object
 * through an in-memory object stream.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.internal.Chart;
import com.belnevo.chartfx.desktop.internal.PropertyStateWriter;
import com.belnevo.sfxnet.internal.TransferObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Font;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumSet;

import static org.junit.jupiter.api.Assertions.*;

class SerializationTest {
    private static final String DEFAULT_MAP = "US\\Continental-USA-StatesAbrev.svg";

    private static Map shownMap(String source) {
        Chart chart = AcceptedHost.chart(new String[] { "WA", "TX" }, new double[] { 1, 2 });
        Map map = new Map();
        map.setMapSource(source);
        AcceptedHost.attach(map, chart);
        AcceptedHost.paint(chart, 400, 300);
        return map;
    }

    @SuppressWarnings("unchecked")
    private static <T> T copy(T object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T) in.readObject();
        }
    }

    @Test
    void javaSerializationAndExportKeepTheMap(@TempDir Path dir) throws Exception {
        Map map = shownMap(DEFAULT_MAP);
        // The detail level is raised before copying, so the copy must carry 1 and not the default.
        map.setDetailLevel(1);
        map.getLabelLinks().add(new LabelLink("Texas", "TX"));
        assertEquals(1, copy(map).getDetailLevel());
        // The chart has no CA-N row, so the region and its data text come from the map source and
        // survive the copy on their own.
        assertEquals("CA-N", copy(map.findMapRegion("CA-N")).getDataText());
        assertEquals("Texas", copy(map.getLabelLinks()).get(0).getDataText());

        // A minimal SVG with a single region ISL nested in group Sea, with one rectangle and a
        // text label. It is written to the temp folder so that its path can serve as a map source.
        Path island = Files.writeString(dir.resolve("island.svg"), "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 100 100\">"
                + "<g id=\"Sea\"><g id=\"ISL\"><rect x=\"10\" y=\"10\" width=\"80\" height=\"80\"/>"
                + "<text transform=\"matrix(1 0 0 1 40 50)\">ISL</text></g></g></svg>");
        TransferObject transfer = new TransferObject();
        // The export is taken from a second map showing the island and imported into the first.
        // The first map then reports the island path as its source, finds ISL, no longer finds the
        // US region TX, and has a maximum detail level of 0 for this file.
        assertTrue(shownMap(island.toString()).exportMap(transfer));
        map.importMap(transfer);
        assertEquals(island.toString(), map.getMapSource());
        assertEquals(0, map.getMaxDetailLevel());
        assertNotNull(map.findMapRegion("ISL"));
        assertNull(map.findMapRegion("TX"));
    }

    @Test
    void theChartsSavedStateBringsBackEverySettingThatDiffersFromItsDefault() {
        Map saved = shownMap(DEFAULT_MAP);
        saved.setLabelStyles(EnumSet.of(LabelStyles.SHOW_NOTHING));
        saved.setTitleSeparator(" / ");
        saved.setTitleFont(new Font("Serif", Font.BOLD, 14));
        saved.setDrillDownMode(DrillDownMode.HIDE);
        saved.setWinnerSeriesType(EnumSet.of(WinnerSeriesType.MIN));
        saved.getLabelLinks().add(new LabelLink("Texas", "TX"));
        // Drilling into CA is part of the saved state; it shows up below as detail level 1 with CA
        // as the drill-down region.
        saved.findMapRegion("CA").drillDownTo();
        PropertyStateWriter state = new PropertyStateWriter();
        // true writes the gallery's state into the writer; the false call below reads it back from
        // a writer built over the saved one.
        AcceptedHost.nativeMap(saved).getGallery().serializeState(true, state);

        // A fresh map with the same source, so only the restored state can carry the changed
        // settings.
        Map loaded = shownMap(DEFAULT_MAP);
        AcceptedHost.nativeMap(loaded).getGallery().serializeState(false, new PropertyStateWriter(state));
        assertEquals(1, loaded.getDetailLevel());
        assertEquals("CA", loaded.getDrillDownMapRegion().getDataText());
        assertEquals(EnumSet.of(LabelStyles.SHOW_NOTHING), loaded.getLabelStyles());
        assertEquals(" / ", loaded.getTitleSeparator());
        assertEquals(new Font("Serif", Font.BOLD, 14), loaded.getTitleFont());
        assertEquals(DrillDownMode.HIDE, loaded.getDrillDownMode());
        assertEquals(EnumSet.of(WinnerSeriesType.MIN), loaded.getWinnerSeriesType());
        assertEquals(1, loaded.getLabelLinks().size());
        // After the drill-down into CA is restored, the visible regions are exactly its two
        // sub-regions.
        assertEquals(2, loaded.getVisibleMapRegions().getCount(), "CA-N and CA-S, each once");
    }
}
