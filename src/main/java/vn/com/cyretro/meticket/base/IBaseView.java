package vn.com.cyretro.meticket.base;

/**
 * View side of an MVP screen.
 */
public interface IBaseView {

    /**
     * Tells the view that a load starts (true) or ends (false).
     */
    void onLoading(boolean isLoading);
}
