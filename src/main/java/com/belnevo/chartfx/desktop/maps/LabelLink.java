package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.cfx70desktopSerializer;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Locale;

/**
 * Thin wrapper: all state lives in labelLink, so wrappers over one internal object see each
 * other's changes.
 */
public class LabelLink implements Serializable {

    static {
        LabelLink.Resolver.init();
    }

    private static final long serialVersionUID = -5656291818244396950L;

    protected com.belnevo.chartfx.desktop.internal.Maps.LabelLink labelLink = null;

    public static class Resolver {

        public static void init() {
            TypeRegistry.register(LabelLink.class, com.belnevo.chartfx.desktop.internal.Maps.LabelLink.class);
        }

        /**
         * Null maps to null; only LabelLink is accepted, and anything else throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object object) {
            if (object == null) {
                return null;
            }
            if (object instanceof LabelLink) {
                return ((LabelLink) object).labelLink;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object object) {
            if (object == null) {
                return null;
            }
            if (object instanceof com.belnevo.chartfx.desktop.internal.Maps.LabelLink) {
                return new LabelLink((com.belnevo.chartfx.desktop.internal.Maps.LabelLink) object);
            }
            throw new IllegalArgumentException();
        }
    }

    public LabelLink() {
        this(new com.belnevo.chartfx.desktop.internal.Maps.LabelLink());
    }

    /**
     * The Locale overloads convert the culture through CultureInfo; the others leave culture to
     * the wrapped object.
     */
    public LabelLink(Locale culture) {
        this(new com.belnevo.chartfx.desktop.internal.Maps.LabelLink(CultureInfo.fromLocale(culture)));
    }

    public LabelLink(String dataText) {
        this(new com.belnevo.chartfx.desktop.internal.Maps.LabelLink(dataText));
    }

    public LabelLink(String dataText, Locale culture) {
        this(new com.belnevo.chartfx.desktop.internal.Maps.LabelLink(dataText, CultureInfo.fromLocale(culture)));
    }

    public LabelLink(String dataText, String svgText) {
        this(new com.belnevo.chartfx.desktop.internal.Maps.LabelLink(dataText, svgText));
    }

    public LabelLink(String dataText, String svgText, Locale culture) {
        this(new com.belnevo.chartfx.desktop.internal.Maps.LabelLink(dataText, svgText, CultureInfo.fromLocale(culture)));
    }

    public LabelLink(String dataText, String svgText, String displayText) {
        this(new com.belnevo.chartfx.desktop.internal.Maps.LabelLink(dataText, svgText, displayText));
    }

    public LabelLink(String dataText, String svgText, String displayText, Locale culture) {
        this(new com.belnevo.chartfx.desktop.internal.Maps.LabelLink(dataText, svgText, displayText, CultureInfo.fromLocale(culture)));
    }

    public LabelLink(com.belnevo.chartfx.desktop.internal.Maps.LabelLink labelLink) {
        this.labelLink = labelLink;
    }

    public String getDataText() {
        return labelLink.getDataText();
    }

    public void setDataText(String value) {
        labelLink.setDataText(value);
    }

    public String getSvgText() {
        return labelLink.getSvgText();
    }

    public void setSvgText(String value) {
        labelLink.setSvgText(value);
    }

    public String getDisplayText() {
        return labelLink.getDisplayText();
    }

    public void setDisplayText(String value) {
        labelLink.setDisplayText(value);
    }

    /**
     * Culture is held only in the wrapped object's form and is converted on every get and set.
     */
    public Locale getCulture() {
        return CultureInfo.toLocale(labelLink.getCulture());
    }

    public void setCulture(Locale value) {
        labelLink.setCulture(CultureInfo.fromLocale(value));
    }

    @Override
    public String toString() {
        return labelLink.getDescription();
    }

    @Override
    public boolean equals(Object o) {
        // Null or another type is unequal; otherwise the wrapped objects decide equality.
        LabelLink other = (o instanceof LabelLink) ? (LabelLink) o : null;
        if (other == null) {
            return false;
        }
        return labelLink.isEqualTo(other.labelLink);
    }

    @Override
    public int hashCode() {
        return labelLink.hashCode();
    }

    /**
     * One marker byte, then labelLink through the serializer with flag false; readObject reads
     * back in the same order with the same flag.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.write(0);
        new cfx70desktopSerializer().writeInternalObject(stream, labelLink, false);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.readByte();
        labelLink = (com.belnevo.chartfx.desktop.internal.Maps.LabelLink) new cfx70desktopSerializer().readInternalObject(stream, false);
    }
}
