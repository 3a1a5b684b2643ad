package vn.com.cyretro.meticket.event;

/**
 * Event lắng nghe khi relogin thanh cong
 */

public class OnReLoginSuccess {
    /**
     * No payload; its arrival alone signals a successful re-login.
     */
    public OnReLoginSuccess() {
    }
}
