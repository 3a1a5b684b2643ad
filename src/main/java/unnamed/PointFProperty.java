/*
 * Animation property that moves a view to a given point without changing its size.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

public final class PointFProperty extends Property<View, PointF> {
    public PointFProperty(Class<PointF> type, String name) {
        super(type, name);
    }

    @Override
    public PointF get(View object) {
        return null;
    }

    @Override
    public void set(View object, PointF value) {
        // Coordinates are rounded to the nearest pixel, so (10.6, 3.4) gives left 11 and top 3;
        // right and bottom add the current width and height, keeping the size fixed.
        final int left = Math.round(value.x);
        final int top = Math.round(value.y);
        ViewAnimHelper.setLeftTopRightBottom(object, left, top,
                left + object.getWidth(), top + object.getHeight());
    }
}
