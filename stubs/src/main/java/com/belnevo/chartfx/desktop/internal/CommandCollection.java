// Stand-in for the host chart library: the commands of a chart, with the images they use.
package com.belnevo.chartfx.desktop.internal;

import com.belnevo.chartfx.desktop.internal.Internal.ICommandCollection;
import com.belnevo.sfxnet.System.Drawing.Bitmap;

import java.util.ArrayList;

/**
 * Adding a command whose id is already there replaces it. Reserved ids start above the chart's own.
 */
public class CommandCollection implements ICommandCollection {
    private final ArrayList<Command> commands = new ArrayList<>();
    private final ArrayList<Bitmap> images = new ArrayList<>();
    private int nextId = 40000;
    private boolean editing;

    public void Add(Command command) {
        int i = indexOf(command.getID());
        if (i >= 0)
            this.commands.set(i, command);
        else
            this.commands.add(command);
    }

    public int addImage(Bitmap image) {
        this.images.add(image);
        return this.images.size() - 1;
    }

    @Override
    public int indexOf(int id) {
        for (int i = 0; i < this.commands.size(); i++) {
            if (this.commands.get(i).getID() == id)
                return i;
        }
        return -1;
    }

    @Override
    public Command getItem(int index) {
        return ((index >= 0) && (index < this.commands.size())) ? this.commands.get(index) : null;
    }

    @Override
    public boolean beginEdit() {
        boolean previous = this.editing;
        this.editing = true;
        return previous;
    }

    @Override
    public void endEdit(boolean previous) {
        this.editing = previous;
    }

    @Override
    public int reserveIds(int count) {
        int first = this.nextId;
        this.nextId += count;
        return first;
    }

    @Override
    public void remove(int id) {
        int i = indexOf(id);
        if (i >= 0)
            this.commands.remove(i);
    }

    @Override
    public int indexOfCommand(int id) {
        return indexOf(id);
    }

    @Override
    public Command getCommandAt(int index) {
        return getItem(index);
    }
}
