/*
 * On click, posts OutClickHideKeyboardRunnable to a Handler on the current thread with a 50 ms
 * delay instead of running it immediately.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

public class OutClickListener implements View.OnClickListener {
    public final EditInventoryDetailFragment fragment;

    public OutClickListener(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        (new Handler()).postDelayed(new OutClickHideKeyboardRunnable(this), 50L);
    }
}
