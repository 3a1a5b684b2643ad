/*
 * Rebuilds NestedScrollView saved state from a Parcel. It also allocates arrays for the Parcelable
 * creator contract.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.widget.NestedScrollView;

/**
 * Creates {@link NestedScrollView.SavedState} instances from a {@link Parcel}.
 */
public class SavedStateCreator2 implements Parcelable.Creator<NestedScrollView.SavedState> {

    @Override
    public NestedScrollView.SavedState createFromParcel(Parcel in) {
        return new NestedScrollView.SavedState(in);
    }

    @Override
    public NestedScrollView.SavedState[] newArray(int size) {
        // The array slots are null; the caller fills them.
        return new NestedScrollView.SavedState[size];
    }
}
