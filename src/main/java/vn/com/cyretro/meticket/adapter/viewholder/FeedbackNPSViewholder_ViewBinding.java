package vn.com.cyretro.meticket.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

/**
 * Binds the NPS feedback row's title; its comment field and Send button are looked up by the
 * view holder itself.
 */
public class FeedbackNPSViewholder_ViewBinding implements Unbinder {
    public FeedbackNPSViewholder target;

    @UiThread
    public FeedbackNPSViewholder_ViewBinding(FeedbackNPSViewholder target, View source) {
        this.target = target;

        // Throws when the layout has no tvTitle, naming the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackNPSViewholder target = this.target;
        // The target is cleared on the first call, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
    }
}
