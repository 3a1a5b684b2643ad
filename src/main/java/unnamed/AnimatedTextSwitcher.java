/*
 * Shows a formatted calendar title in a TextView. When the month or year changes, it slides the
 * old title out while fading it, and TitleAnimationListener then puts in the new text. setDay
 * decides whether the title changes. animateDay resets the view and then either sets the text
 * directly or starts the fade-out. The static accessors expose fields to that listener. A title
 * formatter must be set before setDay receives a day.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import vn.com.cyretro.meticket.customview.calendar.CalendarDay;
import vn.com.cyretro.meticket.customview.calendar.format.TitleFormatter;

/**
 * Provide slide and fade transition between title days
 */
public class AnimatedTextSwitcher {

    public AnimatedTextSwitcher(TextView titleView) {
        this.titleView = titleView;
        // An update that comes less than 400 ms after the previous one is applied without
        // animation.
        this.throttleMillis = 400;
        final Resources res = titleView.getResources();
        // Half the platform short animation time; for example, 200 gives a 100 ms fade.
        this.animDuration = res.getInteger(android.R.integer.config_shortAnimTime) / 2;
        // This is 20 dp in pixels (for example, 40 px at density 2), the distance the old title
        // slides.
        this.slideOffset = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20,
                res.getDisplayMetrics()
        );
    }

    // Accessors used by TitleAnimationListener
    public static TextView getTitleView(AnimatedTextSwitcher switcher) {
        return switcher.titleView;
    }

    public static int getOrientationOf(AnimatedTextSwitcher switcher) {
        return switcher.orientation;
    }

    public static Interpolator getInterpolator(AnimatedTextSwitcher switcher) {
        return switcher.interpolator;
    }

    public static int getAnimDuration(AnimatedTextSwitcher switcher) {
        return switcher.animDuration;
    }

    public static void applyTranslation(AnimatedTextSwitcher switcher, TextView target, int offset) {
        switcher.setTranslation(target, offset);
    }

    public final TextView titleView;
    public final Interpolator interpolator = new DecelerateInterpolator(2);
    // Orientation 1 slides the title horizontally, any other value vertically
    public int orientation = 0;
    public long lastUpdateTime = 0;
    public final int throttleMillis;
    public final int slideOffset;
    public final int animDuration;

    public CalendarDay displayedDay = null;

    public void setDisplayedDay(CalendarDay displayedDay) {
        this.displayedDay = displayedDay;
    }

    public void setTitleFormatter(TitleFormatter titleFormatter) {
        this.titleFormatter = titleFormatter;
    }

    public TitleFormatter titleFormatter;

    public void setDay(CalendarDay day) {

        final long currentTime = System.currentTimeMillis();

        if (day == null) {
            return;
        }

        // An empty title or an update inside the throttle window sets the text at once. That also
        // sets displayedDay to day, so the check below returns and no animation follows.
        if (TextUtils.isEmpty(titleView.getText()) || currentTime - lastUpdateTime < throttleMillis) {
            animateDay(currentTime, day, false);
        }

        // The title only animates when the month or year differs from the shown day.
        if (day.equals(displayedDay) || (day.getMonth() == displayedDay.getMonth() && day.getYear() == displayedDay.getYear())) {
            return;
        }

        animateDay(currentTime, day, true);
    }

    public final void animateDay(long currentTime, CalendarDay day, boolean animate) {

        // Cancelling first and resetting translation and alpha makes a new change start from a
        // settled view, even if a previous slide was halfway through.
        titleView.animate().cancel();
        setTranslation(titleView, 0);
        titleView.setAlpha(1);

        lastUpdateTime = currentTime;

        CharSequence title = titleFormatter.format(day);

        if (!animate) {
            titleView.setText(title);
        } else {
            // A later day gives direction 1. With a 40 px offset, the old title moves to -40 (up
            // or left) while fading, and the listener receives +40.
            final int direction = displayedDay.isBefore(day) ? 1 : -1;
            final int offset = slideOffset * direction;
            ViewPropertyAnimator animator = titleView.animate();
            if (orientation == 1) {
                animator.translationX(offset * -1);
            } else {
                animator.translationY(offset * -1);
            }
            animator.alpha(0f)
                    .setDuration(animDuration)
                    .setInterpolator(interpolator)
                    .setListener(new TitleAnimationListener(this, title, offset))
                    .start();
        }
        // This is stored now, before the animated text swap finishes, so the next setDay compares
        // against the new day.
        displayedDay = day;
    }

    public final void setTranslation(TextView target, int offset) {
        if (orientation == 1) {
            target.setTranslationX(offset);
        } else {
            target.setTranslationY(offset);
        }
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return this.orientation;
    }

}
