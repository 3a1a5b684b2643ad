/*
 * Shows one invoice template as an image page inside the template picker's ViewPager. newInstance
 * stores the template. initView shows a bundled thumbnail and requests the template image with the
 * template's id, type and modified date. On success the returned string replaces the thumbnail
 * through Glide; on failure only a warning is shown, because onBackPressed here does nothing.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.Calendar;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.M_Alert;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;
import vn.com.cyretro.meticket.service.SimpleCallback;

public class InvoiceTemplateImageFragment extends BaseFragment {
    /**
     * Holds the last string returned by the image request, which is also the source passed to
     * Glide.
     */
    public String imageUrl;

    public static InvoiceTemplateImageFragment newInstance(InvoiceTemplateEntity templateEntity) {
        InvoiceTemplateImageFragment invoiceTemplateImageFragment = new InvoiceTemplateImageFragment();
        invoiceTemplateImageFragment.templateEntity = templateEntity;
        return invoiceTemplateImageFragment;
    }

    /**
     * Must be set through newInstance before initView, since the image request reads its id, type
     * and date.
     */
    public InvoiceTemplateEntity templateEntity;
    @BindView(R.id.ivTemplateImage)
    public ImageView ivTemplateImage;

    @Override
    public int getLayout() {
        return R.layout.fragment_invoice_template_image;
    }

    @Override
    public String getTAG() {
        return InvoiceTemplateImageFragment.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(view);
            // The bundled thumbnail holds the page until the request returns.
            Glide.with(getActivity()).load(R.drawable.ic_template_thumb).fitCenter().into(ivTemplateImage);
            callServiceGetDataImage();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Left empty, so the error path calls it without closing the page; the picker handles back
     * itself.
     */
    @Override
    public void onBackPressed() {

    }

    private void callServiceGetDataImage() {
        try {
            // The date defaults to now and is replaced by the template's ModifiedDate when that is
            // not empty.
            Calendar calendar = Calendar.getInstance();
            if (!MISACommon.isNullOrEmpty(templateEntity.getModifiedDate()))
                calendar.setTime(DateTimeUtils.getDateFromString(templateEntity.getModifiedDate()).toDate());
            // The date goes to the request as eight digits, year then month then day, from the
            // yyyyMMdd pattern.
            compositeSubscription.add(MeInvoiceService.getDataImageTemplate(templateEntity.getIPTemplateID(), templateEntity.getTemplateType(), DateTimeUtils.convertDateToString(calendar.getTime(), "yyyyMMdd"), new SimpleCallback<String>() {
                @Override
                protected void onResultSuccess(@Nullable String data) {
                    try {
                        imageUrl = data;
                        // Loading into the same ImageView replaces the thumbnail. getActivity() is
                        // used as the Glide context.
                        Glide.with(getActivity()).load(data).fitCenter().into(ivTemplateImage);
                    } catch (Exception e) {
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onResultError(String errorCode, String errorMessage) {
                    M_Alert.showWarningTopFull(getActivity(), errorMessage);
                    onBackPressed();
                }
            }));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
