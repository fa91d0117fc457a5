/*
 * Wraps a MapGallery as a chart extension, forwarding most map settings and queries to the gallery
 * and linking the gallery to a Chart. While no chart is bound, six settings (detail level, map
 * source, back colour, label link file, winner series type, current-gallery) are held in
 * PendingState. The normal setters replay them when setChart runs with pending changes. setChart
 * registers the map and its gallery among the chart's extensions and subscribes to chart events.
 * Attach validates the core, sets the chart field and binds the gallery. Six relay fields hold the
 * added handlers, which the fire methods invoke.
 */
package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationList;
import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.chartfx.desktop.internal.Chart;
import com.belnevo.chartfx.desktop.internal.CommandCollection;
import com.belnevo.chartfx.desktop.internal.Internal.IExtensionX;
import com.belnevo.chartfx.desktop.internal.Internal.IKeyboardX;
import com.belnevo.chartfx.desktop.internal.Internal.ILinkedExtension;
import com.belnevo.chartfx.desktop.internal.PointAttributes;
import com.belnevo.chartfx.desktop.internal.ValueFormat;
import com.belnevo.chartfx.desktop.internal.ChartDataSource;
import com.belnevo.chartfx.desktop.internal.HitTestCollection;
import com.belnevo.chartfx.desktop.internal.HighlightEventHandler;
import com.belnevo.chartfx.desktop.internal.ChartCore;
import com.belnevo.chartfx.desktop.internal.ICommandTarget;
import com.belnevo.chartfx.desktop.internal.IChartComponent;
import com.belnevo.chartfx.desktop.internal.ExtensionInfo;
import com.belnevo.chartfx.desktop.internal.ElementContainer;
import com.belnevo.chartfx.desktop.internal.DrawingContext;
import com.belnevo.chartfx.desktop.internal.IHighlightSource;
import com.belnevo.chartfx.desktop.internal.ExtensionHost;
import com.belnevo.chartfx.desktop.internal.PropertyStateWriter;
import com.belnevo.chartfx.desktop.maps.internal.MapScrollHandler;
import com.belnevo.chartfx.desktop.maps.internal.DrillingDownRelay;
import com.belnevo.chartfx.desktop.maps.internal.ElementList;
import com.belnevo.chartfx.desktop.maps.internal.MapItemBase;
import com.belnevo.chartfx.desktop.maps.internal.WinnerCallbackRelay;
import com.belnevo.chartfx.desktop.maps.internal.CancellingDrillDownRelay;
import com.belnevo.chartfx.desktop.maps.internal.DrilledDownRelay;
import com.belnevo.chartfx.desktop.maps.internal.DetailLevelOptions;
import com.belnevo.chartfx.desktop.maps.internal.DrillEventNative;
import com.belnevo.chartfx.desktop.maps.internal.WinnerDelegateArgs;
import com.belnevo.chartfx.desktop.maps.internal.CancelledDrillDownRelay;
import com.belnevo.chartfx.desktop.maps.internal.DetailLevelChangedRelay;
import com.belnevo.chartfx.desktop.maps.internal.RenderContext;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ComponentBase;
import com.belnevo.sfxnet.internal.XmlDocument;
import com.belnevo.sfxnet.internal.ICopyable;
import com.belnevo.sfxnet.internal.ExtensionImage;
import com.belnevo.sfxnet.internal.ExtensionCheckException;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.IntPoint;
import com.belnevo.sfxnet.internal.StateStream;
import com.belnevo.sfxnet.internal.KeyEventData;
import com.belnevo.sfxnet.internal.EventHandlerDelegate;

public class Map extends ComponentBase implements IExtensionX, IKeyboardX, ILinkedExtension, IChartComponent, ElementContainer, ICopyable {

	/**
	 * Bound chart. hasChart tests this field, so whether it is null decides whether the buffered
	 * setters write to pending or to the gallery. Attach, copyFrom and release assign it; setChart
	 * does not.
	 */
	private Chart chart = null;
	private ExtensionHost host = null;
	private CultureInfo culture = null;
	/**
	 * Cached font, filled from the chart by setChart or by the first getFont call that finds a
	 * chart. getFont does not re-read the chart once the cache is set.
	 */
	private Font font = null;
	private MapGallery gallery = null;
	/**
	 * Whether the gallery should be installed as the chart's gallery object. attachHandlers reads
	 * it, and isCurrentGallery reports it only while a chart is bound.
	 */
	private boolean currentGallery = false;
	public static final int serialVersion = 2;
	public static final String DefaultMapSource = "US\\Continental-USA-StatesAbrev.svg";

	/**
	 * Buffer for settings made before a chart is bound.
	 */
	private PendingState pending = null;
	/**
	 * Set by loadState when the serialized gallery was skipped. It tells Attach to take the
	 * MapGallery from the chart's extensions instead of keeping its own.
	 */
	private boolean pendingGallery = false;

	public Map() {
		this.drillHandler = null;
		this.zoomHandler = null;
		this.selectHandler = null;
		this.detailHandler = null;
		this.highlightHandler = null;
		this.resizeHandler = null;
		this.currentGallery = true;
		// Forced creation gives every new Map its own gallery, and it must come before
		// PendingState, which is built with that gallery.
		createGallery(true);
		this.pending = new PendingState(this.gallery);
	}

	/**
	 * Without force, createGallery only builds a gallery when none exists, so this returns an
	 * existing gallery unchanged and never returns null.
	 */
	public MapGallery getGallery() {
		createGallery(false);
		return this.gallery;
	}

	private boolean sharesChart() {
		return ((this.chart != null) && (((com.belnevo.sfxnet.System.Object) this.chart.getGalleryObject()).getType()
				.getAssembly() == getType().getAssembly()));
	}

	public boolean hasChart() {
		return (this.chart != null);
	}

	public ExtensionHost getHost() {
		return this.host;
	}

	/**
	 * Mirrors the component's enabled state from ComponentBase rather than any gallery field.
	 */
	public boolean isGalleryActive() {
		return isEnabled();
	}

	/**
	 * Lenient loading swallows a missing map file; this map always reports errors.
	 */
	public boolean isLenient() {
		return false;
	}

	/**
	 * Returns the cached font when one is set. Otherwise it caches the chart's font, and it
	 * returns null when there is neither a cached font nor a chart.
	 */
	public Font getFont() {
		if (this.font != null)
			return this.font;
		if (getChart() != null)
			this.font = getChart().getFont();
		return this.font;
	}

	/**
	 * Reads through the chart's main axis, so a chart must be bound. The setter below silently
	 * does nothing without one.
	 */
	public String getAxisLabelsFormat() {
		return getChart().getMainAxis().getLabelsFormat().getFormat();
	}

	public void setAxisLabelsFormat(String value) {
		if (this.chart != null)
			getChart().getMainAxis().getLabelsFormat().setFormat(value);
	}

	/**
	 * Without a chart this reports true, whatever the stored flag or the pending value holds.
	 */
	public boolean isCurrentGallery() {
		if (this.chart == null) {
			return true;
		}
		return this.currentGallery;
	}

	public void setCurrentGallery(boolean value) {
		// Before a chart is bound, the value only goes to pending, which marks it dirty.
		if (hasChart() == false) {
			this.pending.setCurrentGallery(value);
			return;
		}
		this.currentGallery = value;
		if (this.chart == null)
			return;
		// Turning on installs the gallery only when it is not attached yet. Turning off switches
		// the chart's gallery type to 1 only when the gallery is attached, so repeating a value
		// reinstalls nothing. Both paths then refresh the view and notify the host.
		if (this.currentGallery) {
			if (this.gallery.isAttached() == false)
				this.chart.setGalleryObject(this.gallery);
		} else if (this.gallery.isAttached() == true)
			this.chart.setGalleryType(1);
		this.chart.getView().refresh();
		invalidate(1048608);
	}

	/**
	 * Returns null while no chart is bound.
	 */
	public ValueFormat getValueFormat() {
		if (this.chart == null) {
			return null;
		}
		return this.chart.getValueSettings().getValueFormat();
	}

	/**
	 * Always reads the gallery, even before a chart is bound. A level buffered by setDetailLevel
	 * is therefore not visible here until setChart replays it.
	 */
	public int getDetailLevel() {
		return this.gallery.getDetailLevel();
	}

	/**
	 * Only detail level, winner series type, map source, back colour, link file and current-gallery
	 * are buffered; the other setters always write straight to the gallery.
	 */
	public void setDetailLevel(int value) {
		if (hasChart() == false) {
			this.pending.setDetailLevel(value);
			return;
		}
		this.gallery.setDetailLevel(value);
	}

	public int getMaxDetailLevel() {
		return this.gallery.getMaxDetailLevel();
	}

	public LabelLinkCollection getLabelLinks() {
		return this.gallery.getLabelLinks();
	}

	public int getLabelStyles() {
		return this.gallery.getLabelStyles();
	}

	public void setLabelStyles(int value) {
		this.gallery.setLabelStyles(value);
	}

	public DetailLevelOptions getLabelStylesSettings() {
		return this.gallery.getDetailOptions();
	}

	public String getTitle() {
		return this.gallery.getTitle();
	}

	public void setTitle(String value) {
		this.gallery.setTitle(value);
	}

	/**
	 * Before a chart is bound, this returns the buffered path, which starts as the
	 * DefaultMapSource path.
	 */
	public String getMapSource() {
		if (hasChart() == false)
			return this.pending.getMapSource();
		return this.gallery.getMapSource();
	}

	public void setMapSource(String value) {
		if (hasChart() == false) {
			this.pending.setMapSource(value);
			return;
		}
		this.gallery.setMapSource(value);
	}

	public String getTitleSeparator() {
		return this.gallery.getTitleSeparator();
	}

	public void setTitleSeparator(String value) {
		this.gallery.setTitleSeparator(value);
	}

	public Font getTitleFont() {
		return this.gallery.getTitleFont();
	}

	public void setTitleFont(Font value) {
		this.gallery.setTitleFont(value);
	}

	/**
	 * Before a chart is bound, this returns the buffered colour, which starts as Color.EMPTY.
	 */
	public Color getBackColor() {
		if (hasChart() == false)
			return this.pending.getBackColor();
		return this.gallery.getBackColor();
	}

	public void setBackColor(Color value) {
		if (hasChart() == false) {
			this.pending.setBackColor(value);
			return;
		}
		this.gallery.setBackColor(value);
	}

	public String getLabelLinkFile() {
		if (hasChart() == false)
			return this.pending.getLabelLinkFile();
		return this.gallery.getLabelLinkFile();
	}

	/**
	 * A file set here before a chart is bound is replayed by setChart only if another buffered
	 * setter has also run, because the buffer's setLabelLinkFile does not mark it dirty.
	 */
	public void setLabelLinkFile(String value) {
		if (hasChart() == false) {
			this.pending.setLabelLinkFile(value);
			return;
		}
		this.gallery.setLabelLinkFile(value);
	}

	public DefaultAttributes getDefaultAttributes() {
		return this.gallery.getDefaultAttributes();

	}

	public PointAttributes getPointAttributes() {
		return this.gallery.getPointAttributes();
	}

	public AnnotationList getAnnotationList() {
		return this.gallery.getAnnotationList();
	}

	public XmlDocument getDummyLabelLinkFile() {
		return this.gallery.getDummyLabelLinkFile();
	}

	public ElementList getMapElements() {
		return this.gallery.getMapElements();
	}

	public ElementList getSelectedElements() {
		return this.gallery.getSelectedElements();
	}

	public MapItemBase getDrilledElement() {
		return this.gallery.getCurrentElement();
	}

	/**
	 * Builds a new context on every call through createRenderContext.
	 */
	public RenderContext getRenderContext() {
		return createRenderContext();
	}

	/**
	 * When the gallery is not attached, the context comes from this map's chart data source, which
	 * needs a bound chart. When the gallery is attached, it comes from the chart of the gallery's
	 * owner, and the result is null if that owner is null.
	 */
	public RenderContext createRenderContext() {
		RenderContext rc = null;
		if (this.gallery.isAttached() == false) {
			rc = new RenderContext((DrawingContext) this.chart.getDataSource().getDrawingContext());
		} else if ((this.gallery == null) || (this.gallery.getOwner() == null)) {
		} else {
			rc = new RenderContext(
					(DrawingContext) ((ChartDataSource) this.gallery.getOwner().getChart().getDataSource()).getDrawingContext());
		}

		return rc;
	}

	/**
	 * Each has...Handler method reports whether its relay field is non-null. The pairings are:
	 * winner callback with drillHandler, detail-level with zoomHandler, drilling-down with
	 * selectHandler, drilled-down with detailHandler, cancelling with highlightHandler and
	 * cancelled with resizeHandler.
	 */
	public boolean hasWinnerCallbackHandler() {
		return (this.drillHandler != null);
	}

	public boolean hasDetailLevelChangedHandler() {
		return (this.zoomHandler != null);
	}

	public boolean hasDrillingDownHandler() {
		return (this.selectHandler != null);
	}

	public boolean hasDrilledDownHandler() {
		return (this.detailHandler != null);
	}

	public boolean hasCancellingDrillDownHandler() {
		return (this.highlightHandler != null);
	}

	public boolean hasCancelledDrillDownHandler() {
		return (this.resizeHandler != null);
	}

	public int getDrillDownMode() {
		return this.gallery.getDrillMode();
	}

	public void setDrillDownMode(int value) {
		this.gallery.setDrillMode(value);
	}

	/**
	 * Before a chart is bound, this returns the buffered type, which starts at WinnerSeriesType's
	 * maximum value.
	 */
	public int getWinnerSeriesType() {
		if (hasChart() == false) {
			return this.pending.getWinnerSeriesType();
		}
		return this.gallery.getWinnerSeriesType();
	}

	public void setWinnerSeriesType(int value) {
		if (hasChart() == false) {
			this.pending.setWinnerSeriesType(value);
			return;
		}
		this.gallery.setWinnerSeriesType(value);
	}

	/**
	 * Falls back in order: the explicit culture, then the bound chart's culture, then the current
	 * culture.
	 */
	public CultureInfo getCulture() {
		return (this.culture != null) ? this.culture
				: ((this.chart != null) ? this.chart.getCulture() : CultureInfo.getCurrentCulture());
	}

	public void setCulture(CultureInfo value) {
		this.culture = value;
	}

	/**
	 * Builds a new descriptor on every call, adding a single DataWizard option to its options.
	 */
	public ExtensionInfo getExtensionInfo() {
		ExtensionInfo info = new ExtensionInfo();
		info.setName("Maps");
		info.setVersion((short) 1);
		info.setDescription("Select a Map");
		info.setImage(new ExtensionImage());
		info.getOptions().add("DataWizard",
				"Adjust Data to Map");
		return info;
	}

	public Chart getChart() {
		return this.chart;
	}

	/**
	 * Moves the map between charts. The old chart loses its handlers and both extensions, and the
	 * new chart gains the map and then the gallery as extensions. attachHandlers and the pending
	 * replay act on whatever chart the field holds, which Attach sets and this method does not.
	 */
	public void setChart(Chart value) {
		// Passing the same chart again returns at once, so handlers and extensions are not
		// registered twice for one chart.
		if (this.chart == value) {
			return;
		}
		if (this.chart != null) {
			detachHandlers();
			this.chart.getExtensions().remove(this.gallery);
			this.chart.getExtensions().remove(this);
		}
		Chart newChart = value;
		if (newChart != null) {
			this.font = newChart.getFont();
			newChart.getExtensions().Add(this);
			newChart.getExtensions().Add(this.gallery);
			// A dirty buffer decides the current-gallery flag before attachHandlers reads it;
			// otherwise the flag is reset to true.
			if (this.pending.isDirty()) {
				this.currentGallery = this.pending.isCurrentGallery();
			} else
				this.currentGallery = true;
			attachHandlers();
		}
		// Replays the buffered settings through the normal setters. applyTo clears the dirty flag,
		// so a later setChart replays nothing unless new settings were buffered.
		if (this.pending.isDirty())
			this.pending.applyTo(this);
		// Notifies the host, if any, with change range 1048608, the same range setCurrentGallery
		// uses.
		invalidate(1048608);
	}

	/**
	 * Searches the FromDisplay item set, unlike findElement, which uses FromData. Returns null
	 * when no element matches mapID.
	 */
	public PointAttributes getElementPointAttributes(String mapID) {
		MapItemBase element = findElementAt(mapID, LabelLinkSearchTypes.Underlying.FromDisplay);
		if (element != null) {
			return element.getPointAttributes();
		}
		return null;
	}

	/**
	 * With force, any existing gallery is replaced; without it, a gallery is only created when
	 * none exists.
	 */
	private void createGallery(boolean force) {
		if ((this.gallery != null) && (force == false))
			return;
		this.gallery = new MapGallery(this);
	}

	/**
	 * Subscribes by method-name strings, which must match the public OnAttributesChangedInternal
	 * and OnHighlighted methods. detachHandlers removes the subscriptions using the same strings.
	 */
	public void attachHandlers() {
		this.chart.addAttributesChanged(new EventHandlerDelegate(this, "OnAttributesChangedInternal"));
		((IHighlightSource) this.chart.getHighlight()).addHighlighted(new HighlightEventHandler(this, "OnHighlighted"));
		if (this.currentGallery) {
			this.chart.setGalleryObject(this.gallery);
			this.chart.getView().refresh();
		}
	}

	/**
	 * Unsubscribes both chart events and refreshes the view, but leaves the gallery object on the
	 * chart as it is.
	 */
	public void detachHandlers() {
		this.chart.removeAttributesChanged(new EventHandlerDelegate(this, "OnAttributesChangedInternal"));
		((IHighlightSource) this.chart.getHighlight())
				.removeHighlighted(new HighlightEventHandler(this, "OnHighlighted"));
		this.chart.getView().refresh();
	}

	/**
	 * Sets the flag directly, without touching the chart, the view or pending, unlike
	 * setCurrentGallery.
	 */
	public void setCurrentGalleryFlag(boolean value) {
		this.currentGallery = value;
	}

	/**
	 * Assigns the file on the gallery's label links directly, bypassing both pending and
	 * setLabelLinkFile.
	 */
	public void setLabelLinkPath(String value) {
		this.gallery.getLabelLinks().assignLabelLinkFile(value);
	}

	/**
	 * Does nothing while no host is set, so changes made before setHost are not reported.
	 */
	public void invalidate(int range) {
		if (getHost() != null) {
			getHost().notifyChanged(range);
		}
	}

	/**
	 * Returns -1 when there is no gallery; otherwise the gallery maps the id.
	 */
	public int getCommandId(int commandId) {
		if (this.gallery == null)
			return -1;
		return this.gallery.getCommandId(commandId);
	}

	/**
	 * Coordinates are truncated to int before conversion, so (10.7, 3.2) is converted as (10, 3).
	 * An empty point or a missing gallery gives PointF.EMPTY.
	 */
	public PointF toMapPoint(PointF point) {
		if ((point.isEmpty() != true) && (this.gallery != null))
		{
			IntPoint mapPoint = this.gallery.toMapPoint((int) point.getX(), (int) point.getY());
			return new PointF(mapPoint.getX(), mapPoint.getY());
		}
		return PointF.EMPTY;
	}

	/**
	 * Keeps the order and length of the input, writing each converted point into the new array
	 * with assign. Because a copy of each point is passed, the caller's points are left unchanged.
	 */
	public PointF[] toMapPoints(PointF[] pixels) {
		PointF[] points = PointF.newArray(pixels.length);
		int i = 0;
		for (PointF pt : pixels) {
			points[(i++)].assign(toMapPoint(pt.copy()));
		}
		return points;
	}

	/**
	 * Same conversion as toMapPoint, but with no empty-point or gallery check, so every point is
	 * converted and a gallery is required.
	 */
	public PointF clickToMapPoint(PointF clickPoint) {
		IntPoint point = this.gallery.toMapPoint((int) clickPoint.getX(), (int) clickPoint.getY());
		return new PointF(point.getX(), point.getY());
	}

	public boolean hasCustomBackColor() {
		return this.gallery.hasCustomBackColor();
	}

	public MapItemBase findElement(String mapID) {
		return findElementAt(mapID, LabelLinkSearchTypes.Underlying.FromData);
	}

	public MapItemBase findElementAt(String mapID, int itemSet) {
		return this.gallery.findElementAt(mapID, itemSet);
	}

	/**
	 * Leaves the drill through exitDrill with a null argument; with no gallery this does nothing.
	 */
	public void cancelDrillDown() {
		if (this.gallery != null)
			this.gallery.exitDrill(null);
	}

	public void cancelZoom() {
		if (this.gallery != null)
			this.gallery.cancelZoom();
	}

	/**
	 * Refreshes the chart's data providers only when there is at least one, then always refreshes
	 * the gallery. A bound chart is required.
	 */
	public void refreshData() {
		if (getChart().getDataProviders().getCount() > 0)
			getChart().getDataProviders().refreshData();
		this.gallery.refreshData();
	}

	public boolean exportMap(StateStream stream) {
		return this.gallery.saveStateTo(stream);
	}

	public void importMap(StateStream stream) {
		this.gallery.loadStateFrom(stream);
	}

	/**
	 * Each fire method invokes its relay only when a handler is registered, and does nothing
	 * otherwise.
	 */
	public void fireWinnerCallback(com.belnevo.sfxnet.System.Object sender, WinnerDelegateArgs e) {
		if (this.drillHandler != null)
			this.drillHandler.invoke(sender, e);
	}

	private WinnerCallbackRelay drillHandler = null;

	public void addWinnerCallbackHandler(WinnerCallbackRelay handler) {
		this.drillHandler = (WinnerCallbackRelay) WinnerCallbackRelay.combine(this.drillHandler, handler);
	}

	public void removeWinnerCallbackHandler(WinnerCallbackRelay handler) {
		this.drillHandler = (WinnerCallbackRelay) WinnerCallbackRelay.remove(this.drillHandler, handler);
	}

	public void fireDetailLevelChanged(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		if (this.zoomHandler != null)
			this.zoomHandler.invoke(sender, e);
	}

	private DetailLevelChangedRelay zoomHandler = null;

	public void addDetailLevelChangedHandler(DetailLevelChangedRelay handler) {
		this.zoomHandler = (DetailLevelChangedRelay) DetailLevelChangedRelay.combine(this.zoomHandler, handler);
	}

	public void removeDetailLevelChangedHandler(DetailLevelChangedRelay handler) {
		this.zoomHandler = (DetailLevelChangedRelay) DetailLevelChangedRelay.remove(this.zoomHandler, handler);
	}

	public void fireDrillingDown(com.belnevo.sfxnet.System.Object sender, DrillEventNative e) {
		if (this.selectHandler != null)
			this.selectHandler.invoke(sender, e);
	}

	private DrillingDownRelay selectHandler = null;

	public void addDrillingDownHandler(DrillingDownRelay handler) {
		this.selectHandler = (DrillingDownRelay) DrillingDownRelay.combine(this.selectHandler, handler);
	}

	public void removeDrillingDownHandler(DrillingDownRelay handler) {
		this.selectHandler = (DrillingDownRelay) DrillingDownRelay.remove(this.selectHandler, handler);
	}

	public void fireDrilledDown(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		if (this.detailHandler != null)
			this.detailHandler.invoke(sender, e);
	}

	private DrilledDownRelay detailHandler = null;

	public void addDrilledDownHandler(DrilledDownRelay handler) {
		this.detailHandler = (DrilledDownRelay) DrilledDownRelay.combine(this.detailHandler, handler);
	}

	public void removeDrilledDownHandler(DrilledDownRelay handler) {
		this.detailHandler = (DrilledDownRelay) DrilledDownRelay.remove(this.detailHandler, handler);
	}

	public void fireCancellingDrillDown(com.belnevo.sfxnet.System.Object sender, DrillEventNative e) {
		if (this.highlightHandler != null)
			this.highlightHandler.invoke(sender, e);
	}

	private CancellingDrillDownRelay highlightHandler = null;

	public void addCancellingDrillDownHandler(CancellingDrillDownRelay handler) {
		this.highlightHandler = (CancellingDrillDownRelay) CancellingDrillDownRelay.combine(this.highlightHandler,
				handler);
	}

	public void removeCancellingDrillDownHandler(CancellingDrillDownRelay handler) {
		this.highlightHandler = (CancellingDrillDownRelay) CancellingDrillDownRelay.remove(this.highlightHandler,
				handler);
	}

	public void fireCancelledDrillDown(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		if (this.resizeHandler != null)
			this.resizeHandler.invoke(sender, e);
	}

	private CancelledDrillDownRelay resizeHandler = null;

	public void addCancelledDrillDownHandler(CancelledDrillDownRelay handler) {
		this.resizeHandler = (CancelledDrillDownRelay) CancelledDrillDownRelay.combine(this.resizeHandler, handler);
	}

	public void removeCancelledDrillDownHandler(CancelledDrillDownRelay handler) {
		this.resizeHandler = (CancelledDrillDownRelay) CancelledDrillDownRelay.remove(this.resizeHandler, handler);
	}

	/**
	 * Called by name through the delegate registered in attachHandlers; it only flags the gallery
	 * for redraw.
	 */
	public void OnAttributesChangedInternal(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
		this.gallery.setNeedsRedraw(true);
	}

	/**
	 * A highlight change also only flags the gallery for redraw; the hit collection is not read.
	 */
	public void OnHighlighted(com.belnevo.sfxnet.System.Object sender, HitTestCollection hits) {
		this.gallery.setNeedsRedraw(true);
	}

	/**
	 * Asks the core to check the Maps extension. When bit 0x1 of the result is set, it throws
	 * ExtensionCheckException carrying the check's message.
	 */
	private void validateChart(ChartCore core) {
		ChartCore.ExtensionCheck access = new ChartCore.ExtensionCheck("Maps", null);
		int result = core.check(access);
		String version = access.message;
		if ((result & 1) != 0) {
			throw new ExtensionCheckException(getType(), this, version);
		}
	}

	/**
	 * A null core unbinds: the gallery is detached, style bit 8 is cleared, the chart field
	 * becomes null and false is returned. This path reads the chart field first, so a chart must
	 * already be bound.
	 */
	public boolean Attach(ChartCore core) {
		if (core == null) {
			this.gallery.attach((Map) null);
			// 0xFFFFFFFF ^ 8 has every bit set except 8, so only that style bit is cleared.
			this.chart.getView().setStyle(this.chart.getView().getStyle() & (0xFFFFFFFF ^ 8));
			this.chart = null;
			return false;
		}
		// Validation runs before any field changes, so a failed check leaves the map as it was.
		validateChart(core);
		this.chart = ((core instanceof Chart) ? ((Chart) core) : (Chart) null);
		this.chart.getView().setStyle(this.chart.getView().getStyle() | 8);

		// After loadState has skipped the gallery, the MapGallery registered among the chart's
		// extensions replaces this map's own. It is then attached and reloads its stored map
		// source, and the flag is cleared so this happens only once.
		if (this.pendingGallery) {
			this.gallery = ((MapGallery) this.chart.getExtensions().find(Type.typeOf(MapGallery.class)));
			this.gallery.attach(this);
			this.gallery.loadSource(this.gallery.getMapSource(), false);
			this.pendingGallery = false;
		} else {
			this.gallery.attach(this);
		}
		// Notifies the host with range 4096 and reports success.
		invalidate(4096);
		return true;
	}

	/**
	 * Registers the gallery's commands and makes the gallery the chart's gallery object if it is
	 * not already. Always returns false.
	 */
	public boolean InitializeCommands(CommandCollection coll) {
		this.gallery.initCommands(coll);
		if ((this.chart != null) && (this.chart.getGalleryObject() != this.gallery)) {
			this.chart.setGalleryObject(this.gallery);
			this.chart.getView().refresh();
		}
		return false;
	}

	/**
	 * A first token of "E" selects a map element by the integer in the second token; for example,
	 * {"E", "3"} gives element 3. Any other first token gives a scroll handler that is horizontal
	 * only for "H". The array needs at least one entry, and two for "E".
	 */
	public ICommandTarget GetUIObjectFromString(String[] uiObject) {
		if (com.belnevo.sfxnet.System.String.areEqual(uiObject[0], "E"))
			return this.gallery.getElements().getItemMapElement(Int32.parse(uiObject[1]));
		return new MapScrollHandler(com.belnevo.sfxnet.System.String.areEqual(uiObject[0], "H"), this.gallery);
	}

	/**
	 * Reads or writes the build number under "_Build" and switches the writer to it for the nested
	 * values.
	 */
	public void loadState(boolean currentAssembliesLoaded, PropertyStateWriter writer) {
		int indexMapVersion = 2;
		int start = writer.getVersion();
		PropertyStateWriter.IntValue prop = new PropertyStateWriter.IntValue("_Build", indexMapVersion,
				indexMapVersion);
		writer.serialize(prop);
		writer.setVersion(prop.value);
		// pendingGallery becomes true only when writer flag 0x2 is set and the current assemblies
		// are not loaded.
		this.pendingGallery = (((writer.getFlags() & 0x2) != 0) && (currentAssembliesLoaded == false));
		// With flag 0x2 set, the gallery is not serialized here at all. Otherwise it goes through
		// the MapGallery entry, and the returned object replaces the field.
		if ((writer.getFlags() & 0x2) != 0);
		else {
			this.gallery = ((MapGallery) writer.serialize("MapGallery", this.gallery, null, 64));
		}

		// CurrentGallery defaults to true, and the value read back replaces the field.
		PropertyStateWriter.StateValue sb = new PropertyStateWriter.StateValue(
				"CurrentGallery", this.currentGallery, true);
		writer.serialize(sb);
		this.currentGallery = sb.value;
		// Restores the caller's version so the enclosing state continues with its own build
		// number.
		writer.setVersion(start);
	}

	/**
	 * Passes the host on to the gallery so that both notify the same host.
	 */
	public void setHost(ExtensionHost host) {
		this.host = host;
		if (this.gallery != null)
			this.gallery.setHost(host);
	}

	/**
	 * Releases the gallery and drops the chart, but neither unsubscribes the chart events nor
	 * clears pending.
	 */
	public void release() {
		if (this.gallery != null)
			this.gallery.release();
		this.chart = null;
	}

	/**
	 * KeyDown, KeyUp and SetFocus forward to the gallery and return false when there is none.
	 */
	public boolean KeyDown(KeyEventData e) {
		if (this.gallery == null)
			return false;
		return this.gallery.handleKey(e);
	}

	public boolean KeyUp(KeyEventData e) {
		if (this.gallery == null)
			return false;
		return this.gallery.handleKeyUp(e);
	}

	public boolean SetFocus(boolean fSet) {
		if (this.gallery == null)
			return false;
		return this.gallery.setFocus(fSet);
	}

	/**
	 * Copies field by field, so the copy shares the source's chart, gallery and pending buffer. A
	 * setting changed through either object is seen by both.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
		super.copyFrom((Map) object);
		this.chart = ((Map) object).chart;
		this.host = ((Map) object).host;
		this.culture = ((Map) object).culture;
		this.font = ((Map) object).font;
		this.gallery = ((Map) object).gallery;
		this.currentGallery = ((Map) object).currentGallery;
		this.pending = ((Map) object).pending;
		this.pendingGallery = ((Map) object).pendingGallery;
		return this;
	}

	/**
	 * Holds the buffered settings with their defaults. Every setter except setLabelLinkFile marks
	 * the buffer dirty, and the winner series type is kept in the zoomLevel field.
	 */
	public static class PendingState extends com.belnevo.sfxnet.System.Object {
		private MapGallery gallery = null;
		private boolean dirty = false;
		private boolean currentGallery = false;
		private int detailLevel = 0;
		private String mapSource = null;
		private Color backColor = new Color();
		private int zoomLevel = 0;
		private String labelLinkFile = null;

		public PendingState(MapGallery gallery) {
			this.dirty = false;
			this.currentGallery = true;
			this.detailLevel = 0;
			// Same path as DefaultMapSource, with winner series type Max and no pending changes.
			this.mapSource = "US\\Continental-USA-StatesAbrev.svg";
			this.zoomLevel = WinnerSeriesType.Underlying.maxValue;
			this.labelLinkFile = com.belnevo.sfxnet.System.String.EMPTY;
			this.gallery = gallery;
			this.backColor.assign(Color.EMPTY);
		}

		public boolean isDirty() {
			return this.dirty;
		}

		public void setDirty(boolean value) {
			this.dirty = value;
		}

		public String getLabelLinkFile() {
			return this.labelLinkFile;
		}

		public void setLabelLinkFile(String value) {
			this.labelLinkFile = value;
		}

		public boolean isCurrentGallery() {
			return this.currentGallery;
		}

		public void setCurrentGallery(boolean value) {
			this.currentGallery = value;
			setDirty(true);
		}

		public int getDetailLevel() {
			return this.detailLevel;
		}

		public void setDetailLevel(int value) {
			this.detailLevel = value;
			setDirty(true);
		}

		public String getMapSource() {
			return this.mapSource;
		}

		public void setMapSource(String value) {
			this.mapSource = value;
			setDirty(true);
		}

		public Color getBackColor() {
			return this.backColor;
		}

		public void setBackColor(Color value) {
			this.backColor.assign(value);
			setDirty(true);
		}

		public int getWinnerSeriesType() {
			return this.zoomLevel;
		}

		public void setWinnerSeriesType(int value) {
			this.zoomLevel = value;
			setDirty(true);
		}

		/**
		 * Replays through the Map setters in a fixed order, ending with the map source, and does
		 * nothing when the buffer is clean. The dirty flag is cleared only after all six calls.
		 */
		public void applyTo(Map parent) {
			if (this.dirty == false)
				return;
			parent.setDetailLevel(getDetailLevel());
			parent.setBackColor(getBackColor());
			parent.setWinnerSeriesType(getWinnerSeriesType());
			parent.setCurrentGallery(isCurrentGallery());
			parent.setLabelLinkFile(this.labelLinkFile);
			parent.setMapSource(getMapSource());
			this.dirty = false;
		}

		/**
		 * The back colour is assigned into this buffer's own Color, while the other fields take
		 * the source's values or references.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
			super.copyFrom((PendingState) object);
			this.gallery = ((PendingState) object).gallery;
			this.dirty = ((PendingState) object).dirty;
			this.currentGallery = ((PendingState) object).currentGallery;
			this.detailLevel = ((PendingState) object).detailLevel;
			this.mapSource = ((PendingState) object).mapSource;
			this.backColor.assign(((PendingState) object).backColor);
			this.zoomLevel = ((PendingState) object).zoomLevel;
			this.labelLinkFile = ((PendingState) object).labelLinkFile;
			return this;
		}

		@Override
		public void initialize() {
			super.initialize();
			resetBackColor();
		}

		public void resetBackColor() {
			this.backColor = new Color();
		}
	}

	/**
	 * Returns a new assembly object on every call.
	 */
	public static Assembly GetAssembly() {
		return new ChartFX_WinForms_Maps();
	}

}
