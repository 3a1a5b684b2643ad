/*
 * Hosts the print settings screen: initView colours the status bar and puts PrintSettingFragment
 * into frmContainer with no back-stack entry. replaceFragment and addFragment each commit a
 * transaction on that container, tag the fragment with its class name and push it on the back
 * stack only when isBack is true.
 */
package vn.com.cyretro.meticket.controller.more.choosebluteoothdevices;

import androidx.fragment.app.FragmentTransaction;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;

public class PrintSettingActivity extends BaseActivity {

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        MISACommon.setFullStatusBar(this, R.color.colorPrimaryTicket);
        replaceFragment(new PrintSettingFragment(), false);
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_none_fitsystem;
    }

    //region Replace fragment when use frgment            manager
    public void replaceFragment(BaseFragment fragment, boolean isBack) {
        try {
            // replace removes the fragment now in frmContainer. With isBack true, pressing back
            // pops the entry named after the class and brings back the one before it.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frmContainer, fragment, fragment
                    .getClass()
                    .getName());
            if (isBack) {
                transaction.addToBackStack(fragment
                        .getClass()
                        .getName());
            }
            // The commit goes through even after the state is saved, but the change is lost if the
            // activity is recreated.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //endregion

    // region add fragment when use fragment manager
    public void addFragment(BaseFragment fragment, boolean isBack) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // add places the fragment over the ones already in frmContainer, and they all stay
            // attached.
            transaction.add(R.id.frmContainer, fragment, fragment
                    .getClass()
                    .getName());
            if (isBack) {
                transaction.addToBackStack(fragment
                        .getClass()
                        .getName());
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    //endregion

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
