/*
 * Hosts one More-tab screen chosen by the SCREEN int extra, either feedback or app info, shown in
 * frmContainer. initView reads the extra and swaps in the matching fragment; addFragment stacks a
 * further fragment on top with a back-stack entry.
 */
package vn.com.cyretro.meticket.controller.more;

import android.content.Intent;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;

public class MoreInfoActivity extends BaseActivity {
    public static final String SCREEN = "SCREEN";
    public static final int SCREEN_FEEDBACK = 0;
    public static final int SCREEN_APP_INFO = 1;

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void initView() {
        try {
            Intent intent = getIntent();
            // A missing extra defaults to 0, which is SCREEN_FEEDBACK; any value other than 0 or 1
            // leaves the container empty.
            int screen = intent.getIntExtra(SCREEN, 0);

            switch (screen) {
                case SCREEN_FEEDBACK:
                    replaceFragment(new FeedbackFragmentV2());
                    break;

                case SCREEN_APP_INFO:
                    replaceFragment(new AppInfoFragment());
                    break;

                default:
                    break;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_none;
    }

    private void replaceFragment(BaseFragment fragment) {
        try {
            // No back-stack entry is recorded, so Back leaves the activity instead of undoing this
            // step; commitAllowingStateLoss lets the commit proceed even after state has been
            // saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.frmContainer, fragment, fragment.getTag()).commitAllowingStateLoss();
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }

    /**
     * Unlike replaceFragment, keeps the current fragment beneath and records the transaction, so
     * Back pops the added fragment first.
     */
    public void addFragment(BaseFragment fragment) {
        try {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frmContainer, fragment, fragment.getTag())
                    .addToBackStack(fragment.getTag())
                    .commitAllowingStateLoss();
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }
    }
}
