/*
 * Parcelable creator that rebuilds BottomAppBar saved state from a parcel, with or without a class
 * loader, and sizes arrays of that state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarSavedStateCreator implements Parcelable.ClassLoaderCreator<BottomAppBar.SavedState>
{
	public BottomAppBarSavedStateCreator()
	{
		super();
	}

	public BottomAppBar.SavedState[] newArray(int size)
	{
		return new BottomAppBar.SavedState[size];
	}

	public BottomAppBar.SavedState createFromParcel(Parcel parcel, ClassLoader classLoader)
	{
		return new BottomAppBar.SavedState(parcel, classLoader);
	}

	public BottomAppBar.SavedState createFromParcel(Parcel parcel)
	{
		// The loader-less overload builds the same state, passing an explicit null class loader.
		return new BottomAppBar.SavedState(parcel, (ClassLoader)null);
	}
}
