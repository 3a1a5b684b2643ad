/*
 * Runs one invoice form in five modes (create, edit, copy, replace and update), picked by the
 * flags given to newInstance and tested in the order edit, copy, replace, update, with create as
 * the fallback. Setup binds listeners and builds the line list. It then either shows the passed
 * invoice or takes a template from the cache or a delayed load task. Listener and response objects
 * are each constructed with this fragment. On save, validation gates a per-mode step that fills an
 * InvoiceEntity from the form and sends it through MeInvoiceService behind a progress dialog,
 * taking totals from the text that calculateTotalAmount last displayed.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.AddInvoiceDoneListener;
import unnamed.AddInvoiceDoneClickListener;
import unnamed.AddInvoiceMenuListener;
import unnamed.AddInvoicePopupListener;
import unnamed.AddInvoiceResponseHandler;
import unnamed.AddInvoiceHelpClickListener;
import unnamed.DisableClickListener;
import unnamed.InvoiceTemplateSelectListener;
import unnamed.ExtensionListTypeToken;
import unnamed.AddInvoiceZeroPadFocusListener;
import unnamed.AddInvoiceCustomerClickListener;
import unnamed.AddInvoiceDateSetListener;
import unnamed.AddInvoiceModifyTypeClickListener;
import unnamed.ChoosePayTypeClickListener;
import unnamed.PayTypeSelectListener;
import unnamed.AddInvoiceCancelListener;
import unnamed.CancelSaveAndPublishListener;
import unnamed.DialogWarningListener;
import unnamed.ReplaceInvoiceDoneListener;
import unnamed.ReplaceInvoiceResponse;
import unnamed.AuditInvoiceDoneListener;
import unnamed.AuditInvoiceResponseHandler;
import unnamed.InventoryDetailDoneListener;
import unnamed.EditInvoiceResponseHandler;
import unnamed.CreateInvoiceDoneListener;
import unnamed.AddInvoicePublishResponse;
import unnamed.TemplateRateRunnable;
import unnamed.AddInvoiceNoTaxCodeListener;
import unnamed.AddInvoiceBindResponse;
import unnamed.AddInvoicePriceTextWatcher;
import unnamed.DayFieldTextWatcher;
import unnamed.MonthFieldTextWatcher;
import unnamed.ZeroPadOnFocusLostListener;
import unnamed.TemplateLoadTask;
import unnamed.CustomerDetailResponseHandler;
import unnamed.AddInvoiceCustomerListener;
import unnamed.AddInvoiceInventoryClickListener;
import unnamed.InventoryChooseListener;
import unnamed.AddInvoiceTemplateResponse;
import unnamed.InvoiceTypeSelectListener;
import unnamed.ListBottomSelectedListener;
import unnamed.EditListTemplateResponseHandler;
import unnamed.PreviewInvoiceClickListener;
import unnamed.DateClickListener;
import unnamed.ListTemplateRateResponseHandler;
import unnamed.AddInvoicePayTypeClickListener;
import unnamed.PaymentStatusCheckListener;
import unnamed.PayExpiredClickListener;
import unnamed.InvoiceDatePickerListener;
import unnamed.InventoryDetailOwner;
import unnamed.AddInvoiceBackListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.InventoryDetailAdapter;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.CommonEnum;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.common.PermissionUtil;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;
import vn.com.cyretro.meticket.controller.more.inventory.SelectItemFragment;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.customview.CustomEditTextV2;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.InputFilterMinMax;
import vn.com.cyretro.meticket.customview.dialog.DialogWarning;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;
import vn.com.cyretro.meticket.customview.dialog.WarningNoTaxcodeDialog;
import vn.com.cyretro.meticket.customview.popup.PopupSaveInvoice;
import vn.com.cyretro.meticket.entity.AddObjectEntity;
import vn.com.cyretro.meticket.entity.CompanyInfo;
import vn.com.cyretro.meticket.entity.CustomerEntity;
import vn.com.cyretro.meticket.entity.DeliveryEntity;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;
import vn.com.cyretro.meticket.entity.Extension;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;
import vn.com.cyretro.meticket.entity.InvoiceTemplateRates;
import vn.com.cyretro.meticket.entity.ModifyTypeInvoice;
import vn.com.cyretro.meticket.entity.OptionTypeInvoice;
import vn.com.cyretro.meticket.entity.TitleBottomSheet;
import vn.com.cyretro.meticket.entity.UserInfoEntity;
import vn.com.cyretro.meticket.enums.InvoicePayType;
import vn.com.cyretro.meticket.enums.UpdateInvoiceType;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Holds all form state in public fields: the source invoice, the copy built for copy mode, the
 * chosen customer, the template and the original line list, plus view bindings and listener
 * objects. The listener and response classes constructed with this fragment can reach all of
 * these.
 */
public class AddInvoiceFragment extends BaseFragment {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvNo)
    public TextView tvNo;
    @BindView(R.id.tvSeries)
    public TextView tvSeries;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivDone)
    public ImageView ivDone;
    @BindView(R.id.rcvInventoryDetail)
    public RecyclerView rcvInventoryDetail;

    @BindView(R.id.tvCustomerName)
    public TextView tvCustomerName;
    @BindView(R.id.tvTaxCode)
    public TextView tvTaxCode;
    /**
     * Its text is the payment method. It is written to PaymentMethod on every save and turned back
     * into a pay-type value when the pay-type picker opens.
     */
    @BindView(R.id.edPayType)
    public CustomEditText edPayType;
    /**
     * tvAmount, tvTax, tvDiscount and tvTotalAmount show the formatted totals from
     * calculateTotalAmount. The save steps parse this text back with formatNumberVN instead of
     * recomputing, so the saved totals are whatever was last displayed.
     */
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    @BindView(R.id.tvTax)
    public TextView tvTax;
    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;
    @BindView(R.id.lnFirstHelp)
    public LinearLayout lnFirstHelp;
    @BindView(R.id.tvHelpFist)
    public TextView tvHelpFist;
    @BindView(R.id.tvHelpSecond)
    public TextView tvHelpSecond;
    /**
     * A non-empty content only signals that a due date is set. The saved value comes from
     * payExpiredCalendar; the text itself is never parsed.
     */
    @BindView(R.id.edPayExpired)
    public CustomEditTextV2 edPayExpired;
    @BindView(R.id.lnAddInventory)
    public LinearLayout lnAddInventory;
    @BindView(R.id.lnAddInventoryV2)
    public LinearLayout lnAddInventoryV2;
    @BindView(R.id.lnAddInventoryHelp)
    public LinearLayout lnAddInventoryHelp;
    /**
     * Shows "report name - series" for the chosen template. validate refuses to save while its
     * content is empty.
     */
    @BindView(R.id.tvTemplateNoSeries)
    public CustomEditText tvTemplateNoSeries;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    /**
     * Contract date field of stock invoices. The content holds dd/MM/yyyy for display, while the
     * tag holds the full timestamp string that the save steps store as ContractDate.
     */
    @BindView(R.id.edDay)
    public CustomEditText edDay;
    @BindView(R.id.lnUpdateInvoiceInfo)
    public LinearLayout lnUpdateInvoiceInfo;
    @BindView(R.id.tvUpdateInvoiceInfo)
    public TextView tvUpdateInvoiceInfo;
    /**
     * Holds the update-type text. The matching numeric value is tracked separately in chooseItem
     * and in the invoice's type-change field.
     */
    @BindView(R.id.edUpdateType)
    public CustomEditText edUpdateType;
    /**
     * Change reason. It is visible for update mode, or for an edited invoice of status 4, where
     * validate requires it and updateDataInvoiceBeforeSave copies it to ChangeReason.
     */
    @BindView(R.id.edReason)
    public CustomEditText edReason;
    @BindView(R.id.lnInventoryDetail)
    public LinearLayout lnInventoryDetail;
    @BindView(R.id.lineReason)
    public View lineReason;
    @BindView(R.id.lnClickToEdit)
    public LinearLayout lnClickToEdit;
    /**
     * On every save path, checked maps to payment status 3 and unchecked to 0. Loading an invoice
     * whose payment status is 3 starts it checked.
     */
    @BindView(R.id.swPayment)
    public SwitchCompat swPayment;

    @BindView(R.id.linePaymentStatus)
    public View linePaymentStatus;
    @BindView(R.id.rlPaymentStatus)
    public LinearLayout rlPaymentStatus;
    @BindView(R.id.lnReplaceInvoiceInfo)
    public LinearLayout lnReplaceInvoiceInfo;
    @BindView(R.id.tvReplaceInvoiceInfo)
    public TextView tvReplaceInvoiceInfo;
    @BindView(R.id.tvReplaceDate)
    public TextView tvReplaceDate;
    @BindView(R.id.tvReplaceNo)
    public TextView tvReplaceNo;
    @BindView(R.id.tvReplaceSeries)
    public TextView tvReplaceSeries;
    @BindView(R.id.lnSecondHelp)
    public LinearLayout lnSecondHelp;
    @BindView(R.id.rlTax)
    public RelativeLayout rlTax;
    @BindView(R.id.tvDiscount)
    public TextView tvDiscount;
    @BindView(R.id.lnSalePrice)
    public LinearLayout lnSalePrice;
    @BindView(R.id.lnStockPrice)
    public LinearLayout lnStockPrice;
    @BindView(R.id.lnInvoiceSale)
    public LinearLayout lnInvoiceSale;
    @BindView(R.id.lnInvoiceStock)
    public LinearLayout lnInvoiceStock;
    @BindView(R.id.lnStockAbout)
    public LinearLayout lnStockAbout;
    @BindView(R.id.lnStockAgency)
    public LinearLayout lnStockAgency;
    @BindView(R.id.edAgency)
    public CustomEditText edAgency;

    /**
     * Stock invoices save this plain amount sum, formatted with decimalFormatMoney, as both the
     * sale total and the grand total.
     */
    @BindView(R.id.tvStockTotalAmount)
    public TextView tvStockTotalAmount;
    @BindView(R.id.edOwner)
    public CustomEditText edOwner;
    @BindView(R.id.edAbout)
    public CustomEditText edAbout;
    @BindView(R.id.edTransporter)
    public CustomEditText edTransporter;
    @BindView(R.id.edTransport)
    public CustomEditText edTransport;
    @BindView(R.id.edCommandNo)
    public CustomEditText edCommandNo;
    @BindView(R.id.edContractNo)
    public CustomEditText edContractNo;
    @BindView(R.id.edStockOut)
    public CustomEditText edStockOut;
    @BindView(R.id.edStockIn)
    public CustomEditText edStockIn;
    @BindView(R.id.frameTransparent)
    public FrameLayout frameTransparent;
    @BindView(R.id.lnCustomerHelp)
    public LinearLayout lnCustomerHelp;
    @BindView(R.id.lnNoDataTaxCode)
    public LinearLayout lnNoDataTaxCode;
    @BindView(R.id.lnTaxCode)
    public LinearLayout lnTaxCode;

    /**
     * Container that displayExtensionField empties and refills with one row per extension field of
     * the template.
     */
    @BindView(R.id.lnExtension)
    public LinearLayout lnExtension;
    @BindView(R.id.lnTemplateHelp)
    public LinearLayout lnTemplateHelp;

    /**
     * Shared by all service calls. Each call passes the current dialog to showProgressDialog and
     * stores the result, and the catch blocks dismiss it when a request cannot be started.
     */
    public CustomProgressDialog progressDialog;
    public PopupSaveInvoice popupSaveInvoice;
    /**
     * The invoice handed to newInstance. Edit, replace and update modify and send this object
     * itself, while copy mode only reads from it to build invoiceEntityCopy.
     */
    public InvoiceEntity invoiceEntity;
    /**
     * Built by createDataCopy in copy mode only; every other mode leaves it null.
     */
    public InvoiceEntity invoiceEntityCopy;
    /**
     * Customer bound to the form, or null until one is chosen. createNewInvoice stores an empty
     * CustomerEntity here when it is still null at save time.
     */
    public CustomerEntity customerEntity;
    public boolean isEdit;
    public boolean isCopy;
    public boolean isUpdate;
    public boolean isReplace;
    /**
     * Currently selected update type as a ModifyTypeInvoice. getListItemModifyTypeInvoice(Context)
     * uses it to mark the selected row.
     */
    public BaseItem chooseItem;
    /**
     * A fresh random UUID per initView, used as the RefID of new and copied invoices and of their
     * lines.
     */
    public String refID;
    /**
     * Selected template. Its sale and stock checks decide which panels show, whether VAT counts in
     * totals, which VAT rule applies and which service endpoint is called.
     */
    public InvoiceTemplateEntity templateEntity;
    /**
     * Payment due date. It is set here when a loaded invoice has an expiration date, and read by
     * showDateDialog and by the save steps whenever edPayExpired has content.
     */
    public Calendar payExpiredCalendar;
    /**
     * Line list of the loaded invoice as it was at display time. The edit save compares the
     * current lines against it to find lines that are gone.
     */
    public ArrayList<EInvoiceDetail> listInventoryOriginal;
    /**
     * Template rate entries. While this is null, isMultiVAT treats every non-stock template as
     * single-rate.
     */
    public ArrayList<InvoiceTemplateRates> listTemplateRate;

    /**
     * Stores the arguments straight into fields rather than a Bundle. If several flags are true,
     * the first in the order edit, copy, replace, update wins everywhere; all false means create.
     */
    public static AddInvoiceFragment newInstance(InvoiceEntity invoiceEntity, boolean isEdit, boolean isCopy, boolean isReplace, boolean isUpdate) {
        AddInvoiceFragment fragment = new AddInvoiceFragment();
        fragment.isEdit = isEdit;
        fragment.isCopy = isCopy;
        fragment.isReplace = isReplace;
        fragment.isUpdate = isUpdate;
        fragment.invoiceEntity = invoiceEntity;
        return fragment;
    }

    public InventoryDetailAdapter inventoryDetailAdapter;
    /**
     * These listener fields are created when the fragment is constructed, before any view exists,
     * each around this fragment. initListener later attaches many of them to the bound views.
     */
    public InventoryDetailAdapter.ItemListener itemListener = new InventoryDetailOwner(this);

    public EditInventoryDetailFragment.DoneListener editInventoryListener = new InventoryDetailDoneListener(this);
    public CustomEditText.ClickListener templateListener = () -> chooseTemplate();
    public View.OnClickListener editCustomerListener = view -> directToEditCustomer();

    public CustomEditText.ClickListener updateTypeListener = new AddInvoiceModifyTypeClickListener(this);
    public CompoundButton.OnCheckedChangeListener onCheckChangeListener = new PaymentStatusCheckListener(this);
    public SelectItemFragment.ISelectItemListener chooseUpdateTypeDone = new InvoiceTypeSelectListener(this);
    public ListBottomDialog.ISelectedListener selectedListener = new ListBottomSelectedListener(this);
    public View.OnClickListener previewInvoiceListener = new PreviewInvoiceClickListener(this);

    public CustomEditText.ClickListener dateListener = new DateClickListener(this);
    public DatePickerDialog.OnDateSetListener chooseDateDone = new AddInvoiceDateSetListener(this);

    public CustomEditText.ClickListener payTypeListener = new AddInvoicePayTypeClickListener(this);
    public View.OnClickListener clickPayTypeListener = new ChoosePayTypeClickListener(this);
    public SelectItemFragment.ISelectItemListener payTypeDoneListener = new PayTypeSelectListener(this);

    public CustomEditTextV2.ClickListener payExpiredListener = new PayExpiredClickListener(this);
    public DatePickerDialog.OnDateSetListener choosePayExpiredDone = new InvoiceDatePickerListener(this);

    public View.OnClickListener backListener = new AddInvoiceBackListener(this);
    public View.OnClickListener doneListener = new AddInvoiceDoneClickListener(this);
    public View.OnClickListener menuListener = new AddInvoiceMenuListener(this);
    public PopupSaveInvoice.PopupMenuListener popupListener = new AddInvoicePopupListener(this);
    public DialogWarning.DialogListener dialogWarningListener = new DialogWarningListener(this);
    public View.OnClickListener firstHelpListener = new AddInvoiceHelpClickListener(this);
    public View.OnClickListener secondHelpListener = new DisableClickListener(this);
    public InvoiceTemplateFragment.ChooseTemplateListener chooseTemplateListener = new InvoiceTemplateSelectListener(this);
    /**
     * Maps field name to saved value, parsed from the loaded invoice's custom data.
     * displayExtensionField uses these values as defaults when extension rows are built.
     */
    public Map<String, String> hmExtensionEdit = new HashMap<>();
    /**
     * Maps field name to the input boxes of its row: one box for plain fields, and exactly three
     * (day, month, year) for date fields. genCustomData relies on that size to tell date fields
     * apart.
     */
    public Map<String, List<EditText>> hmExtension = new HashMap<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_add_invoice;
    }

    /**
     * Order matters. refID must exist before initData because copy mode stamps it on lines, and
     * the adapter must exist before initData because displayDataForEditCopy and displayTemplate
     * fill it.
     */
    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(view);
            refID = UUID.randomUUID().toString();
            initListener();
            initDetailRecyclerView();
            initData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Each clicked view is passed to disableView first. Remove clears only the shown customer and
     * customerEntity, leaving customer fields already written into invoiceEntity or the copy as
     * they were.
     */
    @OnClick({R.id.btnSave, R.id.btnSaveAndPublish, R.id.ivRemove, R.id.lnNoDataTaxCode, R.id.lnTaxCode})
    public void onClick(View view) {
        MISACommon.disableView(view);
        switch (view.getId()) {
            case R.id.btnSave:
                saveInvoice();
                break;
            case R.id.btnSaveAndPublish:
                saveAndPublishInvoice();
                break;
            case R.id.ivRemove:
                tvCustomerName.setText(null);
                tvTaxCode.setText(null);
                customerEntity = null;
                haveDataCustomer(false);
                break;
            case R.id.lnNoDataTaxCode:
                chooseCustomer();
                break;
            case R.id.lnTaxCode:
                directToEditCustomer();
                break;
        }
    }

    @Override
    public String getTAG() {
        return AddInvoiceFragment.class.getSimpleName();
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Listener objects for adding lines and picking a customer. chooseCustomerListener is also
     * handed to the customer edit screen, so both screens report back through it.
     */
    public ChooseInventoryFragment.ChooseInventoryListener addInventoryDoneListener = new InventoryChooseListener(this);
    public View.OnClickListener addInventoryListener = new AddInvoiceInventoryClickListener(this);

    public CustomEditText.ClickListener customerListener = new AddInvoiceCustomerClickListener(this);

    public CustomerFragment.ChooseCustomerListener chooseCustomerListener = new AddInvoiceCustomerListener(this);

    /****************************************
     * Chon khach hang cho hoa don
     ***************************************/
    public final void chooseCustomer() {
        // The cast requires the host activity to be AddInvoiceActivity. Any exception here,
        // including a failed cast, is passed to handleException.
        try {
            // ẩn bàn phím
            ContextCommon.hideKeyBoard(getActivity());
            // show màn hình chọn khách hàng
            CustomerFragment customerFragment = CustomerFragment.newInstance(chooseCustomerListener, true);
            ((AddInvoiceActivity) getActivity()).addFragment(customerFragment);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Stores the customer and shows its name and tax code. For stock templates other than the
     * private kind, the agency field also takes the customer name.
     */
    public final void bindCustomer(CustomerEntity customerEntity) {
        try {
            FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Create_invoice_SelectCustomer_Success");
            this.customerEntity = customerEntity;
            tvCustomerName.setText(MISACommon.getStringData(this.customerEntity.getAccountObjectName()));
            tvTaxCode.setText(MISACommon.getStringData(this.customerEntity.getAccountObjectTaxCode()));
            haveDataCustomer(true);
            if (InvoiceTemplateEntity.isStockInvoice(templateEntity)
                    && !InvoiceTemplateEntity.isStockPrivateInvoice(templateEntity)) {
                edAgency.setContent(MISACommon.getStringData(this.customerEntity.getAccountObjectName()));
            }
            // Edit, replace, update and copy write the chosen customer straight into their invoice.
            // New invoices take it only when createNewInvoice runs.
            if (isEdit || isReplace || isUpdate) {
                invoiceEntity.setAccountObjectID(this.customerEntity.getAccountObjectID());
                invoiceEntity.setAccountObjectTaxCode(this.customerEntity.getAccountObjectTaxCode());
                invoiceEntity.setAccountObjectName(this.customerEntity.getAccountObjectName());
                invoiceEntity.setAccountObjectAddress(this.customerEntity.getAccountObjectAddress());
                invoiceEntity.setContactName(this.customerEntity.getContactName());
                invoiceEntity.setAccountObjectBankAccount(this.customerEntity.getAccountObjectBankAccount());
                invoiceEntity.setAccountObjectBankName(this.customerEntity.getAccountObjectBankName());
                // Runs last, so its contact name, receiver name, email and mobile replace the
                // values set above. It picks buyer or account fields by the customer's account
                // type.
                setCustomerDataForInvoice(invoiceEntity);
            } else if (isCopy) {
                invoiceEntityCopy.setAccountObjectID(this.customerEntity.getAccountObjectID());
                invoiceEntityCopy.setAccountObjectTaxCode(this.customerEntity.getAccountObjectTaxCode());
                invoiceEntityCopy.setAccountObjectName(this.customerEntity.getAccountObjectName());
                invoiceEntityCopy.setAccountObjectAddress(this.customerEntity.getAccountObjectAddress());
                invoiceEntityCopy.setContactName(this.customerEntity.getContactName());
                // Copy mode also copies the receiver mobile here, which setCustomerDataForInvoice
                // then overwrites.
                invoiceEntityCopy.setReceiverMobile(this.customerEntity.getInvoiceReceiverMobile());
                invoiceEntityCopy.setAccountObjectBankAccount(this.customerEntity.getAccountObjectBankAccount());
                invoiceEntityCopy.setAccountObjectBankName(this.customerEntity.getAccountObjectBankName());
                setCustomerDataForInvoice(invoiceEntityCopy);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Chooses the setup path by mode. Every path except create shows the passed invoice through
     * displayDataForEditCopy; create goes to the template cache instead.
     */
    private void initData() {
        try {
            if (isEdit) {
                tvTitle.setText(getString(R.string.edit_invoice));
                displayDataForEditCopy();
            } else if (isCopy) {
                invoiceEntityCopy = createDataCopy();
                displayDataForEditCopy();
            } else if (isReplace) {
                tvTitle.setText(getString(R.string.invoice_detail_replace));
                displayDataForEditCopy();
            } else if (isUpdate) {
                tvTitle.setText(getString(R.string.invoice_detail_update));
                // Update mode starts from an empty line list, so only lines added on this screen
                // are shown, counted and sent.
                invoiceEntity.setListEinvoiceDetail(new ArrayList<EInvoiceDetail>());
                displayDataForEditCopy();
            } else {
                checkCacheTemplate();
            }
            // Queued 150 ms after setup in every mode, whether or not a cached template was found.
            new Handler().postDelayed(new TemplateRateRunnable(this), 150);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Builds a new, unsent invoice from invoiceEntity. It keeps customer, payment, template, stock
     * and custom data, clears the number and transaction ID, and stamps the current time, user and
     * company.
     */
    private InvoiceEntity createDataCopy() {
        InvoiceEntity invoice = new InvoiceEntity();
        Calendar calendar = Calendar.getInstance();
        try {
            invoice.setRefID(refID);
            invoice.setRefType(0);
            invoice.setAccountObjectID(invoiceEntity.getAccountObjectID());
            invoice.setAccountObjectTaxCode(invoiceEntity.getAccountObjectTaxCode());
            invoice.setAccountObjectName(invoiceEntity.getAccountObjectName());
            invoice.setAccountObjectAddress(invoiceEntity.getAccountObjectAddress());
            invoice.setContactName(invoiceEntity.getContactName());
            invoice.setReceiverMobile(invoiceEntity.getReceiverMobile());
            invoice.setReceiverEmail(invoiceEntity.getReceiverEmail());
            invoice.setPaymentMethod(invoiceEntity.getPaymentMethod());
            invoice.setAccountObjectBankAccount(invoiceEntity.getAccountObjectBankAccount());
            invoice.setAccountObjectBankName(invoiceEntity.getAccountObjectBankName());
            invoice.setInvTemplateNo(invoiceEntity.getInvTemplateNo());
            invoice.setInvTypeCode(invoiceEntity.getInvTypeCode());
            invoice.setInvSeries(invoiceEntity.getInvSeries());
            invoice.setInvNo("");
            // For template number T and series S this gives T/S.
            invoice.setInvTemplateNoSeries(invoiceEntity.getInvTemplateNo() + "/" + invoiceEntity.getInvSeries());
            invoice.setInvDate(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            invoice.setCurrencyID("");
            invoice.setCreatedDate(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            invoice.setModifiedDate(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            UserInfoEntity userInfo;
            // User and company come from cached JSON. An empty cache leaves the creator names as
            // empty strings and the company fields unset.
            String userInfoCache = MISACache.getInstance().getString("USER_INFO_CACHE");
            if (!MISACommon.isNullOrEmpty(userInfoCache)) {
                userInfo = MISACommon.convertJsonToObject(userInfoCache, UserInfoEntity.class);
            } else {
                userInfo = null;
            }
            if (userInfo != null) {
                invoice.setCreatedBy(MISACommon.getStringData(userInfo.getFullName()));
                invoice.setModifiedBy(MISACommon.getStringData(userInfo.getFullName()));
            } else {
                invoice.setCreatedBy("");
                invoice.setModifiedBy("");
            }
            CompanyInfo companyInfo;
            String companyInfoCache = MISACache.getInstance().getString("COMPANY_INFO_CACHE");
            if (!MISACommon.isNullOrEmpty(companyInfoCache)) {
                companyInfo = MISACommon.convertJsonToObject(companyInfoCache, CompanyInfo.class);
            } else {
                companyInfo = null;
            }
            if (companyInfo != null) {
                invoice.setCompanyID(companyInfo.getCompanyID());
                invoice.setCompanyName(companyInfo.getCompanyName());
                invoice.setCompanyTaxCode(companyInfo.getCompanyTaxCode());
            }
            invoice.setTransactionID(null);
            // The source invoice's lines are restamped in place with this refID and new detail
            // IDs, so the copy's lines carry none of the source's IDs. These same line objects are
            // the ones displayDataForEditCopy later hands to the adapter.
            for (EInvoiceDetail detail : invoiceEntity.getListEinvoiceDetail()) {
                detail.setRefID(refID);
                detail.setRefDetailID(UUID.randomUUID().toString());
            }
            invoice.setContractCode(invoiceEntity.getContractCode());
            invoice.setContractDate(invoiceEntity.getContractDate());
            invoice.setContractOwner(invoiceEntity.getContractOwner());
            invoice.setDeliveryType(invoiceEntity.getDeliveryType());
            invoice.setJournalMemo(invoiceEntity.getJournalMemo());
            invoice.setListFromStockName(invoiceEntity.getListFromStockName());
            invoice.setListToStockName(invoiceEntity.getListToStockName());
            invoice.setTransport(invoiceEntity.getTransport());
            invoice.setTransportContractCode(invoiceEntity.getTransportContractCode());
            invoice.setTransporterName(invoiceEntity.getTransporterName());
            invoice.setCustomData(invoiceEntity.getCustomData());

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return invoice;
    }

    /**
     * Fills the form from invoiceEntity for every non-create mode: update and replace banners,
     * lines and totals, payment fields, extension defaults and the payment switch. It also starts
     * the template-list and customer-detail loads.
     */
    private void displayDataForEditCopy() {
        try {
            if (isUpdate) {
                lnUpdateInvoiceInfo.setVisibility(View.VISIBLE);
                String typeUpdate = getTypeChangeInvoice();
                tvUpdateInvoiceInfo.setText(Html.fromHtml(String.format(getString(R.string.update_invoice_description),
                        typeUpdate,
                        MISACommon.getStringData(invoiceEntity.getInvNo()))));
                tvDate.setText(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoiceEntity.getInvDate()).toDate(), "dd/MM/yyyy"));
                tvNo.setText(MISACommon.getStringData(invoiceEntity.getInvTemplateNo()));
                tvSeries.setText(MISACommon.getStringData(invoiceEntity.getInvSeries()));
                lineReason.setVisibility(View.VISIBLE);
                edReason.setVisibility(View.VISIBLE);
                // A new update always starts at type 0, set alike in the invoice, the update-type
                // field and chooseItem.
                invoiceEntity.setTypeChangeInvoice(0);
                edUpdateType.setContent(UpdateInvoiceType.getStringByType(getActivity(), 0));
                chooseItem = new ModifyTypeInvoice(0);
            } else {
                lnUpdateInvoiceInfo.setVisibility(View.GONE);
                lineReason.setVisibility(View.GONE);
                edReason.setVisibility(View.GONE);
            }
            if (isReplace) {
                lnReplaceInvoiceInfo.setVisibility(View.VISIBLE);
                tvReplaceInvoiceInfo.setText(Html.fromHtml(String.format(getString(R.string.replace_invoice_description),
                        MISACommon.getStringData(invoiceEntity.getInvNo()))));
                tvReplaceDate.setText(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoiceEntity.getInvDate()).toDate(), "dd/MM/yyyy"));
                tvReplaceNo.setText(MISACommon.getStringData(invoiceEntity.getInvTemplateNo()));
                tvReplaceSeries.setText(MISACommon.getStringData(invoiceEntity.getInvSeries()));
            } else {
                lnReplaceInvoiceInfo.setVisibility(View.GONE);
            }


            // An edited invoice of status 3 or 4 reuses the replace or update banner. The banner
            // is filled from the invoice's Org-prefixed number, date, template and series instead
            // of its own.
            if (isEdit) {
                if (invoiceEntity.getEInvoiceStatus() == 3) {
                    lnReplaceInvoiceInfo.setVisibility(View.VISIBLE);
                    tvReplaceInvoiceInfo.setText(Html.fromHtml(String.format(getString(R.string.replace_invoice_description),
                            MISACommon.getStringData(invoiceEntity.getOrgInvNo()))));
                    tvReplaceDate.setText(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoiceEntity.getOrgInvDate()).toDate(), "dd/MM/yyyy"));
                    tvReplaceNo.setText(MISACommon.getStringData(invoiceEntity.getOrgInvTemplateNo()));
                    tvReplaceSeries.setText(MISACommon.getStringData(invoiceEntity.getOrgInvSeries()));
                } else if (invoiceEntity.getEInvoiceStatus() == 4) {
                    lnUpdateInvoiceInfo.setVisibility(View.VISIBLE);
                    String typeUpdate = getTypeChangeInvoice();
                    tvUpdateInvoiceInfo.setText(Html.fromHtml(String.format(getString(R.string.update_invoice_description),
                            typeUpdate,
                            MISACommon.getStringData(invoiceEntity.getOrgInvNo()))));
                    tvDate.setText(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoiceEntity.getOrgInvDate()).toDate(), "dd/MM/yyyy"));
                    tvNo.setText(MISACommon.getStringData(invoiceEntity.getOrgInvTemplateNo()));
                    tvSeries.setText(MISACommon.getStringData(invoiceEntity.getOrgInvSeries()));
                    lineReason.setVisibility(View.VISIBLE);
                    edReason.setVisibility(View.VISIBLE);
                    edUpdateType.setContent(UpdateInvoiceType.getStringByType(getActivity(), invoiceEntity.getTypeChangeInvoice()));
                    chooseItem = new ModifyTypeInvoice(invoiceEntity.getTypeChangeInvoice());
                    edReason.setContent(MISACommon.getStringData(invoiceEntity.getChangeReason()));
                }
            }

            // Captured before any change, so updateDataInvoiceBeforeSave can find lines removed
            // since loading.
            listInventoryOriginal = invoiceEntity.getListEinvoiceDetail();
            tvCustomerName.setText(invoiceEntity.getAccountObjectName());
            tvTaxCode.setText(invoiceEntity.getAccountObjectTaxCode());
            edPayType.setContent(invoiceEntity.getPaymentMethod());
            // The adapter gets the invoice's own list. showAddInventory switches between the
            // empty-list and non-empty-list add buttons.
            inventoryDetailAdapter.setData(invoiceEntity.getListEinvoiceDetail());
            showAddInventory(invoiceEntity.getListEinvoiceDetail().size() <= 0);
            inventoryDetailAdapter.notifyDataSetChanged();
            if (!inventoryDetailAdapter.getData().isEmpty()) {
                lnInventoryDetail.setVisibility(View.VISIBLE);
            } else {
                lnInventoryDetail.setVisibility(View.GONE);
            }
            calculateTotalAmount();
            // The name part stays blank until a template arrives, giving text like " - S" for
            // series S. That text is non-empty, so validate's template check passes.
            tvTemplateNoSeries.setContent(String.format("%s - %s", "", MISACommon.getStringData(invoiceEntity.getInvSeries())));
            // Requested only after the fields are filled; the response goes to
            // EditListTemplateResponseHandler.
            callServiceGetListTemplateEdit();
            // The saved due date is parsed into payExpiredCalendar and shown as dd/MM/yyyy.
            // Without one, the calendar and the field stay as they were.
            if (!MISACommon.isNullOrEmpty(invoiceEntity.getPaymentExpirationDate())) {
                payExpiredCalendar = Calendar.getInstance();
                payExpiredCalendar.setTime(DateTimeUtils.getDateFromString(invoiceEntity.getPaymentExpirationDate()).toDate());
                edPayExpired.setContent(DateTimeUtils.convertDateToString(payExpiredCalendar.getTime(), "dd/MM/yyyy"));
            }
            // Fills hmExtensionEdit, which displayExtensionField reads for defaults, so saved
            // custom values appear once the extension rows are built.
            executeBindExtensionsForEdit(invoiceEntity.getCustomData());
            if (invoiceEntity != null && invoiceEntity.getAccountObjectID() != null) {
                callServiceGetCustomerDetail();
            }
            boolean isOpenStatus = false;
            if (invoiceEntity.getPaymentStatus() == 3) {
                isOpenStatus = true;
            }
            swPayment.setChecked(isOpenStatus);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Create mode only. A cached template is shown right away along with the first-time help; with
     * no cache, TemplateLoadTask is posted 150 ms later instead.
     */
    private void checkCacheTemplate() {
        // kiểm tra cache xem đã có mẫu hóa đơn hay chưa
        try {
            String templateCache = MISACache.getInstance().getString("INVOICE_TEMPLATE", "");
            if (MISACommon.isNullOrEmpty(templateCache)) {
                new Handler().postDelayed(new TemplateLoadTask(this), 150);
            } else {
                templateEntity = MISACommon.convertJsonToObject(templateCache, InvoiceTemplateEntity.class);
                displayTemplate();
                checkDisplayFirstHelp();
                return;
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Fetches the saved customer by AccountObjectID; the response goes to
     * CustomerDetailResponseHandler.
     */
    private void callServiceGetCustomerDetail() {
        try {
            compositeSubscription.add(MeInvoiceService.getCustomerDetail(invoiceEntity.getAccountObjectID(), new CustomerDetailResponseHandler(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    /**
     * Template list for create mode, shown behind a progress dialog.
     * callServiceGetListTemplateEdit calls the same service but with the edit handler.
     */
    public final void callServiceGetListTemplate() {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            compositeSubscription.add(MeInvoiceService.getListInvoiceTemplate(new AddInvoiceTemplateResponse(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    private void callServiceGetListTemplateEdit() {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            compositeSubscription.add(MeInvoiceService.getListInvoiceTemplate(new EditListTemplateResponseHandler(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    /**
     * Loads template rate entries with no progress dialog; the response goes to
     * ListTemplateRateResponseHandler.
     */
    public final void callServiceGetListTemplateRate() {
        try {
            compositeSubscription.add(MeInvoiceService.getListInvoiceTemplateRate(new ListTemplateRateResponseHandler(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Sends the invoice and its line list as two JSON strings inside AddObjectEntity.
     * CreateInvoiceDoneListener is attached to the dialog before the request is added.
     */
    private void callServiceCreateInvoice(InvoiceEntity invoiceEntity) {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            progressDialog.setDoneListener(new CreateInvoiceDoneListener(this));
            AddObjectEntity entity = new AddObjectEntity(
                    MISACommon.convertObjectToJson(invoiceEntity),
                    MISACommon.convertObjectToJson(invoiceEntity.getListEinvoiceDetail()));

            compositeSubscription.add(MeInvoiceService.addInvoice(entity, new AddInvoiceResponseHandler(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    /**
     * Stock variant of the create call. The type code is fixed by private versus other stock
     * template, and a DeliveryEntity copying the stock fields is sent as a third JSON string.
     */
    private void callServiceCreateInvoiceStock(InvoiceEntity invoiceEntity) {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            progressDialog.setDoneListener(new CreateInvoiceDoneListener(this));
            if (InvoiceTemplateEntity.isStockPrivateInvoice(templateEntity)) {
                invoiceEntity.setInvTypeCode("03XKNB");
            } else {
                invoiceEntity.setInvTypeCode("04HGDL");
            }
            DeliveryEntity deliveryEntity = new DeliveryEntity();
            deliveryEntity.setRefID(invoiceEntity.getRefID());
            deliveryEntity.setCompanyID(String.valueOf(invoiceEntity.getCompanyID()));
            deliveryEntity.setContractCode(invoiceEntity.getContractCode());
            deliveryEntity.setContractDate(invoiceEntity.getContractDate());
            deliveryEntity.setContractOwner(invoiceEntity.getContractOwner());
            deliveryEntity.setDeliveryType(invoiceEntity.getDeliveryType());
            deliveryEntity.setJournalMemo(invoiceEntity.getJournalMemo());
            deliveryEntity.setListFromStockName(invoiceEntity.getListFromStockName());
            deliveryEntity.setListToStockName(invoiceEntity.getListToStockName());
            deliveryEntity.setTransport(invoiceEntity.getTransport());
            deliveryEntity.setTransportContractCode(invoiceEntity.getTransportContractCode());
            deliveryEntity.setTransporterName(invoiceEntity.getTransporterName());

            AddObjectEntity entity = new AddObjectEntity(
                    MISACommon.convertObjectToJson(invoiceEntity),
                    MISACommon.convertObjectToJson(invoiceEntity.getListEinvoiceDetail()),
                    MISACommon.convertObjectToJson(deliveryEntity));

            compositeSubscription.add(MeInvoiceService.addInvoiceStock(entity, new AddInvoiceResponseHandler(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    /**
     * Edit path for non-stock invoices. It sends the same two-part payload to updateInvoice, with
     * AddInvoiceDoneListener on the dialog.
     */
    private void callServiceEditInvoice(InvoiceEntity invoiceEntity) {
        try {
            FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Update_Invoice_Call_Save_Service");
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            progressDialog.setDoneListener(new AddInvoiceDoneListener(this));
            AddObjectEntity entity = new AddObjectEntity(
                    MISACommon.convertObjectToJson(invoiceEntity),
                    MISACommon.convertObjectToJson(invoiceEntity.getListEinvoiceDetail()));
            compositeSubscription.add(MeInvoiceService.updateInvoice(entity, new EditInvoiceResponseHandler(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    /**
     * Mirrors callServiceCreateInvoiceStock, including the type code and DeliveryEntity, but calls
     * updateInvoiceStock with the edit handlers.
     */
    private void callServiceEditInvoiceStock(InvoiceEntity invoiceEntity) {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            progressDialog.setDoneListener(new AddInvoiceDoneListener(this));
            if (InvoiceTemplateEntity.isStockPrivateInvoice(templateEntity)) {
                invoiceEntity.setInvTypeCode("03XKNB");
            } else {
                invoiceEntity.setInvTypeCode("04HGDL");
            }
            DeliveryEntity deliveryEntity = new DeliveryEntity();
            deliveryEntity.setRefID(invoiceEntity.getRefID());
            deliveryEntity.setCompanyID(String.valueOf(invoiceEntity.getCompanyID()));
            deliveryEntity.setContractCode(invoiceEntity.getContractCode());
            deliveryEntity.setContractDate(invoiceEntity.getContractDate());
            deliveryEntity.setContractOwner(invoiceEntity.getContractOwner());
            deliveryEntity.setDeliveryType(invoiceEntity.getDeliveryType());
            deliveryEntity.setJournalMemo(invoiceEntity.getJournalMemo());
            deliveryEntity.setListFromStockName(invoiceEntity.getListFromStockName());
            deliveryEntity.setListToStockName(invoiceEntity.getListToStockName());
            deliveryEntity.setTransport(invoiceEntity.getTransport());
            deliveryEntity.setTransportContractCode(invoiceEntity.getTransportContractCode());
            deliveryEntity.setTransporterName(invoiceEntity.getTransporterName());

            AddObjectEntity entity = new AddObjectEntity(
                    MISACommon.convertObjectToJson(invoiceEntity),
                    MISACommon.convertObjectToJson(invoiceEntity.getListEinvoiceDetail()),
                    MISACommon.convertObjectToJson(deliveryEntity));

            compositeSubscription.add(MeInvoiceService.updateInvoiceStock(entity, new EditInvoiceResponseHandler(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }

    /**
     * Applies the selected template to the form: label, visible panels and tax rows, the adapter's
     * sale and stock flags, and the payment-status row. It then loads the template's extension
     * fields.
     */
    public final void displayTemplate() {
        try {
            String displayTemplate = String.format("%s - %s", MISACommon.getStringData(templateEntity.getReportName()), MISACommon.getStringData(templateEntity.getInvSeries()));
            tvTemplateNoSeries.setContent(displayTemplate);
            // Sale templates only hide the tax rows. Stock templates swap the sale panels for
            // stock ones, and every other template shows the sale panels and tax.
            if (InvoiceTemplateEntity.isSaleInvoice(templateEntity)) {
                hideTaxInfo(true);
            } else if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                lnInvoiceSale.setVisibility(View.GONE);
                lnSalePrice.setVisibility(View.GONE);
                lnInvoiceStock.setVisibility(View.VISIBLE);
                lnStockPrice.setVisibility(View.VISIBLE);
                // The private stock kind shows the purpose field and the command-number title. The
                // other stock kind shows the agency field and the contract-number title.
                if (InvoiceTemplateEntity.isStockPrivateInvoice(templateEntity)) {
                    edCommandNo.setTitle(getString(R.string.invoice_stock_command_no));
                    lnStockAbout.setVisibility(View.VISIBLE);
                    lnStockAgency.setVisibility(View.GONE);
                } else {
                    edCommandNo.setTitle(getString(R.string.invoice_stock_economy_contract_no));
                    lnStockAbout.setVisibility(View.GONE);
                    lnStockAgency.setVisibility(View.VISIBLE);
                }
                // Edit and copy keep the loaded date and owner; other modes start with today's
                // date and the cached company name.
                if (!isEdit && !isCopy)
                    processDisplayDateAndCompanyStock();
                rlPaymentStatus.setVisibility(View.GONE);
            } else {
                lnInvoiceSale.setVisibility(View.VISIBLE);
                lnSalePrice.setVisibility(View.VISIBLE);
                lnInvoiceStock.setVisibility(View.GONE);
                lnStockPrice.setVisibility(View.GONE);
                hideTaxInfo(false);
            }

            // Set again here because initDetailRecyclerView ran before any template was known.
            inventoryDetailAdapter.setSaleInvoice(InvoiceTemplateEntity.isSaleInvoice(templateEntity));
            inventoryDetailAdapter.setStockInvoice(InvoiceTemplateEntity.isStockInvoice(templateEntity));
            inventoryDetailAdapter.notifyDataSetChanged();

            // This final check sets the payment row's visibility for every template kind. The row
            // shows only when the cached payment-config flag is on and the template is not a stock
            // one.
            if (MISACache.getInstance().getBoolean("IS_HAS_PAYMENT_CONFIG") && !InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                rlPaymentStatus.setVisibility(View.VISIBLE);
            } else {
                rlPaymentStatus.setVisibility(View.GONE);
            }

            // Extension fields are fetched only for templates that have a template number.
            if (!MISACommon.isNullOrEmpty(templateEntity.getInvTemplateNo())) {
                callServiceGetExtension(templateEntity.getInvTemplateNo());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Fetches extension field definitions for the given template number; AddInvoiceBindResponse
     * receives the result along with this fragment.
     */
    private void callServiceGetExtension(String invoiceTemplateNo) {
        // get các field mở rộng
        try {
            compositeSubscription.add(MeInvoiceService.getExtension(invoiceTemplateNo, new AddInvoiceBindResponse(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Reads the signing configuration and passes it, together with the invoice to publish, to
     * AddInvoicePublishResponse.
     */
    public final void callServiceGetSignConfig(InvoiceEntity entity) {
        // lấy cấu hình kí số hóa đơn từ DB
        try {
            MeInvoiceService.getSignConfigFromDB(new AddInvoicePublishResponse(this, entity));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Sets the stock date to today, shown as dd/MM/yyyy and tagged with the full timestamp. When
     * company info is cached, the owner field takes the company name.
     */
    public final void processDisplayDateAndCompanyStock() {
        try {
            Calendar calendar = Calendar.getInstance();
            edDay.setContent(DateTimeUtils.convertDateToString(calendar.getTime(), "dd/MM/yyyy"));
            edDay.setTag(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            String companyInfo = MISACache.getInstance().getString("COMPANY_INFO_CACHE");
            CompanyInfo info = null;
            if (!MISACommon.isNullOrEmpty(companyInfo)) {
                info = MISACommon.convertJsonToObject(companyInfo, CompanyInfo.class);
            }
            if (info != null) {
                edOwner.setContent(MISACommon.getStringData(info.getCompanyName()));
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Copies saved stock fields into the form. Edit mode reads invoiceEntity and every other mode
     * reads invoiceEntityCopy, which only copy mode creates. The date is set only when a contract
     * date exists; otherwise the tag keeps its earlier value.
     */
    public final void fillDataStockWhenEdit() {
        try {
            InvoiceEntity invoice;
            if (isEdit) {
                invoice = invoiceEntity;
            } else {
                invoice = invoiceEntityCopy;
            }
            edCommandNo.setContent(MISACommon.getStringData(invoice.getContractCode()));
            if (!MISACommon.isNullOrEmpty(invoice.getContractDate())) {
                edDay.setContent(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoice.getContractDate()).toDate(), "dd/MM/yyyy"));
                edDay.setTag(invoice.getContractDate());
            }
            edOwner.setContent(MISACommon.getStringData(invoice.getContractOwner()));
            edAbout.setContent(MISACommon.getStringData(invoice.getJournalMemo()));
            edAgency.setContent(MISACommon.getStringData(invoice.getAccountObjectName()));
            edTransporter.setContent(MISACommon.getStringData(invoice.getTransporterName()));
            edContractNo.setContent(MISACommon.getStringData(invoice.getTransportContractCode()));
            edTransport.setContent(MISACommon.getStringData(invoice.getTransport()));
            edStockOut.setContent(MISACommon.getStringData(invoice.getListFromStockName()));
            edStockIn.setContent(MISACommon.getStringData(invoice.getListToStockName()));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * When a sale template is active and lines exist, every line's VAT amounts become zero and the
     * totals are recomputed. Otherwise nothing changes.
     */
    public final void processDataIfSaleInvoice() {
        try {
            if (!inventoryDetailAdapter.getData().isEmpty() && InvoiceTemplateEntity.isSaleInvoice(templateEntity)) {
                for (EInvoiceDetail detail : inventoryDetailAdapter.getData()) {
                    detail.setVATAmount(0.0);
                    detail.setVATAmountOC(0.0);
                }
                inventoryDetailAdapter.notifyDataSetChanged();
                calculateTotalAmount();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Runs before create mode has any template, so the adapter's sale and stock flags here come
     * from whatever templateEntity holds at this point.
     */
    private void initDetailRecyclerView() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rcvInventoryDetail.setLayoutManager(linearLayoutManager);
            inventoryDetailAdapter = new InventoryDetailAdapter(getActivity(), itemListener);
            inventoryDetailAdapter.setData(new ArrayList<EInvoiceDetail>());
            inventoryDetailAdapter.setSaleInvoice(InvoiceTemplateEntity.isSaleInvoice(templateEntity));
            inventoryDetailAdapter.setStockInvoice(InvoiceTemplateEntity.isStockInvoice(templateEntity));
            rcvInventoryDetail.setAdapter(inventoryDetailAdapter);
            if (inventoryDetailAdapter.getData().isEmpty())
                lnInventoryDetail.setVisibility(View.GONE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Attaches the prebuilt listener fields to their views. The tax-code row also gets
     * editCustomerListener here, in addition to its case in onClick.
     */
    private void initListener() {
        try {
            ivBack.setOnClickListener(backListener);
            ivDone.setOnClickListener(doneListener);
            tvHelpFist.setOnClickListener(firstHelpListener);
            tvHelpSecond.setOnClickListener(secondHelpListener);

            edPayExpired.setOnClickListener(payExpiredListener);
            lnAddInventory.setOnClickListener(addInventoryListener);
            lnAddInventoryV2.setOnClickListener(addInventoryListener);

            edDay.setOnClickListener(dateListener);
            edAgency.setOnClickListener(customerListener);

            tvReplaceInvoiceInfo.setOnClickListener(previewInvoiceListener);
            tvUpdateInvoiceInfo.setOnClickListener(previewInvoiceListener);
            edUpdateType.setOnClickListener(updateTypeListener);

            swPayment.setOnCheckedChangeListener(onCheckChangeListener);
            tvTemplateNoSeries.setOnClickListener(templateListener);
            edPayType.setOnClickListener(payTypeListener);

            lnTaxCode.setOnClickListener(editCustomerListener);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Opens the customer edit screen for the current customerEntity, reporting back through
     * chooseCustomerListener. Unlike chooseCustomer, a failing cast here is not caught.
     */
    private void directToEditCustomer() {
        EditCustomerInfoFragment customerInfoFragment = EditCustomerInfoFragment.newInstance(customerEntity, chooseCustomerListener);
        ((AddInvoiceActivity) getActivity()).addFragment(customerInfoFragment);
    }

    private CustomerEntity buildEditCustomer() {
        return null;
    }

    /**
     * Opens the template list; the choice comes back through chooseTemplateListener.
     */
    private void chooseTemplate() {
        FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Create_Invoice_SelectTemplate");
        ContextCommon.hideKeyBoard(getActivity());
        InvoiceTemplateFragment templateFragment = InvoiceTemplateFragment.newInstance(chooseTemplateListener);
        ((AddInvoiceActivity) getActivity()).addFragment(templateFragment);
    }

    /**
     * Shows the first help panel once. The flag defaults to true and is cleared on first display,
     * and it is left untouched while the template is missing or a stock one.
     */
    public final void checkDisplayFirstHelp() {
        try {
            if (templateEntity != null &&
                    !InvoiceTemplateEntity.isStockInvoice(templateEntity) &&
                    MISACache.getInstance().getBoolean("ADD_INVOICE_NEED_FIRST_HELP", true)) {
                lnFirstHelp.setVisibility(View.VISIBLE);
                MISACache.getInstance().putBoolean("ADD_INVOICE_NEED_FIRST_HELP", false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same one-time pattern for the second help panel, with no template condition.
     */
    public final void checkDisplaySecondHelp() {
        try {
            if (MISACache.getInstance().getBoolean("ADD_INVOICE_NEED_SECOND_HELP", true)) {
                lnSecondHelp.setVisibility(View.VISIBLE);
                MISACache.getInstance().putBoolean("ADD_INVOICE_NEED_SECOND_HELP", false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sums line amounts, discounts and, unless the template is a sale one, VAT, skipping item type
     * 3 and promotion lines. Example: amounts 100 and 200, VAT 10 and 20, discounts 5 and 0 give
     * amount 300, tax 30, discount 5 and total 325. Under a sale template, tax is 0 and the total
     * is 295.
     */
    public final void calculateTotalAmount() {
        try {
            double amount = 0.0, vatAmount = 0.0, discountAmount = 0.0, saleAmount = 0.0;
            List<EInvoiceDetail> data = inventoryDetailAdapter.getData();
            for (EInvoiceDetail obj : data) {
                if (obj.getInventoryItemType() != 3 && !obj.isPromotion()) {
                    amount += obj.getAmount();
                    discountAmount += obj.getDiscountAmount();
                    if (!InvoiceTemplateEntity.isSaleInvoice(templateEntity)) {
                        vatAmount += obj.getVATAmount();
                    }
                }
            }
            saleAmount = amount + vatAmount - discountAmount;

            tvAmount.setText(MISACommon.getFormatTotalAmount(amount));
            tvDiscount.setText(MISACommon.getFormatTotalAmount(discountAmount));
            tvTax.setText(MISACommon.getFormatTotalAmount(vatAmount));
            // Only update mode clamps a negative total to zero; amount 100 with discount 150 shows
            // 0 instead of -50. tvStockTotalAmount always shows the undiscounted amount sum.
            if (isUpdate && saleAmount < 0) {
                saleAmount = 0.0;
            }
            tvTotalAmount.setText(MISACommon.getFormatTotalAmount(saleAmount));
            tvStockTotalAmount.setText(MEInvoiceApplication.decimalFormatMoney.format(amount));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private double getAvgVAT() {
        int avgVAT = 0;
        try {
            int count = 0;
            int totalVAT = 0;
            for (EInvoiceDetail detail : inventoryDetailAdapter.getData()) {
                if (detail.getInventoryItemType() == 3 || detail.isPromotion()) {
                    continue;
                }
                // thuế suất -1 được tính là 0
                double vatRate = detail.getVATRate().doubleValue() != -1.0 ? detail.getVATRate().doubleValue() : 0.0;
                totalVAT = (int) (totalVAT + vatRate);
                count++;
            }
            if (count > 0) {
                avgVAT = totalVAT / count;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return avgVAT;
    }

    /**
     * Returns the largest non-null VAT rate over all lines, promotion and type-3 lines included.
     * Rates 5, null, 10 give 10; an empty list or all-null rates give null.
     */
    public final Double getMaxVAT() {
        Double maxVAT = null;
        try {
            for (EInvoiceDetail detail : inventoryDetailAdapter.getData()) {
                // The first non-null rate seeds maxVAT; a later rate replaces it only when
                // strictly larger.
                if ((detail.getVATRate() != null && maxVAT == null) || (maxVAT != null && detail.getVATRate() != null && detail.getVATRate() > maxVAT)) {
                    maxVAT = detail.getVATRate();
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return maxVAT;
    }

    /**
     * True shows the tax-code row of a bound customer; false shows the row for choosing one
     * instead.
     */
    private void haveDataCustomer(boolean data) {
        /**
         * Da co khach hang
         *
         */
        try {
            if (data) {
                lnTaxCode.setVisibility(View.VISIBLE);
                lnNoDataTaxCode.setVisibility(View.GONE);
            } else {// chua co khach hang
                lnTaxCode.setVisibility(View.GONE);
                lnNoDataTaxCode.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Opens the pay-type picker, preselected by converting the current text with InvoicePayType;
     * the choice returns through payTypeDoneListener.
     */
    public final void goToChoosePayType() {
        try {
            // ẩn bàn phím
            ContextCommon.hideKeyBoard(getActivity());
            // show màn hình chọn phương thức thanh toán
            String payType = edPayType.getContent();
            SelectItemFragment payTypeFragment = SelectItemFragment.newInstance(2, InvoicePayType.getTypeFromString(getActivity(), payType), payTypeDoneListener);
            ((AddInvoiceActivity) getActivity()).addFragment(payTypeFragment);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * True hides both the tax row and the tax amount; false shows both.
     */
    private void hideTaxInfo(boolean data) {
        try {
            rlTax.setVisibility(data ? View.GONE : View.VISIBLE);
            tvTax.setVisibility(data ? View.GONE : View.VISIBLE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Decides whether lines may carry different VAT rates. Stock templates always may. Otherwise
     * the current template number must appear in listTemplateRate, compared ignoring case, taken
     * from invoiceEntity in edit, invoiceEntityCopy in copy, and templateEntity in other modes.
     */
    private boolean isMultiVAT() {
        try {
            if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                return true;
            }
            if (listTemplateRate != null) {
                for (InvoiceTemplateRates rates : listTemplateRate) {
                    if (rates.getInvTemplateNo().equalsIgnoreCase(isEdit ? invoiceEntity.getInvTemplateNo() : isCopy ? invoiceEntityCopy.getInvTemplateNo() : templateEntity.getInvTemplateNo())) {
                        return true;
                    }
                }
                // A loaded list without a match counts as single-rate, which makes onSave run
                // validateVAT first.
                return false;
            } else {
                return false;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        // Reached only after a handled exception; lines are then allowed to differ in rate.
        return true;
    }

    /**
     * Clears isSaveAndPublish before the shared validate-and-save path, so the flag tells which
     * button started the latest save.
     */
    public final void saveInvoice() {
        isSaveAndPublish = false;
        processDone();
    }

    /**
     * True only after the save-and-publish button passed the permission check; false after a plain
     * save.
     */
    public boolean isSaveAndPublish;

    /**
     * When PermissionUtil refuses, the flag is left unchanged and nothing is validated or sent.
     */
    public final void saveAndPublishInvoice() {
        // lưu và phát hành
        if (PermissionUtil.isPublishInvoice(getContext(), true)) {
            isSaveAndPublish = true;
            processDone();
        }
    }

    /**
     * Saves only when validate returns true. validate shows its own toast or dialog on failure.
     */
    public final void processDone() {
        try {
            ContextCommon.hideKeyBoard(getActivity());
            if (validate()) {
                onSave();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * When lines may differ in rate, the mode's save step runs directly; otherwise validateVAT
     * must pass first. Modes are tried in the order edit, copy, replace, update, then create.
     */
    public final void onSave() {
        if (isMultiVAT()) {
            if (isEdit) {
                processEditInvoice();
            } else if (isCopy) {
                processCopyInvoice();
            } else if (isReplace) {
                processReplaceInvoice();
            } else if (isUpdate) {
                processUpdateInvoice();
            } else {
                processCreateInvoice();
            }
        } else {
            if (validateVAT()) {
                if (isEdit) {
                    processEditInvoice();
                } else if (isCopy) {
                    processCopyInvoice();
                } else if (isReplace) {
                    processReplaceInvoice();
                } else if (isUpdate) {
                    processUpdateInvoice();
                } else {
                    processCreateInvoice();
                }
            }
        }
    }

    /**
     * Shows a yes/no dialog with the data-changed warning text. No goes to
     * AddInvoiceCancelListener and yes to CancelSaveAndPublishListener.
     */
    public final void showDialogConfirmSave() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("");
            builder.setMessage(getString(R.string.warning_data_changed_before_quit));

            builder.setNegativeButton(getString(R.string.no), new AddInvoiceCancelListener(this));
            builder.setPositiveButton(getString(R.string.yes), new CancelSaveAndPublishListener(this));

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Create mode: builds the invoice from the form and sends it to the stock or general create
     * endpoint depending on the template kind.
     */
    private void processCreateInvoice() {
        try {
            InvoiceEntity invoice = createNewInvoice();
            if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                callServiceCreateInvoiceStock(invoice);
            } else {
                callServiceCreateInvoice(invoice);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Assembles a new invoice from the form, the template, the adapter's lines, cached user and
     * company info and the extension inputs. If an exception stops it partway, the partly filled
     * invoice is still returned and sent.
     */
    private InvoiceEntity createNewInvoice() {
        InvoiceEntity invoice = new InvoiceEntity();
        Calendar calendar = Calendar.getInstance();
        try {
            // thông tin chung
            invoice.setEInvoiceStatus(1);
            invoice.setRefID(refID);
            invoice.setRefType(0);
            // Without a bound customer, an empty CustomerEntity is stored in the field, so
            // setCustomerDataForInvoice below has an object to read.
            if (customerEntity == null) {
                customerEntity = new CustomerEntity();
            }
            invoice.setAccountObjectID(customerEntity.getAccountObjectID());
            invoice.setAccountObjectTaxCode(customerEntity.getAccountObjectTaxCode());
            invoice.setAccountObjectName(customerEntity.getAccountObjectName());
            invoice.setAccountObjectAddress(customerEntity.getAccountObjectAddress());
            invoice.setCustomerInfo(customerEntity);
            invoice.setPaymentMethod(edPayType.getContent());
            // The due date comes from payExpiredCalendar, not from the field's text.
            if (!MISACommon.isNullOrEmpty(edPayExpired.getContent())) {
                invoice.setPaymentExpirationDate(DateTimeUtils.convertDateToString(payExpiredCalendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            }
            invoice.setAccountObjectBankAccount(customerEntity.getAccountObjectBankAccount());
            invoice.setAccountObjectBankName(customerEntity.getAccountObjectBankName());
            invoice.setInvTemplateNo(templateEntity.getInvTemplateNo());
            invoice.setInvTypeCode(templateEntity.getInvTypeCode());
            invoice.setInvSeries(templateEntity.getInvSeries());
            invoice.setInvNo("");
            // For template number T and series S this gives T-S.
            invoice.setInvTemplateNoSeries(templateEntity.getInvTemplateNo() + "-" + templateEntity.getInvSeries());
            // The invoice-level VAT rate is the largest line rate from getMaxVAT.
            invoice.setVATRate(getMaxVAT());

            // tiền
            double invoiceTotalAmount = MISACommon.formatNumberVN(tvAmount.getText().toString());
            // Stock templates use the undiscounted sum from tvStockTotalAmount for both the sale
            // total and the grand total.
            if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                invoiceTotalAmount = MISACommon.formatNumberVN(tvStockTotalAmount.getText().toString());
            }
            invoice.setTotalSaleAmount(invoiceTotalAmount);
            invoice.setTotalSaleAmountOC(invoiceTotalAmount);
            double invoiceTotalDiscound = MISACommon.formatNumberVN(tvDiscount.getText().toString());
            invoice.setTotalDiscountAmount(invoiceTotalDiscound);
            invoice.setTotalDiscountAmountOC(invoiceTotalDiscound);
            double invoiceTotalVat = MISACommon.formatNumberVN(tvTax.getText().toString());
            invoice.setTotalVATAmount(invoiceTotalVat);
            invoice.setTotalVATAmountOC(invoiceTotalVat);
            double invoiceTotalRealAmount = MISACommon.formatNumberVN(tvTotalAmount.getText().toString());
            if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                invoiceTotalRealAmount = MISACommon.formatNumberVN(tvStockTotalAmount.getText().toString());
            }
            invoice.setTotalAmount(invoiceTotalRealAmount);
            invoice.setTotalAmountOC(invoiceTotalRealAmount);

            // ngay thang
            invoice.setInvDate(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            invoice.setCurrencyID("");
            invoice.setCreatedDate(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            invoice.setModifiedDate(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));

            // thông tin user đang đăng nhập
            UserInfoEntity userInfo;
            String userInfoCache = MISACache.getInstance().getString("USER_INFO_CACHE");
            if (!MISACommon.isNullOrEmpty(userInfoCache)) {
                userInfo = MISACommon.convertJsonToObject(userInfoCache, UserInfoEntity.class);
            } else {
                userInfo = null;
            }
            if (userInfo != null) {
                invoice.setCreatedBy(MISACommon.getStringData(userInfo.getFullName()));
                invoice.setModifiedBy(MISACommon.getStringData(userInfo.getFullName()));
            } else {
                invoice.setCreatedBy("");
                invoice.setModifiedBy("");
            }

            // danh sách sản phẩm dịch vụ
            ArrayList<EInvoiceDetail> invoiceDetails = (ArrayList<EInvoiceDetail>) inventoryDetailAdapter.getData();
            // This is the adapter's own list, not a copy, so RefID, VAT rate and sort order are
            // written onto the displayed lines. State-3 lines get sort order 0 and the rest count
            // up from 1, so states 1, 3, 1 give 1, 0, 2.
            int i = 1;
            for (EInvoiceDetail detail : invoiceDetails) {
                detail.setRefID(refID);
            }
            for (EInvoiceDetail detail : invoiceDetails) {
                // Under a sale template every line's VAT rate is cleared, whatever its state.
                if (InvoiceTemplateEntity.isSaleInvoice(templateEntity)) {
                    detail.setVATRate(null);
                }
                if (detail.getEntityState() != 3) {
                    detail.setSortOrder(i);
                    i++;
                } else {
                    detail.setSortOrder(0);
                }
            }
            invoice.setListEinvoiceDetail(invoiceDetails);

            // lấy thông tin khách hàng
            setCustomerDataForInvoice(invoice);

            // lấy thông tin công ty đang đăng nhập
            CompanyInfo companyInfo;
            String companyInfoCache = MISACache.getInstance().getString("COMPANY_INFO_CACHE");
            if (!MISACommon.isNullOrEmpty(companyInfoCache)) {
                companyInfo = MISACommon.convertJsonToObject(companyInfoCache, CompanyInfo.class);
            } else {
                companyInfo = null;
            }
            if (companyInfo != null) {
                invoice.setCompanyID(companyInfo.getCompanyID());
                invoice.setCompanyName(companyInfo.getCompanyName());
                invoice.setCompanyTaxCode(companyInfo.getCompanyTaxCode());
            }
            invoice.setTransactionID(null);
            if (swPayment.isChecked()) {
                invoice.setPaymentStatus(3);
            } else {
                invoice.setPaymentStatus(0);
            }

            // Stock templates also save the stock panel fields, with delivery type 1 for the
            // private stock kind and 2 otherwise.
            if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                // xuất kho thì set thêm các trường sau
                invoice.setContractCode(edCommandNo.getContent());
                // The contract date is the timestamp kept in edDay's tag, not its displayed text.
                invoice.setContractDate((String) edDay.getTag());
                invoice.setContractOwner(edOwner.getContent());
                invoice.setJournalMemo(edAbout.getContent());
                invoice.setTransporterName(edTransporter.getContent());
                invoice.setTransportContractCode(edContractNo.getContent());
                invoice.setTransport(edTransport.getContent());
                invoice.setListFromStockName(edStockOut.getContent());
                invoice.setListToStockName(edStockIn.getContent());
                invoice.setDeliveryType(InvoiceTemplateEntity.isStockPrivateInvoice(templateEntity) ? 1 : 2);
            }

            // Custom data is taken from the extension inputs as they stand at save time.
            invoice.setCustomData(genCustomData());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return invoice;
    }

    /**
     * Sums DiscountAmountOC over every line whose RefDetailID differs, ignoring case, from the
     * given line's. Discounts 10, 20 and 5, excluding the second line, give 15. Every line needs a
     * non-null RefDetailID.
     */
    public final double getTotalDiscountAmountOther(EInvoiceDetail detail) {
        double discounAmount = 0.0;
        try {
            List<EInvoiceDetail> data = inventoryDetailAdapter.getData();
            for (EInvoiceDetail obj : data) {
                if (!obj.getRefDetailID().equalsIgnoreCase(detail.getRefDetailID()))
                    discounAmount += obj.getDiscountAmountOC();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return discounAmount;
    }

    /**
     * Same pattern over AmountOC: amounts 100, 200 and 50, excluding the first line, give 250.
     */
    public final double getTotalSaleAmountOther(EInvoiceDetail detail) {
        double totalSaleAmount = 0.0;
        try {
            List<EInvoiceDetail> data = inventoryDetailAdapter.getData();
            for (EInvoiceDetail obj : data) {
                if (!obj.getRefDetailID().equalsIgnoreCase(detail.getRefDetailID()))
                    totalSaleAmount += obj.getAmountOC();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return totalSaleAmount;
    }

    /**
     * Writes the form into invoiceEntity for edit, replace and update: payment fields, totals from
     * the text views, modifier, lines, stock fields, transaction ID and reason. Creation data and
     * customer fields already on the invoice are left as they are.
     */
    private void updateDataInvoiceBeforeSave() {
        try {
            Calendar calendar = Calendar.getInstance();
            // thông tin chung
            invoiceEntity.setPaymentMethod(edPayType.getContent());

            if (!MISACommon.isNullOrEmpty(edPayExpired.getContent())) {
                invoiceEntity.setPaymentExpirationDate(DateTimeUtils.convertDateToString(payExpiredCalendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            }
            invoiceEntity.setVATRate(getMaxVAT());

            // tiền
            double invoiceTotalAmount = MISACommon.formatNumberVN(tvAmount.getText().toString());
            if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                invoiceTotalAmount = MISACommon.formatNumberVN(tvStockTotalAmount.getText().toString());
            }
            invoiceEntity.setTotalSaleAmount(invoiceTotalAmount);
            invoiceEntity.setTotalSaleAmountOC(invoiceTotalAmount);
            double invoiceTotalDiscound = MISACommon.formatNumberVN(tvDiscount.getText().toString());
            invoiceEntity.setTotalDiscountAmount(invoiceTotalDiscound);
            invoiceEntity.setTotalDiscountAmountOC(invoiceTotalDiscound);
            double invoiceTotalVat = MISACommon.formatNumberVN(tvTax.getText().toString());
            invoiceEntity.setTotalVATAmount(invoiceTotalVat);
            invoiceEntity.setTotalVATAmountOC(invoiceTotalVat);
            double invoiceTotalRealAmount = MISACommon.formatNumberVN(tvTotalAmount.getText().toString());
            if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                invoiceTotalRealAmount = MISACommon.formatNumberVN(tvStockTotalAmount.getText().toString());
            }
            invoiceEntity.setTotalAmount(invoiceTotalRealAmount);
            invoiceEntity.setTotalAmountOC(invoiceTotalRealAmount);

            // ngay thang
            invoiceEntity.setModifiedDate(DateTimeUtils.convertDateToString(calendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));

            // thông tin user đang đăng nhập
            UserInfoEntity userInfo;
            String userInfoCache = MISACache.getInstance().getString("USER_INFO_CACHE");
            if (!MISACommon.isNullOrEmpty(userInfoCache)) {
                userInfo = MISACommon.convertJsonToObject(userInfoCache, UserInfoEntity.class);
            } else {
                userInfo = null;
            }
            if (userInfo != null) {
                invoiceEntity.setModifiedBy(MISACommon.getStringData(userInfo.getFullName()));
            } else {
                invoiceEntity.setModifiedBy("");
            }

            // danh sách sản phẩm dịch vụ
            ArrayList<EInvoiceDetail> invoiceDetails = new ArrayList<>(inventoryDetailAdapter.getData());
            // The list is new but holds the adapter's line objects, so the state, RefID and sort
            // order changes below land on the displayed lines.
            int i = 1;
            for (EInvoiceDetail detail : invoiceDetails) {
                // In edit mode every current line is set to state 2 before removed lines are
                // looked for.
                if (isEdit) {
                    detail.setEntityState(2);
                }
                detail.setRefID(invoiceEntity.getRefID());
            }
            // Each original line whose RefDetailID, ignoring case, is absent from the current
            // lines gets state 3 and is appended. For example, original A, B, C and current A, C,
            // D give A, C, D, B, with B at state 3.
            if (isEdit) {
                ArrayList<EInvoiceDetail> deleteDetails = new ArrayList<>();
                for (EInvoiceDetail detail : listInventoryOriginal) {
                    boolean isExist = false;
                    for (EInvoiceDetail detailCompare : invoiceDetails) {
                        if (detailCompare.getRefDetailID().equalsIgnoreCase(detail.getRefDetailID())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        detail.setEntityState(3);
                        deleteDetails.add(detail);
                    }
                }
                // This appends to a copy of the adapter's list, so deleted lines do not enter the
                // adapter data.
                invoiceDetails.addAll(deleteDetails);
            }
            // Numbering skips state-3 lines, so A, C, D, B gets sort orders 1, 2, 3, 0. Under a
            // sale template, only the numbered lines lose their VAT rate.
            for (EInvoiceDetail detail : invoiceDetails) {
                if (detail.getEntityState() != 3) {
                    if (InvoiceTemplateEntity.isSaleInvoice(templateEntity)) {
                        detail.setVATRate(null);
                    }
                    detail.setSortOrder(i);
                    i++;
                } else {
                    detail.setSortOrder(0);
                }
            }
            invoiceEntity.setListEinvoiceDetail(invoiceDetails);
            if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                // xuất kho thì set thêm các trường sau
                invoiceEntity.setContractCode(edCommandNo.getContent());
                invoiceEntity.setContractDate((String) edDay.getTag());
                invoiceEntity.setContractOwner(edOwner.getContent());
                invoiceEntity.setJournalMemo(edAbout.getContent());
                invoiceEntity.setTransporterName(edTransporter.getContent());
                invoiceEntity.setTransportContractCode(edContractNo.getContent());
                invoiceEntity.setTransport(edTransport.getContent());
                invoiceEntity.setListFromStockName(edStockOut.getContent());
                invoiceEntity.setListToStockName(edStockIn.getContent());
                invoiceEntity.setDeliveryType(InvoiceTemplateEntity.isStockPrivateInvoice(templateEntity) ? 1 : 2);
            }

            // Replace and update clear the transaction ID before sending.
            if (isUpdate || isReplace) {
                invoiceEntity.setTransactionID(null);
            }

            // Update mode, or editing an invoice of status 4, saves the reason typed in edReason.
            if (isUpdate || (isEdit && invoiceEntity.getEInvoiceStatus() == 4)) {
                invoiceEntity.setChangeReason(edReason.getContent());
            }


        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Fills the contact and receiver fields of the given invoice from customerEntity. Account type
     * 0 takes the buyer's name, email and mobile; any other type takes the account name and the
     * invoice receiver's email and mobile. customerEntity must be non-null, since nothing here
     * catches an exception.
     */
    private void setCustomerDataForInvoice(InvoiceEntity invoiceEntity) {
        if (customerEntity.getAccountObjectType() == 0) { // lấy thông tin người mua
            invoiceEntity.setContactName(customerEntity.getBuyerName());
            invoiceEntity.setReceiverName(customerEntity.getBuyerName());
            invoiceEntity.setReceiverEmail(customerEntity.getBuyerEmail());
            invoiceEntity.setReceiverMobile(customerEntity.getBuyerMobile());
        } else { // lấy thông tin đơn vị
            invoiceEntity.setContactName(customerEntity.getAccountObjectName());
            invoiceEntity.setReceiverName(customerEntity.getAccountObjectName());
            invoiceEntity.setReceiverEmail(customerEntity.getInvoiceReceiverEmail());
            invoiceEntity.setReceiverMobile(customerEntity.getInvoiceReceiverMobile());
        }
    }

    /**
     * Serialises the extension inputs by filling the object_json resource per field and wrapping
     * the comma-joined result with format_json. Entry order follows the HashMap, not the order of
     * rows on screen.
     */
    private String genCustomData() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            String customData;
            for (Map.Entry<String, List<EditText>> entry : hmExtension.entrySet()) {
                String key = entry.getKey();
                List<EditText> listView = entry.getValue();
                if (listView != null && listView.size() > 0) {
                    // Three boxes mean a date field. All three empty saves an empty value;
                    // otherwise the parts are joined as typed, so 5, 9 and 2019 give 5/9/2019.
                    if (listView.size() == 3) {
                        EditText day = listView.get(0);
                        EditText month = listView.get(1);
                        EditText year = listView.get(2);
                        String dayVal = day.getText().toString();
                        String monthVal = month.getText().toString();
                        String yearVal = year.getText().toString();

                        if (MISACommon.isNullOrEmpty(dayVal) && MISACommon.isNullOrEmpty(monthVal) && MISACommon.isNullOrEmpty(yearVal)) {
                            stringBuilder.append(String.format(getString(R.string.object_json), key, ""));
                            stringBuilder.append(",");
                        } else {
                            String calendar = dayVal + "/" + monthVal + "/" + yearVal;
                            stringBuilder.append(String.format(getString(R.string.object_json), key, calendar));
                            stringBuilder.append(",");
                        }
                    } else {
                        // Dots are stripped only to test for emptiness. A value of 1.000 is saved
                        // as typed (1.000), while text made only of dots is saved as empty.
                        EditText editText = listView.get(0);
                        String value = editText.getText().toString().replaceAll("\\.", "");
                        if (MISACommon.isNullOrEmpty(value)) {
                            stringBuilder.append(String.format(getString(R.string.object_json), key, value));
                            stringBuilder.append(",");
                        } else {
                            stringBuilder.append(String.format(getString(R.string.object_json), key, editText.getText().toString()));
                            stringBuilder.append(",");
                        }
                    }
                }
            }
            // The trailing comma from the last field is dropped. With no fields the builder is
            // empty, charAt throws, and the catch below supplies the result.
            customData = stringBuilder.toString();
            if (customData.charAt(customData.length() - 1) == ',') {
                customData = customData.substring(0, customData.length() - 1);
            }
            customData = String.format(getString(R.string.format_json), customData);
            return customData;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Fallback after any exception: format_json filled with an empty string.
        return String.format(getString(R.string.format_json), "");
    }

    /**
     * Copy mode sets custom data and payment status on invoiceEntityCopy, writes the form into it,
     * and sends it through the create endpoints as a new invoice.
     */
    private void processCopyInvoice() {
        try {
            invoiceEntityCopy.setCustomData(genCustomData());
            if (swPayment.isChecked()) {
                invoiceEntityCopy.setPaymentStatus(3);
            } else {
                invoiceEntityCopy.setPaymentStatus(0);
            }

            updateDataInvoiceCopyBeforeSave();
            if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                callServiceCreateInvoiceStock(invoiceEntityCopy);
            } else {
                callServiceCreateInvoice(invoiceEntityCopy);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Edit mode sets custom data and payment status first, then runs updateDataInvoiceBeforeSave,
     * then the stock or general update call depending on the template kind.
     */
    private void processEditInvoice() {
        try {
            invoiceEntity.setCustomData(genCustomData());
            if (swPayment.isChecked()) {
                invoiceEntity.setPaymentStatus(3);
            } else {
                invoiceEntity.setPaymentStatus(0);
            }
            updateDataInvoiceBeforeSave();
            if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                callServiceEditInvoiceStock(invoiceEntity);
            } else {
                callServiceEditInvoice(invoiceEntity);
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Shares the edit preparation, but always calls the replace endpoint, whatever the template
     * kind.
     */
    private void processReplaceInvoice() {
        try {
            invoiceEntity.setCustomData(genCustomData());
            if (swPayment.isChecked()) {
                invoiceEntity.setPaymentStatus(3);
            } else {
                invoiceEntity.setPaymentStatus(0);
            }
            updateDataInvoiceBeforeSave();
            callServiceReplaceInvoice();

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Shares the edit preparation and sends through the audit endpoint; the line list holds only
     * lines added since initData emptied it.
     */
    private void processUpdateInvoice() {
        try {
            invoiceEntity.setCustomData(genCustomData());
            if (swPayment.isChecked()) {
                invoiceEntity.setPaymentStatus(3);
            } else {
                invoiceEntity.setPaymentStatus(0);
            }
            updateDataInvoiceBeforeSave();
            callServiceUpdateInvoice();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Sends the invoice and its lines to replaceInvoice with ReplaceInvoiceDoneListener on the
     * dialog. Dismissing the dialog after a failure has its own try, so an error there is handled
     * too.
     */
    private void callServiceReplaceInvoice() {
        try {
            FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Replace_Invoice_Call_Save_Service");
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            progressDialog.setDoneListener(new ReplaceInvoiceDoneListener(this));
            AddObjectEntity entity = new AddObjectEntity(
                    MISACommon.convertObjectToJson(invoiceEntity),
                    MISACommon.convertObjectToJson(invoiceEntity.getListEinvoiceDetail()));

            compositeSubscription.add(MeInvoiceService.replaceInvoice(entity, new ReplaceInvoiceResponse(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            try {
                if (progressDialog != null)
                    progressDialog.dismiss();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Same shape as the replace call, using auditInvoice and AuditInvoiceDoneListener.
     */
    private void callServiceUpdateInvoice() {
        try {
            FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Audit_Invoice_Call_Save_Service");
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            progressDialog.setDoneListener(new AuditInvoiceDoneListener(this));
            AddObjectEntity entity = new AddObjectEntity(
                    MISACommon.convertObjectToJson(invoiceEntity),
                    MISACommon.convertObjectToJson(invoiceEntity.getListEinvoiceDetail()));
            compositeSubscription.add(MeInvoiceService.auditInvoice(entity, new AuditInvoiceResponseHandler(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            try {
                if (progressDialog != null)
                    progressDialog.dismiss();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }

    /**
     * Copy counterpart of updateDataInvoiceBeforeSave: sets status 1, payment fields, VAT rate and
     * totals, renumbers the adapter's own lines under this refID, and copies the stock fields.
     * Customer data is already on the copy from createDataCopy or bindCustomer.
     */
    private void updateDataInvoiceCopyBeforeSave() {
        try {
            // thông tin chung
            invoiceEntityCopy.setEInvoiceStatus(1);
            invoiceEntityCopy.setPaymentMethod(edPayType.getContent());
            if (!MISACommon.isNullOrEmpty(edPayExpired.getContent())) {
                invoiceEntityCopy.setPaymentExpirationDate(DateTimeUtils.convertDateToString(payExpiredCalendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            }
            invoiceEntityCopy.setVATRate(getMaxVAT());

            // tiền
            double invoiceTotalAmount = MISACommon.formatNumberVN(tvAmount.getText().toString());
            if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                invoiceTotalAmount = MISACommon.formatNumberVN(tvStockTotalAmount.getText().toString());
            }
            invoiceEntityCopy.setTotalSaleAmount(invoiceTotalAmount);
            invoiceEntityCopy.setTotalSaleAmountOC(invoiceTotalAmount);
            double invoiceTotalDiscound = MISACommon.formatNumberVN(tvDiscount.getText().toString());
            invoiceEntityCopy.setTotalDiscountAmount(invoiceTotalDiscound);
            invoiceEntityCopy.setTotalDiscountAmountOC(invoiceTotalDiscound);
            double invoiceTotalVat = MISACommon.formatNumberVN(tvTax.getText().toString());
            invoiceEntityCopy.setTotalVATAmount(invoiceTotalVat);
            invoiceEntityCopy.setTotalVATAmountOC(invoiceTotalVat);
            double invoiceTotalRealAmount = MISACommon.formatNumberVN(tvTotalAmount.getText().toString());
            if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                invoiceTotalRealAmount = MISACommon.formatNumberVN(tvStockTotalAmount.getText().toString());
            }
            invoiceEntityCopy.setTotalAmount(invoiceTotalRealAmount);
            invoiceEntityCopy.setTotalAmountOC(invoiceTotalRealAmount);

            // danh sách sản phẩm dịch vụ
            ArrayList<EInvoiceDetail> invoiceDetails = (ArrayList<EInvoiceDetail>) inventoryDetailAdapter.getData();
            // State-3 lines get sort order 0 and the rest count up from 1. Under a sale template,
            // only the numbered lines lose their VAT rate.
            int i = 1;
            for (EInvoiceDetail detail : invoiceDetails) {
                detail.setRefID(refID);
            }
            for (EInvoiceDetail detail : invoiceDetails) {
                if (detail.getEntityState() != 3) {
                    if (InvoiceTemplateEntity.isSaleInvoice(templateEntity)) {
                        detail.setVATRate(null);
                    }
                    detail.setSortOrder(i);
                    i++;
                } else {
                    detail.setSortOrder(0);
                }
            }
            invoiceEntityCopy.setListEinvoiceDetail(invoiceDetails);

            if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                // xuất kho thì set thêm các trường sau
                invoiceEntityCopy.setContractCode(edCommandNo.getContent());
                invoiceEntityCopy.setContractDate((String) edDay.getTag());
                invoiceEntityCopy.setContractOwner(edOwner.getContent());
                invoiceEntityCopy.setJournalMemo(edAbout.getContent());
                invoiceEntityCopy.setTransporterName(edTransporter.getContent());
                invoiceEntityCopy.setTransportContractCode(edContractNo.getContent());
                invoiceEntityCopy.setTransport(edTransport.getContent());
                invoiceEntityCopy.setListFromStockName(edStockOut.getContent());
                invoiceEntityCopy.setListToStockName(edStockIn.getContent());
                invoiceEntityCopy.setDeliveryType(InvoiceTemplateEntity.isStockPrivateInvoice(templateEntity) ? 1 : 2);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Checks in order and stops at the first failure: template chosen, customer present unless
     * stock, lines present, change reason where required, and tax code present or its warning
     * turned off. If any check throws, the exception is handled and the method returns true.
     */
    private boolean validate() {
        try {
            if (MISACommon.isNullOrEmpty(tvTemplateNoSeries.getContent())) {
                ContextCommon.showToast(getActivity(), String.format(getString(R.string.validate_error), getString(R.string.invoice_add_template_none)));
                return false;
            }
            if ((!InvoiceTemplateEntity.isStockInvoice(templateEntity)) && MISACommon.isNullOrEmpty(tvCustomerName.getText().toString())) {
                ContextCommon.showToast(getActivity(), String.format(getString(R.string.validate_error), getString(R.string.invoice_add_customer_none)));
                return false;
            }
            // The line list may be empty only when updating, or editing a status-4 invoice, with
            // change type 2.
            if (!((isUpdate || (isEdit && invoiceEntity.getEInvoiceStatus() == 4)) && invoiceEntity.getTypeChangeInvoice() == 2)
                    && (inventoryDetailAdapter.getData() == null || inventoryDetailAdapter.getData().isEmpty())) {
                ContextCommon.showToast(getActivity(), getString(R.string.invoice_add_error_inventory_empty));
                return false;
            }
            if ((isUpdate || (isEdit && invoiceEntity.getEInvoiceStatus() == 4))
                    && MISACommon.isNullOrEmpty(edReason.getContent())) {
                ContextCommon.showToast(getActivity(), String.format(getString(R.string.validate_error), getString(R.string.update_invoice_reason)));
                return false;
            }
            // An empty tax code opens the no-tax-code dialog and blocks this save unless the
            // cached no-ask setting is on. AddInvoiceNoTaxCodeListener handles the answer.
            if (MISACommon.isNullOrEmpty(customerEntity.getAccountObjectTaxCode())
                    && !MISACache.getInstance().getCacheNoAskTaxCode()) {
                showDialogConfirmNoTaxCode();
                return false;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return true;
    }

    /**
     * For templates that are neither sale nor stock, compares every pair of counted lines
     * (skipping type-3 and promotion lines) and stops at the first pair with different rates.
     * Rates 5, 5, 10 fail at the pair 5 and 10; rates 5, 5 pass.
     */
    private boolean validateVAT() {
        try {
            if (!InvoiceTemplateEntity.isSaleInvoice(templateEntity) && !InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                ArrayList<EInvoiceDetail> arr = (ArrayList<EInvoiceDetail>) inventoryDetailAdapter.getData();
                for (int i = 0; i < arr.size(); i++) {
                    for (int j = i + 1; j < arr.size(); j++) {
                        if (arr.get(i).getInventoryItemType() != 3
                                && !arr.get(i).isPromotion()
                                && arr.get(j).getInventoryItemType() != 3
                                && !arr.get(j).isPromotion()
                                && ((arr.get(i).getVATRate() == null && arr.get(j).getVATRate() != null)
                                || (arr.get(i).getVATRate() != null && arr.get(j).getVATRate() != null
                                && arr.get(i).getVATRate().doubleValue() != arr.get(j).getVATRate().doubleValue()))) {
                            // các dòng hàng có thuế suất khác nhau
                            ContextCommon.showToast(getActivity(), getString(R.string.warning_invalid_template_invoice));
                            return false;
                        }
                    }
                }
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

        // Sale and stock templates skip the comparison and always arrive here.
        return true;
    }

    /**
     * Hiển thị dialog confirm khi khách hàng k có mã số thuế
     */
    private void showDialogConfirmNoTaxCode() {
        try {
            WarningNoTaxcodeDialog.newInstance(true, new AddInvoiceNoTaxCodeListener(this)).show(getChildFragmentManager());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Opens a date picker at payExpiredCalendar's date with choosePayExpiredDone as the callback.
     * While the calendar is still null, the resulting exception is handled and no dialog opens.
     */
    public final void showDateDialog() {
        try {
            new DatePickerDialog(
                    getActivity(),
                    DatePickerDialog.THEME_HOLO_LIGHT, choosePayExpiredDone,
                    payExpiredCalendar.get(Calendar.YEAR),
                    payExpiredCalendar.get(Calendar.MONTH),
                    payExpiredCalendar.get(Calendar.DATE)).show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * True shows lnAddInventory and hides lnAddInventoryV2; false does the reverse.
     */
    public final void showAddInventory(boolean data) {
        try {
            if (data) {
                lnAddInventoryV2.setVisibility(View.GONE);
                lnAddInventory.setVisibility(View.VISIBLE);
            } else { // có dữ liệu
                lnAddInventory.setVisibility(View.GONE);
                lnAddInventoryV2.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Parses the extension list JSON using ExtensionListTypeToken's type. A non-empty list shows
     * the container and builds rows; an empty or null list hides it.
     */
    public final void executeBindExtensions(String value) {
        try {
            List<Extension> listExtension = MISACommon.convertJsonToList(value, new ExtensionListTypeToken(this).getType());
            if (listExtension != null && listExtension.size() > 0) {
                lnExtension.setVisibility(View.VISIBLE);
                displayExtensionField(listExtension);
            } else {
                lnExtension.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * A parse failure inside buildHashMapExtension leaves hmExtensionEdit null, which
     * displayExtensionField checks for.
     */
    private void executeBindExtensionsForEdit(String value) {
        try {
            hmExtensionEdit = buildHashMapExtension(value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Parses flat JSON-like custom data into hmExtensionEdit itself, adding to what it already
     * holds, and returns that same map. Example: {"a":"1","b":"2"} loses its outer characters and
     * quotes to become a:1,b:2, which maps a to 1 and b to 2. Only the first two colon-separated
     * parts are kept, so a:1:2 maps a to 1.
     */
    private Map<String, String> buildHashMapExtension(String customData) {
        try {
            customData = customData.substring(1, customData.length() - 1);
            customData = customData.replace("\"", "");
            String[] arr = customData.split(",");
            if (arr.length > 0) {
                for (String arg : arr) {
                    String[] tmp = arg.split(":");
                    if (tmp.length >= 2) {
                        hmExtensionEdit.put(tmp[0], tmp[1]);
                    }
                }
                return hmExtensionEdit;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // Input that is null or shorter than two characters throws in substring and ends here with
        // null.
        return null;
    }

    /**
     * Empties the container, then rebuilds one row per field. A saved value from hmExtensionEdit
     * replaces the field's default; date fields get a three-box row and all others a one-box row.
     */
    private void displayExtensionField(List<Extension> listExtension) {
        try {
            lnExtension.removeAllViews();
            for (Extension extension : listExtension) {
                if (hmExtensionEdit != null && hmExtensionEdit.get(extension.getFieldName()) != null) {
                    extension.setDefaultValue(hmExtensionEdit.get(extension.getFieldName()));
                }
                if (extension.getDataType() == CommonEnum.ExtensionFieldnum.DATE.getDataType()) {
                    addViewExtensionDate(extension);
                } else {
                    addViewExtension(extension);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Builds a one-box row titled with the field's display text, or a type-specific fallback, and
     * registers the box in hmExtension. Percent boxes are numeric and filtered to 0 to 100; amount
     * and text boxes only set an input type. Price boxes format the default with
     * decimalFormatMoney and watch edits with AddInvoicePriceTextWatcher. Other types get a row
     * with no title or content set.
     */
    private void addViewExtension(Extension extension) {
        try {
            View viewExtension = LayoutInflater.from(getContext()).inflate(R.layout.view_extension_item, null, false);
            CustomEditTextV2 edtExtensionPercent = viewExtension.findViewById(R.id.edtExtensionPercent);
            if (extension.getDataType() == CommonEnum.ExtensionFieldnum.PERCENT.getDataType()) {
                edtExtensionPercent.setTitle(extension.getDisplayText() != null ? extension.getDisplayText() : getString(R.string.percent));
                edtExtensionPercent.setContent(extension.getDefaultValue() != null ? extension.getDefaultValue() : "");
                InputFilterMinMax inputFilterMinMax = new InputFilterMinMax(0, 100);
                edtExtensionPercent.getEdContent().setFilters(new InputFilter[]{inputFilterMinMax});
                edtExtensionPercent.getEdContent().setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (extension.getDataType() == CommonEnum.ExtensionFieldnum.AMOUNT.getDataType()) {
                edtExtensionPercent.setTitle(extension.getDisplayText() != null ? extension.getDisplayText() : getString(R.string.amount));
                edtExtensionPercent.setContent(extension.getDefaultValue() != null ? extension.getDefaultValue() : "");
                edtExtensionPercent.getEdContent().setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (extension.getDataType() == CommonEnum.ExtensionFieldnum.TEXT.getDataType()) {
                edtExtensionPercent.setTitle(extension.getDisplayText() != null ? extension.getDisplayText() : getString(R.string.text));
                edtExtensionPercent.setContent(extension.getDefaultValue() != null ? extension.getDefaultValue() : "");
                edtExtensionPercent.getEdContent().setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (extension.getDataType() == CommonEnum.ExtensionFieldnum.PRICE.getDataType()) {
                edtExtensionPercent.setTitle(extension.getDisplayText() != null ? extension.getDisplayText() : getString(R.string.money));
                // A price default must parse as a double; otherwise parseDouble throws and the row
                // is not added.
                if (!MISACommon.isNullOrEmpty(extension.getDefaultValue())) {
                    edtExtensionPercent.setContent(MEInvoiceApplication.decimalFormatMoney.format(Double.parseDouble(extension.getDefaultValue())));
                }
                AddInvoicePriceTextWatcher priceTextWatcher = new AddInvoicePriceTextWatcher(this, edtExtensionPercent);
                edtExtensionPercent.getEdContent().addTextChangedListener(priceTextWatcher);
                edtExtensionPercent.getEdContent().setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            List<EditText> listEditChild = new ArrayList<>();
            listEditChild.add(edtExtensionPercent.getEdContent());
            hmExtension.put(extension.getFieldName(), listEditChild);
            lnExtension.addView(viewExtension);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Builds a day, month and year row and registers the three boxes in that order. A saved value
     * such as 30/09/2019 fills the boxes and shows them in place of the calendar icon.
     */
    private void addViewExtensionDate(Extension extension) {
        try {
            View viewExtension = LayoutInflater.from(getContext()).inflate(R.layout.view_extension_date, null, false);
            TextView tvTitleExtension = viewExtension.findViewById(R.id.tvTitleExtensionDate);
            EditText edtDay = viewExtension.findViewById(R.id.edtDay);
            EditText edtMonth = viewExtension.findViewById(R.id.edtMonth);
            EditText edtYear = viewExtension.findViewById(R.id.edtYear);
            LinearLayout lnDate = viewExtension.findViewById(R.id.lnDate);
            ImageView ivCalendar = viewExtension.findViewById(R.id.ivCalendar);
            tvTitleExtension.setText(extension.getDisplayText() != null ? extension.getDisplayText() : getString(R.string.date));
            if (!MISACommon.isNullOrEmpty(extension.getDefaultValue())) {
                // ex: 30/09/2019
                String[] arr = extension.getDefaultValue().replaceAll("\\\\", "").split("/");
                // Backslashes are removed before splitting, so 30\/09\/2019 also gives 30, 09 and
                // 2019. With fewer than three parts nothing is filled, but the boxes are still
                // shown.
                if (arr.length >= 3) {
                    edtDay.setText(arr[0]);
                    edtMonth.setText(arr[1]);
                    edtYear.setText(arr[2]);
                }
                lnDate.setVisibility(View.VISIBLE);
                ivCalendar.setVisibility(View.GONE);
            }
            addListener(edtDay, edtMonth, edtYear, ivCalendar, lnDate);
            List<EditText> listEndContext = new ArrayList<>();
            listEndContext.add(edtDay);
            listEndContext.add(edtMonth);
            listEndContext.add(edtYear);
            hmExtension.put(extension.getFieldName(), listEndContext);
            lnExtension.addView(viewExtension);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Wires the date row: text watchers on day and month that also receive the other boxes, focus
     * listeners on day and month, a year filter with bounds 1 and 2099, and a calendar icon that
     * opens a picker.
     */
    private void addListener(EditText edtDay, EditText edtMonth, EditText edtYear, ImageView ivCalendar, LinearLayout lnDate) {
        try {
            edtDay.addTextChangedListener(new DayFieldTextWatcher(this, edtYear, edtMonth, edtDay));
            edtMonth.addTextChangedListener(new MonthFieldTextWatcher(this, edtDay, edtYear, edtMonth));
            edtDay.setOnFocusChangeListener(new AddInvoiceZeroPadFocusListener(this, edtDay));
            edtMonth.setOnFocusChangeListener(new ZeroPadOnFocusLostListener(this, edtMonth));

            edtYear.setFilters(new InputFilter[]{new InputFilterMinMax(1, 2099)});
            ivCalendar.setOnClickListener(view -> {
                showFormDate(ivCalendar, lnDate, edtDay, edtMonth, edtYear);
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void addEventExtensionListener() {
    }

    /**
     * Opens a picker at today's date. On a pick it hides the icon, shows the boxes, writes the
     * parts without zero padding, and clears focus from all three boxes.
     */
    private void showFormDate(ImageView calendar, LinearLayout lnDate, EditText edtDay, EditText edtMonth, EditText edtYear) {
        try {
            final Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(calendar1.getTime());

            DatePickerDialog.OnDateSetListener dateSetListener = (view, year, month, dayOfMonth) -> {
                calendar.setVisibility(View.GONE);
                lnDate.setVisibility(View.VISIBLE);
                edtDay.setText(String.valueOf(dayOfMonth));
                // DatePickerDialog months are zero-based, so a September pick arrives as 8 and is
                // written as 9.
                edtMonth.setText(String.valueOf(month + 1));
                edtYear.setText(String.valueOf(year));
                edtDay.clearFocus();
                edtMonth.clearFocus();
                edtYear.clearFocus();
            };
            new DatePickerDialog(
                    getActivity(),
                    DatePickerDialog.THEME_HOLO_LIGHT, dateSetListener,
                    calendar1.get(Calendar.YEAR),
                    calendar1.get(Calendar.MONTH),
                    calendar1.get(Calendar.DATE)).show();

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Two menu options, save and save-and-publish, each built from its ModeOptionEnum value with 0
     * as the third argument.
     */
    public List<BaseItem> getListItemModifyTypeInvoice() {
        List<BaseItem> listResult = new ArrayList<>();
        try {
            listResult.add(new OptionTypeInvoice(CommonEnum.ModeOptionEnum.SAVE.getValue(), getString(R.string.save), 0));
            listResult.add(new OptionTypeInvoice(CommonEnum.ModeOptionEnum.SAVE_AND_PUBLISH.getValue(), getString(R.string.save_and_publish), 0));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return listResult;
    }

    /**
     * Bottom-sheet list for the update type: a title, then types 0, 1 and 2 with text and resource
     * from UpdateInvoiceType. The type equal to chooseItem's type is marked selected.
     */
    public List<BaseItem> getListItemModifyTypeInvoice(Context context) {
        List<BaseItem> listResult = new ArrayList<>();
        try {
            listResult.add(new TitleBottomSheet(getString(R.string.choose_modify_type)));
            for (int i = 0; i < 3; i++) {
                ModifyTypeInvoice invoice = new ModifyTypeInvoice(i, UpdateInvoiceType.getStringByType(context, i), UpdateInvoiceType.getResourceByType(context, i));
                if (chooseItem instanceof ModifyTypeInvoice && i == ((ModifyTypeInvoice) chooseItem).getType()) {
                    invoice.setSelected(true);
                }
                listResult.add(invoice);
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return listResult;
    }

    /**
     * Text for invoiceEntity's current type-change value, used in the update banners.
     */
    public final String getTypeChangeInvoice() {
        return UpdateInvoiceType.getStringByType(getActivity(), invoiceEntity.getTypeChangeInvoice());
    }
}
