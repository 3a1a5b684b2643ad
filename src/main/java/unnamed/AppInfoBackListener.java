/*
 * Back button handler for the app info screen: it disables the tapped view through
 * MISACommon.disableView, then finishes the fragment's host activity.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.AppInfoFragment;

public class AppInfoBackListener implements View.OnClickListener {
    public final AppInfoFragment fragment;

    public AppInfoBackListener(AppInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MISACommon.disableView(v);
        fragment.getActivity().finish();
    }
}
