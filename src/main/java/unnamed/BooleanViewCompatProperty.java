/*
 * Boolean ViewCompat.b subclass that reads and writes a view's screen-reader-focusable flag. Both
 * view calls exist only from API 28, so callers must reach them only on API 28 or later.
 */
package unnamed;

import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;

public class BooleanViewCompatProperty extends ViewCompat.b<Boolean> {
    public BooleanViewCompatProperty(int i, Class aClass, int i1) {
        super(i, aClass, i1);

    }

    @Override
    public boolean a(Boolean value1, Boolean value2) {
        return !a_5(value1, value2);
    }

    @RequiresApi(28)
    @Override
    public Boolean a(View view) {
        return view.isScreenReaderFocusable();
    }

    @RequiresApi(28)
    @Override
    public void a(View view, Boolean value) {
        view.setScreenReaderFocusable(value);
    }
}
