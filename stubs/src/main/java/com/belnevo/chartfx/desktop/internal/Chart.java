// Stand-in for the host chart library: the chart, with its data table, extensions, gallery, commands and listeners.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.chartfx.desktop.internal.Internal.IExtensionX;
import com.belnevo.chartfx.desktop.internal.Internal.IGalleryType;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.EventHandlerDelegate;
import com.belnevo.sfxnet.internal.IntRect;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fill the data through getData(): series and point counts, values and point labels. paint draws
 * the current gallery; executeCommand and zoom do what the chart does on a command or a zoom drag:
 * they call the handlers registered for them.
 */
public class Chart extends ChartCore implements IChartDataProvider {
    private static final long serialVersionUID = 1L;

    private final ChartDataSource dataSource = new ChartDataSource();
    private final ChartData data = new ChartData(this.dataSource);
    private final ExtensionHost host = new ExtensionHost(this);
    private final GalleryHost galleryHost = new GalleryHost(this);
    private final ExtensionCollection extensions = new ExtensionCollection(this);
    private final CommandCollection commands = new CommandCollection();
    private final EditableToolBar toolBar = new EditableToolBar();
    private final TitleCollection titles = new TitleCollection();
    private final PointAttributesCollection points = new PointAttributesCollection();
    private final SeriesAttributes attributes = new SeriesAttributes();
    private final View view = new View();
    private final Axis mainAxis = new Axis();
    private final ValueSettings valueSettings = new ValueSettings();
    private final DataSettings dataSettings = new DataSettings();
    private final DataMapping dataMapping = new DataMapping();
    private final Renderer renderer = new Renderer();
    private final DataProviderCollection dataProviders = new DataProviderCollection();
    private final Highlight highlight = new Highlight();
    private final ArrayList<CommandHandler> internalHandlers = new ArrayList<>();
    private final ArrayList<ZoomHandler> zoomHandlers = new ArrayList<>();
    private final ArrayList<EventHandlerDelegate> attributesChanged = new ArrayList<>();
    private Font font = new Font("SansSerif", 8.0F);
    private CultureInfo culture = CultureInfo.getCurrentCulture();
    private IGalleryType gallery;
    private int galleryType;
    private int updating;
    /** The render context of the latest paint. */
    RenderContext renderContext = new RenderContext(new IntRect());

    public Chart() {
    }

    public ChartData getData() {
        return this.data;
    }

    public ChartDataSource getDataSource() {
        return this.dataSource;
    }

    public PointAttributesCollection getPoints() {
        return this.points;
    }

    public SeriesAttributes getAttributes() {
        return this.attributes;
    }

    public ExtensionCollection getExtensions() {
        return this.extensions;
    }

    public CommandCollection getCommands() {
        return this.commands;
    }

    public ToolBar getToolBar() {
        return this.toolBar;
    }

    public TitleCollection getTitles() {
        return this.titles;
    }

    public View getView() {
        return this.view;
    }

    public Axis getMainAxis() {
        return this.mainAxis;
    }

    public ValueSettings getValueSettings() {
        return this.valueSettings;
    }

    public DataSettings getDataSettings() {
        return this.dataSettings;
    }

    public DataMapping getDataMapping() {
        return this.dataMapping;
    }

    public Renderer getRenderer() {
        return this.renderer;
    }

    public DataProviderCollection getDataProviders() {
        return this.dataProviders;
    }

    public IHighlightSource getHighlight() {
        return this.highlight;
    }

    public Font getFont() {
        return this.font;
    }

    public CultureInfo getCulture() {
        return this.culture;
    }

    public double getScale() {
        return 1.0;
    }

    public boolean isInteractive() {
        return true;
    }

    /** No data source object is bound. */
    public Object getRoot() {
        return null;
    }

    @Override
    public PropertyDescriptorCollection getDataDescriptors() {
        return null;
    }

    public String getToolTipFormat() {
        return "%l: %v";
    }

    /**
     * %l is the point's label, %s the series number (from 1), %v the value; a null format gives the
     * value. Values and labels come from the table plotted: the gallery's series source while it is active.
     */
    public String formatText(String format, int series, int point, boolean unused) {
        ChartDataSource plotted = this.galleryHost.isActive() ? this.galleryHost.getSeriesSource() : this.dataSource;
        double v = plotted.getValueTable().getValue(series, point);
        String value = ((v == Math.rint(v)) && (Math.abs(v) < 1.0E15)) ? Long.toString((long) v) : Double.toString(v);
        if (format == null)
            return value;
        String label = plotted.getRowWriter(false).getLabelAt(point);
        return format.replace("%l", (label == null) ? "" : label).replace("%s", Integer.toString(series + 1)).replace("%v", value);
    }

    public void beginUpdate() {
        this.updating++;
    }

    public void endUpdate() {
        if (this.updating > 0)
            this.updating--;
    }

    public IGalleryType getGalleryObject() {
        return this.gallery;
    }

    /** The gallery shown: the previous one is detached and the new one attached with the chart's gallery host. */
    public void setGalleryObject(IGalleryType gallery) {
        if (this.gallery == gallery)
            return;
        if (this.gallery != null)
            this.gallery.setAttached(this.galleryType, false, 0, this.galleryHost);
        this.gallery = gallery;
        if (gallery != null)
            gallery.setAttached(this.galleryType, true, 0, this.galleryHost);
    }

    /** Switches to a built-in gallery, which detaches the gallery object. */
    public void setGalleryType(int type) {
        setGalleryObject(null);
        this.galleryType = type;
    }

    public void addInternalHandler(CommandHandler handler) {
        this.internalHandlers.add(handler);
    }

    public void removeInternalHandler(CommandHandler handler) {
        this.internalHandlers.remove(handler);
    }

    public void addListener(ZoomHandler handler) {
        this.zoomHandlers.add(handler);
    }

    public void removeListener(ZoomHandler handler) {
        this.zoomHandlers.remove(handler);
    }

    public void addAttributesChanged(EventHandlerDelegate handler) {
        this.attributesChanged.add(handler);
    }

    public void removeAttributesChanged(EventHandlerDelegate handler) {
        this.attributesChanged.remove(handler);
    }

    /** Paints the chart onto g: a white background, then the current gallery over the whole size. */
    public void paint(Graphics2D g, int width, int height) {
        RenderContext context = new RenderContext(new IntRect(0, 0, width, height));
        context.clipX = (int) GraphicsContext.getDpi();
        context.clipY = context.clipX;
        this.renderContext = context;
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, width, height);
        if (this.gallery != null)
            this.gallery.paint(new IGalleryType.RenderArgs(new PaintArgs(new GraphicsContext(g), context)));
    }

    /** A command was executed: every internal command handler is called. */
    public void executeCommand(int commandId) {
        CommandEventArgs args = new CommandEventArgs(commandId);
        for (CommandHandler handler : new ArrayList<>(this.internalHandlers))
            handler.invoke(this, args);
    }

    /** The user dragged a zoom rectangle: every zoom listener is called; true when one handled it. */
    public boolean zoom(int x1, int y1, int x2, int y2) {
        ZoomEventArgs args = new ZoomEventArgs(x1, y1, x2, y2);
        for (ZoomHandler handler : new ArrayList<>(this.zoomHandlers))
            handler.invoke(this, args);
        return args.isHandled();
    }

    /** The extensions of the chart. Adding one hosts it as the chart does: an IExtensionX gets the host and is attached. */
    public static class ExtensionCollection {
        private final Chart chart;
        private final ArrayList<Object> items = new ArrayList<>();

        ExtensionCollection(Chart chart) {
            this.chart = chart;
        }

        public void Add(Object extension) {
            if (extension instanceof IExtensionX) {
                ((IExtensionX) extension).setHost(this.chart.host);
                ((IExtensionX) extension).Attach(this.chart);
            } else if (extension instanceof IHostable) {
                ((IHostable) extension).setHost(this.chart.host);
            }
            this.items.add(extension);
        }

        public void remove(Object extension) {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i) == extension) {
                    this.items.remove(i);
                    if (extension instanceof IExtensionX)
                        ((IExtensionX) extension).Attach(null);
                    return;
                }
            }
        }

        /** The extension whose class is exactly that type, or null. */
        public Object find(Type type) {
            for (Object item : this.items) {
                if (Type.typeOf(item.getClass()) == type)
                    return item;
            }
            return null;
        }
    }

    /** The chart's data table: series x points values and the point labels. */
    public static class ChartData {
        private final ChartDataSource source;

        ChartData(ChartDataSource source) {
            this.source = source;
        }

        public int getSeries() {
            return this.source.getSeries();
        }

        public void setSeries(int series) {
            this.source.setSeries(series);
        }

        public int getPoints() {
            return this.source.getPoints();
        }

        public void setPoints(int points) {
            this.source.setPoints(points);
        }

        public ValueTable getValues() {
            return this.source.getValueTable();
        }

        public DataRowWriter getLabels() {
            return this.source.getRowWriter(false);
        }
    }

    /** The attributes of each data point, made on first use. */
    public static class PointAttributesCollection {
        private final HashMap<Long, PointAttributes> items = new HashMap<>();

        public PointAttributes getItem(int series, int point) {
            return this.items.computeIfAbsent(((long) series << 32) | (point & 0xFFFFFFFFL), k -> new PointAttributes());
        }
    }

    public static class View {
        private int style;

        public int getStyle() {
            return this.style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void refresh() {
        }
    }

    public static class Axis {
        private final ValueFormat labelsFormat = new ValueFormat();

        public ValueFormat getLabelsFormat() {
            return this.labelsFormat;
        }
    }

    public static class ValueSettings {
        private final ValueFormat valueFormat = new ValueFormat();

        public ValueFormat getValueFormat() {
            return this.valueFormat;
        }
    }

    public static class DataSettings {
        private final FieldCollection fields = new FieldCollection();

        public FieldCollection getFields() {
            return this.fields;
        }
    }

    /** No data fields are bound. */
    public static class FieldCollection {
        public int getCount() {
            return 0;
        }
    }

    public static class DataMapping {
        private final FieldMapCollection fieldMaps = new FieldMapCollection();

        public FieldMapCollection getFieldMaps() {
            return this.fieldMaps;
        }
    }

    public static class Renderer {
        public void update() {
        }
    }

    /** No data providers are bound. */
    public static class DataProviderCollection {
        public int getCount() {
            return 0;
        }

        public void refreshData() {
        }
    }

    private static class Highlight implements IHighlightSource {
        private final ArrayList<HighlightEventHandler> handlers = new ArrayList<>();

        @Override
        public void addHighlighted(HighlightEventHandler handler) {
            this.handlers.add(handler);
        }

        @Override
        public void removeHighlighted(HighlightEventHandler handler) {
            this.handlers.remove(handler);
        }
    }
}
