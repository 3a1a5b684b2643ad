/*
 * Free-text feedback form. initView finds the views, disables the send button, opens the keyboard
 * and attaches FeedbackContentWatcher and doneListener. initData reads the feedback type from the
 * intent, stores it on feedbackBodyRequest and picks the title. Sending goes through
 * callServiceFeedback, which shows the shared progress dialog and posts the wrapper with
 * FeedbackSendCallback. initData writes to tvTitle, which is only found in initView, so it relies
 * on initView running first.
 */
package vn.com.cyretro.meticket.controller.more.rating;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

import unnamed.FeedbackContentWatcher;
import unnamed.FeedbackDoneClickListener;
import unnamed.FeedbackDoneListener;
import unnamed.FeedbackSendCallback;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.FeedbackEntity;
import vn.com.cyretro.meticket.entity.FeedbackWrapperEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Lý do đánh giá dựa vào feed back
 */
public class FormFeedBackActivity extends BaseActivity {
    /**
     * Intent extra holding the feedback type as an int; when the extra is absent, initData falls
     * back to 0.
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    public EditText edtContent;
    public TextView tvSend;
    public int feedbackType = 0;
    /**
     * Built in initData with only FeedbackType set; any other fields are left to whatever code
     * fills the request later.
     */
    public FeedbackEntity feedbackBodyRequest;
    public TextView tvTitle;
    /**
     * Reused across sends: showProgressDialog receives the current instance, and its return value
     * replaces it.
     */
    public CustomProgressDialog progressDialog;

    /**
     * Created when the activity is constructed, so it already exists when initView attaches it to
     * tvSend.
     */
    public View.OnClickListener doneListener = new FeedbackDoneClickListener(this);

    /**
     * Hiển thị trạng thái đã gửi góp ý
     */


    public final void callServiceFeedback(FeedbackWrapperEntity feedBackEntity) {
        try {
            // Shows the dialog before the request is subscribed, so it is visible for the whole
            // call.
            progressDialog = MeInvoiceCommon.showProgressDialog(this, this.progressDialog);
            // The listener is set before the request starts so the done callback is already in
            // place when FeedbackSendCallback shows the done status.
            progressDialog.setDoneListener(new FeedbackDoneListener(this));
            compositeSubscription.add(MeInvoiceService.feedBack(feedBackEntity, new FeedbackSendCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * enable button
     *
     * @param isEnable cho phép enable button v=true,v=false
     */
    public final void enableButtonSave(boolean isEnable) {
        try {
            if (isEnable) {
                tvSend.setBackgroundResource(R.drawable.bg_light_primary_selector);
                tvSend.setTextColor(ContextCompat.getColor(this, R.color.white));
                tvSend.setEnabled(true);
            } else {
                tvSend.setBackgroundResource(R.drawable.bg_light_gray_selector);
                tvSend.setTextColor(ContextCompat.getColor(this, R.color.gray_dark));
                tvSend.setEnabled(false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private JSONObject buildBody(FeedbackEntity feedBackEntity) {
        JSONObject rootJson = new JSONObject();
        try {
            JSONObject feedBackCusJson = new JSONObject();
            feedBackCusJson.put("CustomerName", feedBackEntity.getCustomerName());
            feedBackCusJson.put("CustomerFullName", feedBackEntity.getCustomerFullName());
            feedBackCusJson.put("CustomerJobRole", feedBackEntity.getCustomerJobRole());
            feedBackCusJson.put("CustomerEmail", feedBackEntity.getCustomerEmail());
            feedBackCusJson.put("CustomerCompany", feedBackEntity.getCustomerCompany());
            feedBackCusJson.put("CustomerTel", feedBackEntity.getCustomerTel());
            feedBackCusJson.put("CustomerDomain", feedBackEntity.getCustomerDomain());
            feedBackCusJson.put("CustomerRating", feedBackEntity.getCustomerRating());
            feedBackCusJson.put("ProjectName", feedBackEntity.getProjectName());
            feedBackCusJson.put("SubSystem", feedBackEntity.getSubSystem());
            feedBackCusJson.put("Version", feedBackEntity.getVersion());
            feedBackCusJson.put("FeedbackScreen", feedBackEntity.getFeedbackScreen());
            feedBackCusJson.put("UserAgentInfo", feedBackEntity.getUserAgentInfo());
            feedBackCusJson.put("FeedbackType", feedBackEntity.getFeedbackType());
            feedBackCusJson.put("FeedbackDetail", feedBackEntity.getFeedbackDetail());
            rootJson.put("feedbackCust", feedBackCusJson);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return rootJson;
    }


    @Override
    public int getLayout() {
        return R.layout.activity_form_feedback;
    }

    @Override
    public void onViewCreated() {
    }

    @Override
    public void initData() {
        try {
            // getIntExtra returns 0 when KEY_TYPE is missing, so an intent without the extra takes
            // the non-error title.
            feedbackType = getIntent().getIntExtra(KEY_TYPE, 0);
            feedbackBodyRequest = new FeedbackEntity();
            // The type is stored as text, e.g. 2 becomes "2".
            feedbackBodyRequest.setFeedbackType(String.valueOf(feedbackType));
            // Only type 2 gets the error title; every other value, including the default 0, gets
            // the change title.
            if (feedbackType == 2) {
                tvTitle.setText(getString(R.string.feedback_error));
            } else {
                tvTitle.setText(getString(R.string.feedback_change));
            }
        } catch (Exception ex) {
            // Failures here are only printed, unlike the rest of the class, which uses
            // handleException.
            ex.printStackTrace();
        }
    }

    @Override
    public void initView() {
        edtContent = findViewById(R.id.edtContent);
        tvSend = findViewById(R.id.tvSend);
        tvTitle = findViewById(R.id.tvTitle);
        // The form opens with the button disabled; FeedbackContentWatcher is attached a few lines
        // below and receives this activity.
        enableButtonSave(false);
        MISACommon.showKeyboardWithEditText(edtContent);
        ContextCommon.showKeyBoard(this);
        // Back closes the screen without sending anything.
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        edtContent.addTextChangedListener(new FeedbackContentWatcher(this));
        this.tvSend.setOnClickListener(doneListener);
    }
}
