/*
 * Parcelable creator that rebuilds DrawerLayout saved state from a parcel. The overload without a
 * class loader passes null, and newArray gives the framework correctly typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerSavedStateCreator implements  Parcelable.ClassLoaderCreator<DrawerLayout.SavedState> {
  @Override
  public DrawerLayout.SavedState[] newArray(int size) {
    return new DrawerLayout.SavedState[size];
  }

  @Override
  public DrawerLayout.SavedState createFromParcel(Parcel in, ClassLoader loader) {
    return new DrawerLayout.SavedState(in, loader);
  }

  @Override
  public DrawerLayout.SavedState createFromParcel(Parcel in) {
    return new  DrawerLayout.SavedState(in, null);
  }
}
