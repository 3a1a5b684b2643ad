/*
 * Maps a tap on one of the popup's rows to an analytics event and to an integer action index
 * passed to popupWindow.listener. Each row id has a fixed index from 0 to 9, in the order view,
 * copy, delete, history, send, remove, replace, update, convert and download, and the receiving
 * listener must use the same numbering. Any other view id does nothing and logs no event.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.customview.popup.RightPopupWindow;

/**
 * Lớp xử lý click item cho RightPopupWindow
 */
public class RightPopupClickListener implements View.OnClickListener{
    public final RightPopupWindow popupWindow;

    public RightPopupClickListener(RightPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // In each case the event is logged before the listener runs, so it is recorded even if the
        // action throws.
        switch (v.getId()) {
            case R.id.lnView:
                FirebaseAnalyticsCommon.logKeyEventFirebase(popupWindow.context, "Invoice_Detail_View");
                popupWindow.listener.onClick(0);
                break;
            case R.id.lnCopy:
                FirebaseAnalyticsCommon.logKeyEventFirebase(popupWindow.context, "Invoice_Detail_Copy");
                popupWindow.listener.onClick(1);
                break;
            case R.id.lnDelete:
                FirebaseAnalyticsCommon.logKeyEventFirebase(popupWindow.context, "Invoice_Detail_Delete");
                popupWindow.listener.onClick(2);
                break;
            case R.id.lnHistory:
                FirebaseAnalyticsCommon.logKeyEventFirebase(popupWindow.context, "Invoice_Detail_History");
                popupWindow.listener.onClick(3);
                break;
            case R.id.lnSend:
                FirebaseAnalyticsCommon.logKeyEventFirebase(popupWindow.context, "Invoice_Detail_Sent");
                popupWindow.listener.onClick(4);
                break;
            case R.id.lnRemove:
                FirebaseAnalyticsCommon.logKeyEventFirebase(popupWindow.context, "Invoice_Detail_Remove");
                popupWindow.listener.onClick(5);
                break;
            case R.id.lnReplace:
                FirebaseAnalyticsCommon.logKeyEventFirebase(popupWindow.context, "Invoice_Detail_Replace");
                popupWindow.listener.onClick(6);
                break;
            // lnUpdate logs the Invoice_Detail_Edit event but passes index 7, its position in the
            // numbering.
            case R.id.lnUpdate:
                FirebaseAnalyticsCommon.logKeyEventFirebase(popupWindow.context, "Invoice_Detail_Edit");
                popupWindow.listener.onClick(7);
                break;
            case R.id.lnConvert:
                FirebaseAnalyticsCommon.logKeyEventFirebase(popupWindow.context, "Invoice_Detail_ConvertToPaper");
                popupWindow.listener.onClick(8);
                break;
            // Index 9 is the highest in use; a new row needs a new case and an index the listener
            // also handles.
            case R.id.lnDownload:
                FirebaseAnalyticsCommon.logKeyEventFirebase(popupWindow.context, "Invoice_Detail_Download");
                popupWindow.listener.onClick(9);
                break;
            default:
                break;
        }
    }
}
