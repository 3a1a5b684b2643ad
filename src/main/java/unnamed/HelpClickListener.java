/*
 * Click handler on the app info screen that opens the help web page in a browser through an
 * ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.AppInfoFragment;

public class HelpClickListener implements View.OnClickListener {
    public final AppInfoFragment mFragment;

    public HelpClickListener(AppInfoFragment fragment) {
        this.mFragment = fragment;
    }
    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mobilehelp.vendor.example"));
            mFragment.startActivity(browserIntent);
        } catch (Exception e){
            MISACommon.handleException(e);
        }
    }
}
