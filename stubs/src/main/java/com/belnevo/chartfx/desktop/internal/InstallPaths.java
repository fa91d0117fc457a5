// Stand-in for the host chart library: folders of the chart installation.
package com.belnevo.chartfx.desktop.internal;

import java.io.File;

/**
 * The install folder is the system property chartfx.install.dir, by default src/main/install
 * (relative to the working directory). Names use \ as separator.
 */
public class InstallPaths {
    public static final String INSTALL_DIR_PROPERTY = "chartfx.install.dir";

    public static String getPath(String name) {
        String base = System.getProperty(INSTALL_DIR_PROPERTY, "src/main/install");
        return new File(base, name.replace('\\', File.separatorChar)).getPath();
    }
}
