package vn.com.cyretro.meticket.controller.more;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import unnamed.AppInfoBackListener;
import unnamed.HelpClickListener;
import unnamed.WebsiteClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * App info screen of the "more" tab (MoreInfoActivity, SCREEN_APP_INFO): the installed version,
 * a link to the help site and the website row.
 */
public class AppInfoFragment extends BaseFragment {
    public TextView tvVersion;

    @Override
    public int getLayout() {
        return R.layout.fragment_app_info;
    }

    @Override
    public void initView(View view) {
        try {
            view.findViewById(R.id.ivBack).setOnClickListener(new AppInfoBackListener(this));
            view.findViewById(R.id.lnHelp).setOnClickListener(new HelpClickListener(this));
            view.findViewById(R.id.lnWebsite).setOnClickListener(new WebsiteClickListener(this));
            tvVersion = view.findViewById(R.id.tvVersion);

            // Version name of the installed package, e.g. "Version 1.2.0".
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            tvVersion.setText(getString(R.string.app_info_version, packageInfo.versionName));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onBackPressed() {
        // empty implement - the activity handles back
    }

    @Override
    public String getTAG() {
        return AppInfoFragment.class.getSimpleName();
    }
}
