/*
 * Rebuilds ActionMenuPresenter.SavedState objects from a Parcel and allocates typed arrays of
 * them, as Parcelable.Creator requires when saved state is restored.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.ActionMenuPresenter;

/**
 * Tạo SavedState của ActionMenuPresenter từ Parcel
 */
public class ActionMenuSavedStateCreator implements Parcelable.Creator<ActionMenuPresenter.SavedState> {
    @Override
    public ActionMenuPresenter.SavedState createFromParcel(Parcel in) { return new ActionMenuPresenter.SavedState(in); }

    /**
     * The returned array has the requested length with every slot null.
     */
    @Override
    public ActionMenuPresenter.SavedState[] newArray(int size) { return new ActionMenuPresenter.SavedState[size]; }
}
