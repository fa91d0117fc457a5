// Stand-in for the host chart library: the description an extension gives of itself.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.sfxnet.internal.ExtensionImage;

import java.util.LinkedHashMap;

public class ExtensionInfo {
    private String name;
    private short version;
    private String description;
    private ExtensionImage image;
    private int versionMode;
    private final Options options = new Options();

    public ExtensionInfo() {
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(short version) {
        this.version = version;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(ExtensionImage image) {
        this.image = image;
    }

    /** The version mode under which the extension's state is saved. */
    public int getVersionMode() {
        return this.versionMode;
    }

    public Options getOptions() {
        return this.options;
    }

    public static class Options {
        private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

        public void add(String name, String value) {
            this.values.put(name, value);
        }
    }
}
