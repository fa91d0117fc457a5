/*
 * Wraps a DetailLevelOptions object and exposes its four boolean display flags and its
 * description, passing every getter and setter straight through to the wrapped instance. The
 * nested Resolver converts between the wrapper and the wrapped type in both directions, and the
 * static initializer calls Resolver.init when the class loads. Java serialization is customised so
 * the stream holds a marker byte followed by the settings as written by cfx70desktopSerializer.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.cfx70desktopSerializer;
import com.belnevo.chartfx.desktop.maps.internal.DetailLevelOptions;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class LabelStylesSettings implements Serializable {
    public boolean isShowNothing() {
        return this.settings.isShowNothing();
    }

    public void setShowNothing(boolean value) {
        this.settings.setShowNothing(value);
    }

    public boolean isShowThisLevelOnly() {
        return this.settings.isShowThisLevelOnly();
    }

    public void setShowThisLevelOnly(boolean value) {
        this.settings.setShowThisLevelOnly(value);
    }

    public boolean isDontShowParentLevels() {
        return this.settings.isDontShowParentLevels();
    }

    public void setDontShowParentLevels(boolean value) {
        this.settings.setDontShowParentLevels(value);
    }

    public boolean isShowRegionBorders() {
        return this.settings.isShowRegionBorders();
    }

    public void setShowRegionBorders(boolean value) {
        this.settings.setShowRegionBorders(value);
    }

    /**
     * Starts from a freshly constructed DetailLevelOptions, so the flags hold whatever defaults
     * that class sets.
     */
    public LabelStylesSettings() {
        this(new DetailLevelOptions());
    }

    /**
     * Every accessor dereferences this field, so a null here makes them throw
     * NullPointerException.
     */
    protected DetailLevelOptions settings = null;
    private static final long serialVersionUID = 3057588910269529240L;

    /**
     * Keeps the given reference rather than a copy, so changes made through either object are
     * visible through the other.
     */
    public LabelStylesSettings(DetailLevelOptions settings) {
        this.settings = settings;
    }

    @Override
    public String toString() {
        return this.settings.getDescription();
    }

    @Override
    public boolean equals(Object obj) {
        // Null or any other type gives false; otherwise the comparison is left to isEqualTo on the
        // two wrapped objects.
        LabelStylesSettings labelStylesSettings = obj instanceof LabelStylesSettings ? (LabelStylesSettings)obj : null;
        return labelStylesSettings == null ? false : this.settings.isEqualTo(labelStylesSettings.settings);
    }

    @Override
    public int hashCode() {
        return settings.hashCode();
    }

    static {
        Resolver.init();
    }

    public static class Resolver {
        public static void init() {
            TypeRegistry.register(LabelStylesSettings.class, DetailLevelOptions.class);
        }

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            } else if (apiObject instanceof LabelStylesSettings) {
                // Returns the wrapped instance itself, not a copy.
                return ((LabelStylesSettings)apiObject).settings;
            } else {
                throw new IllegalArgumentException();
            }
        }

        public static Object getAPIObject(Object internalObject) {
            if (internalObject == null) {
                return null;
            } else if (internalObject instanceof DetailLevelOptions) {
                // Each call builds a new wrapper around the same internal object.
                return new LabelStylesSettings((DetailLevelOptions)internalObject);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // A single leading byte goes out before the settings; readObject must consume it first, or
        // the serializer would start reading at the wrong position.
        out.write(0);
        cfx70desktopSerializer serializer = new cfx70desktopSerializer();
        serializer.writeInternalObject(out, this.settings, false);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Discards the marker byte so the stream stays aligned with what writeObject wrote.
        in.readByte();
        cfx70desktopSerializer serializer = new cfx70desktopSerializer();
        this.settings = (DetailLevelOptions)serializer.readInternalObject(in, false);
    }
}
