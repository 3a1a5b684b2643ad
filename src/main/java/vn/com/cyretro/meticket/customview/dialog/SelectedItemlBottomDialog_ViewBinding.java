/*
 * Binds SelectedItemlBottomDialog's title text and list views into the dialog's fields for
 * ButterKnife. unbind sets them back to null.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class SelectedItemlBottomDialog_ViewBinding implements Unbinder {
    public SelectedItemlBottomDialog target;

    @UiThread
    public SelectedItemlBottomDialog_ViewBinding(SelectedItemlBottomDialog target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is absent from the
        // layout or the view is not of the given class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectedItemlBottomDialog target = this.target;
        // unbind may run once: a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rcvData = null;
    }
}
