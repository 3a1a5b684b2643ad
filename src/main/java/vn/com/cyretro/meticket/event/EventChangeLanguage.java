package vn.com.cyretro.meticket.event;

/**
 * Đổi ngôn ngữ
 */
public class EventChangeLanguage {
    /**
     * No payload; the event's type alone signals the language change.
     */
    public EventChangeLanguage() {

    }
}
