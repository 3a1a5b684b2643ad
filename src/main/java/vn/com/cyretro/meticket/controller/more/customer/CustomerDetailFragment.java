/*
 * Shows one customer's details and offers edit, delete, call, mail, SMS and map actions. A factory
 * method stores the customer before the view exists, either taken directly or built from an
 * invoice with editing hidden. initView then registers with EventBus, fills the widgets from the
 * customer in initData and wires the click and scroll listeners. Editing opens
 * AddEditCustomerFragment in whichever host activity the choose mode implies, and an
 * OnAddUpdateCustomerDone event replaces the customer and refills the widgets. Deleting builds a
 * JSON delete request and shows a confirmation dialog; callServiceDelete sends a request through
 * MeInvoiceService and keeps the subscription in compositeSubscription.
 */
package vn.com.cyretro.meticket.controller.more.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.CustomerDetailBackClickListener;
import unnamed.CallClickListener;
import unnamed.ConfirmDeleteCallback;
import unnamed.CustomerOptionSelectedListener;
import unnamed.CustomerSendEmailClickListener;
import unnamed.DeleteResultCallback;
import unnamed.CustomerDetailEditClickListener;
import unnamed.OpenMapClickListener;
import unnamed.SmsClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.CommonEnum;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceActivity;
import vn.com.cyretro.meticket.customview.AvatarView;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNo;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;
import vn.com.cyretro.meticket.entity.CustomerEntity;
import vn.com.cyretro.meticket.entity.DeleteObjectEntity;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;
import vn.com.cyretro.meticket.entity.OptionTypeInvoice;
import vn.com.cyretro.meticket.entity.RequestDelete;
import vn.com.cyretro.meticket.event.OnAddUpdateCustomerDone;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class CustomerDetailFragment extends BaseFragment {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivEdit)
    public ImageView ivEdit;
    @BindView(R.id.ivCall)
    public ImageView ivCall;
    @BindView(R.id.ivSendMail)
    public ImageView ivSendMail;
    @BindView(R.id.ivSendSms)
    public ImageView ivSendSms;
    @BindView(R.id.ivLocation)
    public ImageView ivLocation;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvBankAccount)
    public CustomEditText tvBankAccount;
    @BindView(R.id.tvBank)
    public CustomEditText tvBank;
    @BindView(R.id.tvBranch)
    public CustomEditText tvBranch;
    @BindView(R.id.tvContractReceiver)
    public CustomEditText tvContractReceiver;
    @BindView(R.id.tvEmail)
    public CustomEditText tvEmail;
    @BindView(R.id.tvPhone)
    public CustomEditText tvPhone;
    /**
     * The customer being shown, set by a factory method or replaced by onEvent. initData reads it
     * without a null check, so a null here ends in an exception that initData's catch passes to
     * handleException.
     */
    public CustomerEntity customerEntity;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.tvTaxCode)
    public TextView tvTaxCode;
    /**
     * When true, editCustomer treats the host as an AddInvoiceActivity; otherwise it treats it as
     * a CustomerActivity. The value is also passed on to AddEditCustomerFragment.
     */
    public boolean isChooseMode;
    @BindView(R.id.tvDebt)
    public TextView tvDebt;
    @BindView(R.id.lnDebt)
    public LinearLayout lnDebt;
    @BindView(R.id.tvCustomerName)
    public TextView tvCustomerName;
    @BindView(R.id.ivAvatar)
    public AvatarView ivAvatar;
    /**
     * Set only by the invoice factory. When true, initView makes the edit icon INVISIBLE, which
     * hides it but keeps its space in the layout.
     */
    public boolean goneEdit = false;

    public boolean isGoneEdit() {
        return this.goneEdit;
    }

    public void setGoneEdit(boolean goneEdit) {
        this.goneEdit = goneEdit;
    }

    /**
     * event click chỉnh sửa customer
     */
    public View.OnClickListener editListener = new CustomerDetailEditClickListener(this);

    public final void callServiceDelete(RequestDelete requestDelete) {
        try {
            // The returned subscription is added to compositeSubscription from BaseFragment, and
            // the outcome goes to a DeleteResultCallback built with this fragment. Exceptions
            // thrown while starting the call go to handleException and are not propagated.
            compositeSubscription.add(MeInvoiceService.deleteCustomerOrInventory(requestDelete, new DeleteResultCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khi nhấn nút sửa
     */
    public final void editCustomer() {
        // Opens the edit screen, passing true, the current customer and the choose mode. The host
        // is cast to AddInvoiceActivity in choose mode and to CustomerActivity otherwise. If the
        // host is the other type, the cast throws, the exception only reaches handleException, and
        // nothing opens.
        try {
            AddEditCustomerFragment addEditCustomerFragment = AddEditCustomerFragment.newInstance(true, customerEntity, isChooseMode);
            if (isChooseMode) {
                ((AddInvoiceActivity) getActivity()).addFragment(addEditCustomerFragment);
            } else {
                ((CustomerActivity) getActivity()).addFragment(addEditCustomerFragment);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @Override
    public String getTAG() {
        return CustomerDetailFragment.class.getSimpleName();
    }

    /**
     * Factory for a customer passed in directly; goneEdit stays false, so the edit icon remains
     * visible.
     */
    public static CustomerDetailFragment newInstance(CustomerEntity customerEntity, boolean isChooseMode) {
        CustomerDetailFragment customerDetailFragment = new CustomerDetailFragment();
        customerDetailFragment.customerEntity = customerEntity;
        customerDetailFragment.isChooseMode = isChooseMode;
        return customerDetailFragment;
    }

    /**
     * Factory for a customer derived from an invoice through genCustomerByInvoice, made view-only
     * by setting goneEdit. With a null invoice the fragment gets no customer, so initView pops it
     * off the back stack.
     */
    public static CustomerDetailFragment newInstance(InvoiceEntity invoiceEntity) {
        CustomerDetailFragment customerDetailFragment = new CustomerDetailFragment();
        if (invoiceEntity != null) {
            customerDetailFragment.customerEntity = invoiceEntity.genCustomerByInvoice();
            customerDetailFragment.setGoneEdit(true);
        }
        return customerDetailFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_customer_detail;
    }

    @Override
    public void initView(View view) {
        try {
            // Without a customer there is nothing to show, so the fragment asks to be popped from
            // the back stack.
            if (customerEntity == null) {
                getFragmentManager().popBackStack();
            }
            ButterKnife.bind(view);
            // Registers so that onEvent receives OnAddUpdateCustomerDone after an edit; onDestroy
            // removes this registration.
            EventBus.getDefault().register(this);
            if (isGoneEdit()) {
                ivEdit.setVisibility(View.INVISIBLE);
            }
            // Data is filled before the listeners are attached.
            initData();
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Left empty, so a back press passed to this fragment is ignored here; the back icon uses
     * backListener instead.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * xoá khách hàng/ nhà cung cấp
     */
    public final void onDelete() {
        try {
            // With no customer nothing happens. Otherwise a request is built for the shown
            // customer's account object ID and handed to the confirmation dialog's callback;
            // nothing is sent from here.
            if (customerEntity != null) {
                RequestDelete requestDelete = genRequestDelete(customerEntity.getAccountObjectID());
                showDialogConfirmDelete(requestDelete);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * tạo đổi tượng yêu cầu xoá nhà cung cấp/khách hàng
     */
    private RequestDelete genRequestDelete(String accountObjectID) {
        // Wraps the single ID in a list, describes it with the "AccountObject" name and the
        // "AccountObjectID" key, and serialises that entity to a JSON string with Gson for
        // RequestDelete. For an ID "A1", the entity holds the list ["A1"]. Any exception leaves
        // the result null, and that null is still passed on to the confirmation dialog.
        RequestDelete result = null;
        try {
            List<String> listID = new ArrayList<>();
            listID.add(accountObjectID);
            DeleteObjectEntity deleteObjectEntity = new DeleteObjectEntity("AccountObject", listID, "AccountObjectID");
            result = new RequestDelete(new Gson().toJson(deleteObjectEntity));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result;
    }

    /**
     * hiển thị dialog xác nhận xoá
     */
    private void showDialogConfirmDelete(RequestDelete requestDelete) {
        try {
            // The message comes from R.string.confirm_delete_customer. ConfirmDeleteCallback gets
            // this fragment and the prepared request so it can act on the user's answer.
            DialogYesNo dialog = DialogYesNo.newInstance(new MessageForWarningDialogEntity(getString(R.string.confirm_delete_customer)),
                    new ConfirmDeleteCallback(this, requestDelete));
            dialog.show(getFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    private void initListener() {
        try {
            ivBack.setOnClickListener(backListener);
            ivEdit.setOnClickListener(editListener);
            ivCall.setOnClickListener(callListener);
            ivSendMail.setOnClickListener(mailListener);
            ivSendSms.setOnClickListener(smsListener);
            ivLocation.setOnClickListener(locationListener);
            // Runs on every scroll change. While the customer-name text is visible inside the
            // scroll view, the toolbar title is hidden; once the name scrolls out, the title
            // shows, so the name appears in only one place at a time.
            scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (MISACommon.isVisibleViewInScrollview(scrollView, tvCustomerName)) {
                    tvTitle.setVisibility(View.INVISIBLE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    @OnClick({R.id.ivMore, R.id.tvStock})
    public void onClick(View view) {
        MISACommon.disableView(view);
        switch (view.getId()) {

            case R.id.ivMore:
                showOptionDialog();
                break;
            case R.id.tvStock:
                ContextCommon.showToast(getContext(), getString(R.string.development));
                break;
        }
    }

    @Override
    public void onDestroy() {
        try {
            // super.onDestroy runs first. Then the registration made in initView is removed so no
            // further events reach this fragment. Failures go to handleException.
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(OnAddUpdateCustomerDone event) {
        try {
            // Events without a customer are ignored. Otherwise the edited customer replaces the
            // current one and every widget is refilled from it.
            if (event != null && event.getCustomerEntity() != null) {
                customerEntity = event.getCustomerEntity();
                initData();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * khởi tạo dữ liệu
     */
    private void initData() {
        try {
            // Each value goes through getStringData before display. The tax code row is shown only
            // when that result is non-empty, but its text is set either way.
            if (!MISACommon.isNullOrEmpty(MISACommon.getStringData(customerEntity.getAccountObjectTaxCode()))) {
                tvTaxCode.setVisibility(View.VISIBLE);
            } else {
                tvTaxCode.setVisibility(View.GONE);
            }
            tvTitle.setText(MISACommon.getStringData(customerEntity.getAccountObjectName()));
            tvCustomerName.setText(MISACommon.getStringData(customerEntity.getAccountObjectName()));
            // The tax code is inserted into the R.string.tax_code format string. CustomEditText
            // widgets take setContent, while plain TextViews take setText.
            tvTaxCode.setText(String.format(getString(R.string.tax_code), MISACommon.getStringData(customerEntity.getAccountObjectTaxCode())));
            tvAddress.setText(MISACommon.getStringData(customerEntity.getAccountObjectAddress()));
            tvBankAccount.setContent(MISACommon.getStringData(customerEntity.getAccountObjectBankAccount()));

            tvBank.setContent(MISACommon.getStringData(customerEntity.getAccountObjectBankName()));
            tvBranch.setContent(MISACommon.getStringData(customerEntity.getAccountObjectBankBranchName()));
            tvContractReceiver.setContent(MISACommon.getStringData(customerEntity.getInvoiceReceiverName()));
            tvEmail.setContent(MISACommon.getStringData(customerEntity.getInvoiceReceiverEmail()));
            tvPhone.setContent(MISACommon.getStringData(customerEntity.getInvoiceReceiverMobile()));
            // The raw name, without getStringData, draws the avatar text. Its colour comes from
            // getUserAvatarColor, given the account object ID.
            ivAvatar.setTextAvatar(customerEntity.getAccountObjectName(), ContextCommon.getUserAvatarColor(customerEntity.getAccountObjectID(), getContext()));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }


    /**
     * selectedListener của chọn option (edit,delete)
     */
    public ListBottomDialog.ISelectedListener selectedListener = new CustomerOptionSelectedListener(this);
    /**
     * mở option item
     */
    private void showOptionDialog() {
        try {
            // Opens a bottom list with a null title, whose choice goes to selectedListener; it is
            // shown through the child fragment manager with an empty tag.
            ListBottomDialog optionDialog = ListBottomDialog.newInstance(null, selectedListener);
            optionDialog.setListData(getListItemModifyTypeInvoice());
            optionDialog.show(getChildFragmentManager(), "");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * List option click
     */
    public List<BaseItem> getListItemModifyTypeInvoice() {
        // Builds the options in display order, EDIT first and then DELETE, each keyed by its
        // ModeOptionEnum value with a label and an icon. If an exception interrupts, the partly
        // filled list is still returned, for example holding only the edit entry.
        List<BaseItem> result = new ArrayList<>();
        try {
            result.add(new OptionTypeInvoice(CommonEnum.ModeOptionEnum.EDIT.getValue(), getString(R.string.edit), R.drawable.ic_sua_vector));
            result.add(new OptionTypeInvoice(CommonEnum.ModeOptionEnum.DELETE.getValue(), getString(R.string.delete), R.drawable.ic_delete));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result;
    }


    /**
     * Each click listener below is created with this fragment as its owner when the fragment is
     * constructed, so initListener can attach them once the views exist.
     */
    public View.OnClickListener backListener = new CustomerDetailBackClickListener(this);

    public View.OnClickListener callListener = new CallClickListener(this);


    public View.OnClickListener mailListener = new CustomerSendEmailClickListener(this);

    public View.OnClickListener smsListener = new SmsClickListener(this);

    public View.OnClickListener locationListener = new OpenMapClickListener(this);
}
