/*
 * Click handler on the app info screen; its only effect is to pass the clicked view to the shared
 * helper's disableView, and no other action follows.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.AppInfoFragment;

public class WebsiteClickListener implements View.OnClickListener {
    public final AppInfoFragment fragment;

    public WebsiteClickListener(AppInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MISACommon.disableView(view);
    }
}
