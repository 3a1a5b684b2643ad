/*
 * Touch listener that never reads its fragment and always returns true, consuming every touch
 * event on the view it is set on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import vn.com.cyretro.meticket.base.BaseFragment;

public class FragmentTouchListener implements View.OnTouchListener {
    public final BaseFragment fragment;

    public FragmentTouchListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
