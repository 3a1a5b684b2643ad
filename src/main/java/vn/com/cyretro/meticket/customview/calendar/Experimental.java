// Small replacement for the vendored material-calendarview (its published build needs the old
// support library, which is not available here); only the members the app calls are kept.
package vn.com.cyretro.meticket.customview.calendar;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks calendar API that may still change.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Experimental {
}
