package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;

/**
 * Bắt sự kiện khi bấm vào các tab trong màn hình chính
 *
 */
public class TabClickListener implements View.OnClickListener {
    /** Activity màn hình chính **/
    public final MainTicketActivity mainActivity;

    /**
     * Khởi tạo lớp khởi tạo
     *
     */
    public TabClickListener(MainTicketActivity activity) {
        mainActivity = activity;
    }

    /**
     * Sự kiện khi bấm vào các tab trong màn hình
     *
     */
    @Override
    public void onClick(View view) {
        try {
            // Runs for every tapped view, including ids not handled below.
            MISACommon.disableView(view);
            switch (view.getId()) {
                // Pages 0, 1 and 2 are fixed pager positions, so reordering the pager's pages
                // means updating these indexes. Passing false switches pages without the scroll
                // animation.
                case R.id.tabIssue:
                    // Tab phát hành vé
                    mainActivity.mainViewPager.setCurrentItem(0, false);
                    FirebaseAnalyticsCommon.logKeyEventFirebase(mainActivity, "Action_Tab_Press_Ticket_Issue");
                    break;
                case R.id.tabScan:
                    // Tab quét mã kiểm tra vé
                    try {
                        mainActivity.mainViewPager.setCurrentItem(1, false);
                        FirebaseAnalyticsCommon.logKeyEventFirebase(mainActivity, "Action_Tab_Press_Check_Ticket");
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                    break;
                case R.id.tabIssued:
                    // Tab vé đã phát hành
                    mainActivity.mainViewPager.setCurrentItem(2, false);
                    FirebaseAnalyticsCommon.logKeyEventFirebase(mainActivity, "Action_Tab_Press_Ticket_Issued");
                    break;
                case R.id.tabMore:
                    // Tab tiện ích khác
                    mainActivity.mainViewPager.setCurrentItem(mainActivity.listFragment.size() - 1, false);
                    break;
                default:
                    break;
            }
            // The keyboard is hidden after any tab tap.
            ContextCommon.hideKeyBoard(mainActivity);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
