package vn.com.cyretro.meticket.event;

/**
 * Event làm mới danh sách hóa đơn
 */
public class OnRefreshListInvoice {
    /**
     * No payload; receivers reload the invoice list on their own.
     */
    public OnRefreshListInvoice() {

    }
}
