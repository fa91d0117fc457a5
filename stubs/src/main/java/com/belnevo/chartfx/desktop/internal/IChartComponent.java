// Stand-in for the host chart library: marker of a chart component.
package com.belnevo.chartfx.desktop.internal;

public interface IChartComponent {
}
