/*
 * Keeps the background tint state of a view and reapplies it to the view's current background
 * drawable. Attribute loading, changes of background resource or drawable, and the tint setters
 * each update one of two TintInfo slots and then call applySupportBackgroundTint. That method
 * first tries the tint stored on the view itself, read back through ViewCompat, when the platform
 * check allows it. Otherwise it applies internalBackgroundTint and falls back to backgroundTint.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintInfo;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;

public class AppCompatBackgroundHelper {

    @NonNull
    public final View view;
    public final AppCompatDrawableManager drawableManager;

    /**
     * -1 means no background resource id is known, as after onSetBackgroundDrawable.
     */
    public int backgroundResId = -1;
    /**
     * Tint set through the public setters; when present it takes priority over backgroundTint in
     * applySupportBackgroundTint.
     */
    public TintInfo internalBackgroundTint;
    /**
     * Tint derived from the background resource by the drawable manager;
     * setInternalBackgroundTintList replaces or nulls it.
     */
    public TintInfo backgroundTint;
    /**
     * Scratch TintInfo reused on every framework-tint pass so no object is allocated per call; its
     * contents are only meaningful inside applyFrameworkTintUsingColorFilter.
     */
    public TintInfo tmpTint;

    public AppCompatBackgroundHelper(@NonNull View view) {
        this.view = view;
        drawableManager = AppCompatDrawableManager.get();
    }

    /**
     * Reads background, backgroundTint and backgroundTintMode from the styled attributes. The
     * resource's default tint goes into backgroundTint. Explicit tint and mode attributes are
     * pushed onto the view through ViewCompat, where the framework-tint path later reads them
     * back.
     */
    public void loadFromAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(
                view.getContext(), attrs, R.styleable.ViewBackgroundHelper, defStyleAttr, 0);

        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(),
                R.styleable.ViewBackgroundHelper, attrs, a.getWrappedTypeArray(),
                defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.ViewBackgroundHelper_android_background)) {
                backgroundResId = a.getResourceId(
                        R.styleable.ViewBackgroundHelper_android_background, -1);
                ColorStateList tint = drawableManager.getTintList(
                        view.getContext(), backgroundResId);
                // A resource with no default tint leaves backgroundTint unchanged.
                if (tint != null) {
                    setInternalBackgroundTintList(tint);
                }
            }

            if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                ViewCompat.setBackgroundTintList(view, a.getColorStateList(
                        R.styleable.ViewBackgroundHelper_backgroundTint));
            }

            if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                ViewCompat.setBackgroundTintMode(view, DrawableUtils.parseTintMode(
                        a.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            // The typed array must be recycled even if reading throws, hence the finally.
            a.recycle();
        }
    }

    /**
     * Called after the view's background resource changes. It asks the drawable manager for that
     * resource's default tint; a null result clears backgroundTint.
     */
    public void onSetBackgroundResource(int resId) {
        backgroundResId = resId;
        // Update the default background tint
        setInternalBackgroundTintList(drawableManager != null
                ? drawableManager.getTintList(view.getContext(), resId)
                : null);
        applySupportBackgroundTint();
    }

    /**
     * A drawable set directly has no resource id, so the id and the resource-derived tint are both
     * reset before the tint is reapplied.
     */
    public void onSetBackgroundDrawable(Drawable background) {
        backgroundResId = -1;
        // We need to clear background tinting whenever the background is changed
        setInternalBackgroundTintList(null);
        applySupportBackgroundTint();
    }

    /**
     * The TintInfo is created lazily, so the getters return null until a setter has run;
     * mHasTintList marks the list as set even when tint is null.
     */
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (internalBackgroundTint == null) {
            internalBackgroundTint = new TintInfo();
        }
        internalBackgroundTint.mTintList = tint;
        internalBackgroundTint.mHasTintList = true;

        applySupportBackgroundTint();
    }

    public ColorStateList getSupportBackgroundTintList() {
        return internalBackgroundTint != null ? internalBackgroundTint.mTintList : null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (internalBackgroundTint == null) {
            internalBackgroundTint = new TintInfo();
        }
        internalBackgroundTint.mTintMode = tintMode;
        internalBackgroundTint.mHasTintMode = true;

        applySupportBackgroundTint();
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return internalBackgroundTint != null ? internalBackgroundTint.mTintMode : null;
    }

    /**
     * Order matters. The view-level tint is tried first. Only if that path is disabled, or finds
     * neither a list nor a mode, is internalBackgroundTint applied, then backgroundTint. With no
     * background drawable nothing happens.
     */
    public void applySupportBackgroundTint() {
        final Drawable background = view.getBackground();
        if (background != null) {
            if (shouldApplyFrameworkTintUsingColorFilter() && applyFrameworkTintUsingColorFilter(
                    background)) {
                return;
            }

            if (internalBackgroundTint != null) {
                AppCompatDrawableManager.tintDrawable(background, internalBackgroundTint,
                        view.getDrawableState());
            } else if (backgroundTint != null) {
                AppCompatDrawableManager.tintDrawable(background, backgroundTint,
                        view.getDrawableState());
            }
        }
    }

    /**
     * Decides whether the view-level tint path runs: always on API 21, above 21 only while
     * backgroundTint is set, and never below 21. For example, on API 23 with no resource tint it
     * returns false.
     */
    public final boolean shouldApplyFrameworkTintUsingColorFilter() {
        if (Build.VERSION.SDK_INT > 21) {
            return (backgroundTint != null);
        }
        return (Build.VERSION.SDK_INT == 21);
    }

    public void setInternalBackgroundTintList(ColorStateList tint) {
        if (tint != null) {
            if (backgroundTint == null) {
                backgroundTint = new TintInfo();
            }
            backgroundTint.mTintList = tint;
            backgroundTint.mHasTintList = true;
        } else {
            backgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    /**
     * Copies the tint list and mode stored on the view into the scratch TintInfo and applies them.
     * Returns false when the view has neither, so the caller falls back to the helper's own tints.
     */
    public final boolean applyFrameworkTintUsingColorFilter(@NonNull Drawable background) {
        if (tmpTint == null) {
            tmpTint = new TintInfo();
        }
        final TintInfo info = tmpTint;
        // Clearing is needed because the scratch object still holds the values from the previous
        // call.
        info.clear();

        final ColorStateList tintList = ViewCompat.getBackgroundTintList(view);
        if (tintList != null) {
            info.mHasTintList = true;
            info.mTintList = tintList;
        }
        final PorterDuff.Mode mode = ViewCompat.getBackgroundTintMode(view);
        if (mode != null) {
            info.mHasTintMode = true;
            info.mTintMode = mode;
        }

        if (info.mHasTintList || info.mHasTintMode) {
            AppCompatDrawableManager.tintDrawable(background, info, view.getDrawableState());
            return true;
        }
        return false;
    }

}
