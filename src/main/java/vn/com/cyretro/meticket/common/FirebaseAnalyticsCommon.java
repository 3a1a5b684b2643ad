/*
 * Translates a screen class's simple name into a fixed Vietnamese display label for analytics, and
 * logs plain Firebase Analytics events by name. Each screen class contributes its getSimpleName()
 * to a one-element String array (one screen uses a bare String), and getScreenName walks those
 * arrays in a fixed order, returning the paired *_NAME label of the first that contains the given
 * name. All members are static and set once at class load, so no call order is needed. Both
 * methods catch exceptions and pass them to the shared handler: getScreenName then falls back to
 * an empty string, and logKeyEventFirebase does nothing.
 */
package vn.com.cyretro.meticket.common;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;

import vn.com.cyretro.meticket.controller.checktickets.TicketsCheckedFragment;
import vn.com.cyretro.meticket.controller.detailticket.DetailTicketActivity;
import vn.com.cyretro.meticket.controller.filtertickets.TicketFilterFragment;
import vn.com.cyretro.meticket.controller.historycheckticket.HistoryCheckTicketActivity;
import vn.com.cyretro.meticket.controller.invoice.RemoveTicketFragment;
import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment;
import vn.com.cyretro.meticket.controller.invoice.TicketSendFragment;
import vn.com.cyretro.meticket.controller.invoice.add.EditCustomerInfoFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceHistoryDetailFragment;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceHistoryFragment;
import vn.com.cyretro.meticket.controller.issuetickets.IssueTicketFragment;
import vn.com.cyretro.meticket.controller.issuetickets.choosedetails.ChooseDetailTicketActivity;
import vn.com.cyretro.meticket.controller.more.customer.AddEditCustomerFragment;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailFragment;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;
import vn.com.cyretro.meticket.controller.noteticket.NoteTicketActivity;
import vn.com.cyretro.meticket.controller.qrcode.DialogScanQRCode;
import vn.com.cyretro.meticket.controller.qrcode.QrCodeFragment;
import vn.com.cyretro.meticket.controller.ticketsissued.TicketsIssuedFragment;
import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;

/**
 * Adding a screen takes three edits: a label constant, an array of simple names, and a branch in
 * getScreenName; an array without a branch is never consulted.
 */
public class FirebaseAnalyticsCommon {
    //Screen
    //Customer
    public static final String SCREEN_CUSTOMER_NAME = "Danh sách KH";
    public static final String SCREEN_CUSTOMER_DETAIL_NAME = "Chi tiết KH";
    public static final String SCREEN_ADD_CUSTOMER_NAME = "Thêm KH";
    //Issue Ticket
    public static final String SCREEN_ISSUE_NAME = "Xuất vé";
    //QrCode
    public static final String SCREEN_Scan_NAME = "Quét vé";
    //Dialog scan QR code
    public static final String SCREEN_Detail_NAME = "Chi tiết vé";
    //Ticket Issued
    public static final String SCREEN_ISSUED_NAME = "Vé đã xuất";
    //Choose Detail Ticket
    public static final String SCREEN_ChooseDetail_NAME = "Nhập chi tiết vé dịch vụ/công ích";
    //Ticket Transport
    public static final String SCREEN_Transport_NAME = "Nhập chi tiết vé vận tải";
    //Edit Customer On Ticket
    public static final String SCREEN_Edit_Customer_NAME = "Sửa thông tin khách hàng trên vé";
    //Ticket Checked
    public static final String SCREEN_Checked_NAME = "Vé đã soát";
    public static final String SCREEN_Checked_Log_NAME = "Lịch sử soát vé";
    //Filter Ticket
    public static final String SCREEN_Enter_Code_NAME = "Nhập mã tra cứu";
    //Detail Ticket
    public static final String SCREEN_View_Detail_NAME = "Xem vé";
    //Send Ticket,Note Ticket, Remove Ticket
    public static final String SCREEN_Send_Ticket_NAME = "Gửi vé";
    public static final String SCREEN_Note_Ticket_NAME = "Ghi chú";
    /**
     * SCREEN_Remove_Ticket and SCREEN_Convert_Ticket are labels like the *_NAME fields despite
     * lacking the suffix; getScreenName returns them and never matches them against class names.
     */
    public static final String SCREEN_Remove_Ticket = "Xóa bỏ vé";
    public static final String SCREEN_Convert_Ticket = "Chuyển thành vé giấy";
    public static final String SCREEN_Audit_Log_NAME = "Nhật ký vé";
    public static final String SCREEN_Audit_Log_Detail_NAME = "Chi tiết nhật ký";
    //Set Screen
    public static final String[] LIST_SCREEN_CUSTOMER = new String[]{
            CustomerFragment.class.getSimpleName(),
    };
    /**
     * Entries are simple names without a package, so two classes sharing a simple name in
     * different packages would map to the same label, whichever branch tests first.
     */
    public static final String[] LIST_SCREEN_CUSTOMER_DETAIL = new String[]{
            CustomerDetailFragment.class.getSimpleName(),
    };
    /**
     * Unlike the neighbouring arrays this is a single String, tested with equals in getScreenName;
     * neither form matches a null argument.
     */
    public static final String SCREEN_ADD_CUSTOMER = AddEditCustomerFragment.class.getSimpleName();
    public static final String[] LIST_SCREEN_ISSUE = new String[]{
            IssueTicketFragment.class.getSimpleName(),
    };
    public static final String[] LIST_SCREEN_Scan = new String[]{
            QrCodeFragment.class.getSimpleName(),
    };
    /**
     * The scan dialog gets its own label, SCREEN_Detail_NAME, separate from DetailTicketActivity's
     * SCREEN_View_Detail_NAME further down, so the two ticket-detail views are reported apart.
     */
    public static final String[] LIST_SCREEN_Detail = new String[]{
            DialogScanQRCode.class.getSimpleName(),
    };
    public static final String[] LIST_SCREEN_ISSUED = new String[]{
            TicketsIssuedFragment.class.getSimpleName(),
    };
    public static final String[] LIST_SCREEN_ChooseDetail = new String[]{
            ChooseDetailTicketActivity.class.getSimpleName(),
    };
    public static final String[] LIST_SCREEN_Transport = new String[]{
            TransportTicketsActivity.class.getSimpleName(),
    };
    public static final String[] LIST_SCREEN_Edit_Customer = new String[]{
            EditCustomerInfoFragment.class.getSimpleName(),
    };
    public static final String[] LIST_SCREEN_Checked = new String[]{
            TicketsCheckedFragment.class.getSimpleName(),
    };
    public static final String[] LIST_SCREEN_Checked_Log = new String[]{
            HistoryCheckTicketActivity.class.getSimpleName(),
    };
    public static final String[] LIST_SCREEN_Enter_Code = new String[]{
            TicketFilterFragment.class.getSimpleName(),
    };
    public static final String[] LIST_SCREEN_View_Detail = new String[]{
            DetailTicketActivity.class.getSimpleName(),
    };
    public static final String[] LIST_SCREEN_Send_Ticket = new String[]{
            TicketSendFragment.class.getSimpleName(),
    };
    public static final String[] LIST_SCREEN_Note_Ticket = new String[]{
            NoteTicketActivity.class.getSimpleName(),
    };
    public static final String[] LIST_SCREEN_Remove_Ticket = new String[]{
            RemoveTicketFragment.class.getSimpleName(),
    };
    public static final String[] LIST_SCREEN_Convert_Ticket = new String[]{
            TicketConvertFragment.class.getSimpleName(),
    };
    public static final String[] LIST_SCREEN_Audit_Log = new String[]{
            InvoiceHistoryFragment.class.getSimpleName(),
    };
    public static final String[] LIST_SCREEN_Audit_Log_Detail = new String[]{
            InvoiceHistoryDetailFragment.class.getSimpleName()
    };
    /**
     * Lấy tên màn hình theo tên lớp của màn hình
     */
    public static String getScreenName(String currentFragment) {
        try {
            // Branches test in declaration order and return on the first hit; because every array
            // has one element, each contains check amounts to an exact, case-sensitive equals.
            // Example: "QrCodeFragment" fails the customer, customer-detail, add-customer and
            // issue tests, matches LIST_SCREEN_Scan and returns SCREEN_Scan_NAME.
            if (Arrays.asList(LIST_SCREEN_CUSTOMER).contains(currentFragment)) {
                return SCREEN_CUSTOMER_NAME;
            } else if (Arrays.asList(LIST_SCREEN_CUSTOMER_DETAIL).contains(currentFragment)) {
                return SCREEN_CUSTOMER_DETAIL_NAME;
            } else if (SCREEN_ADD_CUSTOMER.equals(currentFragment)) {
                return SCREEN_ADD_CUSTOMER_NAME;
            } else if (Arrays.asList(LIST_SCREEN_ISSUE).contains(currentFragment)) {
                return SCREEN_ISSUE_NAME;
            } else if (Arrays.asList(LIST_SCREEN_Scan).contains(currentFragment)) {
                return SCREEN_Scan_NAME;
            } else if (Arrays.asList(LIST_SCREEN_Detail).contains(currentFragment)) {
                return SCREEN_Detail_NAME;
            } else if (Arrays.asList(LIST_SCREEN_ISSUED).contains(currentFragment)) {
                return SCREEN_ISSUED_NAME;
            } else if (Arrays.asList(LIST_SCREEN_ChooseDetail).contains(currentFragment)) {
                return SCREEN_ChooseDetail_NAME;
            } else if (Arrays.asList(LIST_SCREEN_Transport).contains(currentFragment)) {
                return SCREEN_Transport_NAME;
            } else if (Arrays.asList(LIST_SCREEN_Edit_Customer).contains(currentFragment)) {
                return SCREEN_Edit_Customer_NAME;
            } else if (Arrays.asList(LIST_SCREEN_Checked).contains(currentFragment)) {
                return SCREEN_Checked_NAME;
            } else if (Arrays.asList(LIST_SCREEN_Checked_Log).contains(currentFragment)) {
                return SCREEN_Checked_Log_NAME;
            } else if (Arrays.asList(LIST_SCREEN_Enter_Code).contains(currentFragment)) {
                return SCREEN_Enter_Code_NAME;
            } else if (Arrays.asList(LIST_SCREEN_View_Detail).contains(currentFragment)) {
                return SCREEN_View_Detail_NAME;
            } else if (Arrays.asList(LIST_SCREEN_Send_Ticket).contains(currentFragment)) {
                return SCREEN_Send_Ticket_NAME;
            } else if (Arrays.asList(LIST_SCREEN_Note_Ticket).contains(currentFragment)) {
                return SCREEN_Note_Ticket_NAME;
            } else if (Arrays.asList(LIST_SCREEN_Remove_Ticket).contains(currentFragment)) {
                return SCREEN_Remove_Ticket;
            } else if (Arrays.asList(LIST_SCREEN_Convert_Ticket).contains(currentFragment)) {
                return SCREEN_Convert_Ticket;
            } else if (Arrays.asList(LIST_SCREEN_Audit_Log).contains(currentFragment)) {
                return SCREEN_Audit_Log_NAME;
            } else if (Arrays.asList(LIST_SCREEN_Audit_Log_Detail).contains(currentFragment)) {
                return SCREEN_Audit_Log_Detail_NAME;
            }
        } catch (Exception e) {
            // A failure is only reported; control continues to the empty-string return below.
            MISACommon.handleException(e);
        }
        // Reached for any unmatched input, such as null, a fully qualified name from
        // getClass().getName(), or an unlisted class, so callers get an empty label rather than
        // null.
        return "";
    }

    /**
     * Log key common
     */
    public static void logKeyEventFirebase(Context context, String keyEvent) {
        try {
            // getInstance returns the app-wide Firebase Analytics object, so fetching it on each
            // call does not create separate loggers.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            // A null Bundle logs the event with no parameters; keyEvent is used verbatim as the
            // event name, so it must already satisfy Firebase's event-name rules, as the
            // FirebaseConstant values do.
            mFirebaseAnalytics.logEvent(keyEvent, null);
        } catch (Exception e) {
            // Exceptions from logging are reported here and not propagated, so an analytics
            // problem does not interrupt the caller's flow.
            MISACommon.handleException(e);
        }
    }
}
