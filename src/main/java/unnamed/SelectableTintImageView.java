/*
 * Image view that starts with the theme's selectable background, tints its image through a color
 * filter, and fades to 10% opacity when disabled.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

public class SelectableTintImageView extends AppCompatImageView {
    public SelectableTintImageView(Context context) {
        super(context);
        setBackgroundResource(getSelectableBackgroundRes(context));
    }

    public void setTintColor(int color) {
        // SRC_ATOP paints the color only over the image's opaque pixels, so its shape is kept.
        this.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        setAlpha(isEnabled ? 1.0F : 0.1F);
    }

    public static int getSelectableBackgroundRes(Context context) {
        // An app-defined attribute of this name is preferred; getIdentifier returns 0 when the
        // package has none, and then the platform attribute is used, the borderless one from API
        // 21.
        int resId = context.getResources().getIdentifier(
                "selectableItemBackgroundBorderless", "attr", context.getPackageName());
        if (resId == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 21
                resId = android.R.attr.selectableItemBackgroundBorderless;
            } else {
                resId = android.R.attr.selectableItemBackground;
            }
        }
        TypedValue typedValue = new TypedValue();
        // Resolving through the theme turns the attribute into a drawable resource id; if nothing
        // resolves, resourceId stays 0 and setting it clears the background.
        context.getTheme().resolveAttribute(resId, typedValue, true);
        return typedValue.resourceId;
    }
}
