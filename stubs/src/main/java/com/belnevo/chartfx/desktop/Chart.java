// Stand-in for the host chart library: the public chart, a wrapper over the internal chart.
package com.belnevo.chartfx.desktop;

public class Chart {
    protected com.belnevo.chartfx.desktop.internal.Chart nativeChart;

    public Chart() {
        this(new com.belnevo.chartfx.desktop.internal.Chart());
    }

    public Chart(com.belnevo.chartfx.desktop.internal.Chart chart) {
        this.nativeChart = chart;
    }

    public static class Resolver {
        public static Object getAPIObject(Object object) {
            if (object == null)
                return null;
            if (object instanceof com.belnevo.chartfx.desktop.internal.Chart)
                return new Chart((com.belnevo.chartfx.desktop.internal.Chart) object);
            throw new IllegalArgumentException();
        }

        public static Object getNETObject(Object object) {
            if (object == null)
                return null;
            if (object instanceof Chart)
                return ((Chart) object).nativeChart;
            throw new IllegalArgumentException();
        }
    }
}
