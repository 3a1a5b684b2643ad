/*
 * Confirm button of the time picker dialog: reports the dialog's current hours and minutes to its
 * time-changed listener, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.archit.calendardaterangepicker.timepicker.AwesomeTimePickerDialog;

public final class TimePickerConfirmListener implements View.OnClickListener {
    public final AwesomeTimePickerDialog dialog;

    public TimePickerConfirmListener(AwesomeTimePickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    final public void onClick(View view) {
        dialog.onTimeChangedListener.onTimeSelected(dialog.hours, dialog.minutes);
        dialog.dismiss();
    }
}
