/*
 * Animatable Property that reads and writes a view's transition alpha through ViewAnimHelper,
 * boxing to and from Float.
 */
package unnamed;

import android.util.Property;
import android.view.View;

public final class ViewAlphaProperty extends Property<View, Float> {
    public ViewAlphaProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public Float get(View view) {
        return Float.valueOf(ViewAnimHelper.getTransitionAlpha(view));
    }

    @Override
    public void set(View view, Float f) {
        // Unboxes f, so a null value throws NullPointerException.
        ViewAnimHelper.setTransitionAlpha(view, f.floatValue());
    }
}
