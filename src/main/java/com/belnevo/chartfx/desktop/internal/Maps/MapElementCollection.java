/*
 * Holds the map's elements in one list, with a sorted flag that every add, insert or replace
 * clears. Lookups by name, level queries and update passes call reindex first when the flag is
 * false, and reindex sorts the list and renumbers each element's parent link. Most methods read
 * the gallery's detail levels and drill mode, so a gallery must be set first. Rendering goes
 * through updateTitle and tallyVisible, which mark elements for redraw, and then updateElements,
 * which applies the gallery to unrendered elements at the maximum detail level. The data is bound
 * by rebindSeries, which sets rebuildTotals, and written out by exportData, which clears it.
 */
package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.chartfx.desktop.internal.TitleCollection;
import com.belnevo.chartfx.desktop.internal.TitleDockable;
import com.belnevo.chartfx.desktop.internal.DataRowWriter;
import com.belnevo.chartfx.desktop.internal.ChartDataSource;
import com.belnevo.chartfx.desktop.internal.ElementContainer;
import com.belnevo.chartfx.desktop.internal.PropertyStateWriter;
import com.belnevo.chartfx.desktop.maps.internal.ElementList;
import com.belnevo.chartfx.desktop.maps.internal.DataValues;
import com.belnevo.chartfx.desktop.maps.internal.ElementIndexComparer;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.CountedList;

public final class MapElementCollection extends CollectionBase implements ElementContainer, IList
{
    /**
     * Mutable int holder, so that tallyVisible can hand its tally back through an argument.
     */
    public static class Counter 
    {
      public int count = 0;
      
      public Counter(int count)
      {
        this.count = count;
      }
    } 

    private MapGallery gallery = null;
    private boolean sorted = false;
    private boolean rebuildTotals = false;
    private boolean pendingUpdate = false;

    /**
     * Both flags start true, so the first updateElements call does a full pass, and totals count
     * as stale until exportData runs. The gallery stays null until setGallery is called.
     */
    public MapElementCollection()
    {
        this.gallery = null;
        this.sorted = false;
        this.rebuildTotals = true;
        this.pendingUpdate = true;
    }
  
  
    public MapElementCollection(MapGallery gallery)
    {
        this.gallery = null;
        this.sorted = false;
        this.rebuildTotals = true;
        this.pendingUpdate = true;
        this.gallery = gallery;
    }
  
  
    public MapGallery getGallery()
    {
      return gallery;
    }
  
  
    /**
     * Each element gets the same gallery, so the collection and its elements always read the same
     * detail levels and drill mode.
     */
    public void setGallery(MapGallery  value)
    {
      gallery = value;
      
      Enumerator rs = getEnumerator();
      try {
        while(rs.moveNext())
          ((MapElement)rs.getCurrent()).setGallery(value);
      }
      finally {
        rs = null;
      }
    }
  
  
    public boolean getPendingUpdate()
    {
      return pendingUpdate;
    }
  
  
    public void setPendingUpdate(boolean  value)
    {
      pendingUpdate = value;
    }
  
  
    public int getLength()
    {
      return getInnerList().getCount() ;
    }
  
  
    public boolean getRebuildTotals()
    {
      return rebuildTotals;
    }
  
  
    public void setRebuildTotals(boolean  value)
    {
      rebuildTotals = value;
    }
  
  
    /**
     * Uses the same filter as exportData (shown, and at the gallery's current detail level), so
     * the count equals the number of rows that exportData writes.
     */
    public int countAtDetailLevel()
    {
      int levelDet = 0;
      Enumerator rs = getEnumerator();
      try {
        while(rs.moveNext())
        {
          MapElement elt = ((MapElement)rs.getCurrent());
          if((elt.isShowRegion()) &&
            (elt.getLevel() == gallery.getDetailLevel()))
              levelDet++;
        }
        return levelDet;
      }
      finally {
        rs = null;
      }
    }
  
  
    public ElementList getMaxLevelElements()
    {
      return (ElementList)getElementsAtLevel(gallery.getMaxDetailLevel());
    }
  
  
    /**
     * An index at or past the end returns null instead of throwing. A negative index is passed on
     * to the list unchecked.
     */
    public MapElement getItemMapElement(int index)
    {
        MapElement returnValue = null;
          if(index < ((CountedList)getList()).getCount()) //zero based
          {    
            returnValue =  (MapElement)((com.belnevo.sfxnet.System.Object)getList().getItemObject(index));
          }  
        return returnValue;
    }
  
  
    public void setItemMapElement(int index, MapElement value)
    {
      getList().setItemObject(index, ((com.belnevo.sfxnet.System.Object)value));
      sorted = false;
    }
  
  
    /**
     * Any change to the list clears sorted, so the next name lookup or level query re-sorts the
     * list first.
     */
    public int addObject(com.belnevo.sfxnet.System.Object value)
    {
      sorted = false;
      return getInnerList().add(value);
    }
  
  
    public void insertObject(int index, com.belnevo.sfxnet.System.Object value)
    {
      getInnerList().insertObject(index, value);
      sorted = false;
    }
  
  
    public void addRange(MapElement[] elements)
    {
      getInnerList().addRange(Array.wrap((Object[])elements));
      sorted = false;
    }
  
  
    /**
     * Wraps the single element in an array, so it takes the same addRange path and also clears
     * sorted.
     */
    public void Add(MapElement element)
    {
      addRange(new MapElement[] {element});
    }
  
  
    /**
     * Builds a probe element from the name and culture and binary-searches with the same comparer
     * that reindex sorts by. The search is only valid on a list sorted by that comparer, which is
     * why reindex runs first. Callers treat a negative result as not found.
     */
    public int findIndex(String s, CultureInfo culture)
    {
      if(!sorted)
        reindex();
  
      MapElement elt = new MapElement(null, culture, s);
  
      ElementIndexComparer comp = new ElementIndexComparer();
  
      return getInnerList().search(elt, comp) ;
    }
  
  
    /**
     * Falls back to the input string, so an unknown name "X" returns "X" instead of null.
     */
    public String getLabelText(String s, CultureInfo culture)
    {
      String text = s;
  
      int index = findIndex(s, culture);
      if(index >= 0)
        text = getItemMapElement(index).getDataText();
  
      return text;
    }
  
  
    /**
     * Parent indexes are positions in the list, so sorting must renumber them. Every element is
     * first stamped with its position before the sort, so getCollIndex() still tells where it came
     * from afterwards.
     */
    public void reindex()
    {
        int count = getLength();
        int i;
        // Stamps each element with its position before the sort, so the mapping below can tell
        // where it started.
        for(i = 0; i < count; i++)
        {
          getItemMapElement(i).setCollIndex(i);
        }
  
        getInnerList().sort(new ElementIndexComparer());
        sorted = true;
  
        // maps each element's index before sorting to its new position
        int[] indices = new int[count];
        // Example: an element that was at 2 and is now at 0 sets indices[2] = 0. Every stored
        // parent index must be below count, or this lookup fails.
        for(i = 0; i < count; i++)
          indices[getItemMapElement(i).getCollIndex()] = i;
  
        int position=0;
        Enumerator rs = getEnumerator();
        try {
          while(rs.moveNext())
          {
            MapElement elt = ((MapElement)rs.getCurrent());
            // The new position becomes the element's collIndex. updateTitle compares parent
            // indexes against it, and findIndex returns the same number.
            elt.setCollIndex(position);
            if(elt.getParentIndex() > -1)
              elt.setParentIndex(indices[elt.getParentIndex()] );
            position++;
          }
        }
        finally {
          rs = null;
        }
    }
  
    
    /**
     * Returns null when the name is not found.
     */
    public MapElement findElement(String name, CultureInfo culture)
    {
      int index = indexOfElement(name, culture);
      if(index < 0)
        return null;
      return getItemMapElement(index);
    }
  
  
    public int indexOfElement(String name, CultureInfo culture)
    {
      return findIndex(name, culture);
    }
  
  
    /**
     * Only shown root elements (level 0) are passed to the gallery. The null check covers
     * getItemMapElement returning null.
     */
    public void applyRootElements()
    {
      MapElement element = null;
      for(int i=0; i<getCount(); i++)
      {
        element = getItemMapElement(i);
        if(element != null &&
          element.getLevel() == 0 && 
          element.isShowRegion())
            gallery.applyToElement(element);
      }
    }
  
  
    public void countVisible()
    {
      Counter cnt = new Counter(0);
      tallyVisible(cnt);
  
      int count = cnt.count;
    }
  
    
    /**
     * Resets the tally, then clears every element's rendered flag, so the next updateElements pass
     * draws again. While walking, it counts shown elements at the current detail level and clears
     * modified flags.
     */
    public void tallyVisible(Counter count)
    {
      count.count = 0;
  
  
      Enumerator rs = getEnumerator();
      try {
        while(rs.moveNext())
        {
          MapElement elt = ((MapElement)rs.getCurrent());
          elt.setRendered(false);
          if(elt.isShowRegion() && elt.getLevel() == gallery.getDetailLevel())
            count.count++;
  
          if(elt.isModified())
            elt.clearModified();
        }
      }
      finally {
        rs = null;
      }
    }
  
  
    /**
     * Marks every element as shown and makes its region and text objects visible, where they
     * exist.
     */
    public void showAll()
    {
      Enumerator rs = getEnumerator();
      try {
        while(rs.moveNext())
        {
          MapElement elt = ((MapElement)rs.getCurrent());
          elt.setShowRegion(true);
          if(elt.getRegionObject() != null)
            elt.getRegionObject().setVisible(true);
          if(elt.getTextObject() != null)
            elt.getTextObject().setVisible(true);
        }
      }
      finally {
        rs = null;
      }
    }
  
  
    /**
     * Drops bound values and the rendered flag, so elements must be rebound and redrawn.
     */
    public void resetElements()
    {
      Enumerator rs = getEnumerator();
      try {
        while(rs.moveNext())
      {
        MapElement elt = ((MapElement)rs.getCurrent());
        if(elt.getValues() != null)
              elt.setValues((DataValues)null);
        elt.setRendered(false);
      }
    }
    finally {
      rs = null;
    }
  }
  
  
  /**
   * Returns -1 when the element has never been indexed (collIndex -1) or there is no gallery.
   * Otherwise it returns the element's collIndex after updating the title and the visibility of
   * other elements.
   */
  public int updateTitle(MapElement element)
  {
    int index = element.getCollIndex();
    if(index == -1 || gallery == null)
      return -1;
  
    int chartIndex = -1;
  
    boolean newDock = false;
    TitleDockable msgDock = null;
    TitleCollection titles = gallery.getOwner().getChart().getTitles();
    // The first call appends a new TitleDockable to the chart's titles and stores its position in
    // the gallery. Later calls reuse that title.
    if (gallery.getTitleIndex () != -1)
      chartIndex = gallery.getTitleIndex ();
    else
    {
      chartIndex = titles.getCount();
      titles.Add(new TitleDockable());
      newDock = true;
      gallery.setTitleIndex(chartIndex);
    }
  
    msgDock = titles.getItemTitleDockable(chartIndex);
  
    if (com.belnevo.sfxnet.System.String.getLength(element.getDisplayText()) > 0)
    {
      if(msgDock != null)
      {
        // A new title gets just the display text. An existing one gets separator plus text
        // appended, so "A" followed by "B" with separator "/" gives "A/B".
        if (newDock)
          msgDock.setText(element.getDisplayText());
        else
          msgDock.setText(msgDock.getText() + com.belnevo.sfxnet.System.String.concat(gallery.getTitleSeparator(),element.getDisplayText()));
  
        gallery.setTitleAdded(gallery.getRenderContext().bounds.top);
  
        Font fnt = null;
        // The gallery's title font takes precedence over the element font. The new Font copies
        // family, size and style.
        if(gallery.getTitleFont() != null)
          fnt = gallery.getTitleFont();
        else
          fnt = element.getFont();
  
        msgDock.setFont(new Font(fnt.getFamily(), fnt.getSize (), fnt.getStyle()));
      }
    }
  
    /*visibility of the other elements*/
    Enumerator rs = getEnumerator();
    try {
      while(rs.moveNext())
      {
        MapElement elt = ((MapElement)rs.getCurrent());
  
        // Root elements hide only their text. Children of this element are left as they are. Other
        // elements at the detail level stop showing, and in Hide mode their region and text
        // objects also go invisible. Any remaining element hides its text unless it sits at the
        // maximum detail level.
        if (elt.getParentIndex() == -1)
        {
          if(elt.getTextObject() != null)
            elt.getTextObject().setVisible(false);
        }
        else if(elt.getParentIndex() == index)
        {
          //do nothing
        }
        else if (elt.getLevel() == gallery.getDetailLevel())
          {
            elt.setShowRegion(false);
            if(gallery.getDrillMode() == DrillDownMode.Underlying.Hide)
            {
              if(elt.getRegionObject() != null)
                elt.getRegionObject().setVisible(false);
              if(elt.getTextObject() != null)
                elt.getTextObject().setVisible(false);
            }
          }
        else
        {
          if(elt.getTextObject() != null && 
            elt.getLevel() != gallery.getMaxDetailLevel())
              elt.getTextObject().setVisible(false);
        }
      }
    }
    finally {
      rs = null;
    }
  
    // Marks the collection dirty, so the next refreshElements does a pass.
    pendingUpdate = true;
    return index;
  }
  
  
    /**
     * Gives every element a new DataValues built from the chart's series and marks totals for
     * rebuilding.
     */
    public void rebindSeries(CultureInfo culture)
    {
      Enumerator rs = getEnumerator();
      try {
        while(rs.moveNext())
        {
          ((MapElement)rs.getCurrent()).setValues(new DataValues(
            gallery.getOwner ().getChart().getData().getSeries() ));
        }
      }
      finally {
        rs = null;
      }
      rebuildTotals = true;
    }
  
  
    /**
     * Refreshes the owner's data first, so getPoints reflects the new data. The names array must
     * then hold at least that many entries. Names with no element are skipped. For a match, each
     * ancestor up the parent chain gets a new DataValues.
     */
    public void rebindSeriesByNames(String[] names, CultureInfo culture)
    {
      MapElement element = null;
      if(gallery != null &&
        gallery.getOwner() != null)
        gallery.getOwner().refreshData();
      int count = gallery.getOwner().getChart().getData().getPoints();
      int i;
      for(i = 0; i < count; i++)
      {
        int index = findIndex(names[i], culture);
        if (index < 0)
          continue;
  
        element = getItemMapElement(index);

        int parentIndex = element.getParentIndex();
        MapElement parent = null;

        while(parentIndex >= 0) {
          parent = getItemMapElement(parentIndex);
          parent.setValues(new DataValues(gallery.getOwner().getChart().getData().getSeries()));
          parentIndex = parent.getParentIndex();
        }
      }
      rebuildTotals = true;
    }
  
  
  
    /**
     * Rows are numbered consecutively over shown elements at the detail level. Example: with three
     * such elements where the second is hidden, the first and third become rows 0 and 1. Each
     * element records its row as its point index. An element without values still gets its row
     * label, but no values.
     */
    public void exportData(ChartDataSource source, DataRowWriter writer, int totalColCount)
    {
      int rowCount = 0;
      Enumerator rs = getEnumerator();
      try {
        while(rs.moveNext())
        {
          MapElement elt = ((MapElement)rs.getCurrent());
          if((elt.isShowRegion()) &&
            (elt.getLevel() == gallery.getDetailLevel()))
              {
                elt.setPointIndex(rowCount);
                writer.setRowLabel(rowCount, elt.getDataText());
                int i=0;
                while ((i < totalColCount) && (elt.getValues() != null))
                {
                  source.getValueTable().setValue(i, rowCount, elt.getValues().getItemDouble(i));
                  i++;
                }
                rowCount++;
              }
        }
      }
      finally {
        rs = null;
      }
      rebuildTotals = false;
    }
  
  
    public void refreshElements()
    {
      updateElements(false);
    }
  
  
    /**
     * Returns at once unless an update is pending or force is true.
     */
    public void updateElements(boolean force)
    {
      if(!pendingUpdate && !force) 
        return;
  
      if(!sorted)
          reindex();
  
      Enumerator rs = getEnumerator();
      try {
        while(rs.moveNext())
        {
          MapElement element = ((MapElement)rs.getCurrent());
          // An element counts as done if it or any ancestor is already rendered. Force ignores
          // only the element's own flag; ancestors are still checked.
          boolean visible = element.isRendered();
          if(visible && force)
            visible = false;
  
          if(!visible && element.getParentIndex() >= 0)
          {
            MapElement tmp = null;
            int index = element.getParentIndex();
            while (!visible && index >= 0)
            {
              tmp = getItemMapElement(index);
              visible = tmp.isRendered();
              index = tmp.getParentIndex();
            }
          }
  
          // Only elements at the maximum detail level are ever applied to the gallery.
          if(!visible && element.getLevel() == gallery.getMaxDetailLevel())
          {
            boolean resetVisible = false;
            
            // When hidden elements are to be shown and the drill-down mode is ShowDefault, a hidden
            // element is drawn and then set back to hidden.
            if(gallery.isDrilled() && !element.isShowRegion() && 
              gallery.getDrillMode() == DrillDownMode.Underlying.ShowDefault)
            {
              // temporarily visible while it is rendered
              element.setShowRegion(true);
              resetVisible = true;
            }
  
            gallery.applyToElement(element);
  
            if(resetVisible)
              element.setShowRegion(false);
            
            // Marking the element rendered lets later non-forced passes skip it and all of its
            // descendants.
            element.setRendered(true);
          }
        }
      }
      finally {
        rs = null;
      }
  
      // After a full pass, the gallery's default-attribute change flag and pendingUpdate are
      // cleared together.
      gallery.getDefaultAttributes().changed = false;
      pendingUpdate = false;
    }
  
  
    public ElementList getDetailLevelElements()
    {
      return getElementsAtLevel(gallery.getDetailLevel());
    }
  
  
    /**
     * Returns shown elements at the level, in sorted order.
     */
    public ElementList getElementsAtLevel(int level)
    {
      if(!sorted)
        reindex();
      ElementList list = new ElementList();
  
      
      Enumerator rs = getEnumerator();
      try {
        while(rs.moveNext()) {
          MapElement elt = ((MapElement)rs.getCurrent());
          if(((elt.isShowRegion()) ) &&
            (elt.getLevel() == level))
              list.add(elt);
        }
      }
      finally {
        rs = null;
      }
  
      return list;
    }
  
  
  
    /**
     * Does not reindex, because a count does not depend on order.
     */
    public int countAtLevel(int level)
    {
      int count = 0;
      Enumerator rs = getEnumerator();
      try {
        while(rs.moveNext()) {
          MapElement elt = ((MapElement)rs.getCurrent());
          if((elt.isShowRegion()) &&
                  (elt.getLevel() == level))
              count++;
        }
      }
      finally {
        rs = null;
      }
  
      return count;
    }
  
  
    /**
     * indexOfElement is the ordinal among shown elements at the level, in sorted order. Example:
     * if those sit at positions 3, 5 and 9, then 1 returns the one at 5 and 3 returns null.
     */
    public MapElement getElementAt(int indexOfElement, int level)
    {
      if(!sorted)
          reindex();
  
      int index = 0;
      
      Enumerator rs = getEnumerator();
      try {
        while(rs.moveNext()) {
          MapElement elt = ((MapElement)rs.getCurrent());
          if((elt.isShowRegion()) &&
                  (elt.getLevel() == level))
          {
            if(index == indexOfElement)
              return elt;
              index++;
          }
        }
      }
      finally {
        rs = null;
      }
    return null;
  }
  
  
    /**
     * Does not reindex, so the first shown element is taken in the list's current order.
     */
    public MapElement findFirstEnabled() 
    {
      Enumerator rs = getEnumerator();
      try {
        while(rs.moveNext()) {
          MapElement elt = ((MapElement)rs.getCurrent());
          if(elt.isShowRegion())
            return elt;
        }
      }
      finally {
        rs = null;
      }
  
    return null;
  }
  
  
  
    public void clearZoom()
    {
      Enumerator rs = getEnumerator();
      try {
        while(rs.moveNext()) {
          MapElement elt = ((MapElement)rs.getCurrent());
          elt.resetZoomed();
        }
      }
      finally {
        rs = null;
      }
    }
  
  
    public void applyDetailLevel(int detailLevel) 
    {
        Enumerator rs = this.getEnumerator();
        try {
            while(rs.moveNext()) {
                MapElement elt = ((MapElement)rs.getCurrent());
                // An element is current only when its level equals detailLevel; attachAnnotations then
                // acts on that.
                elt.setMaxDetailLevel(elt.getLevel() == detailLevel);
                elt.attachAnnotations();
            }
        }
        finally {
          rs = null;
        }
    }
  
    
    /**
     * The same sequence serves both directions. Each flag is passed in, the writer handles it, and
     * the value is read back from the StateValue. Only sorted and rebuildTotals go through the
     * writer.
     */
    public void serializeState(boolean saving, PropertyStateWriter writer)
    { 
      PropertyStateWriter.StateValue b;
      b = new PropertyStateWriter.StateValue("Sorted", sorted, false);
      writer.serialize(b);
      sorted = b.value;

      b = new PropertyStateWriter.StateValue("RebuildTotals", rebuildTotals, false);
      writer.serialize(b);
      rebuildTotals = b.value;
    }
  

                 
    /**
     * The argument must be a MapElementCollection, or the cast throws. The base class copies
     * first, then the four fields. The gallery reference is shared, not duplicated.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
    {
      super.copyFrom((MapElementCollection)obj);
      
      gallery = ((MapElementCollection)obj).gallery;
      sorted = ((MapElementCollection)obj).sorted;
      rebuildTotals = ((MapElementCollection)obj).rebuildTotals;
      pendingUpdate = ((MapElementCollection)obj).pendingUpdate;
      
      return this;
    }


    /**
     * Returns a new assembly object on every call.
     */
    public static Assembly GetAssembly ()
    {
      return new ChartFX_WinForms_Maps ();
    }
}
