/*
 * Wraps a native drill event in a standard EventObject: text getters and the handled flag forward
 * to the native event. The source is whatever Map's dispatch passes in, the sender's API object.
 * Resolver converts in both directions and registers the pairing with TypeRegistry. Because the
 * handled flag lives on the native event, every wrapper of one event shares it.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.maps.internal.DrillEventNative;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

/**
*Event object for map drill-down events.
*/
public class MapDrillEvent extends EventObject {
    static {
        // Registers the pairing with TypeRegistry when the class is initialized.
        Resolver.init();
    }

    public String getDisplayText() {
        return internalEvent.getDisplayText();
    }

    public String getDataText() {
        return internalEvent.getDataText();
    }

    public String getSvgText() {
        return internalEvent.getSvgText();
    }

    public boolean isHandled() {
        return internalEvent.isHandled();
    }

    public void setHandled(boolean value) {
        // Writes through to the native event, where Map's drill dispatch makes it visible to the
        // remaining listeners.
        internalEvent.setHandled(value);
    }

    protected DrillEventNative internalEvent = null;

    public MapDrillEvent(Object source, DrillEventNative aNative) {
        super(source);
        internalEvent = aNative;
    }

    @Override
    public String toString() {
        return internalEvent.getDescription();
    }

    @Override
    public boolean equals(Object value) {
        MapDrillEvent other = value instanceof MapDrillEvent ? (MapDrillEvent)value : null;
        if (other == null)
            return false;
        // Compares the wrapped native events, so separate wrappers of one event are equal.
        return internalEvent.isEqualTo(other.internalEvent);
    }

    @Override
    public int hashCode() {
        return internalEvent.hashCode();
    }

    public static class Resolver {
        public static void init() {
            TypeRegistry.register(MapDrillEvent.class, DrillEventNative.class);
        }

        public static Object getNETObject(Object object) {
            if (object == null)
                return null;
            if (object instanceof MapDrillEvent) {
                return ((MapDrillEvent)object).internalEvent;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object source, Object value) {
            if (value == null)
                return null;
            if (value instanceof DrillEventNative) {
                // A fresh wrapper is made on each call, with the given source; null input yields
                // null.
                return new MapDrillEvent(source, (DrillEventNative)value);
            }
            throw new IllegalArgumentException();
        }
    }

}
