/*
 * Exposes a native map object as a chart extension: nearly every accessor forwards to the wrapped
 * native map. Values cross the boundary through converters for AWT fonts, colors, points and
 * locales, and returned native objects are wrapped by each type's Resolver.getAPIObject. Each of
 * the six event kinds keeps a lazily created listener list and a relay. The relay is registered on
 * the native map at the first add, calls back a *Rely method by name, which fans out to a snapshot
 * of the listeners, and is unregistered when the last listener leaves. Serialization writes only a
 * marker byte and the native map.
 */
package com.belnevo.chartfx.desktop.maps;

import com.belnevo.chartfx.desktop.Chart;
import com.belnevo.chartfx.desktop.IExtension;
import com.belnevo.chartfx.desktop.PointAttributes;
import com.belnevo.chartfx.desktop.ValueFormat;
import com.belnevo.chartfx.desktop.annotation.AnnotationList;
import com.belnevo.chartfx.desktop.cfx70desktopSerializer;
import com.belnevo.chartfx.desktop.maps.internal.CancelledDrillDownRelay;
import com.belnevo.chartfx.desktop.maps.internal.CancellingDrillDownRelay;
import com.belnevo.chartfx.desktop.maps.internal.DetailLevelChangedRelay;
import com.belnevo.chartfx.desktop.maps.internal.DrillEventNative;
import com.belnevo.chartfx.desktop.maps.internal.DrillingDownRelay;
import com.belnevo.chartfx.desktop.maps.internal.DrilledDownRelay;
import com.belnevo.chartfx.desktop.maps.internal.WinnerCallbackRelay;
import com.belnevo.chartfx.desktop.maps.internal.WinnerDelegateArgs;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.LabelLinkFile;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.TransferObject;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Locale;

/**
*Map extension for a chart.
*/
public class Map implements IExtension, Serializable {
    static {
        // Runs on class initialization, so the wrapper/native pairing is registered with
        // TypeRegistry before any instance exists.
        Resolver.init();
    }

    public Map() {
        // A default-built wrapper owns a freshly created native map instead of sharing one.
        this(new com.belnevo.chartfx.desktop.internal.Maps.Map());
    }

    /**
     * Every public method dereferences this field, so it must be non-null before any forwarding
     * call; readObject replaces it on deserialization.
     */
    protected com.belnevo.chartfx.desktop.internal.Maps.Map nativeMap = null;

    /**
     * Used by Resolver.getAPIObject, so several wrappers can share one native map; equals and
     * hashCode go by the native object, not by the wrapper.
     */
    public Map(com.belnevo.chartfx.desktop.internal.Maps.Map aNative) {
        nativeMap = aNative;
    }

    public boolean isCurrentGallery() {
        return nativeMap.isCurrentGallery();
    }

    public void setCurrentGallery(boolean value) {
        nativeMap.setCurrentGallery(value);
    }

    public ValueFormat getDataFormat() {
        // The native value format is handed back through ValueFormat's resolver rather than
        // exposed directly.
        return (ValueFormat)ValueFormat.Resolver.getAPIObject(nativeMap.getValueFormat());
    }

    public int getDetailLevel() {
        return nativeMap.getDetailLevel();
    }

    public void setDetailLevel(int value) {
        nativeMap.setDetailLevel(value);
    }

    public int getMaxDetailLevel() {
        return nativeMap.getMaxDetailLevel();
    }

    public LabelLinkCollection getLabelLinks() {
        return (LabelLinkCollection)LabelLinkCollection.Resolver.getAPIObject(nativeMap.getLabelLinks());
    }

    public EnumSet<LabelStyles> getLabelStyles() {
        return LabelStyles.getEnumSetValue(nativeMap.getLabelStyles());
    }

    public void setLabelStyles(EnumSet<LabelStyles> value) {
        // A null set is rejected before conversion; an empty set is accepted and passed on as its
        // underlying value.
        if (value == null)
            throw new IllegalArgumentException();
        nativeMap.setLabelStyles(LabelStyles.getUnderlyingValue(value));
    }

    public LabelStylesSettings getLabelStylesSettings() {
        return (LabelStylesSettings)LabelStylesSettings.Resolver.getAPIObject(nativeMap.getLabelStylesSettings());
    }

    public String getMapSource() {
        return nativeMap.getMapSource();
    }

    public void setMapSource(String value) {
        nativeMap.setMapSource(value);
    }

    public String getTitleSeparator() {
        return nativeMap.getTitleSeparator();
    }

    public void setTitleSeparator(String value) {
        nativeMap.setTitleSeparator(value);
    }

    public Font getTitleFont() {
        return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(nativeMap.getTitleFont());
    }

    public void setTitleFont(Font value) {
        nativeMap.setTitleFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(value));
    }

    public Color getRegionAlternateTextColor() {
        // The alternate region text color is kept in the native map's back color property; the
        // setter below writes the same property.
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(nativeMap.getBackColor());
    }

    public void setRegionAlternateTextColor(Color value) {
        nativeMap.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    public String getLabelLinkFile() {
        return nativeMap.getLabelLinkFile();
    }

    public void setLabelLinkFile(String value) {
        nativeMap.setLabelLinkFile(value);
    }

    public DefaultAttributes getDefaultAttributes() {
        return (DefaultAttributes)DefaultAttributes.Resolver.getAPIObject(nativeMap.getDefaultAttributes());
    }

    public PointAttributes getDefaultHighlightAttributes() {
        return (PointAttributes)PointAttributes.Resolver.getAPIObject(nativeMap.getPointAttributes());
    }

    public AnnotationList getAnnotationObjectsList() {
        return (AnnotationList)AnnotationList.Resolver.getAPIObject(nativeMap.getAnnotationList());
    }

    public LabelLinkFile getDummyLabelLinkFile() {
        return (LabelLinkFile)LabelLinkFile.getAPIObject(nativeMap.getDummyLabelLinkFile());
    }

    public VisibleMapRegions getVisibleMapRegions() {
        // Visible regions are read from the native map's selected elements.
        return (VisibleMapRegions)VisibleMapRegions.Resolver.getAPIObject(nativeMap.getSelectedElements());
    }

    public MapRegion getDrillDownMapRegion() {
        return (MapRegion)MapRegion.Resolver.getAPIObject(nativeMap.getDrilledElement());
    }

    public MapDataObj getMapData() {
        // Wraps the native map's current render context, whereas getData below asks the native map
        // to create one on each call.
        return (MapDataObj)MapDataObj.Resolver.getAPIObject(nativeMap.getRenderContext());
    }

    public MapDataObj getData() {
        return (MapDataObj)MapDataObj.Resolver.getAPIObject(nativeMap.createRenderContext());
    }

    public DrillDownMode getDrillDownMode() {
        return DrillDownMode.getEnumValue(nativeMap.getDrillDownMode());
    }

    public void setDrillDownMode(DrillDownMode value) {
        if (value == null)
            throw new IllegalArgumentException();
        // Null is rejected because the enum must be converted to its underlying native value.
        nativeMap.setDrillDownMode(DrillDownMode.getUnderlyingValue(value));
    }

    public EnumSet<WinnerSeriesType> getWinnerSeriesType() {
        return WinnerSeriesType.getEnumSetValue(nativeMap.getWinnerSeriesType());
    }

    public void setWinnerSeriesType(EnumSet<WinnerSeriesType> value) {
        if (value == null)
            throw new IllegalArgumentException();
        // Null is rejected; the flag set is passed to the native map as one combined underlying
        // value.
        nativeMap.setWinnerSeriesType(WinnerSeriesType.getUnderlyingValue(value));
    }

    public Locale getCulture() {
        return CultureInfo.toLocale(nativeMap.getCulture());
    }

    public void setCulture(Locale value) {
        nativeMap.setCulture(CultureInfo.fromLocale(value));
    }

    public Chart getChart() {
        return (Chart)Chart.Resolver.getAPIObject(nativeMap.getChart());
    }

    public void setChart(Chart value) {
        // The API chart is unwrapped to its internal chart through Chart's resolver before being
        // handed to the native map.
        nativeMap.setChart((com.belnevo.chartfx.desktop.internal.Chart)Chart.Resolver.getNETObject(value));
    }

    public PointAttributes get(String name) {
        // Looks up the point attributes of a single map element by its name and wraps the native
        // result.
        return (PointAttributes)PointAttributes.Resolver.getAPIObject(nativeMap.getElementPointAttributes(name));
    }

    public int getMapCommandID(MapCommandId id) {
        if (id == null)
            throw new IllegalArgumentException();
        // Null is rejected; the enum is converted to its underlying value and the native map
        // returns the command id as an int.
        return nativeMap.getCommandId(MapCommandId.getUnderlyingValue(id));
    }

    public Point convertPointToScale(Point widgetPoint) {
        return PointF.toAwtPoint(nativeMap.toMapPoint(PointF.fromAwtPoint(widgetPoint)));
    }

    /**
     * Converts every point to PointF, makes one batched native call, then converts each result
     * back; the output length follows the native result, and a null array fails at
     * widgetPoints.length.
     */
    public Point[] convertPointsToScale(Point[] widgetPoints) {
        PointF[] mapPoints = new PointF[widgetPoints.length];
        for (int i = 0; i < widgetPoints.length; i++) {
            mapPoints[i] = PointF.fromAwtPoint(widgetPoints[i]);
        }
        PointF[] resultMapPoints = nativeMap.toMapPoints(mapPoints);
        Point[] resultPoints = new Point[resultMapPoints.length];
        for (int i = 0; i < resultMapPoints.length; i++) {
            resultPoints[i] = PointF.toAwtPoint(resultMapPoints[i]);
        }
        return resultPoints;
    }

    public Point convertMouseClickToScale(Point mousePoint) {
        // Click positions go through a separate native conversion, clickToMapPoint, rather than
        // the toMapPoint path used by convertPointToScale.
        return PointF.toAwtPoint(nativeMap.clickToMapPoint(PointF.fromAwtPoint(mousePoint)));
    }

    public MapRegion findMapRegion(String text) {
        return (MapRegion)MapRegion.Resolver.getAPIObject(nativeMap.findElement(text));
    }

    public MapRegion findMapRegion(String text, EnumSet<LabelLinkSearchTypes> value) {
        if (value == null)
            throw new IllegalArgumentException();
        // Null search flags are rejected; the text is matched by the native map using the combined
        // search-type value.
        return (MapRegion)MapRegion.Resolver.getAPIObject(nativeMap.findElementAt(text, LabelLinkSearchTypes.getUnderlyingValue(value)));
    }

    public void cancelDrillDown() {
        nativeMap.cancelDrillDown();
    }

    public void cancelZoom() {
        nativeMap.cancelZoom();
    }

    public void recalculate() {
        // Recalculation is delegated to the native refreshData.
        nativeMap.refreshData();
    }

    public boolean exportMap(TransferObject target) {
        // The transfer object is converted to its native form first; the boolean result comes
        // straight from the native export.
        return nativeMap.exportMap((TransferObject)TransferObject.toNetObject(target));
    }

    public void importMap(TransferObject source) {
        nativeMap.importMap((TransferObject)TransferObject.toNetObject(source));
    }

    // The *Rely methods below are invoked by name from the relay objects registered on the native map.

    private ArrayList<WinnerCallbackListener> winnerCallbackListeners = null;

    /**
     * Creates the list on demand because the remove method resets it to null once it empties.
     */
    protected ArrayList<WinnerCallbackListener> winnerCallbackList() {
        if (winnerCallbackListeners == null) {
            winnerCallbackListeners = new ArrayList<WinnerCallbackListener>();
        }
        return winnerCallbackListeners;
    }

    public WinnerCallbackListener[] getWinnerCallbackListeners() {
        // Returns a copy, so winnerCallbackRely iterates a snapshot and listeners added or removed
        // during dispatch do not disturb the loop.
        return winnerCallbackList().toArray(new WinnerCallbackListener[0]);
    }

    /**
     * Called by the relay through the method name given at registration, so renaming it breaks
     * dispatch. Each listener gets its own event wrapper built from the sender's API object and
     * the same native arguments.
     */
    public void winnerCallbackRely(com.belnevo.sfxnet.System.Object sender, WinnerDelegateArgs e) {
        for (WinnerCallbackListener listener : getWinnerCallbackListeners())
            listener.winnerCallbackEventHandler((WinnerDelegateEvent)WinnerDelegateEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));

    }

    /**
     * Non-null exactly while a relay is registered on the native map; that ensures only one relay
     * per event kind.
     */
    private WinnerCallbackRelay winnerCallbackHandler = null;

    /**
     * ArrayList accepts duplicates, so a listener added twice is called twice per event and needs
     * two removes. The relay is created and registered only when none exists.
     */
    public void addWinnerCallbackListener(WinnerCallbackListener listener) {
        winnerCallbackList().add(listener);
        if (winnerCallbackHandler == null) {
            winnerCallbackHandler = new WinnerCallbackRelay(this, "winnerCallbackRely");
            nativeMap.addWinnerCallbackHandler(winnerCallbackHandler);
        }
    }

    /**
     * Removes one occurrence. Once the list is empty, the relay is unregistered and both fields
     * are reset, so the next add registers a new relay.
     */
    public void removeWinnerCallbackListener(WinnerCallbackListener listener) {
        winnerCallbackList().remove(listener);
        if (getWinnerCallbackListeners().length == 0) {
            nativeMap.removeWinnerCallbackHandler(winnerCallbackHandler);
            winnerCallbackHandler = null;
            winnerCallbackListeners = null;
        }
    }

    private ArrayList<MapDetailLevelChangedListener> detailLevelChangedListeners = null;

    protected ArrayList<MapDetailLevelChangedListener> detailLevelChangedList() {
        if (detailLevelChangedListeners == null) {
            detailLevelChangedListeners = new ArrayList<MapDetailLevelChangedListener>();
        }
        return detailLevelChangedListeners;
    }

    public MapDetailLevelChangedListener[] getDetailLevelChangedListeners() {
        return detailLevelChangedList().toArray(new MapDetailLevelChangedListener[0]);
    }

    /**
     * Reached by name from the detail-level relay; the native EventArgs is turned into an
     * EventObject whose source is the sender's API object.
     */
    public void detailLevelChangedRely(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
        for (MapDetailLevelChangedListener listener : getDetailLevelChangedListeners())
            listener.mapDetailLevelChangedEventHandler(EventArgs.toEventObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));

    }

    private DetailLevelChangedRelay detailLevelChangedHandler = null;

    /**
     * Same lazy relay registration as addWinnerCallbackListener, here through addDetailLevelChangedHandler.
     */
    public void addDetailLevelChangedListener(MapDetailLevelChangedListener listener) {
        detailLevelChangedList().add(listener);
        if (detailLevelChangedHandler == null) {
            detailLevelChangedHandler = new DetailLevelChangedRelay(this, "detailLevelChangedRely");
            nativeMap.addDetailLevelChangedHandler(detailLevelChangedHandler);
        }
    }

    public void removeDetailLevelChangedListener(MapDetailLevelChangedListener listener) {
        detailLevelChangedList().remove(listener);
        // Same teardown as for winner callbacks: once the last listener is gone, the relay is
        // unregistered and the list dropped.
        if (getDetailLevelChangedListeners().length == 0) {
            nativeMap.removeDetailLevelChangedHandler(detailLevelChangedHandler);
            detailLevelChangedHandler = null;
            detailLevelChangedListeners = null;
        }
    }

    private ArrayList<MapDrillingDownListener> drillingDownListeners = null;

    protected ArrayList<MapDrillingDownListener> drillingDownList() {
        if (drillingDownListeners == null) {
            drillingDownListeners = new ArrayList<MapDrillingDownListener>();
        }
        return drillingDownListeners;
    }

    public MapDrillingDownListener[] getDrillingDownListeners() {
        return drillingDownList().toArray(new MapDrillingDownListener[0]);
    }

    /**
     * Each listener gets a separate MapDrillEvent, but all wrap the same native event, so a
     * handled flag set by one listener is seen by later listeners and by the native map.
     */
    public void drillingDownRely(com.belnevo.sfxnet.System.Object sender, DrillEventNative e) {
        for (MapDrillingDownListener listener : getDrillingDownListeners())
            listener.mapDrillingDownEventHandler((MapDrillEvent)MapDrillEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));

    }

    private DrillingDownRelay drillingDownHandler = null;

    /**
     * Relay is registered through addDrillingDownHandler on the first add only.
     */
    public void addDrillingDownListener(MapDrillingDownListener listener) {
        drillingDownList().add(listener);
        if (drillingDownHandler == null) {
            drillingDownHandler = new DrillingDownRelay(this, "drillingDownRely");
            nativeMap.addDrillingDownHandler(drillingDownHandler);
        }
    }

    public void removeDrillingDownListener(MapDrillingDownListener listener) {
        drillingDownList().remove(listener);
        // Unregisters the drilling-down relay and clears both fields once no listeners remain.
        if (getDrillingDownListeners().length == 0) {
            nativeMap.removeDrillingDownHandler(drillingDownHandler);
            drillingDownHandler = null;
            drillingDownListeners = null;
        }
    }

    private ArrayList<MapDrilledDownListener> drilledDownListeners = null;

    protected ArrayList<MapDrilledDownListener> drilledDownList() {
        if (drilledDownListeners == null) {
            drilledDownListeners = new ArrayList<MapDrilledDownListener>();
        }
        return drilledDownListeners;
    }

    public MapDrilledDownListener[] getDrilledDownListeners() {
        return drilledDownList().toArray(new MapDrilledDownListener[0]);
    }

    /**
     * Invoked by name from the drilled-down relay; like detail-level changes it carries only plain
     * EventArgs.
     */
    public void drilledDownRely(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
        for (MapDrilledDownListener listener : getDrilledDownListeners())
            listener.mapDrilledDownEventHandler(EventArgs.toEventObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));

    }

    private DrilledDownRelay drilledDownHandler = null;

    /**
     * Relay is registered through addDrilledDownHandler on the first add only.
     */
    public void addDrilledDownListener(MapDrilledDownListener listener) {
        drilledDownList().add(listener);
        if (drilledDownHandler == null) {
            drilledDownHandler = new DrilledDownRelay(this, "drilledDownRely");
            nativeMap.addDrilledDownHandler(drilledDownHandler);
        }
    }

    public void removeDrilledDownListener(MapDrilledDownListener listener) {
        drilledDownList().remove(listener);
        if (getDrilledDownListeners().length == 0) {
            nativeMap.removeDrilledDownHandler(drilledDownHandler);
            drilledDownHandler = null;
            drilledDownListeners = null;
        }
    }

    private ArrayList<MapCancellingDrillDownListener> cancellingDrillDownListeners = null;

    protected ArrayList<MapCancellingDrillDownListener> cancellingDrillDownList() {
        if (cancellingDrillDownListeners == null) {
            cancellingDrillDownListeners = new ArrayList<MapCancellingDrillDownListener>();
        }
        return cancellingDrillDownListeners;
    }

    public MapCancellingDrillDownListener[] getCancellingDrillDownListeners() {
        return cancellingDrillDownList().toArray(new MapCancellingDrillDownListener[0]);
    }

    /**
     * Shares the drill event wrapping of drillingDownRely, so the handled flag is again common to
     * all listeners of one event.
     */
    public void cancellingDrillDownRely(com.belnevo.sfxnet.System.Object sender, DrillEventNative e) {
        for (MapCancellingDrillDownListener listener : getCancellingDrillDownListeners())
            listener.mapCancellingDrillDownEventHandler((MapDrillEvent)MapDrillEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));

    }

    private CancellingDrillDownRelay cancellingDrillDownHandler = null;

    /**
     * Relay is registered through addCancellingDrillDownHandler on the first add only.
     */
    public void addCancellingDrillDownListener(MapCancellingDrillDownListener listener) {
        cancellingDrillDownList().add(listener);
        if (cancellingDrillDownHandler == null) {
            cancellingDrillDownHandler = new CancellingDrillDownRelay(this, "cancellingDrillDownRely");
            nativeMap.addCancellingDrillDownHandler(cancellingDrillDownHandler);
        }
    }

    public void removeCancellingDrillDownListener(MapCancellingDrillDownListener listener) {
        cancellingDrillDownList().remove(listener);
        if (getCancellingDrillDownListeners().length == 0) {
            nativeMap.removeCancellingDrillDownHandler(cancellingDrillDownHandler);
            cancellingDrillDownHandler = null;
            cancellingDrillDownListeners = null;
        }
    }

    private ArrayList<MapCancelledDrillDownListener> cancelledDrillDownListeners = null;

    protected ArrayList<MapCancelledDrillDownListener> cancelledDrillDownList() {
        if (cancelledDrillDownListeners == null) {
            cancelledDrillDownListeners = new ArrayList<MapCancelledDrillDownListener>();
        }
        return cancelledDrillDownListeners;
    }

    public MapCancelledDrillDownListener[] getCancelledDrillDownListeners() {
        return cancelledDrillDownList().toArray(new MapCancelledDrillDownListener[0]);
    }

    /**
     * Invoked by name from the cancelled relay, after cancellation, and so carries only plain
     * EventArgs instead of a drill event.
     */
    public void cancelledDrillDownRely(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
        for (MapCancelledDrillDownListener listener : getCancelledDrillDownListeners())
            listener.mapCancelledDrillDownEventHandler(EventArgs.toEventObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));

    }

    private CancelledDrillDownRelay cancelledDrillDownHandler = null;

    /**
     * Relay is registered through addCancelledDrillDownHandler on the first add only.
     */
    public void addCancelledDrillDownListener(MapCancelledDrillDownListener listener) {
        cancelledDrillDownList().add(listener);
        if (cancelledDrillDownHandler == null) {
            cancelledDrillDownHandler = new CancelledDrillDownRelay(this, "cancelledDrillDownRely");
            nativeMap.addCancelledDrillDownHandler(cancelledDrillDownHandler);
        }
    }

    public void removeCancelledDrillDownListener(MapCancelledDrillDownListener listener) {
        cancelledDrillDownList().remove(listener);
        if (getCancelledDrillDownListeners().length == 0) {
            nativeMap.removeCancelledDrillDownHandler(cancelledDrillDownHandler);
            cancelledDrillDownHandler = null;
            cancelledDrillDownListeners = null;
        }
    }

    @Override
    public String toString() {
        // The text comes from the native map's description.
        return nativeMap.getDescription();
    }

    @Override
    public boolean equals(Object value) {
        // Two distinct wrappers around equal native maps, such as two results of
        // Resolver.getAPIObject, compare equal; any non-Map value gives false.
        Map other = value instanceof Map ? (Map)value : null;
        if (other == null)
            return false;
        return nativeMap.isEqualTo(other.nativeMap);
    }

    @Override
    public int hashCode() {
        // Hashes the native object, so wrappers around the same native map hash alike.
        return nativeMap.hashCode();
    }

    public static class Resolver {
        public static void init() {
            // Pairs this wrapper class with the internal map class in the shared registry.
            TypeRegistry.register(Map.class, com.belnevo.chartfx.desktop.internal.Maps.Map.class);
        }

        /**
         * Unwraps to the native map; null maps to null, and any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object object) {
            if (object == null)
                return null;
            if (object instanceof Map) {
                return ((Map)object).nativeMap;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object object) {
            if (object == null)
                return null;
            if (object instanceof com.belnevo.chartfx.desktop.internal.Maps.Map) {
                // Builds a new wrapper on every call instead of reusing one.
                return new Map((com.belnevo.chartfx.desktop.internal.Maps.Map)object);
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * Fixed, so streams written by this class stay readable while the write and read formats below
     * are unchanged.
     */
    private static final long serialVersionUID = -7694154797593188810L;

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Neither defaultWriteObject nor the listener fields are written, so listener lists and
        // relays are not serialized and come back null. The leading byte must match the readByte
        // in readObject.
        out.write(0);
        cfx70desktopSerializer serializer = new cfx70desktopSerializer();
        serializer.writeInternalObject(out, nativeMap, false);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Consumes the marker byte written by writeObject before the native payload is read.
        in.readByte();
        cfx70desktopSerializer serializer = new cfx70desktopSerializer();
        // The deserialized native map becomes the wrapped object; no relays exist afterwards until
        // listeners are added again.
        nativeMap = (com.belnevo.chartfx.desktop.internal.Maps.Map)serializer.readInternalObject(in, false);
    }

}
