package unnamed;

import android.os.Handler;
import android.view.View;

import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

public class EditInventoryDetailClickListener implements View.OnClickListener {
    public final EditInventoryDetailFragment fragment;

    public EditInventoryDetailClickListener(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The action is deferred 50 ms onto the current thread's looper through QuantityClickHideKeyboardRunnable
     * rather than run inside the click.
     */
    @Override
    public void onClick(final View v) {
        // Run the action after a short delay
        new Handler().postDelayed(new QuantityClickHideKeyboardRunnable(this), 50L);
    }
}
