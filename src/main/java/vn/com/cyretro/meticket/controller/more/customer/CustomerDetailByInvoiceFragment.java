/*
 * Shows one customer's details read from an invoice, and refreshes them when an
 * OnAddUpdateCustomerDone event arrives on the default EventBus. newInstance stores the invoice
 * and a customer built from it; initView binds views, registers for events, fills the fields and
 * attaches the click listeners. initData reads from the invoice whenever one is set and falls back
 * to customerEntity otherwise. The fragment unregisters from EventBus in onDestroy.
 */
package vn.com.cyretro.meticket.controller.more.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import unnamed.DetailBackClickListener;
import unnamed.DetailCallClickListener;
import unnamed.DetailMailClickListener;
import unnamed.DetailSmsClickListener;
import unnamed.DetailLocationClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.AvatarView;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.entity.CustomerEntity;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.event.OnAddUpdateCustomerDone;

public class CustomerDetailByInvoiceFragment extends BaseFragment {

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivAvatar)
    public AvatarView ivAvatar;
    @BindView(R.id.tvCustomerName)
    public TextView tvCustomerName;
    @BindView(R.id.tvStock)
    public TextView tvStock;
    @BindView(R.id.lnEmail)
    public LinearLayout lnEmail;
    @BindView(R.id.lnCall)
    public LinearLayout lnCall;
    @BindView(R.id.lnSms)
    public LinearLayout lnSms;
    @BindView(R.id.lnHistory)
    public LinearLayout lnHistory;
    @BindView(R.id.tvTaxCode)
    public CustomEditText tvTaxCode;
    @BindView(R.id.tvAddress)
    public CustomEditText tvAddress;
    @BindView(R.id.tvTaxCodeHeader)
    public TextView tvTaxCodeHeader;
    @BindView(R.id.tvAddressHeader)
    public TextView tvAddressHeader;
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
    @BindView(R.id.tvBuyer)
    public CustomEditText tvBuyer;

    /**
     * Each listener is created at field initialization with this fragment, before the views are
     * bound.
     */
    public View.OnClickListener backListener = new DetailBackClickListener(this);

    public View.OnClickListener callListener = new DetailCallClickListener(this);

    public View.OnClickListener mailListener = new DetailMailClickListener(this);

    public View.OnClickListener smsListener = new DetailSmsClickListener(this);

    public View.OnClickListener locationListener = new DetailLocationClickListener(this);

    public InvoiceEntity invoice;
    public CustomerEntity customerEntity;

    /**
     * invoice must be non-null, since genCustomerByInvoice is called on it; both fields are set
     * directly on the instance rather than through arguments.
     */
    public static CustomerDetailByInvoiceFragment newInstance(InvoiceEntity invoice) {
        CustomerDetailByInvoiceFragment customerDetailFragment = new CustomerDetailByInvoiceFragment();
        customerDetailFragment.invoice = invoice;
        customerDetailFragment.customerEntity = invoice.genCustomerByInvoice();
        return customerDetailFragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_customer_detail_by_invoice;
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(view);
            // Registers only when not yet registered, so running initView again for the same
            // instance does not subscribe it twice.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            // Fields are filled before listeners are attached.
            initData();
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initData() {
        try {
            // Since newInstance sets both fields, this branch runs whenever an invoice was given;
            // a customerEntity replaced by onEvent then only changes the avatar colour key, while
            // the text still comes from the invoice. This branch leaves tvBranch and
            // tvContractReceiver unchanged.
            if (customerEntity != null && invoice != null) {
                // The avatar text is the invoice's account name, while its colour is derived from
                // the customer's AccountObjectID.
                ivAvatar.setTextAvatar(MISACommon.getStringData(invoice.getAccountObjectName())
                        , ContextCommon.getUserAvatarColor(customerEntity.getAccountObjectID(), getContext()));
                tvCustomerName.setText(MISACommon.getStringData(invoice.getAccountObjectName()));
                tvTaxCode.setContent(MISACommon.getStringData(invoice.getAccountObjectTaxCode()));
                tvAddress.setContent(MISACommon.getStringData(invoice.getAccountObjectAddress()));
                tvTaxCodeHeader.setText(MISACommon.getStringData(invoice.getAccountObjectTaxCode()));
                tvAddressHeader.setText(MISACommon.getStringData(invoice.getAccountObjectAddress()));
                tvBankAccount.setContent(MISACommon.getStringData(invoice.getAccountObjectBankAccount()));
                tvBank.setContent(MISACommon.getStringData(invoice.getAccountObjectBankName()));
                tvEmail.setContent(MISACommon.getStringData(invoice.getReceiverEmail()));
                tvPhone.setContent(MISACommon.getStringData(invoice.getReceiverMobile()));
                tvBuyer.setContent(MISACommon.getStringData(invoice.getContactName()));
            } else if (customerEntity != null) {
                ivAvatar.setTextAvatar(MISACommon.getStringData(customerEntity.getAccountObjectName())
                        , ContextCommon.getUserAvatarColor(customerEntity.getAccountObjectID(), getContext()));
                tvCustomerName.setText(MISACommon.getStringData(customerEntity.getAccountObjectName()));
                tvTaxCode.setContent(MISACommon.getStringData(customerEntity.getAccountObjectTaxCode()));
                tvAddress.setContent(MISACommon.getStringData(customerEntity.getAccountObjectAddress()));
                tvTaxCodeHeader.setText(MISACommon.getStringData(customerEntity.getAccountObjectTaxCode()));
                tvAddressHeader.setText(MISACommon.getStringData(customerEntity.getAccountObjectAddress()));
                tvBankAccount.setContent(MISACommon.getStringData(customerEntity.getAccountObjectBankAccount()));
                tvBank.setContent(MISACommon.getStringData(customerEntity.getAccountObjectBankName()));
                tvBranch.setContent(MISACommon.getStringData(customerEntity.getAccountObjectBankBranchName()));
                tvContractReceiver.setContent(MISACommon.getStringData(customerEntity.getInvoiceReceiverName()));
                tvEmail.setContent(MISACommon.getStringData(customerEntity.getInvoiceReceiverEmail()));
                tvPhone.setContent(MISACommon.getStringData(customerEntity.getInvoiceReceiverMobile()));
                tvBuyer.setContent(MISACommon.getStringData(customerEntity.getInvoiceReceiverName()));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // super.onDestroy runs first; unregistering afterwards stops further events from
            // reaching this fragment.
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(OnAddUpdateCustomerDone event) {
        try {
            // Events without a customer are ignored, so the shown data and customerEntity stay as
            // they were.
            if (event != null && event.getCustomerEntity() != null) {
                customerEntity = event.getCustomerEntity();
                initData();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initListener() {
        try {
            ivBack.setOnClickListener(backListener);
            // lnHistory and locationListener are not wired here, so neither reacts to clicks from
            // this method.
            lnCall.setOnClickListener(callListener);
            lnEmail.setOnClickListener(mailListener);
            lnSms.setOnClickListener(smsListener);
            // Tapping tvStock only shows the development toast.
            tvStock.setOnClickListener((view) -> {
                ContextCommon.showToast(getContext(), getString(R.string.development));
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Back presses are ignored here; leaving goes through ivBack and backListener.
     */
    @Override
    public void onBackPressed() {
        //Do nothing
    }

    @Override
    public String getTAG() {
        return CustomerDetailByInvoiceFragment.class.getSimpleName();
    }
}
