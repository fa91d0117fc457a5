// Stand-in for the host chart library: a gallery the chart asks what lies under a point.
package com.belnevo.chartfx.desktop.internal;

public interface IHitTester {
    boolean hitTest(HitArgs args);

    class HitArgs {
        public int x;
        public int y;
        public Object result;

        public HitArgs(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
