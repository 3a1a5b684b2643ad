/*
 * Builds and sends the rating feedback request when the reason form's Done is tapped. It reads the
 * cached user and company JSON and fills the activity's feedbackBodyRequest from them, from the
 * device details and from the typed text. It then passes the request, wrapped, to
 * callServiceFeedback. Missing cache entries leave the related fields empty instead of failing.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.rating.FormReasonRatingActivity;
import vn.com.cyretro.meticket.entity.CompanyInfo;
import vn.com.cyretro.meticket.entity.FeedbackWrapperEntity;
import vn.com.cyretro.meticket.entity.UserInfoEntity;

public class ReasonDoneClickListener implements View.OnClickListener {
    public final FormReasonRatingActivity activity;
    public ReasonDoneClickListener(FormReasonRatingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Disables the tapped view and hides the keyboard before any request field is built.
            MISACommon.disableView(v);
            ContextCommon.hideKeyBoard(this.activity, this.activity.edtContent);
            String userInfoCache = MISACache.getInstance().getString("USER_INFO_CACHE");
            UserInfoEntity userInfoEntity = null;
            // Empty or missing cache leaves userInfoEntity null; every later use checks for null.
            if (!(MISACommon.isNullOrEmpty(userInfoCache))) {
                userInfoEntity = MISACommon.convertJsonToObject(userInfoCache, UserInfoEntity.class);
            }

            String companyInfoCache = MISACache.getInstance().getString("COMPANY_INFO_CACHE");
            CompanyInfo companyInfo = null;
            if (!MISACommon.isNullOrEmpty(companyInfoCache)) {
                companyInfo = MISACommon.convertJsonToObject(companyInfoCache, CompanyInfo.class);
            }
            String customerJobRole = "";
            // Needs both entries; for full name A and company name B the role is "A B", otherwise
            // it stays empty.
            if (userInfoEntity != null && companyInfo != null) {
                customerJobRole = userInfoEntity.getFullName() + " " + companyInfo.getCompanyName();
            }
            String manufacturer = android.os.Build.MANUFACTURER;
            String model = android.os.Build.MODEL;
            int version = android.os.Build.VERSION.SDK_INT;
            // The string resource takes manufacturer, model and SDK level as its three arguments;
            // the result is reused in the detail prefix.
            String userAgentInfo = this.activity.getString(R.string.string_user_agent_infor, manufacturer, model, String.valueOf(version));
            // The name uses the raw full name, while the full-name field goes through
            // getStringData.
            this.activity.feedbackBodyRequest.setCustomerName((userInfoEntity != null ? userInfoEntity.getFullName() : ""));
            this.activity.feedbackBodyRequest.setCustomerFullName((userInfoEntity != null ? MISACommon.getStringData(userInfoEntity.getFullName()) : ""));
            this.activity.feedbackBodyRequest.setCustomerJobRole(customerJobRole);
            this.activity.feedbackBodyRequest.setCustomerTel((companyInfo != null ? MISACommon.getStringData(companyInfo.getCompanyTel()) : ""));
            this.activity.feedbackBodyRequest.setTaxCode("");
            this.activity.feedbackBodyRequest.setFeedbackScreen("");
            this.activity.feedbackBodyRequest.setSubSystem("");
            // The rating field is fixed at "1"; the cached rating only appears in the detail text
            // below.
            this.activity.feedbackBodyRequest.setCustomerRating("1");
            this.activity.feedbackBodyRequest.setUserAgentInfo(userAgentInfo);
            this.activity.feedbackBodyRequest.setProjectName("MISA_MEINVOICE_MOBILE_2019");
            String rating = MISACache.getInstance().getCacheRating();

            // With agent text U and cached rating 4, the detail starts "[Android][U][Rating_4*]
            // \n", followed by the typed reason.
            this.activity.feedbackBodyRequest.setFeedbackDetail(String.format("[Android][%s][Rating_%s*] \n", userAgentInfo, rating) + this.activity.edtContent.getText().toString());
            this.activity.feedbackBodyRequest.setVersion("RC2");
            this.activity.feedbackBodyRequest.setCustomerDomain(companyInfo != null ? companyInfo.getCompanyName() : "");
            this.activity.feedbackBodyRequest.setCustomerCompany(companyInfo != null ? companyInfo.getCompanyName() : "");
            this.activity.callServiceFeedback(new FeedbackWrapperEntity(this.activity.feedbackBodyRequest));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
