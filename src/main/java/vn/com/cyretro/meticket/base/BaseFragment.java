package vn.com.cyretro.meticket.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

import rx.subscriptions.CompositeSubscription;

import unnamed.FragmentTouchListener;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Base of every fragment: inflates getLayout, binds the ButterKnife fields and then calls
 * initView. Service calls added to compositeSubscription are released in onDestroy.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Unsubscribed in onDestroy; with RxJava 1, a subscription added after that is unsubscribed at
     * once.
     */
    public CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * Layout resource inflated as the fragment's root view.
     */
    public abstract int getLayout();

    /**
     * Called with the inflated root view, after the ButterKnife fields are bound.
     */
    public abstract void initView(View view);

    public abstract void onBackPressed();

    /**
     * Tag used when the fragment is put into a container.
     */
    public abstract String getTAG();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation is outside the try, so a bad layout id throws instead of being handled.
        View view = inflater.inflate(getLayout(), container, false);
        try {
            // Fields are bound before initView so initView can use them.
            ButterKnife.bind(this, view);
            // Fragments are stacked over each other in one container, so the root consumes every
            // touch and nothing reaches the screen underneath.
            view.setOnTouchListener(new FragmentTouchListener(this));
            initView(view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return view;
    }

    /**
     * Puts a fragment over the content of the container containerId, which lies inside this
     * fragment's own layout; with addToBackStack, Back removes it again.
     */
    public void addFragment(BaseFragment fragment, int containerId, boolean addToBackStack) {
        try {
            // The child fragment manager ties the added fragment to this one. The tag is the
            // class's simple name, so two fragments of one class share a tag.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                    .add(containerId, fragment, fragment.getClass().getSimpleName());
            if (addToBackStack) {
                // The back stack entry has no name, so it can only be popped in order.
                transaction.addToBackStack(null);
            }
            // The commit goes through even after the state is saved, but the addition may then be
            // missing when the state is restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public void hideKeyboard() {
        try {
            ContextCommon.hideKeyBoard(getActivity());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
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
        // Runs even when the cleanup above throws.
        super.onDestroy();
    }
}
