package vn.com.cyretro.meticket.event;

/**
 * event đổi mật khẩu
 */
public class OnChangePass {

    /**
     * No payload; receivers react to the event type alone.
     */
    public OnChangePass() {
    }
}
