package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.internal.Chart;
import com.belnevo.sfxnet.internal.ExtensionCheckException;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

/**
 * Test-only: the stand-in host refuses every extension, so a map never gets past Map.Attach. This
 * puts a map into the state that Attach and setChart leave it in once a host has accepted it; from
 * there every test runs through the project's own code.
 */
final class AcceptedHost {
    private AcceptedHost() {
    }

    /** A chart whose data table has one point per label and one series per row of values. */
    static Chart chart(String[] labels, double[]... series) {
        Chart chart = new Chart();
        chart.getData().setSeries(series.length);
        chart.getData().setPoints(labels.length);
        for (int point = 0; point < labels.length; point++) {
            chart.getData().getLabels().setLabel(point, labels[point]);
            for (int s = 0; s < series.length; s++)
                chart.getData().getValues().setValue(s, point, series[s][point]);
        }
        return chart;
    }

    static com.belnevo.chartfx.desktop.internal.Maps.Map nativeMap(Map map) {
        return (com.belnevo.chartfx.desktop.internal.Maps.Map) Map.Resolver.getNETObject(map);
    }

    /** Adds the map to the chart as setChart does, going on behind the licence check as if it had passed. */
    static Map attach(Map map, Chart chart) {
        try {
            map.setChart(new com.belnevo.chartfx.desktop.Chart(chart));
            throw new AssertionError("the stand-in host accepted the extension");
        } catch (ExtensionCheckException refused) {
            // The host has handed the map its host; the check refused the rest.
        }
        com.belnevo.chartfx.desktop.internal.Maps.Map nativeMap = nativeMap(map);
        // What Attach does once the check has passed.
        set(nativeMap, "chart", chart);
        chart.getView().setStyle(chart.getView().getStyle() | 8);
        nativeMap.getGallery().attach(nativeMap);
        // What setChart and the host do next: the gallery is hosted and installed, the commands are
        // made, and settings made before the attach are replayed.
        chart.getExtensions().Add(nativeMap.getGallery());
        nativeMap.attachHandlers();
        nativeMap.InitializeCommands(chart.getCommands());
        ((com.belnevo.chartfx.desktop.internal.Maps.Map.PendingState) get(nativeMap, "pending")).applyTo(nativeMap);
        return map;
    }

    /** Has the chart paint itself, as the host does, onto an image of that size. */
    static BufferedImage paint(Chart chart, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        chart.paint(g, width, height);
        g.dispose();
        return image;
    }

    private static void set(Object target, String name, Object value) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object get(Object target, String name) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
