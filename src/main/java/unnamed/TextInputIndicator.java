/*
 * Builds, shows and animates the caption views under a TextInputLayout. Enabling a caption creates
 * its TextView and adds it through addIndicator to a lazily built horizontal area holding a frame
 * and a weighted filler. Disabling removes the view and hides the containers once they are empty.
 * Each show and hide call cancels the running animator, sets the target state captionToShow and
 * calls switchCaptionState. That method either fades and slides both views together or sets their
 * visibility at once, then refreshes the layout's background, label and box. captionState holds
 * the state that is currently shown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.legacy.widget.Space;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the error and helper caption views shown below a TextInputLayout.
 */
public final class TextInputIndicator {

	public final Context context;
	public final TextInputLayout textInputLayout;

	/**
	 * Created on the first addIndicator; while it is null, removeIndicator returns without doing
	 * anything.
	 */
	public LinearLayout indicatorArea;
	/**
	 * Counts every added indicator, including those in the frame; when it reaches 0 the area is
	 * set GONE.
	 */
	public int indicatorChildCount;

	/**
	 * Last set started by switchCaptionState; every show, hide and enable change cancels it first,
	 * so a new transition does not run on top of an old one.
	 */
	@Nullable
	public Animator currentAnimator;

	/**
	 * Pixel distance a caption slides down when it appears, read from the material dimension once
	 * in the constructor.
	 */
	public final float captionTranslationYPx;

	public FrameLayout indicatorFrame;
	/**
	 * Views held by indicatorFrame; the frame is set GONE when this count reaches 0.
	 */
	public int frameChildCount;

	/**
	 * Both ids are frame slots in isFrameSlot, so the error and helper views are stacked in
	 * indicatorFrame instead of being placed in indicatorArea by index.
	 */
	private static final int INDICATOR_VIEW_ID_HELPER = 1;
	private static final int INDICATOR_VIEW_ID_ERROR = 0;

	public boolean errorEnabled;

	public TextView errorView;

	public CharSequence errorText;
	public int errorTextAppearance;

	public boolean helperTextEnabled;
	public CharSequence helperText;
	public int helperTextAppearance;

	public TextView helperView;

	public Typeface typeface;

	//Special caption view states.
	private static final int CAPTION_STATE_NONE = 0;
	private static final int CAPTION_STATE_ERROR = 1;
	private static final int CAPTION_STATE_HELPER_TEXT = 2;

	//The state of the caption views.
	public int captionState;
	//The pending state that the caption views will be transitioned to.
	public int captionToShow;

	/**
	 * Caches only the context and the slide distance; no caption view exists until setErrorEnabled
	 * or setHelperTextEnabled is called with true.
	 */
	public TextInputIndicator(TextInputLayout textInputLayout) {
		this.context = textInputLayout.getContext();
		this.textInputLayout = textInputLayout;
		captionTranslationYPx =
				context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
	}

	/**
	 * Static setter that returns the stored value, so it can be used inside an expression.
	 */
	public static int setCaptionState(TextInputIndicator indicator, int captionState) {
		indicator.captionState = captionState;
		return captionState;
	}

	public static Animator setCurrentAnimator(TextInputIndicator indicator, Animator currentAnimator) {
		indicator.currentAnimator = currentAnimator;
		return currentAnimator;
	}

	public static TextView getErrorView(TextInputIndicator indicator) {
		return indicator.errorView;
	}

	/**
	 * helperView is used without a null check, so helper text must be enabled first. The change
	 * animates only if shouldAnimateCaptionChange allows it, for example on a laid-out, enabled
	 * layout whose text differs.
	 */
	public void showHelperText(CharSequence helperText) {
		cancelCaptionAnimator();
		this.helperText = helperText;
		helperView.setText(helperText);
		if (captionState != CAPTION_STATE_HELPER_TEXT) {
			captionToShow = CAPTION_STATE_HELPER_TEXT;
		}

		switchCaptionState(
				captionState, captionToShow, shouldAnimateCaptionChange(helperView, helperText));
	}

	/**
	 * errorView is used without a null check, so the error must be enabled first. If the error is
	 * already the shown state, the existing target is kept.
	 */
	public void showError(CharSequence errorText) {
		cancelCaptionAnimator();
		this.errorText = errorText;
		errorView.setText(errorText);
		if (captionState != CAPTION_STATE_ERROR) {
			captionToShow = CAPTION_STATE_ERROR;
		}

		switchCaptionState(
				captionState, captionToShow, shouldAnimateCaptionChange(errorView, errorText));
	}

	/**
	 * Cancels any in-flight caption view visibility animations.
	 */
	public void cancelCaptionAnimator() {
		if (currentAnimator != null) {
			currentAnimator.cancel();
		}
	}

	/**
	 * Reads the target captionToShow rather than captionState, so it turns true as soon as
	 * showError runs, even while the fade-in is still playing.
	 */
	public boolean isErrorShowing() {
		return shouldShowError(captionToShow);
	}

	public CharSequence getErrorText() {
		return errorText;
	}

	@ColorInt
	public int getErrorViewTextColor() {
		// Returns -1 when no error view exists.
		return errorView != null ? errorView.getCurrentTextColor() : -1;
	}

	@Nullable
	public ColorStateList getErrorTextColors() {
		return errorView != null ? errorView.getTextColors() : null;
	}

	/**
	 * True only for the helper state with an existing view and non-empty text; null or ""
	 * helperText gives false.
	 */
	public final boolean shouldShowHelper(int captionState) {
		return captionState == CAPTION_STATE_HELPER_TEXT
				&& helperView != null
				&& !TextUtils.isEmpty(helperText);
	}

	public CharSequence getHelperText() {
		return helperText;
	}

	@ColorInt
	public int getHelperViewTextColor() {
		return helperView != null ? helperView.getCurrentTextColor() : -1;
	}

	/**
	 * Unlike isErrorShowing, this checks captionState, so it turns true only after the switch has
	 * been recorded.
	 */
	public boolean isHelperTextShowing() {
		return shouldShowHelper(captionState);
	}

	/**
	 * 隐藏错误消息。
	 */
	public void hideError() {
		// Clearing errorText first makes shouldShowError false at once. When the error is the
		// shown state, the target falls back to the helper if it is enabled with text, and
		// otherwise to none; in any other state the pending target is kept.
		errorText = null;
		cancelCaptionAnimator();
		if (captionState == CAPTION_STATE_ERROR) {
			if (helperTextEnabled && !TextUtils.isEmpty(helperText)) {
				captionToShow = CAPTION_STATE_HELPER_TEXT;
			} else {
				captionToShow = CAPTION_STATE_NONE;
			}
		}

		switchCaptionState(
				captionState, captionToShow, shouldAnimateCaptionChange(errorView, null));
	}

	/**
	 * 隐藏帮助信息
	 */
	public void hideHelperText() {
		cancelCaptionAnimator();
		// Retargets to none only when the helper is the shown state; otherwise the pending target
		// is kept.
		if (captionState == CAPTION_STATE_HELPER_TEXT) {
			captionToShow = CAPTION_STATE_NONE;
		}

		switchCaptionState(
				captionState,
				captionToShow,
				shouldAnimateCaptionChange(helperView, null));
	}

	/**
	 * 检查传入的文本视图是否要执行动画
	 */
	public final boolean shouldAnimateCaptionChange(
			@Nullable TextView captionTextView, @Nullable CharSequence captionText) {
		//只有在布局并且视图已经启用(比如没有在禁用状态)的时候才有执行动画的资格
		return ViewCompat.isLaidOut(textInputLayout)
				&& textInputLayout.isEnabled()
				&& (captionToShow != captionState
				|| captionTextView == null
				|| !TextUtils.equals(captionTextView.getText(), captionText));
	}

	public boolean isErrorEnabled() {
		return errorEnabled;
	}

	public boolean isHelperTextEnabled() {
		return helperTextEnabled;
	}

	/**
	 * 设置动画
	 */
	public final void switchCaptionState(
			int previousCaptionState,
			int newCaptionState,
			boolean animate) {
		// Helper animators are added before error animators and all of them play together, so
		// going from error to helper fades the error out while the helper fades in and slides.
		if (animate) {
			AnimatorSet captionAnimator = new AnimatorSet();
			// Stored before the set starts, so a later cancelCaptionAnimator can stop it.
			currentAnimator = captionAnimator;

			List<Animator> animators = new ArrayList<>();
			//先对提示信息进行操作
			addCaptionAnimators(animators, helperTextEnabled, helperView, CAPTION_STATE_HELPER_TEXT,
					previousCaptionState, newCaptionState);
			//再对错误信息进行操作
			addCaptionAnimators(animators, errorEnabled, errorView, CAPTION_STATE_ERROR,
					previousCaptionState, newCaptionState);
			AnimatorSetCompat.playTogether(captionAnimator, animators);

			final TextView captionViewFrom = getCaptionView(previousCaptionState);
			final TextView captionViewTo = getCaptionView(newCaptionState);
			// The listener receives both views and both states, so it can finish the switch when
			// the set ends.
			captionAnimator.addListener(new CaptionAnimatorListener(this, newCaptionState, captionViewFrom, previousCaptionState, captionViewTo));
			captionAnimator.start();
		} else {
			// No animation, just set the text views as appropriate.
			setCaptionViewsVisibility(previousCaptionState, newCaptionState);
		}

		// Runs in both branches, so the field's background, label and box are updated right away,
		// even while the captions are still animating.
		textInputLayout.updateEditTextBackground();
		textInputLayout.updateLabelState(animate);
		textInputLayout.updateTextInputBoxState();
	}

	/**
	 * The same value returns at once, so the view is never created or removed twice.
	 */
	public void setHelperTextEnabled(boolean helperTextEnabled) {
		if (this.helperTextEnabled == helperTextEnabled) {
			return;
		}

		cancelCaptionAnimator();

		if (helperTextEnabled) {
			helperView = new AppCompatTextView(context);
			helperView.setId(R.id.textinput_helper_text);
			if (typeface != null) {
				helperView.setTypeface(typeface);
			}
			// Starts invisible, so the first show can fade it in from its current alpha.
			helperView.setVisibility(View.INVISIBLE);
			ViewCompat.setAccessibilityLiveRegion(
					helperView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
			setHelperTextAppearance(helperTextAppearance);
			addIndicator(helperView, INDICATOR_VIEW_ID_HELPER);
		} else {
			// Hides first, while helperView is still set, so the state leaves the helper before
			// the view is removed and nulled.
			hideHelperText();
			removeIndicator(helperView, INDICATOR_VIEW_ID_HELPER);
			helperView = null;
			textInputLayout.updateEditTextBackground();
			textInputLayout.updateTextInputBoxState();
		}
		this.helperTextEnabled = helperTextEnabled;
	}

	public final void setCaptionViewsVisibility(
			int previousCaptionState, int newCaptionState) {
		// Equal states return without touching the views, and captionState is left as it was.
		if (previousCaptionState == newCaptionState) {
			return;
		}

		if (newCaptionState != CAPTION_STATE_NONE) {
			TextView captionViewTo = getCaptionView(newCaptionState);
			if (captionViewTo != null) {
				captionViewTo.setVisibility(View.VISIBLE);
				captionViewTo.setAlpha(1);
			}
		}

		if (previousCaptionState != CAPTION_STATE_NONE) {
			TextView captionViewFrom = getCaptionView(previousCaptionState);
			if (captionViewFrom != null) {
				captionViewFrom.setVisibility(View.INVISIBLE);
				// Only the error view has its text cleared when hidden; helper text stays in its
				// view.
				if (previousCaptionState == CAPTION_STATE_ERROR) {
					captionViewFrom.setText(null);
				}
			}
		}
		captionState = newCaptionState;
	}

	/**
	 * Error counterpart of shouldShowHelper: it needs the error state, an existing view and
	 * non-empty errorText.
	 */
	public final boolean shouldShowError(int captionState) {
		return captionState == CAPTION_STATE_ERROR && errorView != null && !TextUtils.isEmpty(errorText);
	}

	/**
	 * 添加动画
	 */
	public final void addCaptionAnimators(
			List<Animator> animatorList,
			boolean captionEnabled,
			TextView captionView,
			int captionState,
			int captionStateFrom,
			int captionStateTo) {
		// A view takes part only if it is enabled, exists, and is the source or target state. The
		// target fades to 1 and slides from -captionTranslationYPx to 0, while the source only
		// fades to 0. For example, going from error to helper gives the helper a fade-in and a
		// slide, and the error a fade-out.
		if (captionView != null && captionEnabled) {
			if (captionStateTo == captionState || captionStateFrom == captionState) {
				animatorList.add(createCaptionAlphaAnimator(captionView, captionStateTo == captionState));
				if (captionStateTo == captionState) {
					animatorList.add(createCaptionTranslationAnimator(captionView));
				}
			}
		}
	}

	public void setErrorTextAppearance(@StyleRes int resId) {
		errorTextAppearance = resId;
		if (errorView != null) {
			// Goes through the layout's helper, which has a fallback for the error style, rather
			// than applying the appearance directly.
			textInputLayout.setTextAppearanceCompatWithErrorFallback(errorView, resId);
		}
	}


	public void setHelperTextAppearance(@StyleRes int resId) {
		helperTextAppearance = resId;
		if (helperView != null) {
			TextViewCompat.setTextAppearance(helperView, resId);
		}
	}

	public void setErrorTextColor(@Nullable ColorStateList textColor) {
		if (errorView != null) {
			errorView.setTextColor(textColor);
		}
	}

	public void setHelperTextColor(@Nullable ColorStateList textColor) {
		if (helperView != null) {
			helperView.setTextColor(textColor);
		}
	}

	/**
	 * A 167 ms linear fade from the view's current alpha to 1 or 0.
	 */
	public final ObjectAnimator createCaptionAlphaAnimator(TextView captionView, boolean show) {
		final float endValue = show ? 1f : 0f;
		ObjectAnimator captionAlpha = ObjectAnimator.ofFloat(captionView, View.ALPHA, endValue);
		captionAlpha.setDuration(167);
		captionAlpha.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
		return captionAlpha;
	}

	/**
	 * 移动动画
	 */
	public final ObjectAnimator createCaptionTranslationAnimator(TextView captionView) {
		// The slide starts captionTranslationYPx above the rest position and eases down to 0 over
		// 217 ms.
		ObjectAnimator captionYTranslator =
				ObjectAnimator.ofFloat(captionView, View.TRANSLATION_Y, -captionTranslationYPx, 0f);
		captionYTranslator.setDuration(217);
		captionYTranslator.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
		return captionYTranslator;
	}

	@Nullable
	public final TextView getCaptionView(int captionState) {
		switch (captionState) {
			case CAPTION_STATE_ERROR:
				return errorView;
			case CAPTION_STATE_HELPER_TEXT:
				return helperView;
			default:
				return null;
		}
	}

	/**
	 * Copies the edit text's start and end padding onto the area so captions line up with the
	 * typed text; top and bottom padding are set to 0.
	 */
	public void adjustIndicatorPadding() {
		// Add padding to the error and helper text for alignment
		if (canAdjustIndicatorPadding()) {
			ViewCompat.setPaddingRelative(
					indicatorArea,
					ViewCompat.getPaddingStart(textInputLayout.getEditText()),
					0,
					ViewCompat.getPaddingEnd(textInputLayout.getEditText()),
					0);
		}
	}

	public final boolean canAdjustIndicatorPadding() {
		return indicatorArea != null && textInputLayout.getEditText() != null;
	}

	public void setTypefaces(Typeface typeface) {
		if (typeface != this.typeface) {
			this.typeface = typeface;
			setTextViewTypeface(errorView, typeface);
			setTextViewTypeface(helperView, typeface);
		}
	}

	public final void setTextViewTypeface(@Nullable TextView textView, Typeface typeface) {
		if (textView != null) {
			textView.setTypeface(typeface);
		}
	}

	/**
	 * 添加Indicator，可以是helper，也可以是error
	 */
	public void addIndicator(TextView indicator, int index) {
		// The area, frame and filler are built only once, on the first call; the filler has zero
		// size and weight 1, so it takes the rest of the row's width.
		if (indicatorArea == null && indicatorFrame == null) {
			indicatorArea = new LinearLayout(context);
			indicatorArea.setOrientation(LinearLayout.HORIZONTAL);
			textInputLayout.addView(
					indicatorArea,
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			indicatorFrame = new FrameLayout(context);
			FrameLayout.LayoutParams innerFrameLayoutParams =
					new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			indicatorArea.addView(indicatorFrame, -1, innerFrameLayoutParams);

			// Set the layout params as weight 1 to fill the rest of the area
			Space spaceFill = new Space(context);
			LinearLayout.LayoutParams spaceLayoutParams =
					new LinearLayout.LayoutParams(
							0, 0, 1.0f);
			indicatorArea.addView(spaceFill, spaceLayoutParams);

			// Padding is copied only if the edit text already exists; otherwise it is left at the
			// default.
			if (textInputLayout.getEditText() != null) {
				adjustIndicatorPadding();
			}
		}

		// Indices 0 and 1 go into the frame, where the views overlap; any other index is inserted
		// into the area at that position.
		if (isFrameSlot(index)) {
			indicatorFrame.setVisibility(View.VISIBLE);
			indicatorFrame.addView(indicator);
			frameChildCount++;
		} else {
			indicatorArea.addView(indicator, index);
		}
		indicatorArea.setVisibility(View.VISIBLE);

		indicatorChildCount++;
	}

	/**
	 * Removes an indicator view from the given {@code index} position. The removal logic
	 * will take care of in which layout the view is located.
	 */
	public void removeIndicator(TextView indicator, int index) {
		if (indicatorArea == null) {
			return;
		}
		if (isFrameSlot(index) && indicatorFrame != null) {
			// Counts are decremented before the visibility checks, so removing the last caption
			// hides the frame and then the area.
			frameChildCount--;
			setViewGroupGoneIfEmpty(indicatorFrame, frameChildCount);
			indicatorFrame.removeView(indicator);
		} else {
			indicatorArea.removeView(indicator);
		}
		indicatorChildCount--;
		setViewGroupGoneIfEmpty(indicatorArea, indicatorChildCount);
	}

	/**
	 * Returns if the provided indicator index corresponds to a slot within the indicator frame.
	 */
	public boolean isFrameSlot(int index) {
		return index == INDICATOR_VIEW_ID_ERROR || index == INDICATOR_VIEW_ID_HELPER;
	}

	public final void setViewGroupGoneIfEmpty(ViewGroup viewGroup, int indicatorChildCount) {
		// Only an exact count of 0 hides the group; any other value, including a negative one,
		// leaves it as it is.
		if (indicatorChildCount == 0) {
			viewGroup.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置错误提示显示与否
	 */
	public void setErrorEnabled(boolean enabled) {
		// The same value returns at once, so errorView is never created or removed twice.
		if (errorEnabled == enabled) {
			return;
		}
		cancelCaptionAnimator();
		if (enabled) {
			errorView = new AppCompatTextView(context);
			errorView.setId(R.id.textinput_error);
			if (typeface != null) {
				errorView.setTypeface(typeface);
			}
			// Runs after the view is created, so the stored appearance reaches the new view.
			setErrorTextAppearance(errorTextAppearance);
			errorView.setVisibility(View.INVISIBLE);
			ViewCompat.setAccessibilityLiveRegion(errorView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
			addIndicator(errorView, INDICATOR_VIEW_ID_ERROR);
		} else {
			// hideError runs while errorView is still set, so the state leaves the error before
			// the view is removed and nulled.
			hideError();
			removeIndicator(errorView, INDICATOR_VIEW_ID_ERROR);
			errorView = null;
			textInputLayout.updateEditTextBackground();
			textInputLayout.updateTextInputBoxState();
		}
		errorEnabled = enabled;
	}
}
