/*
 * Edits a customer passed in as JSON through the fragment arguments. initView reads that JSON into
 * customer, fills the inputs from it and starts a request for the tax code config. The
 * organization/personal toggle sets modePersonal, which decides which contact fields are shown and
 * written back. Saving runs validateData on the tax code, then editCustomer copies the inputs into
 * customer, which goes to chooseCustomerListener before the fragment pops itself. The bank row
 * opens a bank list fragment over this one, which reports back through chooseBankListener.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.EditCustomerBankListener;
import unnamed.EditCustomerNoTaxCodeListener;
import unnamed.EditCustomerWarningTaxCodeListener;
import unnamed.UserConfigResponse;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.CommonEnum;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.issuetickets.choosedetails.ChooseDetailTicketActivity;
import vn.com.cyretro.meticket.controller.more.customer.BankListFragment;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNo;
import vn.com.cyretro.meticket.customview.dialog.WarningNoTaxcodeDialog;
import vn.com.cyretro.meticket.customview.popup.LabelInputView;
import vn.com.cyretro.meticket.entity.CustomerEntity;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * lop edit customer
 */
public class EditCustomerInfoFragment extends BaseFragment {

    /**
     * Assigned by EditCustomerInfoFragment_ViewBinding, whose unbind sets them back to null, so
     * these views are only usable between binding and unbind.
     */
    @BindView(R.id.edtTextCode)
    public LabelInputView edtTextCode;

    @BindView(R.id.edtCustomer)
    public LabelInputView edtCustomer;

    @BindView(R.id.edtAddress)
    public LabelInputView edtAddress;

    @BindView(R.id.edtBuyer)
    public LabelInputView edtBuyer;

    @BindView(R.id.edtEmail)
    public LabelInputView edtEmail;

    @BindView(R.id.edtPhoneNumber)
    public LabelInputView edtPhoneNumber;

    @BindView(R.id.edtBankAccount)
    public LabelInputView edtBankAccount;

    @BindView(R.id.tvBank)
    public TextView tvBank;

    @BindView(R.id.edtBranch)
    public LabelInputView edtBranch;

    @BindView(R.id.btnSave)
    public TextView btnSave;

    @BindView(R.id.tvOrganization)
    public TextView tvOrganization;

    @BindView(R.id.tvPersonal)
    public TextView tvPersonal;

    @BindView(R.id.edtCustomerCode)
    public LabelInputView edtCustomerCode;

    /**
     * key extra customer
     */
    public static final String EXTRA_CUSTOMER = "EXTRA_CUSTOMER";
    /**
     * customer
     */
    public CustomerEntity customer;

    /**
     * chon listenner
     */
    public CustomerFragment.ChooseCustomerListener chooseCustomerListener;

    @Override
    public String getTAG() {
        return null;
    }

    /**
     * get data tu fragment
     */
    private void getDataExtra() {
        try {
            // With no arguments, customer keeps its current value, which is null on a fresh
            // instance, and bindData then fills nothing.
            Bundle bundle = getArguments();
            if (bundle != null) {
                String jsonCustomer = bundle.getString(EXTRA_CUSTOMER);
                // The JSON was written by newInstance under the same EXTRA_CUSTOMER key; onSave
                // later edits this object in place and hands it to the listener.
                customer = MISACommon.convertJsonToObject(jsonCustomer, CustomerEntity.class);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * bind du lieu
     */
    private void bindData() {
        try {
            // Each null getter result is replaced by an empty string, so no view is given null.
            if (customer != null) {
                edtTextCode.setContent(customer.getAccountObjectTaxCode() != null? customer.getAccountObjectTaxCode() : "");
                edtCustomer.setContent(customer.getAccountObjectName() != null? customer.getAccountObjectName() : "");
                edtAddress.setContent(customer.getAccountObjectAddress() != null? customer.getAccountObjectAddress() : "");
                tvBank.setText(customer.getAccountObjectBankName() != null? customer.getAccountObjectBankName() : "");
                edtBankAccount.setContent(customer.getAccountObjectBankAccount() != null? customer.getAccountObjectBankAccount() : "");
                edtBranch.setContent(customer.getAccountObjectBankBranchName() != null? customer.getAccountObjectBankBranchName() : "");
                edtCustomerCode.setContent(customer.getAccountObjectCode() != null? customer.getAccountObjectCode(): "");
                // Type 0 is read as organization, where the buyer, email and phone inputs come
                // from the BuyerName, BuyerEmail and BuyerMobile values; any other type is
                // personal, where the buyer input shows the account object name and contact inputs
                // come from the invoice receiver values. editCustomer writes 0 or 1 to match.
                if (customer.getAccountObjectType() == 0) {
                    chooseOrganization(true);
                    edtBuyer.setContent(customer.getBuyerName() != null? customer.getBuyerName() : "");
                    edtEmail.setContent(customer.getBuyerEmail() != null? customer.getBuyerEmail() : "");
                    edtPhoneNumber.setContent(customer.getBuyerMobile() != null? customer.getBuyerMobile() : "");
                } else {
                    chooseOrganization(false);
                    edtBuyer.setContent(customer.getAccountObjectName() != null? customer.getAccountObjectName() : "");
                    edtEmail.setContent(customer.getInvoiceReceiverEmail() != null? customer.getInvoiceReceiverEmail() : "");
                    edtPhoneNumber.setContent(customer.getInvoiceReceiverMobile() != null? customer.getInvoiceReceiverMobile() : "");
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * check su dung ma khong tao tao ma so thue
     */
    public int typeValidateTaxCode = CommonEnum.ValidateTaxCodeEnum.ValidateAndPrevent.getValue();

    /**
     * call service get config ma so thue
     */
    private void callServiceGetConfigTaxCode() {
        try {
            // The subscription joins compositeSubscription, and the response goes to a
            // UserConfigResponse holding this fragment; validateData reads typeValidateTaxCode,
            // which starts at ValidateAndPrevent.
            compositeSubscription.add(MeInvoiceService.getConfigTaxCode(new UserConfigResponse(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * dinh nghai listener bank
     */
    public BankListFragment.BankListener chooseBankListener = new EditCustomerBankListener(this);

    /**
     * customer
     * @param customer
     * @return
     */
    public static EditCustomerInfoFragment newInstance(CustomerEntity customer, CustomerFragment.ChooseCustomerListener chooseCustomerListener) {
        // The customer goes into the Bundle as JSON, but the listener is stored only in a field;
        // while that field is null, onSave does nothing.
        Bundle args = new Bundle();
        EditCustomerInfoFragment fragment = new EditCustomerInfoFragment();
        args.putString(EXTRA_CUSTOMER, MISACommon.convertObjectToJson(customer));
        fragment.setArguments(args);
        fragment.chooseCustomerListener = chooseCustomerListener;
        return fragment;
    }

    /**
     * laf moi dien
     * @return
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_edit_customer_info;
    }

    /**
     * cai dat
     * @param inflate
     */
    @Override
    public void initView(View inflate) {
        // Order matters: bindData reads the customer set by getDataExtra, and bindData also sets
        // modePersonal through chooseOrganization before any save.
        getDataExtra();
        bindData();
        callServiceGetConfigTaxCode();
    }

    /**
     * chuyen tu choc chuc nay sang chuc nang khac
     */
    @Override
    public void onBackPressed() {
        // Also called by onSave right after the listener gets the customer.
        getFragmentManager().popBackStack();
    }
    @OnClick({R.id.ivDone, R.id.ivBack, R.id.tvOrganization, R.id.tvPersonal, R.id.lnBank, R.id.btnSave})
    public void onClick(View view) {
        // ivDone and btnSave both run onExecuteSave; tvOrganization and tvPersonal only switch the
        // mode and tab backgrounds, leaving input contents as they are.
        switch (view.getId()) {
            case R.id.ivDone:
                onExecuteSave();
                break;
            case R.id.ivBack:
                getFragmentManager().popBackStack();
                break;
            case R.id.tvOrganization:
                chooseOrganization(true);
                break;
            case R.id.tvPersonal:
                chooseOrganization(false);
                break;
            case R.id.lnBank:
                // over this screen, in its own container: the host may be a ticket or the add-invoice screen
                getFragmentManager().beginTransaction().add(getId(), BankListFragment.newInstance(chooseBankListener), BankListFragment.class.getSimpleName()).addToBackStack(null).commitAllowingStateLoss();
                break;
            case R.id.btnSave:
                onExecuteSave();
                break;
        }
    }

    /**
     * execiut sav
     */
    private void onExecuteSave() {
        // An exception from validation or saving goes to MISACommon.handleException and the screen
        // stays open.
        try {
            if (validateData()) {
                onSave();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    /**
     * xu ly su kien save khach hang
     */
    public final void onSave() {
        // With no listener nothing happens: customer is not edited and the screen stays. Otherwise
        // editCustomer writes the inputs into customer before onChoose receives it, then the
        // fragment pops and the keyboard is hidden.
        if (chooseCustomerListener != null) {
            editCustomer();
            chooseCustomerListener.onChoose(customer);
            onBackPressed();
            ContextCommon.hideKeyBoard(getActivity());
        }
    }

    /**
     * hien thi dailog confirm khong nhap ma so thue
     */
    private void showDialogConfirmNoTaxCode() {
        try {
            // validateData returns false right after showing this, so no save happens in that
            // call; what follows depends on EditCustomerNoTaxCodeListener, which is given this
            // fragment.
            WarningNoTaxcodeDialog.newInstance(false, new EditCustomerNoTaxCodeListener(this)).show(getChildFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hien thi warning ma so thue
     */
    private void showDialogWarningTaxCode() {
        try {
            // Shown from validateData, which then returns false, so no save happens in that call;
            // EditCustomerWarningTaxCodeListener holds this fragment for any later action.
            DialogYesNo.newInstance(new MessageForWarningDialogEntity(getString(R.string.warning_tax_code)),
                    new EditCustomerWarningTaxCodeListener(this))
                    .show(getChildFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * validate du lieu
     * @return
     */
    private boolean validateData() {
        // Only a tax code that fails validation reaches the branches below; a valid code saves at
        // once. With the organization tab chosen it then gets the blank-code dialog or the config
        // rule; the personal tab saves with no tax code check.
        if (!MeInvoiceCommon.validateTaxCode(edtTextCode.getContent())) {
            if (!modePersonal) {
                if (!MISACommon.isNullOrEmpty(edtTextCode.getContent())) {
                    // Example on the organization tab with a non-empty code that fails
                    // MeInvoiceCommon.validateTaxCode: NoValidate saves; ValidateAndPromp shows
                    // the warning dialog and falls through to return false; any other value,
                    // including the default ValidateAndPrevent, shows the tax_code_invalid toast
                    // and returns false.
                    if (typeValidateTaxCode == CommonEnum.ValidateTaxCodeEnum.NoValidate.getValue()) {
                        return true;
                    } else if (typeValidateTaxCode == CommonEnum.ValidateTaxCodeEnum.ValidateAndPromp.getValue()) {
                        showDialogWarningTaxCode();
                    } else {
                        ContextCommon.showToast(getActivity(), getString(R.string.tax_code_invalid));
                        return false;
                    }
                } else {
                    showDialogConfirmNoTaxCode();
                    return false;
                }
            } else {
                return true;
            }

        } else {
            return true;
        }
        // Reached only from the ValidateAndPromp branch.
        return false;
    }

    /**
     * True while the personal tab is chosen; set in this class by chooseOrganization and read by
     * validateData and editCustomer, starting as organization.
     */
    public boolean modePersonal = false;

    /**
     * chon loai to chuc
     * @param isOrganization
     */
    private void chooseOrganization(boolean isOrganization) {
        // Only the backgrounds and modePersonal change; input contents stay, so switching tabs
        // moves no values between buyer and receiver fields.
        try {
            if (isOrganization) {
                tvOrganization.setBackgroundResource(R.drawable.bg_white_border);
                tvPersonal.setBackgroundResource(R.drawable.bg_gray_no_border);
                modePersonal = false;
            } else {
                tvPersonal.setBackgroundResource(R.drawable.bg_white_border);
                tvOrganization.setBackgroundResource(R.drawable.bg_gray_no_border);
                modePersonal = true;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * edit lai customrt
     */
    private void editCustomer() {
        try {
            // A changed name clears the account object ID, so the result counts as a new customer,
            // not an edit of the stored one. A missing stored name counts as changed.
            if (customer.getAccountObjectName() == null || !customer.getAccountObjectName().equals(edtCustomer.getContent())) {
                customer.setAccountObjectID(null);
                customer.setAccountObjectName(edtCustomer.getContent());
            }
            // These fields are overwritten with the input contents on every save, even when an
            // input is empty.
            customer.setAccountObjectTaxCode(edtTextCode.getContent());
            customer.setAccountObjectAddress(edtAddress.getContent());
            customer.setAccountObjectBankAccount(edtBankAccount.getContent());
            customer.setAccountObjectBankBranchName(edtBranch.getContent());
            customer.setAccountObjectCode(edtCustomerCode.getContent());
            // In personal mode the BuyerName, BuyerEmail and BuyerMobile values are left as they
            // were and the buyer input is not saved; in organization mode the invoice receiver
            // values are left unchanged.
            if (modePersonal) {
                customer.setInvoiceReceiverEmail(edtEmail.getContent());
                customer.setInvoiceReceiverMobile(edtPhoneNumber.getContent());
            } else {
                customer.setBuyerName(edtBuyer.getContent());
                customer.setBuyerEmail(edtEmail.getContent());
                customer.setBuyerMobile(edtPhoneNumber.getContent());
            }
            // 1 marks personal and 0 organization, the same codes bindData reads.
            customer.setAccountObjectType(modePersonal ? 1 : 0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
