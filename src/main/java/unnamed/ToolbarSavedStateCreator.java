/*
 * Parcelable creator that rebuilds a Toolbar's saved state from a parcel and makes typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ToolbarSavedStateCreator implements Parcelable.ClassLoaderCreator<androidx.appcompat.widget.Toolbar.SavedState> {
    @Override
    public androidx.appcompat.widget.Toolbar.SavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new androidx.appcompat.widget.Toolbar.SavedState(parcel, classLoader);
    }

    @Override
    public androidx.appcompat.widget.Toolbar.SavedState createFromParcel(Parcel parcel) {
        // Without a class loader, null is passed on to the SavedState constructor.
        return new androidx.appcompat.widget.Toolbar.SavedState(parcel, null);
    }

    @Override
    public androidx.appcompat.widget.Toolbar.SavedState[] newArray(int size) {
        return new androidx.appcompat.widget.Toolbar.SavedState[size];
    }
}
