/*
 * Shows the dashboard overview card: a greeting with the cached user's name, the cached company
 * name, the selected period, the total amount of issued resources and the used invoice count. bind
 * stores the entity and its resource and publish-status data, fills the header from cached JSON,
 * then either shows a shimmer while loading or reveals the data area and calls
 * displayDataResource, which calls roundTotalPrice. The amount is shown in millions below one
 * billion and in billions above, using a Vietnamese-locale formatter set up in the constructor.
 * Tapping the filter row reports filter 0 to the list listener.
 */
package vn.com.cyretro.meticket.adapter.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.DashBoardListAdapter;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.CompanyInfo;
import vn.com.cyretro.meticket.entity.DashBoardListEntity;
import vn.com.cyretro.meticket.entity.DashboardPublishStatusEntity;
import vn.com.cyretro.meticket.entity.DashboardResourceEntity;
import vn.com.cyretro.meticket.entity.UserInfoEntity;
import vn.com.cyretro.meticket.enums.DashBoardPeriodType;

/**
 * Class tổng quan tình trạng hóa đơn
 */
public class DashBoardStatusOverviewViewHolder extends DashBoardViewHolder {

    @BindView(R.id.lnData)
    public LinearLayout lnData;

    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;

    @BindView(R.id.tvInvoiceQuantity)
    public TextView tvInvoiceQuantity;

    @BindView(R.id.lnProgress)
    public LinearLayout lnProgress;

    @BindView(R.id.tvPeriodType)
    public TextView tvPeriodType;

    @BindView(R.id.tvHelloUser)
    public TextView tvHelloUser;

    @BindView(R.id.tvCompany)
    public TextView tvCompany;

    @BindView(R.id.sflShimmer)
    public ShimmerFrameLayout sflShimmer;


    /**
     * Context used to read string resources and period display text.
     */
    public Context context;
    public View rootView;
    public DashBoardListEntity mEntity;
    public DashboardResourceEntity resourceEntity;
    public ArrayList<DashboardPublishStatusEntity> publishStatus;
    /**
     * May be null; onClick then ignores filter taps.
     */
    public DashBoardListAdapter.IReportListListener reportListListener;

    public static final long BILION = 1000000000L;
    public static final long MILION = 1000000L;
    public static final long HUNDRED_MILION = 100000000L;
    public static final long HUNDRED_BILION = 100000000000L;
    /**
     * Groups thousands and is reconfigured in the constructor to the Vietnamese locale with zero
     * or one fraction digit.
     */
    public DecimalFormat decimalFormatPrice = new DecimalFormat("###,###.##");


    public DashBoardStatusOverviewViewHolder(View itemView, Context context, DashBoardListAdapter.IReportListListener reportListListener) {
        super(itemView);
        try {
            this.context = context;
            this.rootView = itemView;
            this.reportListListener = reportListListener;
            // Binding must happen before bind, which uses the bound views; any failure is passed
            // to handleException and leaves fields unset.
            ButterKnife.bind(this, rootView);
            // Locale-specific symbols decide the grouping and decimal separators; HALF_UP with one
            // fraction digit turns 2.45 into 2.5 in the text shown.
            decimalFormatPrice.setDecimalFormatSymbols(new DecimalFormatSymbols(new Locale("vi")));
            decimalFormatPrice.setMinimumFractionDigits(0);
            decimalFormatPrice.setMaximumFractionDigits(1);
            decimalFormatPrice.setRoundingMode(RoundingMode.HALF_UP);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void bind(DashBoardListEntity entity, int position) {
        try {
            // lưu data object
            mEntity = entity;
            // kỳ thời gian đã lưu
            String periodTypeValue = MISACache.getInstance().getString("OVERVIEW_PERIOD_TYPE", "NAMNAY");
            tvPeriodType.setText(DashBoardPeriodType.getTimeDisplay(context, DashBoardPeriodType.getTypeFromValue(periodTypeValue)));
            //data cấp phát
            resourceEntity = entity.getResourceEntity();
            // data tình trạng phát hành
            publishStatus = entity.getDataPublicStatus();

            // User info is stored as JSON; a null or empty string skips parsing and leaves the
            // greeting unchanged.
            String strUserInfo = MISACache.getInstance().getString("USER_INFO_CACHE");
            UserInfoEntity userInfoEntity = null;
            if (!MISACommon.isNullOrEmpty(strUserInfo))
                userInfoEntity = MISACommon.convertJsonToObject(strUserInfo, UserInfoEntity.class);
            if (userInfoEntity != null)
                tvHelloUser.setText(Html.fromHtml(String.format(context.getString(R.string.hello_user), userInfoEntity.getFullName() != null ? userInfoEntity.getFullName() : "")));
            String strCompany = MISACache.getInstance().getString("COMPANY_INFO_CACHE");
            CompanyInfo companyInfo = null;
            // Same pattern as the user info: empty cache or failed parse leaves the company text
            // as it was.
            if (!MISACommon.isNullOrEmpty(strCompany))
                companyInfo = MISACommon.convertJsonToObject(strCompany, CompanyInfo.class);
            if (companyInfo != null)
                tvCompany.setText(companyInfo.getCompanyName() != null ? companyInfo.getCompanyName() : "");
            // While loading, the data area is hidden and the shimmer placeholder animates;
            // otherwise the shimmer is stopped and the data is filled in.
            if (entity.isLoading()) {
                lnData.setVisibility(View.GONE);
                sflShimmer.setVisibility(View.VISIBLE);
                sflShimmer.startShimmer();
            } else {
                lnData.setVisibility(View.VISIBLE);
                sflShimmer.setVisibility(View.GONE);
                sflShimmer.stopShimmer();
                // hiển thị data cấp phát
                displayDataResource();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * chuyển giá trị tiền về dạng số nguyên hoặc thập phân
     */
    private void roundTotalPrice() {
        try {
            // Three ranges: below 1E09 the amount is shown as a whole number of millions, for
            // example 250,400,000 gives 250.4 rounded to 250.
            if (resourceEntity.getTotalAmount() < 1E09) {
                // trường hợp nhỏ hơn tỷ
                tvTotalAmount.setText(String.format(context.getString(R.string.milion), decimalFormatPrice.format(Math.round(resourceEntity.getTotalAmount() / 1E06))));
            } else if (resourceEntity.getTotalAmount() > 1E06 && resourceEntity.getTotalAmount() < 1E11) {
                // trường hợp từ tỷ trở lên và đã có phần thập phân
                tvTotalAmount.setText(String.format(context.getString(R.string.bilion), decimalFormatPrice.format(resourceEntity.getTotalAmount() / 1E09)));
            } else {
                // trường hợp tròn tỷ
                tvTotalAmount.setText(String.format(context.getString(R.string.bilion), decimalFormatPrice.format(Math.round(resourceEntity.getTotalAmount() / 1E09))));
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }
    }

    /**
     * hiển thị phần cấp phát
     */
    private void displayDataResource() {
        // With no resource data both numbers show "0" instead of keeping text from an earlier
        // bind.
        if (resourceEntity != null) {
            roundTotalPrice();
            // Used count goes through the application-wide money formatter, not
            // decimalFormatPrice.
            tvInvoiceQuantity.setText(MEInvoiceApplication.decimalFormatMoney.format(resourceEntity.getUsedInvoiceQuantity()));
        } else {
            Calendar c = Calendar.getInstance();
            tvTotalAmount.setText(String.valueOf(0));
            tvInvoiceQuantity.setText(String.valueOf(0));
        }
    }

    /**
     * Invoked through the click listener that the generated binding attaches to lnFilter.
     */
    @OnClick({R.id.lnFilter})
    public void onClick(View v) {
        int id = v.getId();
        // The view is disabled before the listener is called.
        MISACommon.disableView(v);
        if (id == R.id.lnFilter) {
            if (reportListListener != null)
                reportListListener.onClickFilter(0); // 0 là filter tổng quan
        }
    }
}
