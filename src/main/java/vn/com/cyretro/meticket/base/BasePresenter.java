package vn.com.cyretro.meticket.base;

/**
 * Presenter bound to one view, which it keeps until detachView.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter {

    public V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    @Override
    public void detachView() {
        // Afterwards getView returns null, so a result that arrives later must check it before
        // using the view.
        view = null;
    }
}
