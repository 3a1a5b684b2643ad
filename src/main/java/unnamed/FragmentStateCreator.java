/*
 * Parcelable creator that rebuilds FragmentState objects from a Parcel and allocates typed
 * FragmentState arrays, as Android's Parcelable unmarshalling contract requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentState;

public final class FragmentStateCreator implements Parcelable.Creator<FragmentState> {
    public FragmentStateCreator() {
    }

    @Override // android.os.Parcelable.Creator
    public FragmentState createFromParcel(Parcel in) {
        return new FragmentState(in);
    }

    @Override // android.os.Parcelable.Creator
    public FragmentState[] newArray(int size) {
        return new FragmentState[size];
    }
}
