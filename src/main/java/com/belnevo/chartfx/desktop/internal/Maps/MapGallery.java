/*
 * Implements a map gallery for a chart: MapLoader reads a map source into a MapElementCollection
 * of nested regions, and the chart's data points are matched to those elements by label, summed up
 * each element's parent chain and reduced to one winner series per element. At paint time
 * fitContent computes the scale and offsets, plus pan and scroll state when zoomed;
 * prepareElements then styles each element's annotation objects from the winner's attributes, and
 * the annotations paint themselves. Below the deepest detail level, or while drilled,
 * refreshElements fills the host gallery's series source with one aggregated point per visible
 * element, keeping the chart's labels in origLabels and origLabelsBackup so they can be written
 * back. Drilling pushes DrillDownElement entries onto a stack and zooms to the element. Commands,
 * toolbar buttons, key and scroll input and state serialization all share the same fields, and
 * most mutators set dirty flags and then call refresh and invalidate(32).
 */
package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationGroup;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationList;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationListBase;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationObject;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationPath;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationPolygon;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationText;
import com.belnevo.chartfx.desktop.internal.Annotation.Annotations;
import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.chartfx.desktop.internal.Chart;
import com.belnevo.chartfx.desktop.internal.ChartCore;
import com.belnevo.chartfx.desktop.internal.ChartDataSource;
import com.belnevo.chartfx.desktop.internal.ChartHost;
import com.belnevo.chartfx.desktop.internal.Command;
import com.belnevo.chartfx.desktop.internal.CommandCollection;
import com.belnevo.chartfx.desktop.internal.CommandEventArgs;
import com.belnevo.chartfx.desktop.internal.CommandHandler;
import com.belnevo.chartfx.desktop.internal.DataRowWriter;
import com.belnevo.chartfx.desktop.internal.DataSink;
import com.belnevo.chartfx.desktop.internal.EditableToolBar;
import com.belnevo.chartfx.desktop.internal.ElementAttributes;
import com.belnevo.chartfx.desktop.internal.ElementContainer;
import com.belnevo.chartfx.desktop.internal.FieldMap;
import com.belnevo.chartfx.desktop.internal.FieldMapCollection;
import com.belnevo.chartfx.desktop.internal.GalleryHost;
import com.belnevo.chartfx.desktop.internal.GraphicsContext;
import com.belnevo.chartfx.desktop.internal.IChartDataProvider;
import com.belnevo.chartfx.desktop.internal.IGalleryComponent;
import com.belnevo.chartfx.desktop.internal.IHitTarget;
import com.belnevo.chartfx.desktop.internal.IHitTester;
import com.belnevo.chartfx.desktop.internal.IHostAware;
import com.belnevo.chartfx.desktop.internal.IHostable;
import com.belnevo.chartfx.desktop.internal.Internal.EmbeddedScrollBar;
import com.belnevo.chartfx.desktop.internal.Internal.GalleryAttrFlag;
import com.belnevo.chartfx.desktop.internal.Internal.ICommandCollection;
import com.belnevo.chartfx.desktop.internal.Internal.IExtensionX;
import com.belnevo.chartfx.desktop.internal.Internal.IGalleryType;
import com.belnevo.chartfx.desktop.internal.Internal.IGalleryTypeEx;
import com.belnevo.chartfx.desktop.internal.Internal.IPaintX;
import com.belnevo.chartfx.desktop.internal.LabelCollection;
import com.belnevo.chartfx.desktop.internal.Line;
import com.belnevo.chartfx.desktop.internal.PaintArgs;
import com.belnevo.chartfx.desktop.internal.PointAttributes;
import com.belnevo.chartfx.desktop.internal.PropertyStateWriter;
import com.belnevo.chartfx.desktop.internal.RectHelper;
import com.belnevo.chartfx.desktop.internal.RenderContext;
import com.belnevo.chartfx.desktop.internal.SeriesAttributes;
import com.belnevo.chartfx.desktop.internal.SeriesAttributesCollection;
import com.belnevo.chartfx.desktop.internal.SubCommandCollection;
import com.belnevo.chartfx.desktop.internal.TextPainter;
import com.belnevo.chartfx.desktop.internal.ThemeProvider;
import com.belnevo.chartfx.desktop.internal.TitleDockable;
import com.belnevo.chartfx.desktop.internal.ToolBar;
import com.belnevo.chartfx.desktop.internal.ToolBarItem;
import com.belnevo.chartfx.desktop.internal.ValidationContext;
import com.belnevo.chartfx.desktop.internal.ZoomEventArgs;
import com.belnevo.chartfx.desktop.internal.ZoomHandler;
import com.belnevo.chartfx.desktop.maps.internal.DataValues;
import com.belnevo.chartfx.desktop.maps.internal.DetailLevelOptions;
import com.belnevo.chartfx.desktop.maps.internal.DrillEventNative;
import com.belnevo.chartfx.desktop.maps.internal.ElementList;
import com.belnevo.chartfx.desktop.maps.internal.IMapSource;
import com.belnevo.chartfx.desktop.maps.internal.MapGalleryPanel;
import com.belnevo.chartfx.desktop.maps.internal.MapItemBase;
import com.belnevo.chartfx.desktop.maps.internal.MapLoader;
import com.belnevo.chartfx.desktop.maps.internal.MapScrollHandler;
import com.belnevo.chartfx.desktop.maps.internal.RenderState;
import com.belnevo.chartfx.desktop.maps.internal.WinnerDelegateArgs;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ApplicationError;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.ClipRegion;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ICopyable;
import com.belnevo.sfxnet.internal.IntPoint;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.IntSize;
import com.belnevo.sfxnet.internal.KeyEventData;
import com.belnevo.sfxnet.internal.XmlDocument;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.NativeException;
import com.belnevo.sfxnet.internal.NativeHandle;
import com.belnevo.sfxnet.internal.PathUtil;
import com.belnevo.sfxnet.internal.PathValidator;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.ResolverContext;
import com.belnevo.sfxnet.internal.ResourceLoader;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.ScreenGraphics;
import com.belnevo.sfxnet.internal.SizeF;
import com.belnevo.sfxnet.internal.StateStream;
import com.belnevo.sfxnet.internal.TextResolver;

/**
 * Holds one map's loading, data-binding, layout, zoom and drill state. Many members dereference
 * owner and activeGallery without checking them, so attach (or the Map constructor) and
 * setAttached must run before painting, refreshing or command handling.
 */
public class MapGallery
  extends com.belnevo.sfxnet.System.Object
  implements IGalleryTypeEx, IHostable, IHitTester, ElementContainer, IGalleryComponent
{
  /**
   * Set by the Map constructor or by attach. copyFrom shares it, and detach paths read it after
   * the gallery stops being attached.
   */
  private Map owner = null;
  
  private Annotations annotations = null;
  /**
   * Null means no map is loaded: refreshElements and applyLabelLinks return early, and
   * ensureMapSource loads a default map. loadSource assigns the new name before it tries to load.
   */
  private String mapSource = null;
  private GalleryHost activeGallery = null;
  private boolean hostActive = false;
  private DefaultAttributes defaultAttributes = null;
  private MapElementCollection elements = null;
  private LabelLinkCollection labelLinks = null;
  private PointAttributes pointAttributes = null;
  /**
   * Kept between 0 and maxDetailLevel by setDetailLevel while a map is loaded. drillInto sets it
   * to the drilled element's level plus one, and popDrill sets it back.
   */
  private int detailLevel = 0;
  /**
   * Stays -1 until a map or saved state supplies a value. saveStateTo, loadStateFrom and
   * serializeState all store it with -1 as the default.
   */
  private int maxDetailLevel = 0;
  /**
   * Snapshot of the row writer's labels, taken in refreshElements before aggregated labels replace
   * them. Later label lookups use it whenever the label links are not dirty.
   */
  private String[] origLabels = null;
  /**
   * Second copy of origLabels. restoreOrigLabels writes it back into the row writer, and setting
   * it to null makes that restore a no-op.
   */
  private String[] origLabelsBackup = null;
  private int labelStyles = 0;
  private IntSize chartSize = new IntSize();
  private String basePath = null;
  /**
   * Pixel amount consumed once by layoutScrollBars, which folds it into offsetY and then resets it
   * to 0.
   */
  private int titleAdded = 0;
  private boolean zoomed = false;
  private IntRect zoomRect = new IntRect();
  /**
   * Screen pixels per map unit when not zoomed, with offsetX and offsetY centering the map.
   * toScreenPoint, toMapPoint and toScreenRect all use this mapping.
   */
  private double scale = 0.0D;
  /**
   * Screen pixels per map unit while zoomed, used together with panX and panY. fitContent resets
   * it to 1 whenever the map is not zoomed.
   */
  private double zoomScale = 0.0D;
  /**
   * Screen rectangle of the element most recently drilled into. The reset-zoom command returns
   * zoomRect to it while drilled, and popDrill empties it.
   */
  private IntRect drillTarget = new IntRect();
  private double offsetX = 0.0D;
  private double offsetY = 0.0D;
  private double panX = 0.0D;
  private double panY = 0.0D;
  private EmbeddedScrollBar horizScrollBar = null;
  private EmbeddedScrollBar vertScrollBar = null;
  private MapScrollHandler horizScrollHandler = null;
  private MapScrollHandler vertScrollHandler = null;
  private boolean hasHorizScroll = false;
  private boolean hasVertScroll = false;
  /**
   * Scroll extents in pixels computed by layoutScrollBars. handleKey clamps forward scrolling to
   * them.
   */
  private int contentWidth = 0;
  private int contentHeight = 0;
  /**
   * Current scroll offsets. Once scrollFixed is true, layoutScrollBars uses them as they are;
   * otherwise it recomputes them from zoomRect.
   */
  private int scrollX = 0;
  private int scrollY = 0;
  private boolean attached = false;
  private boolean initialized = false;
  private boolean drilled = false;
  private RenderState renderState = null;
  private int titleIndex = 0;
  private String title = null;
  private String titleSeparator = null;
  private Font titleFont = null;
  /**
   * Stack of DrillDownElement. Each push records the zoomRect in force before that drill, together
   * with the element drilled into.
   */
  private Stack drillStack = null;
  private boolean needsRestore = false;
  /**
   * Element that the next fitContent pass will act on. applyZoomTarget zooms to it when
   * zoomPending is true and drills into it otherwise, then clears it.
   */
  private MapElement selectedElement = null;
  private boolean zoomPending = false;
  /**
   * Reset to false when the map changes while the owner's gallery is active, so that computeUpdate
   * forces one update and then sets it true again.
   */
  private boolean galleryReady = false;
  private CommandCollection commandCollection = null;
  private DetailLevelOptions detailOptions = null;
  private boolean detailDirty = false;
  /**
   * Cache for getSelectedElements. It is dropped whenever the detail level, map source or drill
   * state changes.
   */
  private ElementList cachedElements = null;
  /**
   * When true, setters skip their refresh calls. refreshElements clears it again whenever it is
   * asked to render elements.
   */
  private boolean suspendUpdates = false;
  /**
   * Re-entrance guard around drill event callbacks. A handler that drills or exits a drill does
   * not fire the event again.
   */
  private boolean firingEvent = false;
  /**
   * Set when the data or structure changed. computeUpdate treats it as a structural change, and
   * refresh or prepareElements clear it after rebuilding.
   */
  private boolean dataDirty = false;
  private int drillMode = 0;
  private boolean needsRedraw = false;
  private int winnerSeriesType = 0;
  private Color backColor = new Color();
  private TitleDockable titleDockable = null;
  /**
   * Set after serializeState reads state, so that the next prepareElements call runs
   * updateElements even when nothing else is dirty.
   */
  private boolean layoutDirty = false;
  /**
   * Fixes scrollX and scrollY against recomputation. resetScroll clears it; layoutScrollBars and
   * onScroll set it.
   */
  private boolean scrollFixed = false;
  
  /**
   * Builds default state without an owner: no map, a scale of 1, region borders on, and winners
   * chosen by maximum value. The owner must be supplied later through attach before most members
   * can be used.
   */
  public MapGallery()
  {
    this.annotations = new Annotations();
    // A value of -1 makes setDetailLevel skip its upper clamp until a map is loaded, because that
    // clamp also requires mapSource.
    this.maxDetailLevel = -1;
    this.labelStyles = LabelStyles.Underlying.ShowRegionBorders;
    this.chartSize.set(IntSize.EMPTY);
    this.zoomRect.set(IntRect.EMPTY);
    this.scale = 1.0D;
    this.zoomScale = 1.0D;
    this.drillTarget.set(IntRect.EMPTY);
    // Each MapScrollHandler points back to this gallery and to its own bar, so moving either bar
    // reaches onScroll with that bar. The horizontal bar gets style bit 0x1, the same bit that
    // layoutScrollBar sets for horizontal bars.
    this.horizScrollHandler = new MapScrollHandler(this);
    this.vertScrollHandler = new MapScrollHandler(this);
    this.horizScrollBar = new EmbeddedScrollBar(this.horizScrollHandler);
    this.horizScrollBar.setStyle(this.horizScrollBar.getStyle() | 0x1);
    this.vertScrollBar = new EmbeddedScrollBar(this.vertScrollHandler);
    this.horizScrollHandler.setScrollBar(this.horizScrollBar);
    this.vertScrollHandler.setScrollBar(this.vertScrollBar);
    
    this.titleIndex = -1;
    this.titleSeparator = com.belnevo.sfxnet.System.String.EMPTY;
    this.drillStack = new Stack();
    this.drillMode = DrillDownMode.Underlying.ShowDefault;
    this.needsRedraw = true;
    this.winnerSeriesType = WinnerSeriesType.Underlying.maxValue;
    this.backColor.assign(Color.EMPTY);
    this.culture = CultureInfo.getCurrentUICulture();
    
    this.elements = new MapElementCollection(this);
    this.defaultAttributes = new DefaultAttributes(this);
    this.labelLinks = new LabelLinkCollection(this);
    // One slot per reserved command id, indexed by id minus commandBase, so the slots cover
    // offsets 0 to COMMAND_COUNT - 1.
    this.commands = new Command[COMMAND_COUNT];
  }
  
  public MapGallery(Map paramMap)
  {
    this();
    this.owner = paramMap;
  }
  
  /**
   * Static and shared by every gallery. getMapPath combines names with it, and serializeState
   * falls back to it when a stored base path fails validation.
   */
  public static String getDefaultBasePath()
  {
    return defaultBasePath;
  }
  
  public static void setDefaultBasePath(String paramString)
  {
    defaultBasePath = paramString;
  }
  
  /**
   * Resolves a map name against the default base path; without one the name is returned as is.
   */
  public static String getMapPath(String paramString)
  {
    if (defaultBasePath == null) {
      return paramString;
    }
    return PathUtil.combine(defaultBasePath, paramString);
  }
  
  public Map getOwner()
  {
    return this.owner;
  }
  
  public MapElementCollection getElements()
  {
    return this.elements;
  }
  
  public boolean isDrilled()
  {
    return this.drilled;
  }
  
  public int getTitleIndex()
  {
    return this.titleIndex;
  }
  
  public void setTitleIndex(int paramInt)
  {
    this.titleIndex = paramInt;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  public void setTitle(String paramString)
  {
    this.title = paramString;
  }
  
  /**
   * Null while no owner is set. invalidate and getBackColor check for that; other callers assume a
   * host exists.
   */
  public ChartHost getHost()
  {
    if (this.owner == null) {
      return null;
    }
    return this.owner.getHost();
  }
  
  /**
   * Returns null only when there is no owner; otherwise the host must exist. toScreenPoint,
   * toMapPoint and the zoom code read its bounds.
   */
  public RenderContext getRenderContext()
  {
    if (this.owner == null) {
      return null;
    }
    return getHost().getRenderContext();
  }
  
  public boolean isAttached()
  {
    return this.attached;
  }
  
  public GalleryHost getActiveGallery()
  {
    return this.activeGallery;
  }
  
  public boolean getNeedsRedraw()
  {
    return this.needsRedraw;
  }
  
  public void setNeedsRedraw(boolean paramBoolean)
  {
    this.needsRedraw = paramBoolean;
  }
  
  /**
   * Stays 0 until initCommands reserves ids, and detachCommands sets it back to 0. getCommandId
   * returns -1 while it is 0.
   */
  public int getCommandBase()
  {
    return this.commandBase;
  }
  
  /**
   * Reads the label writer of the active host gallery's series source, so it can only be called
   * between setAttached(true) and setAttached(false), while activeGallery is non-null.
   */
  public DataRowWriter getRowWriter()
  {
    return ((ChartDataSource)this.activeGallery.getSeriesSource()).getRowWriter(false);
  }
  
  public RenderState getRenderState()
  {
    return this.renderState;
  }
  
  public String[] getOrigLabels()
  {
    return this.origLabels;
  }
  
  public IntSize getChartSize()
  {
    return this.chartSize;
  }
  
  public void setChartSize(IntSize paramIntSize)
  {
    this.chartSize.set(paramIntSize);
  }
  
  public String getBasePath()
  {
    return this.basePath;
  }
  
  public void setBasePath(String paramString)
  {
    this.basePath = paramString;
  }
  
  public String getMapSource()
  {
    return this.mapSource;
  }
  
  /**
   * Null or empty names are ignored, so this setter cannot unload a map. Any other name is loaded
   * with the detail-level clamp enabled.
   */
  public void setMapSource(String paramString)
  {
    if (com.belnevo.sfxnet.System.String.isNullOrEmpty(paramString)) {
      return;
    }
    loadSource(paramString, false);
  }
  
  public int getDetailLevel()
  {
    return this.detailLevel;
  }
  
  /**
   * Clamps the level and then resets caches. For example, with a map loaded and maxDetailLevel 2,
   * a request for 5 gives 2 and a request for -1 gives 0. Without a map, values above the maximum
   * are kept. The detail-level-changed event fires even when the level did not change.
   */
  public void setDetailLevel(int paramInt)
  {
    int i = this.detailLevel;
    if ((paramInt > this.maxDetailLevel) && (this.mapSource != null)) {
      this.detailLevel = this.maxDetailLevel;
    } else if (paramInt < 0) {
      this.detailLevel = 0;
    } else {
      this.detailLevel = paramInt;
    }
    // Cleared on every call, so the next getSelectedElements call rebuilds the cache even if the
    // level did not change.
    this.cachedElements = null;
    if ((this.initialized) && (i != this.detailLevel))
    {
      if (this.attached)
      {
        // The argument is false only for a single step up; for example 1 to 2 passes false, while
        // 2 to 1 passes true. With true, resetLabelCache writes the original labels back when the
        // new level is one below the maximum.
        resetLabelCache(i + 1 != this.detailLevel);
        
        this.dataDirty = true;
        invalidate(32);
        // While the owner's gallery is inactive, the chart's attributes are editable only at the
        // deepest level, where the chart shows its own data rather than aggregates.
        if (!this.owner.isGalleryActive()) {
          this.owner.getChart().getAttributes().setReadOnly(this.detailLevel != this.maxDetailLevel);
        }
      }
      else
      {
        resetLabelCache(true);
      }
    }
    // Runs even when the level did not change, so the less-detail and more-detail buttons follow
    // the clamped value.
    updateCommandStates();
    if (!this.suspendUpdates)
    {
      if (this.attached) {
        refresh(true);
      }
      this.needsRedraw = true;
      this.elements.setPendingUpdate(true);
    }
    if (this.owner.hasDetailLevelChangedHandler()) {
      this.owner.fireDetailLevelChanged(this, EventArgs.EMPTY);
    }
  }
  
  public int getMaxDetailLevel()
  {
    return this.maxDetailLevel;
  }
  
  public LabelLinkCollection getLabelLinks()
  {
    return this.labelLinks;
  }
  
  public int getLabelStyles()
  {
    return this.labelStyles;
  }
  
  /**
   * detailDirty makes the next computeUpdate report a structural change, so the border style is
   * reapplied on the next paint.
   */
  public void setLabelStyles(int paramInt)
  {
    this.labelStyles = paramInt;
    this.detailDirty = true;
    invalidate(32);
  }
  
  /**
   * Created lazily on first use. applyVisibility, applyText and updateElements read it for the
   * show-nothing, this-level-only and no-parent-levels options.
   */
  public DetailLevelOptions getDetailOptions()
  {
    if (this.detailOptions == null) {
      this.detailOptions = new DetailLevelOptions(this);
    }
    return this.detailOptions;
  }
  
  /**
   * Fixed thickness in pixels, used both as the padding that fitContent reserves for a bar and as
   * the bar size in layout, painting and key steps.
   */
  public int getScrollBarSize()
  {
    return 8;
  }
  
  public String getTitleSeparator()
  {
    return this.titleSeparator;
  }
  
  public void setTitleSeparator(String paramString)
  {
    this.titleSeparator = paramString;
  }
  
  public Font getTitleFont()
  {
    return this.titleFont;
  }
  
  /**
   * Stores a new Font built from the family, size and style of the argument. A null argument falls
   * back to the chart's font, which needs an owner with a chart.
   */
  public void setTitleFont(Font paramFont)
  {
    if (paramFont != null) {
      this.titleFont = new Font(paramFont.getFamily(), paramFont.getSize(), paramFont.getStyle());
    } else {
      this.titleFont = this.owner.getChart().getFont();
    }
  }
  
  public String getLabelLinkFile()
  {
    return getLabelLinks().getLabelLinkFile();
  }
  
  /**
   * A refresh follows only when the chart has data fields, because otherwise there are no labels
   * to match against the new links.
   */
  public void setLabelLinkFile(String paramString)
  {
    getLabelLinks().setLabelLinkFile(paramString);
    if ((!this.suspendUpdates) && (this.owner.getChart().getDataSettings().getFields().getCount() > 0)) {
      refresh(true);
    }
  }
  
  public int getTitleAdded()
  {
    return this.titleAdded;
  }
  
  public void setTitleAdded(int paramInt)
  {
    this.titleAdded = paramInt;
  }
  
  private CultureInfo culture = null;
  
  /**
   * Follows the owner's culture. Without an owner it uses the current thread culture; the culture
   * field set in the constructor is not read here.
   */
  public CultureInfo getCulture()
  {
    if (this.owner == null) {
      return CultureInfo.getCurrentCulture();
    }
    return this.owner.getCulture();
  }
  
  /**
   * The constructor already creates this object, so the lazy branch runs only if the field was set
   * to null, for example after copyFrom. It connects the new object to the owner's host, which
   * needs an owner.
   */
  public DefaultAttributes getDefaultAttributes()
  {
    if (this.defaultAttributes == null)
    {
      this.defaultAttributes = new DefaultAttributes(this);
      (this.defaultAttributes instanceof IHostAware ? this.defaultAttributes : null).setHost(this.owner.getHost());
    }
    return this.defaultAttributes;
  }
  
  /**
   * Created on first request, connected to the owner's host and made visible. createObject case 7
   * and serializeState hand it out.
   */
  public PointAttributes getPointAttributes()
  {
    if (this.pointAttributes == null)
    {
      this.pointAttributes = new PointAttributes();
      (this.pointAttributes instanceof IHostAware ? this.pointAttributes : null).setHost(this.owner.getHost());
      this.pointAttributes.getAttributes().setVisible(true);
    }
    return this.pointAttributes;
  }
  
  public AnnotationList getAnnotationList()
  {
    if (this.annotations != null) {
      return this.annotations.getList();
    }
    return null;
  }
  
  /**
   * Refreshes first unless updates are suspended, so the returned list reflects the current detail
   * level. The result is cached until the level, map or drill state changes.
   */
  public ElementList getSelectedElements()
  {
    if ((this.cachedElements == null) && (this.elements != null))
    {
      if (!this.suspendUpdates) {
        refresh(true);
      }
      this.cachedElements = this.elements.getDetailLevelElements();
    }
    return this.cachedElements;
  }
  
  /**
   * Builds a label-link document listing every element of the deepest level. It returns null when
   * there are no elements, or none at that level.
   */
  public XmlDocument getDummyLabelLinkFile()
  {
    ElementList localElementList = getMapElements();
    if ((localElementList == null) || (localElementList.getCount() == 0)) {
      return null;
    }
    return LabelLinkCollection.buildDocument(localElementList);
  }
  
  /**
   * Refreshes first unless updates are suspended, then returns the elements of the deepest level
   * whatever the current detail level is.
   */
  public ElementList getMapElements()
  {
    if (this.elements != null)
    {
      if (!this.suspendUpdates) {
        refresh(true);
      }
      return this.elements.getMaxLevelElements();
    }
    return null;
  }
  
  /**
   * The element of the top drill entry, or null when the stack is empty.
   */
  public MapItemBase getCurrentElement()
  {
    MapElement localMapElement = null;
    if ((this.drillStack != null) && (this.drillStack.getCount() > 0)) {
      localMapElement = ((DrillDownElement)this.drillStack.peek()).getElement();
    }
    return localMapElement;
  }
  
  public int getDrillMode()
  {
    return this.drillMode;
  }
  
  public void setDrillMode(int paramInt)
  {
    this.drillMode = paramInt;
  }
  
  public int getWinnerSeriesType()
  {
    return this.winnerSeriesType;
  }
  
  /**
   * After the first refresh, this marks the label links dirty and drops the label snapshot, so the
   * next refresh re-runs applyLabelLinks and recomputes every winner.
   */
  public void setWinnerSeriesType(int paramInt)
  {
    this.winnerSeriesType = paramInt;
    if (this.initialized)
    {
      this.labelLinks.setDirty(true);
      this.origLabels = null;
      
      this.dataDirty = true;
    }
    updateCommandStates();
    if (!this.suspendUpdates)
    {
      refresh(true);
      this.needsRedraw = true;
    }
    invalidate(32);
  }
  
  /**
   * An empty color is resolved once from the host theme's color at index 13 and then stored. Later
   * theme changes do not update it until it is set back to empty.
   */
  public Color getBackColor()
  {
    if ((this.backColor.isEmpty()) && (getHost() != null)) {
      this.backColor.assign(((ThemeProvider)getHost()).getColor(13));
    }
    return this.backColor;
  }
  
  /**
   * A non-empty back color is used for two-vertex border lines and for the text of zoomed
   * elements, so a redraw is forced.
   */
  public void setBackColor(Color paramColor)
  {
    this.backColor.assign(paramColor);
    this.needsRedraw = true;
    invalidate(32);
  }
  
  private static final double DEFAULT_DPI = 72.0D;
  
  private CultureInfo getInvariantCulture()
  {
    return CultureInfo.getInvariantCulture();
  }
  
  /**
   * Decides whether the chart's data fields can be linked to map regions. It returns true when the
   * owner's gallery is inactive, or when there is no chart or no root. Otherwise it classifies
   * fields as numeric (i), string (j) or date (k) and notes in m whether any field map has usage
   * 1.
   */
  private boolean isLinkDataComplete()
  {
    if (!this.owner.isGalleryActive()) {
      return true;
    }
    Chart localChart = this.owner.getChart();
    if (localChart == null) {
      return true;
    }
    if (localChart.getRoot() == null) {
      return true;
    }
    PropertyDescriptorCollection localPropertyDescriptorCollection = (localChart instanceof IChartDataProvider ? localChart : null).getDataDescriptors();
    // With field maps present, only descriptors whose name matches a map are counted, and each map
    // counts at most once. Without maps, every descriptor is counted. No descriptors at all leaves
    // i at 0 and yields false.
    int i = 0;int j = 0;int k = 0;
    int m = 0;
    if ((localPropertyDescriptorCollection != null) && (localPropertyDescriptorCollection.getCount() > 0))
    {
      FieldMapCollection localFieldMapCollection = localChart.getDataMapping().getFieldMaps();
      if (!FieldMapCollection.isEmpty(localFieldMapCollection))
      {
        try
        {
          Enumerator localEnumerator1 = ((Enumerable)localFieldMapCollection).getEnumerator();
          label1: while (localEnumerator1.moveNext())
          {
            FieldMap localFieldMap = (FieldMap)(Object)localEnumerator1.getCurrent();
            // m stays set once any field map has usage 1, even if that map matches no descriptor.
            if (localFieldMap.getUsage() == 1) {
              m = 1;
            }
            try
            {
              Enumerator localEnumerator2 = ((Enumerable)localPropertyDescriptorCollection).getEnumerator();
              while (localEnumerator2.moveNext())
              {
                PropertyDescriptor localPropertyDescriptor = (PropertyDescriptor)(Object)localEnumerator2.getCurrent();
                // The labelled continue moves straight on to the next field map after the first
                // descriptor with a matching name, so duplicate names count once.
                if (com.belnevo.sfxnet.System.String.areEqual(localPropertyDescriptor.getName(), localFieldMap.getName()))
                {
                  if (localPropertyDescriptor.getPropertyType().isSameType(Type.typeOf(com.belnevo.sfxnet.System.String.class)))
                  {
                    j++;
                    continue label1;
                  }
                  if (localPropertyDescriptor.getPropertyType().isSameType(Type.typeOf(DateTime.class)))
                  {
                    k++;
                    continue label1;
                  }
                  i++;
                  continue label1;
                }
              }
            }
            catch (Throwable localThrowable2)
            {
              throw localThrowable2;
            }
          }
        }
        catch (Throwable localThrowable1)
        {
          throw localThrowable1;
        }
      }
      else
      {
        try
        {
          Enumerator localEnumerator3 = ((Enumerable)localPropertyDescriptorCollection).getEnumerator();
          while (localEnumerator3.moveNext())
          {
            PropertyDescriptor localPropertyDescriptor2 = (PropertyDescriptor)(Object)localEnumerator3.getCurrent();
            if (localPropertyDescriptor2.getPropertyType().isSameType(Type.typeOf(com.belnevo.sfxnet.System.String.class))) {
              j++;
            } else if (localPropertyDescriptor2.getPropertyType().isSameType(Type.typeOf(DateTime.class))) {
              k++;
            } else {
              i++;
            }
          }
        }
        catch (Throwable localThrowable3)
        {
          throw localThrowable3;
        }
      }
    }
    // Needs at least one numeric field, no date field, and exactly one string field or a usage-1
    // map. For example, Name as a string plus Sales as a double gives true. Two string fields
    // without a usage-1 map, or any date field, gives false.
    return (i > 0) && ((j == 1) || (m != 0)) && (k == 0);
  }
  
  public void release()
  {
    this.annotations.release();
  }
  
  @Override
  public String getName()
  {
    String str = "Map Gallery";
    return str;
  }
  
  /**
   * While drilled, selection follows the top drill entry. Otherwise the selection is cleared and
   * the zoomed flag drops, so the next layout shows the whole map.
   */
  public void syncSelectedElement()
  {
    if ((this.drilled) && (this.drillStack.getCount() != 0))
    {
      this.selectedElement = ((DrillDownElement)this.drillStack.peek()).getElement();
    }
    else
    {
      this.selectedElement = null;
      this.zoomed = false;
    }
  }
  
  public static String localize(String paramString)
  {
    return TextResolver.resolve(ResolverContext.getCurrent(), paramString);
  }
  
  /**
   * Loads a map by name. Any drill or zoom is ended first, so saved zoom rectangles and drill
   * entries do not outlive the old elements. With paramBoolean true the detail level is not
   * clamped to the new maximum.
   */
  public void loadSource(String paramString, boolean paramBoolean)
  {
    this.mapSource = paramString;
    if ((this.zoomed) || (this.drilled))
    {
      if (this.drilled) {
        exitDrill(null);
      } else {
        cancelZoom();
      }
    }
    MapElementCollection localMapElementCollection = null;
    if (localMapElementCollection == null)
    {
      // MapLoader resolves the name against basePath and returns the element collection. A null
      // result returns early and keeps the previous elements and maxDetailLevel.
      MapLoader localMapLoader = new MapLoader(this);
      localMapElementCollection = localMapLoader.load(localMapLoader.resolvePath(this.mapSource, this.basePath));
      if (localMapElementCollection == null) {
        return;
      }
      this.elements = localMapElementCollection;
      this.maxDetailLevel = localMapLoader.getMaxDetailLevel();
    }
    this.cachedElements = null;
    if ((!paramBoolean) && (this.detailLevel > this.maxDetailLevel)) {
      this.detailLevel = this.maxDetailLevel;
    }
    // Only after the first refresh: the label links are re-matched, and the original labels are
    // written back into the row writer before both snapshots are dropped.
    if (this.initialized)
    {
      this.labelLinks.setDirty(true);
      
      this.origLabels = null;
      restoreOrigLabels();
      this.origLabelsBackup = null;
      this.dataDirty = true;
    }
    // A detached gallery stops here; setAttached performs the refresh when it attaches.
    if (!this.attached) {
      return;
    }
    updateCommandStates();
    if (this.owner.getChart() != null) {
      this.owner.getChart().getRenderer().update();
    }
    if (!this.suspendUpdates)
    {
      refresh(true);
      this.needsRedraw = true;
    }
    if (this.owner.isGalleryActive()) {
      this.galleryReady = false;
    }
    invalidate(32);
  }
  
  /**
   * Writes the map state only with a chart core, annotations and elements present. Returns false
   * when no state can be opened.
   */
  public boolean saveStateTo(StateStream paramStateStream)
  {
    ChartCore localChartCore = this.owner.getChart() instanceof ChartCore ? (ChartCore)this.owner.getChart() : null;
    if ((localChartCore != null) && (this.annotations != null) && (this.elements != null))
    {
      PropertyStateWriter localPropertyStateWriter = localChartCore.openState(paramStateStream);
      if (localPropertyStateWriter == null) {
        return false;
      }
      // loadStateFrom sets the same marker value, so both methods must be changed together.
      localPropertyStateWriter.setMarker(1900543);
      
      int i = this.chartSize.getWidth();
      int j = this.chartSize.getHeight();
      
      PropertyStateWriter.IntValue localIntValue1 = new PropertyStateWriter.IntValue("MapSvgSizeWidth", i, 0);
      
      localPropertyStateWriter.serialize(localIntValue1);
      i = localIntValue1.value;
      
      PropertyStateWriter.IntValue localIntValue2 = new PropertyStateWriter.IntValue("MapSvgSizeHeight", j, 0);
      
      localPropertyStateWriter.serialize(localIntValue2);
      j = localIntValue2.value;
      
      PropertyStateWriter.IntValue localIntValue3 = new PropertyStateWriter.IntValue("MaxDetailLevel", this.maxDetailLevel, -1);
      
      localPropertyStateWriter.serialize(localIntValue3);
      this.maxDetailLevel = localIntValue3.value;
      
      PropertyStateWriter.StringValue localStringValue = new PropertyStateWriter.StringValue("BaseMap", this.mapSource);
      
      localPropertyStateWriter.serialize(localStringValue);
      this.mapSource = localStringValue.value;
      
      this.chartSize.setWidth(i);
      this.chartSize.setHeight(j);
      
      serializeAnnotations(localPropertyStateWriter, this.annotations.getList());
      // The collection returned by the writer replaces the live one.
      this.elements = ((MapElementCollection)localPropertyStateWriter.serialize("MapElementCollection", this.elements, null, 68));
      
      return true;
    }
    return false;
  }
  
  /**
   * Reads state in the order saveStateTo writes it: width, height, maximum level, map name,
   * annotations, elements. Elements and annotations are cleared first, so a failed read leaves an
   * empty map.
   */
  public void loadStateFrom(StateStream paramStateStream)
  {
    ChartCore localChartCore = this.owner.getChart() instanceof ChartCore ? (ChartCore)this.owner.getChart() : null;
    if (localChartCore == null) {
      return;
    }
    PropertyStateWriter localPropertyStateWriter = localChartCore.openSavedState(paramStateStream);
    if (localPropertyStateWriter == null) {
      return;
    }
    localPropertyStateWriter.setMarker(1900543);
    
    this.elements.Clear();
    this.elements.setRebuildTotals(true);
    
    this.annotations.getList().Clear();
    
    // Reset to -1 so that missing data falls back to the same default used when writing.
    this.maxDetailLevel = -1;
    
    new ArrayList();
    AnnotationList localAnnotationList = new AnnotationList();
    
    int i = 0;
    int j = 0;
    
    PropertyStateWriter.IntValue localIntValue1 = new PropertyStateWriter.IntValue("MapSvgSizeWidth", i, 0);
    
    localPropertyStateWriter.serialize(localIntValue1);
    i = localIntValue1.value;
    
    PropertyStateWriter.IntValue localIntValue2 = new PropertyStateWriter.IntValue("MapSvgSizeHeight", j, 0);
    
    localPropertyStateWriter.serialize(localIntValue2);
    j = localIntValue2.value;
    
    PropertyStateWriter.IntValue localIntValue3 = new PropertyStateWriter.IntValue("MaxDetailLevel", this.maxDetailLevel, -1);
    
    localPropertyStateWriter.serialize(localIntValue3);
    this.maxDetailLevel = localIntValue3.value;
    
    PropertyStateWriter.StringValue localStringValue = new PropertyStateWriter.StringValue("BaseMap", this.mapSource);
    
    localPropertyStateWriter.serialize(localStringValue);
    this.mapSource = localStringValue.value;
    
    this.chartSize.setWidth(i);
    this.chartSize.setHeight(j);
    
    // Annotations are read into a fresh list and then appended one by one to the cleared live
    // list, which keeps the live list object itself.
    Enumerable localEnumerableCollection = serializeAnnotations(localPropertyStateWriter, localAnnotationList);
    try
    {
      Enumerator localEnumerator = localEnumerableCollection.getEnumerator();
      while (localEnumerator.moveNext())
      {
        AnnotationObject localAnnotationObject = (AnnotationObject)localEnumerator.getCurrent();
        this.annotations.getList().Add(localAnnotationObject);
      }
    }
    catch (Throwable localThrowable)
    {
      throw localThrowable;
    }
    // Reads into a new collection bound to this gallery. setGallery then rebinds whatever the
    // writer returned.
    this.elements = ((MapElementCollection)localPropertyStateWriter.serialize("MapElementCollection", new MapElementCollection(this), null, 68));
    
    this.elements.setGallery(this);
    // Clamps the current level to the stored maximum, so a level from before the load cannot
    // exceed the new map's depth.
    if (this.detailLevel > this.maxDetailLevel) {
      this.detailLevel = this.maxDetailLevel;
    }
    if (this.initialized)
    {
      this.labelLinks.setDirty(true);
      
      this.origLabels = null;
      this.origLabelsBackup = null;
      this.dataDirty = true;
    }
    updateCommandStates();
    // Unlike loadSource, this call expects the owner to have a chart.
    this.owner.getChart().getRenderer().update();
    if (!this.suspendUpdates)
    {
      refresh(true);
      this.needsRedraw = true;
    }
    if (this.owner.isGalleryActive()) {
      this.galleryReady = false;
    }
    invalidate(32);
  }
  
  /**
   * True only for a non-empty color that differs from theme color 13. It needs a host.
   */
  public boolean hasCustomBackColor()
  {
    return (!this.backColor.isEmpty()) && (!this.backColor.equalsColor(((ThemeProvider)getHost()).getColor(13).copy()));
  }
  
  /**
   * Prefixes a resource name with Map's namespace and a dot; for example "StringTable" becomes
   * that namespace followed by ".StringTable".
   */
  private static String resourceName(String paramString)
  {
    return com.belnevo.sfxnet.System.String.concat(Type.typeOf(Map.class).getNamespace(), ".", paramString);
  }
  
  private static ResourceLoader resourceRef(String paramString, Type paramType)
  {
    return new ResourceLoader(resourceName(paramString), Assembly.getCurrent(), paramType);
  }
  
  /**
   * String tables are loaded for the invariant culture, while loadBitmap uses the current UI
   * culture.
   */
  private ResourceSet loadResource(String paramString, Type paramType)
  {
    ResourceLoader localResourceLoader = resourceRef(paramString, paramType);
    ResourceSet localResourceSet = localResourceLoader.getResourceSet(getInvariantCulture(), true, true);
    
    return localResourceSet;
  }
  
  private ResourceSet stringTable = null;
  
  private void ensureStringTable()
  {
    if (this.stringTable == null) {
      this.stringTable = loadResource("StringTable", null);
    }
  }
  
  /**
   * The table is loaded on first use and cached, and copyFrom shares it.
   */
  public String getString(String paramString)
  {
    if (this.stringTable == null) {
      ensureStringTable();
    }
    return this.stringTable.getString(paramString);
  }
  
  private ResourceSet imageTable = null;
  
  /**
   * The image table is loaded once and cached. The returned object is cast to Bitmap, so a missing
   * key gives whatever the resource set returns for it.
   */
  private Bitmap loadBitmap(String paramString)
  {
    if (this.imageTable == null)
    {
      ResourceLoader localResourceLoader = resourceRef("Images", null);
      this.imageTable = localResourceLoader.getResourceSet(CultureInfo.getCurrentUICulture(), true, true);
    }
    return (Bitmap)this.imageTable.getObject(paramString);
  }
  
  private Command[] commands = null;
  
  private static final int COMMAND_COUNT = 7;
  
  /**
   * Defaults to 96 when no screen graphics can be created or a NativeException occurs. The
   * graphics object is disposed as soon as the horizontal DPI has been read.
   */
  public static float getScreenDpi()
  {
    float f = 96.0F;
    try
    {
      ScreenGraphics localScreenGraphics = ScreenGraphics.fromHandle(NativeHandle.NONE.getValue());
      if (localScreenGraphics != null)
      {
        f = localScreenGraphics.getDpiX();
        
        localScreenGraphics.dispose();
      }
    }
    catch (NativeException localNativeException) {}
    return f;
  }
  
  private int commandBase = 0;
  
  /**
   * Maps an offset to a reserved id; for example, a base of 500 and offset 4 give 504. It returns
   * -1 before initCommands has run.
   */
  public int getCommandId(int paramInt)
  {
    if (this.commandBase == 0) {
      return -1;
    }
    return this.commandBase + paramInt;
  }
  
  /**
   * Packs the definition into CommandParams with enabled set to true, then copies back the created
   * flag. That flag tells initCommands whether a new Command was made or an existing one reused.
   */
  private Command addCommandDef(CommandDef paramCommandDef)
  {
    paramCommandDef.created = true;
    CommandParams localCommandParams = new CommandParams(paramCommandDef.collection, paramCommandDef.created, paramCommandDef.id, paramCommandDef.text, paramCommandDef.style, paramCommandDef.imageIndex, paramCommandDef.checked, true);
    
    Command localCommand = addCommand(localCommandParams);
    paramCommandDef.created = localCommandParams.created;
    
    return localCommand;
  }
  
  /**
   * Reuses a command from the commands array when its id matches; otherwise it creates one and
   * stores it at slot id minus commandBase. Either way the command is added to commandCollection,
   * which must be set first.
   */
  private Command addCommand(CommandParams paramCommandParams)
  {
    paramCommandParams.created = false;
    
    Command localCommand = null;
    for (Command localCommand1 : this.commands) {
      if ((localCommand1 != null) && (localCommand1.getID() == paramCommandParams.id))
      {
        localCommand = localCommand1;
        break;
      }
    }
    if (localCommand == null)
    {
      paramCommandParams.created = true;
      localCommand = new Command(paramCommandParams.id);
      localCommand.setText(paramCommandParams.text);
      localCommand.setStyle(paramCommandParams.style);
      localCommand.setImageIndex(paramCommandParams.imageIndex);
      localCommand.setChecked(paramCommandParams.checked);
      localCommand.setEnabled(paramCommandParams.enabled);
      
      // Ids are commandBase plus 0 to 6, so the slot index stays inside the array of COMMAND_COUNT
      // entries.
      this.commands[(paramCommandParams.id - this.commandBase)] = localCommand;
    }
    this.commandCollection.Add(localCommand);
    return localCommand;
  }
  
  /**
   * Reserves seven ids and creates the commands at these offsets: 0 zoom, 1 drill down, 2 cancel
   * drill down, 3 detail level, 4 less detail, 5 more detail, and 6 an untitled menu. It refuses a
   * null collection or an owner whose gallery is active. beginEdit's result is handed back to
   * endEdit.
   */
  public boolean initCommands(CommandCollection paramCommandCollection)
  {
    if ((paramCommandCollection == null) || ((this.owner != null) && (this.owner.isGalleryActive()))) {
      return false;
    }
    ICommandCollection localICommandCollection = paramCommandCollection;
    boolean bool = localICommandCollection.beginEdit();
    
    this.commandBase = localICommandCollection.reserveIds(COMMAND_COUNT);
    this.commandCollection = paramCommandCollection;
    
    CommandDef localCommandDef1 = new CommandDef(localICommandCollection, false, this.commandBase + 1, getString("drill_down"), 0, -1, false);
    
    Command localCommand = addCommandDef(localCommandDef1);
    boolean localCreated = localCommandDef1.created;
    
    CommandDef localCommandDef2 = new CommandDef(localICommandCollection, localCreated, this.commandBase + 2, getString("cancel_drill_down"), 0, -1, false);
    
    localCommand = addCommandDef(localCommandDef2);
    localCreated = localCommandDef2.created;
    
    CommandDef localCommandDef3 = new CommandDef(localICommandCollection, localCreated, this.commandBase + 0, getString("zoom"), 0, -1, false);
    
    localCommand = addCommandDef(localCommandDef3);
    localCreated = localCommandDef3.created;
    
    CommandDef localCommandDef4 = new CommandDef(localICommandCollection, localCreated, this.commandBase + 3, getString("det_level"), 0, -1, false);
    
    localCommand = addCommandDef(localCommandDef4);
    localCreated = localCommandDef4.created;
    
    Command localCommand1 = localCommand;
    
    // addImage returns the index under which the bitmap is stored; that index becomes the
    // less-detail command's image.
    int i = this.commandCollection.addImage(loadBitmap("res.cfxmapsup_vs.png"));
    
    CommandDef localCommandDef5 = new CommandDef(localICommandCollection, localCreated, this.commandBase + 4, getString("less_det"), 0, i, false);
    
    localCommand = addCommandDef(localCommandDef5);
    localCreated = localCommandDef5.created;
    
    int j = this.commandCollection.addImage(loadBitmap("res.cfxmapsdown_vs.png"));
    
    CommandDef localCommandDef6 = new CommandDef(localICommandCollection, localCreated, this.commandBase + 5, getString("more_det"), 0, j, false);
    
    localCommand = addCommandDef(localCommandDef6);
    localCreated = localCommandDef6.created;
    
    // The detail-level command gets the less and more commands as children, but only when the
    // latest addCommandDef created a new command, so repeated calls do not add duplicates.
    if ((localCommand1 != null) && (localCreated))
    {
      localCommand1.getSubCommands().Add(this.commandBase + 4);
      localCommand1.getSubCommands().Add(this.commandBase + 5);
    }
    CommandDef localCommandDef7 = new CommandDef(localICommandCollection, localCreated, this.commandBase + 6, null, 0, -1, false);
    
    localCommand = addCommandDef(localCommandDef7);
    localCreated = localCommandDef7.created;
    
    Command localCommand4 = localCommand;
    if ((localCommand4 != null) && (localCreated))
    {
      localCommand4.getSubCommands().Add(this.commandBase + 1);
      localCommand4.getSubCommands().Add(this.commandBase + 2);
      localCommand4.getSubCommands().Add(this.commandBase + 0);
      
      // -1 entries are separators, matching isSeparator. The four fixed ids after the last
      // separator are chart commands added unchanged to this menu.
      localCommand4.getSubCommands().Add(-1);
      
      localCommand4.getSubCommands().Add(this.commandBase + 3);
      
      localCommand4.getSubCommands().Add(-1);
      
      localCommand4.getSubCommands().Add(29466);
      localCommand4.getSubCommands().Add(29465);
      localCommand4.getSubCommands().Add(29468);
      localCommand4.getSubCommands().Add(29469);
    }
    localICommandCollection.endEdit(bool);
    
    return true;
  }
  
  /**
   * No-op for a null command or for an id not in the list.
   */
  private void removeCommand(SubCommandCollection paramSubCommandCollection, Command paramCommand)
  {
    if (paramCommand == null) {
      return;
    }
    int i = paramSubCommandCollection.indexOf(paramCommand.getID());
    if (i == -1) {
      return;
    }
    paramSubCommandCollection.removeAt(i);
  }
  
  /**
   * Removes all seven reserved ids and sets commandBase back to 0, so getCommandId returns -1
   * until initCommands runs again. It is skipped while the owner's gallery is active.
   */
  private void detachCommands()
  {
    if ((this.commandCollection == null) || (this.owner.isGalleryActive())) {
      return;
    }
    ICommandCollection localICommandCollection = this.commandCollection;
    localICommandCollection.beginEdit();
    
    localICommandCollection.remove(this.commandBase + 1);
    localICommandCollection.remove(this.commandBase + 2);
    
    localICommandCollection.remove(this.commandBase + 3);
    
    localICommandCollection.remove(this.commandBase + 4);
    localICommandCollection.remove(this.commandBase + 5);
    
    localICommandCollection.remove(this.commandBase + 0);
    localICommandCollection.remove(this.commandBase + 6);
    
    localICommandCollection.endEdit(false);
    
    this.commandBase = 0;
  }
  
  /**
   * Finds the more-detail and less-detail buttons, removes the more button, then removes the less
   * button and a separator directly before it. The toolbar's dirty flag is restored afterwards, so
   * removing these buttons does not count as an edit. It returns the dirty state from before.
   */
  private boolean removeToolBarItems()
  {
    ToolBar localToolBar = this.owner.getChart().getToolBar();
    boolean bool = ((EditableToolBar)localToolBar).isDirty();
    
    int j = -1;int k = -1;
    int m = localToolBar.getLength();
    for (int n = 0; n < m; n++)
    {
      if (localToolBar.getItemToolBarItem(n).getCommandId() == this.commandBase + 4) {
        j = n;
      }
      if (localToolBar.getItemToolBarItem(n).getCommandId() == this.commandBase + 5) {
        k = n;
      }
      if ((k != -1) && (j != -1)) {
        break;
      }
    }
    // Removing the more button first shifts the less button down one place when it came after it,
    // so j is corrected.
    if (k > 0)
    {
      localToolBar.removeAt(k);
      if (k < j) {
        j--;
      }
    }
    // For example, with a separator at 10, less at 11 and more at 12, the more button has already
    // gone. removeAt(j--) removes the less button at 11, and j becomes 10, which removes the
    // separator.
    if (j > 0)
    {
      if (localToolBar.getItemToolBarItem(j - 1).getCommandId() == -1) {
        localToolBar.removeAt(j--);
      }
      localToolBar.removeAt(j);
    }
    ((EditableToolBar)localToolBar).setDirty(bool);
    
    return bool;
  }
  
  /**
   * Registers the internal command handler and appends a separator and the less-detail and
   * more-detail buttons. The buttons are added only when the toolbar has not been edited, and the
   * dirty flag is then written back as false, so the insertion does not mark the toolbar as
   * edited.
   */
  private void addToolBarItems()
  {
    if ((this.owner == null) || (this.owner.getChart() == null) || (this.owner.isGalleryActive())) {
      return;
    }
    this.owner.getChart().addInternalHandler(new CommandHandler(this, "OnInternalCommand"));
    
    ToolBar localToolBar = this.owner.getChart().getToolBar();
    
    EditableToolBar localEditableToolBar = 
      (localToolBar instanceof EditableToolBar ? (EditableToolBar)localToolBar : null);
    
    boolean bool = localEditableToolBar.isDirty();
    if (!bool)
    {
      localToolBar = this.owner.getChart().getToolBar();
      
      int i = localToolBar.getLength();
      
      localToolBar.insertAt(i, new ToolBarItem(-1));
      localToolBar.insertAt(i + 1, new ToolBarItem(this.commandBase + 4));
      localToolBar.insertAt(i + 2, new ToolBarItem(this.commandBase + 5));
      
      localEditableToolBar.setDirty(bool);
      
      updateCommandStates();
    }
  }
  
  /**
   * Handles the less-detail and more-detail ids and two fixed chart command ids. 29554 only clears
   * the zoomed flag. 29448, on an interactive chart, clears element zoom and either returns to the
   * full map or, while drilled, goes back to the drill target.
   */
  public void OnInternalCommand(com.belnevo.sfxnet.System.Object paramObject, CommandEventArgs paramCommandEventArgs)
  {
    if (paramCommandEventArgs.getCommandId() == this.commandBase + 4)
    {
      decreaseDetail();
    }
    else if (paramCommandEventArgs.getCommandId() == this.commandBase + 5)
    {
      increaseDetail();
    }
    else if (paramCommandEventArgs.getCommandId() == 29554)
    {
      this.zoomed = false;
    }
    else if (paramCommandEventArgs.getCommandId() == 29448)
    {
      if (this.owner.getChart().isInteractive())
      {
        this.elements.clearZoom();
        this.selectedElement = null;
        if (!this.drilled)
        {
          this.zoomed = false;
          this.zoomScale = 1.0D;
          
          this.zoomRect.set(IntRect.EMPTY);
        }
        else
        {
          this.zoomRect.set(this.drillTarget);
          
          resetScroll();
        }
      }
    }
  }
  
  /**
   * Less detail is enabled above level 0, and more detail below maxDetailLevel. For example,
   * maxDetailLevel 2 at level 0 disables less and enables more. Nothing changes while the owner's
   * gallery is active or no commands are bound.
   */
  private void updateCommandStates()
  {
    if ((this.owner == null) || (this.owner.isGalleryActive())) {
      return;
    }
    ICommandCollection localICommandCollection = 
      (this.commandCollection instanceof ICommandCollection ? this.commandCollection : null);
    
    if (localICommandCollection != null)
    {
      int i = localICommandCollection.indexOfCommand(this.commandBase + 4);
      if (i >= 0)
      {
        Command localCommand1 = localICommandCollection.getCommandAt(i);
        if (localCommand1 != null) {
          localCommand1.setEnabled(this.detailLevel > 0);
        }
      }
      int j = localICommandCollection.indexOfCommand(this.commandBase + 5);
      if (j >= 0)
      {
        Command localCommand2 = localICommandCollection.getCommandAt(j);
        if (localCommand2 != null) {
          localCommand2.setEnabled(this.detailLevel < this.maxDetailLevel);
        }
      }
    }
  }
  
  /**
   * Removes the handler by passing a new CommandHandler with the same target and method name as in
   * addToolBarItems. The toolbar's dirty flag is restored afterwards.
   */
  private void detachCommandHandler()
  {
    if ((this.owner == null) || (this.owner.getChart() == null) || (this.owner.isGalleryActive())) {
      return;
    }
    this.owner.getChart().removeInternalHandler(new CommandHandler(this, "OnInternalCommand"));
    
    ToolBar localToolBar = this.owner.getChart().getToolBar();
    
    boolean bool = ((EditableToolBar)localToolBar).isDirty();
    
    int j = -1;
    int k = localToolBar.getLength();
    for (int m = 0; m < k; m++) {
      if (localToolBar.getItemToolBarItem(m).getCommandId() == this.commandBase + 4)
      {
        j = m;
        
        break;
      }
    }
    // With a separator at 10, less at 11 and more at 12, j moves to 10 and three removals at index
    // 10 take out the separator, the less button and the more button in turn.
    if (j > 0)
    {
      if (localToolBar.getItemToolBarItem(j - 1).getCommandId() == -1) {
        localToolBar.removeAt(--j);
      }
      localToolBar.removeAt(j);
      localToolBar.removeAt(j);
    }
    ((EditableToolBar)localToolBar).setDirty(bool);
  }
  
  /**
   * Forwards the invalidation flags to the host; without a host nothing happens. This class passes
   * 32 everywhere.
   */
  public void invalidate(int paramInt)
  {
    if (getHost() != null) {
      getHost().invalidate(paramInt);
    }
  }
  
  /**
   * The false argument lets computeUpdate drop the label cache. Paint uses computeUpdate(true)
   * instead.
   */
  private boolean checkUpdate()
  {
    return computeUpdate(false);
  }
  
  /**
   * bool marks a structural change and bool2 a redraw. detailDirty is consumed here. Changed
   * default attributes force a redraw and mark elements as pending update. When data is aggregated
   * (below the deepest level or drilled), any change also drops the label cache, unless
   * paramBoolean is true. The first call after the owner's gallery becomes active forces a change.
   */
  private boolean computeUpdate(boolean paramBoolean)
  {
    boolean bool = this.renderState.isChanged();
    if (this.detailDirty)
    {
      bool = true;
      
      this.detailDirty = false;
    }
    boolean bool2 = this.needsRedraw;
    if (this.defaultAttributes.changed)
    {
      if (!bool2) {
        bool2 = true;
      }
      if (this.elements != null) {
        this.elements.setPendingUpdate(true);
      }
    }
    if (this.dataDirty)
    {
      bool = true;
    }
    else if (((bool) || (bool2)) && ((this.detailLevel < this.maxDetailLevel) || (this.drilled)))
    {
      if (!paramBoolean) {
        resetLabelCache();
      }
      bool = true;
    }
    if ((!this.galleryReady) && (this.owner.isGalleryActive()))
    {
      this.galleryReady = true;
      
      bool = true;
    }
    return (bool) || (bool2);
  }
  
  /**
   * A null list is ignored. Otherwise the collection is emptied and refilled in list order, which
   * applyLabelLinks relies on to keep element indices stable.
   */
  private void rebuildElements(ArrayList paramArrayList)
  {
    if (paramArrayList == null) {
      return;
    }
    this.elements.Clear();
    
    this.elements.addRange((MapElement[])Array.toJavaArray(paramArrayList.toArray(Type.typeOf(MapElement.class))));
  }
  
  /**
   * Styles an element that has no winner series, using defaults from createAttributes with series
   * and point -1. The default attributes are reset first, so earlier per-element changes do not
   * carry over.
   */
  public void applyToElement(MapElement paramMapElement)
  {
    if (paramMapElement == null) {
      return;
    }
    this.defaultAttributes.reset();
    
    ElementAttributes localElementAttributes = 
      ((ChartCore)this.owner.getChart()).createAttributes(-1, -1, this.defaultAttributes);
    
    applyElementStyle(paramMapElement, localElementAttributes);
  }
  
  private void applyAnnotation(MapElement paramMapElement, AnnotationObject paramAnnotationObject, ElementAttributes paramElementAttributes, boolean paramBoolean, int paramInt)
  {
    applyAnnotation(paramMapElement, paramAnnotationObject, paramElementAttributes, paramBoolean, paramInt, false);
  }
  
  /**
   * Dispatches on the exact runtime type, so subclasses match no branch. Groups recurse into every
   * child with the same arguments, text goes to applyTextStyle, and polygons and paths get line
   * styling. A two-vertex polygon is a divider line: it is shown by level and colored with the
   * back color, or else the border color, but only when visible and a border color exists.
   */
  private void applyAnnotation(MapElement paramMapElement, AnnotationObject paramAnnotationObject, ElementAttributes paramElementAttributes, boolean paramBoolean1, int paramInt, boolean paramBoolean2)
  {
    if ((paramElementAttributes == null) || (paramAnnotationObject == null)) {
      return;
    }
    Type localType = paramAnnotationObject.getObjectType();
    if (localType == Type.typeOf(AnnotationGroup.class))
    {
      AnnotationGroup localAnnotationGroup = (AnnotationGroup)paramAnnotationObject;
      try
      {
        Enumerator localEnumerator = ((Enumerable)localAnnotationGroup.getItems()).getEnumerator();
        while (localEnumerator.moveNext()) {
          applyAnnotation(paramMapElement, (AnnotationObject)localEnumerator.getCurrent(), paramElementAttributes, paramBoolean1, paramInt, paramBoolean2);
        }
      }
      catch (Throwable localThrowable)
      {
        throw localThrowable;
      }
    }
    else if (localType == Type.typeOf(AnnotationText.class))
    {
      applyTextStyle(paramMapElement, (AnnotationText)paramAnnotationObject, paramElementAttributes, paramInt, paramBoolean1, paramBoolean2);
    }
    else if (localType == Type.typeOf(AnnotationPolygon.class))
    {
      AnnotationPolygon localAnnotationPolygon = (AnnotationPolygon)paramAnnotationObject;
      if (localAnnotationPolygon.getNumVertex() == 2)
      {
        applyVisibility(localAnnotationPolygon, paramElementAttributes, paramInt);
        if ((localAnnotationPolygon.isVisible()) && (!paramElementAttributes.border.color.isEmpty()))
        {
          Line localLine = localAnnotationPolygon.getLine();
          // The object's existing line is reused only when the attributes carry flag 67108864 and
          // a line exists; otherwise a new Line(4) is created and connected to the host.
          if ((!paramElementAttributes.hasFlag(67108864)) || (localLine == null))
          {
            localLine = new Line(4);
            ((IHostAware)localLine).setHost(getHost());
          }
          if (this.backColor.isEmpty()) {
            localLine.setColor(paramElementAttributes.border.color);
          } else {
            localLine.setColor(getBackColor());
          }
          localAnnotationPolygon.setLine(localLine);
          
          localAnnotationPolygon.update();
        }
      }
      else if (localAnnotationPolygon.getNumVertex() > 2)
      {
        applyLineStyle(localAnnotationPolygon, paramElementAttributes);
      }
    }
    else if (localType == Type.typeOf(AnnotationPath.class))
    {
      applyLineStyle(paramAnnotationObject, paramElementAttributes);
    }
  }
  
  /**
   * Styles one shown element: its label color, its region object (groups recurse one level
   * deeper), its text object, and then the text of every ancestor up the parent chain. It ends
   * with applyElementDefaults. Hidden regions, null elements and null attributes are skipped.
   */
  private void applyElementStyle(MapElement paramMapElement, ElementAttributes paramElementAttributes)
  {
    if ((paramElementAttributes == null) || (paramMapElement == null) || (!paramMapElement.isShowRegion())) {
      return;
    }
    if (paramElementAttributes.labelColor != null) {
      paramMapElement.setLabelColor(paramElementAttributes.labelColor);
    }
    Type localType1 = paramMapElement.getRegionObject().getObjectType();
    if (localType1 == Type.typeOf(AnnotationGroup.class)) {
      applyAnnotation(paramMapElement, 
        paramMapElement.getRegionObject(), paramElementAttributes, paramMapElement.isZoomed(), 
        paramMapElement.getLevel() + 1);
    } else if ((localType1 == Type.typeOf(AnnotationPolygon.class)) || (localType1 == Type.typeOf(AnnotationPath.class))) {
      applyLineStyle(paramMapElement.getRegionObject(), paramElementAttributes);
    }
    if (paramMapElement.getTextObject() == null) {
      return;
    }
    Type localType2 = paramMapElement.getTextObject().getObjectType();
    if ((localType2 == Type.typeOf(AnnotationGroup.class)) && (paramMapElement.isShowRegion())) {
      // A text group is styled with true as its zoom argument, while a single text object uses the
      // element's own zoom state.
      applyAnnotation(paramMapElement, paramMapElement.getTextObject(), paramElementAttributes, true, 
        paramMapElement.getLevel());
    } else if ((localType2 == Type.typeOf(AnnotationText.class)) && (paramMapElement.isShowRegion())) {
      applyTextStyle(paramMapElement, (AnnotationText)paramMapElement.getTextObject(), paramElementAttributes, 
        paramMapElement.getLevel(), paramMapElement.isZoomed());
    }
    // Walks up the parent chain. Each ancestor's text is restyled with its font kept, because the
    // sixth argument is true.
    MapElement localMapElement = paramMapElement;
    while (localMapElement.getParentIndex() != -1)
    {
      localMapElement = this.elements.getItemMapElement(localMapElement.getParentIndex());
      
      Type localType3 = localMapElement.getTextObject() == null ? null : localMapElement.getTextObject().getObjectType();
      if ((localType3 == Type.typeOf(AnnotationGroup.class)) && (localMapElement.isShowRegion()))
      {
        applyAnnotation(localMapElement, localMapElement.getTextObject(), paramElementAttributes, true, 
          localMapElement.getLevel(), true);
      }
      else if ((localType3 == Type.typeOf(AnnotationText.class)) && (paramMapElement.isShowRegion()))
      {
        AnnotationText localAnnotationText = (AnnotationText)localMapElement.getTextObject();
        // An ancestor's single text object is restyled only when its visibility already matches
        // the attribute's label visibility.
        if (localAnnotationText.isVisible() == paramElementAttributes.label.visible) {
          applyTextStyle(localMapElement, localAnnotationText, paramElementAttributes, 
            localMapElement.getLevel(), localMapElement.isZoomed(), true);
        }
      }
      // An ancestor whose map text carries its own font returns to that font and is marked
      // FromSvg.
      if ((localMapElement.getTextFont() != null) && (localMapElement.getFont() != localMapElement.getTextFont()))
      {
        localMapElement.setFont(localMapElement.getTextFont());
        localMapElement.setElementFont(ElementFont.Underlying.FromSvg);
      }
    }
    applyElementDefaults(paramMapElement, paramElementAttributes);
  }
  
  /**
   * With fill mode 1 or 2, the object takes the fill color and group index and its outline uses
   * the attribute color. Otherwise the object takes the attribute color, loses any group index,
   * and the outline uses the border color. With region borders off, the outline matches the
   * object's color. update() is called after the line is set.
   */
  private void applyLineStyle(AnnotationObject paramAnnotationObject, ElementAttributes paramElementAttributes)
  {
    if ((paramElementAttributes.fillMode == 2) || (paramElementAttributes.fillMode == 1))
    {
      paramAnnotationObject.setGroupIndex(paramElementAttributes.groupIndex);
      paramAnnotationObject.setColor(paramElementAttributes.fillColor);
    }
    else
    {
      paramAnnotationObject.setColor(paramElementAttributes.color);
      if (paramAnnotationObject.getGroupIndex() != -1) {
        paramAnnotationObject.setGroupIndex(-1);
      }
    }
    Line localLine = paramAnnotationObject.getLine();
    if ((!paramElementAttributes.hasFlag(67108864)) || (localLine == null))
    {
      localLine = new Line(4);
      ((IHostAware)localLine).setHost(getHost());
    }
    if ((this.labelStyles & LabelStyles.Underlying.ShowRegionBorders) != 0)
    {
      if ((paramElementAttributes.fillMode == 2) || (paramElementAttributes.fillMode == 1)) {
        localLine.setColor(paramElementAttributes.color);
      } else {
        localLine.setColor(paramElementAttributes.border.color);
      }
    }
    else {
      localLine.setColor(paramAnnotationObject.getColor());
    }
    localLine.setWidth(paramElementAttributes.border.width);
    localLine.setDashStyle(paramElementAttributes.border.dashStyle);
    paramAnnotationObject.setLine(localLine);
    
    paramAnnotationObject.update();
  }
  
  /**
   * Skipped while drilled. The detail options are checked in order. Show-nothing hides the object.
   * This-level-only shows only objects at detailLevel. Don't-show-parent-levels hides levels below
   * detailLevel; for example, at detailLevel 1 level 0 is hidden while levels 1 and 2 follow
   * label.visible. Otherwise label.visible applies.
   */
  private void applyVisibility(AnnotationObject paramAnnotationObject, ElementAttributes paramElementAttributes, int paramInt)
  {
    if (this.drilled) {
      return;
    }
    if (!getDetailOptions().isShowNothing()) {
      if (getDetailOptions().isShowThisLevelOnly())
      {
        if (paramInt == this.detailLevel) {
          paramAnnotationObject.setVisible(paramElementAttributes.label.visible);
        } else {
          paramAnnotationObject.setVisible(false);
        }
      }
      else if (getDetailOptions().isDontShowParentLevels())
      {
        if (paramInt >= this.detailLevel) {
          paramAnnotationObject.setVisible(paramElementAttributes.label.visible);
        } else {
          paramAnnotationObject.setVisible(false);
        }
      }
      else {
        paramAnnotationObject.setVisible(paramElementAttributes.label.visible);
      }
    } else {
      paramAnnotationObject.setVisible(false);
    }
  }
  
  /**
   * Applies a font only when the element's text visibility matches the label setting. The style
   * attribute's font comes first, then the chart font unless the font came from the map file, and
   * finally the map text font.
   */
  private void applyElementDefaults(MapElement paramMapElement, ElementAttributes paramElementAttributes)
  {
    if (paramMapElement.isTextVisible() == paramElementAttributes.label.visible) {
      if (paramElementAttributes.label.font != null)
      {
        paramMapElement.setFont(paramElementAttributes.label.font);
        paramMapElement.setElementFont(ElementFont.Underlying.FromStyleAttribute);
      }
      else if (paramMapElement.getElementFont() != ElementFont.Underlying.FromSvg)
      {
        paramMapElement.setFont(this.owner.getChart().getFont());
        paramMapElement.setElementFont(ElementFont.Underlying.FromChart);
      }
      else if ((paramMapElement.getTextFont() != null) && (paramMapElement.getFont() != paramMapElement.getTextFont()))
      {
        paramMapElement.setFont(paramMapElement.getTextFont());
        paramMapElement.setElementFont(ElementFont.Underlying.FromSvg);
      }
    }
  }
  
  /**
   * Changes text only when it differs. Under show-nothing the text is hidden first. updateText and
   * then update refresh the annotation.
   */
  private void applyText(AnnotationObject paramAnnotationObject, String paramString)
  {
    AnnotationText localAnnotationText = (AnnotationText)paramAnnotationObject;
    if ((localAnnotationText != null) && (com.belnevo.sfxnet.System.String.notEquals(localAnnotationText.getText(), paramString)))
    {
      if (getDetailOptions().isShowNothing()) {
        localAnnotationText.setVisible(false);
      }
      localAnnotationText.setText(paramString);
      
      localAnnotationText.updateText();
      localAnnotationText.update();
    }
  }
  
  private void applyTextStyle(MapElement paramMapElement, AnnotationText paramAnnotationText, ElementAttributes paramElementAttributes, int paramInt, boolean paramBoolean)
  {
    applyTextStyle(paramMapElement, paramAnnotationText, paramElementAttributes, paramInt, paramBoolean, false);
  }
  
  /**
   * Visibility is applied first. Below the deepest level, the zoom argument is replaced by the
   * zoom state of the element found through the label's display text. Visible text gets the label
   * color (or the default) when not zoomed, and the back color when zoomed. paramBoolean2 keeps
   * the current font.
   */
  private void applyTextStyle(MapElement paramMapElement, AnnotationText paramAnnotationText, ElementAttributes paramElementAttributes, int paramInt, boolean paramBoolean1, boolean paramBoolean2)
  {
    applyVisibility(paramAnnotationText, paramElementAttributes, paramInt);
    if (this.detailLevel < this.maxDetailLevel)
    {
      MapElement localMapElement = findElementByText(paramAnnotationText.getText(), LabelLinkSearchTypes.Underlying.FromDisplay);
      if (localMapElement != null) {
        paramBoolean1 = localMapElement.isZoomed();
      }
    }
    if (paramAnnotationText.isVisible())
    {
      if (!paramBoolean1) {
        if (!paramElementAttributes.label.textColor.isEmpty()) {
          paramAnnotationText.setTextColor(paramElementAttributes.label.textColor);
        } else {
          paramAnnotationText.setTextColor(Color.getDefaultTextColor());
        }
      }
      if (paramBoolean1) {
        paramAnnotationText.setTextColor(getBackColor());
      }
      paramMapElement.applyAttributes(paramElementAttributes);
      if ((!paramBoolean2) && (paramElementAttributes.label.font != null))
      {
        Font localFont = 
          new Font(paramElementAttributes.label.font.getFamily(), paramElementAttributes.label.font.getSize(), paramElementAttributes.label.font.getStyle());
        
        paramAnnotationText.setFont(localFont);
      }
    }
  }
  
  private void resetLabelCache()
  {
    resetLabelCache(false);
  }
  
  /**
   * Always drops origLabels. At the deepest level an active host is switched off, because
   * aggregated points are only used above it. With paramBoolean true and the level one below the
   * maximum, the backed-up labels are written back; for example, maxDetailLevel 2 at level 1.
   */
  private void resetLabelCache(boolean paramBoolean)
  {
    this.origLabels = null;
    if ((this.activeGallery != null) && (this.activeGallery.isActive()) && (this.detailLevel == this.maxDetailLevel)) {
      setHostActive(false);
    }
    if ((paramBoolean) && (this.detailLevel + 1 == this.maxDetailLevel)) {
      restoreOrigLabels();
    }
  }
  
  private void removeTitle()
  {
    if (this.titleIndex != -1)
    {
      this.owner.getChart().getTitles().removeAt(this.titleIndex);
      
      this.titleIndex = -1;
    }
  }
  
  /**
   * Only when a non-empty backup exists and the row writer has labels. The writer is cleared and
   * the backup is written back at indices 0 to n-1.
   */
  private void restoreOrigLabels()
  {
    if ((this.origLabelsBackup != null) && (this.origLabelsBackup.length > 0) && (getRowWriter().getCount() > 0))
    {
      int i = 0;
      getRowWriter().clear();
      for (String str : this.origLabelsBackup)
      {
        getRowWriter().setLabel(i, str);
        i++;
      }
    }
  }
  
  /**
   * Calls setActive only when the state actually changes, but always records the request in
   * hostActive, which setAttached reads on detach.
   */
  private void setHostActive(boolean paramBoolean)
  {
    if (this.activeGallery != null)
    {
      if (this.activeGallery.isActive() != paramBoolean) {
        this.activeGallery.setActive(paramBoolean);
      }
      this.hostActive = paramBoolean;
    }
  }
  
  /**
   * Rebuilds element totals only when rebuildTotals is set, and clears the flag at the end. The
   * host is switched off first so the row writer holds the chart's own labels. Each label found
   * among the elements gets its point index and per-series sums, and those sums are added to every
   * ancestor.
   */
  private void populateElementValues()
  {
    if (!this.elements.getRebuildTotals()) {
      return;
    }
    if (this.activeGallery.isActive()) {
      setHostActive(false);
    }
    this.elements.rebindSeries(getCulture());
    
    // Uses the saved snapshot when the label links are clean and a snapshot exists; otherwise it
    // uses the row writer, limited by the chart's point count.
    int i = (!this.labelLinks.isDirty()) && (this.origLabels != null) ? this.origLabels.length : getRowWriter().getCount();
    
    int j = 
      MathUtil.minInt(this.owner.getChart().getData().getPoints(), i);
    for (int k = 0; k < j; k++)
    {
      String str1;
      if ((!this.labelLinks.isDirty()) && (this.origLabels != null)) {
        str1 = this.origLabels[k];
      } else {
        str1 = getRowWriter().getLabelAt(k);
      }
      int m = this.elements.findIndex(str1, getCulture());
      if (m >= 0)
      {
        MapElement localMapElement1 = this.elements.getItemMapElement(m);
        localMapElement1.setPointIndex(k);
        // One slot per series. Values equal to 1.0E+108 are skipped, so those slots stay
        // unchanged.
        DataValues localDataValues = new DataValues(this.owner.getChart().getData().getSeries());
        
        localMapElement1.setValues(localDataValues);
        for (int n = 0; n < this.owner.getChart().getData().getSeries(); n++) {
          if (this.owner.getChart().getData().getValues().getValue(n, k) != 1.0E+108D) {
            localDataValues.setItemDouble(n, localDataValues
              .getItemDouble(n) + this.owner.getChart().getData().getValues().getValue(n, k));
          }
        }
        // Adds the point's values to each ancestor, creating their values when missing. For
        // example, CA with (10,5) and NV with (3,1) under a parent with no values leave the parent
        // at (13,6).
        int i1 = localMapElement1.getParentIndex();
        while (i1 >= 0)
        {
          MapElement localMapElement2 = this.elements.getItemMapElement(localMapElement1.getParentIndex());
          if (localMapElement2.getValues() == null) {
            localMapElement2.setValues(new DataValues(this.owner.getChart().getData().getSeries()));
          }
          localMapElement2.addValues(localDataValues);
          
          i1 = localMapElement2.getParentIndex();
          localMapElement1 = localMapElement2;
        }
      }
    }
    this.elements.setRebuildTotals(false);
  }
  
  /**
   * Needs a map and chart values. After the totals are built, below the deepest level or while
   * drilled, it turns the host's series source into one point per visible element and exports the
   * aggregated values and labels into it. It then snapshots the labels and picks a winner series
   * for each matched element.
   */
  private void refreshElements(boolean paramBoolean1, boolean paramBoolean2)
  {
    if ((this.mapSource == null) || (!this.owner.getChart().getData().getValues().hasValues())) {
      return;
    }
    if (this.elements == null) {
      return;
    }
    populateElementValues();
    
    int i = 0;
    int k = this.owner.getChart().getData().getPoints();
    boolean m = false;
    
    DataSink localDataSink = null;
    
    MapElementCollection.Counter localCounter = new MapElementCollection.Counter(i);
    
    // The counter receives the number of visible elements. That number becomes the point count of
    // the host's series source.
    this.elements.tallyVisible(localCounter);
    int n = localCounter.count;
    if ((getRowWriter().getCount() > 0) && ((this.detailLevel < this.maxDetailLevel) || (this.drilled)))
    {
      ChartDataSource localChartDataSource = this.activeGallery.getChartDataSource();
      
      int i1 = localChartDataSource.getSeries();
      // On the first activation, the series attributes of the chart's data source are copied into
      // the host's series source. Later calls only resize it.
      if (!this.activeGallery.isActive())
      {
        Enumerable localEnumerableCollection = ((ChartDataSource)this.activeGallery.getChartDataSource()).getSeriesAttributes();
        setHostActive(true);
        
        localDataSink = this.activeGallery.getSeriesSource();
        
        ((ChartDataSource)localDataSink).setSeries(localChartDataSource.getSeries());
        ((ChartDataSource)localDataSink).setPoints(n);
        SeriesAttributesCollection localSeriesAttributesCollection = ((ChartDataSource)this.activeGallery.getSeriesSource()).getSeriesAttributes();
        
        localSeriesAttributesCollection.Clear();
        try
        {
          Enumerator localEnumerator = localEnumerableCollection.getEnumerator();
          while (localEnumerator.moveNext())
          {
            SeriesAttributes localSeriesAttributes = (SeriesAttributes)(Object)localEnumerator.getCurrent();
            localSeriesAttributesCollection.Add(localSeriesAttributes);
          }
        }
        catch (Throwable localThrowable)
        {
          throw localThrowable;
        }
      }
      else
      {
        localDataSink = this.activeGallery.getSeriesSource();
        
        ((ChartDataSource)localDataSink).setSeries(i1);
        ((ChartDataSource)localDataSink).setPoints(n);
      }
      DataRowWriter localDataRowWriter = getRowWriter();
      localDataRowWriter.clear();
      
      // exportData rewrites the labels in the row writer, so the snapshot taken below holds the
      // aggregated labels.
      this.elements.exportData(localDataSink, localDataRowWriter, i1);
      
      m = true;
      k = ((ChartDataSource)localDataSink).getPoints();
    }
    // The snapshot is remade only when it is missing or its length differs. The backup is copied
    // fresh on every call.
    if ((this.origLabels == null) || (this.origLabels.length != getRowWriter().getCount()))
    {
      this.origLabels = new String[getRowWriter().getCount()];
      
      ((LabelCollection)getRowWriter()).copyTo(this.origLabels, 0);
    }
    this.origLabelsBackup = new String[this.origLabels.length];
    
    Array.wrap(this.origLabels).copyTo(Array.wrap(this.origLabelsBackup), 0);
    
    int i2 = MathUtil.minInt(k, this.labelLinks.isDirty() ? getRowWriter().getCount() : this.origLabels.length);
    for (int i3 = 0; (i3 < i2) && (getRowWriter().getCount() > 0); i3++)
    {
      String str2;
      if (this.labelLinks.isDirty()) {
        str2 = getRowWriter().getLabelAt(i3);
      } else {
        str2 = this.origLabels[i3];
      }
      int i4 = this.elements.findIndex(str2, getCulture());
      if (i4 >= 0)
      {
        MapElement localMapElement = this.elements.getItemMapElement(i4);
        if ((localMapElement != null) && (localMapElement.isShowRegion()))
        {
          updateWinnerFlags(localMapElement);
          
          WinnerDelegateArgs localWinnerDelegateArgs = new WinnerDelegateArgs(i3, str2, localMapElement.getValues());
          if (!localMapElement.isRanRule())
          {
            // A winner callback handler may choose the winner series; any value but -1 is applied.
            // With no handler, or a negative choice, the winner is computed here.
            if (this.owner.hasWinnerCallbackHandler())
            {
              this.owner.fireWinnerCallback(this, localWinnerDelegateArgs);
              if (localWinnerDelegateArgs.getWinnerSeries() != -1)
              {
                localMapElement.setPointIndex(i3);
                localMapElement.setWinnerSeries(localWinnerDelegateArgs.getWinnerSeries());
              }
            }
            if ((!this.owner.hasWinnerCallbackHandler()) || ((this.owner.hasWinnerCallbackHandler()) && (localWinnerDelegateArgs.getWinnerSeries() < 0)))
            {
              // Without a callback choice, a single series wins as series 0. Otherwise the
              // configured type picks it; any other type leaves series 0.
              if (localMapElement.getValues().getLength() == 1)
              {
                localMapElement.setWinnerSeries(0);
                localMapElement.setPointIndex(i3);
              }
              else
              {
                DataValues localDataValues = localMapElement.getValues();
                int i6 = localDataValues.getLength();
                int i5 = 0;
                if (i6 > 0) {
                  switch (this.winnerSeriesType)
                  {
                  // Tracks the running minimum from the first value and moves the winner whenever
                  // the minimum changes. For values (5,3,7) the winner is index 1, and ties keep
                  // the earlier index.
                  case WinnerSeriesType.Underlying.minValue: 
                    {
                      double d1 = localDataValues.getItemDouble(0);
                      for (int i7 = 0; i7 < i6; i7++)
                      {
                        double d2 = d1;
                        d1 = MathUtil.minDouble(d1, localDataValues.getItemDouble(i7));
                        if (d2 != d1) {
                          i5 = i7;
                        }
                      }
                      break;
                    }
                  // The running maximum starts at 0.0, so the winner only moves to a value above
                  // the current maximum. For (5,3,7) the winner is index 2; if no value is above
                  // 0, index 0 stays.
                  case WinnerSeriesType.Underlying.maxValue: 
                    {
                      double d3 = 0.0D;
                      for (int i8 = 0; i8 < i6; i8++)
                      {
                        double d4 = d3;
                        d3 = MathUtil.maxDouble(d3, localDataValues.getItemDouble(i8));
                        if (d4 != d3) {
                          i5 = i8;
                        }
                      }
                      break;
                    }
                  default: 
                    break;
                  }
                }
                localMapElement.setPointIndex(i3);
                localMapElement.setWinnerSeries(i5);
              }
            }
            // With either flag set, updates are resumed and the element is marked as rendered.
            if ((paramBoolean1) || (paramBoolean2))
            {
              this.suspendUpdates = false;
              localMapElement.setRendered(true);
            }
          }
        }
      }
      // Runs for every index, matched or not, so every row label gets its display text.
      updateLabel(i3);
    }
    if ((m) && (localDataSink != null)) {
      localDataSink.flush();
    }
  }
  
  /**
   * While the host is active, the row writer's label replaces the snapshot entry. When label links
   * define separate display text, the row label is replaced by that text.
   */
  private void updateLabel(int paramInt)
  {
    if (this.activeGallery.isActive()) {
      this.origLabels[paramInt] = getRowWriter().getLabelAt(paramInt);
    }
    if (((IMapSource)this.labelLinks).isDiffDisplayText()) {
      getRowWriter().setLabel(paramInt, 
        this.labelLinks.resolveText(getRowWriter().getLabelAt(paramInt)));
    }
  }
  
  public boolean refreshState()
  {
    return refresh(false);
  }
  
  /**
   * Does nothing while detached. Dirty label links with data re-run applyLabelLinks through the
   * interface, passing -1 so the backup survives. Otherwise, when checkUpdate reports a change,
   * elements are rebuilt, with rendering forced by paramBoolean, changed attributes or dirty data.
   * Every attached call sets initialized, which enables the label resets in other setters.
   */
  public boolean refresh(boolean paramBoolean)
  {
    if (!this.attached) {
      return false;
    }
    boolean bool = false;
    if ((this.labelLinks.isDirty()) && (getRowWriter().getCount() > 0))
    {
      (this instanceof IGalleryTypeEx ? this : null).applyLabelLinks(-1);
      
      this.dataDirty = false;
      
      bool = true;
    }
    else if (checkUpdate())
    {
      refreshElements(false, (paramBoolean) || (this.defaultAttributes.changed) || (this.dataDirty));
      
      this.dataDirty = false;
      
      bool = true;
    }
    this.initialized = true;
    
    return bool;
  }
  
  /**
   * Styles every matched, shown element for painting. It takes the point count from the host when
   * data is aggregated, creates attributes from each element's winner series and point, records
   * hits and tooltips when paint flag bit 0x1 is set, and copies the winner to all ancestors.
   * Elements without a winner get the default style.
   */
  private void updateElements(PaintArgs paramPaintArgs)
  {
    int i = this.owner.getChart().getData().getPoints();
    if ((getRowWriter().getCount() > 0) && ((this.detailLevel < this.maxDetailLevel) || (this.drilled))) {
      i = ((ChartDataSource)this.activeGallery.getSeriesSource()).getPoints();
    }
    // Maps with more than one level show their root elements first; matched elements are then
    // styled over them.
    if (this.maxDetailLevel > 0) {
      this.elements.applyRootElements();
    }
    int j = 
      MathUtil.minInt(i, (this.labelLinks.isDirty()) || (this.origLabels == null) ? getRowWriter().getCount() : this.origLabels.length);
    for (int k = 0; (k < j) && (getRowWriter().getCount() > 0); k++)
    {
      String str;
      if (this.labelLinks.isDirty()) {
        str = getRowWriter().getLabelAt(k);
      } else {
        str = this.origLabels[k];
      }
      int m = this.elements.findIndex(str, getCulture());
      if (m >= 0)
      {
        MapElement localMapElement = this.elements.getItemMapElement(m);
        if ((localMapElement != null) && (localMapElement.isShowRegion()))
        {
          updateWinnerFlags(localMapElement);
          
          ElementAttributes localElementAttributes = null;
          if (localMapElement.getWinnerSeries() != -1) {
            localElementAttributes = 
              ((ChartCore)this.owner.getChart()).createAttributes(localMapElement.getWinnerSeries(), 
              localMapElement.getPoint(), null);
          }
          if (localElementAttributes != null)
          {
            if ((paramPaintArgs.flags & 0x1) != 0)
            {
              paramPaintArgs.hitResult = localElementAttributes;
              // A tooltip entry is added only when addHit returns false for this series and point.
              if (!paramPaintArgs.addHit(localMapElement.getWinnerSeries(), localMapElement.getPoint(), false)) {
                paramPaintArgs.tooltip.add(localElementAttributes);
              }
            }
            MapElement localMapElement2 = localMapElement;
            while (localMapElement2.getParentIndex() != -1)
            {
              localMapElement2 = this.elements.getItemMapElement(localMapElement2.getParentIndex());
              localMapElement2.setWinnerSeries(localMapElement.getWinnerSeries());
              // An ancestor's text is hidden under don't-show-parent-levels, or under
              // this-level-only when the ancestor is not at the current level.
              if (((localMapElement2.getLevel() != getDetailLevel()) && (getDetailOptions().isShowThisLevelOnly())) || (getDetailOptions().isDontShowParentLevels())) {
                localMapElement2.setTextVisible(false);
              }
            }
            applyElementStyle(localMapElement, localElementAttributes);
          }
          else
          {
            applyToElement(localMapElement);
          }
          if ((this.defaultAttributes.changed) && (!localMapElement.isRanRule())) {
            localMapElement.setRendered(true);
          }
        }
      }
    }
    this.elements.refreshElements();
    // needsRedraw stays true when the context carries flag 0x40; otherwise the paint counts as up
    // to date. The render state's change mark is cleared either way.
    if ((paramPaintArgs.context.m_flags & 0x40) != 0) {
      this.needsRedraw = true;
    } else {
      this.needsRedraw = false;
    }
    this.renderState.setChanged(false);
  }
  
  /**
   * Only above level 0, and only when the render state asks for parent updates. It walks the
   * ancestors and syncs each one's text visibility and chart-derived font with the render state,
   * skipping ancestors marked as having run a rule. Visibility is not synced while drilled.
   */
  private void updateWinnerFlags(MapElement paramMapElement)
  {
    if ((this.detailLevel > 0) && (paramMapElement.getLevel() >= 0) && 
      (this.renderState.isParentUpdateNeeded()))
    {
      MapElement localMapElement = paramMapElement;
      while ((localMapElement.getLevel() >= 0) && (localMapElement.getParentIndex() != -1))
      {
        localMapElement = this.elements.getItemMapElement(localMapElement.getParentIndex());
        if (!localMapElement.isRanRule())
        {
          if ((!this.drilled) && (((localMapElement.getLevel() == getDetailLevel()) && (getDetailOptions().isShowThisLevelOnly())) || (!getDetailOptions().isShowThisLevelOnly())) && 
            (localMapElement.isTextVisible() != this.renderState.getVisible())) {
            localMapElement.setTextVisible(this.renderState.getVisible());
          }
          if ((localMapElement.getElementFont() == ElementFont.Underlying.FromChart) && 
            (localMapElement.getFont() != this.renderState.getFont())) {
            localMapElement.setFont(this.renderState.getFont());
          }
        }
      }
    }
  }
  
  /**
   * Zoomed: x times zoomScale plus panX plus the bounds' left edge. Otherwise scale and offset are
   * used; for example, scale 2, offsetX 10 and left 5 map x 30 to 75. Results are truncated to
   * int.
   */
  public IntPoint toScreenPoint(IntPoint paramIntPoint)
  {
    int i;
    int j;
    if (this.zoomed)
    {
      i = (int)(paramIntPoint.getX() * this.zoomScale + this.panX + getRenderContext().bounds.left);
      
      j = (int)(paramIntPoint.getY() * this.zoomScale + this.panY + getRenderContext().bounds.top);
    }
    else
    {
      i = (int)(paramIntPoint.getX() * this.scale + this.offsetX + getRenderContext().bounds.left);
      
      j = (int)(paramIntPoint.getY() * this.scale + this.offsetY + getRenderContext().bounds.top);
    }
    return new IntPoint(i, j);
  }
  
  /**
   * Inverts toScreenPoint. For the example above, 75 maps back to (75 - 10 - 5) / 2 = 30. In the
   * zoomed branch the scroll bar size is added on each axis that has a bar before dividing by
   * zoomScale.
   */
  public IntPoint toMapPoint(int paramInt1, int paramInt2)
  {
    IntPoint localIntPoint = new IntPoint();
    if (this.zoomed)
    {
      double d1 = 0.0D;double d2 = 0.0D;
      
      double d3 = paramInt1 - getRenderContext().bounds.left - this.panX;
      if (this.hasHorizScroll) {
        d3 += getScrollBarSize();
      }
      double d4 = paramInt2 - getRenderContext().bounds.top - this.panY;
      if (this.hasVertScroll) {
        d4 += getScrollBarSize();
      }
      PointF localPointF = new PointF((float)(d3 / this.zoomScale), (float)(d4 / this.zoomScale));
      
      localIntPoint.setLocation((int)(d3 / this.zoomScale), (int)(d4 / this.zoomScale));
    }
    else
    {
      localIntPoint.setLocation((int)((paramInt1 - this.offsetX - getRenderContext().bounds.left) / this.scale), 
        (int)((paramInt2 - this.offsetY - getRenderContext().bounds.top) / this.scale));
    }
    return localIntPoint;
  }
  
  /**
   * Uses the unzoomed mapping, with no pan, so drill and zoom targets are stored in unzoomed
   * screen coordinates.
   */
  private IntRect getElementBounds(MapElement paramMapElement, boolean paramBoolean)
  {
    return toScreenRect(paramMapElement.buildBounds(paramBoolean).copy());
  }
  
  /**
   * Changes the rectangle in place. For example, (10,20,30,40) at scale 2 with offsets (5,0) and
   * bounds at the origin becomes (25,40,60,80).
   */
  private IntRect toScreenRect(IntRect paramIntRect)
  {
    paramIntRect.setLeft((int)(paramIntRect.getLeft() * this.scale + this.offsetX + getRenderContext().bounds.left));
    paramIntRect.setTop((int)(paramIntRect.getTop() * this.scale + this.offsetY + getRenderContext().bounds.top));
    paramIntRect.setWidth((int)(paramIntRect.getWidth() * this.scale));
    paramIntRect.setHeight((int)(paramIntRect.getHeight() * this.scale));
    return paramIntRect;
  }
  
  /**
   * Attached galleries only. Aggregated views drop their label cache first, then elements are
   * rebuilt with rendering forced and a redraw is requested.
   */
  public void refreshData()
  {
    if (!this.attached) {
      return;
    }
    if ((getDetailLevel() < this.maxDetailLevel) || (this.drilled)) {
      resetLabelCache();
    }
    refreshElements(false, true);
    
    this.needsRedraw = true;
    invalidate(32);
  }
  
  /**
   * Normalizes the dragged corners; for example, (100,50) and (40,80) give (40,50,60,30).
   * Unzoomed, that rectangle inflated by 2 becomes zoomRect. Already zoomed, it is mapped back to
   * unzoomed screen space with the ratio scale/zoomScale; with scale 1 and zoomScale 4, an 80x40
   * drag becomes 20x10. An empty mapped size keeps the old rectangle. The event is marked handled.
   */
  public void OnZooming(com.belnevo.sfxnet.System.Object paramObject, ZoomEventArgs paramZoomEventArgs)
  {
    IntRect localIntRect = 
      new IntRect(MathUtil.minInt(paramZoomEventArgs.getX1(), paramZoomEventArgs.getX2()), 
      MathUtil.minInt(paramZoomEventArgs.getY1(), paramZoomEventArgs.getY2()), 
      MathUtil.absInt(paramZoomEventArgs.getX1() - paramZoomEventArgs.getX2()), 
      MathUtil.absInt(paramZoomEventArgs.getY1() - paramZoomEventArgs.getY2()));
    if (this.zoomScale == 1.0D)
    {
      this.zoomRect.set(localIntRect);
      this.zoomRect.inflate(2, 2);
    }
    else
    {
      double d1 = this.scale / this.zoomScale;
      
      IntSize localIntSize = new IntSize((int)(localIntRect.getWidth() * d1), (int)(localIntRect.getHeight() * d1));
      
      int i = (int)((localIntRect.getX() - getRenderContext().bounds.left - this.panX) * d1 + (getRenderContext().bounds.left + this.offsetX));
      
      int j = (int)((localIntRect.getY() - getRenderContext().bounds.top - this.panY) * d1 + getRenderContext().bounds.top + this.offsetY);
      
      if ((localIntSize.getWidth() > 0) && (localIntSize.getHeight() > 0)) {
        this.zoomRect.setBounds(i, j, localIntSize.getWidth(), localIntSize.getHeight());
      }
    }
    this.zoomed = true;
    resetScroll();
    invalidate(32);
    
    onZoomEnd();
    
    paramZoomEventArgs.setHandled(true);
  }
  
  private void onZoomEnd() {}
  
  public int getKind(int paramInt)
  {
    return 1;
  }
  
  /**
   * Returns the same id for every index.
   */
  public long getId(int paramInt)
  {
    return 168501256L;
  }
  
  /**
   * Answers gallery queries by kind: 1 is the panel (a map is loaded first), 3 a tagged icon
   * bitmap, 4 the integer 1, 5 the axis label format (default "%l") when the flag's low byte is 4,
   * 6 a one-entry name array, and 7 the point attributes. Other kinds return null.
   */
  public com.belnevo.sfxnet.System.Object createObject(int paramInt1, int paramInt2, com.belnevo.sfxnet.System.Object paramObject, PaintArgs paramPaintArgs)
  {
    switch (paramInt2)
    {
    case 1: 
      ensureMapSource();
      return new MapGalleryPanel(this);
    case 3: 
      Bitmap localBitmap = loadBitmap("res.MapGallery.png");
      
      localBitmap.setTag(com.belnevo.sfxnet.System.String.fromString("MapGallery"));
      return localBitmap;
    case 4: 
      return Int32.valueOf(1);
    case 5: 
      if ((GalleryAttrFlag.Underlying.getValue(paramObject) & 0xFF) == 4)
      {
        if (this.owner.getAxisLabelsFormat() == null) {
          return com.belnevo.sfxnet.System.String.fromString("%l");
        }
        return com.belnevo.sfxnet.System.String.fromString(this.owner.getAxisLabelsFormat());
      }
      break;
    case 6: 
      return Array.wrap(new String[] { "Map Extension" });
    case 7: 
      return getPointAttributes();
    default: 
      break;
    }
    return null;
  }
  
  /**
   * Argument bundle for addCommandDef. created is passed in and then overwritten with whether a
   * new command was made.
   */
  private static class CommandDef
  {
    public ICommandCollection collection = null;
    public boolean created = false;
    public int id = 0;
    public String text = null;
    public int style = 0;
    public int imageIndex = 0;
    public boolean checked = false;
    
    private CommandDef(ICommandCollection paramICommandCollection, boolean paramBoolean1, int paramInt1, String paramString, int paramInt2, int paramInt3, boolean paramBoolean2)
    {
      this.collection = paramICommandCollection;
      this.created = paramBoolean1;
      this.id = paramInt1;
      this.text = paramString;
      this.style = paramInt2;
      this.imageIndex = paramInt3;
      this.checked = paramBoolean2;
    }
  }
  
  /**
   * Argument bundle for addCommand, with enabled added. created is written back as the result.
   */
  private static class CommandParams
  {
    public ICommandCollection collection = null;
    public boolean created = false;
    public int id = 0;
    public String text = null;
    public int style = 0;
    public int imageIndex = 0;
    public boolean checked = false;
    public boolean enabled = false;
    
    private CommandParams(ICommandCollection paramICommandCollection, boolean paramBoolean1, int paramInt1, String paramString, int paramInt2, int paramInt3, boolean paramBoolean2, boolean paramBoolean3)
    {
      this.collection = paramICommandCollection;
      this.created = paramBoolean1;
      this.id = paramInt1;
      this.text = paramString;
      this.style = paramInt2;
      this.imageIndex = paramInt3;
      this.checked = paramBoolean2;
      this.enabled = paramBoolean3;
    }
  }
  
  /**
   * Draws a message box centered in the paint area. For a 200x100 area at the origin, the inflated
   * area is 180x120 at (10,-10). A 60x20 text then gets a box at (69,39) sized 62x22, one pixel
   * larger than the text on each side. Pen, brush and painter are disposed after use.
   */
  private void drawLabel(PaintArgs paramPaintArgs, String paramString)
  {
    Font localFont = ((ThemeProvider)getHost()).getFont();
    
    SizeF localSizeF = paramPaintArgs.graphics.measureString(paramString, localFont).toSizeF();
    
    IntRect localIntRect1 = RectHelper.toBounds(paramPaintArgs.context.area.toRect()).copy();
    localIntRect1.inflate(-10, 10);
    
    IntRect localIntRect2 = new IntRect(localIntRect1.getWidth() / 2 - (int)localSizeF.getWidth() / 2 + localIntRect1.getX() - 1, localIntRect1.getHeight() / 2 - (int)localSizeF.getHeight() / 2 + localIntRect1.getY() - 1, (int)localSizeF.getWidth() + 2, 
      (int)localSizeF.getHeight() + 2);
    
    Pen localPen = new Pen(((ThemeProvider)getHost()).getColor(3).copy());
    
    Brush localBrush = new SolidBrush(((ThemeProvider)getHost()).getColor(26).copy());
    
    paramPaintArgs.graphics.fillRectangle(localBrush, localIntRect2.copy());
    
    paramPaintArgs.graphics.drawRectangle(localPen, localIntRect2.copy());
    localPen.dispose();
    localBrush.dispose();
    
    TextPainter localTextPainter = 
      new TextPainter(((ThemeProvider)getHost()).getColor(9).copy(), 1, 1, 1024);
    
    TextPainter.Args localArgs = new TextPainter.Args(paramPaintArgs.graphics, ((ThemeProvider)getHost()).getFont(), paramString, localIntRect1);
    
    localTextPainter.draw(localArgs);
    localIntRect1.set(localArgs.bounds);
    localTextPainter.dispose();
  }
  
  /**
   * The paint sequence. beginUpdate is paired with endUpdate on every return path. It ensures a
   * map is loaded, refreshes dirty links, runs fitContent, styles the elements, clips and
   * translates when zoomed, paints the annotations, adds the incomplete-link message, and paints
   * the scroll bars, which undo the clip.
   */
  public void paint(IGalleryType.RenderArgs paramRenderArgs)
  {
    paramRenderArgs.minWidth = 0;
    paramRenderArgs.minHeight = 1;
    
    this.owner.getChart().beginUpdate();
    
    LayoutInfo localLayoutInfo = new LayoutInfo(paramRenderArgs.paintArgs.context);
    ensureMapSource();
    if (this.labelLinks.isDirty()) {
      refresh(false);
    }
    fitContent(localLayoutInfo, getScreenDpi());
    // An empty map size skips layout and element styling, and only the annotations are painted,
    // with the context's own clip values.
    if (this.chartSize.isEmpty())
    {
      IntRect localIntRect = 
        RectHelper.toBounds(localLayoutInfo.getContext().area.toRect()).copy();
      
      paintAfter(paramRenderArgs.paintArgs, localIntRect, localLayoutInfo.getContext().clipX, localLayoutInfo.getContext().clipY);
      this.owner.getChart().endUpdate();
      return;
    }
    // A non-positive zoom means the area is too small for the map, so nothing is painted.
    if (localLayoutInfo.getZoom() <= 0) {
      this.owner.getChart().endUpdate();
      return;
    }
    prepareElements(paramRenderArgs.paintArgs);
    if (this.zoomed) {
      beginPaint(localLayoutInfo, paramRenderArgs.paintArgs);
    }
    paintAfter(paramRenderArgs.paintArgs, localLayoutInfo.getBounds().copy(), 
      localLayoutInfo.getZoom(), localLayoutInfo.getZoom());
    if (!isLinkDataComplete()) {
      drawLabel(paramRenderArgs.paintArgs, getString("IncompleteLink"));
    }
    if (this.zoomed) {
      paintScrollBars(localLayoutInfo, paramRenderArgs.paintArgs);
    }
    this.owner.getChart().endUpdate();
  }
  
  /**
   * While the link data is incomplete, only the root elements are shown. Otherwise elements are
   * restyled when the links or layout are dirty or computeUpdate(true) reports a change; the true
   * argument keeps the label cache during paint.
   */
  private void prepareElements(PaintArgs paramPaintArgs)
  {
    int i = !isLinkDataComplete() ? 1 : 0;
    int j = (!this.labelLinks.isDirty()) && (!this.layoutDirty) ? 0 : 1;
    if (i != 0)
    {
      this.elements.applyRootElements();
      this.elements.refreshElements();
    }
    else if ((j != 0) || (computeUpdate(true)))
    {
      updateElements(paramPaintArgs);
      
      this.dataDirty = false;
      this.layoutDirty = false;
    }
  }
  
  /**
   * Hands the annotations the bounds, flag 0x40 of the context as a boolean, and the two zoom
   * values.
   */
  private void paintAfter(PaintArgs paramPaintArgs, IntRect paramIntRect, int paramInt1, int paramInt2)
  {
    (this.annotations instanceof IPaintX ? this.annotations : null).PaintAfter(paramPaintArgs.graphics, paramIntRect
      .copy(), (paramPaintArgs.context.m_flags & 0x40) != 0, paramInt1, paramInt2);
  }
  
  /**
   * Fits the map into the bounds. zoom is an int scaled by DPI. Wide maps fit the width and tall
   * maps the height. For example, 400x200 in 800x300 at 96 DPI fits the height: (int)(300 * 96) /
   * 200 = 144, so scale = 1.5, the map is 600x300 and offsetX = 100. While an element is selected,
   * applyZoomTarget runs and the loop repeats with the new state.
   */
  private void fitContent(LayoutInfo paramLayoutInfo, float paramFloat)
  {
    for (;;)
    {
      paramLayoutInfo.setPaddingX(0);
      paramLayoutInfo.setPaddingY(0);
      
      paramLayoutInfo.setSize(this.chartSize);
      if (this.hasHorizScroll) {
        paramLayoutInfo.setPaddingX(getScrollBarSize());
      }
      if (this.hasVertScroll) {
        paramLayoutInfo.setPaddingY(getScrollBarSize());
      }
      // When zoomed, the fitted size is zoomRect converted back to map units, so the zoom factor
      // makes the selected rectangle fill the bounds.
      if ((this.zoomed) && (!this.zoomRect.isEmpty())) {
        paramLayoutInfo.setSize(new IntSize((int)(this.zoomRect.getWidth() / this.scale), 
          (int)(this.zoomRect.getHeight() / this.scale)));
      }
      if ((paramLayoutInfo.getSize().getWidth() <= 0) && (paramLayoutInfo.getSize().getHeight() <= 0)) {
        return;
      }
      if ((double)paramLayoutInfo.getSize().getWidth() / paramLayoutInfo.getSize().getHeight() > 
        (double)paramLayoutInfo.getContext().bounds.getWidth() / paramLayoutInfo.getContext().bounds.getHeight()) {
        paramLayoutInfo.setZoom((int)((paramLayoutInfo.getContext().bounds.getWidth() - paramLayoutInfo.getPaddingX()) * paramFloat) / paramLayoutInfo.getSize().getWidth());
      } else {
        paramLayoutInfo.setZoom((int)((paramLayoutInfo.getContext().bounds.getHeight() - paramLayoutInfo.getPaddingY()) * paramFloat) / paramLayoutInfo.getSize().getHeight());
      }
      if (paramLayoutInfo.getZoom() <= 0) {
        return;
      }
      if (!this.zoomed)
      {
        this.scale = (paramLayoutInfo.getZoom() / paramFloat);
        this.zoomScale = 1.0D;
      }
      else
      {
        this.zoomScale = (paramLayoutInfo.getZoom() / paramFloat);
      }
      // Width and height use the full chartSize at the current factor, so when zoomed they give
      // the whole magnified map that the scroll bars move across.
      paramLayoutInfo.setWidth(paramLayoutInfo.getZoom() / paramFloat * this.chartSize.getWidth());
      paramLayoutInfo.setHeight(paramLayoutInfo.getZoom() / paramFloat * this.chartSize.getHeight());
      
      paramLayoutInfo.setBounds(IntRect.EMPTY);
      if (!this.zoomed) {
        centerContent(paramLayoutInfo);
      }
      // applyZoomTarget clears selectedElement, so the loop runs at most one more pass after a
      // zoom or drill.
      if (this.selectedElement == null) {
        break;
      }
      applyZoomTarget();
    }
    if (this.zoomed) {
      layoutScrollBars(paramLayoutInfo, paramFloat);
    }
  }
  
  /**
   * Shows both bars while zoomed. width and height become the overflow, that is content minus
   * viewport plus the bar; for example, 1200 content in an 800 viewport gives 408. Unless fixed,
   * scroll starts at zoomRect's corner converted to zoomed pixels and is clamped to the overflow.
   * Pan is then set from scroll, or centered when the content fits.
   */
  private void layoutScrollBars(LayoutInfo paramLayoutInfo, float paramFloat)
  {
    this.hasVertScroll = this.zoomed;
    this.hasHorizScroll = this.hasVertScroll;
    // The title offset is folded into offsetY once, then cleared.
    if (getTitleAdded() > 0)
    {
      this.offsetY -= (paramLayoutInfo.getContext().bounds.top - getTitleAdded());
      
      setTitleAdded(0);
    }
    paramLayoutInfo.setBounds(
      new IntRect(paramLayoutInfo.getContext().bounds.left, paramLayoutInfo.getContext().bounds.top, (int)paramLayoutInfo
      .getWidth(), (int)paramLayoutInfo.getHeight()));
    // A content size smaller than the viewport less the bar size means that axis fits and needs no
    // scrolling.
    if (paramLayoutInfo.getWidth() < paramLayoutInfo.getContext().bounds.getWidth() - getScrollBarSize()) {
      paramLayoutInfo.setFitWidth(true);
    }
    if (paramLayoutInfo.getHeight() < paramLayoutInfo.getContext().bounds.getHeight() - getScrollBarSize()) {
      paramLayoutInfo.setFitHeight(true);
    }
    paramLayoutInfo.setWidth(paramLayoutInfo.getWidth() - (paramLayoutInfo.getContext().bounds
      .getWidth() - getScrollBarSize()));
    paramLayoutInfo.setHeight(paramLayoutInfo.getHeight() - (paramLayoutInfo.getContext().bounds
      .getHeight() - getScrollBarSize()));
    
    double d1 = 0.0D;double d2 = 0.0D;
    double d3;
    double d4;
    if (this.scrollFixed)
    {
      d3 = this.scrollX;
      d4 = this.scrollY;
    }
    else
    {
      // Converts zoomRect's corner from unzoomed screen space to map units and then to zoomed
      // pixels. For example, left 150, offsetX 100, scale 1.5 and factor 6 give (50 / 1.5) * 6 =
      // 200.
      if (this.zoomed)
      {
        d1 = (this.zoomRect.getLeft() - paramLayoutInfo.getContext().bounds.left - this.offsetX) / 
          this.scale * (paramLayoutInfo.getZoom() / paramFloat);
        d2 = (this.zoomRect.getTop() - paramLayoutInfo.getContext().bounds.top - this.offsetY) / 
          this.scale * (paramLayoutInfo.getZoom() / paramFloat);
      }
      d3 = d1 + this.scrollX;
      d4 = d2 + this.scrollY;
    }
    if (!this.scrollFixed)
    {
      if (d3 > 0.0D) {
        if (paramLayoutInfo.getWidth() < d3)
        {
          d3 = paramLayoutInfo.getWidth();
        }
        else
        {
          // When the magnified map is narrower than the viewport, the start position moves back by
          // half the free space, which centers it.
          double d5 = paramLayoutInfo.getSize().getWidth() * paramLayoutInfo.getZoom() / paramFloat;
          if (d5 < paramLayoutInfo.getContext().bounds.getWidth() - paramLayoutInfo.getPaddingX()) {
            d3 -= (paramLayoutInfo.getContext().bounds.getWidth() - paramLayoutInfo
              .getPaddingX() - d5) / 2.0D;
          }
        }
      }
      if (d4 > 0.0D) {
        if (paramLayoutInfo.getHeight() < d4)
        {
          d4 = paramLayoutInfo.getHeight();
        }
        else
        {
          double d6 = paramLayoutInfo.getSize().getHeight() * paramLayoutInfo.getZoom() / paramFloat;
          if (d6 < paramLayoutInfo.getContext().bounds.getHeight() - paramLayoutInfo.getPaddingY()) {
            d4 -= (paramLayoutInfo.getContext().bounds.getHeight() - paramLayoutInfo
              .getPaddingY() - d6) / 2.0D;
          } else if (d6 == paramLayoutInfo.getContext().bounds.getHeight() - paramLayoutInfo
            .getPaddingY()) {
            d4 += (double)paramLayoutInfo.getPaddingY();
          }
        }
      }
      if (d3 > 0.0D) {
        this.scrollX = ((int)MathUtil.round(d3));
      } else {
        this.scrollX = 0;
      }
      d3 = this.scrollX;
      if (d4 > 0.0D) {
        this.scrollY = ((int)MathUtil.round(d4));
      } else {
        this.scrollY = 0;
      }
      d4 = this.scrollY;
      // The computed positions are kept fixed until resetScroll, so later layouts keep the user's
      // scroll position.
      this.scrollFixed = true;
    }
    this.contentWidth = ((int)MathUtil.round(paramLayoutInfo.getWidth()));
    this.contentHeight = ((int)MathUtil.round(paramLayoutInfo.getHeight()));
    // Pan is the negative scroll. With no scroll, fitting content is centered: a fit width of -100
    // gives panX 50.
    if (d3 > 0.0D) {
      this.panX = (-d3);
    } else if (!paramLayoutInfo.isFitWidth()) {
      this.panX = 0.0D;
    } else {
      this.panX = (-paramLayoutInfo.getWidth() / 2.0D);
    }
    if (d4 > 0.0D) {
      this.panY = (-d4);
    } else if ((!paramLayoutInfo.isFitHeight()) && (paramLayoutInfo.getHeight() > 0.0D)) {
      this.panY = 0.0D;
    } else {
      this.panY = (-paramLayoutInfo.getHeight() / 2.0D);
    }
    if (this.hasHorizScroll)
    {
      int i = paramLayoutInfo.getContext().bounds.getWidth() - 
        (this.hasVertScroll ? getScrollBarSize() : 0);
      if (!paramLayoutInfo.isFitWidth())
      {
        // The thumb ratio is the viewport over the overflow plus the viewport plus the bar, which
        // equals the content plus twice the bar. For 800 over 1216 that gives about 0.66. Fitting
        // axes lay out with 1, 1 and 1.0.
        double d7 = paramLayoutInfo.getContext().bounds.getWidth() / 
          MathUtil.round(paramLayoutInfo.getWidth() + paramLayoutInfo.getContext().bounds.getWidth() + getScrollBarSize());
        
        layoutScrollBar(this.horizScrollBar, i, this.scrollX, this.contentWidth, d7);
      }
      else
      {
        layoutScrollBar(this.horizScrollBar, i, 1, 1, 1.0D);
      }
    }
    if (this.hasVertScroll)
    {
      int j = paramLayoutInfo.getContext().bounds.getHeight() - 
        (this.hasHorizScroll ? getScrollBarSize() : 0);
      if (!paramLayoutInfo.isFitHeight())
      {
        double d8 = paramLayoutInfo.getContext().bounds.getHeight() / 
          MathUtil.round(paramLayoutInfo.getHeight() + paramLayoutInfo.getContext().bounds.getHeight() + getScrollBarSize());
        
        layoutScrollBar(this.vertScrollBar, j, this.scrollY, this.contentHeight, d8);
      }
      else
      {
        layoutScrollBar(this.vertScrollBar, j, 1, 1, 1.0D);
      }
    }
  }
  
  /**
   * Splits the free space evenly. For 800 bounds, a 600 map and no padding, offsetX is 100. The
   * layout bounds are placed at the offset position.
   */
  private void centerContent(LayoutInfo paramLayoutInfo)
  {
    this.offsetX = ((paramLayoutInfo.getContext().bounds.getWidth() - paramLayoutInfo.getWidth() - 
      paramLayoutInfo.getPaddingX()) / 2.0D);
    this.offsetY = ((paramLayoutInfo.getContext().bounds.getHeight() - paramLayoutInfo.getHeight() - 
      paramLayoutInfo.getPaddingY()) / 2.0D);
    paramLayoutInfo.setBounds(new IntRect(paramLayoutInfo.getContext().bounds.left + (int)this.offsetX, paramLayoutInfo
      .getContext().bounds.top + (int)this.offsetY, 
      (int)paramLayoutInfo.getWidth(), (int)paramLayoutInfo.getHeight()));
  }
  
  /**
   * With zoomPending, zooms to the selected element's bounds inflated by 2, ignoring empty bounds;
   * otherwise it drills into the element. Both the selection and the pending flag are cleared
   * either way, which ends fitContent's loop.
   */
  private void applyZoomTarget()
  {
    if (this.zoomPending)
    {
      if (this.selectedElement != null)
      {
        IntRect localIntRect = getElementBounds(this.selectedElement, true).copy();
        if (!localIntRect.isEmpty())
        {
          localIntRect.inflate(2, 2);
          
          this.zoomRect.set(localIntRect);
          
          this.zoomed = true;
        }
      }
    }
    else {
      drillInto(this.selectedElement);
    }
    this.selectedElement = null;
    this.zoomPending = false;
  }
  
  /**
   * Saves the current clip into the layout info, clips to the viewport minus the bar padding, and
   * translates by the truncated pan. paintScrollBars undoes these steps.
   */
  private void beginPaint(LayoutInfo paramLayoutInfo, PaintArgs paramPaintArgs)
  {
    paramLayoutInfo.setClip(paramPaintArgs.graphics.getClip());
    
    paramPaintArgs.graphics.setClip(
      new ClipRegion(new IntRect(paramLayoutInfo.getContext().bounds.left, paramLayoutInfo.getContext().bounds.top, paramLayoutInfo
      .getContext().bounds.getWidth() - paramLayoutInfo.getPaddingX(), paramLayoutInfo
      .getContext().bounds.getHeight() - paramLayoutInfo.getPaddingY()).copy()));
    
    paramPaintArgs.graphics.translate((int)this.panX, (int)this.panY);
  }
  
  /**
   * Resets the transform and swaps back the clip saved by beginPaint, disposing the current one.
   * The horizontal bar runs along the bottom and the vertical bar down the right edge, each
   * shortened by the other's thickness. Both are skipped when the context carries flag 0x40.
   */
  private void paintScrollBars(LayoutInfo paramLayoutInfo, PaintArgs paramPaintArgs)
  {
    paramPaintArgs.graphics.getTransform().reset();
    paramPaintArgs.graphics.translate(0, 0);
    paramPaintArgs.graphics.getClip().dispose();
    paramPaintArgs.graphics.setClip(paramLayoutInfo.getClip());
    ((ThemeProvider)getHost()).getColor(4).copy();
    if ((this.hasHorizScroll) && ((paramPaintArgs.context.m_flags & 0x40) == 0))
    {
      IntRect localIntRect1 = new IntRect(paramPaintArgs.context.bounds.left, paramPaintArgs.context.bounds.getHeight() + paramPaintArgs.context.bounds.top - 
        getScrollBarSize(), paramPaintArgs.context.bounds.getWidth() - (this.hasVertScroll ? 
        getScrollBarSize() : 0), getScrollBarSize());
      if (!paramLayoutInfo.isFitWidth())
      {
        double d1 = 0.0D;
        double d2 = paramPaintArgs.context.bounds.getWidth() / 
          MathUtil.round(paramLayoutInfo.getWidth() + paramPaintArgs.context.bounds.getWidth() + getScrollBarSize());
        
        ScrollBarPainter localScrollBarPainter1 = 
          new ScrollBarPainter(paramPaintArgs.graphics, this.horizScrollBar, localIntRect1, this.scrollX, this.contentWidth, d2);
        
        paintScrollBar(localScrollBarPainter1);
        
        localIntRect1.set(localScrollBarPainter1.bounds);
      }
      else
      {
        ScrollBarPainter localScrollBarPainter2 = 
          new ScrollBarPainter(paramPaintArgs.graphics, this.horizScrollBar, localIntRect1, 1, 1, 1.0D);
        
        paintScrollBar(localScrollBarPainter2);
        
        localIntRect1.set(localScrollBarPainter2.bounds);
      }
    }
    if ((this.hasVertScroll) && ((paramPaintArgs.context.m_flags & 0x40) == 0))
    {
      IntRect localIntRect2 = new IntRect(paramPaintArgs.context.bounds.getWidth() + paramPaintArgs.context.bounds.left - 
        getScrollBarSize(), paramPaintArgs.context.bounds.top, 
        getScrollBarSize(), paramPaintArgs.context.bounds.getHeight() - (this.hasHorizScroll ? 
        getScrollBarSize() : 0));
      if (!paramLayoutInfo.isFitHeight())
      {
        double d3 = paramPaintArgs.context.bounds.getHeight() / 
          MathUtil.round(paramLayoutInfo.getHeight() + paramPaintArgs.context.bounds.getHeight() + getScrollBarSize());
        
        ScrollBarPainter localScrollBarPainter3 = 
          new ScrollBarPainter(paramPaintArgs.graphics, this.vertScrollBar, localIntRect2, this.scrollY, this.contentHeight, d3);
        
        paintScrollBar(localScrollBarPainter3);
        
        localIntRect2.set(localScrollBarPainter3.bounds);
      }
      else
      {
        ScrollBarPainter localScrollBarPainter4 = 
          new ScrollBarPainter(paramPaintArgs.graphics, this.vertScrollBar, localIntRect2, 1, 1, 1.0D);
        
        paintScrollBar(localScrollBarPainter4);
        
        localIntRect2.set(localScrollBarPainter4.bounds);
      }
    }
  }
  
  /**
   * Paints with the chart's scale and theme color 4, then copies the bounds the bar reports back
   * into the painter.
   */
  private void paintScrollBar(ScrollBarPainter paramScrollBarPainter)
  {
    EmbeddedScrollBar.PaintInfo localPaintInfo = new EmbeddedScrollBar.PaintInfo(paramScrollBarPainter.graphics, 
      this.owner.getChart().getScale(), ((ThemeProvider)getHost()).getColor(4), 
      paramScrollBarPainter.bounds);
    paramScrollBarPainter.scrollBar.paint(localPaintInfo);
    
    paramScrollBarPainter.bounds.set(localPaintInfo.bounds);
  }
  
  /**
   * Layout flags are 6, with bit 1 added for horizontal bars. The position is set before layout so
   * the thumb is placed correctly.
   */
  private void layoutScrollBar(EmbeddedScrollBar paramEmbeddedScrollBar, int paramInt1, int paramInt2, int paramInt3, double paramDouble)
  {
    int i = 6;
    if (paramEmbeddedScrollBar.isHorizontal()) {
      i |= 1;
    }
    paramEmbeddedScrollBar.setPosition(paramInt2);
    paramEmbeddedScrollBar.layout(paramInt1, paramDouble, paramInt3, i);
  }
  
  public void clearCache() {}
  
  /**
   * Nothing happens when the state is unchanged. Attaching stores the host first, because
   * getRowWriter needs it, then rebuilds totals and refreshes, re-adds a saved title and installs
   * the toolbar buttons and the zoom listener. Detaching restores the chart's labels if the host
   * was never activated, keeps the title for next time, and removes handlers by passing equivalent
   * new handler objects.
   */
  public void setAttached(int paramInt1, boolean paramBoolean, int paramInt2, GalleryHost paramGalleryHost)
  {
    if (this.attached == paramBoolean) {
      return;
    }
    this.attached = paramBoolean;
    if (this.attached)
    {
      this.activeGallery = paramGalleryHost;
      if (getRowWriter().getCount() > 0)
      {
        if ((this.detailLevel < this.maxDetailLevel) || (this.drilled))
        {
          this.elements.resetElements();
          this.origLabels = null;
        }
        if (this.elements != null) {
          this.elements.setRebuildTotals(true);
        }
        this.dataDirty = true;
        refresh(false);
      }
      if (this.titleDockable != null)
      {
        // The title goes at the end of the titles list, and its index is recorded so removeTitle
        // can take it out again.
        this.titleIndex = this.owner.getChart().getTitles().getCount();
        this.owner.getChart().getTitles().Add(this.titleDockable);
      }
      addToolBarItems();
      
      this.owner.setCurrentGalleryFlag(true);
      this.owner.getChart().addListener(new ZoomHandler(this, "OnZooming"));
    }
    else
    {
      if ((!this.activeGallery.isActive()) && (!this.hostActive)) {
        restoreOrigLabels();
      } else {
        setHostActive(false);
      }
      this.activeGallery = null;
      if (this.titleIndex != -1) {
        this.titleDockable = this.owner.getChart().getTitles().getItemTitleDockable(this.titleIndex);
      }
      removeTitle();
      detachCommandHandler();
      this.owner.setCurrentGalleryFlag(false);
      this.owner.getChart().removeListener(new ZoomHandler(this, "OnZooming"));
      
      removeToolBarItems();
    }
  }
  
  /**
   * Matches the -1 separator ids used in initCommands and in the toolbar.
   */
  public boolean isSeparator(int paramInt1, int paramInt2)
  {
    return paramInt2 == -1;
  }
  
  public boolean acceptInput(IGalleryTypeEx.InputArgs paramInputArgs)
  {
    return false;
  }
  
  /**
   * Re-matches elements to label links and rebuilds all data. It returns false without a map or
   * labels. An argument other than -1 drops the backup, so restoreOrigLabels below becomes a
   * no-op. Dirty links replace every element with a copy whose data text, and when the display
   * text differs its text annotation, come from the link.
   */
  public boolean applyLabelLinks(int paramInt)
  {
    if (this.mapSource == null) {
      return false;
    }
    if (getRowWriter().getCount() == 0) {
      return false;
    }
    if (paramInt != -1) {
      this.origLabelsBackup = null;
    }
    if (this.labelLinks.isDirty())
    {
      ArrayList localArrayList = new ArrayList();
      ((IMapSource)this.labelLinks).setSvgTextSort(true);
      try
      {
        Enumerator localEnumerator1 = ((Enumerable)this.elements).getEnumerator();
        while (localEnumerator1.moveNext())
        {
          MapElement localMapElement = (MapElement)localEnumerator1.getCurrent();
          int m = this.labelLinks.indexOfText(localMapElement.getDataText());
          MapElement localMapElement1 = (MapElement)((ICopyable)localMapElement).copy();
          // The selection is moved to the copy so it stays in the rebuilt collection.
          if (localMapElement == this.selectedElement) {
            this.selectedElement = localMapElement1;
          }
          LabelLink localLabelLink = null;
          if (m >= 0)
          {
            localLabelLink = this.labelLinks.getItemLabelLink(m);
            localMapElement1.setDataText(localLabelLink.getDataText());
          }
          label1:
          {
            if ((((IMapSource)this.labelLinks).isDiffDisplayText()) && (localLabelLink != null) && (localMapElement1.getTextObject() != null))
            {
              if (localMapElement1.getTextObject().getObjectType() == Type.typeOf(AnnotationText.class))
              {
                applyText(localMapElement1.getTextObject(), localLabelLink.getDisplayText());
                localMapElement1.setBackupDisplayText(localLabelLink.getDisplayText());
              }
              else if (localMapElement1.getTextObject().getObjectType() == Type.typeOf(AnnotationGroup.class))
              {
                AnnotationGroup localAnnotationGroup = (AnnotationGroup)localMapElement1.getTextObject();
                try
                {
                  Enumerator localEnumerator2 = ((Enumerable)localAnnotationGroup.getItems()).getEnumerator();
                  AnnotationObject localAnnotationObject;
                  // Finds the group's first text child. A group without one exits through break
                  // label1 without setting display text.
                  do
                  {
                    if (!localEnumerator2.moveNext()) {
                      break label1;
                    }
                    localAnnotationObject = (AnnotationObject)localEnumerator2.getCurrent();
                  } while (localAnnotationObject.getObjectType() != Type.typeOf(AnnotationText.class));
                  applyText(localAnnotationObject, localLabelLink.getDisplayText());
                  localMapElement1.setBackupDisplayText(localLabelLink.getDisplayText());
                }
                catch (Throwable localThrowable2)
                {
                  throw localThrowable2;
                }
              }
            }
          }
          localArrayList.add(localMapElement1);
        }
      }
      catch (Throwable localThrowable1)
      {
        throw localThrowable1;
      }
      ((IMapSource)this.labelLinks).setSvgTextSort(false);
      
      // The copies replace the collection in the original order, and the links are marked clean.
      rebuildElements(localArrayList);
      this.labelLinks.setDirty(false);
    }
    if (this.elements != null)
    {
      this.elements.setRebuildTotals(true);
      this.elements.applyRootElements();
    }
    // The original labels are written back before the snapshot is dropped, so refreshElements
    // re-reads them and re-aggregates.
    restoreOrigLabels();
    this.origLabels = null;
    this.initialized = true;
    this.dataDirty = true;
    refreshElements(true, true);
    
    return true;
  }
  
  /**
   * Checks run in order. Any date makes the data invalid. No numerics with one label and one
   * series is invalid. No numerics and no labels is invalid. When flag bits 0x1 and 0x2 are both
   * clear, the data is valid as "Simple" and the hint is hidden; otherwise it is invalid. For
   * example, two numerics, one label and flags 0 give Simple.
   */
  public void validate(ValidationContext paramValidationContext)
  {
    if (paramValidationContext.getStatistics().getDateCount() > 0)
    {
      paramValidationContext.setValid(false);
      paramValidationContext.setMessage(getString("NoDates"));
      paramValidationContext.setHint(getString("RemoveAllDates"));
    }
    else if ((paramValidationContext.getStatistics().getNumericCount() == 0) && (paramValidationContext
      .getStatistics().getLabelCount() == 1) && 
      (paramValidationContext.getStatistics().getSeriesCount() == 1))
    {
      paramValidationContext.setValid(false);
      paramValidationContext.setMessage(getString("NotEnoughNumerics"));
      paramValidationContext.setHint(getString("PleaseAddOneNumeric"));
    }
    else if ((paramValidationContext.getStatistics().getNumericCount() == 0) && (paramValidationContext
      .getStatistics().getLabelCount() == 0))
    {
      paramValidationContext.setValid(false);
      paramValidationContext.setMessage(getString("MissingLabel"));
      paramValidationContext.setHint(getString("PleaseAddLabel"));
    }
    else if (((paramValidationContext.getFlags() & 0x2) == 0) && ((paramValidationContext.getFlags() & 0x1) == 0))
    {
      paramValidationContext.setHintVisible(false);
      paramValidationContext.setKind("Simple");
    }
    else
    {
      paramValidationContext.setValid(false);
      paramValidationContext.setMessage(getString("NoXFromValues"));
    }
  }
  
  /**
   * Forwards the host to whichever attribute objects already exist. Lazily created ones take the
   * owner's host when they are created.
   */
  public void setHost(ChartHost paramChartHost)
  {
    if (this.defaultAttributes != null) {
      (this.defaultAttributes instanceof IHostAware ? this.defaultAttributes : null).setHost(paramChartHost);
    }
    if (this.pointAttributes != null) {
      (this.pointAttributes instanceof IHostAware ? this.pointAttributes : null).setHost(paramChartHost);
    }
  }
  
  /**
   * initCommands' result is ignored, and false is returned in every case.
   */
  public boolean bindCommands(CommandCollection paramCommandCollection)
  {
    initCommands(paramCommandCollection);
    return false;
  }
  
  /**
   * A null map detaches and returns false. Otherwise the owner is stored, the default attributes
   * are relinked after a state load, a new RenderState is created for the chart, and the
   * annotations are attached to it.
   */
  public boolean attach(Map paramMap)
  {
    if (paramMap == null)
    {
      Detach();
      return false;
    }
    this.owner = paramMap;
    if (this.needsRestore) {
      this.defaultAttributes.attachTo(this);
    }
    this.renderState = new RenderState(this.owner.getChart());
    
    (this.annotations instanceof IExtensionX ? this.annotations : null).Attach(this.owner.getChart());
    this.needsRestore = false;
    
    return true;
  }
  
  /**
   * Clears initialized, so setters skip label resets until the next refresh. The annotations are
   * detached and the reserved commands removed; removing them needs the owner, which stays set.
   */
  private void Detach()
  {
    this.initialized = false;
    
    (this.annotations instanceof IExtensionX ? this.annotations : null).Attach(null);
    detachCommands();
  }
  
  /**
   * Returns false while detached, and true when not zoomed or when modifier bit 0x20000 is set.
   * While zoomed with bars, codes 37 and 38 step back and 39 and 40 step forward by the viewport
   * size minus 58. For example, at width 800 the step is 742: 500 goes to 0 and 1000 goes to 258.
   * Forward steps stop at the content size.
   */
  public boolean handleKey(KeyEventData paramKeyEventData)
  {
    if (!this.attached) {
      return this.attached;
    }
    int i = paramKeyEventData.getModifiers();
    int j = paramKeyEventData.getKeyCode();
    
    IntPoint.EMPTY.copy();
    if (((0x20000 & i) == 0) && 
      (this.zoomed))
    {
      int k = -(getScrollBarSize() + 50);
      if ((this.hasHorizScroll) || (this.hasVertScroll))
      {
        switch (j)
        {
        case 37: 
          {
            int m = k + getRenderContext().bounds.getWidth();
            if (this.scrollX < m) {
              this.scrollX = 0;
            } else {
              this.scrollX -= m;
            }
            break;
          }
        case 38: 
          {
            int n = k + getRenderContext().bounds.getHeight();
            if (this.scrollY < n) {
              this.scrollY = 0;
            } else {
              this.scrollY -= n;
            }
            break;
          }
        case 39: 
          {
            int i1 = k + getRenderContext().bounds.getWidth();
            if (this.scrollX + i1 < this.contentWidth) {
              this.scrollX += i1;
            } else {
              this.scrollX = this.contentWidth;
            }
            break;
          }
        case 40: 
          {
            int i2 = k + getRenderContext().bounds.getHeight();
            if (this.scrollY + i2 < this.contentHeight) {
              this.scrollY += i2;
            } else {
              this.scrollY = this.contentHeight;
            }
            break;
          }
        default: 
          return false;
        }
        invalidate(32);
      }
      return false;
    }
    return true;
  }
  
  public boolean handleKeyUp(KeyEventData paramKeyEventData)
  {
    return false;
  }
  
  /**
   * The gallery keeps no focus state of its own.
   */
  public boolean setFocus(boolean paramBoolean)
  {
    return false;
  }
  
  public boolean allowsSaving(boolean paramBoolean)
  {
    return false;
  }
  
  /**
   * Switches the writer to the annotations' own version mode around the list and restores the
   * saved mode afterwards. The list is written only with version flag 0x200 and without writer
   * flag 0x2. The returned list is the one read back, or the argument unchanged.
   */
  private AnnotationList serializeAnnotations(PropertyStateWriter paramPropertyStateWriter, AnnotationList paramAnnotationList)
  {
    int i = paramPropertyStateWriter.getVersionFlags();
    IExtensionX localIExtensionX = (this.annotations instanceof IExtensionX ? this.annotations : null);
    int j = paramPropertyStateWriter.getSavedMode();
    paramPropertyStateWriter.setVersionMode(localIExtensionX.getExtensionInfo().getVersionMode());
    if (((i & 0x200) != 0) && ((paramPropertyStateWriter.getFlags() & 0x2) == 0)) {
      paramAnnotationList = (AnnotationList)paramPropertyStateWriter.serialize("AnnotationList", paramAnnotationList, null, 68);
    }
    paramPropertyStateWriter.setVersionMode(j);
    return paramAnnotationList;
  }
  
  /**
   * Reads and writes through the same calls. paramBoolean true writes from live objects; false
   * reads into fresh objects and installs them at the end. Keys pass in a fixed order that must
   * stay the same for saved data. A _Build value of 2 is written, and builds of 2 or more also
   * carry the base path.
   */
  public void serializeState(boolean paramBoolean, PropertyStateWriter paramPropertyStateWriter)
  {
    if (paramBoolean) {
      ensureMapSource();
    }
    int i = this.chartSize.getWidth();
    int j = this.chartSize.getHeight();
    
    int k = paramPropertyStateWriter.getVersionFlags();
    
    // Writer flag 0x2 skips the annotations, elements, label snapshots, commands and zoom state.
    int m = (paramPropertyStateWriter.getFlags() & 0x2) != 0 ? 1 : 0;
    int i0 = 2;
    int n = paramPropertyStateWriter.getSavedMode();
    PropertyStateWriter.IntValue localIntValue1 = new PropertyStateWriter.IntValue("_Build", i0, i0);
    paramPropertyStateWriter.serialize(localIntValue1);
    int build = localIntValue1.value;
    paramPropertyStateWriter.setVersionMode(build);
    
    AnnotationList localAnnotationList;
    DefaultAttributes localDefaultAttributes;
    PointAttributes localPointAttributes;
    // When reading, fresh attribute and annotation objects receive the data and replace the live
    // ones only at the end.
    if (paramBoolean)
    {
      localAnnotationList = this.annotations.getList();
      localDefaultAttributes = this.defaultAttributes;
      localPointAttributes = this.pointAttributes;
    }
    else
    {
      localAnnotationList = new AnnotationList();
      localDefaultAttributes = new DefaultAttributes();
      localPointAttributes = new PointAttributes();
    }
    if (((k & 0x200) != 0) && (m == 0)) {
      localAnnotationList = serializeAnnotations(paramPropertyStateWriter, localAnnotationList);
    }
    DefaultAttributes localDefaultAttributes2 = (DefaultAttributes)paramPropertyStateWriter.serialize("DefaultAttributes", localDefaultAttributes, null, 64);
    
    PointAttributes localPointAttributes2 = (PointAttributes)paramPropertyStateWriter.serialize("PointAttributes", localPointAttributes, null, 0);
    if (((k & 0x200) != 0) && (m == 0)) {
      this.elements = 
        ((MapElementCollection)paramPropertyStateWriter.serialize("MapElementCollection", this.elements, null, 68));
    }
    this.labelLinks = ((LabelLinkCollection)paramPropertyStateWriter.serialize("LabelLinkCollection", this.labelLinks, null, 68));
    
    // Uses region borders as the default, matching the constructor.
    this.labelStyles = LabelStyles.Underlying.getEnumValue((com.belnevo.sfxnet.System.Enum)paramPropertyStateWriter.serialize("LabelStyles", LabelStyles.Underlying.fromInt(this.labelStyles), LabelStyles.Underlying.fromInt(LabelStyles.Underlying.ShowRegionBorders)));
    
    PropertyStateWriter.IntValue localIntValue2 = new PropertyStateWriter.IntValue("DetailLevel", this.detailLevel, 0);
    paramPropertyStateWriter.serialize(localIntValue2);
    this.detailLevel = localIntValue2.value;
    
    PropertyStateWriter.IntValue localIntValue3 = new PropertyStateWriter.IntValue("MaxDetailLevel", this.maxDetailLevel, -1);
    paramPropertyStateWriter.serialize(localIntValue3);
    this.maxDetailLevel = localIntValue3.value;
    
    PropertyStateWriter.StringValue localStringValue = new PropertyStateWriter.StringValue("BaseMap", this.mapSource);
    paramPropertyStateWriter.serialize(localStringValue);
    this.mapSource = localStringValue.value;
    // The label snapshots travel only with version flag 0x200; without it they are cleared.
    if (m == 0) {
      if ((k & 0x200) != 0)
      {
        ListStateValue localListStateValue1 = new ListStateValue(paramBoolean, paramPropertyStateWriter, "OrigLabels", this.origLabels);
        
        serializeList(localListStateValue1);
        this.origLabels = localListStateValue1.values;
        
        ListStateValue localListStateValue2 = new ListStateValue(paramBoolean, paramPropertyStateWriter, "OrigLabelsBackup", this.origLabelsBackup);
        
        serializeList(localListStateValue2);
        this.origLabelsBackup = localListStateValue2.values;
      }
      else
      {
        this.origLabels = null;
        this.origLabelsBackup = null;
      }
    }
    PropertyStateWriter.IntValue localIntValue4 = new PropertyStateWriter.IntValue("CurrentTitle", this.titleIndex, -1);
    paramPropertyStateWriter.serialize(localIntValue4);
    this.titleIndex = localIntValue4.value;
    
    PropertyStateWriter.IntValue localIntValue5 = new PropertyStateWriter.IntValue("TitleAdded", this.titleAdded, 0);
    paramPropertyStateWriter.serialize(localIntValue5);
    this.titleAdded = localIntValue5.value;
    
    PropertyStateWriter.StringValue localStringValue2 = new PropertyStateWriter.StringValue("TitleSeparator", this.titleSeparator);
    paramPropertyStateWriter.serialize(localStringValue2);
    this.titleSeparator = localStringValue2.value;
    
    PropertyStateWriter.FontValue localFontValue = new PropertyStateWriter.FontValue("TitleFont", this.titleFont);
    paramPropertyStateWriter.serialize(localFontValue);
    this.titleFont = localFontValue.value;
    
    PropertyStateWriter.IntValue localIntValue6 = new PropertyStateWriter.IntValue("MapSvgSizeWidth", i, 0);
    paramPropertyStateWriter.serialize(localIntValue6);
    i = localIntValue6.value;
    
    PropertyStateWriter.IntValue localIntValue7 = new PropertyStateWriter.IntValue("MapSvgSizeHeight", j, 0);
    paramPropertyStateWriter.serialize(localIntValue7);
    j = localIntValue7.value;
    
    // Uses the default drill mode when the value is absent.
    this.drillMode = DrillDownMode.Underlying.getValue((com.belnevo.sfxnet.System.Enum)paramPropertyStateWriter.serialize("DrillDownMode", DrillDownMode.Underlying.fromInt(this.drillMode), DrillDownMode.Underlying.fromInt(DrillDownMode.Underlying.ShowDefault)));
    
    this.winnerSeriesType = WinnerSeriesType.Underlying.getValueOf((com.belnevo.sfxnet.System.Enum)paramPropertyStateWriter.serialize("WinnerSeriesType", WinnerSeriesType.Underlying.fromInt(this.winnerSeriesType), WinnerSeriesType.Underlying.fromInt(WinnerSeriesType.Underlying.maxValue)));
    if (((k & 0x200) != 0) && (m == 0)) {
      serializeCommands(paramBoolean, paramPropertyStateWriter);
    }
    // Drill state is read before the title and zoom data, because the zoom restore below may pick
    // its element from the drill stack.
    serializeDrillStack(paramBoolean, paramPropertyStateWriter);
    // When reading, a fresh title object receives the stored one, and attaching re-adds it.
    if (!paramBoolean) {
      this.titleDockable = new TitleDockable();
    }
    this.titleDockable = 
      ((TitleDockable)paramPropertyStateWriter.serialize("TitleDockableSaved", this.titleDockable, null, 0));
    
    // WinnerSeriesType appears a second time here, so both occurrences must stay for the key order
    // to match saved data.
    this.winnerSeriesType = WinnerSeriesType.Underlying.getValueOf((com.belnevo.sfxnet.System.Enum)paramPropertyStateWriter.serialize("WinnerSeriesType", WinnerSeriesType.Underlying.fromInt(this.winnerSeriesType), WinnerSeriesType.Underlying.fromInt(WinnerSeriesType.Underlying.maxValue)));
    // With version flag 0x40000 this stores the zoomed element, the zoomed flag, the scroll
    // positions, and the zoom rectangle when no element is stored. The keys are null, so only
    // their order identifies them.
    if (((k & 0x40000) != 0) && (m == 0))
    {
      this.selectedElement = 
        ((MapElement)paramPropertyStateWriter.serialize("ZoomedElement", this.selectedElement, null, 64));
      PropertyStateWriter.StateValue localStateValue1 = new PropertyStateWriter.StateValue(null, this.zoomed, false);
      
      paramPropertyStateWriter.serialize(localStateValue1);
      this.zoomed = localStateValue1.value;
      if (this.zoomed)
      {
        // Reading a zoomed state turns on both scroll bars.
        if (!paramBoolean)
        {
          this.hasVertScroll = this.zoomed;
          
          this.hasHorizScroll = this.hasVertScroll;
        }
        PropertyStateWriter.IntValue localIntValue8 = new PropertyStateWriter.IntValue(null, this.scrollX, 0);
        paramPropertyStateWriter.serialize(localIntValue8);
        this.scrollX = localIntValue8.value;
        
        PropertyStateWriter.IntValue localIntValue9 = new PropertyStateWriter.IntValue(null, this.scrollY, 0);
        paramPropertyStateWriter.serialize(localIntValue9);
        this.scrollY = localIntValue9.value;
        if (this.selectedElement == null)
        {
          int i1 = this.zoomRect.getX();
          int i2 = this.zoomRect.getY();
          int i3 = this.zoomRect.getWidth();
          int i4 = this.zoomRect.getHeight();
          
          PropertyStateWriter.IntValue localIntValue10 = new PropertyStateWriter.IntValue(null, i1, 0);
          paramPropertyStateWriter.serialize(localIntValue10);
          int i5 = localIntValue10.value;
          PropertyStateWriter.IntValue localIntValue11 = new PropertyStateWriter.IntValue(null, i2, 0);
          paramPropertyStateWriter.serialize(localIntValue11);
          int i6 = localIntValue11.value;
          PropertyStateWriter.IntValue localIntValue12 = new PropertyStateWriter.IntValue(null, i3, 0);
          paramPropertyStateWriter.serialize(localIntValue12);
          int i7 = localIntValue12.value;
          PropertyStateWriter.IntValue localIntValue13 = new PropertyStateWriter.IntValue(null, i4, 0);
          paramPropertyStateWriter.serialize(localIntValue13);
          int i8 = localIntValue13.value;
          // The zoom rectangle is applied only when reading; writing leaves it unchanged.
          if (!paramBoolean) {
            this.zoomRect.setBounds(i5, i6, i7, i8);
          }
        }
      }
    }
    if (build >= 2)
    {
      PropertyStateWriter.StringValue localStringValue1 = new PropertyStateWriter.StringValue("MapSourceBasePath", this.basePath);
      paramPropertyStateWriter.serialize(localStringValue1);
      this.basePath = localStringValue1.value;
      // A base path that fails validation falls back to the shared default.
      if ((!com.belnevo.sfxnet.System.String.isNullOrEmpty(this.basePath)) && (!PathValidator.isValid(this.basePath))) {
        this.basePath = defaultBasePath;
      }
    }
    // Finishes a read: sets the map size, replaces the annotations, rebinds elements and links to
    // this gallery, installs the attributes, and marks layout and attribute restore as pending.
    if (!paramBoolean)
    {
      this.chartSize.setWidth(i);
      this.chartSize.setHeight(j);
      if (((k & 0x200) != 0) && (m == 0))
      {
        this.annotations.getList().Clear();
        try
        {
          Enumerator localEnumerator = ((Enumerable)localAnnotationList).getEnumerator();
          while (localEnumerator.moveNext())
          {
            AnnotationObject localAnnotationObject = (AnnotationObject)localEnumerator.getCurrent();
            this.annotations.getList().Add(localAnnotationObject);
          }
        }
        catch (Throwable localThrowable)
        {
          throw localThrowable;
        }
      }
      this.elements.setGallery(this);
      this.labelLinks.setMapGallery(this);
      this.defaultAttributes = localDefaultAttributes2;
      this.pointAttributes = localPointAttributes2;
      this.layoutDirty = true;
      this.needsRestore = true;
      // A stored zoom is replayed lazily. The selection becomes the first enabled element, or the
      // top drill element while drilled, and the next fitContent zooms to it.
      if (this.zoomed)
      {
        this.zoomPending = true;
        if (this.selectedElement == null) {
          if (!this.drilled) {
            this.selectedElement = this.elements.findFirstEnabled();
          } else if (this.drillStack.getCount() > 0) {
            this.selectedElement = 
              ((DrillDownElement)this.drillStack.peek()).getElement();
          }
        }
      }
    }
    paramPropertyStateWriter.setVersionMode(n);
  }
  
  /**
   * The key WithinDownload holds the drilled flag. While drilled, the count follows, then one
   * entry per level named DrillDown plus an index, written from count-1 down to 0; a count of 2
   * gives DrillDown1 and then DrillDown0. Reading pushes entries in stream order and selects the
   * top one.
   */
  private void serializeDrillStack(boolean paramBoolean, PropertyStateWriter paramPropertyStateWriter)
  {
    PropertyStateWriter.StateValue localStateValue = new PropertyStateWriter.StateValue("WithinDownload", this.drilled, false);
    paramPropertyStateWriter.serialize(localStateValue);
    this.drilled = localStateValue.value;
    if (this.drilled)
    {
      int i = 0;
      com.belnevo.sfxnet.System.Object[] arrayOfObject = null;
      int j;
      if (paramBoolean)
      {
        if (this.drillStack != null) {
          i = this.drillStack.getCount();
        }
        PropertyStateWriter.IntValue localIntValue = new PropertyStateWriter.IntValue("DrillDownStack", i, 0);
        paramPropertyStateWriter.serialize(localIntValue);
        j = localIntValue.value;
        
        arrayOfObject = this.drillStack.toArray();
      }
      else
      {
        PropertyStateWriter.IntValue localIntValue = new PropertyStateWriter.IntValue("DrillDownStack", i, 0);
        paramPropertyStateWriter.serialize(localIntValue);
        j = localIntValue.value;
        
        this.drillStack.Clear();
      }
      for (; j > 0; j--)
      {
        DrillDownElement localDrillDownElement1;
        if ((paramBoolean) && (arrayOfObject != null)) {
          localDrillDownElement1 = (DrillDownElement)arrayOfObject[(j - 1)];
        } else {
          localDrillDownElement1 = new DrillDownElement();
        }
        DrillDownElement localDrillDownElement2 = 
          (DrillDownElement)paramPropertyStateWriter.serialize(com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.fromString("DrillDown"), Int32.valueOf(j - 1)), localDrillDownElement1, null, 64);
        if ((!paramBoolean) && (localDrillDownElement2 != null)) {
          this.drillStack.push(localDrillDownElement2);
        }
      }
      if ((!paramBoolean) && (this.drillStack.getCount() > 0)) {
        this.selectedElement = ((DrillDownElement)this.drillStack.peek()).getElement();
      }
    }
  }
  
  /**
   * The count defaults to COMMAND_COUNT. Reading creates a Command placeholder per slot and stores
   * what comes back, so the count must not exceed the commands array length.
   */
  private void serializeCommands(boolean paramBoolean, PropertyStateWriter paramPropertyStateWriter)
  {
    int i = 0;
    if (paramBoolean)
    {
      i = this.commands.length;
      PropertyStateWriter.IntValue localIntValue = new PropertyStateWriter.IntValue("BackupCommandsSize", i, COMMAND_COUNT);
      
      paramPropertyStateWriter.serialize(localIntValue);
      i = localIntValue.value;
    }
    else
    {
      PropertyStateWriter.IntValue localIntValue = new PropertyStateWriter.IntValue("BackupCommandsSize", 0, COMMAND_COUNT);
      
      paramPropertyStateWriter.serialize(localIntValue);
      i = localIntValue.value;
    }
    for (int j = 0; j < i; j++)
    {
      Command localCommand1 = this.commands[j];
      if (!paramBoolean) {
        localCommand1 = new Command(j);
      }
      Command localCommand2 = (Command)paramPropertyStateWriter.serialize(null, localCommand1, "Command", 0);
      if (!paramBoolean) {
        this.commands[j] = localCommand2;
      }
    }
  }
  
  private static String defaultBasePath = null;
  
  /**
   * Loads the built-in default map with the detail-level clamp skipped. It returns true when it
   * loaded and false when a map was already set, and throws ApplicationError when mapSource is
   * still null.
   */
  public boolean ensureMapSource()
  {
    if (this.mapSource == null)
    {
      loadSource("US\\Continental-USA-StatesAbrev.svg", true);
      if (this.mapSource == null) {
        throw new ApplicationError("The MapSource file cannot be not found!");
      }
      return true;
    }
    return false;
  }
  
  /**
   * Writes the length under the name plus "Len", then each entry under the name plus its index;
   * for example OrigLabelsLen=2, OrigLabels0, OrigLabels1. Reading allocates only for lengths
   * above 0 and otherwise keeps the array passed in.
   */
  private void serializeList(ListStateValue paramListStateValue)
  {
    int i = 0;
    if (paramListStateValue.writing)
    {
      if (paramListStateValue.values != null) {
        i = paramListStateValue.values.length;
      }
      PropertyStateWriter.IntValue localIntValue = 
        new PropertyStateWriter.IntValue(com.belnevo.sfxnet.System.String.concat(paramListStateValue.name, "Len"), i, 0);
      
      paramListStateValue.state.serialize(localIntValue);
      i = localIntValue.value;
    }
    else
    {
      PropertyStateWriter.IntValue localIntValue = 
        new PropertyStateWriter.IntValue(com.belnevo.sfxnet.System.String.concat(paramListStateValue.name, "Len"), 0, 0);
      
      paramListStateValue.state.serialize(localIntValue);
      i = localIntValue.value;
      if (i > 0) {
        paramListStateValue.values = new String[i];
      }
    }
    for (int j = 0; j < i; j++)
    {
      PropertyStateWriter.StringValue localStringValue = 
        new PropertyStateWriter.StringValue(com.belnevo.sfxnet.System.String.concat(
        com.belnevo.sfxnet.System.String.fromString(paramListStateValue.name), Int32.valueOf(j)), paramListStateValue.values[j]);
      
      paramListStateValue.state.serialize(localStringValue);
      paramListStateValue.values[j] = localStringValue.value;
    }
  }
  
  /**
   * In/out bundle for serializeList. values is replaced when reading.
   */
  private static class ListStateValue
  {
    public boolean writing = false;
    public PropertyStateWriter state = null;
    public String name = null;
    public String[] values = null;
    
    private ListStateValue(boolean paramBoolean, PropertyStateWriter paramPropertyStateWriter, String paramString, String[] paramArrayOfString)
    {
      this.writing = paramBoolean;
      this.state = paramPropertyStateWriter;
      this.name = paramString;
      this.values = paramArrayOfString;
    }
  }
  
  /**
   * No hit while the owner's gallery is active. When zoomed, the scroll bars are tested first and
   * return their handler. Otherwise a hit annotation is returned as the hit target, and an element
   * counts only when it is at the current detail level and shown.
   */
  public boolean hitTest(IHitTester.HitArgs paramHitArgs)
  {
    paramHitArgs.result = null;
    if (this.owner.isGalleryActive()) {
      return false;
    }
    if (this.zoomed)
    {
      if ((this.hasHorizScroll) && (this.horizScrollBar.hitTest(paramHitArgs.x, paramHitArgs.y)))
      {
        paramHitArgs.result = this.horizScrollHandler;
        return true;
      }
      if ((this.hasVertScroll) && (this.vertScrollBar.hitTest(paramHitArgs.x, paramHitArgs.y)))
      {
        paramHitArgs.result = this.vertScrollHandler;
        return true;
      }
    }
    HitPoint localHitPoint = new HitPoint(paramHitArgs.x, paramHitArgs.y, 0);
    com.belnevo.sfxnet.System.Object localObject = hitTest(localHitPoint);
    int i = localHitPoint.level;
    if (localObject != null)
    {
      MapElement localMapElement = (localObject instanceof MapElement ? (MapElement)localObject : null);
      if (localMapElement == null)
      {
        paramHitArgs.result = ((IHitTarget)localObject);
        return true;
      }
      if ((i == this.detailLevel) && (localMapElement.isShowRegion()))
      {
        paramHitArgs.result = localMapElement;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Descends through the annotation tree at the mapped point. Each hit is matched against the
   * elements; when the element is above the current level and its region is a group, the search
   * continues inside the group. For example, at detailLevel 1 a hit on a level-0 group moves on to
   * its children. The result is the element, a bare annotation, or null.
   */
  public com.belnevo.sfxnet.System.Object hitTest(HitPoint paramHitPoint)
  {
    IntPoint localIntPoint = toMapPoint(paramHitPoint.x, paramHitPoint.y).copy();
    int i = 0;
    AnnotationListBase localAnnotationListBase = this.annotations.getList();
    MapElement localMapElement = null;
    paramHitPoint.level = 0;
    for (;;)
    {
      AnnotationListBase.HitTestArgs localHitTestArgs = new AnnotationListBase.HitTestArgs(localIntPoint, i);
      
      AnnotationObject localAnnotationObject = localAnnotationListBase.hitTest(localHitTestArgs);
      i = localHitTestArgs.nextIndex;
      label1:
      {
        if (localAnnotationObject != null)
        {
          if (localAnnotationObject.getObjectType() == Type.typeOf(AnnotationGroup.class)) {
            localAnnotationListBase = ((AnnotationGroup)localAnnotationObject).getItems();
          } else {
            localAnnotationListBase = null;
          }
          try
          {
            Enumerator localEnumerator = ((Enumerable)this.elements).getEnumerator();
            while (localEnumerator.moveNext())
            {
              MapElement localMapElement1 = (MapElement)localEnumerator.getCurrent();
              if ((localMapElement1.getRegionObject() != localAnnotationObject) && (localMapElement1.getTextObject() != localAnnotationObject)) {
                continue;
              }
              paramHitPoint.level = localMapElement1.getLevel();
              localMapElement = localMapElement1;
              if ((paramHitPoint.level < this.detailLevel) && 
                (localMapElement1.getRegionObject().getObjectType() == Type.typeOf(AnnotationGroup.class))) {
                localAnnotationListBase = ((AnnotationGroup)localMapElement1.getRegionObject()).getItems();
              }
              break label1;
            }
          }
          catch (Throwable localThrowable)
          {
            throw localThrowable;
          }
        }
      }
      if ((paramHitPoint.level < this.detailLevel) && (localAnnotationObject != null) && (localAnnotationListBase != null)) {
        continue;
      }
      if ((localMapElement == null) && (localAnnotationObject != null)) {
        return localAnnotationObject;
      }
      return localMapElement;
    }
  }
  
  /**
   * The text goes through the label links with the given search type first. A null lookup result
   * returns null.
   */
  public MapElement findElementByText(String paramString, int paramInt)
  {
    String str = paramString;
    if (this.labelLinks != null) {
      str = this.labelLinks.lookupText(paramString, paramInt);
    }
    if (str == null) {
      return null;
    }
    return this.elements.findElement(str, getCulture());
  }
  
  /**
   * Like findElementByText, but it climbs to the nearest ancestor at or above the current level;
   * for example, at detailLevel 0 a level-2 element yields its root.
   */
  public MapElement findElementAtLevel(String paramString, int paramInt)
  {
    String str = paramString;
    if (this.labelLinks != null) {
      str = this.labelLinks.lookupText(paramString, paramInt);
    }
    if (str == null) {
      return null;
    }
    MapElement localMapElement = this.elements.findElement(str, getCulture());
    if (localMapElement == null) {
      return null;
    }
    while ((localMapElement.getLevel() > getDetailLevel()) && (localMapElement.getParentIndex() != -1)) {
      localMapElement = 
        this.elements.getItemMapElement(localMapElement.getParentIndex());
    }
    return localMapElement;
  }
  
  /**
   * Refreshes first, unless suspended, so the lookup sees the current elements.
   */
  public MapItemBase findElementAt(String paramString, int paramInt)
  {
    if (!this.suspendUpdates) {
      refresh(true);
    }
    return findElementAtLevel(paramString, paramInt);
  }
  
  /**
   * Only records a pending zoom. The next fitContent computes the rectangle through
   * applyZoomTarget. Returns false for null or hidden elements.
   */
  public boolean zoomTo(MapElement paramMapElement)
  {
    boolean bool = false;
    if ((paramMapElement != null) && (paramMapElement.isShowRegion()))
    {
      this.selectedElement = paramMapElement;
      
      this.zoomPending = true;
      
      resetScroll();
      this.zoomed = true;
      
      bool = true;
      onZoomEnd();
    }
    return bool;
  }
  
  /**
   * Clears the zoom on the first enabled element. syncSelectedElement then drops the zoomed flag
   * when not drilled, and does nothing without enabled elements.
   */
  public void cancelZoom()
  {
    MapElement localMapElement = this.elements.findFirstEnabled();
    if (localMapElement == null) {
      return;
    }
    localMapElement.setZoomed(false);
    syncSelectedElement();
    invalidate(32);
  }
  
  /**
   * Drills into the element matching the text, using search type 0.
   */
  public void selectElement(String paramString)
  {
    drillTo(paramString, 0);
  }
  
  public void drillTo(String paramString, int paramInt)
  {
    drillInto(findElementAtLevel(paramString, paramInt));
  }
  
  /**
   * Drills into a shown element above the deepest level. An element that is already selected is
   * only re-zoomed: no stack entry and no events. A drilling-down handler can cancel first. On
   * success the level becomes the element's level plus one and the zoom covers its bounds inflated
   * by 2.
   */
  public boolean drillInto(MapElement paramMapElement)
  {
    boolean bool = false;
    if ((paramMapElement != null) && (paramMapElement.isShowRegion()) && (paramMapElement.getLevel() != this.maxDetailLevel))
    {
      this.cachedElements = null;
      
      boolean bool2 = this.selectedElement == paramMapElement;
      // firingEvent stops a drilling-down handler from re-entering. A cancelled event leaves everything
      // unchanged.
      if ((!bool2) && (this.owner.hasDrillingDownHandler()) && (!this.firingEvent))
      {
        this.firingEvent = true;
        
        DrillEventNative localDrillEventNative = new DrillEventNative(paramMapElement);
        this.owner.fireDrillingDown(this, localDrillEventNative);
        this.firingEvent = false;
        if (localDrillEventNative.isHandled()) {
          return bool;
        }
      }
      // Before any layout the bounds would be unscaled, so the element is also stored as selected.
      // The first fitContent then calls drillInto again with it, which recomputes the rectangle at
      // the real scale without pushing a second entry.
      if ((this.offsetX == 0.0D) && (this.offsetY == 0.0D) && (this.scale == 1.0D) && 
        (!this.zoomed)) {
        this.selectedElement = paramMapElement;
      }
      IntRect localIntRect = getElementBounds(paramMapElement, false).copy();
      if (!localIntRect.isEmpty())
      {
        DrillDownElement localDrillDownElement = null;
        if (!bool2)
        {
          // The entry keeps the zoomRect from before this drill, and popDrill restores it.
          localDrillDownElement = new DrillDownElement(this.zoomRect.copy(), paramMapElement);
          
          this.drilled = true;
          
          this.detailLevel = (paramMapElement.getLevel() + 1);
          
          updateCommandStates();
          
          resetLabelCache();
          this.elements.updateTitle(paramMapElement);
          
          this.dataDirty = true;
        }
        bool = true;
        
        localIntRect.inflate(2, 2);
        
        this.drillTarget.set(localIntRect);
        if (localDrillDownElement != null) {
          this.drillStack.push(localDrillDownElement);
        }
        this.zoomRect.set(localIntRect);
        this.zoomed = true;
      }
      if ((!bool2) && (!this.suspendUpdates))
      {
        refresh(true);
        
        this.needsRedraw = true;
      }
      if (!bool2)
      {
        if (this.owner.hasDetailLevelChangedHandler()) {
          this.owner.fireDetailLevelChanged(this, EventArgs.EMPTY);
        }
        if (this.owner.hasDrilledDownHandler()) {
          this.owner.fireDrilledDown(this, EventArgs.EMPTY);
        }
      }
    }
    // Runs on every call, even when nothing was drilled.
    resetScroll();
    return bool;
  }
  
  /**
   * Unfixes scrolling and zeroes both offsets, so the next layout derives scroll from zoomRect.
   */
  private void resetScroll()
  {
    this.scrollFixed = false;
    this.scrollY = 0;
    this.scrollX = this.scrollY;
  }
  
  /**
   * Empties the whole stack, keeping the bottom entry. The level returns to that first drilled
   * element's level and zoomRect to the rectangle saved before the first drill. Elements are shown
   * again, and the detail-level and cancelled events fire.
   */
  public void popDrill()
  {
    if (this.drillStack.getCount() == 0) {
      return;
    }
    this.cachedElements = null;
    DrillDownElement localDrillDownElement = (DrillDownElement)this.drillStack.peek();
    while (this.drillStack.getCount() != 0) {
      localDrillDownElement = (DrillDownElement)this.drillStack.pop();
    }
    this.detailLevel = localDrillDownElement.getElement().getLevel();
    updateCommandStates();
    this.zoomRect.set(localDrillDownElement.getBounds());
    this.origLabels = null;
    this.drilled = false;
    this.selectedElement = null;
    this.drillTarget.set(IntRect.EMPTY);
    this.elements.showAll();
    if (this.owner.hasDetailLevelChangedHandler()) {
      this.owner.fireDetailLevelChanged(this, EventArgs.EMPTY);
    }
    if (this.owner.hasCancelledDrillDownHandler()) {
      this.owner.fireCancelledDrillDown(this, EventArgs.EMPTY);
    }
  }
  
  /**
   * A cancelling-drill-down handler may cancel. Its subject is the top drill element when drilled, otherwise
   * the argument. Undrilled galleries keep their zoom.
   */
  public void exitDrill(MapElement paramMapElement)
  {
    if ((this.owner.hasCancellingDrillDownHandler()) && (!this.firingEvent))
    {
      this.firingEvent = true;
      
      DrillEventNative localDrillEventNative = null;
      if (this.drilled)
      {
        DrillDownElement localDrillDownElement = 
          (DrillDownElement)this.drillStack.peek();
        
        localDrillEventNative = new DrillEventNative(localDrillDownElement.getElement());
      }
      else
      {
        localDrillEventNative = new DrillEventNative(paramMapElement);
      }
      this.owner.fireCancellingDrillDown(this, localDrillEventNative);
      this.firingEvent = false;
      if (localDrillEventNative.isHandled()) {
        return;
      }
    }
    // After popping, the labels are reset, the drill title dropped, zoom and scroll cleared, and
    // data marked dirty, then the gallery refreshes.
    if (this.drilled)
    {
      popDrill();
      resetLabelCache();
      removeTitle();
      
      this.titleDockable = null;
      resetScroll();
      this.zoomed = false;
      this.dataDirty = true;
      if (!this.suspendUpdates)
      {
        refresh(true);
        this.needsRedraw = true;
      }
      invalidate(32);
    }
  }
  
  /**
   * Goes through setDetailLevel, so the new level is clamped and commands and events follow.
   */
  public void increaseDetail()
  {
    setDetailLevel(getDetailLevel() + 1);
  }
  
  public void decreaseDetail()
  {
    setDetailLevel(getDetailLevel() - 1);
  }
  
  /**
   * Stores the position of the bar that moved and fixes it against relayout. The invalidate goes
   * through the owner's host, so an owner is needed.
   */
  public void onScroll(EmbeddedScrollBar paramEmbeddedScrollBar)
  {
    if (paramEmbeddedScrollBar.isHorizontal()) {
      this.scrollX = paramEmbeddedScrollBar.getPosition();
    } else {
      this.scrollY = paramEmbeddedScrollBar.getPosition();
    }
    this.scrollFixed = true;
    
    getOwner().getHost().invalidate(32);
  }
  
  /**
   * Copies field by field. Collections, annotations, scroll bars, the drill stack and commands are
   * shared by reference, while size, rectangle and color values are copied into this object's own
   * instances.
   */
  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object paramObject)
  {
    super.copyFrom((MapGallery)paramObject);
    
    this.owner = ((MapGallery)paramObject).owner;
    this.annotations = ((MapGallery)paramObject).annotations;
    this.mapSource = ((MapGallery)paramObject).mapSource;
    this.activeGallery = ((MapGallery)paramObject).activeGallery;
    this.hostActive = ((MapGallery)paramObject).hostActive;
    this.defaultAttributes = ((MapGallery)paramObject).defaultAttributes;
    this.elements = ((MapGallery)paramObject).elements;
    this.labelLinks = ((MapGallery)paramObject).labelLinks;
    this.pointAttributes = ((MapGallery)paramObject).pointAttributes;
    this.detailLevel = ((MapGallery)paramObject).detailLevel;
    this.maxDetailLevel = ((MapGallery)paramObject).maxDetailLevel;
    this.origLabels = ((MapGallery)paramObject).origLabels;
    this.origLabelsBackup = ((MapGallery)paramObject).origLabelsBackup;
    this.labelStyles = ((MapGallery)paramObject).labelStyles;
    this.chartSize.set(((MapGallery)paramObject).chartSize);
    this.basePath = ((MapGallery)paramObject).basePath;
    this.titleAdded = ((MapGallery)paramObject).titleAdded;
    this.zoomed = ((MapGallery)paramObject).zoomed;
    this.zoomRect.set(((MapGallery)paramObject).zoomRect);
    this.scale = ((MapGallery)paramObject).scale;
    this.zoomScale = ((MapGallery)paramObject).zoomScale;
    this.drillTarget.set(((MapGallery)paramObject).drillTarget);
    this.offsetX = ((MapGallery)paramObject).offsetX;
    this.offsetY = ((MapGallery)paramObject).offsetY;
    this.panX = ((MapGallery)paramObject).panX;
    this.panY = ((MapGallery)paramObject).panY;
    this.horizScrollBar = ((MapGallery)paramObject).horizScrollBar;
    this.vertScrollBar = ((MapGallery)paramObject).vertScrollBar;
    this.horizScrollHandler = ((MapGallery)paramObject).horizScrollHandler;
    this.vertScrollHandler = ((MapGallery)paramObject).vertScrollHandler;
    this.hasHorizScroll = ((MapGallery)paramObject).hasHorizScroll;
    this.hasVertScroll = ((MapGallery)paramObject).hasVertScroll;
    this.contentWidth = ((MapGallery)paramObject).contentWidth;
    this.contentHeight = ((MapGallery)paramObject).contentHeight;
    this.scrollX = ((MapGallery)paramObject).scrollX;
    this.scrollY = ((MapGallery)paramObject).scrollY;
    this.attached = ((MapGallery)paramObject).attached;
    this.initialized = ((MapGallery)paramObject).initialized;
    this.drilled = ((MapGallery)paramObject).drilled;
    this.renderState = ((MapGallery)paramObject).renderState;
    this.titleIndex = ((MapGallery)paramObject).titleIndex;
    this.titleSeparator = ((MapGallery)paramObject).titleSeparator;
    this.titleFont = ((MapGallery)paramObject).titleFont;
    this.drillStack = ((MapGallery)paramObject).drillStack;
    this.needsRestore = ((MapGallery)paramObject).needsRestore;
    this.selectedElement = ((MapGallery)paramObject).selectedElement;
    this.zoomPending = ((MapGallery)paramObject).zoomPending;
    this.galleryReady = ((MapGallery)paramObject).galleryReady;
    this.commandCollection = ((MapGallery)paramObject).commandCollection;
    this.detailOptions = ((MapGallery)paramObject).detailOptions;
    this.detailDirty = ((MapGallery)paramObject).detailDirty;
    this.cachedElements = ((MapGallery)paramObject).cachedElements;
    this.suspendUpdates = ((MapGallery)paramObject).suspendUpdates;
    this.firingEvent = ((MapGallery)paramObject).firingEvent;
    this.dataDirty = ((MapGallery)paramObject).dataDirty;
    this.drillMode = ((MapGallery)paramObject).drillMode;
    this.needsRedraw = ((MapGallery)paramObject).needsRedraw;
    this.winnerSeriesType = ((MapGallery)paramObject).winnerSeriesType;
    this.backColor.assign(((MapGallery)paramObject).backColor);
    this.titleDockable = ((MapGallery)paramObject).titleDockable;
    this.commandBase = ((MapGallery)paramObject).commandBase;
    this.stringTable = ((MapGallery)paramObject).stringTable;
    this.culture = ((MapGallery)paramObject).culture;
    this.layoutDirty = ((MapGallery)paramObject).layoutDirty;
    this.commands = ((MapGallery)paramObject).commands;
    this.scrollFixed = ((MapGallery)paramObject).scrollFixed;
    this.imageTable = ((MapGallery)paramObject).imageTable;
    
    return this;
  }
  
  /**
   * Replaces the size, rectangle and color fields with fresh instances after base initialization.
   */
  @Override
  public void initialize()
  {
    super.initialize();
    
    resetFields();
  }
  
  public void resetFields()
  {
    this.chartSize = new IntSize();
    this.zoomRect = new IntRect();
    this.drillTarget = new IntRect();
    this.backColor = new Color();
  }
  
  /**
   * hitTest writes the level of the element it found back into level.
   */
  public static class HitPoint
  {
    public int x = 0;
    public int y = 0;
    public int level = 0;
    
    public HitPoint(int paramInt1, int paramInt2, int paramInt3)
    {
      this.x = paramInt1;
      this.y = paramInt2;
      this.level = paramInt3;
    }
  }
  
  /**
   * paintScrollBar updates bounds with the painted bounds, which callers copy back.
   */
  private static class ScrollBarPainter
  {
    public GraphicsContext graphics = null;
    public EmbeddedScrollBar scrollBar = null;
    public IntRect bounds = new IntRect();
    public int position = 0;
    public int size = 0;
    public double scale = 0.0D;
    
    private ScrollBarPainter(GraphicsContext paramGraphicsContext, EmbeddedScrollBar paramEmbeddedScrollBar, IntRect paramIntRect, int paramInt1, int paramInt2, double paramDouble)
    {
      this.graphics = paramGraphicsContext;
      this.scrollBar = paramEmbeddedScrollBar;
      this.bounds = paramIntRect;
      this.position = paramInt1;
      this.size = paramInt2;
      this.scale = paramDouble;
    }
  }
  
  public static Assembly GetAssembly()
  {
    return new ChartFX_WinForms_Maps();
  }
  
  /**
   * Per-paint scratch shared by fitContent, layoutScrollBars, beginPaint and paintScrollBars. zoom
   * is the DPI-scaled integer factor, width and height hold first the magnified size and then the
   * overflow, and clip keeps the clip saved by beginPaint.
   */
  private static class LayoutInfo
    extends com.belnevo.sfxnet.System.Object
  {
    private IntRect bounds = new IntRect();
    private IntSize size = new IntSize();
    private double width = 0.0D;
    private double height = 0.0D;
    private boolean fitWidth = false;
    private boolean fitHeight = false;
    private int paddingX = 0;
    private int paddingY = 0;
    private int zoom = 0;
    private RenderContext context = null;
    private ClipRegion clip = null;
    
    public LayoutInfo(RenderContext paramRenderContext)
    {
      this.fitHeight = false;
      this.fitWidth = this.fitHeight;
      this.paddingY = 0;
      this.paddingX = this.paddingY;
      this.size.set(IntSize.EMPTY);
      this.height = 0.0D;
      this.width = this.height;
      this.bounds.set(IntRect.EMPTY);
      this.context = paramRenderContext;
    }
    
    public int getZoom()
    {
      return this.zoom;
    }
    
    public void setZoom(int paramInt)
    {
      this.zoom = paramInt;
    }
    
    public RenderContext getContext()
    {
      return this.context;
    }
    
    public void setContext(RenderContext paramRenderContext)
    {
      this.context = paramRenderContext;
    }
    
    public IntRect getBounds()
    {
      return this.bounds;
    }
    
    public void setBounds(IntRect paramIntRect)
    {
      this.bounds.set(paramIntRect);
    }
    
    public IntSize getSize()
    {
      return this.size;
    }
    
    public void setSize(IntSize paramIntSize)
    {
      this.size.set(paramIntSize);
    }
    
    public double getHeight()
    {
      return this.height;
    }
    
    public void setHeight(double paramDouble)
    {
      this.height = paramDouble;
    }
    
    public double getWidth()
    {
      return this.width;
    }
    
    public void setWidth(double paramDouble)
    {
      this.width = paramDouble;
    }
    
    public boolean isFitHeight()
    {
      return this.fitHeight;
    }
    
    public void setFitHeight(boolean paramBoolean)
    {
      this.fitHeight = paramBoolean;
    }
    
    public boolean isFitWidth()
    {
      return this.fitWidth;
    }
    
    public void setFitWidth(boolean paramBoolean)
    {
      this.fitWidth = paramBoolean;
    }
    
    public int getPaddingY()
    {
      return this.paddingY;
    }
    
    public void setPaddingY(int paramInt)
    {
      this.paddingY = paramInt;
    }
    
    public int getPaddingX()
    {
      return this.paddingX;
    }
    
    public void setPaddingX(int paramInt)
    {
      this.paddingX = paramInt;
    }
    
    public ClipRegion getClip()
    {
      return this.clip;
    }
    
    public void setClip(ClipRegion paramClipRegion)
    {
      this.clip = paramClipRegion;
    }
    
    /**
     * Copies the size values and shares context and clip by reference.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object paramObject)
    {
      super.copyFrom((LayoutInfo)paramObject);
      
      this.bounds.set(((LayoutInfo)paramObject).bounds);
      this.size.set(((LayoutInfo)paramObject).size);
      this.width = ((LayoutInfo)paramObject).width;
      this.height = ((LayoutInfo)paramObject).height;
      this.fitWidth = ((LayoutInfo)paramObject).fitWidth;
      this.fitHeight = ((LayoutInfo)paramObject).fitHeight;
      this.paddingX = ((LayoutInfo)paramObject).paddingX;
      this.paddingY = ((LayoutInfo)paramObject).paddingY;
      this.zoom = ((LayoutInfo)paramObject).zoom;
      this.context = ((LayoutInfo)paramObject).context;
      this.clip = ((LayoutInfo)paramObject).clip;
      
      return this;
    }
    
    @Override
    public void initialize()
    {
      super.initialize();
      
      resetFields();
    }
    
    public void resetFields()
    {
      this.bounds = new IntRect();
      this.size = new IntSize();
    }
  }
}
