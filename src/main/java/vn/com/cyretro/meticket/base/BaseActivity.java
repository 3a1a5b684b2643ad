package vn.com.cyretro.meticket.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import de.greenrobot.event.EventBus;
import rx.subscriptions.CompositeSubscription;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Base of every screen: sets the layout from getLayout, then runs initView, initData and
 * onViewCreated in that order. Service calls added to compositeSubscription are released, and the
 * event bus registration is dropped, when the activity is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Unsubscribed in onDestroy; with RxJava 1, a subscription added to it after that is
     * unsubscribed at once.
     */
    public CompositeSubscription compositeSubscription = new CompositeSubscription();
    public MISACache misaCache = MISACache.getInstance();

    /**
     * Layout resource set as the content view.
     */
    public abstract int getLayout();

    /**
     * Finds or binds the views; runs right after the content view is set.
     */
    public abstract void initView();

    /**
     * Reads the data the screen needs; the views are already bound.
     */
    public abstract void initData();

    /**
     * Runs last, after initView and initData.
     */
    public abstract void onViewCreated();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The content view is set first so initView can find views. If any step throws, the
            // later steps are skipped, the error is handled and the activity stays open.
            setContentView(getLayout());
            initView();
            initData();
            onViewCreated();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Pending requests are cancelled so their callbacks cannot reach a destroyed screen.
            if (compositeSubscription != null) {
                compositeSubscription.unsubscribe();
            }
            // A screen that registered on the event bus leaves it, so events reach only open screens.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Runs even when the cleanup above throws, as the platform requires.
        super.onDestroy();
    }
}
