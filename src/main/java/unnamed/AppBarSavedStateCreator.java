/*
 * Rebuilds AppBarLayout behavior saved state from a Parcel for Android's Parcelable machinery,
 * with one overload that takes a class loader and one that does not.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarSavedStateCreator implements Parcelable.ClassLoaderCreator<AppBarLayout.BaseBehavior.SavedState> {
    @Override
    public AppBarLayout.BaseBehavior.SavedState[] newArray(int size) {
        // Returns an array of nulls of the requested length, which array unmarshalling then fills.
        return new AppBarLayout.BaseBehavior.SavedState[size];
    }

    @Override
    public AppBarLayout.BaseBehavior.SavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new AppBarLayout.BaseBehavior.SavedState(parcel, loader);
    }

    @Override
    public AppBarLayout.BaseBehavior.SavedState createFromParcel(Parcel parcel) {
        // Passes a null class loader to the same constructor the two-argument overload uses.
        return new AppBarLayout.BaseBehavior.SavedState(parcel, (ClassLoader) null);
    }
}
