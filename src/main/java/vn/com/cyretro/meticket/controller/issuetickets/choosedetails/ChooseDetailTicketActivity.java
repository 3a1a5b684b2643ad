/*
 * Lets the user fill in the details of one ticket template before issuing it, then hands the
 * result back to the screen that opened it. The template arrives as JSON in the launching intent,
 * built by newIntent and parsed in initData; onViewCreated then shows or hides the amount, VAT,
 * customer, period and custom-field rows according to that template. Money fields are kept in step
 * by text watchers, which are detached whenever code itself rewrites a field so the change does
 * not start another round. Custom fields are registered in hmExtension as they are inflated. On
 * confirm their contents become the CustomData string, the period is saved to a short history, and
 * the updated ticket is posted on EventBus before the activity finishes.
 */
package vn.com.cyretro.meticket.controller.issuetickets.choosedetails;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.MonthFocusChangeListener;
import unnamed.VatRateSelectedListener;
import unnamed.AmountTextWatcher;
import unnamed.VatAmountTextWatcher;
import unnamed.VatAmount2TextWatcher;
import unnamed.TotalAmountTextWatcher;
import unnamed.ExtensionAmountTextWatcher;
import unnamed.ExtensionPriceTextWatcher;
import unnamed.DateDayTextWatcher;
import unnamed.DateMonthTextWatcher;
import unnamed.DayFocusChangeListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.CommonEnum;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditCustomerInfoFragment;
import vn.com.cyretro.meticket.controller.more.customer.CustomerFragment;
import vn.com.cyretro.meticket.customview.CustomEditTextV2;
import vn.com.cyretro.meticket.customview.InputFilterMinMax;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;
import vn.com.cyretro.meticket.entity.OptionRadioInvoice;
import vn.com.cyretro.meticket.entity.TemplateConfigField;
import vn.com.cyretro.meticket.entity.TicketTemplate;
import vn.com.cyretro.meticket.enums.TaxType;
import vn.com.cyretro.meticket.enums.TemplateTicketFieldNameEnum;
import vn.com.cyretro.meticket.event.IssueTicketDetailChoose;

public class ChooseDetailTicketActivity extends BaseActivity {
    /**
     * Intent extra key under which newIntent stores the ticket JSON and initData reads it back.
     */
    public static String KEY_TICKET = "KEY_TICKET";
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.tvConfirm)
    public AppCompatTextView tvConfirm;
    @BindView(R.id.tvTicketName)
    public AppCompatTextView tvTicketName;

    //amount + vat price
    @BindView(R.id.lnVat)
    public View lnVat;
    @BindView(R.id.vLine1)
    public View vLine1;
    @BindView(R.id.lnVatPrice)
    public View lnVatPrice;
    @BindView(R.id.edtVatAmount)
    public AppCompatEditText edtVatAmount;
    @BindView(R.id.lnAmount)
    public View lnAmount;
    @BindView(R.id.edtAmount)
    public AppCompatEditText edtAmount;
    @BindView(R.id.vLine2)
    public View vLine2;
    @BindView(R.id.vLine3)
    public View vLine3;
    @BindView(R.id.lnVatRate2)
    public View lnVatRate2;
    @BindView(R.id.vLine4)
    public View vLine4;
    @BindView(R.id.edtVatAmount2)
    public EditText edtVatAmount2;
    @BindView(R.id.lnVatAmount2)
    public View lnVatAmount2;
    @BindView(R.id.tvVatRate2)
    public TextView tvVatRate2;

    //Customer
    @BindView(R.id.vLineCustomer)
    public View vLineCustomer;
    @BindView(R.id.lnChooseCustomer)
    public LinearLayout lnChooseCustomer;
    @BindView(R.id.clCustomer)
    public ConstraintLayout clCustomer;
    @BindView(R.id.tvAvatar)
    public AppCompatTextView tvAvatar;
    @BindView(R.id.tvCustomerName)
    public AppCompatTextView tvCustomerName;
    @BindView(R.id.tvCustomerAddress)
    public AppCompatTextView tvCustomerAddress;
    @BindView(R.id.tvEditCustomer)
    public AppCompatTextView tvEditCustomer;
    @BindView(R.id.tvCustomerTax)
    public AppCompatTextView tvCustomerTax;

    @BindView(R.id.vLinePeriod)
    public View vLinePeriod;
    @BindView(R.id.tvTitlePeriod)
    public TextView tvTitlePeriod;
    @BindView(R.id.edtPeriod)
    public AppCompatEditText edtPeriod;
    @BindView(R.id.viewStatusBar)
    public View viewStatusBar;
    @BindView(R.id.lnTotalAmount)
    public View lnTotalAmount;
    @BindView(R.id.edtTotalAmount)
    public AppCompatEditText edtTotalAmount;
    @BindView(R.id.vLineRate)
    public View vLineRate;
    @BindView(R.id.rlVatRate)
    public RelativeLayout rlVatRate;
    @BindView(R.id.tvVatRate)
    public AppCompatTextView tvVatRate;
    @BindView(R.id.lnExtension)
    public LinearLayout lnExtension;
    @BindView(R.id.rvSuggest)
    public RecyclerView rvSuggest;

    /**
     * Past period entries offered as suggestions under edtPeriod, newest first; loaded from
     * misaCache in onViewCreated and rewritten by saveCacheHistoryPeriod.
     */
    public ArrayList<String> cacheHistory;
    public HistoryAdapter adapter;
    /**
     * The template being edited; screen changes are written into this object, and it is what gets
     * posted on confirm.
     */
    public TicketTemplate ticket = null;
    /**
     * Mô tả HashMap các trường mở rộng, Key: tên trường, value: List<EditText>
     */
    public Map<String, List<EditText>> hmExtension = new HashMap<>();

    /**
     * One watcher per money field, each built with this activity; they are kept as fields so
     * setTextNoWatcher and formatMoneyTextChange can detach and reattach the exact same instance.
     */
    public TextWatcher textWatcherAmount = new AmountTextWatcher(this);
    public TextWatcher textWatcherVatAmount = new VatAmountTextWatcher(this);
    public TextWatcher textWatcherVatAmount2 = new VatAmount2TextWatcher(this);
    public TextWatcher textWatcherTotalAmount = new TotalAmountTextWatcher(this);
    /**
     * VAT rate option passed to the rate dialog; created lazily in showDialogChooseVAT from the
     * rate text shown at that moment.
     */
    public BaseItem chooseItem = null;
    /**
     * Receives the rate picked in the VAT dialog; the same listener is handed to every dialog
     * instance.
     */
    public ListBottomDialog.ISelectedListener selectedListener = new VatRateSelectedListener(this);

    //region Init
    @Override
    public void initData() {
        try {
            // Reverses newIntent. If parsing throws, an empty TicketTemplate is used so the screen
            // opens on a blank template instead of stopping here.
            ticket = new Gson().fromJson(getIntent().getStringExtra(KEY_TICKET), TicketTemplate.class);
        } catch (Exception e) {
            e.printStackTrace();
            ticket = new TicketTemplate();
        }

    }

    /**
     * ButterKnife.bind must run before any bound view is touched, including viewStatusBar on the
     * last line. The spacer is sized to the real status bar height because the screen is set to
     * draw under the status bar.
     */
    @Override
    public void initView() {
        // khởi tạo bindView
        ButterKnife.bind(this);
        // Set full màn hình
        MISACommon.setFullStatusBar(this);
        // Lấy chiều cao thanh trạng thái
        viewStatusBar.getLayoutParams().height = MISACommon.getHeightStatusBar(this);

    }

    /**
     * sự kiện sau khi hàm initView() đc gọi
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated() {
        // Listeners are attached before cacheHistory is loaded; the edtPeriod focus listener reads
        // cacheHistory only when focus later changes, by which time the next line has filled it.
        initListener();
        cacheHistory = misaCache.getCacheHistoryPeriod();
        // Tapping a suggestion fills the period, hides the keyboard and clears focus; losing focus
        // also hides rvSuggest through the focus listener set in initListener.
        adapter = new HistoryAdapter(this, item -> {
            edtPeriod.setText(item);
            ContextCommon.hideKeyBoard(this, edtPeriod);
            edtPeriod.clearFocus();
            FirebaseAnalyticsCommon.logKeyEventFirebase(this, "Action_Choose_Period_Suggestion");
        });
        rvSuggest.setAdapter(adapter);
        rvSuggest.addItemDecoration(new HorizontalDecoration(getResources().getDimensionPixelSize(R.dimen.size_12dp)));
        adapter.setData(cacheHistory);
        //template
        tvTicketName.setText(ticket.TemplateName);
        // Only templates of type 1 get money rows. With declaration type 1 only the total row is
        // shown; any other declaration type also shows VAT and pre-VAT amount rows, depending on
        // their config fields.
        if (ticket.TemplateType == 1) {
            if (ticket.DeclarationType == 1) {
                lnTotalAmount.setVisibility(View.VISIBLE);
                vLine3.setVisibility(View.VISIBLE);
            } else {
                lnTotalAmount.setVisibility(View.VISIBLE);
                vLine3.setVisibility(View.VISIBLE);
                TemplateConfigField vatConfig = ticket.getConfigFieldByType(TemplateTicketFieldNameEnum.VatPrice);
                // The VAT row is shown when its config field exists and is either marked shown or
                // has Config 2; otherwise the alternate rate row lnVatRate2 and its divider are
                // shown instead.
                boolean isShowVat = vatConfig != null && (vatConfig.IsShow || vatConfig.Config == 2);

                if (isShowVat) {
                    lnVat.setVisibility(View.VISIBLE);
                    vLine1.setVisibility(View.VISIBLE);
                    lnVatPrice.setVisibility(View.VISIBLE);
                    edtVatAmount.setText(MEInvoiceApplication.decimalFormatMoney.format(ticket.getVATAmount()));
                    // The watcher is attached after the initial text is set, so filling the field
                    // here does not run it.
                    edtVatAmount.addTextChangedListener(textWatcherVatAmount);
                    rlVatRate.setVisibility(View.VISIBLE);
                    vLineRate.setVisibility(View.VISIBLE);
                } else {
                    vLine4.setVisibility(View.VISIBLE);
                    lnVatRate2.setVisibility(View.VISIBLE);
                }
                // The rate is shown in both labels; tvVatRate2 copies tvVatRate so they start with
                // the same text whichever row is visible.
                tvVatRate.setText(TaxType.getTaxValue(TaxType.getTypeByValue(ticket.getVATRate())));
                tvVatRate2.setText(tvVatRate.getText());

                TemplateConfigField amountConfig = ticket.getConfigFieldByType(TemplateTicketFieldNameEnum.TicketPriceBeforeVAT);
                // Same visibility rule as the VAT row: the config field must exist and be either
                // shown or have Config 2.
                boolean isShowAmount = amountConfig != null && (amountConfig.IsShow || amountConfig.Config == 2);
                if (isShowAmount) {
                    lnAmount.setVisibility(View.VISIBLE);
                    vLine2.setVisibility(View.VISIBLE);
                    edtAmount.setText(MEInvoiceApplication.decimalFormatMoney.format(ticket.getAmountWithoutVAT()));
                    edtAmount.addTextChangedListener(textWatcherAmount);
                }
            }
            // The total watcher is attached for every type 1 template, whatever the declaration
            // type, and only after the initial texts above are set.
            edtTotalAmount.addTextChangedListener(textWatcherTotalAmount);
        }

        setViewCustomerAndPeriod();

        setViewCustomField();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_issue_ticket_choose_detail;
    }

    /**
     * hàm xử lý click vào các view hoặc tác vụ khác cho view vd: set enable editext,...
     */
    private void initListener() {
        // Tapping anywhere on the row opens the keyboard on its field with the cursor at the end;
        // the VAT rows below work the same way.
        lnTotalAmount.setOnClickListener(v -> {
            MISACommon.disableView(v);
            MISACommon.showKeyboardWithEditText(edtTotalAmount, edtTotalAmount.length());
        });
        edtTotalAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Posting defers the move to the end until the current focus handling has run, so
                // the cursor ends up after the last character.
                edtTotalAmount.post(() -> edtTotalAmount.setSelection(edtTotalAmount.length()));
            }
        });

        lnVatPrice.setOnClickListener(v -> {
            MISACommon.disableView(v);
            MISACommon.showKeyboardWithEditText(edtVatAmount, edtVatAmount.length());
        });
        edtVatAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                edtVatAmount.post(() -> edtVatAmount.setSelection(edtVatAmount.length()));
            }
        });

        lnVatAmount2.setOnClickListener(v -> {
            MISACommon.disableView(v);
            MISACommon.showKeyboardWithEditText(edtVatAmount2, edtVatAmount2.length());
        });
        edtVatAmount2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                edtVatAmount2.post(() -> edtVatAmount2.setSelection(edtVatAmount2.length()));
            }
        });

        edtAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                edtAmount.post(() -> edtAmount.setSelection(edtAmount.length()));
            }
        });

        ivBack.setOnClickListener(v -> {
            MISACommon.disableView(v);
            finish();
        });

        lnChooseCustomer.setOnClickListener(v -> {
            MISACommon.disableView(v);
            showChooseCustomer();
        });

        clCustomer.setOnClickListener(v -> {
            MISACommon.disableView(v);
            showChooseCustomer();
        });

        tvEditCustomer.setOnClickListener(v -> {
            MISACommon.disableView(v);
            // Opens an editor on the customer already on the ticket; the callback stores the
            // edited entity and redraws the customer card.
            addFragment(EditCustomerInfoFragment.newInstance(ticket.customerEntity, customerEntity -> {
                ticket.customerEntity = customerEntity;
                setTextCustomer();
                FirebaseAnalyticsCommon.logKeyEventFirebase(this, "Action_Edit_Customer_Ticket");
            }));
        });

        rlVatRate.setOnClickListener(v -> {
            MISACommon.disableView(v);
            showDialogChooseVAT();
        });

        tvConfirm.setOnClickListener(v -> {
            MISACommon.disableView(v);
            // Order matters: the period history is saved from the field first, Period and
            // CustomData are then written into the ticket, and the ticket is posted only once both
            // are filled, after which the screen closes.
            if (validateData()) {
                saveCacheHistoryPeriod();
                ticket.Period = edtPeriod.getText().toString();
                ticket.CustomData = genCustomData();
                EventBus.getDefault().post(new IssueTicketDetailChoose(ticket));
                finish();
            }
        });

        edtPeriod.setOnFocusChangeListener((v, hasFocus) -> {
            // Suggestions appear only while the period field has focus and there is at least one
            // past entry; any other focus change hides them.
            if (hasFocus && !cacheHistory.isEmpty()) {
                rvSuggest.setVisibility(View.VISIBLE);
            } else {
                rvSuggest.setVisibility(View.GONE);
            }
        });
    }
    //endregion

    //region Normal Function

    public static Intent newIntent(Context context, TicketTemplate ticket) {
        // The ticket travels as a JSON string, so initData must parse it back with the same Gson
        // mapping.
        Intent intent = new Intent(context, ChooseDetailTicketActivity.class);
        intent.putExtra(KEY_TICKET, new Gson().toJson(ticket));
        return intent;
    }

    /**
     * Lưu lịch sử kì thanh toán
     */
    private void saveCacheHistoryPeriod() {
        try {
            String period = edtPeriod.getText().toString();
            // An empty period is neither added to the list nor persisted.
            if (!period.isEmpty()) {
                // The new entry goes to the front, then the loop walks from the end down to index
                // 1, removing older case-insensitive duplicates and anything past index 5. Walking
                // backwards means a removal only shifts entries already checked. Example: [A, B,
                // C] with period "b" becomes [b, A, B, C]; index 3 C stays, index 2 B is removed,
                // index 1 A stays, giving [b, A, C]. At most six entries remain.
                cacheHistory.add(0, period);
                if (cacheHistory.size() > 1) {
                    for (int i = cacheHistory.size() - 1; i > 0; i--) {
                        if (i > 5 || cacheHistory.get(i).equalsIgnoreCase(period)) {
                            cacheHistory.remove(i);
                        }
                    }
                }
                // Any exception before this point is printed and the cache is not rewritten.
                misaCache.saveCacheHistoryPeriod(cacheHistory);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * tính toán lại giá trị các field theo giá trị change của Tổng số tiền
     */
    public final void setTextByTotal() {
        // Rewrites the pre-VAT amount and both VAT amount fields from the ticket's current values;
        // edtTotalAmount is left alone, and each write bypasses its own watcher so the
        // recalculation does not run again from these fields.
        setTextNoWatcher(textWatcherAmount, edtAmount,
                MEInvoiceApplication.decimalFormatMoney.format(ticket.getAmountWithoutVAT()));
        setTextNoWatcher(textWatcherVatAmount, edtVatAmount,
                MEInvoiceApplication.decimalFormatMoney.format(ticket.getVATAmount()));
        setTextNoWatcher(textWatcherVatAmount2, edtVatAmount2,
                MEInvoiceApplication.decimalFormatMoney.format(ticket.getVATAmount()));
    }


    /**
     * Reformats the money text just typed into editText and returns its numeric value. The watcher
     * is removed during the rewrite so setText does not re-enter it, then reattached. Text that is
     * empty or made only of dots is left unchanged and gives 0, and any exception also gives 0.
     */
    public final double formatMoneyTextChange(TextWatcher textWatcher, Editable s, EditText editText) {
        try {
            String txtFormat = s.toString();
            if (!MISACommon.isNullOrEmpty(txtFormat.replaceAll("\\.", ""))) {
                editText.removeTextChangedListener(textWatcher);
                int cpos = editText.getSelectionStart();
                double number = MISACommon.formatNumberVN(txtFormat);
                String txtFormatted = MEInvoiceApplication.decimalFormatMoney.format(number);
                editText.setText(txtFormatted);

                // The cursor moves by one place at most: right if formatting made the text longer,
                // for example when a grouping dot is added, left if shorter, and never below 0. If
                // typing a fifth digit gives "1.0000" and the format regroups it as "10.000", the
                // length stays 6, so the cursor stays at the end.
                int lengthAfter = txtFormatted.length();
                if (lengthAfter > txtFormat.length()) {
                    cpos++;
                } else if (lengthAfter < txtFormat.length()) {
                    cpos--;
                }
                cpos = cpos < 0 ? 0 : cpos;

                editText.setSelection(cpos);
                editText.addTextChangedListener(textWatcher);
                return number;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return 0;
    }


    /**
     * display các trường mở rộng lên giao diện
     */
    private void displayExtensionField(ArrayList<TemplateConfigField> listCustomField) {
        try {
            // Clearing first keeps a second call from stacking duplicate views.
            lnExtension.removeAllViews();
            for (TemplateConfigField field : listCustomField) {
                // Date fields get a three-input day/month/year layout; every other data type
                // shares one single-input layout.
                if (field.DataType == CommonEnum.ExtensionFieldnum.DATE.getDataType()) {
                    // trương hợp trường mở rộng có kiểu là DATE thì show ra layout riêng cho trường date
                    addViewExtensionDate(field);
                } else {
                    // trường hợp trường mở rộng khác kiểu DATE thì show layout dùng chung
                    addViewExtension(field);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * thêm 1 view mới mà ko phải thuộc type date
     */
    private void addViewExtension(TemplateConfigField field) {
        // Inflates the shared layout and sets its title, content and input rules from the field's
        // data type; a missing label falls back to a generic string resource for that type.
        try {
            View view = LayoutInflater.from(this).inflate(R.layout.view_extension_item, null, false);
            CustomEditTextV2 edtContentItem = view.findViewById(R.id.edtExtensionPercent);
            if (field.DataType == CommonEnum.ExtensionFieldnum.PERCENT.getDataType()) {
                //Trương hợp field có kiểu dữ liệu là phần trăm
                edtContentItem.setTitle(field.Lable != null ? field.Lable : getString(R.string.percent));
                edtContentItem.setContent(field.CustomConfigValue != null ? field.CustomConfigValue : "");
                // Percent input accepts numbers from 0 to 100 only, on a number keyboard.
                edtContentItem.getEdContent().setFilters(new InputFilter[]{new InputFilterMinMax(0, 100)});
                edtContentItem.getEdContent().setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (field.DataType == CommonEnum.ExtensionFieldnum.AMOUNT.getDataType()) {
                //Trương hợp field có kiểu dữ liệu là số tiền -> format giá theo
                edtContentItem.setTitle(field.Lable != null ? field.Lable : getString(R.string.amount));
                // A stored amount is parsed as a double and shown formatted. A value that does not
                // parse throws, and the catch below then skips the whole field, so it is neither
                // shown nor registered.
                if (!MISACommon.isNullOrEmpty(field.CustomConfigValue))
                    edtContentItem.setContent(MEInvoiceApplication.decimalFormatMoney.format(Double.parseDouble(field.CustomConfigValue)));
                ExtensionAmountTextWatcher textWatcher = new ExtensionAmountTextWatcher(this, edtContentItem);
                edtContentItem.getEdContent().addTextChangedListener(textWatcher);
                edtContentItem.getEdContent().setInputType(InputType.TYPE_CLASS_NUMBER);

            } else if (field.DataType == CommonEnum.ExtensionFieldnum.TEXT.getDataType()) {
                //Trương hợp field có kiểu dữ liệu là text
                edtContentItem.setTitle(field.Lable != null ? field.Lable : getString(R.string.text));
                edtContentItem.setContent(field.CustomConfigValue != null ? field.CustomConfigValue : "");
                edtContentItem.getEdContent().setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (field.DataType == CommonEnum.ExtensionFieldnum.PRICE.getDataType()) {
                //Trương hợp field có kiểu dữ liệu là tiền
                edtContentItem.setTitle(field.Lable != null ? field.Lable : getString(R.string.money));
                if (!MISACommon.isNullOrEmpty(field.CustomConfigValue))
                    edtContentItem.setContent(MEInvoiceApplication.decimalFormatMoney.format(Double.parseDouble(field.CustomConfigValue)));

                // Price fields follow the same rule as amount fields but get their own watcher
                // type.
                ExtensionPriceTextWatcher textWatcher = new ExtensionPriceTextWatcher(this, edtContentItem);
                edtContentItem.getEdContent().addTextChangedListener(textWatcher);
                edtContentItem.getEdContent().setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            // A data type matching none of the branches still gets a view, with no title or
            // content set. The one-element list marks a non-date field for genCustomData; a later
            // field with the same FieldName replaces this entry, so only the later input's text
            // reaches CustomData.
            List<EditText> listEditText = new ArrayList<>();
            listEditText.add(edtContentItem.getEdContent());
            hmExtension.put(field.FieldName, listEditText);
            lnExtension.addView(view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hiển thị view mở rộng mà có kiểu là date
     */
    private void addViewExtensionDate(TemplateConfigField field) {
        try {
            View view = LayoutInflater.from(this).inflate(R.layout.view_extension_date, null, false);
            TextView tvTitle = view.findViewById(R.id.tvTitleExtensionDate);
            EditText edtDay = view.findViewById(R.id.edtDay);
            EditText edtMonth = view.findViewById(R.id.edtMonth);
            EditText edtYear = view.findViewById(R.id.edtYear);
            LinearLayout lnDate = view.findViewById(R.id.lnDate);
            ImageView ivCalendar = view.findViewById(R.id.ivCalendar);
            tvTitle.setText(field.Lable != null ? field.Lable : getString(R.string.date));

            // A stored value hides the calendar icon and shows the three inputs. Backslashes are
            // removed first, so an escaped value like dd\/MM\/yyyy splits on "/" the same way as
            // an unescaped one. With fewer than three parts the inputs stay empty but are still
            // shown.
            if (!MISACommon.isNullOrEmpty(field.CustomConfigValue)) {
                String value = field.CustomConfigValue;
                value = value.replaceAll("\\\\", "");
                String[] dateTime = value.split("/");
                if (dateTime.length >= 3) {
                    edtDay.setText(dateTime[0]);
                    edtMonth.setText(dateTime[1]);
                    edtYear.setText(dateTime[2]);
                }

                lnDate.setVisibility(View.VISIBLE);
                ivCalendar.setVisibility(View.GONE);
            }
            // The three inputs are registered in day, month, year order; genCustomData treats a
            // three-element list as a date and reads it in that order.
            addListener(edtDay, edtMonth, edtYear, ivCalendar, lnDate);
            List<EditText> listEditText = new ArrayList<>();
            listEditText.add(edtDay);
            listEditText.add(edtMonth);
            listEditText.add(edtYear);
            hmExtension.put(field.FieldName, listEditText);
            lnExtension.addView(view);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * gen data ra để bắn lên trường customData
     */
    private String genCustomData() {
        // Builds one entry per hmExtension key with the object_json format, joins them with commas
        // and wraps the result in format_json. HashMap iteration order is unspecified, so the
        // order of entries in the output is not fixed.
        try {
            // gen ra json
            StringBuilder json = new StringBuilder();
            //duyệt qua từng phần tử trong hashmap
            for (Map.Entry<String, List<EditText>> entry : hmExtension.entrySet()) {
                String key = entry.getKey();
                List<EditText> listEditText = entry.getValue();
                if (listEditText != null && listEditText.size() > 0) {
                    if (listEditText.size() == 3) {
                        // trường hợp là kiểu ngày tháng
                        EditText edtDay = listEditText.get(0);
                        EditText edtMonth = listEditText.get(1);
                        EditText edtYear = listEditText.get(2);
                        String day = edtDay.getText().toString();
                        String month = edtMonth.getText().toString();
                        String year = edtYear.getText().toString();
                        // A date with all three parts empty is sent as an empty string; otherwise
                        // the parts are joined with "/" as typed, so day 5 with blank month and
                        // year gives "5//".
                        if (MISACommon.isNullOrEmpty(day) && MISACommon.isNullOrEmpty(month) && MISACommon.isNullOrEmpty(year)) {
                            json.append(String.format(getString(R.string.object_json), key, ""));
                            json.append(",");
                        } else {
                            String dateTime = day + "/" + month + "/" + year;
                            json.append(String.format(getString(R.string.object_json), key, dateTime));
                            json.append(",");
                        }
                    } else {
                        // các trường hợp khác
                        EditText edtContent = listEditText.get(0);
                        String content = edtContent.getText().toString();
                        // Grouping dots are removed from number fields so money values go out as
                        // plain digits; text fields keep their dots.
                        if ((edtContent.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER)
                            content = content.replaceAll("\\.", "");
                        // After number fields lose their grouping dots, backslashes and double
                        // quotes are escaped so they appear as literal characters inside a JSON
                        // string; date values are joined as typed, without this step.
                        content = content.replace("\\", "\\\\").replace("\"", "\\\"");
                        json.append(String.format(getString(R.string.object_json), key, content));
                        json.append(",");
                    }

                }
            }
            //xoá dấu "," ở cuối json
            String jsonResult = json.toString();
            // With no registered fields the builder is empty and charAt(-1) throws; the catch
            // reports it and returns format_json around an empty string, the same value the normal
            // path would produce.
            if (jsonResult.charAt(jsonResult.length() - 1) == ',')
                jsonResult = jsonResult.substring(0, jsonResult.length() - 1);
            //bọc json theo định dạng format_json
            jsonResult = String.format(getString(R.string.format_json), jsonResult);
            //trả về json
            return jsonResult;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return String.format(getString(R.string.format_json), "");
    }

    /**
     * Writes text into edt without running textWatcher by detaching it around setText; any other
     * watchers on the field still run.
     */
    public final void setTextNoWatcher(TextWatcher textWatcher, EditText edt, String text) {
        edt.removeTextChangedListener(textWatcher);
        edt.setText(text);
        edt.addTextChangedListener(textWatcher);
    }

    private void setViewCustomerAndPeriod() {
        try {
            // With a customer field the divider shows and setTextCustomer picks between the card
            // and the choose row; without one the choose row and divider are hidden.
            if (ticket.hasCustomerField()) {
                vLineCustomer.setVisibility(View.VISIBLE);
                setTextCustomer();
            } else {
                lnChooseCustomer.setVisibility(View.GONE);
                vLineCustomer.setVisibility(View.GONE);
            }
            if (ticket.hasPeriodField()) {
                tvTitlePeriod.setVisibility(View.VISIBLE);
                edtPeriod.setVisibility(View.VISIBLE);
                vLinePeriod.setVisibility(View.VISIBLE);
            } else {
                tvTitlePeriod.setVisibility(View.GONE);
                edtPeriod.setVisibility(View.GONE);
                vLinePeriod.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTextCustomer() {
        try {
            // Shows the customer card when a customer is set, otherwise only the choose row. The
            // address and tax code lines are hidden when their text comes back empty.
            if (ticket.customerEntity != null) {
                clCustomer.setVisibility(View.VISIBLE);
                lnChooseCustomer.setVisibility(View.GONE);
                tvAvatar.setText(MISACommon.getShortName(ticket.customerEntity.getAccountObjectName()));
                tvCustomerName.setText(ticket.customerEntity.getAccountObjectName());
                tvCustomerAddress.setText(ticket.customerEntity.getAccountObjectAddress());
                if (tvCustomerAddress.length() == 0) {
                    tvCustomerAddress.setVisibility(View.GONE);
                } else tvCustomerAddress.setVisibility(View.VISIBLE);

                tvCustomerTax.setText(ticket.customerEntity.getAccountObjectTaxCode());
                if (tvCustomerTax.length() == 0) {
                    tvCustomerTax.setVisibility(View.GONE);
                } else tvCustomerTax.setVisibility(View.VISIBLE);
            } else {
                clCustomer.setVisibility(View.GONE);
                lnChooseCustomer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mở màn hình chọn khách hàng
     */
    private void showChooseCustomer() {
        try {
            // The keyboard is hidden before the fragment covers the screen; the callback stores
            // the chosen customer on the ticket and redraws the card.
            ContextCommon.hideKeyBoard(this);
            addFragment(CustomerFragment.newInstance(customerEntity -> {
                ticket.customerEntity = customerEntity;
                setTextCustomer();
                FirebaseAnalyticsCommon.logKeyEventFirebase(this, "Action_Choose_Customer_Ticket");
            }, true));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void showDialogChooseVAT() {
        // The first open seeds the dialog's selection from the label text; later opens pass the
        // same object again.
        if (chooseItem == null) {
            chooseItem = new OptionRadioInvoice(tvVatRate.getText().toString());
        }
        ListBottomDialog listBottomDialog = ListBottomDialog.newInstance(chooseItem, selectedListener);
        listBottomDialog.setListData(MISACommon.getListItemTaxInvoice(this));
        listBottomDialog.show(getSupportFragmentManager(), "");
    }

    private void setViewCustomField() {
        // The custom-field section is hidden when the list is null or empty, so
        // displayExtensionField runs only with at least one field.
        if (ticket.getListCustomField() != null && ticket.getListCustomField().size() > 0) {
            lnExtension.setVisibility(View.VISIBLE);
            displayExtensionField(ticket.getListCustomField());
        } else lnExtension.setVisibility(View.GONE);
    }

    /**
     * Thêm Fragment
     *
     * @param fragment Object
     */
    public void addFragment(BaseFragment fragment) {
        try {
            // The fragment is added over flContainer, tagged with its class's simple name and put
            // on the back stack so Back removes it. commitAllowingStateLoss lets the commit go
            // through even after the activity state is saved, though the transaction may then be
            // lost if the activity is restored.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * add listener cho view trường mở rộng
     */
    private void addListener(EditText edtDay, EditText edtMonth, EditText edtYear, ImageView ivCalendar, LinearLayout lnDate) {
        try {
            // The day and month watchers also get the other inputs of the same date. The year
            // input only gets a range filter of 1 to 2099.
            edtDay.addTextChangedListener(new DateDayTextWatcher(this, edtYear, edtMonth, edtDay));
            edtMonth.addTextChangedListener(new DateMonthTextWatcher(this, edtDay, edtYear, edtMonth));
            edtDay.setOnFocusChangeListener(new DayFocusChangeListener(this, edtDay));
            edtMonth.setOnFocusChangeListener(new MonthFocusChangeListener(this, edtMonth));

            edtYear.setFilters(new InputFilter[]{new InputFilterMinMax(1, 2099)});
            // The calendar icon opens the date picker; once a date is picked the icon is hidden
            // and the inputs are shown.
            ivCalendar.setOnClickListener(v -> showFormDate(ivCalendar, lnDate, edtDay, edtMonth, edtYear));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Show Calendar
     */
    private void showFormDate(ImageView ivCalendar, LinearLayout lnDate, EditText edtDay, EditText edtMonth, EditText edtYear) {
        try {
            // The picker opens at today's date.
            Calendar cal = Calendar.getInstance();
            cal.setTime(cal.getTime());
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, 3,
                    (view, year, month, dayOfMonth) -> {
                        ivCalendar.setVisibility(View.GONE);
                        lnDate.setVisibility(View.VISIBLE);
                        // DatePickerDialog reports months from zero, hence the +1. Setting the day
                        // and month texts also runs the watchers attached in addListener; focus is
                        // then cleared from all three inputs.
                        edtDay.setText(String.valueOf(dayOfMonth));
                        edtMonth.setText(String.valueOf(month + 1));
                        edtYear.setText(String.valueOf(year));
                        edtDay.clearFocus();
                        edtMonth.clearFocus();
                        edtYear.clearFocus();
                    }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Validate data
     */
    private boolean validateData() {
        try {
            // The period is required only when the template has a period field, and the message
            // names that field's label. A negative pre-VAT amount blocks confirm; zero passes.
            if (ticket.hasPeriodField() && edtPeriod.getText().length() == 0) {
                ContextCommon.showToast(this, getString(R.string.template_error_required_text_empty, ticket.getPeriodField().Lable));
                return false;
            } else if (ticket.getAmountWithoutVAT() < 0) {
                ContextCommon.showToast(this, "Vui lòng nhập số tiền lớn hơn 0");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
    //endregion

}
