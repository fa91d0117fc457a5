/*
 * Builds a fixed table of key-to-message pairs once, when the class loads, and hands it to the
 * ResourceTable base through getContents. Each row holds a lookup key and the matching user-facing
 * text, covering detail-level, drill-down and zoom commands, plus data-binding error messages.
 */
package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.sfxnet.internal.ResourceTable;

public class StringTable extends ResourceTable
{
    private static Object[][] contents = null;
    
    
    static
    {
      buildTable(StringTable.class.getClassLoader());
    }   
    

    /**
     * Every instance returns the same static table that the static initializer built.
     */
    @Override
    protected Object[][] getContents()
    {
      return contents;
    }
    
    
    private static void buildTable(ClassLoader loader)
    {
      // The array size must match the number of rows filled. A new message needs both a larger
      // size and a new row, or a slot stays null or the assignment throws.
      Object[][] table = new Object[17][];
      table[0] = new Object[] { "less_det", com.belnevo.sfxnet.System.String.fromLiteral("Less Detailed") };
      table[1] = new Object[] { "more_det", com.belnevo.sfxnet.System.String.fromLiteral("More Detailed") };
      table[2] = new Object[] { "drill_down",com.belnevo.sfxnet.System.String.fromLiteral("Drill Down") };
      table[3] = new Object[] { "drill_down_to", com.belnevo.sfxnet.System.String.fromLiteral("Drill Down to ") };
      table[4] = new Object[] { "cancel_drill_down", com.belnevo.sfxnet.System.String.fromLiteral("Cancel Drill Down") };
      table[5] = new Object[] {"zoom", com.belnevo.sfxnet.System.String.fromLiteral("Zoom In/Out") };
      table[6] = new Object[] {"zoom_to", com.belnevo.sfxnet.System.String.fromLiteral("Zoom to") };
      table[7] = new Object[] {"zoom_out", com.belnevo.sfxnet.System.String.fromLiteral("Zoom Out") };
      table[8] = new Object[] {"det_level", com.belnevo.sfxnet.System.String.fromLiteral("Detail Level") };
      table[9] = new Object[] {"IncompleteLink", com.belnevo.sfxnet.System.String.fromLiteral("The link between your Map and Data is incomplete.") };
      table[10] = new Object[] {"NoDates", com.belnevo.sfxnet.System.String.fromLiteral("No Dates Allowed") };
      table[11] = new Object[] {"RemoveAllDates", com.belnevo.sfxnet.System.String.fromLiteral("Please remove all Dates") };
      table[12] = new Object[] {"NotEnoughNumerics", com.belnevo.sfxnet.System.String.fromLiteral("Not enough numeric fields") };
      table[13] = new Object[] {"PleaseAddOneNumeric", com.belnevo.sfxnet.System.String.fromLiteral("Please add ONE numeric field") };
      table[14] = new Object[] {"MissingLabel", com.belnevo.sfxnet.System.String.fromLiteral("Missing label field") };
      table[15] = new Object[] {"PleaseAddLabel", com.belnevo.sfxnet.System.String.fromLiteral("Please add ONE integral or string field") };
      table[16] = new Object[] {"NoXFromValues", com.belnevo.sfxnet.System.String.fromLiteral("XValues or FromValues not allowed") };
      
      // The table is assigned only after every row is set.
      contents = table;
    }
}
