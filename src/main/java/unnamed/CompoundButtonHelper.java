/*
 * Keeps the tint of a compound button's button drawable. loadFromAttributes reads the drawable,
 * tint list and tint mode from XML. The setSupport methods record a tint list or mode and set its
 * has-flag, and applyButtonTintIfNeeded applies whatever was recorded to a mutated wrapper of the
 * current drawable. compoundPaddingLeft adds the drawable width on old platform versions.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

public class CompoundButtonHelper {

	@NonNull
    public final CompoundButton view;
	
	public ColorStateList buttonTintList = null;
	public PorterDuff.Mode buttonTintMode = null;
	/**
	 * Set as soon as a tint list is given, even a null one, so applying it can also clear the
	 * drawable's tint.
	 */
	public boolean hasButtonTintList = false;
	public boolean hasButtonTintMode = false;
	/**
	 * Flips on each onSetButtonDrawable call, so only every other call reapplies the tint.
	 */
	public boolean skipNextApply;
	
	public CompoundButtonHelper(@NonNull CompoundButton view) {
        this.view = view;
    }
    
	public void loadFromAttributes(@Nullable AttributeSet attrs, int defStyleAttr) {
        final TintTypedArray a = TintTypedArray.obtainStyledAttributes(view.getContext(),
                attrs, R.styleable.CompoundButton, defStyleAttr, 0);
         
         // Saves the attribute data for the view through ViewCompat, which the platform uses for
         // view attribute inspection.
         ViewCompat.saveAttributeDataForStyleable(view, view.getContext(),
        		 R.styleable.CompoundButton, attrs, a.getWrappedTypeArray(), defStyleAttr, 0);
        try {
        	boolean buttonDrawableLoaded = false;
        	// buttonCompat is tried first; when it is missing, zero or cannot be found,
        	// android:button below is used instead.
        	if (a.hasValue(R.styleable.CompoundButton_buttonCompat)) {
        		final int resourceId = a.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                    if (resourceId != 0) {
                        try {
                            view.setButtonDrawable(AppCompatResources.getDrawable(
                                    view.getContext(), resourceId));
                            buttonDrawableLoaded = true;
                        } catch (Resources.NotFoundException ignore) {
                            // Ignore Resource Not Found, and fall back to the original
                        }
                    }
        	}
        	
        	if (!buttonDrawableLoaded && a.hasValue(R.styleable.CompoundButton_android_button)) {
        		final int resourceId = a.getResourceId(R.styleable.CompoundButton_android_button, 0);
                if (resourceId != 0) {
                    view.setButtonDrawable(AppCompatResources.getDrawable(
                            view.getContext(), resourceId));
                }
        	}
        
        	if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
        		CompoundButtonCompat.setButtonTintList(view,
                        a.getColorStateList(R.styleable.CompoundButton_buttonTint));
        	}
        	
        	if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
        		// A missing mode value reads as -1, and an unknown value parses to the null
        		// default.
        		CompoundButtonCompat.setButtonTintMode(view,
                        DrawableUtils.parseTintMode(a.getInt(
                                R.styleable.CompoundButton_buttonTintMode, -1), null));
        	}
        } finally {
            // The styled attributes are recycled on every path, even when setButtonDrawable
            // throws.
            a.recycle();
        }
    }
	
	public ColorStateList getSupportButtonTintList() {
        return buttonTintList;
    }
	
	public PorterDuff.Mode getSupportButtonTintMode() {
        return buttonTintMode;
    }

	public void onSetButtonDrawable () {
        // applyButtonTintIfNeeded itself calls view.setButtonDrawable. If that call reports back
        // here, the set flag turns it into a no-op, so tinting does not recurse.
        if (skipNextApply) {
            skipNextApply = false;
        } else {
            skipNextApply = true;
            applyButtonTintIfNeeded();
        }
    }
	
	public void setSupportButtonTintList(ColorStateList tint) {
        buttonTintList = tint;
        hasButtonTintList = true;
		applyButtonTintIfNeeded();
    }
	
	public void setSupportButtonTintMode(@Nullable PorterDuff.Mode tintMode) {
        buttonTintMode = tintMode;
        hasButtonTintMode = true;
        applyButtonTintIfNeeded();
    }
	public void applyButtonTintIfNeeded() {
        final Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(view);
        if (buttonDrawable != null && (hasButtonTintList || hasButtonTintMode)) {
            // wrap makes the drawable tintable on every API level, and mutate gives it its own
            // state so the tint does not spread to other drawables from the same resource.
            Drawable tintDrawable = DrawableCompat.wrap(buttonDrawable).mutate();
            if (hasButtonTintList) {
                DrawableCompat.setTintList(tintDrawable, buttonTintList);
            }
            if (hasButtonTintMode) {
                DrawableCompat.setTintMode(tintDrawable, buttonTintMode);
            }
            // A newly wrapped drawable needs the view's current state; without it, a
            // state-dependent tint list would show its default color until the next state change.
            if (tintDrawable.isStateful()) {
                tintDrawable.setState(view.getDrawableState());
            }
            view.setButtonDrawable(tintDrawable);
        }
    }
	
	public int compoundPaddingLeft(int superValue) {
        // Below API 17 the button drawable width is added to the padding; for example, superValue
        // 8 and a drawable 32 px wide give 40.
        if (Build.VERSION.SDK_INT < 17) {
            final Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(view);
            if (buttonDrawable != null) {
                return superValue + buttonDrawable.getIntrinsicWidth();
            }
        }
        return superValue;
    }
}
