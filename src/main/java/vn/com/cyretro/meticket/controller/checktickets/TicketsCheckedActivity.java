/*
 * Hosts the checked-tickets screen. The layout holds a container and a status-bar spacer, and once
 * the view exists, a single list fragment is placed in the container.
 */
package vn.com.cyretro.meticket.controller.checktickets;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;

public class TicketsCheckedActivity extends BaseActivity {
  @BindView(R.id.frmContainer)
  public FrameLayout frmContainer;

  @BindView(R.id.viewStatusBar)
  public View viewStatusBar;

  @Override
  public int getLayout() {
    return R.layout.activity_none;
  }

  @Override
  public void initData() {
  }

  @Override
  public void onViewCreated() {
    // A new fragment is added each time this callback runs.
    addFragment(new TicketsCheckedFragment());
  }

  public void addFragment(BaseFragment fragment) {
    // The fragment's class name is used as its tag. The commit is allowed to lose state, so it
    // does not throw if it runs after state has been saved.
    getSupportFragmentManager().beginTransaction().add(R.id.frmContainer, fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
  }

  @Override
  public void initView() {
    ButterKnife.bind(this);
    MISACommon.setFullStatusBar(this);
    getWindow().setBackgroundDrawableResource(R.drawable.bg_window_background);
    // Sizes the spacer to the status bar height, so the full-screen content starts below the
    // status bar.
    viewStatusBar.getLayoutParams().height = MISACommon.getHeightStatusBar(this);
  }
}
