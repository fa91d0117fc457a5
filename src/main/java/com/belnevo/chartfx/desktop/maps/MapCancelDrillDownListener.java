/*
 * Listener contract with a single handler method that takes a plain EventObject.
 */
package com.belnevo.chartfx.desktop.maps;

import java.util.EventListener;
import java.util.EventObject;

public interface MapCancelDrillDownListener extends EventListener {
    void mapCancelDrillDownEventHandler(EventObject eventObject);
}
