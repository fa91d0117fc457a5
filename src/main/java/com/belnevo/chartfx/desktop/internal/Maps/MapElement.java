/*
 * Models one region of a map chart: a region annotation and a text annotation tied to a chart
 * point (pointIndex and winnerSeries), a row of data values, and a level in a parent/child
 * hierarchy linked through parentIndex. Label text moves into the text annotation through
 * setDisplayText, applyAttributes and restoreDisplayText. That annotation is found by
 * resolveTextAnnotation, either directly or inside an annotation group, so the lookup has to
 * happen before text or font can be changed. updateCommands prepares context-menu state and
 * onCommand acts on the chosen command; ids relative to the gallery's command base are handled
 * here and other ids go to the chart's own target for the point. syncState both writes and reads
 * the persisted fields in one pass, and the saving flag picks the direction. Many operations reach
 * the chart through gallery.getOwner(), so the gallery must be set before they run.
 */
package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationGroup;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationObject;
import com.belnevo.chartfx.desktop.internal.Annotation.AnnotationText;
import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.chartfx.desktop.internal.Chart;
import com.belnevo.chartfx.desktop.internal.Command;
import com.belnevo.chartfx.desktop.internal.Internal.ICommandCollection;
import com.belnevo.chartfx.desktop.internal.Link;
import com.belnevo.chartfx.desktop.internal.PointAttributes;
import com.belnevo.chartfx.desktop.internal.ElementActionHandler;
import com.belnevo.chartfx.desktop.internal.HitTestCollection;
import com.belnevo.chartfx.desktop.internal.ChartCore;
import com.belnevo.chartfx.desktop.internal.ICommandTarget;
import com.belnevo.chartfx.desktop.internal.ElementContainer;
import com.belnevo.chartfx.desktop.internal.ElementKey;
import com.belnevo.chartfx.desktop.internal.HitResult;
import com.belnevo.chartfx.desktop.internal.ElementAttributes;
import com.belnevo.chartfx.desktop.internal.PropertyStateWriter;
import com.belnevo.chartfx.desktop.internal.ChartBase;
import com.belnevo.chartfx.desktop.maps.internal.MapItemBase;
import com.belnevo.chartfx.desktop.maps.internal.IMapSource;
import com.belnevo.chartfx.desktop.maps.internal.DataValues;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.IntRect;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ICloneable;

public class MapElement extends MapItemBase implements ElementActionHandler, ICommandTarget, ElementContainer, ICloneable {

    /**
     * Region name; getName returns it, it is the $DataText placeholder value and the tooltip
     * fallback, and it is persisted under the key "Name".
     */
    private String dataText;
    /**
     * Text taken from the map source; the seven-argument constructor also uses it as the initial
     * displayText, and it is the $SVGText placeholder value.
     */
    private String svgText;
    private Font textFont;
    /**
     * Annotation drawing the region shape; buildBounds reads its bounds and getProperty(3) reads
     * its colour.
     */
    private AnnotationObject regionObject;
    /**
     * Annotation carrying the label, either an AnnotationText or an AnnotationGroup that holds
     * one; resolveTextAnnotation reads its runtime type.
     */
    private AnnotationObject textObject;
    /**
     * Label text resolved from textObject; most text, font and visibility members do nothing or
     * return null/false while it is null.
     */
    private AnnotationText textAnnotation;
    /**
     * Depth in the region hierarchy; it is compared with the gallery's detail level to decide
     * which ancestor stands in for this element.
     */
    private int level;
    /**
     * Index of the parent element in the gallery's element collection; getToolTipText treats -1 as
     * having no parent.
     */
    private int parentIndex;
    /**
     * Values indexed by series, so winnerSeries selects one of them for $Value and for tooltip
     * formatting.
     */
    private DataValues values;
    private String toolTip;
    /**
     * Row of the chart point this region is bound to; -1 means unbound, and hitTest reports
     * nothing when both this and winnerSeries are -1.
     */
    private int pointIndex;
    private ElementAttributes attributes;
    /**
     * Series whose value this region represents; -1 means none, and then the $Value placeholder is
     * left unexpanded.
     */
    private int winnerSeries;
    private Color textColor;
    private boolean textWithPath;
    /**
     * Font source: FromSvg makes setFont write straight into the text annotation, while any other
     * value stores the font in attributes.
     */
    private int elementFont;
    private boolean showRegion;
    private boolean ranRule;
    private int collIndex;
    private CultureInfo culture;
    private MapGallery gallery;
    /**
     * Cached label text, filled lazily by getDisplayText; restoreDisplayText writes it back into
     * the annotation.
     */
    private String displayText;
    /**
     * True after applyAttributes overwrote the label with formatted text; restoreDisplayText
     * clears it when it puts the cached text back.
     */
    private boolean displayTextCustom;
    private boolean zoomed;
    /**
     * Only elements with this flag take ownership of their annotations in attachAnnotation.
     */
    private boolean maxDetailLevel;
    private Link link;
    private boolean rendered;
    private boolean modified;

    /**
     * Leaves gallery null, so the members that reach the chart through gallery.getOwner() cannot
     * run until setGallery is called.
     */
    public MapElement() {
        this.dataText = com.belnevo.sfxnet.System.String.EMPTY;
        this.svgText = com.belnevo.sfxnet.System.String.EMPTY;
        this.textFont = null;
        this.regionObject = null;
        this.textObject = null;
        this.textAnnotation = null;
        this.level = 0;
        this.parentIndex = 0;
        this.values = null;
        this.toolTip = null;
        this.pointIndex = -1;
        this.attributes = null;
        this.winnerSeries = -1;
        this.textColor = new Color();
        this.textColor.assign(Color.getDefault());
        this.textWithPath = false;
        this.elementFont = ElementFont.Underlying.FromChart;
        this.showRegion = true;
        this.ranRule = false;
        this.collIndex = -1;
        this.culture = CultureInfo.getCurrentCulture();
        this.displayText = null;
        this.displayTextCustom = false;
        this.zoomed = false;
    }

    public MapElement(MapGallery mapGallery, CultureInfo cultureInfo) {
        this.dataText = com.belnevo.sfxnet.System.String.EMPTY;
        this.svgText = com.belnevo.sfxnet.System.String.EMPTY;
        this.textFont = null;
        this.regionObject = null;
        this.textObject = null;
        this.textAnnotation = null;
        this.level = 0;
        this.parentIndex = 0;
        this.values = null;
        this.toolTip = null;
        this.pointIndex = -1;
        this.attributes = null;
        this.winnerSeries = -1;
        this.textColor = new Color();
        this.textColor.assign(Color.getDefault());
        this.textWithPath = false;
        this.elementFont = ElementFont.Underlying.FromChart;
        this.showRegion = true;
        this.ranRule = false;
        this.collIndex = -1;
        this.culture = CultureInfo.getCurrentCulture();
        this.displayText = null;
        this.displayTextCustom = false;
        this.zoomed = false;
        this.gallery = mapGallery;
        // Without an explicit culture the element keeps the current culture assigned just above.
        if (cultureInfo != null) {
            setCulture(cultureInfo);
        }
    }

    public MapElement(MapGallery mapGallery, CultureInfo cultureInfo, String str) {
        this.dataText = com.belnevo.sfxnet.System.String.EMPTY;
        this.svgText = com.belnevo.sfxnet.System.String.EMPTY;
        this.textFont = null;
        this.regionObject = null;
        this.textObject = null;
        this.textAnnotation = null;
        this.level = 0;
        this.parentIndex = 0;
        this.values = null;
        this.toolTip = null;
        this.pointIndex = -1;
        this.attributes = null;
        this.winnerSeries = -1;
        this.textColor = new Color();
        this.textColor.assign(Color.getDefault());
        this.textWithPath = false;
        this.elementFont = ElementFont.Underlying.FromChart;
        this.showRegion = true;
        this.ranRule = false;
        this.collIndex = -1;
        this.culture = CultureInfo.getCurrentCulture();
        this.displayText = null;
        this.displayTextCustom = false;
        this.zoomed = false;
        this.dataText = str;
        this.gallery = mapGallery;
        if (cultureInfo != null) {
            setCulture(cultureInfo);
        }
    }

    public MapElement(MapGallery mapGallery, CultureInfo cultureInfo, String str, String str2, AnnotationObject annotationObject, AnnotationObject annotationObject2, int i) {
        // Chains to the three-argument constructor for defaults, dataText and gallery; the lines
        // below then add the SVG text and annotations. annotationObject2 must not be null, because
        // resolveTextAnnotation reads its type.
        this(mapGallery, cultureInfo, str);
        this.svgText = str2;
        this.displayText = this.svgText;
        this.regionObject = annotationObject;
        this.textObject = annotationObject2;
        this.level = i;
        // A loaded element finds its text and gets attributes to keep its font, as one read from
        // saved state does.
        this.attributes = new ElementAttributes();
        resolveTextAnnotation();
    }

    public int getParentIndex() {
        return this.parentIndex;
    }

    public void setParentIndex(int i) {
        this.parentIndex = i;
    }

    public int getPointIndex() {
        return this.pointIndex;
    }

    public void setPointIndex(int i) {
        this.pointIndex = i;
    }

    public DataValues getValues() {
        return this.values;
    }

    public void setValues(DataValues dataValues) {
        this.values = dataValues;
    }

    public boolean isTextWithPath() {
        return this.textWithPath;
    }

    public void setTextWithPath(boolean textWithPath) {
        this.textWithPath = textWithPath;
    }

    public int getElementFont() {
        return this.elementFont;
    }

    public void setElementFont(int i) {
        this.elementFont = i;
    }

    public boolean isTextVisible() {
        // Reports false when there is no resolved text annotation, rather than failing.
        return this.textAnnotation == null ? false : this.textAnnotation.isVisible();
    }

    public void setTextVisible(boolean visible) {
        if (this.textAnnotation == null) {
            return;
        }
        this.textAnnotation.setVisible(visible);
    }

    public Font getTextFont() {
        return this.textFont;
    }

    public void setTextFont(Font font) {
        // A null font is ignored, so the previous font stays.
        if (font != null) {
            this.textFont = font;
        }
    }

    public boolean isShowRegion() {
        return this.showRegion;
    }

    public void setShowRegion(boolean showRegion) {
        this.showRegion = showRegion;
    }

    public boolean isRanRule() {
        return this.ranRule;
    }

    public void setRanRule(boolean ranRule) {
        this.ranRule = ranRule;
    }

    public int getCollIndex() {
        return this.collIndex;
    }

    public void setCollIndex(int i) {
        this.collIndex = i;
    }

    public CultureInfo getCulture() {
        return this.culture;
    }

    public void setCulture(CultureInfo cultureInfo) {
        // A null culture falls back to the current culture, so culture is never left null by this
        // setter.
        if (cultureInfo == null) {
            this.culture = CultureInfo.getCurrentCulture();
        } else {
            this.culture = cultureInfo;
        }
    }

    public Link getLink() {
        return this.link;
    }

    public void setLink(Link link) {
        // Only the URL of the given link carries over; a fresh Link is bound to this element and
        // the chart, and its URL is run through expandPlaceholders. A null link yields a null URL,
        // which expandPlaceholders returns unchanged.
        String str = null;
        if (link != null) {
            str = link.getUrl();
        }
        this.link = new Link();
        this.link.initialize(this, this.gallery.getOwner().getChart(), false);
        updateLinkUrl(link, this.link, str);
    }

    public void setTarget(String str) {
        // Both annotations must already exist; the same target is applied to each so clicks on
        // region and label behave alike.
        this.regionObject.getLink().setTarget(str);
        this.textObject.getLink().setTarget(str);
    }

    public boolean isDisplayTextCustom() {
        return this.displayTextCustom;
    }

    public String getBackupDisplayText() {
        return this.displayText;
    }

    public void setBackupDisplayText(String str) {
        this.displayText = str;
    }

    public MapGallery getGallery() {
        return this.gallery;
    }

    public void setGallery(MapGallery mapGallery) {
        this.gallery = mapGallery;
    }

    public boolean isMaxDetailLevel() {
        return this.maxDetailLevel;
    }

    public void setMaxDetailLevel(boolean maxDetailLevel) {
        this.maxDetailLevel = maxDetailLevel;
    }

    public boolean isZoomed() {
        return this.zoomed;
    }

    public boolean isModified() {
        return this.modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void clearModified() {
        this.modified = false;
    }

    public boolean isRendered() {
        return this.rendered;
    }

    public void setRendered(boolean rendered) {
        this.rendered = rendered;
    }

    public void setLabelColor(Color color) {
        this.textColor.assign(color);
    }

    public int getKind() {
        return 4;
    }

    public com.belnevo.sfxnet.System.Object getObject() {
        return null;
    }

    @Override
    public String getDataText() {
        return this.dataText;
    }

    @Override
    public String getSvgText() {
        return this.svgText;
    }

    @Override
    public AnnotationObject getRegionObject() {
        return this.regionObject;
    }

    @Override
    public AnnotationObject getTextObject() {
        return this.textObject;
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    @Override
    public int getWinnerSeries() {
        return this.winnerSeries;
    }

    @Override
    public int getPoint() {
        return this.pointIndex;
    }

    @Override
    public PointAttributes getPointAttributes() {
        if (this.gallery != null) {
            // Looks up the chart point at (winnerSeries, pointIndex); without a gallery there is
            // no chart to ask, so null is returned.
            return this.gallery.getOwner().getChart().getPoints().getItem(getWinnerSeries(), getPointIndex());
        }
        return null;
    }

    @Override
    public String getDisplayText() {
        // The first read caches the annotation's current text; later reads return that cache even
        // if the annotation text changes, until setDisplayText, syncState or setBackupDisplayText
        // replaces it.
        if (this.displayText == null && this.textAnnotation != null) {
            this.displayText = this.textAnnotation.getText();
        }
        return this.displayText;
    }

    @Override
    public void setDisplayText(String str) {
        // Resolving first makes sure a text annotation exists before its old text is read below.
        if (this.textAnnotation == null) {
            resolveTextAnnotation();
        }
        // The label link is looked up by the old display text, which is why this must come before
        // setText replaces it.
        LabelLink labelLink = this.gallery.getLabelLinks().findLink(this.textAnnotation.getText(), LabelLinkSearchTypes.Underlying.FromDisplay);
        this.textAnnotation.setText(str);
        this.displayText = this.textAnnotation.getText();
        if (this.gallery.getActiveGallery().isActive()) {
            // The row's current label is saved as the original before the setLabel call below can
            // overwrite it; this indexing relies on pointIndex being a valid row.
            this.gallery.getOrigLabels()[this.pointIndex] = this.gallery.getRowWriter().getLabelAt(pointIndex);
        }
        // The new text is written into the data row only when the label-link source reports that
        // display text differs from the data label.
        if (((IMapSource) this.gallery.getLabelLinks()).isDiffDisplayText()) {
            this.gallery.getRowWriter().setLabel(this.pointIndex, str);
        }
        if (labelLink == null) {
            return;
        }
        // The collection's dirty flag is saved here and put back after
        // labelLink.setDisplayText, so that call leaves the flag as it found it.
        boolean dirty = this.gallery.getLabelLinks().isDirty();
        labelLink.setDisplayText(str);
        this.gallery.getLabelLinks().setDirty(dirty);
    }

    @Override
    public Font getFont() {
        if (this.textAnnotation == null) {
            return null;
        }
        return this.textAnnotation.getFont();
    }

    @Override
    public void setFont(Font font) {
        // A null font leaves everything unchanged.
        if (font == null) {
            return;
        }
        // For FromSvg the annotation gets a new Font built from the argument's family, size and
        // style, and the gallery is invalidated so the change is drawn; otherwise the font is only
        // recorded in attributes, creating them on first use, and no invalidation happens.
        if (getElementFont() == ElementFont.Underlying.FromSvg) {
            applyFont(new Font(font.getFamily(), font.getSize(), font.getStyle()));
            this.gallery.invalidate(32);
        } else {
            if (this.attributes == null) {
                this.attributes = new ElementAttributes();
            }
            this.attributes.font = new Font(font.getFamily(), font.getSize(), font.getStyle());
        }
    }

    @Override
    public double getItemDouble(int i) {
        // Requires values to be set; i is a series index into the value row.
        return this.values.getItemDouble(i);
    }

    public com.belnevo.sfxnet.System.Object clone() {
        // textColor gets its own copy because setLabelColor assigns into the colour object in
        // place; a shared object would let the clone recolour the original. attachAnnotations then
        // makes the clone the owner of the annotations when maxDetailLevel is set.
        MapElement mapElement = (MapElement) memberwiseCopy();
        mapElement.textColor = this.textColor.copy();
        mapElement.attachAnnotations();
        return mapElement;
    }

    // Finds the text annotation, either the text object itself or a text inside its group.
    private void resolveTextAnnotation() {
        // Matches on exact runtime type, so only objects whose type is exactly AnnotationText or
        // AnnotationGroup are recognised.
        if (this.textObject.getType() == Type.typeOf(AnnotationText.class)) {
            this.textAnnotation = (AnnotationText) this.textObject;
            return;
        }
        if (this.textObject.getType() == Type.typeOf(AnnotationGroup.class)) {
            AnnotationGroup annotationGroup = (AnnotationGroup) this.textObject;
            try {
                Enumerator enumerator = ((Enumerable) annotationGroup.getItems()).getEnumerator();
                // The loop does not stop at the first match, so when a group holds several texts
                // the last one wins; if none is found textAnnotation keeps its previous value.
                while (enumerator.moveNext()) {
                    AnnotationObject annotationObject = (AnnotationObject) enumerator.getCurrent();
                    if (annotationObject.getType() == Type.typeOf(AnnotationText.class)) {
                        this.textAnnotation = (AnnotationText) annotationObject;
                    }
                }
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public void applyFont(Font font) {
        // A no-op while no text annotation is resolved; otherwise the annotation gets a new Font
        // with the argument's family, size and style.
        if (this.textAnnotation == null) {
            return;
        }
        this.textAnnotation.setFont(new Font(font.getFamily(), font.getSize(), font.getStyle()));
    }

    private String expandPlaceholders(String str) {
        // The input comes back untouched when it is empty, has no placeholder according to
        // hasPlaceholder, or when dataText is empty.
        if (com.belnevo.sfxnet.System.String.isNullOrEmpty(str) || !hasPlaceholder(str) || com.belnevo.sfxnet.System.String.isNullOrEmpty(this.dataText)) {
            return str;
        }
        // Placeholders are plain substring replacements. For example, "$DataText ($Value)" with
        // dataText "North", winnerSeries 1 and a value of 5 at index 1 becomes "North (5)", with
        // the number formatted in this element's culture.
        String result = com.belnevo.sfxnet.System.String.replace(com.belnevo.sfxnet.System.String.replace(str, "$DataText", this.dataText), "$SVGText", this.svgText);
        if (this.textAnnotation != null) {
            String displayText = getDisplayText();
            // $DisplayText and $Name both expand to the display text; this happens only when a
            // text annotation is resolved.
            result = com.belnevo.sfxnet.System.String.replace(com.belnevo.sfxnet.System.String.replace(result, "$DisplayText", displayText), "$Name", displayText);
        }
        if (this.values != null) {
            String formatted = this.values.format(this.culture);
            // $Values must be replaced before $Value, or "$Values" would turn into the single
            // value followed by "s"; an empty formatted string leaves $Values literally in place.
            if (com.belnevo.sfxnet.System.String.getLength(formatted) != 0) {
                result = com.belnevo.sfxnet.System.String.replace(result, "$Values", formatted);
            }
            // Without a winner series there is no value to choose, so $Value stays as written.
            if (this.winnerSeries >= 0) {
                result = com.belnevo.sfxnet.System.String.replace(result, "$Value", com.belnevo.sfxnet.System.Double.valueOf(this.values.getItemDouble(this.winnerSeries)).format(this.culture));
            }
        }
        return result;
    }

    private void updateLinkUrl(Link link, Link link2, String str) {
        // Only link2 and str are used; the URL set on link2 is str with its placeholders expanded.
        link2.setUrl(expandPlaceholders(str));
    }

    // True when the first '$' is not followed by a second '$'.
    private boolean hasPlaceholder(String str) {
        int index = com.belnevo.sfxnet.System.String.indexOfChar(str, '$');
        // Examples: "a$b" gives true, "a$" gives true because the '$' is the last character, "$$x"
        // gives false, and "abc" gives false.
        return index != -1 && (index + 1 >= com.belnevo.sfxnet.System.String.getLength(str) || com.belnevo.sfxnet.System.String.charAt(str, index + 1) != '$');
    }

    public void setZoomed(boolean zoomed) {
        // Zoom is cleared across the gallery's element collection before this element's flag is
        // stored, so the new value is written last.
        this.gallery.getElements().clearZoom();
        this.zoomed = zoomed;
    }

    public void resetZoomed() {
        this.zoomed = false;
    }

    public boolean addValues(DataValues dataValues) {
        // Sums element-wise into this element's own values, for example [1, 2] plus [3, 4] gives
        // [4, 6]; rows of different length are rejected and leave values unchanged. values must be
        // non-null.
        if (this.values.getLength() != dataValues.getLength()) {
            return false;
        }
        for (int i = 0; i < this.values.getLength(); i++) {
            this.values.setItemDouble(i, this.values.getItemDouble(i) + dataValues.getItemDouble(i));
        }
        return true;
    }

    public void restoreDisplayText() {
        if (this.gallery == null || this.textAnnotation == null) {
            return;
        }
        // Nothing is restored for an element at the gallery's current detail level, when no text
        // is cached, or when the annotation already shows the cached text.
        if (getLevel() == this.gallery.getDetailLevel() || this.displayText == null || !com.belnevo.sfxnet.System.String.notEquals(this.textAnnotation.getText(), this.displayText)) {
            return;
        }
        this.textAnnotation.setText(this.displayText);
        this.displayTextCustom = false;
    }

    public void applyAttributes(ElementAttributes elementAttributes) {
        if (this.gallery == null || elementAttributes == null) {
            return;
        }
        // Applies only to an element bound to a chart point and only when a label format is given;
        // the text is formatted by the chart for this point and winner series.
        if (this.pointIndex > -1 && elementAttributes.label.format != null) {
            if (this.textAnnotation == null) {
                resolveTextAnnotation();
            }
            this.textAnnotation.setText(this.gallery.getOwner().getChart().formatText(elementAttributes.label.format, getWinnerSeries(), this.pointIndex, true));
            // The cached displayText is not updated here, so restoreDisplayText can later put back
            // the label as it was before formatting.
            this.displayTextCustom = true;
        }
    }

    public IntRect buildBounds(boolean includeText) {
        // The region bounds are copied so that growing them by the text bounds does not change the
        // annotation's own rectangle.
        IntRect bounds = this.regionObject.getBounds().copy();
        if (includeText) {
            bounds.set(IntRect.union(bounds.copy(), this.textObject.getBounds().copy()));
        }
        return bounds;
    }

    // Walks up to the ancestor shown at the current detail level.
    private Link getOwnerLink() {
        // Each step moves to the parent until the level is no deeper than the detail level; a
        // level-3 element at detail level 1 climbs two parents when each parent sits one level up.
        int detailLevel = this.gallery.getDetailLevel();
        MapElement mapElement = this;
        while (mapElement.getLevel() > detailLevel) {
            mapElement = this.gallery.getElements().getItemMapElement(mapElement.getParentIndex());
        }
        return mapElement.getLink();
    }

    public void attachAnnotations() {
        attachAnnotation(this.regionObject);
        attachAnnotation(this.textObject);
    }

    private void attachAnnotation(AnnotationObject annotationObject) {
        if (annotationObject == null) {
            return;
        }
        // Owner is set only at the maximum detail level; annotations of other elements keep
        // whatever owner they had.
        if (this.maxDetailLevel) {
            annotationObject.setOwner(this);
        }
    }

    public void setWinnerSeries(int i) {
        this.winnerSeries = i;
    }

    public void setDataText(String str) {
        this.dataText = str;
    }

    public void syncState(boolean saving, PropertyStateWriter propertyStateWriter) {
        // Bit 512 of the mode and bit 2 of the flags together decide whether the annotation
        // objects and the value row are included.
        int mode = propertyStateWriter.getMode();
        boolean excludeObjects = (propertyStateWriter.getFlags() & 2) != 0;
        // Each value object holds the current field value, serialize either writes it or replaces
        // it with the loaded one, and the field is read back, so one sequence serves both saving
        // and loading; the last constructor argument, where present, is the default.
        PropertyStateWriter.StringValue nameValue = new PropertyStateWriter.StringValue("Name", this.dataText);
        propertyStateWriter.serialize(nameValue);
        this.dataText = nameValue.value;
        PropertyStateWriter.StringValue svgTextValue = new PropertyStateWriter.StringValue("OrigSvgText", this.svgText);
        propertyStateWriter.serialize(svgTextValue);
        this.svgText = svgTextValue.value;
        PropertyStateWriter.StringValue displayTextValue = new PropertyStateWriter.StringValue("BackupDispText", this.displayText);
        propertyStateWriter.serialize(displayTextValue);
        this.displayText = displayTextValue.value;
        PropertyStateWriter.IntValue levelValue = new PropertyStateWriter.IntValue("Level", this.level, 0);
        propertyStateWriter.serialize(levelValue);
        this.level = levelValue.value;
        PropertyStateWriter.IntValue parentIndexValue = new PropertyStateWriter.IntValue("ParentIndex", this.parentIndex, 0);
        propertyStateWriter.serialize(parentIndexValue);
        this.parentIndex = parentIndexValue.value;
        PropertyStateWriter.StateValue stateValue = new PropertyStateWriter.StateValue("IsMaxDetailLevel", this.maxDetailLevel, false);
        propertyStateWriter.serialize(stateValue);
        this.maxDetailLevel = stateValue.value;
        if ((mode & 512) != 0 && !excludeObjects) {
            this.regionObject = (AnnotationObject) propertyStateWriter.serialize("AnnotationObjectRegion", this.regionObject, "AnnotationObject", 0);
            this.textObject = (AnnotationObject) propertyStateWriter.serialize("AnnotationObjectText", this.textObject, "AnnotationObject", 0);
            // After loading, the annotations are new objects, so the text annotation has to be
            // found again and ownership reattached.
            if (!saving) {
                resolveTextAnnotation();
                attachAnnotations();
            }
            // The value count is written first under "RegionDataObjSize"; on load a new DataValues
            // of that length is made only when the count is positive, otherwise values is left as
            // it was and no items are read.
            int i = 0;
            DataValues dataValues = null;
            if (saving) {
                if (this.values != null) {
                    i = this.values.getLength();
                    dataValues = this.values;
                }
                PropertyStateWriter.IntValue sizeValue = new PropertyStateWriter.IntValue("RegionDataObjSize", i, 0);
                propertyStateWriter.serialize(sizeValue);
                i = sizeValue.value;
            } else {
                PropertyStateWriter.IntValue sizeValue = new PropertyStateWriter.IntValue("RegionDataObjSize", i, 0);
                propertyStateWriter.serialize(sizeValue);
                i = sizeValue.value;
                if (i > 0) {
                    this.values = new DataValues(i);
                    dataValues = this.values;
                }
            }
            double d = 0.0d;
            for (int i2 = 0; dataValues != null && i2 < i; i2++) {
                if (saving) {
                    d = dataValues.getItemDouble(i2);
                }
                // Items use keys built from the index, for example "RegionDataObj0" and
                // "RegionDataObj1", with 0.0 as the default.
                PropertyStateWriter.DoubleValue itemValue = new PropertyStateWriter.DoubleValue(com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.copy("RegionDataObj"), Int32.valueOf(i2)), d, 0.0d);
                propertyStateWriter.serialize(itemValue);
                double d2 = itemValue.value;
                if (!saving) {
                    dataValues.setItemDouble(i2, d2);
                }
                // d is reset so that on load each item is serialized with 0.0 as its passed value
                // instead of the previous item's.
                d = 0.0d;
            }
        }
        PropertyStateWriter.StringValue toolTipValue = new PropertyStateWriter.StringValue("ToolTip", this.toolTip);
        propertyStateWriter.serialize(toolTipValue);
        this.toolTip = toolTipValue.value;
        // An unnamed string entry is serialized here; its result is not stored in any field.
        PropertyStateWriter.StringValue emptyValue = new PropertyStateWriter.StringValue(null, null);
        propertyStateWriter.serialize(emptyValue);
        PropertyStateWriter.IntValue pointValue = new PropertyStateWriter.IntValue("PointNumber", this.pointIndex, -1);
        propertyStateWriter.serialize(pointValue);
        this.pointIndex = pointValue.value;
        this.attributes = (ElementAttributes) propertyStateWriter.serialize("AttributesBase", this.attributes, "AttributesBase", 16);
        PropertyStateWriter.IntValue seriesValue = new PropertyStateWriter.IntValue("WinnerSeries", this.winnerSeries, -1);
        propertyStateWriter.serialize(seriesValue);
        this.winnerSeries = seriesValue.value;
        PropertyStateWriter.ColorValue colorValue = new PropertyStateWriter.ColorValue("TextColor", this.textColor);
        propertyStateWriter.serialize(colorValue);
        // The loaded colour is assigned into the existing object, so holders of textColor see the
        // new value.
        this.textColor.assign(colorValue.value);
        PropertyStateWriter.StateValue stateValue2 = new PropertyStateWriter.StateValue("TextWithPathBool", this.textWithPath, false);
        propertyStateWriter.serialize(stateValue2);
        this.textWithPath = stateValue2.value;
        // The font source is serialized as an enum value with FromChart as its default and
        // converted back to its int form.
        this.elementFont = ElementFont.Underlying.getValue((com.belnevo.sfxnet.System.Enum) propertyStateWriter.serialize("ElementFont", ElementFont.Underlying.fromInt(this.elementFont), ElementFont.Underlying.fromInt(ElementFont.Underlying.FromChart)));
        PropertyStateWriter.StateValue stateValue3 = new PropertyStateWriter.StateValue("ShowRegion", this.showRegion, true);
        propertyStateWriter.serialize(stateValue3);
        this.showRegion = stateValue3.value;
        PropertyStateWriter.StateValue stateValue4 = new PropertyStateWriter.StateValue("RanRule", this.ranRule, false);
        propertyStateWriter.serialize(stateValue4);
        this.ranRule = stateValue4.value;
        PropertyStateWriter.StateValue stateValue5 = new PropertyStateWriter.StateValue("ZoomedTo", this.zoomed, false);
        propertyStateWriter.serialize(stateValue5);
        this.zoomed = stateValue5.value;
        PropertyStateWriter.IntValue collIndexValue = new PropertyStateWriter.IntValue("CollIndex", this.collIndex, -1);
        propertyStateWriter.serialize(collIndexValue);
        this.collIndex = collIndexValue.value;
        // The culture is persisted by name; on load a saved name creates that culture and a
        // missing one falls back to the current culture.
        String str2 = this.culture != null ? this.culture.getName() : null;
        PropertyStateWriter.StringValue cultureValue = new PropertyStateWriter.StringValue("Culture", str2);
        propertyStateWriter.serialize(cultureValue);
        String str3 = cultureValue.value;
        // When saving, the remaining step only applies loaded data, so it is skipped.
        if (saving) {
            return;
        }
        this.culture = str3 != null ? new CultureInfo(str3) : CultureInfo.getCurrentCulture();
    }

    public int updateCommands() {
        // Without a resolved chart point (no gallery, or no point at this series and row) no
        // command state is prepared and -1 is returned.
        if (getPointAttributes() == null) {
            return -1;
        }
        int i = -1;
        ICommandCollection commands = this.gallery.getOwner().getChart().getCommands();
        // i is the position of the first line break in the label; a multi-line label such as
        // "North\r\nRegion" is shown in menu text as "North...".
        if (com.belnevo.sfxnet.System.String.getLength(getDisplayText()) > 0) {
            i = com.belnevo.sfxnet.System.String.indexOf(getDisplayText(), "\r\n");
        }
        // Commands are found by id offset from the gallery's command base: +0 zoom, +1 drill down,
        // +2 drill up, +3 a check item, +4 less detail, +5 more detail.
        int zoomIndex = commands.indexOf(this.gallery.getCommandBase());
        Command command = null;
        if (zoomIndex >= 0) {
            command = commands.getItem(zoomIndex);
            if (command != null) {
                if (this.zoomed) {
                    command.setText(this.gallery.getString("zoom_out"));
                } else if (i == -1) {
                    command.setText(com.belnevo.sfxnet.System.String.concat(this.gallery.getString("zoom_to"), getDisplayText()));
                } else {
                    command.setText(com.belnevo.sfxnet.System.String.concat(this.gallery.getString("zoom_to"), com.belnevo.sfxnet.System.String.substring(getDisplayText(), 0, i), "..."));
                }
            }
        }
        int drillDownIndex = commands.indexOf(this.gallery.getCommandBase() + 1);
        Command command2 = null;
        if (drillDownIndex >= 0) {
            command2 = commands.getItem(drillDownIndex);
            if (command2 != null) {
                // When a drill handler is attached or the element is at the gallery's maximum
                // detail level, the item shows the generic drill text and is enabled only if a
                // handler exists; otherwise it names the region and is always enabled.
                if (this.gallery.getOwner().hasDrillingDownHandler() || this.gallery.getOwner().hasDrilledDownHandler() || ((this.gallery.isDrilled() && getLevel() == this.gallery.getMaxDetailLevel()) || getLevel() == this.gallery.getMaxDetailLevel())) {
                    command2.setEnabled(this.gallery.getOwner().hasDrillingDownHandler() || this.gallery.getOwner().hasDrilledDownHandler());
                    command2.setText(this.gallery.getString("drill_down"));
                } else {
                    if (i == -1) {
                        command2.setText(com.belnevo.sfxnet.System.String.concat(this.gallery.getString("drill_down_to"), getDisplayText()));
                    } else {
                        command2.setText(com.belnevo.sfxnet.System.String.concat(this.gallery.getString("drill_down_to"), com.belnevo.sfxnet.System.String.substring(getDisplayText(), 0, i), "..."));
                    }
                    command2.setEnabled(true);
                }
            }
        }
        int drillUpIndex = commands.indexOf(this.gallery.getCommandBase() + 2);
        if (drillUpIndex >= 0) {
            Command drillUpCommand = commands.getItem(drillUpIndex);
            if (drillUpCommand != null) {
                // Drill up is available while the gallery is drilled or when a cancel handler is
                // attached.
                drillUpCommand.setEnabled(this.gallery.isDrilled() || this.gallery.getOwner().hasCancellingDrillDownHandler() || this.gallery.getOwner().hasCancelledDrillDownHandler());
            }
        }
        int lessDetailIndex = commands.indexOf(this.gallery.getCommandBase() + 4);
        if (lessDetailIndex >= 0) {
            Command lessDetailCommand = commands.getItem(lessDetailIndex);
            if (lessDetailCommand != null) {
                // Detail can be lowered only above level 0 and raised only below the gallery's
                // maximum, which keeps the level within 0 to that maximum.
                lessDetailCommand.setEnabled(this.gallery.getDetailLevel() > 0);
            }
        }
        int moreDetailIndex = commands.indexOf(this.gallery.getCommandBase() + 5);
        if (moreDetailIndex >= 0) {
            Command moreDetailCommand = commands.getItem(moreDetailIndex);
            if (moreDetailCommand != null) {
                moreDetailCommand.setEnabled(this.gallery.getDetailLevel() < this.gallery.getMaxDetailLevel());
            }
        }
        int checkIndex = commands.indexOf(this.gallery.getCommandBase() + 3);
        if (checkIndex >= 0) {
            Command checkCommand = commands.getItem(checkIndex);
            if (checkCommand != null) {
                checkCommand.setChecked(false);
            }
        }
        // The check state of the command at position 26 of the collection mirrors whether this
        // point's labels are visible.
        Command pointLabelsCommand = commands.getItem(26);
        if (pointLabelsCommand != null) {
            pointLabelsCommand.setChecked(getPointAttributes().getPointLabels().isVisible());
        }
        // The return value is the position of the command at base offset +6, or -1 when it is
        // absent.
        return commands.indexOf(this.gallery.getCommandBase() + 6);
    }

    public void onCommand(ICommandTarget.CommandArgs args) {
        // A command id of -1 carries no action and is ignored.
        if (args.info.commandId == -1) {
            return;
        }
        boolean refresh = false;
        // The chart's own target for this point receives every command that this element does not
        // handle itself.
        ICommandTarget target = ((ChartBase) this.gallery.getOwner().getChart()).getCommandTarget(new ElementKey(getWinnerSeries(), this.pointIndex));
        switch (args.info.commandId) {
            // With a single value per region, the three fixed ids act on point (0, pointIndex)
            // directly: toggling its label visibility, setting its colour or setting its label
            // text colour. Otherwise they are forwarded.
            case 29466:
                if (getValues().getLength() == 1) {
                    this.gallery.getOwner().getChart().getPoints().getItem(0, getPointIndex()).getPointLabels().setVisible(this.gallery.getOwner().getChart().getPoints().getItem(0, getPointIndex()).getPointLabels().isVisible() ? false : true);
                    break;
                } else {
                    // A copy of the arguments is forwarded and its handled flag copied back, so
                    // the caller sees whether the chart target consumed the command.
                    ICommandTarget.CommandArgs forwarded = new ICommandTarget.CommandArgs(args.source, args.info, args.handled);
                    target.onCommand(forwarded);
                    args.handled = forwarded.handled;
                    break;
                }
            case 29468:
                if (getValues().getLength() == 1) {
                    ChartCore chart = this.gallery.getOwner().getChart();
                    if (chart != null) {
                        Color[] colors = chart.getColors();
                        // The selected index must fall inside the chart's colour palette; an
                        // out-of-range index changes nothing.
                        if (colors != null && colors.length > args.info.selectedIndex) {
                            this.gallery.getOwner().getChart().getPoints().getItem(0, getPointIndex()).setColor(chart.getColors()[args.info.selectedIndex]);
                            break;
                        }
                    }
                } else {
                    ICommandTarget.CommandArgs forwarded = new ICommandTarget.CommandArgs(args.source, args.info, args.handled);
                    target.onCommand(forwarded);
                    args.handled = forwarded.handled;
                    break;
                }
                break;
            case 29469:
                if (getValues().getLength() == 1) {
                    ChartCore chart2 = this.gallery.getOwner().getChart();
                    if (chart2 != null) {
                        Color[] colors2 = chart2.getColors();
                        if (colors2 != null && colors2.length > args.info.selectedIndex) {
                            this.gallery.getOwner().getChart().getPoints().getItem(0, getPointIndex()).getPointLabels().setTextColor(chart2.getColors()[args.info.selectedIndex]);
                            break;
                        }
                    }
                } else {
                    ICommandTarget.CommandArgs forwarded = new ICommandTarget.CommandArgs(args.source, args.info, args.handled);
                    target.onCommand(forwarded);
                    args.handled = forwarded.handled;
                    break;
                }
                break;
            default:
                // Ids at or above the command base are mapped to gallery operations by their
                // offset; unknown offsets are forwarded like the fixed ids.
                switch (args.info.commandId - this.gallery.getCommandBase()) {
                    case 0:
                        if (this.zoomed) {
                            this.gallery.cancelZoom();
                        } else {
                            // refresh becomes true only when zoomTo or drillInto report a change.
                            refresh = this.gallery.zoomTo(this);
                        }
                        // A zoomed element is unzoomed; another is zoomed only when zoomTo zoomed it.
                        setZoomed(!this.zoomed && refresh);
                        break;
                    case 1:
                        refresh = this.gallery.drillInto(this);
                        break;
                    case 2:
                        this.gallery.exitDrill(this);
                        break;
                    case 4:
                        this.gallery.decreaseDetail();
                        break;
                    case 5:
                        this.gallery.increaseDetail();
                        break;
                    default:
                        ICommandTarget.CommandArgs forwarded = new ICommandTarget.CommandArgs(args.source, args.info, args.handled);
                        target.onCommand(forwarded);
                        args.handled = forwarded.handled;
                        break;
                }
        }
        // The gallery is redrawn only after a zoom or drill that changed something; the other
        // operations are left to their gallery calls.
        if (refresh) {
            this.gallery.invalidate(32);
        }
    }

    public boolean handleClick(int i, int i2) {
        return false;
    }

    public com.belnevo.sfxnet.System.Object getProperty(int i) {
        if (this == null) {
            return null;
        }
        // Property codes: 0 point row, 1 winner series, 2 link of the ancestor shown at the
        // current detail level, 3 region colour, 4 the chart point's label text colour, 5 the
        // gallery owner; any other code gives null.
        switch (i) {
            case 0:
                return Int32.valueOf(this.pointIndex);
            case 1:
                return Int32.valueOf(this.winnerSeries);
            case 2:
                return getOwnerLink();
            case 3:
                return this.regionObject != null ? this.regionObject.getColor() : Color.EMPTY;
            case 4:
                if (this.textObject != null) {
                    this.textObject.getColor().toArgb();
                    return getPointAttributes().getPointLabels().getTextColor();
                }
                return Color.EMPTY;
            case 5:
                return this.gallery.getOwner();
            default:
                return null;
        }
    }

    public String getToolTipText(int i) {
        String str = null;
        MapElementCollection elements = this.gallery.getElements();
        MapElement mapElement = this;
        // Climbs to the ancestor shown at the current detail level, stopping early at an element
        // with no parent (-1).
        while (mapElement.getLevel() > this.gallery.getDetailLevel() && mapElement.getParentIndex() != -1) {
            mapElement = elements.getItemMapElement(mapElement.getParentIndex());
        }
        switch (i) {
            case 0:
                // A bound ancestor gets text from the chart's tooltip format for its series and
                // point; an unbound one falls back to its dataText.
                if (mapElement.getPoint() <= -1 || mapElement.getWinnerSeries() <= -1) {
                    str = mapElement.getDataText();
                    break;
                } else {
                    Chart chart = this.gallery.getOwner().getChart();
                    return chart.formatText(chart.getToolTipFormat(), mapElement.getWinnerSeries(), mapElement.getPoint(), true);
                }
            case 1:
                // Code 1 yields "E," followed by the ancestor's index in the element collection,
                // for example "E,3"; any other code returns null.
                str = com.belnevo.sfxnet.System.String.format(CultureInfo.getCurrentCulture(), "E,{0}", new com.belnevo.sfxnet.System.Object[]{Int32.valueOf(this.gallery.getElements().indexOfElement(mapElement.getDataText(), this.gallery.getCulture()))});
                break;
        }
        return str;
    }

    public boolean hitTest(Chart chart, com.belnevo.sfxnet.System.Object object, HitTestCollection hitTestCollection) {
        // An element bound to neither a series nor a point is not hittable.
        if (this.winnerSeries == -1 && this.pointIndex == -1) {
            return false;
        }
        // With at least one series the hit names the point; otherwise the hit is recorded with
        // point -1.
        if (chart.getData().getSeries() > 0) {
            hitTestCollection.add(new HitResult(chart, this.winnerSeries, this.pointIndex));
            return true;
        }
        hitTestCollection.add(new HitResult(chart, this.winnerSeries, -1));
        return true;
    }

    @Override
    public String getName() {
        return this.dataText;
    }

    @Override
    public void zoom() {
        // The gallery is invalidated and the flag set only when zoomTo succeeds, so a failed zoom
        // leaves state unchanged.
        if (this.gallery.zoomTo(this)) {
            this.gallery.invalidate(32);
            setZoomed(true);
        }
    }

    @Override
    public void drillDown() {
        // The gallery is invalidated only when drillInto reports a change.
        if (this.gallery.drillInto(this)) {
            this.gallery.invalidate(32);
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
        // Annotations, values, attributes, link and the text annotation are taken as the same
        // references, while textColor is assigned into this element's own colour object; rendered
        // and modified are left as they are.
        super.copyFrom((MapElement) obj);
        this.dataText = ((MapElement) obj).dataText;
        this.svgText = ((MapElement) obj).svgText;
        this.textFont = ((MapElement) obj).textFont;
        this.regionObject = ((MapElement) obj).regionObject;
        this.textObject = ((MapElement) obj).textObject;
        this.textAnnotation = ((MapElement) obj).textAnnotation;
        this.level = ((MapElement) obj).level;
        this.parentIndex = ((MapElement) obj).parentIndex;
        this.values = ((MapElement) obj).values;
        this.toolTip = ((MapElement) obj).toolTip;
        this.pointIndex = ((MapElement) obj).pointIndex;
        this.attributes = ((MapElement) obj).attributes;
        this.winnerSeries = ((MapElement) obj).winnerSeries;
        this.textColor.assign(((MapElement) obj).textColor);
        this.textWithPath = ((MapElement) obj).textWithPath;
        this.elementFont = ((MapElement) obj).elementFont;
        this.showRegion = ((MapElement) obj).showRegion;
        this.ranRule = ((MapElement) obj).ranRule;
        this.collIndex = ((MapElement) obj).collIndex;
        this.culture = ((MapElement) obj).culture;
        this.gallery = ((MapElement) obj).gallery;
        this.displayText = ((MapElement) obj).displayText;
        this.displayTextCustom = ((MapElement) obj).displayTextCustom;
        this.zoomed = ((MapElement) obj).zoomed;
        this.maxDetailLevel = ((MapElement) obj).maxDetailLevel;
        this.link = ((MapElement) obj).link;
        return this;
    }

    @Override
    public void initialize() {
        // The colour reset runs after the base initialization.
        super.initialize();
        resetColor();
    }

    public void resetColor() {
        // A new Color object replaces the old one rather than being assigned into it, so anything
        // holding the old object keeps its value.
        this.textColor = new Color();
    }

    public static Assembly GetAssembly() {
        return new ChartFX_WinForms_Maps();
    }
}
