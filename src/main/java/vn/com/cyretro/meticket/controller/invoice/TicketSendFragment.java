/*
 * Shows a screen for emailing a ticket, with an editable receiver name and a list of recipient
 * addresses, both prefilled from the ticket passed to newInstance. Two send paths read that state
 * the same way: callServiceSendMail sends the ticket itself and callServiceSendDeleted sends a
 * deletion notice that also carries a date taken from the email config. Each send path joins the
 * addresses with semicolons, opens a progress dialog and hands the request to MeInvoiceService
 * with a response callback built around this fragment. When the dialog reports done, the caller's
 * SendEmailListener is notified and the screen is closed.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.EmailEditorActionListener;
import unnamed.TicketSendEmailFocusListener;
import unnamed.CancelClickListener;
import unnamed.SaveClickListener;
import unnamed.DeleteTicketSendCallback;
import unnamed.TicketSendResponseCallback;
import unnamed.ContentChangeWatcher;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.EmailAdapter;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.entity.SendDeleteEmailTicketParam;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.entity.UserConfigEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Màn hình gửi mail của vé
 */
public class TicketSendFragment extends BaseFragment {

    public TextView tvTitle;
    public ImageView ivBack;
    public TextView tvSend;
    public CustomEditText tvReceiver;
    public RecyclerView rcvEmail;
    public EditText edEmail;

    /**
     * These are assigned directly by newInstance rather than through fragment arguments, so the
     * fragment must be created through that factory; configEmail is read only by the deletion
     * path.
     */
    public Context mContext;
    public TicketChecked currentTicket;
    public UserConfigEntity configEmail;
    public EmailAdapter emailAdapter;
    public CustomProgressDialog progressDialog;

    public SendEmailListener listener;


    /**
     * Copies the four inputs straight into the new instance's fields; nothing is validated here,
     * so a null ticket surfaces later in initView and is only reported through handleException.
     */
    public static TicketSendFragment newInstance(Context context, TicketChecked currentTicket, UserConfigEntity configEmail, SendEmailListener listener) {
        TicketSendFragment emailDialog = new TicketSendFragment();
        emailDialog.mContext = context;
        emailDialog.currentTicket = currentTicket;
        emailDialog.configEmail = configEmail;
        emailDialog.listener = listener;
        return emailDialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_send_invoice;
    }

    @Override
    public void initView(View view) {
        try {
            // Sets the status-bar spacer's height to the device status bar height so the header
            // sits below it.
            View statusBar = view.findViewById(R.id.viewStatusBar);
            ViewGroup.LayoutParams params = statusBar.getLayoutParams();
            params.height = MISACommon.getHeightStatusBar(getActivity());

            tvTitle = view.findViewById(R.id.tvTitle);
            ivBack = view.findViewById(R.id.ivBack);
            tvSend = view.findViewById(R.id.tvSend);
            tvReceiver = view.findViewById(R.id.tvReceiver);
            rcvEmail = view.findViewById(R.id.rcvEmail);
            edEmail = view.findViewById(R.id.edEmail);

            // Status 2 switches the title to the deletion-notice wording and takes the receiver
            // only from ReceiverName, with no fallback.
            if (this.currentTicket.TicketStatus == 2) {
                tvTitle.setText(getString(R.string.send_ticket_delete_title));
                tvReceiver.setContent(MISACommon.getStringData(this.currentTicket.ReceiverName));
            } else {
                // For other statuses an empty ReceiverName falls back to AccountObjectName, so a
                // ticket with only an account name still gets a prefilled receiver.
                if (!MISACommon.isNullOrEmpty(this.currentTicket.ReceiverName)) {
                    tvReceiver.setContent(this.currentTicket.ReceiverName);
                } else {
                    tvReceiver.setContent(MISACommon.getStringData(this.currentTicket.AccountObjectName));
                }
            }

            initListener();

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rcvEmail.setLayoutManager(layoutManager);
            emailAdapter = new EmailAdapter(getActivity());
            // The adapter starts with its own mutable list, which validate and both send paths
            // read and which the seeding step below appends to.
            emailAdapter.setData(new ArrayList<String>());
            rcvEmail.setAdapter(emailAdapter);
            // At most one address is seeded, from ReceiverEmail; an empty value leaves the list
            // empty, so validate will block sending until an address is added.
            if (!MISACommon.isNullOrEmpty(this.currentTicket.ReceiverEmail)) {
                emailAdapter.getData().add(this.currentTicket.ReceiverEmail);
                emailAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void initListener() {
        try {
            ivBack.setOnClickListener(cancelListener);
            tvSend.setOnClickListener(saveListener);

            edEmail.setOnEditorActionListener(new EmailEditorActionListener(this));

            edEmail.setOnFocusChangeListener(new TicketSendEmailFocusListener(this));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public String getTAG() {
        return TicketSendFragment.class.getSimpleName();
    }

    @Override
    public void onBackPressed() {
        try {
            getFragmentManager().popBackStack();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public final void checkEnableDisableSave() {
    }

    /**
     * Field initializers run when the fragment is constructed, before newInstance assigns its
     * fields, so these listeners get the fragment reference rather than any of its values.
     */
    public View.OnClickListener cancelListener = new CancelClickListener(this);

    public View.OnClickListener saveListener = new SaveClickListener(this);

    public TextWatcher contentChangeListener = new ContentChangeWatcher(this);

    //validate thông tin gửi mail
    public final boolean validate() {
        try {
            if (MISACommon.isNullOrEmpty(tvReceiver.getContent())) {
                ContextCommon.showToast(getActivity(), String.format(getString(R.string.validate_error), getString(R.string.send_invoice_receiver_name)));
                return false;
            } else if (this.emailAdapter.getData().isEmpty()) {
                ContextCommon.showToast(getActivity(), getString(R.string.error_list_email_not_empty));
                return false;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return true;
    }

    //hàm thông tin xuống lower để gọi service gửi email
    public final void callServiceSendMail() {
        try {
            String receiverName = tvReceiver.getContent(); //tên người nhận
            StringBuilder builder = new StringBuilder(); //các mail cần gửi
            for (int i = 0; i < emailAdapter.getData().size(); i++) {
                if (i == 0) {
                    builder.append(emailAdapter.getData().get(i));
                } else {
                    builder.append(";");
                    builder.append(emailAdapter.getData().get(i));
                }
            }
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            // On done, the caller is notified first and then the host activity's back handling
            // closes the screen.
            progressDialog.setDoneListener(new CustomProgressDialog.DoneListener() {
                @Override
                public void onDone() {
                    try {
                        listener.onDone();
                        getActivity().onBackPressed();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });

            SendDeleteEmailTicketParam param = new SendDeleteEmailTicketParam();
            // The whole ticket travels as JSON in Data, alongside the receiver name and the joined
            // address string.
            param.Data = MISACommon.convertObjectToJson(this.currentTicket);
            param.EmailReceiverName = receiverName;
            param.EmailReceiver = builder.toString();
            // Fixed label sent as the email type for this path; the deletion path writes its own
            // label to a separately named field.
            param.TypeEmail = "G\u1eedi v\u00e9 cho kh\u00e1ch h\u00e0ng";
            MeInvoiceService.sendEmailTicket(param, new TicketSendResponseCallback(this));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    //hàm thông tin xuống lower để gọi service gửi mail thông báo xóa bỏ vé
    public final void callServiceSendDeleted() {
        try {
            String receiverName = tvReceiver.getContent();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < emailAdapter.getData().size(); i++) {
                if (i == 0) {
                    builder.append(emailAdapter.getData().get(i));
                } else {
                    builder.append(";");
                    builder.append(emailAdapter.getData().get(i));
                }
            }
            // Unlike the normal send path, no existing dialog is passed in here.
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            progressDialog.setDoneListener(new CustomProgressDialog.DoneListener() {
                @Override
                public void onDone() {
                    try {
                        listener.onDone();
                        // Closes through this fragment's own onBackPressed, which pops the
                        // fragment manager's back stack, instead of the activity's back handling.
                        onBackPressed();
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                }
            });
            SendDeleteEmailTicketParam param = new SendDeleteEmailTicketParam();
            param.Data = MISACommon.convertObjectToJson(this.currentTicket);
            // DeleteDate comes from configEmail, so a null config throws here and ends in the
            // catch block, which dismisses the dialog.
            param.DeleteDate = this.configEmail.getDataAdditional();
            param.EmailReceiverName = receiverName;
            param.EmailReceiver = builder.toString();
            param.typeEmail = "G\u1eedi th\u00f4ng b\u00e1o x\u00f3a b\u1ecf v\u00e9 cho kh\u00e1ch h\u00e0ng";
            MeInvoiceService.sendDeletedEmailTicket(param, new DeleteTicketSendCallback(this));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    /**
     * Implemented by the screen that opened this one; onDone is called once the progress dialog of
     * either send path finishes.
     */
    public interface SendEmailListener {
        void onDone();
    }
}
