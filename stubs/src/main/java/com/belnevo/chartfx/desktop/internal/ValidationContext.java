// Stand-in for the host chart library: what a gallery is told about the bound data, and its verdict.
package com.belnevo.chartfx.desktop.internal;

public class ValidationContext {
    private final Statistics statistics = new Statistics();
    private int flags;
    private boolean valid = true;
    private String message;
    private String hint;
    private boolean hintVisible = true;
    private String kind;

    public Statistics getStatistics() {
        return this.statistics;
    }

    public int getFlags() {
        return this.flags;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setHintVisible(boolean hintVisible) {
        this.hintVisible = hintVisible;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public static class Statistics {
        private int dateCount;
        private int numericCount;
        private int labelCount;
        private int seriesCount;

        public int getDateCount() {
            return this.dateCount;
        }

        public int getNumericCount() {
            return this.numericCount;
        }

        public int getLabelCount() {
            return this.labelCount;
        }

        public int getSeriesCount() {
            return this.seriesCount;
        }
    }
}
