/*
 * Hosts the Bluetooth printer setup flow in one container. On start it shows the printer settings
 * fragment if a printer is saved, and otherwise the device chooser, with no back stack entry.
 * addFragment puts a fragment on top of the current one, while replaceFragment swaps the current
 * one out. Both tag the fragment with its class name and commit allowing state loss. The settings
 * fragment calls addFragment to push the chooser.
 */
package vn.com.cyretro.meticket.controller.more.choosebluteoothdevices;

import androidx.fragment.app.FragmentTransaction;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;

public class BluetoothSetupActivity extends BaseActivity {
    /**
     * Thêm fragment
     *
     * @param fragment       : fragment thêm vào
     * @param isAddBackStack : add vào backtrask hay không
     */
    public void addFragment(BaseFragment fragment, boolean isAddBackStack) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .add(R.id.frmContainer, fragment,
                            fragment.getClass().getName());
            if (isAddBackStack) {
                // The back stack entry is named after the class, the same name as the tag, so it
                // can be found or popped by that name.
                transaction.addToBackStack(fragment.getClass().getName());
            }
            // This lets the commit go through even after onSaveInstanceState, but the change can
            // be lost if the activity is later restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public void initView() {
        MISACommon.setFullStatusBar(this, R.color.colorPrimaryTicket);
        if (MEInvoiceApplication.getInstance().getPrintSetting().getPrinter() != null) {
            // Built with the plain constructor, so isConnected starts false and the fragment runs
            // its own permission and connect check.
            replaceFragment(new BluetoothDeviceSettingFragment(), false);
        } else {
            replaceFragment(new ChooseBluetoothDeviceFragment(), false);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Thay thế fragment
     *
     * @param fragment       : fragment thay thế
     * @param isAddBackStack : add vào backtrask hay không
     */
    public void replaceFragment(BaseFragment fragment, boolean isAddBackStack) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frmContainer, fragment,
                            fragment.getClass().getName());
            if (isAddBackStack) {
                transaction.addToBackStack(fragment.getClass().getName());
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public int getLayout() {
        return R.layout.activity_none_fitsystem;
    }
}
