/*
 * Builds and sends a feedback request when the submit control is tapped. It reads cached user and
 * company JSON and fills the activity's shared request object field by field, using empty strings
 * when either cache entry is missing. It then wraps the request in a FeedbackWrapperEntity and
 * hands it to the activity's service call. Any exception goes to the common handler instead of
 * reaching the click dispatcher.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.rating.FormFeedBackActivity;
import vn.com.cyretro.meticket.entity.CompanyInfo;
import vn.com.cyretro.meticket.entity.FeedbackWrapperEntity;
import vn.com.cyretro.meticket.entity.UserInfoEntity;

public class FeedbackDoneClickListener implements View.OnClickListener {
    public final FormFeedBackActivity activity;

    public FeedbackDoneClickListener(FormFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Runs before any other work, so the view is already disabled even if building the
            // request throws later.
            MISACommon.disableView(v);
            ContextCommon.hideKeyBoard(activity, activity.edtContent);
            String strUserInfo = MISACache.getInstance().getString("USER_INFO_CACHE");
            // An empty or missing cache entry yields null without a parse attempt, and each later
            // field checks for that null.
            UserInfoEntity userInfo = !MISACommon.isNullOrEmpty(strUserInfo) ? MISACommon.convertJsonToObject(strUserInfo, UserInfoEntity.class) : null;
            String strCompanyInfo = MISACache.getInstance().getString("COMPANY_INFO_CACHE");
            CompanyInfo companyInfo = !MISACommon.isNullOrEmpty(strCompanyInfo) ? MISACommon.convertJsonToObject(strCompanyInfo, CompanyInfo.class) : null;

            String jobRole;
            // The job role is set only when both entities are present: full name X and company Y
            // give "X Y"; if either is missing it is empty.
            if (userInfo != null && companyInfo != null) {
                jobRole = userInfo.getFullName() + " " + companyInfo.getCompanyName();
            } else {
                jobRole = "";
            }

            // Device description built from manufacturer, model and SDK level; it is sent as its
            // own field and reused in the detail header below.
            String userAgentInfo = activity.getString(R.string.string_user_agent_infor, Build.MANUFACTURER, Build.MODEL, String.valueOf(Build.VERSION.SDK_INT));
            // The name is sent as returned, while the full name goes through getStringData; both
            // are empty when no user is cached.
            activity.feedbackBodyRequest.setCustomerName(userInfo != null ? userInfo.getFullName() : "");
            activity.feedbackBodyRequest.setCustomerFullName(userInfo != null ? MISACommon.getStringData(userInfo.getFullName()) : "");
            activity.feedbackBodyRequest.setCustomerJobRole(jobRole);
            activity.feedbackBodyRequest.setCustomerTel(companyInfo != null ? MISACommon.getStringData(companyInfo.getCompanyTel()) : "");
            activity.feedbackBodyRequest.setTaxCode("");
            activity.feedbackBodyRequest.setFeedbackScreen("");
            activity.feedbackBodyRequest.setSubSystem("");
            activity.feedbackBodyRequest.setCustomerRating("1");
            activity.feedbackBodyRequest.setUserAgentInfo(userAgentInfo);
            activity.feedbackBodyRequest.setProjectName("EXAMPLECO_MEINVOICE_MOBILE_2019");
            // feedback type 2 is a bug report, anything else a feature request
            if (activity.feedbackType == 2) {
                // The header puts the platform, the device string and a type tag on one line
                // before the typed text; only the tag differs between the two branches.
                String content = String.format("[Android][%s][BUG]\n", userAgentInfo);
                activity.feedbackBodyRequest.setFeedbackDetail(content + activity.edtContent.getText().toString());
            } else {
                String content = String.format("[Android][%s][GYCT]\n", userAgentInfo);
                activity.feedbackBodyRequest.setFeedbackDetail(content + activity.edtContent.getText().toString());
            }
            activity.feedbackBodyRequest.setVersion("RC2");
            activity.feedbackBodyRequest.setCustomerDomain(companyInfo != null ? companyInfo.getCompanyName() : "");
            activity.feedbackBodyRequest.setCustomerCompany(companyInfo != null ? companyInfo.getCompanyName() : "");
            // The request object lives on the activity and is filled again on each tap, so every
            // field set above overwrites the value from an earlier tap.
            activity.callServiceFeedback(new FeedbackWrapperEntity(activity.feedbackBodyRequest));
        } catch (Exception ex) {
            // Failures from cache parsing, resource formatting or the service call all end here,
            // so the click itself never throws.
            MISACommon.handleException(ex);
        }
    }
}
