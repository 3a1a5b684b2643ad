package vn.com.cyretro.meticket.event;

/**
 * Event thay đổi html của chứng từ
 */
public class EventChangeHtmlTicket {
    public String html;

    /**
     * Stores html as given; null is accepted and passed on unchanged.
     */
    public EventChangeHtmlTicket(String html) {
        this.html = html;
    }
}
