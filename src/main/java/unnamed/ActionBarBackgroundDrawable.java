/*
 * Draws and outlines an action bar container by delegating to the container's own background
 * drawables, reading its split and stacked flags on every call rather than caching them. In split
 * mode only the split background is used. Otherwise the main background is drawn, and the stacked
 * background is layered over it when the container is stacked. Alpha and color filter calls are
 * ignored, and opacity is reported as unknown.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.ActionBarContainer;

public class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer actionBarContainer;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        this.actionBarContainer = actionBarContainer;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Split mode draws only the split background, so the main and stacked drawables are
        // skipped entirely even when set.
        if (actionBarContainer.mIsSplit) {
            if (actionBarContainer.mSplitBackground != null) {
                actionBarContainer.mSplitBackground.draw(canvas);
            }
        } else {
            if (actionBarContainer.mBackground != null) {
                actionBarContainer.mBackground.draw(canvas);
            }
            // Drawn after the main background so it paints on top of it, and only when the
            // drawable is non-null and the stacked flag is set.
            if (actionBarContainer.mStackedBackground != null && actionBarContainer.mIsStacked) {
                actionBarContainer.mStackedBackground.draw(canvas);
            }
        }
    }

    @RequiresApi(21)
    @Override
    public void getOutline(@NonNull Outline outline) {
        // Picks the same drawable as draw but never uses the stacked background; when the chosen
        // drawable is null the outline is left untouched.
        if (actionBarContainer.mIsSplit) {
            if (actionBarContainer.mSplitBackground != null) {
                actionBarContainer.mSplitBackground.getOutline(outline);
            }
        } else if (actionBarContainer.mBackground != null) {
            actionBarContainer.mBackground.getOutline(outline);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Do nothing.
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // Do nothing.
    }

    @Override
    public int getOpacity() {
        // No single opacity can be promised because the result depends on whichever delegate
        // drawables are present.
        return PixelFormat.UNKNOWN;
    }
}
