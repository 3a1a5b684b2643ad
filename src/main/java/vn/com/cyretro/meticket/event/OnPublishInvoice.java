package vn.com.cyretro.meticket.event;

/**
 * event phát hành hóa đơn
 */
public class OnPublishInvoice {

    /**
     * No payload; receivers learn only that publishing happened.
     */
    public OnPublishInvoice() {
    }
}
