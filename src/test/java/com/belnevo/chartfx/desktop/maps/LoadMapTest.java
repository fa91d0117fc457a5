/*
 * Loads SVG maps into a Map through setMapSource and checks the resulting regions, levels,
 * annotations and error reporting, along with MapLoader.resolvePath. loaded() gives each test a
 * map that already shows the bundled US map. The failure tests use this to check that a failed
 * load keeps the five level-0 regions and a maximum detail level of 1. Files are written to JUnit
 * temp directories. The path test changes MapGallery's static default base path and resets it in
 * finally.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationText;
import com.belnevo.chartfx.desktop.maps.internal.MapFormatException;
import com.belnevo.chartfx.desktop.maps.internal.MapLoader;
import com.belnevo.sfxnet.internal.DirectoryNotFoundException;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.FileNotFoundException;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.TreeMap;

import static org.junit.jupiter.api.Assertions.*;

class LoadMapTest {
    private static final String US = "US\\Continental-USA-StatesAbrev.svg";

    /**
     * Attaches to the chart first and sets the source second, the reverse of PaintTest's order.
     */
    private static Map loaded() {
        Map map = AcceptedHost.attach(new Map(), AcceptedHost.chart(new String[] { "WA" }, new double[] { 1 }));
        map.setMapSource(US);
        return map;
    }

    @Test
    void anSvgLoadsIntoRegionsOnTheirLevels() throws IOException {
        Map map = loaded();

        assertEquals(1, map.getMaxDetailLevel());
        java.util.Map<String, Integer> levels = new TreeMap<>();
        // Walks the native gallery's elements to read each element's level, parent index and shape
        // and text objects.
        com.belnevo.chartfx.desktop.internal.Maps.MapElementCollection elements = AcceptedHost.nativeMap(map).getGallery().getElements();
        for (Enumerator e = elements.getEnumerator(); e.moveNext();) {
            com.belnevo.chartfx.desktop.internal.Maps.MapElement region = (com.belnevo.chartfx.desktop.internal.Maps.MapElement) e.getCurrent();
            levels.put(region.getSvgText(), region.getLevel());
            assertNotNull(region.getRegionObject(), region.getSvgText());
            assertNotNull(region.getTextObject(), region.getSvgText());
            // The parent index of each level-1 element points at CA.
            if (region.getLevel() == 1)
                assertEquals("CA", elements.getItemMapElement(region.getParentIndex()).getSvgText());
        }
        assertEquals(java.util.Map.of("WA", 0, "OR", 0, "CA", 0, "NV", 0, "TX", 0, "CA-N", 1, "CA-S", 1), levels);
        // A shape and a text per top-level region; CA's shape is the group of its sub-regions.
        assertEquals(10, AcceptedHost.nativeMap(map).getAnnotationList().getCount());
        // The map file is closed once read.
        try (java.util.stream.Stream<Path> open = Files.list(Path.of("/proc/self/fd"))) {
            assertTrue(open.noneMatch(fd -> readLink(fd).endsWith("Continental-USA-StatesAbrev.svg")));
        }
    }

    @Test
    void aParentRegionWithItsOwnShapeGroupLeavesTheNextRegionItsOwnParts(@TempDir Path dir) throws IOException {
        Map map = loaded();
        // Parent's first group holds its own rect and its second group holds Kid; Next follows as
        // a sibling of Parent.
        Path source = Files.writeString(dir.resolve("parent.svg"), "<svg viewBox=\"0 0 100 100\"><g id=\"All\">"
                + "<g id=\"Parent\"><g><rect x=\"0\" y=\"0\" width=\"50\" height=\"50\"/></g><text>Parent</text>"
                + "<g><g id=\"Kid\"><rect x=\"0\" y=\"0\" width=\"50\" height=\"50\"/><text>Kid</text></g></g></g>"
                + "<g id=\"Next\"><rect x=\"50\" y=\"0\" width=\"50\" height=\"50\"/><text>Next</text></g>"
                + "</g></svg>");
        map.setMapSource(source.toString());

        com.belnevo.chartfx.desktop.internal.Maps.MapElementCollection elements = AcceptedHost.nativeMap(map).getGallery().getElements();
        // Parent, Kid and Next.
        assertEquals(3, elements.getCount());
        com.belnevo.chartfx.desktop.internal.Maps.MapElement next = elements.getItemMapElement(elements.findIndex("Next", null));
        // Next keeps its own text and stays at level 0 instead of being absorbed into Parent.
        assertEquals("Next", ((AnnotationText) next.getTextObject()).getText());
        assertEquals(0, next.getLevel());
    }

    @Test
    void aMalformedMapIsReportedAndUnreadableXmlLeavesTheLoadedMap(@TempDir Path dir) throws IOException {
        Map map = loaded();
        // Region A has a shape but no text element.
        Path noText = Files.writeString(dir.resolve("notext.svg"),
                "<svg viewBox=\"0 0 10 10\"><g id=\"All\"><g id=\"A\"><rect x=\"0\" y=\"0\" width=\"5\" height=\"5\"/></g></g></svg>");
        MapFormatException format = assertThrows(MapFormatException.class, () -> map.setMapSource(noText.toString()));
        assertTrue(format.getMessage().contains("Missing Text"), format.getMessage());

        Path broken = Files.writeString(dir.resolve("broken.svg"), "<svg viewBox=\"0 0 10 10\"><g id=\"All\">");
        // The dump file's name is relative to the working directory, and it is deleted in finally
        // so that a failing assertion leaves nothing behind for later tests.
        Path dump = Path.of("TestXml.xml");
        try {
            // XML errors are reported (logged, the filtered copy dumped), not thrown.
            map.setMapSource(broken.toString());
            assertTrue(Files.exists(dump));
        } finally {
            Files.deleteIfExists(dump);
        }
        // The file is cut off inside the root tag; the timeout stops the test if the parser loops
        // instead of failing.
        Path truncated = Files.writeString(dir.resolve("truncated.svg"), "<svg viewBox=\"0 0 10 10\"");
        try {
            assertTimeoutPreemptively(Duration.ofSeconds(10), () -> map.setMapSource(truncated.toString()));
            assertTrue(Files.exists(dump));
        } finally {
            Files.deleteIfExists(dump);
        }
        // After both failed loads, the US map is still in place.
        assertEquals(1, map.getMaxDetailLevel());
        assertEquals(5, map.getVisibleMapRegions().getCount());
    }

    /**
     * Returns "" when a descriptor can't be read, for example one closed after the listing, so the
     * stream check counts it as no match.
     */
    private static String readLink(Path fd) {
        try {
            return Files.readSymbolicLink(fd).toString();
        } catch (IOException gone) {
            return "";
        }
    }

    @Test
    void aMissingMapFileIsReported(@TempDir Path dir) {
        Map map = loaded();
        String file = dir.resolve("absent.svg").toString();
        FileNotFoundException missing = assertThrows(FileNotFoundException.class, () -> map.setMapSource(file));
        assertTrue(missing.getMessage().contains(file), missing.getMessage());
        String inMissingFolder = dir.resolve("absent").resolve("map.svg").toString();
        assertThrows(DirectoryNotFoundException.class, () -> map.setMapSource(inMissingFolder));
        assertEquals(5, map.getVisibleMapRegions().getCount());
    }

    @Test
    void aMapPathIsLookedUpInOrder(@TempDir Path base, @TempDir Path maps) throws IOException {
        // The loader uses a fresh map's gallery, and only its path lookup is exercised.
        MapLoader loader = new MapLoader(AcceptedHost.nativeMap(new Map()).getGallery());
        Files.writeString(base.resolve("m.svg"), "<svg/>");
        Files.writeString(maps.resolve("m.svg"), "<svg/>");
        MapGallery.setDefaultBasePath(maps.toString());
        try {
            // A file present in the given base directory wins over the default base path.
            assertEquals(base.resolve("m.svg").toString(), loader.resolvePath("m.svg", base.toString()));
            assertEquals(maps.resolve("m.svg").toString(), loader.resolvePath("m.svg", null));
            // The base directory has no elsewhere folder, so the file name is found in the default
            // base path instead.
            assertEquals(maps.resolve("m.svg").toString(), loader.resolvePath("elsewhere\\m.svg", base.toString()));
            MapGallery.setDefaultBasePath(null);
            // With no default base path set, the bundled Extensions/Maps/Library folder serves the
            // US map.
            assertTrue(loader.resolvePath(US, base.toString()).replace('\\', '/')
                    .endsWith("Extensions/Maps/Library/US/Continental-USA-StatesAbrev.svg"));
            // When the file is found nowhere, the result is null.
            assertNull(loader.resolvePath("elsewhere\\m.svg", null));
            String rooted = base.resolve("absent.svg").toString();
            // A rooted path comes back unchanged, even though the file does not exist.
            assertEquals(rooted, loader.resolvePath(rooted, null));
        } finally {
            MapGallery.setDefaultBasePath(null);
        }
    }
}
