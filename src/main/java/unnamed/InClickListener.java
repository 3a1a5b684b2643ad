/*
 * On each click, posts a KeyboardHideTask, built from this listener, to a Handler on the current
 * thread's looper to run 50 ms later.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

public class InClickListener implements View.OnClickListener {
  public final EditInventoryDetailFragment fragment;

  public InClickListener(EditInventoryDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    new Handler().postDelayed(new KeyboardHideTask(this), 50);
  }
}
