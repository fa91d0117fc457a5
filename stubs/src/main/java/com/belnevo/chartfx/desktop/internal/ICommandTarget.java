// Stand-in for the host chart library: an object the chart's commands, tooltips and menus act on.
package com.belnevo.chartfx.desktop.internal;

public interface ICommandTarget {
    int getKind();

    com.belnevo.sfxnet.System.Object getObject();

    com.belnevo.sfxnet.System.Object getProperty(int index);

    String getToolTipText(int index);

    int updateCommands();

    void onCommand(CommandArgs args);

    class CommandInfo {
        public int commandId;
        public int selectedIndex;

        public CommandInfo(int commandId, int selectedIndex) {
            this.commandId = commandId;
            this.selectedIndex = selectedIndex;
        }
    }

    class CommandArgs {
        public Object source;
        public CommandInfo info;
        public boolean handled;

        public CommandArgs(Object source, CommandInfo info, boolean handled) {
            this.source = source;
            this.info = info;
            this.handled = handled;
        }
    }
}
