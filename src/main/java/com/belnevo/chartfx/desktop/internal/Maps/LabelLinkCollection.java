/*
 * Keeps an ordered list of LabelLink entries that pair a map's SVG label text with data text and
 * an optional display text, and translates one into the other. Links arrive through the add and
 * set methods, through serializeState, or from an XML file whose LabelLinks root holds LabelLink
 * children. indexOfText and resolveText sort the list lazily with a LabelLink used as comparer and
 * then binary-search it on SVG or data text, chosen by svgTextSort. The placeholder field records
 * whether the list is still sorted, and the add, insert, set and sort-key methods shown here clear
 * it. findLink and lookupText scan the list linearly instead.
 */
package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.chartfx.desktop.internal.ElementContainer;
import com.belnevo.chartfx.desktop.internal.PropertyStateWriter;
import com.belnevo.chartfx.desktop.maps.internal.ElementList;
import com.belnevo.chartfx.desktop.maps.internal.MapItemBase;
import com.belnevo.chartfx.desktop.maps.internal.OwnedItem;
import com.belnevo.chartfx.desktop.maps.internal.IMapSource;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.XmlDocument;
import com.belnevo.sfxnet.internal.XmlException;
import com.belnevo.sfxnet.internal.FileNotFoundException;
import com.belnevo.sfxnet.internal.ArrayCollection;
import com.belnevo.sfxnet.internal.FileUtil;
import com.belnevo.sfxnet.internal.XmlNode;
import com.belnevo.sfxnet.internal.XmlElement;

public final class LabelLinkCollection extends CollectionBase implements ElementContainer, IMapSource, IList {
    /**
     * Label links dirty?
     */
    private boolean dirty;
    /**
     * Name of external label link file.
     */
    private String labelLinkFile;
    /**
     * Culture for new links and name comparisons.
     */
    private CultureInfo culture;
    /**
     * Gallery that owns these labels.
     */
    private MapGallery mapGallery;
    /**
     * LabelLink collection sorted by the current sort key?
     */
    private boolean placeholder;
    /**
     * Is SvgText used for matching text labels (vs. DataText)?
     */
    private boolean svgTextSort;
    /**
     * Do links have custom display text?
     */
    private boolean diffDisplayText;

    /**
     * Starts with no gallery or file, the current culture, and SVG text as the sort key.
     */
    public LabelLinkCollection() {
        this.dirty = false;
        this.labelLinkFile = null;
        this.culture = CultureInfo.getCurrentCulture();
        this.mapGallery = null;
        this.placeholder = false;
        this.svgTextSort = true;
        this.diffDisplayText = false;
    }

    /**
     * Applies the same defaults as the no-argument constructor, then attaches the gallery.
     */
    public LabelLinkCollection(MapGallery mapGallery) {
        this.dirty = false;
        this.labelLinkFile = null;
        this.culture = CultureInfo.getCurrentCulture();
        this.mapGallery = null;
        this.placeholder = false;
        this.svgTextSort = true;
        this.diffDisplayText = false;

        this.mapGallery = mapGallery;
    }

    public MapGallery getMapGallery() {
        return mapGallery;
    }

    public void setMapGallery(MapGallery value) {
        this.mapGallery = value;
    }

    public CultureInfo getCulture() {
        return culture;
    }

    /**
     * A null value falls back to the current culture instead of being stored.
     */
    public void setCulture(CultureInfo value) {
        if (value == null) {
            this.culture = CultureInfo.getCurrentCulture();
        } else {
            this.culture = value;
        }
    }

    public boolean isDirty() {
        return this.dirty;
    }

    /**
     * Any call, including one that sets false, also invalidates the owning gallery when one is
     * attached.
     */
    public void setDirty(boolean value) {
        this.dirty = value;
        if (this.mapGallery != null)
            this.mapGallery.invalidate(1048608);
    }

    public boolean isSvgTextSort() {
        return this.svgTextSort;
    }

    /**
     * Clearing placeholder makes the next indexOfText sort the links again for the new sort
     * key.
     */
    public void setSvgTextSort(boolean value) {
        this.svgTextSort = value;
        this.placeholder = false;
    }

    public boolean isDiffDisplayText() {
        return this.diffDisplayText;
    }

    public void setDiffDisplayText(boolean value) {
        this.diffDisplayText = value;
    }

    public String getLabelLinkFile() {
        return labelLinkFile;
    }

    /**
     * While the host is initializing, only the name is stored. Otherwise a non-null name loads the
     * file at once and appends its links to those already present. A missing file throws out of
     * this setter.
     */
    public void setLabelLinkFile(String value) {
        labelLinkFile = value;
        if (this.mapGallery != null && this.mapGallery.getHost().isInitializing())
            return;
        if (value != null) {
            this.loadLabelLinkFile();
        }
    }

    /**
     * Reading past the end does not fail: ensureLinks first pads the list with blank links up to
     * index i.
     */
    public LabelLink getItemLabelLink(int i) {
        ensureLinks(i);
        return (LabelLink) this.getList().getItemObject(i);
    }

    /**
     * The slot is created if needed, then replaced. diffDisplayText is only switched on here,
     * never off, so once any link has custom display text the flag stays true.
     */
    public void setItemLabelLink(int i, LabelLink value) {
        ensureLinks(i);
        this.getList().setItemObject(i, value);
        this.setDirty(true);
        this.placeholder = false;
        value.owner = this;
        if (!this.diffDisplayText)
            this.diffDisplayText = value.hasCustomDisplayText();
    }

    /**
     * Example: with 2 links and index 4, p is 5, so blank links are appended at positions 2, 3 and
     * 4. Each gets this collection's culture and owner.
     */
    private void ensureLinks(int index) {
        int p = index + 1;
        for (int i = this.getCount(); i < p; i++) {
            LabelLink link = new LabelLink(this.culture);
            link.owner = this;
            this.getList().addObject(link);
        }
    }

    /**
     * Goes straight to the inner list after marking the collection dirty and unsorted.
     */
    public int addObject(com.belnevo.sfxnet.System.Object value) {
        this.setDirty(true);
        this.placeholder = false;
        return this.getInnerList().add(value);
    }

    /**
     * The list order changes, so the sorted flag is cleared for the next indexOfText.
     */
    public void insertObject(int index, com.belnevo.sfxnet.System.Object value) {
        this.getInnerList().insertObject(index, value);
        this.placeholder = false;
    }

    /**
     * Add several objects to collection
     */
    public void addLinks(LabelLink[] data) {
        // The whole array is added first, and only then is each link given this collection as
        // owner.
        this.getInnerList().addRange(Array.wrap(data));
        this.setDirty(true);
        this.placeholder = false;
        for (LabelLink link : data) {
            if (!this.diffDisplayText)
                this.diffDisplayText = link.hasCustomDisplayText();
            ((OwnedItem) link).setOwner(this);
        }
    }

    /**
     * Add one item to collection
     */
    public void Add(LabelLink link) {
        this.addLinks(new LabelLink[] { link });
    }

    /**
     * Sort the links by the current sort key (a LabelLink is the comparer).
     */
    public void sortLinks() {
        // A fresh LabelLink with this culture serves as the comparer. The list stays marked sorted
        // until the next add, insert or sort-key change.
        this.getInnerList().sort(new LabelLink(this.getCulture()));
        this.placeholder = true;
    }

    /**
     * Look up the index of the link matching the given text.
     */
    public int indexOfText(String text) {
        // Every add, insert or sort-key change clears the flag, so the next lookup sorts the links
        // again first: the search is a binary search.
        if (!placeholder)
            sortLinks();
        // The probe carries the searched text in whichever field matches svgTextSort. It is owned
        // by this collection like the stored links.
        LabelLink link = new LabelLink(this.getCulture());
        if (this.svgTextSort)
            link.setSvgText(text);
        else
            link.setDataText(text);
        ((OwnedItem) link).setOwner(this);
        // A second blank link, also owned by this collection, is passed to search alongside the
        // probe.
        LabelLink link2 = new LabelLink(this.getCulture());
        ((OwnedItem) link2).setOwner(this);
        // resolveText treats a negative result as no match.
        return getInnerList().search(link, link2);
    }

    /**
     * Find/map a text label.  Returns supplied text value
     * if no match or cannot be mapped.
     */
    public String resolveText(String text) {
        // Example with svgTextSort true and a link holding SvgText "TX" and DataText "Texas":
        // resolveText("TX") returns "Texas". With svgTextSort false, a match on data text returns
        // the display text, or the input when that is null.
        int t = indexOfText(text);
        if (t >= 0) {
            // Matching region found.
            if (this.svgTextSort) {
                return this.getItemLabelLink(t).getDataText();
            } else if (this.getItemLabelLink(t).getDisplayText() != null) {
                return this.getItemLabelLink(t).getDisplayText();
            }
        }
        // If no match, simply return the supplied text.
        return text;
    }

    /**
     * Force dirty flag
     */
    public void markDirty() {
        this.setDirty(true);
    }

    /**
     * Serialize and deserialize
     */
    public void serializeState(boolean saving, PropertyStateWriter writer) {
        // Each property goes to the writer in a holder and is read back from it, so one method
        // serves both saving and loading.
        PropertyStateWriter.StateValue dirtyv = new PropertyStateWriter.StateValue("IsDirty", this.dirty, false);
        writer.serialize(dirtyv);
        this.dirty = dirtyv.value;

        PropertyStateWriter.StateValue svgSortv = new PropertyStateWriter.StateValue("SvgTextSort", this.svgTextSort, false);
        writer.serialize(svgSortv);
        this.svgTextSort = svgSortv.value;

        PropertyStateWriter.StateValue diffSortv = new PropertyStateWriter.StateValue("DiffDisplayText", this.diffDisplayText, false);
        writer.serialize(diffSortv);
        this.diffDisplayText = diffSortv.value;

        PropertyStateWriter.StringValue fileValue = new PropertyStateWriter.StringValue("LabelLinkFile", this.labelLinkFile);
        writer.serialize(fileValue);
        this.labelLinkFile = fileValue.value;

        // When saving, the owner repair and the file loading below are both skipped.
        if (!saving) {
            // Links restored without an owner are attached to this collection.
            Enumerator links = ((Enumerable) this).getEnumerator();
            while (links.moveNext()) {
                LabelLink link = (LabelLink) links.getCurrent();
                if (link.owner == null) {
                    ((OwnedItem) link).setOwner(this);
                }
            }

            if (this.labelLinkFile != null) {
                // The file is only read when the writer's flags include the value 2 and no links
                // were restored, so restored links are not duplicated by the file's contents.
                if ((writer.getFlags() & 2) != 0) {
                    if (this.getCount() == 0) {
                        this.loadLabelLinkFile();
                    }
                }
            }
        }

    }

    /**
     * Unlike setLabelLinkFile, this only stores the name and never loads the file.
     */
    public void assignLabelLinkFile(String value) {
        this.labelLinkFile = value;
    }

    //LOADING

    private void loadLabelLinkFile() {
        if (com.belnevo.sfxnet.System.String.isNullOrEmpty(this.labelLinkFile)) {
            return;
        }
        XmlDocument dom;
        String labelLinks = this.labelLinkFile;
        // The name is tried as given, then through MapGallery.getMapPath. If both fail, the
        // exception names the original, unresolved name.
        boolean found = FileUtil.exists(labelLinks);
        if (!found) {
            labelLinks = MapGallery.getMapPath(labelLinks);
            found = FileUtil.exists(labelLinks);
        }
        // This is thrown before the try, so it reaches the caller, while XML errors below are
        // reported instead.
        if (!found) {
            throw new FileNotFoundException(com.belnevo.sfxnet.System.String.concat(
                    "LabelLink File ", this.labelLinkFile, " Not Found."));
        }
        try {
            dom = new XmlDocument();
            dom.load(labelLinks);
            XmlElement lnode = dom.getDocumentElement();
            if (lnode != null) {
                // Names are upper-cased in the collection's culture, so element names match
                // regardless of case. Any other root name loads nothing, without an error.
                String name = com.belnevo.sfxnet.System.String.toUpper(lnode.getName(), this.culture);
                if (com.belnevo.sfxnet.System.String.areEqual(name, "LABELLINKS")) {
                    if (lnode.hasChildNodes()) {
                        try
                        {
                            Enumerator children = ((Enumerable) lnode.getChildNodes()).getEnumerator();
                            while (children.moveNext()) {
                                XmlNode name2 = (XmlNode) (Object) children.getCurrent();
                                if (com.belnevo.sfxnet.System.String.areEqual(
                                        com.belnevo.sfxnet.System.String.toUpper(name2.getName(), this.culture),
                                        "LABELLINK")) {
                                    this.loadLabelLinkNode(name2);
                                }
                            }

                        }
                        finally {

                        }
                    }
                }
            }

        } catch (XmlException ex) {
            // Parse errors are reported here and not passed to the caller.
            ex.report();
        }
    }

    /**
     * Reads the DataText, SvgText and DisplayText children of one LabelLink element, matched
     * regardless of case. A repeated child overwrites the earlier value. The resulting link goes
     * through Add, so the collection becomes dirty and unsorted.
     */
    public void loadLabelLinkNode(XmlNode node) {
        String dataText = null;
        String svgText = null;
        boolean tFound = false;
        String displayText = null;
        if (node == null)
            return;

        try
        {
            Enumerator children = ((Enumerable) node.getChildNodes()).getEnumerator();
            while (children.moveNext()) {
                XmlNode name = (XmlNode) (Object) children.getCurrent();
                String name2 = com.belnevo.sfxnet.System.String.toUpper(name.getName(), this.culture);
                if (com.belnevo.sfxnet.System.String.areEqual(name2, "DATATEXT")) {
                    dataText = name.getInnerText();
                } else if (com.belnevo.sfxnet.System.String.areEqual(name2, "SVGTEXT")) {
                    svgText = name.getInnerText();
                    // Turn escaped line breaks into real ones.
                    if (com.belnevo.sfxnet.System.String.indexOf(svgText, "\\r\\n") >= 0) {
                        svgText = com.belnevo.sfxnet.System.String.replace(svgText, "\\r\\n", "\r\n");
                    }
                    tFound = true;
                } else if (com.belnevo.sfxnet.System.String.areEqual(name2, "DISPLAYTEXT")) {
                    // An empty DisplayText leaves displayText null, so resolveText falls back to
                    // other text for that link.
                    if (com.belnevo.sfxnet.System.String.getLength(name.getInnerText()) != 0)
                        displayText = name.getInnerText();

                }
            }

        } finally {
        }
        // A link is created only when an SvgText child was seen, even an empty one. DataText or
        // DisplayText alone is ignored.
        if (tFound) {
            // Create new link
            LabelLink newLink = new LabelLink(dataText, svgText, displayText, this.culture);
            this.Add(newLink);
        }
    }

    /**
     * Builds a template document with one LabelLink per map item in targetMaps. Each DataText and
     * SvgText is filled with the item's SVG text, and DisplayText is left empty. Loaded back
     * through loadLabelLinkFile, such a file maps each label to itself.
     */
    public static XmlDocument buildDocument(ElementList targetMaps) {
        XmlDocument dom;
        dom = new XmlDocument();

        XmlElement elem = dom.createElement("LabelLinks");
        dom.appendChild(elem);
        try {
            Enumerator maps = ((Enumerable) targetMaps).getEnumerator();
            while (maps.moveNext())
            {
                MapItemBase map = (MapItemBase) maps.getCurrent();
                XmlElement linkNode = dom.createElement("LabelLink");
                XmlElement dataTextNode = dom.createElement("DataText");
                dataTextNode.setInnerText(map.getSvgText());
                XmlElement svgTextNode = dom.createElement("SvgText");
                svgTextNode.setInnerText(map.getSvgText());
                XmlElement displayTextNode = dom.createElement("DisplayText");
                linkNode.appendChild(dataTextNode);
                linkNode.appendChild(svgTextNode);
                linkNode.appendChild(displayTextNode);
                elem.appendChild(linkNode);

            }
            return dom;
        }
        finally {
        }
    }

    /**
     * Find the first link whose text of the given search type matches.
     */
    public LabelLink findLink(String text, int type) {
        // Scans in list order, so the result does not depend on sorting, and the first match wins.
        try {
            Enumerator links = ((Enumerable) this).getEnumerator();
            while (links.moveNext()) {
                LabelLink link = (LabelLink) links.getCurrent();
                switch (type) {
                    case LabelLinkSearchTypes.Underlying.FromData:
                        if (com.belnevo.sfxnet.System.String.areEqual(link.getDataText(), text)) {
                            return link;
                        }
                        break;
                    case LabelLinkSearchTypes.Underlying.FromSvg:
                        if (com.belnevo.sfxnet.System.String.areEqual(link.getSvgText(), text)) {
                            return link;
                        }
                        break;
                    case LabelLinkSearchTypes.Underlying.FromDisplay:
                        if (com.belnevo.sfxnet.System.String.areEqual(link.getDisplayText(), text)) {
                            return link;
                        }
                        break;
                }
            }
            // Reached when nothing matches or when type is not one of the three search types.
            return null;
        } finally {
        }
    }

    public String lookupText(String text, int type) {
        // Always return input if FromData.
        if (type == LabelLinkSearchTypes.Underlying.FromData)
            return text;
        // Both the FromSvg and FromDisplay matches translate to the link's data text. Without a
        // match, the input comes back unchanged.
        LabelLink link = findLink(text, type);
        if (link != null) {
            switch (type) {
                case LabelLinkSearchTypes.Underlying.FromSvg:
                    return link.getDataText();
                case LabelLinkSearchTypes.Underlying.FromDisplay:
                    return link.getDataText();
                default:
                    break;
            }
        }
        return text;
    }

    public boolean containsLink(LabelLink value) {
        return this.getList().containsObject(value);
    }

    /**
     * Copies the links into the given array, starting at position i.
     */
    public void copyTo(LabelLink[] links, int i) {
        ((ArrayCollection) (this.getList())).copyTo(Array.wrap(links), i);
    }

    public int indexOfLink(LabelLink value) {
        return this.getList().indexOfObject(value);
    }

    /**
     * Works on getList() directly. This method itself changes neither the dirty flag nor the
     * sorted flag.
     */
    public void insertLink(int index, LabelLink value) {
        this.getList().insertObject(index, value);
    }

    public void removeLink(LabelLink value) {
        this.getList().removeObject(value);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value) {
        // value must be a LabelLinkCollection, or the cast throws. The gallery reference and the
        // sorted flag are taken over as they are, together with the list contents.
        super.copyFrom((LabelLinkCollection) value);
        this.dirty = ((LabelLinkCollection) value).dirty;
        this.labelLinkFile = ((LabelLinkCollection) value).labelLinkFile;
        this.culture = ((LabelLinkCollection) value).culture;
        this.mapGallery = ((LabelLinkCollection) value).mapGallery;
        this.placeholder = ((LabelLinkCollection) value).placeholder;
        this.svgTextSort = ((LabelLinkCollection) value).svgTextSort;
        this.diffDisplayText = ((LabelLinkCollection) value).diffDisplayText;
        return this;
    }

    /**
     * Get assembly information for the class.
     */
    public static Assembly GetAssembly() {
        // Returns a new assembly object on each call.
        return new ChartFX_WinForms_Maps();
    }


}
