// Stand-in for the host chart library: a list of drawing objects, in painting order.
package com.belnevo.chartfx.desktop.internal.Annotation;

import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.IntPoint;
import com.belnevo.sfxnet.internal.ListEnumerator;

import java.util.ArrayList;

public class AnnotationListBase extends com.belnevo.sfxnet.System.Object implements Enumerable {
    private static final long serialVersionUID = 1L;

    protected final ArrayList<AnnotationObject> items = new ArrayList<>();

    public int getCount() {
        return this.items.size();
    }

    public AnnotationObject getItemAnnotationObject(int index) {
        return this.items.get(index);
    }

    public void Add(AnnotationObject object) {
        this.items.add(object);
    }

    @Override
    public Enumerator getEnumerator() {
        return new ListEnumerator(this.items);
    }

    /**
     * The topmost visible object, at args.startIndex or above, that the point (map units) is on,
     * or null. args.nextIndex is set to 0, the start of any list searched next.
     */
    public AnnotationObject hitTest(HitTestArgs args) {
        args.nextIndex = 0;
        for (int i = this.items.size() - 1; i >= Math.max(0, args.startIndex); i--) {
            AnnotationObject o = this.items.get(i);
            if (o.isVisible() && o.contains(args.point.getX(), args.point.getY()))
                return o;
        }
        return null;
    }

    public static class HitTestArgs {
        public IntPoint point;
        public int startIndex;
        public int nextIndex;

        public HitTestArgs(IntPoint point, int startIndex) {
            this.point = point;
            this.startIndex = startIndex;
        }
    }
}
