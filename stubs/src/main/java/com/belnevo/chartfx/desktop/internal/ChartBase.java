// Stand-in for the host chart library: the base of a chart, with its command targets.
package com.belnevo.chartfx.desktop.internal;

public class ChartBase extends com.belnevo.sfxnet.System.Object {
    private static final long serialVersionUID = 1L;

    /** The chart's own target for commands on a data point (series, point). */
    public ICommandTarget getCommandTarget(ElementKey key) {
        return new PointTarget((Chart) this, key);
    }

    /**
     * Point-label and colour commands on a data point: 29466 toggles its point labels, 29468 sets
     * its colour and 29469 its label colour from the palette entry args.info.selectedIndex.
     */
    private static class PointTarget implements ICommandTarget {
        private final Chart chart;
        private final ElementKey key;

        PointTarget(Chart chart, ElementKey key) {
            this.chart = chart;
            this.key = key;
        }

        @Override
        public int getKind() {
            return 0;
        }

        @Override
        public com.belnevo.sfxnet.System.Object getObject() {
            return null;
        }

        @Override
        public com.belnevo.sfxnet.System.Object getProperty(int index) {
            return null;
        }

        @Override
        public String getToolTipText(int index) {
            return null;
        }

        @Override
        public int updateCommands() {
            return -1;
        }

        @Override
        public void onCommand(CommandArgs args) {
            PointAttributes point = this.chart.getPoints().getItem(this.key.series, this.key.point);
            int index = args.info.selectedIndex;
            switch (args.info.commandId) {
                case 29466:
                    point.getPointLabels().setVisible(!point.getPointLabels().isVisible());
                    args.handled = true;
                    break;
                case 29468:
                    if ((index >= 0) && (index < this.chart.getColors().length)) {
                        point.setColor(this.chart.getColors()[index]);
                        args.handled = true;
                    }
                    break;
                case 29469:
                    if ((index >= 0) && (index < this.chart.getColors().length)) {
                        point.getPointLabels().setTextColor(this.chart.getColors()[index]);
                        args.handled = true;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
