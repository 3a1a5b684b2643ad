package vn.com.cyretro.meticket.event;

/**
 * Event lắng nghe khi update hóa đơn xong
 */

public class OnUpdateInvoiceDone {
    /**
     * No payload; its arrival alone signals the update finished.
     */
    public OnUpdateInvoiceDone() {
    }
}
