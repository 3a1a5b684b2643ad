/*
 * Removes an invoice: it shows the invoice's customer, series, number, date and amount. It also
 * lets the user set the removal date, the receiver's contact details and a reason, and optionally
 * attach one file of at most 10 MB. The invoice comes from newInstance or, after the system
 * recreates the screen, from the arguments bundle; initView then fills the fields and wires the
 * listeners. Saving is split into validate, showConfirmRemove and callServiceRemoveInvoice; the
 * last writes the edited values onto the invoice, serializes it to JSON, adds the file as Base64
 * and sends it to MeInvoiceService. Picking a file first checks storage permission, and the picker
 * and permission results return through the two request codes.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import java.io.File;
import java.io.FileInputStream;
import java.util.Calendar;

import unnamed.AttachFileClickListener;
import unnamed.ChooseRemoveDateListener;
import unnamed.RemoveInvoiceCloseListener;
import unnamed.ClearAttachFileClickListener;
import unnamed.RemoveInvoiceClickListener;
import unnamed.RemoveInvoiceConfirmListener;
import unnamed.RemoveInvoiceDoneListener;
import unnamed.RemoveInvoiceResponse;
import unnamed.RemoveInvoiceDateClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.FileUtils;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogPermission;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNoV2;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;
import vn.com.cyretro.meticket.entity.RemoveInvoiceBodyEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Màn xóa bỏ hóa đơn
 *
 */
public class RemoveInvoiceFragment extends BaseFragment {

    /**
     * Request code upload file
     */
    public static final int REQUEST_UPLOAD_FILE = 987;

    /**
     * Request code check quyền
     */
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 1111;

    /**
     * The bound views must be attached before initView runs, since initData and initListener
     * dereference them; a missing one stops those methods at that line and reports the exception.
     */
    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.tvSerialNo)
    public TextView tvSerialNo;

    @BindView(R.id.tvInvoiceNo)
    public TextView tvInvoiceNo;

    @BindView(R.id.tvInvoiceDate)
    public TextView tvInvoiceDate;

    @BindView(R.id.tvInvoiceAmount)
    public TextView tvInvoiceAmount;

    @BindView(R.id.edRemoveDate)
    public CustomEditText edRemoveDate;

    @BindView(R.id.edReceiver)
    public CustomEditText edReceiver;

    @BindView(R.id.edEmail)
    public CustomEditText edEmail;

    @BindView(R.id.edPhone)
    public CustomEditText edPhone;

    @BindView(R.id.edReason)
    public CustomEditText edReason;

    @BindView(R.id.tvCustomer)
    public TextView tvCustomer;

    @BindView(R.id.ivDone)
    public ImageView ivDone;

    /**
     * Bound to the tvDone ID but named tvSave; it shares doneListener with ivDone.
     */
    @BindView(R.id.tvDone)
    public TextView tvSave;


    /**
     * Hóa đơn muốn xóa
     */
    public InvoiceEntity invoice;

    /**
     * Ngày xóa hóa đơn
     */
    public Calendar removeDateCalendar;

    /**
     * File đính kèm
     */
    public File fileAttach;

    /**
     * Click đóng màn
     */
    public View.OnClickListener backListener = new RemoveInvoiceCloseListener(this);

    /**
     * Click xóa file đính kèm
     */
    public View.OnClickListener clearAttachFileListener = new ClearAttachFileClickListener(this);

    /**
     * Click hoàn thành
     */
    public View.OnClickListener doneListener = new RemoveInvoiceClickListener(this);

    /**
     * Click chọn ngày xóa
     */
    public CustomEditText.ClickListener removeDateListener = new RemoveInvoiceDateClickListener(this);

    /**
     * Click đính kèm file
     */
    public View.OnClickListener attachListener = v -> uploadFile();

    /**
     * Click đính kèm file
     */
    public CustomEditText.ClickListener attachFileListener = new AttachFileClickListener(this);

    /**
     * Hoàn thành chọn ngày xóa
     */
    public DatePickerDialog.OnDateSetListener chooseRemoveDateDone = new ChooseRemoveDateListener(this);


    /**
     * Gọi service xóa invoice
     */
    public final void callServiceRemoveInvoice() {
        // Order matters: the invoice is updated and the file read before the dialog appears, so a
        // failure in any of these steps is reported by the catch, with no dialog left open and no
        // request sent.
        try {
            FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Remove_Invoice_Call_Save_Service");
            // These setters change the invoice passed to newInstance itself, not a copy, so the
            // edited values stay on it even if the call fails.
            invoice.setDeletedReason(edReason.getContent());
            // The removal date is sent with time, milliseconds and zone offset, while the screen
            // shows it only as dd/MM/yyyy.
            invoice.setDeletedDate(DateTimeUtils.convertDateToString(removeDateCalendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            invoice.setReceiverName(edReceiver.getContent());
            invoice.setReceiverEmail(edEmail.getContent());
            invoice.setReceiverMobile(edPhone.getContent());

            RemoveInvoiceBodyEntity param = new RemoveInvoiceBodyEntity();
            param.setData(MISACommon.convertObjectToJson(invoice));
            if (fileAttach != null) {
                param.setFileName(fileAttach.getName());
                // Sized from the file length; onActivityResult stores only files of at most
                // 10,000,000 bytes, well inside int range.
                byte[] bytes = new byte[(int) fileAttach.length()];
                // Đọc nội dung file đính kèm
                try (FileInputStream inputStream = new FileInputStream(fileAttach)) {
                    int offset = 0;
                    int read;
                    // read may return fewer bytes than asked, so the loop continues until the
                    // buffer is full or the stream ends; a file that shrank meanwhile leaves
                    // trailing zero bytes.
                    while (offset < bytes.length && (read = inputStream.read(bytes, offset, bytes.length - offset)) != -1) {
                        offset += read;
                    }
                }
                // Base64.DEFAULT breaks the output into lines of 76 characters, so the encoded
                // content contains newlines.
                param.setFileContent(Base64.encodeToString(bytes, Base64.DEFAULT));
            }

            // The response handler receives this dialog; no field keeps it.
            CustomProgressDialog progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            progressDialog.setDoneListener(new RemoveInvoiceDoneListener(this));


            MeInvoiceService.removeInvoice(param, new RemoveInvoiceResponse(this, progressDialog));

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Cho người dùng chọn file cần upload
     */
    private void chooseFileToAttach() {
        try {
            // Allowed types: images, PDF, and the older and newer Word, PowerPoint and Excel
            // formats.
            String[] mimeTypes =
                    {"image/*", "application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                            , "application/vnd.ms-powerpoint", "application/vnd.openxmlformats-officedocument.presentationml.presentation"
                            , "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};

            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                intent.setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*");
                if (mimeTypes.length > 0) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                }
            } else {
                String mimeTypesStr = "";

                for (String mimeType : mimeTypes) {
                    mimeTypesStr += mimeType + "|";
                }
                intent.setType(mimeTypesStr.substring(0, mimeTypesStr.length() - 1));
            }
            // The chosen document returns in onActivityResult under REQUEST_UPLOAD_FILE.
            startActivityForResult(intent, REQUEST_UPLOAD_FILE);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Binding dữ liệu lên màn
     */
    private void initData() {
        try {
            // All steps run in order inside one try, so an exception on any line leaves the lines
            // after it unset, including removeDateCalendar.
            tvCustomer.setText(MISACommon.getStringData(invoice.getAccountObjectName()));
            tvSerialNo.setText(MISACommon.getStringData(invoice.getInvTemplateNoSeries()));
            tvInvoiceNo.setText(MISACommon.getStringData(invoice.getInvNo()));
            // The stored invoice date string is parsed and then shown as dd/MM/yyyy.
            tvInvoiceDate.setText(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoice.getInvDate()).toDate(), "dd/MM/yyyy"));
            // The amount uses the static decimalFormatPrice of MEInvoiceApplication.
            tvInvoiceAmount.setText(MEInvoiceApplication.decimalFormatPrice.format(invoice.getTotalAmount()));

            // The removal date defaults to the current moment; callServiceRemoveInvoice reads this
            // calendar, so it must be set before saving.
            removeDateCalendar = Calendar.getInstance();
            edRemoveDate.setContent(DateTimeUtils.convertDateToString(removeDateCalendar.getTime(), "dd/MM/yyyy"));

            edReceiver.setContent(MISACommon.getStringData(invoice.getReceiverName()));
            edEmail.setContent(MISACommon.getStringData(invoice.getReceiverEmail()));
            edPhone.setContent(MISACommon.getStringData(invoice.getReceiverMobile()));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Click sự kiện
     */
    private void initListener() {
        try {
            ivBack.setOnClickListener(backListener);
            ivDone.setOnClickListener(doneListener);
            // The icon and the text both trigger the same save listener.
            tvSave.setOnClickListener(doneListener);
            // CustomEditText takes its own ClickListener type, hence removeDateListener rather
            // than a View.OnClickListener.
            edRemoveDate.setOnClickListener(removeDateListener);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Khởi tạo
     *
     * @param invoice bản ghi chứng từ bị xóa
     * @return Object {@link RemoveInvoiceFragment}
     */
    public static RemoveInvoiceFragment newInstance(InvoiceEntity invoice) {
        RemoveInvoiceFragment removeInvoiceFragment = new RemoveInvoiceFragment();
        removeInvoiceFragment.invoice = invoice;
        // Kept in the arguments too, so a screen recreated by the system gets the invoice back.
        Bundle args = new Bundle();
        // The key "INVOICE" must match the one initView reads back, and the invoice must be
        // Serializable for putSerializable.
        args.putSerializable("INVOICE", invoice);
        removeInvoiceFragment.setArguments(args);
        return removeInvoiceFragment;
    }


    /**
     * Hiển thị dialog confirm xóa khi nhấn nút lưu
     */
    public final void showConfirmRemove() {

        try {

            // Inserts the template series and the invoice number into the remove_confirm string;
            // the dialog's answer goes to RemoveInvoiceConfirmListener.
            final String message = String.format(getString(R.string.remove_confirm), invoice.getInvTemplateNoSeries(), MISACommon.getStringData(invoice.getInvNo()));
            MessageForWarningDialogEntity data = new MessageForWarningDialogEntity(message);

            DialogYesNoV2 dialogYesNoV2 = DialogYesNoV2.newInstance(data, new RemoveInvoiceConfirmListener(this));
            dialogYesNoV2.show(getFragmentManager());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Cho người dùng chọn file để upload
     */
    public final void uploadFile() {
        // There are three outcomes. If permission is already held, the picker opens now. If a
        // custom explanation should be shown, DialogPermission appears and no picker opens.
        // Otherwise the system request goes out and onRequestPermissionsResult continues under
        // STORAGE_PERMISSION_REQUEST_CODE.
        if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            chooseFileToAttach();
        } else {
            if (ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogPermission dialogPermission = DialogPermission.newInstance(getActivity(), getString(R.string.permission_storage));
                dialogPermission.show(getActivity().getSupportFragmentManager());
            } else {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ContextCommon.requestPermission(getActivity(), permissions, STORAGE_PERMISSION_REQUEST_CODE);
            }
        }
    }


    /**
     * Check validate
     *
     * @return TRUE cho phép lưu
     */
    public final boolean validate() {

        try {

            // Only the reason is required; receiver, email, phone and attachment may all be empty.
            if (MISACommon.isNullOrEmpty(edReason.getContent())) {
                ContextCommon.showToast(getActivity(), getString(R.string.remove_reason_empty));
                return false;
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

        return true;
    }


    @Override
    public void initView(View view) {
        try {
            // After the system recreates the fragment this field is null, so the invoice is read
            // back from the arguments stored by newInstance.
            if (invoice == null) {
                invoice = (InvoiceEntity) getArguments().getSerializable("INVOICE");
            }
            initData();
            initListener();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_remove_invoice;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public String getTAG() {
        return RemoveInvoiceFragment.class.getSimpleName();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are left to the superclass.
        if (requestCode == REQUEST_UPLOAD_FILE) {
            try {

                // A cancelled picker returns no intent or no URI, and nothing changes.
                if (data == null || data.getData() == null) {
                    return;
                }

                Uri uri = data.getData();

                File file = null;

                // Conversion errors are reported here and then treated like an unresolvable URI,
                // which leads to the toast below.
                try {
                    file = FileUtils.getFileFromUri(getActivity(), uri);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }

                if (file == null) {
                    ContextCommon.showToast(getActivity(), getString(R.string.remove_attach_path_invalid));
                } else {
                    double sizeAfterCompress = file.length();
                    // Size is in decimal megabytes: 10,000,000 bytes gives 10.0 and is accepted,
                    // while 10,500,000 gives 10.5 and is rejected with a toast.
                    double fileSizeMB = sizeAfterCompress / 1000000;

                    if (fileSizeMB <= 10.0) {
                        // A rejected or unresolved file leaves any earlier attachment in place.
                        fileAttach = file;
                    } else {
                        ContextCommon.showToast(getActivity(), getString(R.string.remove_attach_size_error));
                    }
                }


                // Runs whether or not a file was accepted.
                checkDisplayRemoveFile();


            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }
    }

    /**
     * Hiển thị thông tin file đính kèm
     */
    public final void checkDisplayRemoveFile() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            // Any denied entry blocks the picker; when every entry is granted, the picker opens at
            // once, so the user need not tap attach again.
            boolean allPermissionGranted = true;
            for (int r : grantResults) {
                if (r == PackageManager.PERMISSION_DENIED) {
                    allPermissionGranted = false;
                    break;
                }
            }

            if (allPermissionGranted) {
                chooseFileToAttach();
            }

        }

    }
}
