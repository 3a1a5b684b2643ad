/*
 * Shows one issued invoice: initData turns the JSON intent extra into invoiceEntity, sends a
 * request for the invoice's view URL keyed by its transaction ID, and then fills the
 * template/series and number labels. The URL reply goes to InvoiceUrlCallback. PdfLoadTask is the
 * inner background task that, given a URL, downloads the file and streams it into pdfView, hiding
 * the progress bar. bindUI and PdfLoadTask write to the fields bound by ButterKnife in initView,
 * so they depend on initView having bound those views first.
 */
package vn.com.cyretro.meticket.controller.more.invoicesale;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.InvoiceUrlCallback;
import unnamed.InvoicePreviewCallback;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.UsedInvoice;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Màn xem chi tiết hóa đơn đã phát hành
 */
public class ViewInvoiceActivity extends BaseActivity {
    @BindView(R.id.tvTemplateName)
    public TextView tvTemplateName;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.tvTemplateNo)
    public TextView tvTemplateNo;
    @BindView(R.id.pdfView)
    public PDFView pdfView;

    /**
     * Parsed from the intent in initData; it stays null until then, and bindUI and the URL request
     * both read it.
     */
    public UsedInvoice invoiceEntity;
    /**
     * Intent extra key whose value is a whole UsedInvoice serialized as JSON, not just an ID;
     * initData parses it with convertJsonToObject.
     */
    public static final String EXTRA_PASS_TRANSACETIONID = "EXTRA_PASS_TRANSACETIONID";

    public byte[] data;

    /**
     * Hiển thị lên giao diện
     */

    private void bindUI() {
        try {
            // Joins template number and series with " - ", e.g. template "1" and series "C23T"
            // give "1 - C23T"; a null field concatenates as the text "null" instead of throwing.
            tvTemplateName.setText(invoiceEntity.getInvTemplateNo() + " - " + invoiceEntity.getInvSeries());
            tvTemplateNo.setText(invoiceEntity.getInvNo());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * service  url hóa đơn
     *
     * @param id id hoa don
     */
    private void callServiceGetURLInvoice(String id) {
        try {
            // The subscription is added to compositeSubscription so it can be cancelled together
            // with the activity's other pending requests; the reply is handled by
            // InvoiceUrlCallback.
            compositeSubscription.add(MeInvoiceService.getURLViewInvoice(id, new InvoiceUrlCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * service xem trước bản hóa đơn
     *
     * @param invNo         số hóa đơn
     * @param invoiceSeries ký hiệu hóa đơn
     * @param invTemplateNo mẫu số hóa đơn
     * @param id            id hóa đơn
     */
    private void callServiceGetDataPreview(String invNo, String invoiceSeries, String invTemplateNo, String id) {
        try {
            compositeSubscription.add(MeInvoiceService.previewUsedInvoice(invNo, invoiceSeries, invTemplateNo, id, new InvoicePreviewCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * PDF load lên giao diện url hóa đơn
     */
    public class PdfLoadTask extends AsyncTask<String, Void, InputStream> {

        /**
         * Runs off the main thread and returns a buffered stream only when the server answers HTTP
         * 200; any other status or an IOException yields null. The stream is left open because
         * pdfView reads from it afterwards.
         */
        @Override
        public InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return inputStream;
        }

        @Override
        public void onPostExecute(InputStream result) {
            super.onPostExecute(result);
            try {
                progressBar.setVisibility(View.GONE);
                // DefaultLinkHandler lets links inside the PDF be followed from the viewer.
                pdfView.fromStream(result)
                        .linkHandler(new DefaultLinkHandler(pdfView))
                        .load();
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_view_invoice;
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void initData() {
        try {
            // The URL request is sent before the labels are filled; if parsing yields null,
            // getTransactionID throws, the catch handles it, and bindUI is never reached.
            invoiceEntity = MISACommon.convertJsonToObject(getIntent().getStringExtra(EXTRA_PASS_TRANSACETIONID), UsedInvoice.class);
            callServiceGetURLInvoice(invoiceEntity.getTransactionID());
            bindUI();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void initView() {
        try {
            // Fills the @BindView fields and wires the ivBack click through
            // ViewInvoiceActivity_ViewBinding; the other methods use these views, so they must not
            // run before this call.
            ButterKnife.bind(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Only ivBack is registered, so every click that arrives here is the back button.
     */
    @OnClick({R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack: {
                onBackPressed();
                break;
            }
        }
    }

}
