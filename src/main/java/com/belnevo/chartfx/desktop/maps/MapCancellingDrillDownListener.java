/*
 * Listener contract with one handler method that receives a MapDrillEvent.
 */
package com.belnevo.chartfx.desktop.maps;

import java.util.EventListener;

public interface MapCancellingDrillDownListener extends EventListener {
    void mapCancellingDrillDownEventHandler(MapDrillEvent mapDrillEvent);
}
