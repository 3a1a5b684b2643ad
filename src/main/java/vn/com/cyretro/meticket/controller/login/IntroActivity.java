/*
 * Shows the three-page intro screen, with indicator radio buttons and login and register buttons.
 * initView binds the views, registers for EventBus events, colors the status bar, may show a
 * change-password notice, then builds the pager and attaches the click listeners. Both of those
 * last steps need the bound views, so that order must hold. The activity stays subscribed so that
 * an OnFinishLogin event closes it and an EventChangeLanguage event restarts it with refreshed
 * resources.
 */
package vn.com.cyretro.meticket.controller.login;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import unnamed.IntroLoginClickListener;
import unnamed.IntroRegisterClickListener;
import unnamed.IntroPageChangeListener;
import unnamed.IntroDismissListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.base.ViewPagerBaseAdapter;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.event.EventChangeLanguage;
import vn.com.cyretro.meticket.event.OnFinishLogin;

public class IntroActivity extends BaseActivity {

    /**
     * Intent extra key. When its boolean value is true, initView shows a notice dialog before
     * building the pager; an absent extra counts as false.
     */
    public static final String IS_CHANGE_PASS = "IS_CHANGE_PASS";

    @BindView(R.id.vpIntro)
    public ViewPager vpIntro;
    @BindView(R.id.indicator1)
    public RadioButton indicator1;
    @BindView(R.id.indicator2)
    public RadioButton indicator2;
    @BindView(R.id.indicator3)
    public RadioButton indicator3;
    @BindView(R.id.tvRegister)
    public TextView tvRegister;
    @BindView(R.id.tvLogin)
    public TextView tvLogin;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    /**
     * Filled by initViewpager with the three indicators in page order, so index 0 to 2 matches the
     * pager position of each child fragment.
     */
    public ArrayList<RadioButton> listIndicator;
    public IntroChildFragment introChildFragment1, introChildFragment2, introChildFragment3;
    public ViewPagerBaseAdapter adapter;
    /**
     * These listeners are built when the activity is constructed, before any view exists, and they
     * only hold this activity. They are attached to views after binding, in initListener and
     * initViewpager.
     */
    public View.OnClickListener loginListener = new IntroLoginClickListener(IntroActivity.this);
    public View.OnClickListener registerListener = new IntroRegisterClickListener(IntroActivity.this);
    public ViewPager.OnPageChangeListener onPageChangeListener = new IntroPageChangeListener(this);

    public boolean isChangePass;

    @Override
    public int getLayout() {
        return R.layout.activity_intro;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void initView() {
        try {
            ButterKnife.bind(this);
            // Guarded because greenrobot EventBus throws when the same subscriber registers twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            // On API 21 and above, setStatusBarColor only takes effect if system bar backgrounds
            // are drawn and translucent status is cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                window.setStatusBarColor(ContextCommon.getColor(this, R.color.white));
            }
            isChangePass = getIntent().getBooleanExtra(IS_CHANGE_PASS, false);
            if (isChangePass) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.app_name));
                builder.setMessage(getString(R.string.notify_change_pass));
                // Not cancelable, so the dialog can only be closed through the OK button and its
                // IntroDismissListener.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new IntroDismissListener(this));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            }
            initViewpager();
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * khoi tao cac listener
     */
    private void initListener() {
        try {
            tvLogin.setOnClickListener(loginListener);
            tvRegister.setOnClickListener(registerListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khoi tao viewpager
     */
    private void initViewpager() {
        try {
            listIndicator = new ArrayList<>();
            listIndicator.add(indicator1);
            listIndicator.add(indicator2);
            listIndicator.add(indicator3);
            introChildFragment1 = IntroChildFragment.newInstance(0, getString(R.string.intro_title_1));
            introChildFragment2 = IntroChildFragment.newInstance(1, getString(R.string.intro_title_2));
            introChildFragment3 = IntroChildFragment.newInstance(2, getString(R.string.intro_title_3));
            ArrayList<BaseFragment> listFragment = new ArrayList<>();
            listFragment.add(introChildFragment1);
            listFragment.add(introChildFragment2);
            listFragment.add(introChildFragment3);
            adapter = new ViewPagerBaseAdapter(getSupportFragmentManager(), listFragment);
            vpIntro.setAdapter(adapter);
            // With three pages, a limit of 3 on each side keeps every page alive (at most 2 others
            // exist), so swiping never recreates a child fragment.
            vpIntro.setOffscreenPageLimit(3);
            vpIntro.addOnPageChangeListener(onPageChangeListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(OnFinishLogin model) {
        try {
            finish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(EventChangeLanguage event) {
        // Applies the application-level configuration to this activity's resources, then
        // relaunches with the same intent. Because the intent is reused, an IS_CHANGE_PASS extra
        // carries over and its dialog shows again. The zero transitions on both start and finish
        // make the restart look instant.
        getResources().updateConfiguration(getApplicationContext().getResources().getConfiguration(),
                getApplicationContext().getResources().getDisplayMetrics());
        startActivity(getIntent());
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }
}
