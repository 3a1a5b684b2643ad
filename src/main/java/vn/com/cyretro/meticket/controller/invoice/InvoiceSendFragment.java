/*
 * Lets the user send an invoice by email: it shows a receiver name and a list of addresses, and on
 * send it builds a mail request for MeInvoiceService. newInstance must supply the invoice, the
 * email configuration and the callback before the view is built, because initView reads the
 * invoice at once. initView fills the receiver name and first address from the invoice, then wires
 * the click, editor-action and focus listeners, each built with this fragment. The two send paths
 * share the same address joining. callServiceSendMail sends the invoice unchanged with separate
 * receiver fields, while callServiceSendDeleted sends an edited copy to a separate endpoint; both
 * keep their progress dialog in progressDialog.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.InvoiceSendEmailEditorActionListener;
import unnamed.EmailFocusListener;
import unnamed.InvoiceSendBackClickListener;
import unnamed.InvoiceSendSaveClickListener;
import unnamed.SendDeletedDoneListener;
import unnamed.SendDeletedResponse;
import unnamed.InvoiceSendProgressDoneListener;
import unnamed.InvoiceSendResponseHandler;
import unnamed.InvoiceSendContentWatcher;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.EmailAdapter;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.SendMailBodyEntity;
import vn.com.cyretro.meticket.entity.UserConfigEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Màn gửi email hóa đơn
 *
 */
public class InvoiceSendFragment extends BaseFragment {

    public TextView tvTitle;

    public ImageView ivBack;

    public TextView tvSend;

    public CustomEditText tvReceiver;

    public RecyclerView rcvEmail;

    public EditText edEmail;

    /**
     * Holds the address list; its data list is what validate and both send methods read.
     */
    public EmailAdapter emailAdapter;

    /**
     * Kept in a field so the catch blocks of both send methods can dismiss the dialog they opened.
     */
    public CustomProgressDialog progressDialog;

    /**
     * Set only by newInstance; initView and both send methods dereference it, so it must not be
     * null.
     */
    public InvoiceEntity invoiceEntity;

    /**
     * Set by newInstance; nothing in this class calls it directly.
     */
    public SendEmailListener listener;

    public View.OnClickListener cancelListener = new InvoiceSendBackClickListener(this);

    public View.OnClickListener saveListener = new InvoiceSendSaveClickListener(this);

    public TextWatcher contentChangeListener = new InvoiceSendContentWatcher(this);

    /**
     * Set by newInstance; the methods here use getActivity() instead.
     */
    public Context mContext;

    /**
     * Only its option value is read, by callServiceSendMail.
     */
    public UserConfigEntity configEmail;


    /**
     * Gọi service để gửi email bị xóa
     */
    public final void callServiceSendDeleted() {
        try {

            // Works on the copy returned by clone, so writing the edited contact name and
            // addresses does not change invoiceEntity itself.
            InvoiceEntity param = (InvoiceEntity) invoiceEntity.clone();

            param.setContactName(tvReceiver.getContent());
            StringBuilder emails = new StringBuilder();

            // Joins the addresses with ';' and no trailing separator, e.g. [A, B, C] becomes
            // "A;B;C"; an empty list gives an empty string.
            for (int i = 0; i < emailAdapter.getData().size(); i++) {
                if (i == 0) {
                    emails.append(emailAdapter.getData().get(i));
                } else {
                    emails.append(";");
                    emails.append(emailAdapter.getData().get(i));
                }
            }


            param.setReceiverEmail(emails.toString());

            SendMailBodyEntity sendMailBodyEntity = new SendMailBodyEntity();
            // The whole edited invoice travels as JSON in the einvoice field; no separate receiver
            // fields are set on this body.
            sendMailBodyEntity.setEinvoice(MISACommon.convertObjectToJson(param));

            // The dialog and its done listener are set up before the request starts, so both are
            // in place however quickly the service answers.
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            progressDialog.setDoneListener(new SendDeletedDoneListener(this));

            MeInvoiceService.sendDeletedEmail(sendMailBodyEntity, new SendDeletedResponse(this));

        } catch (Exception ex) {
            MISACommon.handleException(ex);

            // If anything above threw, the request may not have gone out, so any dialog in the
            // field is closed rather than left on screen.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Gọi service gửi mail
     */
    public final void callServiceSendMail() {
        try {
            // Unlike the deleted-invoice path, the receiver name and addresses go into their own
            // body fields and the invoice is serialized unchanged.
            String receiver = tvReceiver.getContent();
            StringBuilder emails = new StringBuilder();
            // Same ';' join as in callServiceSendDeleted.
            for (int i = 0; i < emailAdapter.getData().size(); i++) {
                if (i == 0) {
                    emails.append(emailAdapter.getData().get(i));
                } else {
                    emails.append(";");
                    emails.append(emailAdapter.getData().get(i));
                }
            }
            SendMailBodyEntity param = new SendMailBodyEntity();
            param.setReceiverName(receiver);
            param.setReceiveEmail(emails.toString());
            param.setSendCompanyName("");
            // Throws if configEmail is null; the catch below reports it, and no mail is sent.
            param.setEmailConfig(configEmail.getOptionValue());
            param.setType(1);
            param.setEinvoice(MISACommon.convertObjectToJson(invoiceEntity));

            // This overload also receives the dialog currently held in progressDialog, and its
            // result replaces the field.
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            progressDialog.setDoneListener(new InvoiceSendProgressDoneListener(this));
            MeInvoiceService.sendEmail(param, new InvoiceSendResponseHandler(this));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }


    /**
     * Kiểm tra cho phép lưu
     */
    public final void checkEnableDisableSave() {

    }

    /**
     * Set các sự kiện click
     */
    private void initListener() {
        // Called from initView after the views are looked up; a null view throws here and is
        // reported, leaving the remaining listeners unset.
        try {
            ivBack.setOnClickListener(cancelListener);
            tvSend.setOnClickListener(saveListener);

            edEmail.setOnEditorActionListener(new InvoiceSendEmailEditorActionListener(this));
            edEmail.setOnFocusChangeListener(new EmailFocusListener(this));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Hàm khởi tạo gọi từ activity
     *
     * @param context        context màn activity
     * @param invoiceEntity  bản ghi chứng từ
     * @param configEmail    config email send mail
     * @param sendEmailLisen listener callback
     * @return object {@link InvoiceSendFragment}
     */
    public static InvoiceSendFragment newInstance(Context context, InvoiceEntity invoiceEntity, UserConfigEntity configEmail, SendEmailListener sendEmailLisen) {
        // Fields are assigned directly and no arguments bundle is set, so these values exist only
        // on this instance.
        InvoiceSendFragment sendFragment = new InvoiceSendFragment();
        sendFragment.mContext = context;
        sendFragment.invoiceEntity = invoiceEntity;
        sendFragment.configEmail = configEmail;
        sendFragment.listener = sendEmailLisen;
        return sendFragment;
    }


    /**
     * Kiểm tra các trường bắt buộc nhập khi gửi
     *
     * @return TRUE cho phép gửi
     */
    public final boolean validate() {

        try {
            // The receiver name is checked first, so when both are missing only the name error is
            // shown.
            if (MISACommon.isNullOrEmpty(tvReceiver.getContent())) {
                ContextCommon.showToast(getActivity(), String.format(getString(R.string.validate_error), getString(R.string.send_invoice_receiver_name)));
                return false;
            }

            // At least one address must be in the list; text still typed in edEmail is not
            // counted.
            if (emailAdapter.getData().isEmpty()) {
                ContextCommon.showToast(getActivity(), getString(R.string.error_list_email_not_empty));
                return false;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

        return true;
    }


    @Override
    public int getLayout() {
        return R.layout.dialog_send_invoice;
    }

    @Override
    public void initView(View view) {

        try {
            tvTitle = view.findViewById(R.id.tvTitle);
            ivBack = view.findViewById(R.id.ivBack);
            tvSend = view.findViewById(R.id.tvSend);
            tvReceiver = view.findViewById(R.id.tvReceiver);
            rcvEmail = view.findViewById(R.id.rcvEmail);
            edEmail = view.findViewById(R.id.edEmail);

            // Status 2 gives the send_invoice_delete_title title and the contact name. Any other
            // status prefers the receiver name and falls back to the account object name when that
            // is null or empty.
            if (invoiceEntity.getEInvoiceStatus() == 2) {
                tvTitle.setText(getString(R.string.send_invoice_delete_title));
                tvReceiver.setContent(MISACommon.getStringData(invoiceEntity.getContactName()));
            } else {
                if (!MISACommon.isNullOrEmpty(invoiceEntity.getReceiverName())) {
                    tvReceiver.setContent(invoiceEntity.getReceiverName());
                } else {
                    tvReceiver.setContent(MISACommon.getStringData(invoiceEntity.getAccountObjectName()));
                }
            }


            // Listeners are attached only after all six views are found.
            initListener();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rcvEmail.setLayoutManager(linearLayoutManager);
            emailAdapter = new EmailAdapter(getActivity());
            // A fresh list is set first because validate and both send methods call getData() on
            // it.
            emailAdapter.setData(new ArrayList<>());
            rcvEmail.setAdapter(emailAdapter);

            // The stored receiver email, if present, is added as a single entry exactly as stored.
            if (!MISACommon.isNullOrEmpty(invoiceEntity.getReceiverEmail())) {
                emailAdapter.getData().add(invoiceEntity.getReceiverEmail());
                emailAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Removes the top back-stack entry of the fragment manager that hosts this fragment.
            getFragmentManager().popBackStack();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public String getTAG() {
        // The simple class name serves as this fragment's tag.
        return InvoiceSendFragment.class.getSimpleName();
    }


    /**
     * Listener callback gửi mail
     */
    public interface SendEmailListener {
        void onDone();
    }
}
