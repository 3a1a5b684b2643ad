package vn.com.cyretro.meticket.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments; page i shows the i-th fragment of the list. The
 * state adapter is used so that a new adapter built over new fragment instances shows those
 * instances, and pages get setUserVisibleHint when they become current.
 */
public class ViewPagerBaseAdapter extends FragmentStatePagerAdapter {

    public List<BaseFragment> listFragment;

    public ViewPagerBaseAdapter(FragmentManager fm, List<BaseFragment> listFragment) {
        super(fm);
        this.listFragment = listFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list's own instance is returned, so the pager shows exactly the fragments the caller
        // built.
        return listFragment.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages, so the pager never calls getItem on it.
        return listFragment == null ? 0 : listFragment.size();
    }
}
