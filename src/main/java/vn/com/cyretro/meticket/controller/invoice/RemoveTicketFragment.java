/*
 * Shows a screen for removing one ticket. The ticket passed to newInstance fills read-only labels
 * and editable receiver fields, and the removal date starts at the current moment. initView sizes
 * the status bar spacer, fills the views and then attaches listeners; back pops the fragment
 * stack, while the done icon and the save text share one listener object. callServiceRemoveInvoice
 * builds a DeleteTicketParam from the ticket and the form, shows a progress dialog and calls the
 * service. When the dialog reports done, an OnRemoveTicket event carrying the ticket is posted and
 * the activity goes back.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Calendar;

import unnamed.ConfirmRemoveListener;
import unnamed.DoneClickListener;
import unnamed.RemoveDateClickListener;
import unnamed.RemoveDateSetListener;
import unnamed.RemoveTicketCallback;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNoV2;
import vn.com.cyretro.meticket.entity.DeleteTicketParam;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.event.OnRemoveTicket;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class RemoveTicketFragment extends BaseFragment {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivDone)
    public ImageView ivDone;
    @BindView(R.id.tvCustomer)
    public TextView tvCustomer;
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
    @BindView(R.id.edReason)
    public CustomEditText edReason;
    @BindView(R.id.edReceiver)
    public CustomEditText edReceiver;
    @BindView(R.id.edEmail)
    public CustomEditText edEmail;
    @BindView(R.id.edPhone)
    public CustomEditText edPhone;
    @BindView(R.id.tvDone)
    public TextView tvSave;
    @BindView(R.id.viewStatusBar)
    public View viewStatusBar;

    public static final int REQUEST_UPLOAD_FILE = 987;
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 1111;

    /**
     * Must be set through newInstance before the view is created. initData and the request read it
     * without a null check, so a null ticket makes initData fail inside its try block and leaves
     * the views unfilled.
     */
    public TicketChecked currentTicket;
    /**
     * Set in initData to the time the screen opens. It feeds both the dd/MM/yyyy display and the
     * DeleteDate sent to the service.
     */
    public Calendar removeDateCalendar;
    public File fileAttach;

    /**
     * Pops this fragment off the back stack; any error is passed to handleException rather than
     * rethrown.
     */
    public View.OnClickListener backListener = v -> {
        try {
            //Hiệu ứng button back
            MISACommon.disableView(v);

            //Trờ về màn hình trước
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * initListener attaches this same instance to both ivDone and tvSave, so both controls trigger
     * the same action.
     */
    public View.OnClickListener doneListener = new DoneClickListener(this);

    public CustomEditText.ClickListener removeDateListener = new RemoveDateClickListener(this);

    public DatePickerDialog.OnDateSetListener chooseRemoveDateDone = new RemoveDateSetListener(this);

    @Override
    public String getTAG() {
        return RemoveTicketFragment.class.getSimpleName();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_remove_invoice;
    }

    /**
     * Empty override, so a back press routed to this fragment has no effect; the screen is left
     * through ivBack instead.
     */
    @Override
    public void onBackPressed() {
        //Không xử lý gì
    }

    @Override
    public void initView(View view) {
        try {
            MISACommon.setFullStatusBar(getActivity());
            // The spacer's height is set to the status bar height so that content starts below the
            // bar once setFullStatusBar has been applied.
            ViewGroup.LayoutParams layoutParams = viewStatusBar.getLayoutParams();
            layoutParams.height = MISACommon.getHeightStatusBar(getActivity());

            // initData catches its own exceptions, so listeners are still attached even if filling
            // the views fails.
            initData();
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Data vào giao diện
     * Khỏi tạo biến
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        try {
            //Data Invoice
            this.tvCustomer.setText(MISACommon.getStringData(this.currentTicket.AccountObjectName));
            // Joins template number and series with a dash, for example template 01 and series AB
            // give "01 - AB".
            this.tvSerialNo.setText(MISACommon.getStringData(this.currentTicket.InvTemplateNo) + " - " + MISACommon.getStringData(this.currentTicket.InvSeries));
            this.tvInvoiceNo.setText(MISACommon.getStringData(this.currentTicket.InvNo));
            this.tvInvoiceDate.setText(this.currentTicket.getInvDateFormat());
            this.tvInvoiceAmount.setText(MEInvoiceApplication.decimalFormatPrice.format(this.currentTicket.Amount));

            //Ngày xóa hóa đơn
            removeDateCalendar = Calendar.getInstance();
            // Only the day/month/year is shown here, while the request later sends the same
            // Calendar with time, milliseconds and a zone offset.
            this.edRemoveDate.setContent(DateTimeUtils.convertDateToString(removeDateCalendar.getTime(), "dd/MM/yyyy"));

            //Đại diện đơn vị mua hàng
            edReceiver.setContent(MISACommon.getStringData(this.currentTicket.ReceiverName));

            //Email
            edEmail.setContent(MISACommon.getStringData(this.currentTicket.ReceiverEmail));

            //Điện thoại
            edPhone.setContent(MISACommon.getStringData(this.currentTicket.ReceiverMobile));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Bắt sự kiện
     */
    private void initListener() {
        try {
            //Click back
            ivBack.setOnClickListener(backListener);

            //Click done
            ivDone.setOnClickListener(doneListener);
            tvSave.setOnClickListener(doneListener);

            //Click ngày xóa hóa đơn
            edRemoveDate.setOnClickListener(removeDateListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Gọi service xóa hóa đơn
     */
    public final void callServiceRemoveInvoice() {
        try {
            DeleteTicketParam param = new DeleteTicketParam();
            // The ticket is serialised before the receiver fields below are copied onto it, so
            // this JSON still holds the ticket's earlier receiver values.
            param.Data = MISACommon.convertObjectToJson(currentTicket);
            param.DeleteDate = DateTimeUtils.convertDateToString(removeDateCalendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
            param.DeletedReason = edReason.getContent();
            param.EmailReceiver = edEmail.getContent();
            // Email sending is on only when the email field is non-null and non-empty; a value
            // made only of spaces still counts.
            param.IsSendEmail = param.EmailReceiver != null && !param.EmailReceiver.isEmpty();
            if (param.IsSendEmail) {
                // Only when email is sent are the edited receiver name, email and phone written
                // back to the ticket object, which is the one later posted in the OnRemoveTicket
                // event.
                this.currentTicket.ReceiverName = edReceiver.getContent();
                this.currentTicket.ReceiverEmail = edEmail.getContent();
                this.currentTicket.ReceiverMobile = edPhone.getContent();

                param.EmailReceiverName = edReceiver.getContent();
            }

            CustomProgressDialog dialog = MeInvoiceCommon.showProgressDialog(getActivity());
            // Runs when the dialog reports done. It posts the ticket to EventBus subscribers and
            // then leaves this screen through the activity's back handling.
            dialog.setDoneListener(() -> {
                try {
                    EventBus.getDefault().post(new OnRemoveTicket(this.currentTicket));
                    getActivity().onBackPressed();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });

            // The callback receives this fragment and the dialog. The dialog's done listener is
            // set above, before the call, so it is already in place when the callback runs.
            MeInvoiceService.removeTicket(param, new RemoveTicketCallback(this, dialog));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm khỏi tạo gọi từ màn hình ngoài vào
     */
    public static RemoveTicketFragment newInstance(TicketChecked currentTicket) {
        // The ticket is stored directly in the field rather than in fragment arguments, so it
        // lives only in this instance.
        RemoveTicketFragment removeInvoiceFragment = new RemoveTicketFragment();
        removeInvoiceFragment.currentTicket = currentTicket;
        return removeInvoiceFragment;
    }

    /**
     * Hiển thị dialog xác nhận xóa hóa đơn
     */
    public final void showConfirmRemove() {
        try {
            //Hiển thị dialog thông báo ban có muốn xóa không
            DialogYesNoV2.newInstance(new MessageForWarningDialogEntity(
                            String.format(getString(R.string.remove_confirm_ticket), currentTicket.InvTemplateNo, MISACommon.getStringData(currentTicket.InvNo))),
                    new ConfirmRemoveListener(this)).show(getFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Validate trước khi xóa hóa đơn
     */
    public final boolean validate() {
        // Starts as valid. Only an empty reason turns it false, and an exception inside the check
        // leaves it true.
        boolean isValid = true;
        try {
            if (MISACommon.isNullOrEmpty(edReason.getContent())) {
                // Shows a toast about the missing reason; no other field is checked.
                ContextCommon.showToast(getActivity(), getString(R.string.remove_reason_empty));
                isValid = false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return isValid;
    }
}
