package com.belnevo.chartfx.desktop.maps.example;

import com.belnevo.chartfx.desktop.Chart;
import com.belnevo.chartfx.desktop.maps.Map;
import com.belnevo.sfxnet.internal.ExtensionCheckException;

/**
 * Does the host's part of the start: a chart with a small data table whose point labels name
 * regions of the default map, and a map extension added to it. The host checks whether the
 * extension may attach; the stand-in host refuses, and the example reports that refusal.
 */
public class MapExample {

    public static void main(String[] args) {
        com.belnevo.chartfx.desktop.internal.Chart table = new com.belnevo.chartfx.desktop.internal.Chart();
        String[] regions = { "WA", "OR", "CA-N", "CA-S", "NV", "TX" };
        table.getData().setSeries(2);
        table.getData().setPoints(regions.length);
        for (int point = 0; point < regions.length; point++) {
            table.getData().getLabels().setLabel(point, regions[point]);
            table.getData().getValues().setValue(0, point, 10 * (point + 1));
            table.getData().getValues().setValue(1, point, 70 - 10 * point);
        }
        Chart chart = new Chart(table);

        Map map = new Map();
        map.setMapSource("US\\Continental-USA-StatesAbrev.svg");
        try {
            map.setChart(chart);
            System.out.println("The map extension was attached.");
        } catch (ExtensionCheckException refused) {
            System.out.println("The chart refused the map extension: " + refused.getMessage());
        }
    }
}
