package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.chartfx.desktop.internal.PointAttributes;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The attributes of regions that have no data. changed tells the gallery to restyle them; the
 * element collection clears it once they are drawn again.
 */
public class DefaultAttributes extends PointAttributes {

    public boolean changed = false;
    private transient MapGallery gallery = null;

    public DefaultAttributes() {
    }

    public DefaultAttributes(MapGallery gallery) {
        this.gallery = gallery;
    }

    /**
     * Binds attributes read from saved state to the gallery they now belong to.
     */
    public void attachTo(MapGallery gallery) {
        this.gallery = gallery;
        this.changed = true;
    }

    /**
     * A new colour restyles the regions without data on the next paint.
     */
    @Override
    public void setColor(Color color) {
        super.setColor(color);
        this.changed = true;
    }

    public void reset() {
    }

    public static Assembly GetAssembly() {
        return new ChartFX_WinForms_Maps();
    }
}
