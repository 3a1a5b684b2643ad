/*
 * Returns a new RetainedViewModel, built with true, for any requested class, whatever
 * classViewModel is.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * tạo mới view model
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> classViewModel) {
        // The cast is unchecked, so a caller asking for an incompatible type gets a
        // ClassCastException where it uses the result.
        return (T) new RetainedViewModel(true);
    }
}
