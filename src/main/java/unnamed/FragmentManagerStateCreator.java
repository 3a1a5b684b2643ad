/*
 * Parcelable creator for FragmentManagerState: rebuilds an instance through its Parcel constructor
 * and makes typed arrays for the framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManagerState;

public final class FragmentManagerStateCreator implements Parcelable.Creator<FragmentManagerState> {
    @Override
    public FragmentManagerState createFromParcel(Parcel in) {
        return new FragmentManagerState(in);
    }

    @Override
    public FragmentManagerState[] newArray(int size) {
        // Elements start as null.
        return (new FragmentManagerState[size]);
    }
}
