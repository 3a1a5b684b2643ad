/*
 * Parcelable creator that rebuilds Lottie's saved view state from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.airbnb.lottie.LottieAnimationView;

public class SavedStateCreator implements Parcelable.Creator<LottieAnimationView.SavedState> {
    @Override
    public LottieAnimationView.SavedState createFromParcel(Parcel in) {
        // The second constructor argument is passed as null.
        return new LottieAnimationView.SavedState(in, null);
    }

    @Override
    public LottieAnimationView.SavedState[] newArray(int size) {
        // Returns an empty typed array of the requested size, as Parcelable.Creator requires.
        return new LottieAnimationView.SavedState[size];
    }
}
