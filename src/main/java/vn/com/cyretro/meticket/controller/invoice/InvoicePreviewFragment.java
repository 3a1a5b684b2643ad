/*
 * Shows a PDF preview of one invoice and lets the user save it under the Download folder of
 * external storage. newInstance stores the invoice and title, then initView fills the header from
 * the invoice, wires the back and download buttons, and requests the preview by RefID with a
 * progress dialog. downloadInvoice acts only once data holds bytes: with write-storage permission
 * it builds a file name and calls saveFile, otherwise it shows a permission dialog or asks for the
 * permission.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.DownloadClickListener;
import unnamed.InvoicePdfResponseHandler;
import unnamed.InvoicePreviewBackClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogPermission;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InvoicePreviewFragment extends BaseFragment {

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvInvoice)
    public TextView tvInvoice;
    @BindView(R.id.ivDownload)
    public ImageView ivDownload;
    @BindView(R.id.pdfView)
    public PDFView pdfView;

    public InvoiceEntity invoiceEntity;
    public String title;
    /**
     * Bytes of the previewed document; downloadInvoice does nothing while this is null.
     */
    public byte[] data;
    public CustomProgressDialog progressDialog;
    public View.OnClickListener downloadListener = new DownloadClickListener(this);

    public View.OnClickListener backListener = new InvoicePreviewBackClickListener(this);

    @Override
    public String getTAG() {
        return InvoicePreviewFragment.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(view);
            /// set title mẫu số tram
            tvTitle.setText(MISACommon.getStringData(invoiceEntity.getInvTemplateNoSeries()));
            /// lấy invoice no
            if (invoiceEntity.getPublishStatus() != 0) {
                // The invoice number is shown only when publishStatus is non-zero.
                tvInvoice.setVisibility(View.VISIBLE);
                tvInvoice.setText(MISACommon.getStringData(invoiceEntity.getInvNo()));
            } else {
                tvInvoice.setVisibility(View.GONE);
            }

            ivBack.setOnClickListener(backListener);
            ivDownload.setOnClickListener(downloadListener);

            callServiceGetDataPreview();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void callServiceGetDataPreview() {
        try {
            // The dialog is kept in progressDialog so the response handler built with this
            // fragment can reach it.
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            compositeSubscription.add(MeInvoiceService.previewInvoice(invoiceEntity.getRefID(), new InvoicePdfResponseHandler(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_invoice_preview;
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * initView reads invoiceEntity with no null check, so the fragment has to be built here or
     * have the field set before its view is created.
     */
    public static InvoicePreviewFragment newInstance(final InvoiceEntity item, String title) {
        InvoicePreviewFragment recommendFragment = new InvoicePreviewFragment();
        recommendFragment.invoiceEntity = item;
        recommendFragment.title = title;
        return recommendFragment;
    }

    /**
     * lưu file vào thiết bị
     */
    private void saveFile(byte[] data, String nameFile) {
        // A file with the same name is deleted and created again, so a second download replaces
        // the first; success shows the done status, while any failure dismisses the dialog and
        // goes to handleException.
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            // lưu xuống
            File fileSave = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + nameFile);
            if (!fileSave.exists()) {
                fileSave.createNewFile();
            } else {
                fileSave.delete();
                fileSave.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(fileSave);
            fos.write(data);
            fos.close();
            progressDialog.showDoneStatus();
        } catch (Exception e) {
            progressDialog.dismiss();
            MISACommon.handleException(e);
        }
    }

    public final void downloadInvoice() {
        try {
            if (data != null) {
                // check xem đã cấp quyền lưu trữ chưa
                if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    StringBuilder fileName = new StringBuilder();
                    // Example: series "1/001 - X" becomes "1.001_X", and with invoice number
                    // 0000123 the file name is "1.001_X_0000123.pdf"; without an invoice number
                    // the RefID takes its place.
                    fileName.append(invoiceEntity.getInvTemplateNoSeries().replaceAll("/", ".").replaceAll(" - ", "_"));
                    if (invoiceEntity.haveInvNo(invoiceEntity)) {
                        fileName.append("_").append(invoiceEntity.getInvNo()).append(".pdf");
                    } else {
                        fileName.append("_").append(invoiceEntity.getRefID()).append(".pdf");
                    }
                    saveFile(data, fileName.toString());
                } else {
                    // tải trên google đã đồng ý mà không phải lần đầu có thể show dialog
                    if (ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        DialogPermission.newInstance(getActivity(), getString(R.string.permission_storage)).show(getActivity().getSupportFragmentManager());
                    } else {
                        // chưa đồng ý quyền hoặc lần đầu tiên tải => xin quyền
                        ContextCommon.requestPermission(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1111);
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
