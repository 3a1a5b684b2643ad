/*
 * Parcelable creator for MaterialCalendarView.SavedState. createFromParcel builds the state from
 * the parcel through its two-argument constructor, passing null as the second argument, and
 * newArray allocates a typed array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import vn.com.cyretro.meticket.customview.calendar.MaterialCalendarView;

public final class MaterialCalendarSavedStateCreator implements Parcelable.Creator<MaterialCalendarView.SavedState> {
    public MaterialCalendarSavedStateCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public MaterialCalendarView.SavedState createFromParcel(Parcel in) {
        return new MaterialCalendarView.SavedState(in, null);
    }

    @Override // android.os.Parcelable.Creator
    public MaterialCalendarView.SavedState[] newArray(int size) {
        return new MaterialCalendarView.SavedState[size];
    }
}
