/*
 * Routes clicks on the four main tabs to pages 0 to 3 of the main view pager, switching without
 * animation. Each tab logs a Firebase analytics event. The invoice page opens only when the
 * invoice-list permission check passes, but its event is logged either way. After any click the
 * keyboard is hidden, and any exception goes to the shared handler.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.PermissionUtil;
import vn.com.cyretro.meticket.controller.main.MainActivity;

public class MainTabClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);

            switch (v.getId()) {
                case R.id.tabDashBoard:
                    activity.mainViewPager.setCurrentItem(0, false);
                    FirebaseAnalyticsCommon.logKeyEventFirebase(activity, "Tab_OverView");
                    break;
                case R.id.tabInvoice:
                    // Its own try keeps a failed permission check from skipping the keyboard
                    // hiding below.
                    try {
                        if (PermissionUtil.isViewListInvoice(activity, true)) {
                            activity.mainViewPager.setCurrentItem(1, false);
                        }
                        FirebaseAnalyticsCommon.logKeyEventFirebase(activity, "Tab_Invoice");
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
                case R.id.tabNotification:
                    activity.mainViewPager.setCurrentItem(2, false);
                    FirebaseAnalyticsCommon.logKeyEventFirebase(activity, "Tab_Notification");
                    break;
                case R.id.tabMore:
                    activity.mainViewPager.setCurrentItem(3, false);
                    FirebaseAnalyticsCommon.logKeyEventFirebase(activity, "Tab_More");
                    break;
            }
            // Runs for every click, including ids that match no tab.
            ContextCommon.hideKeyBoard(activity);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
