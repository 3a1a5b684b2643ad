/*
 * Centred text label for one weekday in the calendar header; its text always equals
 * formatter.format(dayOfWeek). Changing either the day or the formatter re-renders the text, and a
 * null formatter falls back to WeekDayFormatter.DEFAULT.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import vn.com.cyretro.meticket.customview.calendar.Experimental;
import vn.com.cyretro.meticket.customview.calendar.format.WeekDayFormatter;

@SuppressLint("ViewConstructor")
@Experimental
public class WeekDayLabelView extends AppCompatTextView {

    public int dayOfWeek;
    public WeekDayFormatter formatter = WeekDayFormatter.DEFAULT;

    public WeekDayLabelView(Context context, int dayOfWeek) {
        super(context);

        setGravity(Gravity.CENTER);
        // setTextAlignment exists only from API 17, so older devices rely on gravity alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        setDayOfWeek(dayOfWeek);
    }

    public void setWeekDayFormatter(WeekDayFormatter formatter) {
        this.formatter = formatter == null ? WeekDayFormatter.DEFAULT : formatter;
        setDayOfWeek(dayOfWeek);
    }

    public void setDayOfWeek(int day) {
        this.dayOfWeek = day;
        setText(formatter.format(day));
    }

}
