/*
 * Shows a form for adding or editing one customer, in organization or personal mode, and sends it
 * to a remote service. initView binds the views, registers on the event bus, lays out rows for the
 * mode and attaches listeners. It then either fills the form from currentCustomer and requests
 * nothing more (edit) or requests a fresh customer code (add), and in both cases requests tax code
 * settings. The modePersonal flag drives layout, validation, contact import and the entity built
 * by createNewCustomer, which both save paths serialize to JSON. Separate listener and callback
 * objects receive this fragment and reach back into its public fields and methods, and the shared
 * progressDialog and compositeSubscription tie the requests together.
 */
package vn.com.cyretro.meticket.controller.more.customer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.UUID;
import java.util.regex.Pattern;

import unnamed.WarningTaxCodeDialogListener;
import unnamed.ConfigTaxCodeCallback;
import unnamed.UpdateCustomerDoneListener;
import unnamed.UpdateCustomerCallback;
import unnamed.AddCustomerDoneListener;
import unnamed.AddCustomerCallback;
import unnamed.NoTaxCodeDialogListener;
import unnamed.DataByTaxCodeClickListener;
import unnamed.AddFromContactClickListener;
import unnamed.AddEditCustomerBackClickListener;
import unnamed.CustomerCodeCallback;
import unnamed.AddEditCustomerBankClickListener;
import unnamed.BankViewClickListener;
import unnamed.ChooseBankListener;
import unnamed.InactiveSwitchClickListener;
import unnamed.ReceiverNameTextWatcher;
import unnamed.EmailSyncTextWatcher;
import unnamed.ReceiverPhoneTextWatcher;
import unnamed.AddEditCustomerSaveListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.CommonEnum;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.issuetickets.choosedetails.ChooseDetailTicketActivity;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.ViewAddEdittext;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNo;
import vn.com.cyretro.meticket.customview.dialog.WarningNoTaxcodeDialog;
import vn.com.cyretro.meticket.entity.AddObjectEntity;
import vn.com.cyretro.meticket.entity.CustomerEntity;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;
import vn.com.cyretro.meticket.event.OnReLoginSuccess;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Bound views are public, and every listener and callback object below is created with a reference
 * to this fragment.
 */
public class AddEditCustomerFragment extends BaseFragment {
    @BindView(R.id.edAddress)
    public ViewAddEdittext edAddress;

    @BindView(R.id.edBank)
    public ViewAddEdittext edBank;

    @BindView(R.id.edBankAccount)
    public ViewAddEdittext edBankAccount;

    @BindView(R.id.edCode)
    public CustomEditText edCode;

    @BindView(R.id.tvDone)
    public TextView tvDone;

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.ivDone)
    public ImageView ivDone;

    @BindView(R.id.edBankBranch)
    public ViewAddEdittext edBankBranch;

    @BindView(R.id.edEmail)
    public ViewAddEdittext edEmail;

    @BindView(R.id.edEmailBuyer)
    public ViewAddEdittext edEmailBuyer;

    @BindView(R.id.edName)
    public CustomEditText edName;

    @BindView(R.id.edPhone)
    public ViewAddEdittext edPhone;

    @BindView(R.id.edPhoneBuyer)
    public ViewAddEdittext edPhoneBuyer;

    @BindView(R.id.edReceiver)
    public ViewAddEdittext edReceiver;

    @BindView(R.id.edReceiverBuyer)
    public ViewAddEdittext edReceiverBuyer;

    @BindView(R.id.edTaxCodeOrganization)
    public CustomEditText edTaxCodeOrganization;

    @BindView(R.id.edTaxCodePersonal)
    public CustomEditText edTaxCodePersonal;

    @BindView(R.id.ivDataByTaxCode)
    public ImageView ivDataByTaxCode;

    @BindView(R.id.lnAddFromContact)
    public LinearLayout lnAddFromContact;

    @BindView(R.id.lnBuyer)
    public LinearLayout lnBuyer;

    @BindView(R.id.lnTaxCodePersonal)
    public LinearLayout lnTaxCodePersonal;

    @BindView(R.id.lnTaxCodeOrganization)
    public LinearLayout lnTaxCodeOrganization;

    @BindView(R.id.ivArrowBank)
    public ImageView ivArrowBank;

    @BindView(R.id.lnInactive)
    public LinearLayout lnInactive;
    @BindView(R.id.switchInactive)
    public SwitchCompat switchInactive;

    @BindView(R.id.tvOrganization)
    public TextView tvOrganization;

    @BindView(R.id.tvPersonal)
    public TextView tvPersonal;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * False means organization mode, the starting mode; isModeOrganization returns its negation,
     * and only chooseOrganization changes it.
     */
    public boolean modePersonal = false;
    /**
     * Set only by the three-argument factory, so the single-argument factory always gives add
     * mode; it picks update or add in onDone and edit or add layout in initView.
     */
    public boolean isEdit;
    /**
     * One dialog is shared by the code, add and update requests; each showProgressDialog call
     * receives the current instance and its result replaces it, and onEvent dismisses it after
     * re-login.
     */
    public CustomProgressDialog progressDialog;
    /**
     * Customer being edited; it is null when built by the single-argument factory, and
     * createNewCustomer copies its edit version whenever it is non-null.
     */
    public CustomerEntity currentCustomer;
    /**
     * When true, chooseBank casts the host to ChooseDetailTicketActivity without checking its
     * type.
     */
    public boolean isChooseMode;
    /**
     * Set only by the single-argument factory.
     */
    public boolean isFromList;

    /**
     * get tag
     */
    @Override
    public String getTAG() {
        return AddEditCustomerFragment.class.getSimpleName();
    }

    /**
     * khoi tao view
     */
    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(view);
            // Registration lets onEvent receive OnReLoginSuccess; onDestroy unregisters.
            EventBus.getDefault().register(this);
            // Must run before displayDataEditMode; that method can change the mode through
            // chooseOrganization and then refreshes this view itself.
            displayViewByCustomerType();
            initListener();
            // Edit mode shows the inactive toggle and hides the tax code lookup icon; add mode
            // does the opposite and fetches a new customer code instead of filling fields.
            if (isEdit) {
                tvTitle.setText(getString(R.string.customer_edit));
                tvDone.setText(getString(R.string.save));
                lnInactive.setVisibility(View.VISIBLE);
                ivDataByTaxCode.setVisibility(View.GONE);
                displayDataEditMode();
            } else {
                tvTitle.setText(getString(R.string.customer_add));
                tvDone.setText(getString(R.string.add));
                lnInactive.setVisibility(View.GONE);
                ivDataByTaxCode.setVisibility(View.VISIBLE);
                callServiceGetCustomerCode();//lay ma khach hang
            }
            // Runs after either branch, so tax code settings are requested in both add and edit
            // mode, with no progress dialog.
            callServiceGetConfigTaxCode();//lay cau hinh ma so thue
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hien thi man hinh view theo loai khach hang
     */
    private void displayViewByCustomerType() {
        try {
            // Organization mode shows the organization tax code row and the buyer block; personal
            // mode shows the personal tax code row and hides the buyer block.
            if (isModeOrganization()) {
                lnTaxCodeOrganization.setVisibility(View.VISIBLE);
                lnTaxCodePersonal.setVisibility(View.GONE);
                lnBuyer.setVisibility(View.VISIBLE);
            } else {
                lnTaxCodeOrganization.setVisibility(View.GONE);
                lnTaxCodePersonal.setVisibility(View.VISIBLE);
                lnBuyer.setVisibility(View.GONE);
            }
            edCode.setGravity(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hien thi du lieu o phan chi tiet khach hang
     */
    private void displayDataEditMode() {
        try {
            if (currentCustomer != null) {
                //neu khach hang la kiem tra account Object type (doanh nghiep, ca the)
                if (currentCustomer.getAccountObjectType() == 0) {
                    chooseOrganization(true);
                } else {
                    chooseOrganization(false);
                }
                // chooseOrganization only sets the flag, tabs and buyer block, so the tax code
                // rows are refreshed here to match the new mode.
                displayViewByCustomerType();
                //dien cac ban ghi
                edTaxCodeOrganization.setContent(MISACommon.getStringData(currentCustomer.getAccountObjectTaxCode()));
                edTaxCodePersonal.setContent(MISACommon.getStringData(currentCustomer.getAccountObjectTaxCode()));
                edCode.setContent(MISACommon.getStringData(currentCustomer.getAccountObjectCode()));
                edName.setContent(MISACommon.getStringData(currentCustomer.getAccountObjectName()));
                edAddress.setContent(MISACommon.getStringData(currentCustomer.getAccountObjectAddress()));
                edBankAccount.setContent(MISACommon.getStringData(currentCustomer.getAccountObjectBankAccount()));
                edBank.setContent(MISACommon.getStringData(currentCustomer.getAccountObjectBankName()));
                // The bank arrow is made visible only when a bank name exists and is never hidden
                // here.
                if (!MISACommon.isNullOrEmpty(currentCustomer.getAccountObjectBankName())) {
                    ivArrowBank.setVisibility(View.VISIBLE);
                }
                edBankBranch.setContent(MISACommon.getStringData(currentCustomer.getAccountObjectBankBranchName()));
                edReceiver.setContent(MISACommon.getStringData(currentCustomer.getInvoiceReceiverName()));
                edEmail.setContent(MISACommon.getStringData(currentCustomer.getInvoiceReceiverEmail()));
                edPhone.setContent(MISACommon.getStringData(currentCustomer.getInvoiceReceiverMobile()));
                edReceiverBuyer.setContent(MISACommon.getStringData(currentCustomer.getBuyerName()));
                edEmailBuyer.setContent(MISACommon.getStringData(currentCustomer.getBuyerEmail()));
                edPhoneBuyer.setContent(MISACommon.getStringData(currentCustomer.getBuyerMobile()));
                // The stored inactive flag sets the switch, which callServiceUpdateCustomer reads
                // back on save.
                switchInactive.setChecked(currentCustomer.isInactive());
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khoi tao listener
     */
    private void initListener() {
        try {
            ivBack.setOnClickListener(backListener);
            // The done icon and the done text share one listener, so both trigger the same save
            // path.
            ivDone.setOnClickListener(doneListener);
            tvDone.setOnClickListener(doneListener);
            ivDataByTaxCode.setOnClickListener(dataByTaxCodeListener);
            lnAddFromContact.setOnClickListener(addFromContactListener);
            lnInactive.setOnClickListener(inActiveListener);
            // The bank field gets two listeners: a ViewAddEdittext.ClickListener through
            // setOnClickListener and a plain View.OnClickListener through setClickView.
            edBank.setOnClickListener(bankListener);
            edBank.setClickView(clickBankListener);
            // Text watchers go only on the three buyer fields.
            edReceiverBuyer.setTextChange(textReceiverName);
            edEmailBuyer.setTextChange(textReceiverEmail);
            edPhoneBuyer.setTextChange(textReceiverPhone);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xu ly khi nhan vao nut done
     */
    public final void onDone() {
        // No validation happens here; validateData and validateDataV2 are separate public methods.
        if (isEdit) {
            callServiceUpdateCustomer();
        } else {
            callServiceAddNewCustomer();
        }
    }

    /**
     * goi service lay ma khach hang
     */
    private void callServiceGetCustomerCode() {
        try {
            // The dialog is shown before the request is added to the subscription, and the catch
            // dismisses it if anything throws after it appears.
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            compositeSubscription.add(MeInvoiceService.getCustomerCode(new CustomerCodeCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * goi service lay config tax code
     */
    private void callServiceGetConfigTaxCode() {
        try {
            compositeSubscription.add(MeInvoiceService.getConfigTaxCode(new ConfigTaxCodeCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * goi service them moi khach hang
     */
    private void callServiceAddNewCustomer() {
        try {
            // The analytics event is logged before the entity is built, so it fires even if
            // building or sending later fails.
            FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Create_Customer_Call_Save_Service");
            // The entity is built first so the done listener can hold the same object whose JSON
            // is sent.
            CustomerEntity newCustomer = createNewCustomer();
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            progressDialog.setDoneListener(new AddCustomerDoneListener(this, newCustomer));
            AddObjectEntity addObjectEntity = new AddObjectEntity(MISACommon.convertObjectToJson(newCustomer), "");
            compositeSubscription.add(MeInvoiceService.addCustomer(addObjectEntity, new AddCustomerCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * tao khach hang
     */
    private CustomerEntity createNewCustomer() {
        CustomerEntity customerEntity = new CustomerEntity();
        try {
            // A random UUID gives each new customer its ID; callServiceUpdateCustomer overwrites
            // it with the existing ID.
            customerEntity.setAccountObjectID(UUID.randomUUID().toString());
            customerEntity.setAccountObjectCode(MISACommon.getStringData(edCode.getContent()));
            // Only the tax code row for the current mode is read, so a value left in the hidden
            // row is dropped.
            customerEntity.setAccountObjectTaxCode(isModeOrganization() ? MISACommon.getStringData(edTaxCodeOrganization.getContent())
                    : MISACommon.getStringData(edTaxCodePersonal.getContent()));
            customerEntity.setAccountObjectName(MISACommon.getStringData(edName.getContent()));
            customerEntity.setAccountObjectAddress(MISACommon.getStringData(edAddress.getContent()));
            customerEntity.setAccountObjectBankAccount(MISACommon.getStringData(edBankAccount.getContent()));
            customerEntity.setAccountObjectBankName(MISACommon.getStringData(edBank.getContent()));
            customerEntity.setAccountObjectBankBranchName(MISACommon.getStringData(edBankBranch.getContent()));
            customerEntity.setInvoiceReceiverName(MISACommon.getStringData(edReceiver.getContent()));
            customerEntity.setInvoiceReceiverEmail(MISACommon.getStringData(edEmail.getContent()));
            customerEntity.setInvoiceReceiverMobile(MISACommon.getStringData(edPhone.getContent()));
            // 0 for organization and 1 for personal, the same rule displayDataEditMode uses when
            // reading.
            customerEntity.setAccountObjectType(isModeOrganization() ? 0 : 1);
            // Buyer fields are set only in organization mode, with a null content turned into an
            // empty string; in personal mode they keep the entity's defaults.
            if (isModeOrganization()) {
                customerEntity.setBuyerName(edReceiverBuyer.getContent() != null ? edReceiverBuyer.getContent() : "");
                customerEntity.setBuyerEmail(edEmailBuyer.getContent() != null ? edEmailBuyer.getContent() : "");
                customerEntity.setBuyerMobile(edPhoneBuyer.getContent() != null ? edPhoneBuyer.getContent() : "");
            }
            // With currentCustomer present its edit version is copied; in add mode it is usually
            // null, so the version stays at the entity's default.
            if (currentCustomer != null) {
                customerEntity.setEditversion(currentCustomer.getEditversion());
            }
        } catch (Exception e) {
            // On an exception the entity is still returned, holding whatever fields were set
            // before the failing step.
            MISACommon.handleException(e);
        }
        return customerEntity;
    }

    /**
     * goi service update khach hang
     */
    private void callServiceUpdateCustomer() {
        try {
            FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Update_Customer_Call_Save_Service");
            CustomerEntity newCustomer = createNewCustomer();
            // Replaces the random ID from createNewCustomer so the sent entity carries the
            // existing customer's ID.
            newCustomer.setAccountObjectID(currentCustomer.getAccountObjectID());
            // The inactive flag is set only on update; the add path never reads the switch.
            newCustomer.setInactive(switchInactive.isChecked());
            // The copied edit version is raised by one before sending, so a customer loaded with
            // version 3 is sent with version 4.
            newCustomer.setEditversion(newCustomer.getEditversion() + 1);
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            progressDialog.setDoneListener(new UpdateCustomerDoneListener(this, newCustomer));
            AddObjectEntity addObjectEntity = new AddObjectEntity(MISACommon.convertObjectToJson(newCustomer), "");
            compositeSubscription.add(MeInvoiceService.updateCustomer(addObjectEntity, new UpdateCustomerCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
            progressDialog.dismiss();
        }
    }

    /**
     * These listener objects are built as field initializers when the fragment is constructed,
     * before any view is bound; initListener attaches most of them.
     */
    public View.OnClickListener clickBankListener = new AddEditCustomerBankClickListener(this);

    public ViewAddEdittext.ClickListener bankListener = new BankViewClickListener(this);

    /**
     * Passed to BankListFragment.newInstance in chooseBank.
     */
    public BankListFragment.BankListener chooseBankListener = new ChooseBankListener(this);

    public View.OnClickListener dataByTaxCodeListener = new DataByTaxCodeClickListener(this);

    public View.OnClickListener addFromContactListener = new AddFromContactClickListener(this);

    public View.OnClickListener backListener = new AddEditCustomerBackClickListener(this);

    public TextWatcher textReceiverName = new ReceiverNameTextWatcher(this);

    public TextWatcher textReceiverEmail = new EmailSyncTextWatcher(this);

    public TextWatcher textReceiverPhone = new ReceiverPhoneTextWatcher(this);

    public View.OnClickListener inActiveListener = new InactiveSwitchClickListener(this);

    public View.OnClickListener doneListener = new AddEditCustomerSaveListener(this);

    /**
     * Starts at the integer value of ValidateTaxCodeEnum.ValidateAndPrevent.
     */
    public int typeValidateTaxCode = CommonEnum.ValidateTaxCodeEnum.ValidateAndPrevent.getValue();


    /**
     * chuyen sang man hinh cho nguoi dung chon ngan hang
     */
    public final void chooseBank() {
        try {
            // Choose mode casts straight to ChooseDetailTicketActivity; otherwise the host's type
            // decides, and a host of neither type opens nothing.
            if (isChooseMode) {
                ((ChooseDetailTicketActivity) getActivity()).addFragment(BankListFragment.newInstance(chooseBankListener));
            } else if (getActivity() instanceof CustomerActivity) {
                ((CustomerActivity) getActivity()).addFragment(BankListFragment.newInstance(chooseBankListener));
            } else if (getActivity() instanceof ChooseDetailTicketActivity) {
                ((ChooseDetailTicketActivity) getActivity()).addFragment(BankListFragment.newInstance(chooseBankListener));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * chon customer type
     */
    private void chooseOrganization(boolean isOrganize) {
        try {
            // Updates the tab backgrounds, the buyer block and the mode flag only; callers must
            // then run displayViewByCustomerType to swap the tax code rows.
            if (isOrganize) {
                tvOrganization.setBackgroundResource(R.drawable.bg_white_border);
                tvPersonal.setBackgroundResource(R.drawable.bg_gray_no_border);
                lnBuyer.setVisibility(View.VISIBLE);
                modePersonal = false;
            } else {
                tvPersonal.setBackgroundResource(R.drawable.bg_white_border);
                tvOrganization.setBackgroundResource(R.drawable.bg_gray_no_border);
                modePersonal = true;
                lnBuyer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * kiem tra mode hien tai la tochuc hay ca nhan
     */
    public final boolean isModeOrganization() {
        return !modePersonal;
    }

    /**
     * hien thi canh bao ma so thue
     */
    public final void showDialogWarningTaxCode() {
        try {
            // The yes/no dialog is shown under the child fragment manager, and
            // WarningTaxCodeDialogListener handles the user's answer.
            DialogYesNo.newInstance(new MessageForWarningDialogEntity(getString(R.string.warning_tax_code)), new WarningTaxCodeDialogListener(this))
                    .show(getChildFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * validate data
     */
    public final boolean validateData() {
        // Checks run in a fixed order and stop at the first failure, which shows one message:
        // organization tax code, customer code, name, buyer email and phone (organization only),
        // then receiver email and phone.
        try {
            //kiem tra ma so thue
            if (isModeOrganization() && MISACommon.isNullOrEmpty(edTaxCodeOrganization.getContent())) {
                showDialogConfirmNoTaxCode();
                return false;
            }
            //kiem tra ma khach hang
            if (MISACommon.isNullOrEmpty(edCode.getContent())) {
                ContextCommon.showToast(getActivity(), String.format(getString(R.string.validate_error), getString(R.string.customer_code)));
                return false;
            }
            //kiem tra ten khach hang
            if (MISACommon.isNullOrEmpty(edName.getContent())) {
                ContextCommon.showToast(getActivity(), String.format(getString(R.string.validate_error), getString(R.string.customer_name)));
                return false;
            }
            if (isModeOrganization()) {
                //neu nhap email
                if (!MISACommon.isNullOrEmpty(edEmailBuyer.getContent()) && !Patterns.EMAIL_ADDRESS.matcher(edEmailBuyer.getContent()).matches()) {
                    ContextCommon.showToast(getActivity(), getString(R.string.customer_email_invalid));
                    edEmailBuyer.errorValidate();
                    return false;
                }
                // Phone format is judged by the common helper's isValidPhoneNumber; the field is
                // then marked with errorValidate.
                if (!MISACommon.isNullOrEmpty(edPhoneBuyer.getContent()) && !MISACommon.isValidPhoneNumber(edPhoneBuyer.getContent())) {
                    ContextCommon.showToast(getActivity(), getString(R.string.customer_phone_invalid));
                    edPhoneBuyer.errorValidate();
                    return false;
                }
            }
            if (!MISACommon.isNullOrEmpty(edEmail.getContent()) && !Patterns.EMAIL_ADDRESS.matcher(edEmail.getContent()).matches()) {
                ContextCommon.showToast(getActivity(), getString(R.string.customer_email_invalid));
                edEmail.errorValidate();
                return false;
            }
            if (!MISACommon.isNullOrEmpty(edPhone.getContent()) && !MISACommon.isValidPhoneNumber(edPhone.getContent())) {
                ContextCommon.showToast(getActivity(), getString(R.string.customer_phone_invalid));
                edPhone.errorValidate();
                return false;
            }
        } catch (Exception e) {
            // Any exception is logged and the method falls through to return true, as if the form
            // were valid.
            MISACommon.handleException(e);
        }
        return true;
    }
    /**
     * validate data, khong kiem tra ma so thue
     */
    public final boolean validateDataV2() {
        // Same checks in the same order as validateData, minus the tax code step, so an empty
        // organization tax code passes here.
        try {
            //kiem tra ma khach hang
            if (MISACommon.isNullOrEmpty(edCode.getContent())) {
                ContextCommon.showToast(getActivity(), String.format(getString(R.string.validate_error), getString(R.string.customer_code)));
                return false;
            }
            //kiem tra ten khach hang
            if (MISACommon.isNullOrEmpty(edName.getContent())) {
                ContextCommon.showToast(getActivity(), String.format(getString(R.string.validate_error), getString(R.string.customer_name)));
                return false;
            }
            if (isModeOrganization()) {
                //neu nhap email
                if (!MISACommon.isNullOrEmpty(edEmailBuyer.getContent()) && !Patterns.EMAIL_ADDRESS.matcher(edEmailBuyer.getContent()).matches()) {
                    ContextCommon.showToast(getActivity(), getString(R.string.customer_email_invalid));
                    edEmailBuyer.errorValidate();
                    return false;
                }
                if (!MISACommon.isNullOrEmpty(edPhoneBuyer.getContent()) && !MISACommon.isValidPhoneNumber(edPhoneBuyer.getContent())) {
                    ContextCommon.showToast(getActivity(), getString(R.string.customer_phone_invalid));
                    edPhoneBuyer.errorValidate();
                    return false;
                }
            }
            if (!MISACommon.isNullOrEmpty(edEmail.getContent()) && !Patterns.EMAIL_ADDRESS.matcher(edEmail.getContent()).matches()) {
                ContextCommon.showToast(getActivity(), getString(R.string.customer_email_invalid));
                edEmail.errorValidate();
                return false;
            }
            if (!MISACommon.isNullOrEmpty(edPhone.getContent()) && !MISACommon.isValidPhoneNumber(edPhone.getContent())) {
                ContextCommon.showToast(getActivity(), getString(R.string.customer_phone_invalid));
                edPhone.errorValidate();
                return false;
            }
        } catch (Exception e) {
            // As in validateData, an exception falls through to return true.
            MISACommon.handleException(e);
        }
        return true;
    }

    /**
     * confirm lai khi nguoi dung khong nhap ma thue
     */
    private void showDialogConfirmNoTaxCode() {
        try {
            // The dialog is shown under the child fragment manager; NoTaxCodeDialogListener
            // receives the user's choice.
            WarningNoTaxcodeDialog warningNoTaxCodeDialog = WarningNoTaxcodeDialog.newInstance(false, new NoTaxCodeDialogListener(this));
            warningNoTaxCodeDialog.show(getChildFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * kiem tra ma thue
     */
    private boolean validateTaxCode(String taxCode) {
        // The result starts true, so an exception inside the try leaves it true; only a failed
        // match sets it false and shows a toast.
        boolean result = true;
        try {
            taxCode.split("-");
            if (!Pattern.compile("/^[0-9]{10}$|^[0-9]{13}$|^[0-9]{10}(\\s|-)[0-9]{3}$/").matcher(taxCode).matches()) {
                result = false;
                ContextCommon.showToast(getActivity(), getString(R.string.tax_code_invalid));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result;

    }

    /**
     * lay thong tin khach hang tu danh ba
     */
    private void processDataFromContact(Uri uriContact) {
        // Reads the picked contact, then queries the phone, organization (organization mode only),
        // postal and email tables by its contact ID, taking only the first row of each.
        try {
            //lay thong tin tu danh ba dien thoai
            Cursor cursor = getActivity().getContentResolver().query(uriContact, null, null, null, null);
            // When the picked URI yields no row, no field is filled and only the outer cursor is
            // closed.
            if (cursor.moveToFirst()) {
                //ten lien he
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                // The contact's display name always fills the receiver; it becomes the customer
                // name only in personal mode, since organization mode takes the company name.
                edReceiver.setContent(name);
                if (!isModeOrganization()) {
                    edName.setContent(MISACommon.getStringData(name));
                }
                //contact id
                String contractId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                //lay dien thoai
                Cursor phones = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contractId}, null);
                int phoneIdx = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                // Only the first phone row is used; a contact with no phone leaves the phone field
                // unchanged.
                if (phones.moveToFirst()) {
                    String noPhone = phones.getString(phoneIdx);
                    edPhone.setContent(noPhone);
                }
                phones.close();
                if (isModeOrganization()) {
                    //lay ten cong ty
                    String orgWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + "= ?";
                    String[] orgWhereParams = new String[]{contractId,
                            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};
                    Cursor orgCur = getActivity().getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                            null, orgWhere, orgWhereParams, null);
                    if (orgCur.moveToFirst()) {
                        String companyName = orgCur.getString(orgCur.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DATA));
                        edName.setContent(MISACommon.getStringData(companyName));
                    }
                    orgCur.close();
                }
                //lay dia chi
                Cursor postals = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, null, ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + "=?", new String[]{contractId}, null);
                if (postals.moveToFirst()) {
                    // Only the STREET column is read, not the full formatted address.
                    String address = postals.getString(postals.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET));
                    edAddress.setContent(MISACommon.getStringData(address));
                }
                postals.close();
                //lay email
                Cursor emails = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?", new String[]{contractId}, null);
                if (emails.moveToFirst()) {
                    String emailAddress = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                    edEmail.setContent(MISACommon.getStringData(emailAddress));
                }
                emails.close();
            }
            cursor.close();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * tao instance
     * @param isEdit: kiem tra la man hinh them moi hay chinh sua
     */
    public static AddEditCustomerFragment newInstance(boolean isEdit, CustomerEntity currentCustomer, boolean isChooseMode) {
        // Edit flag, customer and choose mode are copied onto the new fragment before it is shown,
        // for initView to read.
        AddEditCustomerFragment addCustomerFragment = new AddEditCustomerFragment();
        addCustomerFragment.isEdit = isEdit;
        addCustomerFragment.isChooseMode = isChooseMode;
        addCustomerFragment.currentCustomer = currentCustomer;
        return addCustomerFragment;
    }

    /**
     * tao instance
     */
    public static AddEditCustomerFragment newInstance(boolean isFromList) {
        // Leaves isEdit and isChooseMode false and currentCustomer null, so this factory always
        // opens the add form.
        AddEditCustomerFragment addCustomerFragment = new AddEditCustomerFragment();
        addCustomerFragment.isFromList = isFromList;
        return addCustomerFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 1234, the code the contact picker is started
        // with in onRequestPermissionsResult, are handled.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1234) {
                try {
                    Uri uri;
                    uri = data.getData();
                    // A result without a data URI is ignored.
                    if (uri != null) {
                        processDataFromContact(uri);
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Only request code 111 is handled, and only when the first result is granted; a denial
        // opens nothing.
        if (requestCode == 111) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent pickContact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                // The picker is started with request code 1234, which onActivityResult matches.
                startActivityForResult(pickContact, 1234);
            }
        }
    }

    /**
     * The body is empty, so a back press routed here through the base fragment does nothing.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_add_customer;
    }

    @OnClick({R.id.tvOrganization, R.id.tvPersonal})
    public void onClick(View view) {
        int id = view.getId();
        // Keyboard is hidden before switching, and each tab first sets the mode and then moves the
        // typed tax code.
        MISACommon.disableView(view);
        ContextCommon.hideKeyBoard(getActivity());
        switch (id) {
            case R.id.tvOrganization:
                chooseOrganization(true);
                changeModeTypeCustomer();
                break;
            case R.id.tvPersonal:
                chooseOrganization(false);
                changeModeTypeCustomer();
                break;

        }
    }

    /**
     * change mode type customer with tax code
     */
    private void changeModeTypeCustomer() {
        try {
            // Runs after the mode flag has changed, so it copies the value from the row being
            // hidden into the row being shown; a code typed in the personal row carries over after
            // tapping organization.
            if (isModeOrganization()) {
                edTaxCodeOrganization.setContent(edTaxCodePersonal.getContent());
            } else {
                edTaxCodePersonal.setContent(edTaxCodeOrganization.getContent());
            }
            displayViewByCustomerType();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * dong progress dialog khi dang nhap lai thanh cong
     */
    @Subscribe
    public void onEvent(OnReLoginSuccess onReLoginSuccess) {
        // Only the progress dialog is dismissed; the request that was in flight is not resent
        // here.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Unregisters what initView registered, after the base teardown; a failure here is
            // logged instead of thrown.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
