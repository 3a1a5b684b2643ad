/*
 * Reason-for-rating form that combines a free-text feedback send with an NPS survey flow. initData
 * asks for an NPS token through TokenNpsCallback; getListSurvey fetches surveys through
 * SurveyListCallback. Three bottom-sheet dialogs show the rating choices, the comments for a star
 * count and a success list, each with its own listener. saveFeedback packs a rating and a comment
 * into survey answers and posts them; onCancelSurvey sends only the survey ID. onViewCreated
 * attaches doneListener to tvSend, which is only found in initView, so initView must run first.
 */
package vn.com.cyretro.meticket.controller.more.rating;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.SurveyNpsListener;
import unnamed.CommentNpsListener;
import unnamed.ReasonContentWatcher;
import unnamed.ReasonDoneClickListener;
import unnamed.FormReasonRatingDoneListener;
import unnamed.FeedbackCallback;
import unnamed.TokenNpsCallback;
import unnamed.FormReasonRatingCallback;
import unnamed.FeedbackNpsCallback;
import unnamed.SuccessDialogListener;
import unnamed.SurveyListCallback;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;
import vn.com.cyretro.meticket.entity.BaseRequestNPS;
import vn.com.cyretro.meticket.entity.FeedbackEntity;
import vn.com.cyretro.meticket.entity.FeedbackWrapperEntity;
import vn.com.cyretro.meticket.entity.RequestFeedbackNPS;
import vn.com.cyretro.meticket.entity.RequestUpdateNPS;
import vn.com.cyretro.meticket.entity.Survey;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class FormReasonRatingActivity extends BaseActivity {
    public EditText edtContent;
    public TextView tvSend;
    public FeedbackEntity feedbackBodyRequest;
    public CustomProgressDialog progressDialog;
    /**
     * Created when the activity is constructed but attached in onViewCreated, not in initView.
     */
    public View.OnClickListener doneListener = new ReasonDoneClickListener(this);

    /**
     * service góp ý
     */
    public final void callServiceFeedback(FeedbackWrapperEntity feedbackWrapperEntity) {
        try {
            // The returned dialog replaces the stored one, so later sends reuse it.
            progressDialog = MeInvoiceCommon.showProgressDialog(this, this.progressDialog);
            // The done listener is set before the request starts, so it is already in place when
            // FeedbackCallback runs.
            progressDialog.setDoneListener(new FormReasonRatingDoneListener(this));
            compositeSubscription.add(MeInvoiceService.feedBack(feedbackWrapperEntity, new FeedbackCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * service lấy token NPS
     *
     * @param baseRequestNPS data
     */
    private void callServiceGetTokenNPS(BaseRequestNPS baseRequestNPS) {
        try {
            // Called from initData: TokenNpsCallback caches the token and asks for the survey list.
            compositeSubscription.add(MeInvoiceService.getTokenNPS(baseRequestNPS, new TokenNpsCallback(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * service lấy danh sách survey
     */
    public final void getListSurvey(BaseRequestNPS baseRequestNPS) {
        // Public so that code outside this class, such as the token callback, can start the survey
        // request.
        try {
            compositeSubscription.add(MeInvoiceService.getListSurvey(baseRequestNPS, new SurveyListCallback(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Builds two question/answer pairs and stores them as one JSON string in DataResult. For
     * example, rating 4 with comment "Good" gives [{"Question":"MEINVOICE
     * SatisficPoint","Answer":"4"},{"Question":"FeedBack","Answer":"Good"}]. There is no try block
     * here, so a null survey throws to the caller.
     */
    public final void saveFeedback(int rating, String comment, Survey survey) {
        RequestFeedbackNPS requestFeedbackNPS = new RequestFeedbackNPS();
        requestFeedbackNPS.setServeyCustomID(survey.getServeyCustomID());
        JsonObject response = new JsonObject();
        response.addProperty("Question", "MEINVOICE SatisficPoint");
        // The rating is sent as text, not as a number.
        response.addProperty("Answer", String.valueOf(rating));
        JsonObject comment1 = new JsonObject();
        comment1.addProperty("Question", "FeedBack");
        comment1.addProperty("Answer", comment);
        List<JsonObject> responses = new ArrayList<>();
        responses.add(response);
        responses.add(comment1);
        requestFeedbackNPS.setDataResult(new Gson().toJson(responses));
        callServiceFeedbackSurvey(requestFeedbackNPS);
    }

    /**
     * Only the survey's ServeyCustomID is sent, with no rating or comment.
     */
    public final void onCancelSurvey(Survey survey) {
        RequestUpdateNPS requestCancelSurvey = new RequestUpdateNPS();
        requestCancelSurvey.setServeyCustomID(survey.getServeyCustomID());
        callServiceCancelSurvey(requestCancelSurvey);
    }

    /**
     * service feedback survey NPS
     *
     * @param requestFeedbackNPS request survey
     */
    private void callServiceFeedbackSurvey(RequestFeedbackNPS requestFeedbackNPS) {
        try {
            // FeedbackNpsCallback receives the result of posting the answers.
            compositeSubscription.add(MeInvoiceService.feedbackNPS(requestFeedbackNPS, new FeedbackNpsCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * service cancel survey NPS
     *
     * @param requestUpdate ID survey
     */
    private void callServiceCancelSurvey(RequestUpdateNPS requestUpdate) {
        try {
            // The cancel reply goes to FormReasonRatingCallback.
            compositeSubscription.add(MeInvoiceService.cancelSurvey(requestUpdate, new FormReasonRatingCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Hiển thị dialog chọn nhận xét theo số sao
     *
     * @param survey survey
     */
    public final void showDialogCommentNPS(int numberStar, Survey survey) {
        // The comment choices depend on numberStar. CommentNpsListener is given the star count and
        // the survey along with this activity, so the pick can be linked to both.
        try {
            ListBottomDialog listBottomDialog = ListBottomDialog.newInstance(null, null);
            listBottomDialog.setListData(MISACommon.getListCommentNPS(numberStar));
            listBottomDialog.setNpsListener(new CommentNpsListener(this, numberStar, survey));
            // The fragment is shown with an empty tag, so it cannot be looked up by tag later.
            listBottomDialog.show(getSupportFragmentManager(), "");
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Lists the rating options from getListRateNPS; the choice goes to SurveyNpsListener together
     * with the survey.
     */
    public final void showDialogSurvey(Survey survey) {
        try {
            ListBottomDialog listBottomDialog = ListBottomDialog.newInstance(null, null);
            listBottomDialog.setListData(MISACommon.getListRateNPS());
            listBottomDialog.setNpsListener(new SurveyNpsListener(this, survey));
            listBottomDialog.show(getSupportFragmentManager(), "");
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Shows the success list; the selection is handled by SuccessDialogListener.
     */
    public final void showDialogSuccess() {
        try {
            ListBottomDialog listBottomDialog = ListBottomDialog.newInstance(null, null);
            listBottomDialog.setListData(MISACommon.getListRateSuccess());
            listBottomDialog.setNpsListener(new SuccessDialogListener(this));
            listBottomDialog.show(getSupportFragmentManager(), "");
        } catch (Exception ex) {
            MISACommon.handleException(ex);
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
        return R.layout.activity_form_reason_rating;
    }

    @Override
    public void onViewCreated() {
        // This screen always uses feedback type "0"; it reads no intent extra for the type.
        feedbackBodyRequest = new FeedbackEntity();
        feedbackBodyRequest.setFeedbackType(String.valueOf(0));
        // Needs tvSend, which initView finds, so it relies on initView having run before this
        // method.
        this.tvSend.setOnClickListener(doneListener);
    }

    @Override
    public void initData() {
        // Starts the NPS chain with an empty BaseRequestNPS; further survey steps start from the
        // callbacks.
        callServiceGetTokenNPS(new BaseRequestNPS());
    }

    @Override
    public void initView() {
        edtContent = findViewById(R.id.edtContent);
        tvSend = findViewById(R.id.tvSend);
        MISACommon.showKeyboardWithEditText(edtContent);
        ContextCommon.showKeyBoard(this);
        // Called after tvSend is found, because it writes to that view.
        enableButtonSave(false);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        edtContent.addTextChangedListener(new ReasonContentWatcher(this));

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


}
