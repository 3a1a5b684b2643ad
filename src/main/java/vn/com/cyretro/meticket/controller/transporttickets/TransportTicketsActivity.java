/*
 * Builds and issues transport tickets from a ticket template passed in as JSON: the screen
 * collects a route, departure date, hour, vehicle plate and a list of seats, and issuing creates
 * one ticket per seat. initData restores the template and the cached user and company info, builds
 * the three adapters, requests route data through callback objects that receive this activity, and
 * shows amount and VAT rows according to the template's type flags. bindDataRoute and
 * setDataRouteSpinner are public entry points that refresh the route views from currentRoute and
 * listRoute. Template extension fields are inflated into lnExtension and tracked in hmExtension,
 * which genCustomData reads when each ticket is built. Money fields use watcher objects that call
 * back into formatMoneyTextChange and setTextByTotal, and publishTicket validates input, assembles
 * a TicketDraft and sends it through callServicePublishTicket.
 */
package vn.com.cyretro.meticket.controller.transporttickets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.ZeroPadFocusListener;
import unnamed.PublishTicketCallback;
import unnamed.TransportTicketVatRateSelectedListener;
import unnamed.RouteListCallback;
import unnamed.RouteSpinnerCallback;
import unnamed.TransportAmountTextWatcher;
import unnamed.TransportTicketVatAmountTextWatcher;
import unnamed.TransportTicketVatAmount2TextWatcher;
import unnamed.TransportTicketTotalAmountTextWatcher;
import unnamed.RouteDetailCallback;
import unnamed.TransportExtensionAmountTextWatcher;
import unnamed.TransportExtensionPriceTextWatcher;
import unnamed.DayTextWatcher;
import unnamed.MonthTextWatcher;
import unnamed.TransportTicketPresenter;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.base.BaseMVPActivity;
import vn.com.cyretro.meticket.base.MISASpinner;
import vn.com.cyretro.meticket.common.CommonEnum;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditCustomerInfoFragment;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;
import vn.com.cyretro.meticket.controller.transporttickets.adapter.HourTransportAdapter;
import vn.com.cyretro.meticket.controller.transporttickets.adapter.LicensePlateAdapter;
import vn.com.cyretro.meticket.controller.transporttickets.adapter.SeatAdapter;
import vn.com.cyretro.meticket.customview.CustomEditTextV2;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.InputFilterMinMax;
import vn.com.cyretro.meticket.customview.dialog.DialogErrorHsmESign;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;
import vn.com.cyretro.meticket.entity.CompanyInfo;
import vn.com.cyretro.meticket.entity.HourTransport;
import vn.com.cyretro.meticket.entity.ItemFilter;
import vn.com.cyretro.meticket.entity.LicensePlate;
import vn.com.cyretro.meticket.entity.OptionRadioInvoice;
import vn.com.cyretro.meticket.entity.PublishTicketParam;
import vn.com.cyretro.meticket.entity.Seat;
import vn.com.cyretro.meticket.entity.TemplateConfigField;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.entity.TicketDraft;
import vn.com.cyretro.meticket.entity.TicketRoute;
import vn.com.cyretro.meticket.entity.TicketTemplate;
import vn.com.cyretro.meticket.entity.UserInfoEntity;
import vn.com.cyretro.meticket.enums.TaxType;
import vn.com.cyretro.meticket.enums.TemplateTicketFieldNameEnum;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class TransportTicketsActivity extends BaseMVPActivity<TransportTicketPresenter> implements ITransportTicketContract.View {
    /**
     * Intent extra key under which newIntent stores the template as JSON and initData reads it
     * back. It is a static field that is not final, so any reassignment changes the key for both
     * sides at once.
     */
    public static String KEY_TICKET = "KEY_TICKET";
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvVatRate)
    public AppCompatTextView tvVatRate;
    @BindView(R.id.vLineRate)
    public View vLineRate;
    @BindView(R.id.rlVatRate)
    public RelativeLayout rlVatRate;
    @BindView(R.id.edtVatAmount)
    public AppCompatEditText edtVatAmount;
    @BindView(R.id.lnVatPrice)
    public View lnVatPrice;
    @BindView(R.id.edtAmount)
    public AppCompatEditText edtAmount;
    @BindView(R.id.vLine2)
    public View vLine2;
    @BindView(R.id.lnAmount)
    public View lnAmount;
    @BindView(R.id.lnVat)
    public View lnVat;
    @BindView(R.id.vLine1)
    public View vLine1;
    @BindView(R.id.tvCustomerName)
    public AppCompatTextView tvCustomerName;
    @BindView(R.id.tvCustomerTax)
    public AppCompatTextView tvCustomerTax;
    @BindView(R.id.tvCustomerAddress)
    public AppCompatTextView tvCustomerAddress;
    @BindView(R.id.tvAvatar)
    public AppCompatTextView tvAvatar;
    @BindView(R.id.edtTotalAmount)
    public AppCompatEditText edtTotalAmount;
    @BindView(R.id.lnTotalAmount)
    public View lnTotalAmount;
    @BindView(R.id.vLine3)
    public View vLine3;
    @BindView(R.id.tvRouteName)
    public TextView tvRouteName;
    @BindView(R.id.tvStartPlace)
    public AppCompatTextView tvStartPlace;
    @BindView(R.id.tvEndPlace)
    public AppCompatTextView tvEndPlace;
    @BindView(R.id.spSelectRouter)
    public MISASpinner spSelectRouter;
    @BindView(R.id.lnRouter)
    public View lnRouter;
    @BindView(R.id.lnExtension)
    public LinearLayout lnExtension;
    @BindView(R.id.lnChooseCustomer)
    public LinearLayout lnChooseCustomer;
    @BindView(R.id.clCustomer)
    public ConstraintLayout clCustomer;
    @BindView(R.id.tvEditCustomer)
    public AppCompatTextView tvEditCustomer;
    @BindView(R.id.vLine4)
    public View vLine4;
    @BindView(R.id.lnVatRate2)
    public View lnVatRate2;
    @BindView(R.id.tvVatRate2)
    public TextView tvVatRate2;
    @BindView(R.id.lnVatAmount2)
    public View lnVatAmount2;
    @BindView(R.id.edtVatAmount2)
    public EditText edtVatAmount2;
    @BindView(R.id.vHour)
    public View vHour;
    @BindView(R.id.rvDataHour)
    public RecyclerView rvDataHour;
    @BindView(R.id.vVehicleNo)
    public View vVehicleNo;
    @BindView(R.id.rvDataLicensePlates)
    public RecyclerView rvDataLicensePlates;
    @BindView(R.id.vSeat)
    public View vSeat;
    @BindView(R.id.rvDataSeats)
    public RecyclerView rvDataSeats;
    @BindView(R.id.ivAddSeat)
    public ImageView ivAddSeat;
    @BindView(R.id.edAddSeat)
    public EditText edAddSeat;
    @BindView(R.id.tvMainQuantityOfTicket)
    public AppCompatTextView tvMainQuantityOfTicket;
    @BindView(R.id.tvMainAmountOfTicket)
    public AppCompatTextView tvMainAmountOfTicket;
    @BindView(R.id.tvMainIssueTicket)
    public AppCompatTextView tvMainIssueTicket;
    @BindView(R.id.vAmount)
    public View vAmount;
    @BindView(R.id.tvDateTransport)
    public TextView tvDateTransport;
    @BindView(R.id.lnSelectDate)
    public LinearLayout lnSelectDate;

    /**
     * Parsed from the launch intent in initData and read by nearly every other method, so it must
     * be set before any view logic runs. customerEntity on it is replaced when a customer is
     * chosen or edited.
     */
    public TicketTemplate currentTemplate = null;
    public UserInfoEntity userInfoEntity = null;
    public CompanyInfo companyInfo = null;
    /**
     * Route choices for the spinner. initRoute fetches them only while this list is empty, so once
     * filled the spinner reuses it without calling the service again.
     */
    public List<ItemFilter> listRoute = new ArrayList<>();
    public ArrayList<HourTransport> listHour = new ArrayList<>();
    public ArrayList<LicensePlate> listLicense = new ArrayList<>();
    /**
     * Selected route. While it is null, bindDataRoute hides the hour, vehicle and seat sections
     * and publishTicket refuses to issue.
     */
    public TicketRoute currentRoute = null;
    /**
     * Departure hour and vehicle plate written into each ticket. bindDataRoute preselects the
     * first entry of each list, and tapping an item in either adapter overwrites the value.
     */
    public String currentHour = null;
    public String currentVehicleNo = null;
    public SeatAdapter seatAdapter;
    public HourTransportAdapter hourAdapter;
    public LicensePlateAdapter licenseAdapter;
    /**
     * Maps an extension FieldName to its input fields: three EditTexts (day, month, year) for a
     * date field and one for every other type. genCustomData tells dates apart only by the list
     * size being 3. A repeated FieldName overwrites the earlier entry, and HashMap iteration order
     * decides the key order in the generated custom data.
     */
    public Map<String, List<EditText>> hmExtension = new HashMap<>();

    /**
     * object progress dialog
     */
    public CustomProgressDialog progressDialog;

    /**
     * Setup order matters: the template and the cached info are loaded first, the adapters exist
     * before route data can arrive, and the departure date starts at today.
     */
    @Override
    public void initData() {
        // If the JSON cannot be parsed, an empty TicketTemplate is used so the rest of setup still
        // has an object to read.
        try {
            currentTemplate = new Gson().fromJson(getIntent().getStringExtra(KEY_TICKET), TicketTemplate.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            currentTemplate = new TicketTemplate();
        }
        // User and company info come from the cache as JSON strings. When a key is missing they
        // stay null, and later code falls back to an empty user id or name and to company id 0.
        String userInfoString = MISACache.getInstance().getString("USER_INFO_CACHE");
        if (!MISACommon.isNullOrEmpty(userInfoString)) {
            userInfoEntity = MISACommon.convertJsonToObject(userInfoString, UserInfoEntity.class);
        }

        String companyInfoString = MISACache.getInstance().getString("COMPANY_INFO_CACHE");
        if (!MISACommon.isNullOrEmpty(companyInfoString)) {
            companyInfo = MISACommon.convertJsonToObject(companyInfoString, CompanyInfo.class);
        }
        tvRouteName.setText(currentTemplate.TemplateName);
        initRoute();
        initRecyclerViewHour();
        initRecyclerViewLicensePlates();
        initRecyclerViewSeat();
        callServiceGetDetailRoute();
        currentDepartureTime = Calendar.getInstance();
        tvDateTransport.setText(DateTimeUtils.convertDateToString(currentDepartureTime.getTime(), "dd/MM/yyyy"));
        // Amount rows only appear for TemplateType 1. With DeclarationType 1 only the total row is
        // shown; any other declaration type also shows VAT and pre-VAT rows, depending on the
        // template's field configs.
        if (currentTemplate.TemplateType == 1) {
            vAmount.setVisibility(View.VISIBLE);
            if (currentTemplate.DeclarationType == 1) {
                lnTotalAmount.setVisibility(View.VISIBLE);
                vLine3.setVisibility(View.VISIBLE);
            } else {
                lnTotalAmount.setVisibility(View.VISIBLE);
                vLine3.setVisibility(View.VISIBLE);

                TemplateConfigField config = currentTemplate.getConfigFieldByType(TemplateTicketFieldNameEnum.VatPrice);
                // The VAT amount row is editable when its config is shown or has Config 2.
                // Otherwise only the read-only second VAT rate row is displayed.
                boolean isTranfer = config != null && (config.IsShow || (config.Config == 2));
                if (isTranfer) {
                    lnVat.setVisibility(View.VISIBLE);
                    vLine1.setVisibility(View.VISIBLE);
                    lnVatPrice.setVisibility(View.VISIBLE);
                    // The initial text is set before the watcher is attached, so this formatting
                    // does not trigger a recalculation.
                    edtVatAmount.setText(MEInvoiceApplication.decimalFormatMoney.format(currentTemplate.getVATAmount()));
                    edtVatAmount.addTextChangedListener(textWatcherVatAmount);
                    rlVatRate.setVisibility(View.VISIBLE);
                    vLineRate.setVisibility(View.VISIBLE);
                } else {
                    vLine4.setVisibility(View.VISIBLE);
                    lnVatRate2.setVisibility(View.VISIBLE);
                }
                // The rate label is resolved from the template's numeric rate through TaxType and
                // copied into the second rate row, so both rows show the same label whichever one
                // is visible.
                tvVatRate.setText(TaxType.getTaxValue(TaxType.getTypeByValue(currentTemplate.getVATRate())));
                tvVatRate2.setText(tvVatRate.getText());

                config = currentTemplate.getConfigFieldByType(TemplateTicketFieldNameEnum.TicketPriceBeforeVAT);
                if (config != null && (config.IsShow || (config.Config == 2))) {
                    lnAmount.setVisibility(View.VISIBLE);
                    vLine2.setVisibility(View.VISIBLE);
                    // The same order as the VAT field applies here: the formatted text first, then
                    // the watcher, so the first write does not fire the watcher.
                    edtAmount.setText(MEInvoiceApplication.decimalFormatMoney.format(currentTemplate.getAmountWithoutVAT()));
                    edtAmount.addTextChangedListener(textWatcherAmount);
                }
            }
            // The total field's watcher is attached for both declaration types, since the total
            // row is visible in either case.
            edtTotalAmount.addTextChangedListener(textWatcherTotalAmount);
        } else {
            vAmount.setVisibility(View.GONE);
        }
        setViewCustomerExtension();
        setViewCustomField();
        addEvent();
    }

    /**
     * Recounts the seats and multiplies by the template's per-ticket amount. For example, 3 seats
     * at 50000 each give 150000, which is shown through getFormatTotalAmount.
     */
    public final void setViewTotalTicket() {
        try {
            int count = seatAdapter.getData().size();
            tvMainQuantityOfTicket.setText(count + "");
            double total = count * currentTemplate.getAmount();
            tvMainAmountOfTicket.setText(MISACommon.getFormatTotalAmount(total));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The seat list starts empty. The adapter's delete callback removes the tapped Seat object
     * itself, not an index, and then refreshes the totals.
     */
    private void initRecyclerViewSeat() {
        ArrayList<Seat> data = new ArrayList<>();
        seatAdapter = new SeatAdapter(this, (item, position) -> {
            try {
                seatAdapter.getData().remove(item);
                seatAdapter.notifyDataSetChanged();
                setViewTotalTicket();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        });
        seatAdapter.setData(data);
        rvDataSeats.setAdapter(seatAdapter);
        rvDataSeats.addItemDecoration(new DividerItemDecoration(this, GridLayoutManager.VERTICAL));
    }

    /**
     * Tapping an hour stores it as currentHour and re-marks the selection by comparing hour
     * strings. Every entry equal to the tapped hour is selected and all the others are cleared,
     * then the whole list is redrawn.
     */
    private void initRecyclerViewHour() {
        hourAdapter = new HourTransportAdapter(this, item -> {
            currentHour = item.getHour();
            for (HourTransport transport : listHour) {
                if (item.getHour().equals(transport.getHour())) {
                    transport.setSelect(true);
                } else {
                    transport.setSelect(false);
                }
            }
            hourAdapter.notifyDataSetChanged();
        });
        rvDataHour.setAdapter(hourAdapter);
    }

    /**
     * Same selection scheme as the hour list, keyed on the plate string and stored in
     * currentVehicleNo.
     */
    private void initRecyclerViewLicensePlates() {
        licenseAdapter = new LicensePlateAdapter(this, item -> {
            currentVehicleNo = item.getLicense();
            for (LicensePlate transport : listLicense) {
                if (item.getLicense().equals(transport.getLicense())) {
                    transport.setSelect(true);
                } else {
                    transport.setSelect(false);
                }
            }
            licenseAdapter.notifyDataSetChanged();
        });
        rvDataLicensePlates.setAdapter(licenseAdapter);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        MISACommon.setFullStatusBar(this, R.color.colorPrimaryTicket);
    }

    /**
     * Serializes the template to JSON under KEY_TICKET. This is the only input initData expects
     * from the intent.
     */
    public static Intent newIntent(Context context, TicketTemplate ticket) {
        Intent intent = new Intent(context, TransportTicketsActivity.class);
        intent.putExtra(KEY_TICKET, new Gson().toJson(ticket));
        return intent;
    }

    @Override
    public TransportTicketPresenter createPresenter() {
        return new TransportTicketPresenter(this);
    }

    @Override
    public void onLoading(boolean isLoading) {

    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_transport_tickets;
    }

    /**
     * The spinner starts blank. Opening it triggers a route fetch only while listRoute is still
     * empty, so later opens reuse the loaded list.
     */
    private void initRoute() {
        spSelectRouter.setText("");
        spSelectRouter.setOpenListener(() -> {
            if (listRoute.isEmpty()) {
                callServiceGetListRoute();
            }
        });
    }

    /**
     * Wires all click, focus and editor listeners. Each click handler first calls disableView on
     * the tapped view before acting.
     */
    private void addEvent() {
        lnTotalAmount.setOnClickListener(view -> {
            MISACommon.disableView(view);
            MISACommon.showKeyboardWithEditText(edtTotalAmount, edtTotalAmount.length());
        });

        // Moving the cursor to the end is posted to the view's queue, so it runs after the focus
        // change has been processed and is not overridden by the tap position.
        edtTotalAmount.setOnFocusChangeListener((view, isFocus) -> {
            if (isFocus) {
                edtTotalAmount.post(() -> edtTotalAmount.setSelection(edtTotalAmount.length()));
            }
        });

        lnVatPrice.setOnClickListener(view -> {
            MISACommon.disableView(view);
            MISACommon.showKeyboardWithEditText(edtVatAmount, edtVatAmount.length());
        });

        edtVatAmount.setOnFocusChangeListener((view, isFocus) -> {
            if (isFocus) {
                edtVatAmount.post(() -> edtVatAmount.setSelection(edtVatAmount.length()));
            }
        });

        lnVatAmount2.setOnClickListener(view -> {
            MISACommon.disableView(view);
            MISACommon.showKeyboardWithEditText(edtVatAmount2, edtVatAmount2.length());
        });

        edtVatAmount2.setOnFocusChangeListener((view, isFocus) -> {
            if (isFocus) {
                edtVatAmount2.post(() -> edtVatAmount2.setSelection(edtVatAmount2.length()));
            }
        });

        edtAmount.setOnFocusChangeListener((view, isFocus) -> {
            if (isFocus) {
                edtAmount.post(() -> edtAmount.setSelection(edtAmount.length()));
            }

        });

        rlVatRate.setOnClickListener(view -> {
            MISACommon.disableView(view);
            showDialogChooseVAT();
        });
        lnVatRate2.setOnClickListener(view -> {
            MISACommon.disableView(view);
            showDialogChooseVAT();
        });
        lnChooseCustomer.setOnClickListener(view -> {
            MISACommon.disableView(view);
            showChooseCustomer();
        });
        clCustomer.setOnClickListener(view -> {
            MISACommon.disableView(view);
            showChooseCustomer();
        });
        tvEditCustomer.setOnClickListener(view -> {
            MISACommon.disableView(view);
            addFragment(EditCustomerInfoFragment.newInstance(currentTemplate.customerEntity, customerEntity -> {
                currentTemplate.customerEntity = customerEntity;
                setTextCustomer();
                FirebaseAnalyticsCommon.logKeyEventFirebase(this, "Action_Edit_Customer_Ticket");
            }));
        });
        lnSelectDate.setOnClickListener(view -> {
            MISACommon.disableView(view);
            try {
                DialogSelectDateTransport.newInstance(currentDepartureTime, this, date -> {
                    tvDateTransport.setText(DateTimeUtils.convertDateToString(date.getTime(), "dd/MM/yyyy"));
                    currentDepartureTime = date;
                }).show(getSupportFragmentManager());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        });
        // A seat is added when the keyboard's Done action is pressed on non-blank text. The
        // untrimmed text is stored, and duplicate seat names are accepted as separate seats.
        edAddSeat.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && !edAddSeat.getText().toString().trim().isEmpty()) {
                seatAdapter.getData().add(new Seat(edAddSeat.getText().toString()));
                seatAdapter.notifyDataSetChanged();
                edAddSeat.getText().clear();
                setViewTotalTicket();
                return true;
            }
            return false;
        });
        // Leaving the field with text in it also adds a seat, so typed seats are not lost when the
        // user taps elsewhere.
        edAddSeat.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && !edAddSeat.getText().toString().trim().isEmpty()) {
                seatAdapter.getData().add(new Seat(edAddSeat.getText().toString()));
                seatAdapter.notifyDataSetChanged();
                edAddSeat.getText().clear();
                setViewTotalTicket();
            }
        });
        // This check is not trimmed, so text made only of spaces is added as a seat by this button
        // but not by the Done or focus paths.
        ivAddSeat.setOnClickListener(view -> {
            MISACommon.disableView(view);
            if (!edAddSeat.getText().toString().isEmpty()) {
                seatAdapter.getData().add(new Seat(edAddSeat.getText().toString()));
                seatAdapter.notifyDataSetChanged();
                edAddSeat.getText().clear();
                setViewTotalTicket();
            }
        });
        // If the seat field is focused and holds text, the first tap only adds that seat and hides
        // the keyboard, and a second tap is needed to publish. Otherwise a negative pre-VAT amount
        // stops here with a toast before publishTicket runs its own checks.
        tvMainIssueTicket.setOnClickListener(view -> {
            MISACommon.disableView(view);
            if (edAddSeat.isFocused() && !edAddSeat.getText().toString().trim().isEmpty()) {
                seatAdapter.getData().add(new Seat(edAddSeat.getText().toString()));
                seatAdapter.notifyDataSetChanged();
                edAddSeat.getText().clear();
                setViewTotalTicket();
                ContextCommon.hideKeyBoard(TransportTicketsActivity.this, edAddSeat);
            } else {
                if (currentTemplate.getAmountWithoutVAT() < 0) {
                    ContextCommon.showToast(this, "Vui lòng nhập số tiền lớn hơn 0");
                    return;
                }
                publishTicket();
            }
        });
        ivBack.setOnClickListener(view -> {
            MISACommon.disableView(view);
            onBackPressed();
        });
    }

    /**
     * chooseItem is built from the current rate label on the first open only, and later opens pass
     * the existing object to the dialog along with the tax items list.
     */
    private void showDialogChooseVAT() {
        if (chooseItem == null) {
            chooseItem = new OptionRadioInvoice(tvVatRate.getText().toString());
        }
        ListBottomDialog dialogListData = ListBottomDialog.newInstance(chooseItem, selectedListener);
        dialogListData.setListData(MISACommon.getListItemTaxInvoice(TransportTicketsActivity.this));
        dialogListData.show(getSupportFragmentManager(), "");
    }

    /**
     * Fragments are added on top of flContainer and pushed to the back stack, so pressing back
     * pops them and returns to this screen. commitAllowingStateLoss lets the commit go through
     * even after the activity state has been saved.
     */
    public void addFragment(BaseFragment fragment) {
        try {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.flContainer, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The keyboard is hidden before the customer list opens. The chosen customer replaces the
     * template's customer and refreshes the customer card.
     */
    private void showChooseCustomer() {
        try {
            ContextCommon.hideKeyBoard(this);
            addFragment(CustomerFragment.newInstance(customerEntity -> {
                currentTemplate.customerEntity = customerEntity;
                setTextCustomer();
                FirebaseAnalyticsCommon.logKeyEventFirebase(this, "Action_Choose_Customer_Transport");
            }, true));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * These fields are initialized when the activity is constructed, so the listener and watcher
     * objects already exist when initData and addEvent attach them.
     */
    public BaseItem chooseItem = null;
    public ListBottomDialog.ISelectedListener selectedListener = new TransportTicketVatRateSelectedListener(this);

    public TextWatcher textWatcherAmount = new TransportAmountTextWatcher(this);

    public TextWatcher textWatcherVatAmount = new TransportTicketVatAmountTextWatcher(this);

    public TextWatcher textWatcherVatAmount2 = new TransportTicketVatAmount2TextWatcher(this);

    public TextWatcher textWatcherTotalAmount = new TransportTicketTotalAmountTextWatcher(this);

    /**
     * Reformats a money field as the user types and returns the parsed value. The watcher is
     * detached before setText so the rewrite does not call it again. Empty text, or text made only
     * of dots, leaves the field untouched and returns 0.
     */
    public final double formatMoneyTextChange(TextWatcher textWatcher, Editable editable, EditText editText) {
        try {
            String text = editable.toString();
            if (!MISACommon.isNullOrEmpty(text.replaceAll("\\.", ""))) {
                editText.removeTextChangedListener(textWatcher);
                int cursor = editText.getSelectionStart();
                double number = MISACommon.formatNumberVN(text);
                String str = MEInvoiceApplication.decimalFormatMoney.format(number);
                editText.setText(str);
                // The cursor moves by at most one position. If formatting adds one separator, for
                // example four typed digits with the cursor at 4 turning into a five-character
                // string, the cursor becomes 5 and stays after the last digit. A larger length
                // change still shifts it by only one.
                if (str.length() > text.length()) {
                    cursor++;
                } else if (str.length() < text.length()) {
                    cursor--;
                }
                // A negative cursor is clamped to 0 so setSelection does not throw.
                editText.setSelection(cursor < 0 ? 0 : cursor);
                editText.addTextChangedListener(textWatcher);
                return number;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return 0;
    }

    /**
     * Mô tả: set view extension cho trường ngày tháng năm
     */
    private void addExtensionDate(TemplateConfigField item, EditText edDay, EditText edMonth,
                                  EditText edYear, TextView tvTitle,
                                  LinearLayout lnDate, ImageView iconDate) {
        try {
            // The label falls back to the generic date string when the template gives none.
            tvTitle.setText(item.Lable != null ? item.Lable : getString(R.string.date));
            if (!MISACommon.isNullOrEmpty(item.CustomConfigValue)) {
                // Backslashes are stripped before splitting on "/", so escaped slashes in the
                // stored value still separate day, month and year. With fewer than three parts the
                // inputs stay empty, but the date row is still shown and the calendar icon is
                // hidden.
                String temp = item.CustomConfigValue.replaceAll("\\\\", "");
                String datetime[] = temp.split("/");
                if (datetime.length >= 3) {
                    edDay.setText(datetime[0]);
                    edMonth.setText(datetime[1]);
                    edYear.setText(datetime[2]);
                }
                lnDate.setVisibility(View.VISIBLE);
                iconDate.setVisibility(View.GONE);
            }
            addListener(edDay, edMonth, edYear, iconDate, lnDate);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Mô tả: thêm listener cho trường ngày tháng
     */
    private void addListener(EditText edDay, EditText edMonth, EditText edYear, ImageView ivDateDefault, LinearLayout lnDate) {
        try {
            // The day and month watchers each receive the other date fields as well as their own,
            // and both fields zero-pad through ZeroPadFocusListener when focus changes.
            edDay.addTextChangedListener(new DayTextWatcher(this, edYear, edMonth, edDay));
            edMonth.addTextChangedListener(new MonthTextWatcher(this, edDay, edYear, edMonth));
            edDay.setOnFocusChangeListener(new ZeroPadFocusListener(this, edDay));
            edMonth.setOnFocusChangeListener(new ZeroPadFocusListener(this, edMonth));
            // The year is limited to values from 1 to 2099 as it is typed.
            edYear.setFilters(new InputFilter[]{new InputFilterMinMax(1, 2099)});
            ivDateDefault.setOnClickListener(view -> {
                showFormDate(ivDateDefault, lnDate, edDay, edMonth, edYear);
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Mô tả: hiện dialog để chọn ngày
     */
    private void showFormDate(ImageView ivDateDefault, LinearLayout lnDate, EditText edDay, EditText edMonth, EditText edYear) {
        try {
            // The picker opens on today's date.
            final Calendar c = Calendar.getInstance();
            Date curDate = c.getTime();
            int day = c.get(Calendar.DATE);
            int month = c.get(Calendar.MONTH);
            int year = c.get(Calendar.YEAR);
            c.setTime(curDate);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    DatePickerDialog.THEME_HOLO_LIGHT,
                    (view, year1, month1, dayOfMonth) -> {
                        ivDateDefault.setVisibility(View.GONE);
                        lnDate.setVisibility(View.VISIBLE);
                        // DatePickerDialog reports months from 0, so one is added before the month
                        // is shown. Focus is then cleared from all three fields after they are
                        // filled.
                        edDay.setText(String.valueOf(dayOfMonth));
                        edMonth.setText(String.valueOf(month1 + 1));
                        edYear.setText(String.valueOf(year1));
                        edDay.clearFocus();
                        edMonth.clearFocus();
                        edYear.clearFocus();
                    }, year, month, day
            );
            datePickerDialog.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Mô tả: tạo UI cho extension kiểu ngày
     */
    private void addViewExtensionDate(TemplateConfigField item) {
        try {
            // Inflates the date layout, wires it through addExtensionDate and records the fields
            // in day, month, year order. genCustomData reads them back by that position.
            View view = LayoutInflater.from(this).inflate(R.layout.view_extension_date, null, false);
            TextView tvTitleExtensionDate = view.findViewById(R.id.tvTitleExtensionDate);
            EditText edtDay = view.findViewById(R.id.edtDay);
            EditText edtMonth = view.findViewById(R.id.edtMonth);
            EditText edtYear = view.findViewById(R.id.edtYear);
            LinearLayout lnDate = view.findViewById(R.id.lnDate);
            ImageView ivDate = view.findViewById(R.id.ivCalendar);
            addExtensionDate(item, edtDay, edtMonth, edtYear, tvTitleExtensionDate, lnDate, ivDate);
            List<EditText> listEditText = new ArrayList<>();
            listEditText.add(edtDay);
            listEditText.add(edtMonth);
            listEditText.add(edtYear);
            // The map entry and the view are added last, so an exception earlier in this method
            // leaves neither behind.
            hmExtension.put(item.FieldName, listEditText);
            lnExtension.addView(view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Mô tả: tạo UI cho extension kiểu phần trăm, số lượng, chữ, tiền
     */
    private void addViewExtension(TemplateConfigField item) {
        try {
            View view = LayoutInflater.from(this).inflate(R.layout.view_extension_item, null, false);
            // A single-element array holds the custom edit text; every branch below reads it
            // through index 0.
            final CustomEditTextV2[] customEditText = {view.findViewById(R.id.edtExtensionPercent)};


            if (item.DataType == CommonEnum.ExtensionFieldnum.PERCENT.getDataType()) {
                customEditText[0].setTitle(item.Lable != null ? item.Lable : getString(R.string.percent));
                customEditText[0].setContent(item.CustomConfigValue != null ? item.CustomConfigValue : "");
                // Percent input accepts only numbers from 0 to 100. Its number input type also
                // makes genCustomData strip dots from it.
                customEditText[0].getEdContent().setFilters(new InputFilter[]{new InputFilterMinMax(0, 100)});
                customEditText[0].getEdContent().setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (item.DataType == CommonEnum.ExtensionFieldnum.AMOUNT.getDataType()) {
                customEditText[0].setTitle(item.Lable != null ? item.Lable : getString(R.string.amount));
                if (!MISACommon.isNullOrEmpty(item.CustomConfigValue)) {
                    // A stored amount is parsed with Double.parseDouble before formatting. A
                    // non-numeric value throws NumberFormatException, which is caught below, so
                    // that field gets no view and no map entry.
                    customEditText[0].setContent(MEInvoiceApplication.decimalFormatMoney.format(Double.parseDouble(item.CustomConfigValue)));
                }
                TransportExtensionAmountTextWatcher watcher = new TransportExtensionAmountTextWatcher(this, customEditText[0]);
                customEditText[0].getEdContent().addTextChangedListener(watcher);
                customEditText[0].getEdContent().setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (item.DataType == CommonEnum.ExtensionFieldnum.TEXT.getDataType()) {
                customEditText[0].setTitle(item.Lable != null ? item.Lable : getString(R.string.text));
                customEditText[0].setContent(item.CustomConfigValue != null ? item.CustomConfigValue : "");
                // Text fields keep their dots when custom data is built, because only number-class
                // input types are stripped.
                customEditText[0].getEdContent().setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (item.DataType == CommonEnum.ExtensionFieldnum.PRICE.getDataType()) {
                customEditText[0].setTitle(item.Lable != null ? item.Lable : getString(R.string.money));
                if (!MISACommon.isNullOrEmpty(item.CustomConfigValue)) {
                    customEditText[0].setContent(MEInvoiceApplication.decimalFormatMoney.format(Double.parseDouble(item.CustomConfigValue)));
                }
                TransportExtensionPriceTextWatcher watcher = new TransportExtensionPriceTextWatcher(this, customEditText[0]);
                customEditText[0].getEdContent().addTextChangedListener(watcher);
                customEditText[0].getEdContent().setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            // A DataType that matches no branch still gets a view and a map entry, with no title,
            // content or input type set.
            List<EditText> listEditText = new ArrayList<>();
            listEditText.add(customEditText[0].getEdContent());
            hmExtension.put(item.FieldName, listEditText);
            lnExtension.addView(view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Clears the container first so a repeated call does not stack duplicate views. hmExtension is
     * not cleared, but entries with the same FieldName are overwritten.
     */
    private void displayExtensionField(ArrayList<TemplateConfigField> data) {
        try {
            lnExtension.removeAllViews();
            // hiện lên những field bắt buộc
            for (TemplateConfigField item : data) {
                if (item.DataType == CommonEnum.ExtensionFieldnum.DATE.getDataType()) {
                    addViewExtensionDate(item);  //DATE
                } else {
                    addViewExtension(item); //PRICE, TEXT, AMOUNT, PERCENT
                }
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * When a customer is set, the card replaces the choose button, and the address and tax code
     * lines are hidden when their text is empty. Without a customer, the choose button is shown
     * again.
     */
    private void setTextCustomer() {
        try {
            if (currentTemplate.customerEntity != null) {
                clCustomer.setVisibility(View.VISIBLE);
                lnChooseCustomer.setVisibility(View.GONE);
                tvAvatar.setText(MISACommon.getShortName(currentTemplate.customerEntity.getAccountObjectName()));
                tvCustomerName.setText(currentTemplate.customerEntity.getAccountObjectName());
                tvCustomerAddress.setText(currentTemplate.customerEntity.getAccountObjectAddress());
                if (tvCustomerAddress.length() == 0) {
                    tvCustomerAddress.setVisibility(View.GONE);
                } else {
                    tvCustomerAddress.setVisibility(View.VISIBLE);
                }
                tvCustomerTax.setText(currentTemplate.customerEntity.getAccountObjectTaxCode());
                if (tvCustomerTax.length() == 0) {
                    tvCustomerTax.setVisibility(View.GONE);
                } else {
                    tvCustomerTax.setVisibility(View.VISIBLE);
                }
            } else {
                clCustomer.setVisibility(View.GONE);
                lnChooseCustomer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the template's derived pre-VAT and VAT amounts back into their fields without firing
     * those fields' watchers, so a recalculation cannot trigger another one.
     */
    public final void setTextByTotal() {
        setTextNoWatcher(textWatcherAmount, edtAmount, MEInvoiceApplication.decimalFormatMoney.format(currentTemplate.getAmountWithoutVAT()));
        setTextNoWatcher(textWatcherVatAmount, edtVatAmount, MEInvoiceApplication.decimalFormatMoney.format(currentTemplate.getVATAmount()));
        setTextNoWatcher(textWatcherVatAmount2, edtVatAmount2, MEInvoiceApplication.decimalFormatMoney.format(currentTemplate.getVATAmount()));
    }

    /**
     * The watcher is removed and re-added around setText. Because it is added afterwards even if
     * it was never attached, edtVatAmount2 gains textWatcherVatAmount2 the first time this is
     * called.
     */
    public final void setTextNoWatcher(TextWatcher textWatcher, EditText editText, String content) {
        editText.removeTextChangedListener(textWatcher);
        editText.setText(content);
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * The extension section is hidden when the template lists no custom fields, whether the list
     * is null or empty.
     */
    private void setViewCustomField() {
        if (currentTemplate.getListCustomField() != null && currentTemplate.getListCustomField().size() > 0) {
            lnExtension.setVisibility(View.VISIBLE);
            displayExtensionField(currentTemplate.getListCustomField());
        } else {
            lnExtension.setVisibility(View.GONE);
        }
    }

    /**
     * A missing company falls back to id 0. The progress dialog is handed to the callback rather
     * than stored in the progressDialog field.
     */
    private void callServiceGetListRoute() {
        CustomProgressDialog progressDialog = MeInvoiceCommon.showProgressDialog(this);
        MeInvoiceService.GetRouteByCompany(companyInfo != null ? companyInfo.getCompanyID() : 0, new RouteListCallback(TransportTicketsActivity.this, progressDialog));
    }

    /**
     * Without a RouteID on the template, the route selector is shown and the route list is loaded
     * instead of a single route's details.
     */
    private void callServiceGetDetailRoute() {
        if (currentTemplate == null || currentTemplate.RouteID == null || currentTemplate.RouteID.isEmpty()) {
            lnRouter.setVisibility(View.VISIBLE);
            callServiceGetListRoute();
            return;
        }
        CustomProgressDialog progressDialog = MeInvoiceCommon.showProgressDialog(this);
        MeInvoiceService.RouteDetailByID(currentTemplate.RouteID, new RouteDetailCallback(TransportTicketsActivity.this, progressDialog));
    }

    public final void setDataRouteSpinner() {
        spSelectRouter.setData(listRoute, new RouteSpinnerCallback(this));
    }

    private void setViewCustomerExtension() {
        try {
            if (currentTemplate.hasCustomerField()) {
                setTextCustomer();
            } else {
                lnChooseCustomer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A null route clears the spinner and hides the hour, vehicle and seat sections. Otherwise
     * both lists are rebuilt from the route, and the first entry of each is preselected and
     * stored.
     */
    public final void bindDataRoute() {
        try {
            if (currentRoute == null) {
                spSelectRouter.setText("");
                vHour.setVisibility(View.GONE);
                vVehicleNo.setVisibility(View.GONE);
                vSeat.setVisibility(View.GONE);
                return;
            }
            tvRouteName.setText(currentRoute.RouteName);
            tvStartPlace.setText(currentRoute.From);
            tvEndPlace.setText(currentRoute.Destination);

            vSeat.setVisibility(View.VISIBLE);

            spSelectRouter.setText(currentRoute.RouteName);

            listHour.clear();
            for (String item : currentRoute.getListDepartureTime()) {
                listHour.add(new HourTransport("", item));
            }
            // When a route has no departure times or no plates, currentHour or currentVehicleNo
            // keeps its previous value.
            if (listHour.size() > 0) {
                listHour.get(0).setSelect(true);
                currentHour = listHour.get(0).getHour();
            }
            vHour.setVisibility(View.VISIBLE);
            hourAdapter.setData(listHour);

            listLicense.clear();
            for (String item : currentRoute.getListVehicleNo()) {
                listLicense.add(new LicensePlate("", item));
            }
            if (listLicense.size() > 0) {
                listLicense.get(0).setSelect(true);
                currentVehicleNo = listLicense.get(0).getLicense();
            }
            vVehicleNo.setVisibility(View.VISIBLE);
            licenseAdapter.setData(listLicense);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The checks run in order: sign data first, then a chosen route, then at least one seat. The
     * first failure shows a dialog or toast and stops. With no seats, the keyboard is opened on
     * the seat field.
     */
    public void publishTicket() {
        if (!MEInvoiceApplication.hasSignData) {
            DialogErrorHsmESign dialog = new DialogErrorHsmESign();
            dialog.show(getSupportFragmentManager(), null);
            return;
        }
        if (currentRoute == null) {
            ContextCommon.showToast(this, this.getString(R.string.error_route_empty));
            return;
        }
        if (seatAdapter.getData().size() == 0) {
            ContextCommon.showToast(this, this.getString(R.string.error_seat_empty));
            MISACommon.showKeyboardWithEditText(edAddSeat);
            return;
        }
        String invoiceDate = DateTimeUtils.convertDateToString(new Date(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        ArrayList<TicketChecked> listTicket = new ArrayList<>();
        // One TicketChecked is built per seat, each with its own RefID, and the draft gets a
        // separate RefID.
        for (Seat item : seatAdapter.getData()) {
            TicketChecked ticket = createTicketFromTemplate(item.getNumberSeat());
            listTicket.add(ticket);
        }

        TicketDraft ticketDraft = new TicketDraft();
        ticketDraft.RefID = UUID.randomUUID().toString();
        ticketDraft.DraffName = "";
        // The tickets travel both as a JSON string in TicketData and as the lstTicket list, and
        // the whole draft is then serialized again into the param's data field.
        ticketDraft.TicketData = new Gson().toJson(listTicket);
        ticketDraft.lstTicket = listTicket;
        ticketDraft.TotalTicket = listTicket.size();
        ticketDraft.TotalAmount = currentTemplate.getAmount();
        ticketDraft.CompanyID = companyInfo != null ? companyInfo.getCompanyID() : 0;
        ticketDraft.UserID = userInfoEntity != null ? userInfoEntity.getUserID() : "";
        ticketDraft.CreatedBy = ticketDraft.UserID;
        ticketDraft.EntityState = 0;
        ticketDraft.saveMode = 1;

        ticketDraft.IssueBy = userInfoEntity != null ? userInfoEntity.getFullName() : "";

        PublishTicketParam publishTicketParam = new PublishTicketParam();
        publishTicketParam.data = new Gson().toJson(ticketDraft);
        publishTicketParam.signData = "{\"SignProvider\":3}";
        publishTicketParam.InvDateComputer = invoiceDate;
        publishTicketParam.EntityState = 0;
        // The ticket count is passed as the callback's second argument.
        callServicePublishTicket(publishTicketParam, ticketDraft.TotalTicket);
        FirebaseAnalyticsCommon.logKeyEventFirebase(this, "Action_Publish_Ticket");
    }

    /**
     * Quantity is fixed at 1 because each ticket stands for one seat. Route fields are filled only
     * for TicketType 2, and currentRoute is already checked non-null by publishTicket. Any
     * exception returns the ticket only partly filled.
     */
    private TicketChecked createTicketFromTemplate(String seatNumber) {
        String invoiceDate = DateTimeUtils.convertDateToString(new Date(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        TicketChecked ticket = new TicketChecked();
        try {
            ticket.RefID = UUID.randomUUID().toString();
            ticket.TicketName = currentTemplate.TemplateName;
            ticket.Quantity = 1;// set cho từng vé
            ticket.InvTemplateNo = currentTemplate.InvTemplateNo;
            ticket.InvSeries = currentTemplate.InvSeries;
            ticket.InvDate = invoiceDate;
            ticket.TicketStatus = 1;
            ticket.PublishStatus = 0;
            ticket.TemplateType = currentTemplate.TemplateType;
            ticket.DeclarationType = currentTemplate.DeclarationType;
            ticket.TicketType = currentTemplate.TicketType;
            if (currentTemplate.customerEntity != null) {
                ticket.AccountObjectID = currentTemplate.customerEntity.getAccountObjectID();
                ticket.AccountObjectTaxCode = currentTemplate.customerEntity.getAccountObjectTaxCode();
                ticket.AccountObjectCode = currentTemplate.customerEntity.getAccountObjectCode();
                ticket.AccountObjectName = currentTemplate.customerEntity.getAccountObjectName();
                ticket.AccountObjectAddress = currentTemplate.customerEntity.getAccountObjectAddress();
                ticket.ReceiverName = currentTemplate.customerEntity.getInvoiceReceiverName();
                ticket.ReceiverEmail = currentTemplate.customerEntity.getInvoiceReceiverEmail();
            }

            if (currentTemplate.TicketType == 2) {
                ticket.RouteID = currentRoute.RouteID;
                ticket.TemplateRouteID = currentRoute.RouteID;
                ticket.Route = currentRoute.RouteName;
                ticket.From = currentRoute.From;
                ticket.Destination = currentRoute.Destination;
                ticket.Seat = seatNumber;
                ticket.VehicleNo = currentVehicleNo;
                ticket.DepatureDate = DateTimeUtils.convertDateToString(currentDepartureTime.getTime(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
                ticket.DepatureTime = currentHour;
            }
            ticket.TicketTemplateID = currentTemplate.TicketTemplateID;
            ticket.Amount = currentTemplate.getAmount();
            ticket.VATRate = currentTemplate.getVATRate();
            ticket.AmountWithoutVAT = currentTemplate.getAmountWithoutVAT();
            ticket.VATAmount = currentTemplate.getVATAmount();
            ticket.SendStatus = 0;
            ticket.IsChecked = false;
            ticket.IssueBy = userInfoEntity != null ? userInfoEntity.getFullName() : "";
            ticket.NumberOfPrints = 0;
            // genCustomData runs once per ticket, so every ticket in a batch carries the same
            // values read from the current extension fields.
            ticket.CustomData = genCustomData();
            ticket.IsDefault = false;
            ticket.CreatedDate = invoiceDate;
            ticket.CreatedBy = userInfoEntity != null ? userInfoEntity.getUserID() : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ticket;
    }

    /**
     * Builds a JSON-like object with one key and value pair per hmExtension entry, each formatted
     * through the object_json resource, joined by commas and wrapped by format_json.
     */
    private String genCustomData() {
        try {
            StringBuilder customData = new StringBuilder();
            Iterator myVeryOwnIterator = hmExtension.keySet().iterator();
            String key = null;
            while (myVeryOwnIterator.hasNext()) {
                String fieldName = (String) myVeryOwnIterator.next();
                key = fieldName;
                List<EditText> value = hmExtension.get(key);
                if (value != null && value.size() > 0) {
                    if (value.size() == 3) {
                        EditText day = value.get(0);
                        EditText month = value.get(1);
                        EditText year = value.get(2);
                        String strDay = day.getText().toString();
                        String strMonth = month.getText().toString();
                        String strYear = year.getText().toString();
                        // A date whose three parts are all empty is sent as an empty value.
                        // Otherwise the parts are joined as day/month/year exactly as typed,
                        // including any part left blank.
                        if (MISACommon.isNullOrEmpty(strDay) && MISACommon.isNullOrEmpty(strMonth) && MISACommon.isNullOrEmpty(strYear)) {
                            customData.append(String.format(getString(R.string.object_json), key, ""));
                            customData.append(",");
                        } else {
                            String date = strDay + "/" + strMonth + "/" + strYear;
                            customData.append(String.format(getString(R.string.object_json), key, date));
                            customData.append(",");
                        }
                    } else {
                        EditText edittext = value.get(0);
                        // Dot separators are stripped from number fields so money values are sent
                        // as plain digits, for example "1.500.000" becomes "1500000". Text fields
                        // keep their dots.
                        String priceValue = edittext.getText().toString();
                        if ((edittext.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER)
                            priceValue = priceValue.replaceAll("\\.", "");
                        // Backslashes are escaped before quotes, so the backslashes added in front
                        // of quotes are not doubled again.
                        priceValue = priceValue.replace("\\", "\\\\").replace("\"", "\\\"");
                        customData.append(String.format(getString(R.string.object_json), key, priceValue));
                        customData.append(",");
                    }
                }
            }
            String result = customData.toString();
            // Removes the trailing comma. If the map is empty the result is an empty string,
            // charAt throws, and the catch returns the same empty wrapper.
            if (result.charAt(result.length() - 1) == ',') {
                result = result.substring(0, result.length() - 1);
            }
            return String.format(getString(R.string.format_json), result);
        } catch (Exception e) {
            MISACommon.handleException(e);
            return String.format(getString(R.string.format_json), "");
        }
    }

    /**
     * Set to today in initData and replaced by the date dialog's choice. Its date part becomes
     * each ticket's DepatureDate.
     */
    public Calendar currentDepartureTime = null;

    /**
     * Unlike the route calls, the progress dialog is kept in the progressDialog field, and the
     * request is added to compositeSubscription.
     */
    private void callServicePublishTicket(PublishTicketParam publishParam, int publishType) {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(this);
            compositeSubscription.add(MeInvoiceService.signandpublish(publishParam, new PublishTicketCallback(this, publishType)));
        } catch (Exception e) {
            MISACommon.handleException(e);
            progressDialog.dismiss();
        }
    }
}
