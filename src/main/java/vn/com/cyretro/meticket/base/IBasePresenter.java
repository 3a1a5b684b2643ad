package vn.com.cyretro.meticket.base;

/**
 * Presenter side of an MVP screen.
 */
public interface IBasePresenter {

    /**
     * Drops the reference to the view; called when the screen is destroyed.
     */
    void detachView();
}
