// Stand-in for the host chart library: the chart's highlight, with its highlighted-event handlers.
package com.belnevo.chartfx.desktop.internal;

public interface IHighlightSource {
    void addHighlighted(HighlightEventHandler handler);

    void removeHighlighted(HighlightEventHandler handler);
}
