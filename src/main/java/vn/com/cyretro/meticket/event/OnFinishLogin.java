package vn.com.cyretro.meticket.event;

/**
 * Event lắng nghe khi login xong
 */

public class OnFinishLogin {
    /**
     * No payload; its arrival alone marks the end of login.
     */
    public OnFinishLogin() {
    }
}
