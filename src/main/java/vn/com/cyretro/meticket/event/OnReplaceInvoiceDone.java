package vn.com.cyretro.meticket.event;

/**
 * Event lắng nghe khi thay thế hóa đơn xong
 */

public class OnReplaceInvoiceDone {
    /**
     * No payload; receivers react to the event type alone.
     */
    public OnReplaceInvoiceDone() {
    }
}
