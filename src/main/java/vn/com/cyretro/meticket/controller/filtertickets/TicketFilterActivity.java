/*
 * Hosts a single TicketFilterFragment in an activity. initView binds the views, applies the shared
 * full-status-bar setting and window background, and sizes a spacer view to the status bar height.
 * onViewCreated then adds the fragment to the container, tagged with its simple class name.
 */
package vn.com.cyretro.meticket.controller.filtertickets;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;

public class TicketFilterActivity extends BaseActivity {

    @BindView(R.id.viewStatusBar)
    public View viewStatusBar;
    @BindView(R.id.frmContainer)
    public FrameLayout frmContainer;

    @Override
    public int getLayout() {
        return R.layout.activity_none;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        MISACommon.setFullStatusBar(this);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_window_background);
        // ButterKnife.bind above must run first, or viewStatusBar is null here. The new height
        // takes effect at the next layout pass.
        viewStatusBar.getLayoutParams().height = MISACommon.getHeightStatusBar(this);
    }

    @Override
    public void initData() {

    }

    public void addFragment(BaseFragment fragment) {
        // commitAllowingStateLoss lets the add go through even after state is saved, at the cost
        // of the transaction possibly being lost if the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frmContainer, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated() {
        addFragment(new TicketFilterFragment());
    }
}
