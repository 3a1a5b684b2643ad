package vn.com.cyretro.meticket.controller.invoice;

import android.app.AlertDialog;
import android.util.Patterns;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.PublishInvoiceCallback;
import unnamed.WarningNotIssuedNoListener;
import unnamed.WarningNotIssuedYesListener;
import unnamed.WarningIssuedOkListener;
import unnamed.CancelWarningClickListener;
import unnamed.AccountObjectListCallback;
import unnamed.SendInvoiceCheckedChangeListener;
import unnamed.WarningPublishListener;
import unnamed.RequestApprovalListener;
import unnamed.AwaitingApprovalListener;
import unnamed.SuccessfulApprovalListener;
import unnamed.EnterPinListener;
import unnamed.AddEsignDeviceCallback;
import unnamed.CheckEsignApproveStatusCallback;
import unnamed.SaveEsignSettingCallback;
import unnamed.CheckFirstPublishCallback;
import unnamed.MultiProgressDoneListener;
import unnamed.PublishInvoiceResponse;
import unnamed.PublishDoneListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.PublishInvoiceSendInvoiceAdapter;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.common.PermissionUtil;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.AwaitingApprovalDialog;
import vn.com.cyretro.meticket.customview.dialog.EnterPINEsignDialog;
import vn.com.cyretro.meticket.customview.dialog.RequestApprovalDialog;
import vn.com.cyretro.meticket.customview.dialog.SuccessfulApprovalDialog;
import vn.com.cyretro.meticket.customview.dialog.WarningPublishBottomDialog;
import vn.com.cyretro.meticket.entity.DataSignConfigResult;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.PINSetting;
import vn.com.cyretro.meticket.entity.PublishMultiInvoiceDataBody;
import vn.com.cyretro.meticket.entity.ReqestAddEsignDevice;
import vn.com.cyretro.meticket.entity.RequestCheckStatusApproved;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.SendInvoiceEntity;
import vn.com.cyretro.meticket.entity.Sign;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Screen where the user confirms publishing the selected invoices, optionally sends them by email,
 * and goes through e-sign device registration and PIN entry before the publish request is sent.
 */
public class InvoicePublicFragment extends BaseFragment {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivCancel)
    public ImageView ivCancel;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.swSendInvoice)
    public SwitchCompat swSendInvoice;
    @BindView(R.id.rvSendBill)
    public RecyclerView rvSendBill;
    @BindView(R.id.tvWarning)
    public TextView tvWarning;
    @BindView(R.id.tvDone)
    public TextView tvDone;
    @BindView(R.id.ivDone)
    public ImageView ivDone;
    @BindView(R.id.rlWarning)
    public RelativeLayout rlWarning;
    public String messageDialog = "";
    /**
     * danh sách hóa đơn đã chọn
     */
    public ArrayList<InvoiceEntity> listSelect;
    /**
     * danh sách hóa đơn không bao gồm hóa đơn lỗi
     */
    public ArrayList<InvoiceEntity> listInvoice;
    public PublishInvoiceSendInvoiceAdapter sendInvoiceAdapter;
    public View.OnClickListener cancelWarningListener = new CancelWarningClickListener(this);
    public List<String> listFirstTemplate;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new SendInvoiceCheckedChangeListener(this);
    public AwaitingApprovalDialog dialog;
    /**
     * dataSignConfig
     */
    public DataSignConfigResult dataSignConfigResult;
    /**
     * ID thiết bị
     */
    public String deviceID;

    public static InvoicePublicFragment newInstance(ArrayList<InvoiceEntity> listSelect, DataSignConfigResult dataSignConfig) {
        InvoicePublicFragment publicFragment = new InvoicePublicFragment();
        publicFragment.listSelect = listSelect;
        publicFragment.setDataSignConfigResult(dataSignConfig);
        return publicFragment;
    }

    @Override
    public void initView(View view) {
        try {
            //lấy dánh sách hóa đơn chưa phát hành từ danh sách các hóa đơn đã chọn
            listInvoice = new ArrayList<>();
            // Only invoices with publish status 0 or 2 and no invoice number yet are kept. All
            // others count toward the warning, so selecting 5 invoices of which 2 already have a
            // number shows the warning with 2.
            for (InvoiceEntity invoiceEntity : listSelect) {
                if (invoiceEntity.getPublishStatus() == 0 || invoiceEntity.getPublishStatus() == 2) {
                    if (invoiceEntity.haveInvNo(invoiceEntity)) {
                        continue;
                    } else {
                        listInvoice.add(invoiceEntity);
                    }
                }
            }
            int NumberInvoiceError = listSelect.size() - listInvoice.size();
            if (NumberInvoiceError > 0) {
                tvWarning.setText(String.format(getString(R.string.invoice_publish_warning), NumberInvoiceError));
                rlWarning.setVisibility(View.VISIBLE);
            }
            // The adapter is built from listInvoice, so it must be filled first. The row order
            // here is the order later used to match rows with invoices by index.
            createAdapterSendInvoice();
            checkFirstPublishMulti(genParam(listInvoice));
            // The switch is turned off before the listener is attached, so this change does not
            // run the checked-change listener. Passing false checks permission without showing a
            // message.
            if (!hasPermissionSendInvoice(listInvoice, false)) {
                swSendInvoice.setChecked(false);
            }
            // This lookup uses listSelect, so it also covers the invoices that were left out of
            // listInvoice.
            getAccountObjectByListID();
            // The listener is attached only after the initial state is set, so only user changes
            // reach it.
            swSendInvoice.setOnCheckedChangeListener(checkedChangeListener);
            ivCancel.setOnClickListener(cancelWarningListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_invoice_public;
    }

    @OnClick({R.id.ivBack, R.id.rlPublicInvoice, R.id.ivDone, R.id.tvDone})
    public void onViewClicked(View view) {
        // The view is disabled first so that a quick double tap cannot start two publish flows.
        MISACommon.disableView(view);
        switch (view.getId()) {
            case R.id.ivBack:
                ContextCommon.hideKeyBoard(getActivity());
                processBack();
                break;
            case R.id.tvDone:
            case R.id.ivDone:
                ContextCommon.hideKeyBoard(getActivity());
                rvSendBill.clearFocus();
                ArrayList<InvoiceEntity> listInvoice = new ArrayList<>();
                // Each row's typed email is validated and merged into its invoice before
                // publishing. The first invalid row stops the whole action, and no invoice is
                // published.
                for (SendInvoiceEntity sendInvoiceEntity : sendInvoiceAdapter.getData()) {
                    boolean isValidate = autoAddEmailWhenDone(sendInvoiceEntity);
                    if (isValidate) {
                        return;
                    }
                    listInvoice.add(sendInvoiceEntity.getInvoiceEntity());
                }
                //action phát hành hóa đơn
                processValidateSendInvoice(listInvoice);
                break;
            case R.id.rlPublicInvoice:
                // Tapping the row toggles the switch. This goes through the switch's
                // checked-change listener just like a direct tap.
                if (swSendInvoice.isChecked())
                    swSendInvoice.setChecked(false);
                else swSendInvoice.setChecked(true);
                break;
            default:
                break;
        }

    }

    /**
     * tìm kiếm đối tượng theo listID
     */
    private void getAccountObjectByListID() {
        try {
            // The IDs are joined with ";" and keep a trailing separator. For example, two IDs give
            // "id1;id2;".
            StringBuilder listIds = new StringBuilder();
            for (InvoiceEntity invoiceEntity : listSelect) {
                listIds.append(invoiceEntity.getAccountObjectID()).append(";");
            }
            compositeSubscription.add(MeInvoiceService.getAccountObjectByListID(listIds.toString(), new AccountObjectListCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Phát hành hóa đơn
     * Chuyển đổi dữ liệu để phù hợp với service
     *
     * @param listInvoice hóa đơn cần phát hành
     */
    public final void callServicePublicInvoice(ArrayList<InvoiceEntity> listInvoice) {
        try {
            // The progress dialog's done listener runs after the request finishes, so it must be
            // set before the service call.
            CustomProgressDialog dlg = MeInvoiceCommon.showProgressDialog(getActivity());
            dlg.setDoneListener(new PublishDoneListener(this));
            //gen tất cả guid của hóa đơn
            StringBuilder ids = new StringBuilder();
            // Every invoice is stamped with the current time as its computer date. When sending is
            // on, its send status is set to 1 so that it is emailed after publishing.
            for (InvoiceEntity invoiceEntity : listInvoice) {
                //Thời gian tạo hóa đơn
                invoiceEntity.setInvDateComputer(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));//Thời gian tạo hóa đơn
                ids.append(invoiceEntity.getRefID()).append(",");
                if (swSendInvoice.isChecked())
                    invoiceEntity.setSendInvoiceStatus(1);
            }
            PublishMultiInvoiceDataBody dataBody = new PublishMultiInvoiceDataBody();
            // This drops the trailing comma, so "a,b," becomes "a,b". An empty list makes the
            // substring fail, and the handler catches the exception.
            dataBody.setIds(ids.substring(0, ids.length() - 1));
            dataBody.setInvDateComputer(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));//ngày tạo hóa đơn
            // The sign date uses no timezone or milliseconds, unlike the computer date, which
            // carries both.
            dataBody.setSignDate(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
            dataBody.setNotValidate(false);
            dataBody.setTempData(false);
            dataBody.setSign(MISACommon.convertObjectToJson(new Sign(dataSignConfigResult)));
            // On the single path only the first invoice is serialized as the data, while ids still
            // lists every invoice.
            dataBody.setData(MISACommon.convertObjectToJson(listInvoice.get(0)));
            MeInvoiceService.invoicePublishInvoice(dataBody, new PublishInvoiceCallback(this, dlg, listInvoice));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * phát hành nhiều hóa đơn
     *
     * @param listInvoice danh sach cần phát hành
     */
    public final void callServicePublicMultiInvoice(ArrayList<InvoiceEntity> listInvoice) {
        try {
            if (listInvoice.isEmpty()) return;
            CustomProgressDialog dlg = MeInvoiceCommon.showProgressDialog(getActivity());
            dlg.setDoneListener(new MultiProgressDoneListener(this));
            //gen tất cả guid của hóa đơn
            StringBuilder ids = new StringBuilder();
            // This is the same preparation as the single path, but the whole list is serialized as
            // data.
            for (int i = 0; i < listInvoice.size(); i++) {
                //Thời gian tạo hóa đơn
                listInvoice.get(i).setInvDateComputer(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));//Thời gian tạo hóa đơn
                ids.append(listInvoice.get(i).getRefID()).append(",");
                //neu gửi mail
                if (swSendInvoice.isChecked())
                    listInvoice.get(i).setSendInvoiceStatus(1);//gửi mail
            }
            PublishMultiInvoiceDataBody dataBody = new PublishMultiInvoiceDataBody();
            // This drops the trailing comma, so "a,b," becomes "a,b". The list must not be empty.
            dataBody.setIds(ids.substring(0, ids.length() - 1));
            dataBody.setInvDateComputer(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            dataBody.setSignDate(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "yyyy-MM-dd'T'HH:mm:ss"));
            dataBody.setNotValidate(false);
            dataBody.setTempData(false);
            dataBody.setSign(MISACommon.convertObjectToJson(new Sign(dataSignConfigResult)));
            dataBody.setData(MISACommon.convertObjectToJson(listInvoice));
            MeInvoiceService.invoicePublishMultiInvoice(dataBody, new PublishInvoiceResponse(this, dlg, listInvoice));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * tra ve name+"_"+serial khong trung  de gen param
     *
     * @param listSelect danh sách chọn
     * @return name+"_"+serial khong trung
     */
    private String genParam(ArrayList<InvoiceEntity> listSelect) {
        StringBuilder param = new StringBuilder();
        try {
            List<String> listResult;
            Set<String> setParam = new HashSet<>();

            if (listSelect != null && listSelect.size() > 0) {
                //add vao Set de cho ko trung
                for (int i = 0; i < listSelect.size(); i++) {
                    setParam.add(listSelect.get(i).getInvTemplateNo() + "_" + listSelect.get(i).getInvSeries());
                }
                // add vào list
                listResult = new ArrayList<>(setParam);
                //gen param
                for (int i = 0; i < listResult.size(); i++) {
                    // The last key gets no ";" after it.
                    if (i == listResult.size() - 1)
                        param.append(listResult.get(i));
                    else param.append(listResult.get(i)).append(";");
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return param.toString();
    }

    /**
     * 1 loại hay nhiều hóa đơn
     *
     * @param listPublish danh sách hóa đơn  phát hành
     */
    private void checkFirstPublishMulti(String listPublish) {
        try {
            MeInvoiceService.checkFirstPublishMulti(listPublish, new CheckFirstPublishCallback(this));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * tạo adapter gửi hóa đơn
     */
    private void createAdapterSendInvoice() {
        try {
            List<SendInvoiceEntity> listSendInvoice = new ArrayList<>();
            for (InvoiceEntity invoiceEntity : listInvoice) {
                SendInvoiceEntity sendInvoiceEntity = new SendInvoiceEntity();
                sendInvoiceEntity.setNameReceiver(invoiceEntity.getContactName());
                sendInvoiceEntity.setInvTemplateNoSeries(invoiceEntity.getInvTemplateNoSeries());
                sendInvoiceEntity.setInvNo(invoiceEntity.getInvNo());
                sendInvoiceEntity.setAccountObjectName(invoiceEntity.getAccountObjectName());
                // The invoice's existing receiver email is the first entry of the row's email
                // list.
                List<String> emails = new ArrayList<>();
                emails.add(invoiceEntity.getReceiverEmail());
                sendInvoiceEntity.setEmailList(emails);
                sendInvoiceEntity.setInvoiceEntity(invoiceEntity);

                listSendInvoice.add(sendInvoiceEntity);
            }
            rvSendBill.setLayoutManager(new LinearLayoutManager(getContext()));
            // Fixed size is set because rows are only changed in place through notifyItemChanged.
            rvSendBill.setHasFixedSize(true);
            sendInvoiceAdapter = new PublishInvoiceSendInvoiceAdapter(getContext());
            sendInvoiceAdapter.setData(listSendInvoice);
            rvSendBill.setAdapter(sendInvoiceAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý khj nhấn back
     */
    public final void processBack() {
        try {
            // These activities exist only to host this screen, so they are closed. Anywhere else
            // the fragment is popped from the back stack.
            if (getActivity() instanceof AddInvoiceActivity || getActivity() instanceof PublishInvoiceActivity) {
                getActivity().finish();
            } else getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * nối danh sách email, ngăn cách bằng ";"
     *
     * @param listEmail danh sách email
     * @return chuỗi email
     */
    private String processListEmail(List<String> listEmail) {
        String emails;
        try {
            StringBuilder builder = new StringBuilder();
            for (String email : listEmail) {
                builder.append(email).append(";");
            }
            emails = MISACommon.isNullOrEmpty(builder.toString()) ? builder.toString() : builder.toString().substring(0, builder.length() - 1);
        } catch (Exception e) {
            MISACommon.handleException(e);
            emails = "";
        }
        return emails;
    }

    /**
     * PHát hành hóa đơn
     *
     * @param listInvoice danh sách hóa đơn cần phát hành
     */
    public final void publishInvoice(ArrayList<InvoiceEntity> listInvoice) {
        // A list with exactly one invoice takes the single path and its single-invoice service
        // call. Any other size takes the multi path.
        if (listInvoice.size() == 1) validateSinglePublish(listInvoice);
        else validateMultiPublish(listInvoice);
    }


    /**
     * validate phát hành nhiều hóa đơn ( có thể là 1)
     *
     * @param listInvoice danh sách hóa đơn cần phát hành
     */
    private void validateMultiPublish(ArrayList<InvoiceEntity> listInvoice) {
        try {
            //check ngày
            InvoiceEntity invoiceCheckDate = null;
            // Dates are compared as dd/MM/yyyy strings, so only the calendar day matters and the
            // time of day is ignored. The first invoice whose day differs from today decides which
            // dialog is shown.
            for (InvoiceEntity invoiceEntity : listInvoice) {
                //ko bằng với ngày hiện tại
                if (!DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoiceEntity.getInvDate()).toDate(), "dd/MM/yyyy").equalsIgnoreCase(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "dd/MM/yyyy"))) {
                    invoiceCheckDate = invoiceEntity;
                    break;
                }
            }
            // The multi request is sent directly only when every invoice is dated today.
            if (invoiceCheckDate == null) callServicePublicMultiInvoice(listInvoice);
            else {
                // An invoice that already has a number only gets a dialog with a Close button. One
                // without a number gets a Yes/No dialog, and its Yes listener receives the list.
                if (invoiceCheckDate.haveInvNo(invoiceCheckDate)) {
                    messageDialog = getString(R.string.invoice_public_dialog_invoice_date_is_different_from_the_current_date_issued, DateTimeUtils.convertServerTime(DateTimeUtils.getCurrentCalendar().getTime(), "dd/MM/yyyy"));
                    showDialogWarningIssued();
                } else {
                    messageDialog = getString(R.string.invoice_public_dialog_invoice_date_is_different_from_the_current_date, DateTimeUtils.convertServerTime(DateTimeUtils.getCurrentCalendar().getTime(), "dd/MM/yyyy"), DateTimeUtils.convertServerTime(DateTimeUtils.getCurrentCalendar().getTime(), "dd/MM/yyyy"));
                    showDialogWarningNotIssued(listInvoice);
                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * validate phát hành 1 hóa đơn
     *
     * @param listInvoice danh sách hóa đơn cần phát hành
     */
    private void validateSinglePublish(ArrayList<InvoiceEntity> listInvoice) {
        try {
            // With an invoice dated today, both branches publish directly. A different day leads
            // to the same two dialogs as on the multi path.
            if (listInvoice.get(0).haveInvNo(listInvoice.get(0))) {
                //Phát hành
                //ngày khác ngày hiện tại
                if (!DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(listInvoice.get(0).getInvDate()).toDate(), "dd/MM/yyyy").equalsIgnoreCase(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "dd/MM/yyyy"))) {
                    messageDialog = getString(R.string.invoice_public_dialog_invoice_date_is_different_from_the_current_date_issued, DateTimeUtils.convertServerTime(DateTimeUtils.getCurrentCalendar().getTime(), "dd/MM/yyyy"));
                    showDialogWarningIssued();
                } else callServicePublicInvoice(listInvoice);
            } else {
                if (!DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(listInvoice.get(0).getInvDate()).toDate(), "dd/MM/yyyy").equalsIgnoreCase(DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "dd/MM/yyyy"))) {
                    messageDialog = getString(R.string.invoice_public_dialog_invoice_date_is_different_from_the_current_date, DateTimeUtils.convertServerTime(DateTimeUtils.getCurrentCalendar().getTime(), "dd/MM/yyyy"), DateTimeUtils.convertServerTime(DateTimeUtils.getCurrentCalendar().getTime(), "dd/MM/yyyy"));
                    showDialogWarningNotIssued(listInvoice);
                } else callServicePublicInvoice(listInvoice);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị thông báo Dlg khi đã phát hành hóa đơn nghiệp vụ lập khác ngày phát hành
     */
    private void showDialogWarningIssued() {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            // Setting Dialog Title
            alertDialog.setTitle("");
            // Setting Dialog Message
            alertDialog.setMessage(messageDialog);
            alertDialog.setCancelable(false);
            // On pressing Close button
            alertDialog.setPositiveButton(getString(R.string.close), new WarningIssuedOkListener(this));

            // Showing Alert Message
            alertDialog.create().show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị thông báo Dlg khi chưa phát hành hóa đơn nghiệp vụ lập khác ngày phát hành
     */
    private void showDialogWarningNotIssued(ArrayList<InvoiceEntity> listInvoice) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            // Setting Dialog Title
            alertDialog.setTitle("");

            // Setting Dialog Message
            alertDialog.setMessage(messageDialog);

            alertDialog.setCancelable(false);
            // On pressing No button
            alertDialog.setPositiveButton(getString(R.string.no), new WarningNotIssuedNoListener(this));

            // on pressing Yes button
            alertDialog.setNegativeButton(getString(R.string.yes), new WarningNotIssuedYesListener(this, listInvoice));


            // Showing Alert Message
            alertDialog.create().show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hiển thị dialog khi có hóa đuwn 1T
     *
     * @param listInvoice danh sách hóa đơn cần phát hành
     */
    private void showWarningDialog(ArrayList<InvoiceEntity> listInvoice) {
        try {
            WarningPublishBottomDialog.newInstance(listFirstTemplate, new WarningPublishListener(this, listInvoice))
                    .show(getChildFragmentManager(), "");

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý phát hành hóa đơn khi có hóa đơn 1T
     *
     * @param listInvoice danh sách hóa đơn cần phát hành
     */
    private void processValidatePublishInvoice(ArrayList<InvoiceEntity> listInvoice) {
        try {
            // remote e-sign: the device must be approved (and the PIN given) before signing
            if (dataSignConfigResult.getSignLocation() == 2) {
                processValidatePublishInvoiceEsign(listInvoice);
                return;
            }

            // The warning is shown only when the first-publish check found templates. Otherwise
            // publishing goes ahead right away.
            if (listFirstTemplate != null && listFirstTemplate.size() > 0) {
                showWarningDialog(listInvoice);

            } else {
                //action phát hành hóa đơn
                publishInvoice(listInvoice);
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý phát hành hóa đơn có ký số khi có hóa đơn 1T
     *
     * @param listInvoice danh sách hóa đơn cần phát hành
     */
    private void processValidatePublishInvoiceEsign(ArrayList<InvoiceEntity> listInvoice) {
        try {
            // This matches the plain path, except that the e-sign steps run instead of a direct
            // publish.
            if (listFirstTemplate != null && listFirstTemplate.size() > 0) {
                showWarningDialog(listInvoice);
            } else {
                onProcessPublishInvoice(listInvoice);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * validate phát hành hóa đơn
     *
     * @param listInvoice danh sách hóa đơn được chọn để phát hành
     */
    private void processValidateSendInvoice(ArrayList<InvoiceEntity> listInvoice) {
        try {
            if (swSendInvoice.isChecked()) {
                // Index i matches the adapter row because the list was built from the adapter data
                // in the same order. The first invoice missing a receiver name or email marks its
                // row as an error and stops.
                for (int i = 0; i < listInvoice.size(); i++) {
                    InvoiceEntity invoiceEntity = listInvoice.get(i);
                    if (MISACommon.isNullOrEmpty(invoiceEntity.getContactName())) {
                        ContextCommon.showToast(getActivity(), getString(R.string.validate_error, getString(R.string.send_invoice_receiver_name)));
                        sendInvoiceAdapter.getData().get(i).setErrorReceiver(true);
                        sendInvoiceAdapter.notifyItemChanged(i);
                        return;
                    }
                    if (MISACommon.isNullOrEmpty(invoiceEntity.getReceiverEmail())) {
                        ContextCommon.showToast(getActivity(), getString(R.string.validate_error, getString(R.string.send_invoice_email)));
                        sendInvoiceAdapter.getData().get(i).setErrorEmail(true);
                        sendInvoiceAdapter.notifyItemChanged(i);
                        return;
                    }
                }
                //chọn phát hành và gửi hóa đơn
                FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Publish_Invoice_SaveAndSend");
                processValidatePublishInvoice(listInvoice);
            } else {
                //chọn phát hành 
                FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Publish_Invoice_Save");
                processValidatePublishInvoice(listInvoice);

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý validate email khi click onDone
     * tự động add vào trường email của hóa đơn
     *
     * @return true: có lỗi, false: ko lỗi
     */
    private boolean autoAddEmailWhenDone(SendInvoiceEntity sendInvoiceEntity) {
        try {
            int indexSplit = sendInvoiceAdapter.getData().indexOf(sendInvoiceEntity);
            List<EditText> edtEmails = sendInvoiceAdapter.getEdtEmail();
            if (edtEmails != null && edtEmails.size() > 0 && edtEmails.size() > indexSplit) {
                EditText edtEmail = edtEmails.get(indexSplit);
                String email = edtEmail.getText().toString();
                //email hóa đơn
                String emailInvoice = sendInvoiceEntity.getInvoiceEntity().getReceiverEmail();
                if (!MISACommon.isNullOrEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    ContextCommon.showToast(getContext(), getContext().getString(R.string.customer_email_invalid));
                    // Kept so the row's rebind puts the typed text back into the field.
                    sendInvoiceAdapter.getData().get(indexSplit).setEmailTemp(email);
                    sendInvoiceAdapter.getData().get(indexSplit).setErrorEmail(true);
                    sendInvoiceAdapter.notifyItemChanged(indexSplit);
                    return true;
                }
                // An empty field adds no address (and no trailing ";").
                if (MISACommon.isNullOrEmpty(email)) {
                    return false;
                }
                if (!MISACommon.isNullOrEmpty(emailInvoice)) emailInvoice += ";" + email;
                else emailInvoice = "" + email;
                sendInvoiceEntity.getInvoiceEntity().setReceiverEmail(emailInvoice);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }

    public void setDataSignConfigResult(DataSignConfigResult dataSignConfigResult) {
        this.dataSignConfigResult = dataSignConfigResult;
    }

    /**
     * Kiem tra quyen gui hoa don dien tu
     *
     * @param listInvoice danh sach hoa duoc can check
     * @return true: co the gui hoa don dien tu
     */
    public final boolean hasPermissionSendInvoice(ArrayList<InvoiceEntity> listInvoice, boolean showMsg) {
        try {
            // Status 1 is checked with the e-invoice send permission, and any other status with
            // the permission for that status. The first denial returns false, and an exception
            // returns true.
            for (InvoiceEntity invoiceEntity : listInvoice) {
                if (invoiceEntity.getEInvoiceStatus() != 1) {
                    if (!PermissionUtil.isHasPermissionOtherInvoice(getContext(), showMsg, invoiceEntity.getEInvoiceStatus())) {
                        return false;
                    }
                } else {
                    if (!PermissionUtil.isSendEinvoice(getContext(), showMsg)) {
                        return false;
                    }
                }
            }
            return true;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }

    /**
     * @return kiem tra da dang ky thiet bi chua
     */
    private boolean isRegisterDevice() {
        return MISACache.getInstance().isRegisterDevice();
    }


    /**
     * show dialog yeu cau cp khi dang ki thiet bi
     *
     * @param listInvoice danh sach hoa don can phat hanh
     */
    private void showDialogRequestApproval(ArrayList<InvoiceEntity> listInvoice) {
        try {
            RequestApprovalDialog.newInstance(new RequestApprovalListener(this, listInvoice))
                    .show(getFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xu ly ky so khi da dang ki esign
     *
     * @param listInvoice danh sach hoa don can phat hanh
     */
    public final void onProcessPublishInvoice(ArrayList<InvoiceEntity> listInvoice) {
        //2. xử lý ký số: có cấu hình chưa
        //Chưa đăng kí thiết bị
        if (!isRegisterDevice()) {
            showDialogRequestApproval(listInvoice);
            return;
        } else if (dataSignConfigResult.isNeedEnterPasscode()) {
            //cho phép nhập mã pin
            showDialogEnterPIN(listInvoice);
        } else {
            //3 Đã QQ + Không cho phép nhập mã pin
            publishInvoice(listInvoice);
        }
    }

    /**
     * show dialog checking
     *
     * @param listInvoice danh sach
     * @param response    response dang ki
     * @param showProcess hien processbar hay ko
     */
    public final void showDialogChecking(ArrayList<InvoiceEntity> listInvoice, ResultEntityBase
            response, boolean showProcess) {
        try {
            // The dialog is kept in a field so that other code can reach it after it is shown.
            dialog = AwaitingApprovalDialog.newInstance(response, new AwaitingApprovalListener(this,
                    listInvoice, showProcess));
            dialog.show(getFragmentManager());

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * them thiet bij
     *
     * @param request     body dang ky
     * @param listInvoice danh sach phat hahf
     * @param showProcess hien pro cess
     */
    public final void addEsignDevice(ReqestAddEsignDevice request, ArrayList<InvoiceEntity>
            listInvoice, boolean showProcess) {
        try {
            MeInvoiceService.addEsignDevice(request, new AddEsignDeviceCallback(this, listInvoice, showProcess));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * generrate request dang ki thiet bi
     *
     * @return doi tuong request dang ki
     */
    public final ReqestAddEsignDevice genRequestAddEsign(boolean isRegisterDevice) {
        // This stores a new device ID in the field. genRequestCheckStatus reads that field, so
        // this method must run first in the same fragment instance.
        deviceID = MISACommon.getUUID();
        return new ReqestAddEsignDevice(deviceID, true, true);
    }

    /**
     * generate request check trang thai
     *
     * @return request trang thai
     */
    public final RequestCheckStatusApproved genRequestCheckStatus() {
        // deviceID is null until genRequestAddEsign has run.
        return new RequestCheckStatusApproved(deviceID);
    }

    /**
     * kiem tra trang thai cp2
     *
     * @param checkStatusApproved request
     * @param listInvoice         ds hoa don can phat hanh
     * @param showProcess         hien processbar
     */
    public final void checkEsignApproveStatus(RequestCheckStatusApproved checkStatusApproved, ArrayList<InvoiceEntity> listInvoice, boolean showProcess) {
        try {
            MeInvoiceService.checkEsignApproveStatus(checkStatusApproved, new CheckEsignApproveStatusCallback(this, listInvoice, showProcess));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * show dialog thanh cong
     *
     * @param listInvoice danh sach hoa don
     */
    public final void showDialogSuccess(ArrayList<InvoiceEntity> listInvoice) {
        try {
            SuccessfulApprovalDialog.newInstance(new SuccessfulApprovalListener(this, listInvoice)).
                    show(getFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * show dialog nhap pin
     *
     * @param listInvoice danh sach hoa don can phat hanh
     */
    public final void showDialogEnterPIN(ArrayList<InvoiceEntity> listInvoice) {
        try {
            EnterPINEsignDialog.newInstance(new EnterPinListener(this, listInvoice)).show(getFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * luu cau hinh nhap pin
     *
     * @param pinSetting setting
     */
    public final void saveMisaEsignSetting(PINSetting pinSetting) {
        try {
            MeInvoiceService.saveMisaEsignSetting(pinSetting, new SaveEsignSettingCallback(this));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
