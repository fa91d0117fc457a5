// Stand-in for the host chart library: the commands of a chart, by id and by position.
package com.belnevo.chartfx.desktop.internal.Internal;

import com.belnevo.chartfx.desktop.internal.Command;

public interface ICommandCollection {
    /** Position of the command with that id, or -1. */
    int indexOf(int id);

    /** The command at that position, or null. */
    Command getItem(int index);

    boolean beginEdit();

    void endEdit(boolean previous);

    /** The first of count consecutive free ids. */
    int reserveIds(int count);

    void remove(int id);

    int indexOfCommand(int id);

    Command getCommandAt(int index);
}
