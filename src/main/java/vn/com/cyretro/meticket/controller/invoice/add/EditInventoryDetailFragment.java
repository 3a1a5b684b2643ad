/*
 * Edits one invoice line on a form with a built-in numeric keypad, then hands the updated
 * EInvoiceDetail back through DoneListener. The line covers quantity or stock out/in amounts,
 * unit, unit price, discount rate and amount, VAT rate and amount, and the promotion flag. The
 * host builds the fragment with newInstance and sets the template and update type before initView
 * runs. initView hides rows by template and by update type, fills the fields from the detail, and
 * only then attaches watchers and click handlers. Edits are recalculated in calculateData, keyed
 * by the id of the field that changed, with each target field's watcher detached around its
 * setText. Numbers use dots between thousands and a comma for decimals, and onSave parses them
 * back into the detail before popping the fragment.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;

import unnamed.InventoryBackClickListener;
import unnamed.InventoryApplyClickListener;
import unnamed.EditInventoryDetailConfirmListener;
import unnamed.InventoryVatClickListener;
import unnamed.VatSelectedListener;
import unnamed.InventoryPromotionClickListener;
import unnamed.QuantityTextWatcher;
import unnamed.OutTextWatcher;
import unnamed.InventoryDetailTextWatcher;
import unnamed.UnitPriceTextWatcher;
import unnamed.DiscountVatTextWatcher;
import unnamed.TotalPriceTextWatcher;
import unnamed.EditInventoryDetailClickListener;
import unnamed.DiscountRateTextWatcher;
import unnamed.DiscountAmountTextWatcher;
import unnamed.OutClickListener;
import unnamed.InClickListener;
import unnamed.DiscountRateClickListener;
import unnamed.UnitEditorActionListener;
import unnamed.EditDetailFocusListener;
import unnamed.KeyboardClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNo;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;
import vn.com.cyretro.meticket.entity.FormatOption;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;
import vn.com.cyretro.meticket.entity.OptionRadioInvoice;
import vn.com.cyretro.meticket.enums.TaxType;

/**
 * Cập nhật mặt hàng kho
 *
 */
public class EditInventoryDetailFragment extends BaseFragment {

    @BindView(R.id.edQuantity)
    public EditText edQuantity;
    @BindView(R.id.edOut)
    public EditText edOut;
    @BindView(R.id.edIn)
    public EditText edIn;
    /**
     * edUnit is the unit label that opens the unit editor when tapped; edtUnit below is the editor
     * whose text changeUnit copies into this label.
     */
    @BindView(R.id.edUnit)
    public TextView edUnit;
    @BindView(R.id.edtUnit)
    public EditText edtUnit;
    @BindView(R.id.edUnitPrice)
    public EditText edUnitPrice;
    @BindView(R.id.edDiscountRate)
    public EditText edDiscountRate;
    @BindView(R.id.edDiscountAmount)
    public EditText edDiscountAmount;
    @BindView(R.id.edtDiscountVAT)
    public EditText edtDiscountVAT;
    @BindView(R.id.edtPrice)
    public EditText edtPrice;
    @BindView(R.id.lnOut)
    public LinearLayout lnOut;
    @BindView(R.id.lnIn)
    public LinearLayout lnIn;
    @BindView(R.id.lnQuantity)
    public LinearLayout lnQuantity;
    @BindView(R.id.lnInOut)
    public LinearLayout lnInOut;
    @BindView(R.id.lnUnitPrice)
    public LinearLayout lnUnitPrice;
    @BindView(R.id.lnDiscountRate)
    public LinearLayout lnDiscountRate;
    @BindView(R.id.lnDiscountAmount)
    public LinearLayout lnDiscountAmount;
    @BindView(R.id.lnVAT)
    public LinearLayout lnVAT;
    @BindView(R.id.lnPromotion)
    public LinearLayout lnPromotion;
    @BindView(R.id.switchPromotion)
    public SwitchCompat switchPromotion;
    @BindView(R.id.lnAddUnit)
    public LinearLayout lnAddUnit;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    /**
     * lnTaxValue and lnTax are shown one at a time: the value row when the detail already has a
     * VAT rate, the chooser row otherwise (see initData).
     */
    @BindView(R.id.lnTaxValue)
    public LinearLayout lnTaxValue;
    @BindView(R.id.lnTax)
    public LinearLayout lnTax;
    @BindView(R.id.frmKeyboard)
    public FrameLayout frmKeyboard;
    @BindView(R.id.tvDone)
    public TextView tvDone;
    @BindView(R.id.tvDoneKeyBoard)
    public TextView tvDoneKeyBoard;
    @BindView(R.id.ivDone)
    public ImageView ivDone;
    /**
     * Digit keys, comma, keypad done and backspace all share the single keyboardListener set in
     * initListener.
     */
    @BindView(R.id.tvOne)
    public TextView tvOne;
    @BindView(R.id.tvTwo)
    public TextView tvTwo;
    @BindView(R.id.tvThree)
    public TextView tvThree;
    @BindView(R.id.ivBackSpace)
    public ImageView ivBackSpace;
    @BindView(R.id.tvFour)
    public TextView tvFour;
    @BindView(R.id.tvFive)
    public TextView tvFive;
    @BindView(R.id.tvSix)
    public TextView tvSix;
    @BindView(R.id.tvSeven)
    public TextView tvSeven;
    @BindView(R.id.tvEight)
    public TextView tvEight;
    @BindView(R.id.tvNine)
    public TextView tvNine;
    @BindView(R.id.tvZero)
    public TextView tvZero;
    @BindView(R.id.tvComma)
    public TextView tvComma;
    @BindView(R.id.tvVAT)
    public TextView tvVAT;
    /**
     * Keypad characters. COMMA is the decimal mark used by every comma and decimal-limit check
     * below, and ZERO is put in front of a lone comma.
     */
    public final String ONE = "1";
    public final String TWO = "2";
    public final String THREE = "3";
    public final String FOUR = "4";
    public final String FIVE = "5";
    public final String SIX = "6";
    public final String SEVEN = "7";
    public final String EIGHT = "8";
    public final String NINE = "9";
    public final String ZERO = "0";
    public final String COMMA = ",";
    /**
     * Receives the edited detail in onSave; it is set only by newInstance.
     */
    public DoneListener doneListener;
    /**
     * The line being edited. initData reads it, and processDataBeforeSave writes back into the
     * same object, which is then passed to doneListener.
     */
    public EInvoiceDetail eInvoiceDetail;
    /**
     * Decimal-digit settings loaded in initView. Only DecimalDigitQuantity is read in this class,
     * as the limit on digits after the comma in the quantity field.
     */
    public FormatOption formatOption;
    /**
     * Mẫu hóa đơn
     */
    public InvoiceTemplateEntity templateEntity;
    /**
     * Stored by the setters and returned by the getters at the end of the class; no calculation
     * here reads them.
     */
    public double totalSaleAmount;
    public double totalDiscountAmount;

    /**
     * Starts at -1 from newInstance. The value 2 makes displayViewByUpdateType hide the quantity,
     * unit price, discount, VAT and promotion rows.
     */
    public int updateType;

    /**
     * One focus listener shared by all eight numeric fields, attached in initListener.
     */
    public View.OnFocusChangeListener onFocusChangeListener = new EditDetailFocusListener(this);
    public View.OnClickListener keyboardListener = new KeyboardClickListener(this);
    public View.OnClickListener backListener = new InventoryBackClickListener(this);
    public View.OnClickListener applyListener = new InventoryApplyClickListener(this);
    public View.OnClickListener vatListener = new InventoryVatClickListener(this);

    /**
     * Tax option preselected in the VAT dialog. initData builds it from the detail's rate and
     * leaves it null when the detail has no rate.
     */
    public BaseItem chooseItem = null;
    /**
     * Receives the choice made in the dialog opened by showDialogChooseVAT.
     */
    public ListBottomDialog.ISelectedListener selectedListener = new VatSelectedListener(this);
    public View.OnClickListener promotionListener = new InventoryPromotionClickListener(this);

    /**
     * nội dung ô nhập trước khi cập nhật
     */
    public String oldText;

    /**
     * Watchers for the editable fields. They are attached in initListener after initData has
     * filled the fields, and detached around every setText made in code below, so a derived value
     * does not set off its field's watcher.
     */
    public TextWatcher quantityTextChange = new QuantityTextWatcher(this);
    public TextWatcher outTextChange = new OutTextWatcher(this);
    public TextWatcher inTextChange = new InventoryDetailTextWatcher(this);
    public TextWatcher unitPriceTextChange = new UnitPriceTextWatcher(this);
    public TextWatcher discountVATTextChange = new DiscountVatTextWatcher(this);
    public TextWatcher totalPriceTextChange = new TotalPriceTextWatcher(this);
    public TextWatcher discountRateTextChange = new DiscountRateTextWatcher(this);
    public TextWatcher discountAmountTextChange = new DiscountAmountTextWatcher(this);

    /**
     * updateType is -1 here, so unless setUpdateType(2) is called, only the template decides row
     * visibility. The template is read in initView, so setTemplateEntity belongs before the view
     * is built.
     */
    public static EditInventoryDetailFragment newInstance(EInvoiceDetail eInvoiceDetail, DoneListener doneListener) {
        EditInventoryDetailFragment fragment = new EditInventoryDetailFragment();
        fragment.eInvoiceDetail = eInvoiceDetail;
        fragment.doneListener = doneListener;
        fragment.updateType = -1;
        return fragment;
    }

    /**
     * Stock invoices hide the VAT, discount and promotion rows, and the private stock variant also
     * swaps the quantity row for the in/out rows. Other templates show promotion, and show VAT
     * unless the template is a sale invoice. Rows not named here keep their layout visibility.
     */
    private void displayViewByTemplate() {
        try {
            if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                if (InvoiceTemplateEntity.isStockPrivateInvoice(templateEntity)) {
                    lnQuantity.setVisibility(View.GONE);
                    lnInOut.setVisibility(View.VISIBLE);
                }
                lnVAT.setVisibility(View.GONE);
                lnDiscountRate.setVisibility(View.GONE);
                lnDiscountAmount.setVisibility(View.GONE);
                lnPromotion.setVisibility(View.GONE);
            } else {
                if (InvoiceTemplateEntity.isSaleInvoice(templateEntity)) {
                    lnVAT.setVisibility(View.GONE);
                } else {
                    lnVAT.setVisibility(View.VISIBLE);
                }
                lnPromotion.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Runs after displayViewByTemplate so that type 2 can hide rows the template branch just made
     * visible, such as VAT and promotion.
     */
    private void displayViewByUpdateType() {
        try {
            if (updateType == 2) {
                lnQuantity.setVisibility(View.GONE);
                lnUnitPrice.setVisibility(View.GONE);
                lnDiscountRate.setVisibility(View.GONE);
                lnDiscountAmount.setVisibility(View.GONE);
                lnVAT.setVisibility(View.GONE);
                lnPromotion.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initDigitCommaNumber() {
        try {
            getSettingDecimal();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * Prefers the cached decimal setting. When none is cached, it builds one from the maximum
     * fraction digits of the application's quantity, unit-price and price formats.
     */
    private void getSettingDecimal() {
        try {
            formatOption = MISACache.getInstance().getSettingDecimal();
            if (formatOption == null) {
                MISACommon.getNumberFormatOption();
                // Until the setting is cached, the digits of the shared formats stand in.
                formatOption = new FormatOption();
                formatOption.DecimalDigitQuantity = MEInvoiceApplication.decimalFormatQuantity.getMaximumFractionDigits();
                formatOption.DecimalDigitUnitPrice = MEInvoiceApplication.decimalFormatUnitPrice.getMaximumFractionDigits();
                formatOption.DecimalDigitCurrency = MEInvoiceApplication.decimalFormatPrice.getMaximumFractionDigits();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * lắng nghe sự kiện keyboard
     */
    private void initListener() {
        // Runs after initData, so filling the fields does not set off the watchers. Quantity, out,
        // in and discount rate also get their own click listeners; unit price, VAT amount, total
        // and discount amount get only watchers and the shared focus listener.
        try {
            edQuantity.addTextChangedListener(quantityTextChange);
            edOut.addTextChangedListener(outTextChange);
            edIn.addTextChangedListener(inTextChange);
            edUnitPrice.addTextChangedListener(unitPriceTextChange);
            edtDiscountVAT.addTextChangedListener(discountVATTextChange);
            edtPrice.addTextChangedListener(totalPriceTextChange);
            edDiscountRate.addTextChangedListener(discountRateTextChange);
            edDiscountAmount.addTextChangedListener(discountAmountTextChange);
            lnVAT.setOnClickListener(vatListener);
            lnPromotion.setOnClickListener(promotionListener);

            edQuantity.setOnClickListener(new EditInventoryDetailClickListener(this));
            edOut.setOnClickListener(new OutClickListener(this));
            edIn.setOnClickListener(new InClickListener(this));

            edDiscountRate.setOnClickListener(new DiscountRateClickListener(this));
            edQuantity.setOnFocusChangeListener(onFocusChangeListener);
            edOut.setOnFocusChangeListener(onFocusChangeListener);
            edIn.setOnFocusChangeListener(onFocusChangeListener);
            edUnitPrice.setOnFocusChangeListener(onFocusChangeListener);
            edtDiscountVAT.setOnFocusChangeListener(onFocusChangeListener);
            edtPrice.setOnFocusChangeListener(onFocusChangeListener);
            edDiscountRate.setOnFocusChangeListener(onFocusChangeListener);
            edDiscountAmount.setOnFocusChangeListener(onFocusChangeListener);

            // Every keypad key goes to the same keyboardListener.
            tvOne.setOnClickListener(keyboardListener);
            tvTwo.setOnClickListener(keyboardListener);

            tvThree.setOnClickListener(keyboardListener);

            tvFour.setOnClickListener(keyboardListener);

            tvFive.setOnClickListener(keyboardListener);

            tvSix.setOnClickListener(keyboardListener);

            tvSeven.setOnClickListener(keyboardListener);

            tvEight.setOnClickListener(keyboardListener);

            tvNine.setOnClickListener(keyboardListener);

            tvZero.setOnClickListener(keyboardListener);
            tvComma.setOnClickListener(keyboardListener);
            tvDoneKeyBoard.setOnClickListener(keyboardListener);
            ivBackSpace.setOnClickListener(keyboardListener);
            // The VAT text and the lnVAT row share one VAT handler. The back arrow and the two
            // done controls have their own handlers.
            tvVAT.setOnClickListener(vatListener);
            ivBack.setOnClickListener(backListener);
            // tvDone and ivDone both apply the edit; tvDone is hidden while the unit editor is
            // open (see showViewAddUnit).
            tvDone.setOnClickListener(applyListener);
            ivDone.setOnClickListener(applyListener);
            edtUnit.setOnEditorActionListener(new UnitEditorActionListener(this));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initView(View view) {
        try {
            // Order matters. Decimal settings come first because the quantity decimal limit uses
            // them. Visibility by template comes before visibility by update type. Data is filled
            // before listeners are attached, so filling does not fire the watchers.
            ButterKnife.bind(view);
            initDigitCommaNumber();
            displayViewByTemplate();
            displayViewByUpdateType();
            initData();
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiện hoặc ẩn vùng nhập đơn vị tính
     */
    private void showViewAddUnit(boolean show) {
        // Opening shows the unit row, focuses the editor with the cursor at the end and hides
        // tvDone. Closing hides the row and the keyboard and shows tvDone again.
        try {
            if (show) {
                lnAddUnit.setVisibility(View.VISIBLE);
                //hiện bàn phím liền
                ContextCommon.showKeyBoard(getContext());
                edtUnit.requestFocus();
                edtUnit.setSelection(edtUnit.getText().length());
                tvDone.setVisibility(View.GONE);
            } else {
                lnAddUnit.setVisibility(View.GONE);
                //ẩn bàn phím liền
                ContextCommon.hideKeyBoard(getContext(), edtUnit);
                tvDone.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Fills every field from eInvoiceDetail. Quantity goes through the quantity formatter, out/in
     * through the percent format, and price and amounts through the price formats. The unit is set
     * only when the detail has one.
     */
    private void initData() {
        try {
            tvTitle.setText(MISACommon.getStringData(eInvoiceDetail.getDescription()));
            edQuantity.setText(MISACommon.getFormatQuantity(eInvoiceDetail.getQuantity(), false));
            edOut.setText(MEInvoiceApplication.decimalFormatPercent.format(eInvoiceDetail.getOutWards()));
            edIn.setText(MEInvoiceApplication.decimalFormatPercent.format(eInvoiceDetail.getInWards()));
            if (!MISACommon.isNullOrEmpty(eInvoiceDetail.getUnitName())) {
                edUnit.setText(MISACommon.getStringData(eInvoiceDetail.getUnitName()));
                edtUnit.setText(MISACommon.getStringData(eInvoiceDetail.getUnitName()));
            }
            edUnitPrice.setText(MEInvoiceApplication.decimalFormatUnitPrice.format(eInvoiceDetail.getUnitPrice()));
            edDiscountRate.setText(MISACommon.getFormatDiscountRate(eInvoiceDetail.getDiscountRate(), false));

            edDiscountAmount.setText(MEInvoiceApplication.decimalFormatPrice.format(eInvoiceDetail.getDiscountAmount()));

            // A stored rate shows the value row instead of the chooser row.
            if (eInvoiceDetail.getVATRate() != null) {
                lnTax.setVisibility(View.GONE);
                lnTaxValue.setVisibility(View.VISIBLE);
            } else {
                lnTax.setVisibility(View.VISIBLE);
                lnTaxValue.setVisibility(View.GONE);
            }
            // A null rate yields an empty string, so tvVAT and chooseItem stay unset and the VAT
            // dialog opens with nothing preselected.
            String taxStr = eInvoiceDetail.getVATRate() == null ? "" : TaxType.getStringByType(eInvoiceDetail.getVATRate().intValue());
            if (!MISACommon.isNullOrEmpty(taxStr)) {
                tvVAT.setText(taxStr);
                chooseItem = new OptionRadioInvoice(taxStr);
            }
            // The promotion switch mirrors the detail; processDataBeforeSave reads it back.
            switchPromotion.setChecked(eInvoiceDetail.isPromotion());

            // calVAT reads the fields filled above (quantity, price, discount amount and tvVAT),
            // so it must stay after them. When the stored VAT amount differs from the recomputed
            // one, the stored amount is shown. Example: quantity 2, price 100.000, discount 20.000
            // and a VAT type of 10 recompute to 18.000.
            double vatCalculate = calVAT();
            if (eInvoiceDetail.getVATAmount() != vatCalculate) {
                edtDiscountVAT.setText(MEInvoiceApplication.decimalFormatPrice.format(eInvoiceDetail.getVATAmount()));
            } else {
                edtDiscountVAT.setText(MEInvoiceApplication.decimalFormatPrice.format(vatCalculate));
            }

            // Uses the detail's quantity. For the private stock template, processDataBeforeSave
            // stores out as the quantity, so after a save this total is out times unit price there
            // too.
            double newPrice = eInvoiceDetail.getQuantity() * eInvoiceDetail.getUnitPrice();
            edtPrice.setText(MEInvoiceApplication.decimalFormatPrice.format(newPrice));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * The arrow and the unit label both open the unit editor; tvDoneUnit commits it; plus and
     * minus step the quantity by one.
     */
    @OnClick({R.id.lnTax, R.id.tvDoneUnit, R.id.ivArrowUnit, R.id.edUnit, R.id.ivPlus, R.id.ivMinus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnTax:
                showDialogChooseVAT();
                break;
            case R.id.tvDoneUnit:
                changeUnit();
                break;
            case R.id.ivArrowUnit:
            case R.id.edUnit:
                showViewAddUnit(true);
                break;
            case R.id.ivPlus:
                changeQuantity(true);
                break;
            case R.id.ivMinus:
                changeQuantity(false);
                break;
        }
    }

    /**
     * Opens the tax list preselected with chooseItem; the choice comes back through
     * selectedListener.
     */
    public final void showDialogChooseVAT() {
        ListBottomDialog unitDialog = ListBottomDialog.newInstance(chooseItem, selectedListener);
        unitDialog.setListData(MISACommon.getListItemTaxInvoice(getContext()));
        unitDialog.show(getFragmentManager(), "");
    }

    /**
     * Tăng hoặc giảm số lượng 1 đơn vị
     */
    private void changeQuantity(boolean isPlus) {
        // Steps the current quantity by one, e.g. 2 becomes 3 with plus. Nothing here clamps the
        // result, so minus at 0 gives -1.
        int key = isPlus ? 1 : -1;
        try {
            double qty = MISACommon.formatNumberVN(edQuantity.getText().toString()) + key;
            // The watcher is detached while the new quantity is set in code (setText puts the
            // cursor at 0, which the typing checks cannot take); the line is recalculated here.
            edQuantity.removeTextChangedListener(quantityTextChange);
            edQuantity.setText(MISACommon.getFormatQuantity(qty, false));
            edQuantity.addTextChangedListener(quantityTextChange);
            calculateData(edQuantity.getId());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Cập nhật đơn vị tính từ ô nhập
     */
    public final void changeUnit() {
        // An empty editor leaves the label as it was; the editor closes either way.
        try {
            if (!MISACommon.isNullOrEmpty(edtUnit.getText().toString())) {
                edUnit.setText(edtUnit.getText().toString());
            }
            showViewAddUnit(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hàm dùng để lưu lại thay đổi
     */
    public final void onSave() {
        // Writes the fields into the detail, hands it to the listener, then pops this fragment.
        // processDataBeforeSave handles its own exceptions, so onDone still runs if parsing stops
        // part way, with only the setters reached so far applied.
        try {
            processDataBeforeSave();
            doneListener.onDone(eInvoiceDetail);
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void processDataBeforeSave() {
        try {
            // Each field is parsed by dropping the dot separators and turning the comma into a
            // decimal point, e.g. 1.234,5 becomes 1234.5. An empty field counts as 0, and any
            // other text that cannot be parsed throws into the handler.
            double quantity = MISACommon.isNullOrEmpty(edQuantity.getText().toString()) ? 0 : Double.parseDouble(edQuantity.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));

            double out = 0;
            double in = 0;
            // Out and in are read only for the private stock template. There the amount is out
            // times unit price instead of quantity times unit price.
            if (InvoiceTemplateEntity.isStockPrivateInvoice(templateEntity)) {
                out = MISACommon.isNullOrEmpty(edOut.getText().toString()) ? 0 : Double.parseDouble(edOut.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
                in = MISACommon.isNullOrEmpty(edIn.getText().toString()) ? 0 : Double.parseDouble(edIn.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
            }

            double unitPrice = MISACommon.isNullOrEmpty(edUnitPrice.getText().toString()) ? 0 : Double.parseDouble(edUnitPrice.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
            double discountVAT = MISACommon.isNullOrEmpty(edtDiscountVAT.getText().toString()) ? 0 : Double.parseDouble(edtDiscountVAT.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
            double totalAmount = quantity * unitPrice;
            if (InvoiceTemplateEntity.isStockPrivateInvoice(templateEntity)) {
                totalAmount = out * unitPrice;
            }
            double discountRate = MISACommon.isNullOrEmpty(edDiscountRate.getText().toString()) ? 0 : Double.parseDouble(edDiscountRate.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
            double discountAmount = MISACommon.isNullOrEmpty(edDiscountAmount.getText().toString()) ? 0 : Double.parseDouble(edDiscountAmount.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
            // -2: chưa chọn thuế suất
            int vatRate = MISACommon.isNullOrEmpty(tvVAT.getText().toString()) ? -2 : TaxType.getTypeByString(tvVAT.getText().toString().replace("%", ""));

            // The VAT base never goes below zero: a discount larger than the amount gives 0.
            double calculateAmount = totalAmount - discountAmount > 0 ? totalAmount - discountAmount : 0;
            double sellAmount = 0;
            // Rates -1 and -2 give no VAT. Any other rate r gives base × r / 100, e.g. a base of
            // 180.000 at 10 gives 18.000.
            switch (vatRate) {
                case -1:
                case -2:
                    sellAmount = 0;
                    break;
                default:
                    sellAmount = calculateAmount * vatRate / 100;
            }
            // ưu tiên số tiền thuế đang hiển thị trên ô nhập
            if (discountVAT != sellAmount) {
                // Equal values need no replacement, so the stored VAT amount always ends up equal
                // to the number in the VAT field.
                sellAmount = discountVAT;
            }
            // For the private stock template, quantity is overwritten with the out amount, and out
            // and in are recorded as well.
            eInvoiceDetail.setQuantity(quantity);
            if (InvoiceTemplateEntity.isStockPrivateInvoice(templateEntity)) {
                eInvoiceDetail.setQuantity(out);
                eInvoiceDetail.setOutWards(out);
                eInvoiceDetail.setInWards(in);
            }

            eInvoiceDetail.setUnitPrice(unitPrice);
            eInvoiceDetail.setAmount(totalAmount);
            eInvoiceDetail.setAmountOC(totalAmount);
            eInvoiceDetail.setDiscountRate(discountRate);
            eInvoiceDetail.setDiscountAmount(discountAmount);
            eInvoiceDetail.setDiscountAmountOC(discountAmount);
            // -2 is saved as a null rate, so the line reopens with the tax chooser row rather than
            // the value row (see initData).
            eInvoiceDetail.setVATRate(vatRate == -2 ? null : (double) vatRate);
            eInvoiceDetail.setVATAmount(sellAmount);
            eInvoiceDetail.setVATAmountOC(sellAmount);
            eInvoiceDetail.setPromotion(switchPromotion.isChecked());
            String unitNameBefore = edUnit.getText().toString().trim();
            // The label is written back only when it is not empty and not the add_unit string.
            if (!MISACommon.isNullOrEmpty(unitNameBefore) && !unitNameBefore.equals(getString(R.string.add_unit))) {
                eInvoiceDetail.setUnitName(unitNameBefore);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Inserts at the cursor through the Editable, so the attached quantity watcher sees it as
     * ordinary input.
     */
    public final void addTextQuantity(String value) {
        try {
            edQuantity.getText().insert(edQuantity.getSelectionStart(), value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * tính giá
     *
     * @param quantity
     * @param unitPrice
     */
    private void calPrice(double quantity, double unitPrice) {
        // Writes quantity × unit price into the total with the total's watcher off, so that
        // watcher does not react to a value that was itself derived.
        try {
            edtPrice.removeTextChangedListener(totalPriceTextChange);
            edtPrice.setText(MEInvoiceApplication.decimalFormatPrice.format(quantity * unitPrice));
            edtPrice.addTextChangedListener(totalPriceTextChange);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * tính tiền chiết khấu theo số tiền
     *
     * @param price: tiền chiết khấu
     */
    private void calDiscountAmount(double price) {
        // Writes the discount amount with its watcher off, for the same reason as calPrice.
        edDiscountAmount.removeTextChangedListener(discountAmountTextChange);
        edDiscountAmount.setText(MEInvoiceApplication.decimalFormatPrice.format(price));
        edDiscountAmount.addTextChangedListener(discountAmountTextChange);
    }

    /**
     * hiển thị giá trị lên ô thuế suất
     */
    private void calDiscountRate(double rate) {
        // Writes the raw double into the tax label with no percent sign, e.g. 10.0 becomes "10.0".
        try {
            tvVAT.setText(String.valueOf(rate));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * tính tiền thuế GTGT
     */
    private void calDiscountVAT(double calculateAmount) {
        // Reads the rate from tvVAT without the percent sign; the non_taxable string counts as 0.
        // Text that is not an integer throws before the watcher is removed, leaving the VAT field
        // unchanged. Example: "10%" with a base of 180.000 writes 18000 through the price format.
        try {
            String strVAT = tvVAT.getText().toString().replace("%", "");
            int vat = strVAT.equalsIgnoreCase(getString(R.string.non_taxable)) ? 0 : Integer.parseInt(strVAT);

            edtDiscountVAT.removeTextChangedListener(discountVATTextChange);
            edtDiscountVAT.setText(MEInvoiceApplication.decimalFormatPrice.format(vat * calculateAmount / 100));
            edtDiscountVAT.addTextChangedListener(discountVATTextChange);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hàm tính vat
     *
     * @return
     */
    private double calVAT() {
        // Same computation as processDataBeforeSave, but it changes nothing. It returns the VAT
        // from the current fields and rate without the override by the VAT field, and returns 0 if
        // any field fails to parse.
        DecimalFormat decimalFormat = new DecimalFormat("###.#");
        try {
            double quantity = MISACommon.isNullOrEmpty(edQuantity.getText().toString()) ? 0 : Double.parseDouble(edQuantity.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
            double out = 0;
            double in = 0;
            if (InvoiceTemplateEntity.isStockPrivateInvoice(templateEntity)) {
                out = MISACommon.isNullOrEmpty(edOut.getText().toString()) ? 0 : Double.parseDouble(edOut.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
                in = MISACommon.isNullOrEmpty(edIn.getText().toString()) ? 0 : Double.parseDouble(edIn.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
            }
            double unitPrice = MISACommon.isNullOrEmpty(edUnitPrice.getText().toString()) ? 0 : Double.parseDouble(edUnitPrice.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
            double discountVAT = MISACommon.isNullOrEmpty(edtDiscountVAT.getText().toString()) ? 0 : Double.parseDouble(edtDiscountVAT.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
            double totalAmount = quantity * unitPrice;
            if (InvoiceTemplateEntity.isStockPrivateInvoice(templateEntity)) {
                totalAmount = out * unitPrice;
            }
            double discountRate = MISACommon.isNullOrEmpty(edDiscountRate.getText().toString()) ? 0 : Double.parseDouble(edDiscountRate.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
            double discountAmount = MISACommon.isNullOrEmpty(edDiscountAmount.getText().toString()) ? 0 : Double.parseDouble(edDiscountAmount.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
            // -2: chưa chọn thuế suất
            int vatRate = MISACommon.isNullOrEmpty(tvVAT.getText().toString()) ? -2 : TaxType.getTypeByString(tvVAT.getText().toString().replace("%", ""));
            double sellAmount = 0;
            double calculateAmount = totalAmount - discountAmount > 0 ? totalAmount - discountAmount : 0;
            switch (vatRate) {
                case -1:
                case -2:
                    sellAmount = 0;
                    break;
                default:
                    sellAmount = calculateAmount * vatRate / 100;
            }
            return sellAmount;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return 0;
        }
    }

    /**
     * hàm lắng nghe sự kiện khi click đồng ý
     */
    public final void showConfirmConfirmEditVAT() {
        // Builds a warning that compares the typed VAT amount with (total − discount amount) ×
        // rate / 100, plus their difference. Example: total 200.000, discount 20.000, rate 10 and
        // typed 17.000 give 18.000 and a difference of 1.000. A rate text that is not an integer
        // throws, and no dialog is shown. The user's answer goes to
        // EditInventoryDetailConfirmListener.
        try {
            String vatInput = edtDiscountVAT.getText().toString();
            String vatRateStr = tvVAT.getText().toString().replace("%", "");
            int rate = vatRateStr.equalsIgnoreCase(getString(R.string.non_taxable)) ? 0 : Integer.parseInt(vatRateStr);
            double price = MISACommon.convertCurrencyToDouble(edtPrice.getText().toString());
            double discountAmount = MISACommon.formatNumberVN(edDiscountAmount.getText().toString());
            double vatCalculate = (price - discountAmount) * rate / 100;
            String vatCalculateStr = MEInvoiceApplication.decimalFormatMoney.format(vatCalculate);
            double vatInputD = MISACommon.formatNumberVN(vatInput);
            String diff = MEInvoiceApplication.decimalFormatPrice.format(vatCalculate - vatInputD);

            DialogYesNo dialogYesNo = DialogYesNo.newInstance(new MessageForWarningDialogEntity(
                    String.format(getString(R.string.toast_validate_vat), vatInput, vatCalculateStr, diff)),
                    new EditInventoryDetailConfirmListener(this));
            dialogYesNo.show(getChildFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same insertion at the cursor as addTextQuantity, for the out field.
     */
    public final void addTextOut(String value) {
        try {
            edOut.getText().insert(edOut.getSelectionStart(), value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same insertion at the cursor as addTextQuantity, for the in field.
     */
    public final void addTextIn(String value) {
        try {
            edIn.getText().insert(edIn.getSelectionStart(), value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same insertion at the cursor as addTextQuantity, for the discount rate field.
     */
    public final void addTextDiscountRate(String value) {
        try {
            edDiscountRate.getText().insert(edDiscountRate.getSelectionStart(), value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hàm chèn dấu , vào vị trí con trỏ
     */
    public final void addCommaQuantity() {
        // The watcher is removed first so the inserted comma does not set it off. oldText is set
        // to the text before the comma, so processQuantityTextChange sees the growth and checks
        // the new comma. Example: "12" with the cursor at the end becomes "12,". In "1,2" a second
        // comma is added and then removed again, leaving "1,2".
        try {
            edQuantity.removeTextChangedListener(quantityTextChange);
            int charOrder = edQuantity.getSelectionStart();
            String text = edQuantity.getText().toString();
            String before = text.substring(0, charOrder);
            String after = "";
            after = text.substring(charOrder, text.length());
            text = before + COMMA + after;
            this.oldText = edQuantity.getText().toString();
            edQuantity.setText(text);
            edQuantity.setSelection(charOrder + 1);
            processQuantityTextChange();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same steps as addCommaQuantity for the out field, followed by processOutTextChange.
     */
    public final void addCommaOut() {
        try {
            edOut.removeTextChangedListener(outTextChange);
            int charOrder = edOut.getSelectionStart();
            String text = edOut.getText().toString();
            String before = text.substring(0, charOrder);
            String after = "";
            after = text.substring(charOrder, text.length());
            text = before + COMMA + after;
            this.oldText = edOut.getText().toString();
            edOut.setText(text);
            edOut.setSelection(charOrder + 1);
            processOutTextChange();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same steps as addCommaQuantity for the in field, followed by processInTextChange.
     */
    public final void addCommaIn() {
        try {
            edIn.removeTextChangedListener(inTextChange);
            int charOrder = edIn.getSelectionStart();
            String text = edIn.getText().toString();
            String before = text.substring(0, charOrder);
            String after = "";
            after = text.substring(charOrder, text.length());
            text = before + COMMA + after;
            this.oldText = edIn.getText().toString();
            edIn.setText(text);
            edIn.setSelection(charOrder + 1);
            processInTextChange();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same steps as addCommaQuantity for the discount rate field, followed by
     * processDiscountRateTextChange.
     */
    public final void addCommaDiscount() {
        try {
            edDiscountRate.removeTextChangedListener(discountRateTextChange);
            int charOrder = edDiscountRate.getSelectionStart();
            String text = edDiscountRate.getText().toString();
            String before = text.substring(0, charOrder);
            String after = "";
            after = text.substring(charOrder, text.length());
            text = before + COMMA + after;
            this.oldText = edDiscountRate.getText().toString();
            edDiscountRate.setText(text);
            edDiscountRate.setSelection(charOrder + 1);
            processDiscountRateTextChange();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hàm xủ lí sau khi viết số lượng
     */
    public final void processQuantityTextChange() {
        // Cleans the quantity after an edit, with oldText as the text before it. A lone comma
        // becomes 0,. When the text grew, a new comma is dropped if another already exists, and a
        // new digit is dropped if it pushes the decimals past DecimalDigitQuantity. Example with 2
        // digits: 1,25 plus a typed 3 gives 1,253, which has three decimals, so the 3 is removed
        // and the cursor steps back. The result is written with the watcher off, then
        // calculateData recomputes the line.
        try {
            edQuantity.removeTextChangedListener(quantityTextChange);
            int charOrder = edQuantity.getSelectionStart();
            String text = edQuantity.getText().toString();
            if (text.length() == 1 && text.equalsIgnoreCase(COMMA)) {
                text = ZERO + COMMA;
            } else if (text.length() > oldText.length()) {
                String tmp = text.substring(charOrder - 1, charOrder);
                if (tmp.equalsIgnoreCase(COMMA)) {
                    if (isHaveMoreComma(text)) {
                        text = text.substring(0, charOrder - 1) + text.substring(charOrder, text.length());
                        charOrder--;
                    }
                } else {
                    // The digit rule needs a comma, at least one character after it, and more than
                    // DecimalDigitQuantity characters after it. The character removed is the one
                    // before the cursor, even when it sits left of the comma.
                    if (text.contains(COMMA) && text.indexOf(COMMA) < text.length() - 1 && text.length() - 1 - text.indexOf(COMMA) > formatOption.DecimalDigitQuantity) {
                        text = text.substring(0, charOrder - 1) + text.substring(charOrder, text.length());
                        charOrder--;
                    }
                }
            }
            edQuantity.setText(text);
            edQuantity.setSelection(charOrder);
            edQuantity.addTextChangedListener(quantityTextChange);
            this.calculateData(edQuantity.getId());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same cleaning as processQuantityTextChange for the out field, but with a fixed limit of two
     * decimals. The recalculation passes the out id, which only refreshes the discount amount.
     */
    public final void processOutTextChange() {
        try {
            edOut.removeTextChangedListener(outTextChange);
            int charOrder = edOut.getSelectionStart();
            String text = edOut.getText().toString();
            if (text.length() == 1 && text.equalsIgnoreCase(COMMA)) {
                text = ZERO + COMMA;
            } else if (text.length() > oldText.length()) {
                String tmp = text.substring(charOrder - 1, charOrder);
                if (tmp.equalsIgnoreCase(COMMA)) {
                    if (isHaveMoreComma(text)) {
                        text = text.substring(0, charOrder - 1) + text.substring(charOrder, text.length());
                        charOrder--;
                    }
                } else {
                    if (text.contains(COMMA) && text.indexOf(COMMA) < text.length() - 1 && text.length() - 1 - text.indexOf(COMMA) > 2) {
                        text = text.substring(0, charOrder - 1) + text.substring(charOrder, text.length());
                        charOrder--;
                    }
                }
            }
            edOut.setText(text);
            edOut.setSelection(charOrder);
            edOut.addTextChangedListener(outTextChange);
            this.calculateData(edOut.getId());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same cleaning with a two-decimal limit for the in field. Unlike the others it does not call
     * calculateData, and no value computed there reads the in field.
     */
    public final void processInTextChange() {
        try {
            edIn.removeTextChangedListener(inTextChange);
            int charOrder = edIn.getSelectionStart();
            String text = edIn.getText().toString();
            if (text.length() == 1 && text.equalsIgnoreCase(COMMA)) {
                text = ZERO + COMMA;
            } else if (text.length() > oldText.length()) {
                String tmp = text.substring(charOrder - 1, charOrder);
                if (tmp.equalsIgnoreCase(COMMA)) {
                    if (isHaveMoreComma(text)) {
                        text = text.substring(0, charOrder - 1) + text.substring(charOrder, text.length());
                        charOrder--;
                    }
                } else {
                    if (text.contains(COMMA) && text.indexOf(COMMA) < text.length() - 1 && text.length() - 1 - text.indexOf(COMMA) > 2) {
                        text = text.substring(0, charOrder - 1) + text.substring(charOrder, text.length());
                        charOrder--;
                    }
                }
            }
            edIn.setText(text);
            edIn.setSelection(charOrder);
            edIn.addTextChangedListener(inTextChange);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same cleaning with two decimals, plus a cap: whenever the parsed rate exceeds 100 the text
     * becomes 100,00, e.g. typing 150 gives 100,00. The cap is checked when a digit made the text
     * grow within the decimal limit, and whenever the text did not grow. It is not checked when
     * the new character was a comma.
     */
    public final void processDiscountRateTextChange() {
        try {
            edDiscountRate.removeTextChangedListener(discountRateTextChange);
            int charOrder = edDiscountRate.getSelectionStart();
            String text = edDiscountRate.getText().toString();
            if (text.length() == 1 && text.equalsIgnoreCase(COMMA)) {
                text = ZERO + COMMA;
            } else if (text.length() > oldText.length()) {
                String tmp = text.substring(charOrder - 1, charOrder);
                if (tmp.equalsIgnoreCase(COMMA)) {
                    if (isHaveMoreComma(text)) {
                        text = text.substring(0, charOrder - 1) + text.substring(charOrder, text.length());
                        charOrder--;
                    }
                } else {
                    if (text.contains(COMMA) && text.indexOf(COMMA) < text.length() - 1 && text.length() - 1 - text.indexOf(COMMA) > 2) {
                        text = text.substring(0, charOrder - 1) + text.substring(charOrder, text.length());
                        charOrder--;
                    } else {
                        if (!MISACommon.isNullOrEmpty(text) && Double.parseDouble(text.replaceAll(",", ".")) > 100) {
                            text = "100,00";
                        }
                    }
                }
            } else {
                if (!MISACommon.isNullOrEmpty(text) && Double.parseDouble(text.replaceAll(",", ".")) > 100) {
                    text = "100,00";
                }
            }
            edDiscountRate.setText(text);
            edDiscountRate.setSelection(charOrder);
            edDiscountRate.addTextChangedListener(discountRateTextChange);
            calculateData(edDiscountRate.getId());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * kiểm tra có nhiều hơn 1 dấu , hay không
     */
    private boolean isHaveMoreComma(String text) {
        // True when the first and last comma positions differ, that is, two or more commas. No
        // comma gives -1 for both and so false. On an exception the answer is true.
        try {
            if (text.indexOf(COMMA) == text.lastIndexOf(COMMA)) {
                return false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

        return true;
    }

    /**
     * hàm tính toán khi nhập giá trị vào
     */
    public final void calculateData(int id) {
        // Base values are read once: total = quantity × unit price (out × unit price for the
        // private stock template), and discount amount = total × rate / 100. Example: quantity 2,
        // unit price 100.000 and rate 10 give a total of 200.000 and a discount of 20.000; at a
        // VAT rate of 10 the VAT field becomes 18.000.
        try {
            double quantity = MISACommon.isNullOrEmpty(edQuantity.getText().toString()) ? 0 : Double.parseDouble(edQuantity.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
            double out = MISACommon.isNullOrEmpty(edOut.getText().toString()) ? 0 : Double.parseDouble(edOut.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));


            double unitPrice = MISACommon.isNullOrEmpty(edUnitPrice.getText().toString()) ? 0 : Double.parseDouble(edUnitPrice.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
            double totalAmount = quantity * unitPrice;
            if (InvoiceTemplateEntity.isStockPrivateInvoice(templateEntity)) {
                totalAmount = out * unitPrice;
            }
            double discountRate = MISACommon.isNullOrEmpty(edDiscountRate.getText().toString()) ? 0 : Double.parseDouble(edDiscountRate.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
            double discountAmount = totalAmount * discountRate / 100;

            // A quantity or unit-price change refreshes the total, the discount amount and the
            // VAT. The VAT base here is quantity × unit price minus the discount, with no switch
            // to out for the private stock template.
            switch (id) {
                case R.id.edQuantity:
                    quantity = MISACommon.isNullOrEmpty(edQuantity.getText().toString()) ? 0 : Double.parseDouble(edQuantity.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
                    calPrice(quantity, unitPrice); // tính thành tiền
                    calDiscountAmount(discountAmount); // tính số tiền chiết khấu
                    calDiscountVAT((quantity * unitPrice) - discountAmount);
                    break;
                // An out change only refreshes the discount amount; the total field is not
                // rewritten.
                case R.id.edOut:
                    calDiscountAmount(discountAmount); // tính số tiền chiết khấu
                    break;
                case R.id.edUnitPrice:
                    calPrice(quantity, unitPrice); // tính thành tiền
                    calDiscountAmount(discountAmount); // tính số tiền chiết khấu
                    calDiscountVAT((quantity * unitPrice) - discountAmount);

                    break;
                // A rate change keeps the total and rewrites the discount amount and the VAT.
                case R.id.edDiscountRate:
                    calDiscountAmount(discountAmount); // tính số tiền chiết khấu
                    calDiscountVAT((quantity * unitPrice) - discountAmount);
                    break;
                // An amount change works the other way: rate = amount / total × 100, e.g. 20.000
                // on 200.000 gives 10, and a zero total gives 0. The rate field is written with
                // its watcher off so the rate path does not start again.
                case R.id.edDiscountAmount:
                    discountAmount = MISACommon.isNullOrEmpty(edDiscountAmount.getText().toString()) ? 0 : Double.parseDouble(edDiscountAmount.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
                    double totalDiscountAmount2 = MISACommon.isNullOrEmpty(edDiscountAmount.getText().toString()) ? 0 : Double.parseDouble(edDiscountAmount.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
                    discountRate = totalAmount > 0 ? discountAmount / totalAmount * 100 : 0;
                    edDiscountRate.removeTextChangedListener(discountRateTextChange);
                    edDiscountRate.setText(MISACommon.getFormatDiscountRate(discountRate, false));
                    edDiscountRate.addTextChangedListener(discountRateTextChange);
                    calDiscountVAT((quantity * unitPrice) - totalDiscountAmount2);
                    break;
                // A VAT edit only refreshes the discount amount from the rate; the typed VAT stays
                // as entered.
                case R.id.edtDiscountVAT:
                    double vatCalculate = MISACommon.isNullOrEmpty(edtDiscountVAT.getText().toString()) ? 0 : Double.parseDouble(edtDiscountVAT.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
                    calDiscountAmount(discountAmount); // tính số tiền chiết khấu
                    break;
                // A total edit derives the unit price as total / quantity, e.g. 300.000 over 3
                // gives 100.000. A zero quantity keeps the current unit price. The VAT then uses
                // the derived price.
                case R.id.edtPrice:
                    double price = MISACommon.isNullOrEmpty(edtPrice.getText().toString()) ? 0 : Double.parseDouble(edtPrice.getText().toString().replaceAll("\\.", "").replaceAll(",", "."));
                    double unitPrice1 = quantity != 0 ? price / quantity : unitPrice;
                    calUnitPrice(unitPrice1);
                    calDiscountAmount(discountAmount); // tính số tiền chiết khấu
                    calDiscountVAT((quantity * unitPrice1) - discountAmount);
                    break;
            }

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * tính đơn giá
     *
     * @param price: số tiền
     */
    private void calUnitPrice(double price) {
        // Writes the derived price with the unit-price format and the unit-price watcher off, so
        // that watcher does not react to it.
        try {
            edUnitPrice.removeTextChangedListener(unitPriceTextChange);
            edUnitPrice.setText(MEInvoiceApplication.decimalFormatUnitPrice.format(price));
            edUnitPrice.addTextChangedListener(unitPriceTextChange);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_edit_inventory_detail;
    }

    @Override
    public String getTAG() {
        return EditInventoryDetailFragment.class.getSimpleName();
    }

    public void setTotalSaleAmount(double totalSaleAmount) {
        this.totalSaleAmount = totalSaleAmount;
    }

    public void setTotalDiscountAmount(double totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    /**
     * displayViewByUpdateType reads this once in initView, so it only affects row visibility when
     * set before then.
     */
    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }

    public InvoiceTemplateEntity getTemplateEntity() {
        return templateEntity;
    }

    /**
     * Read in initView for visibility and in every calculation and save, so it belongs before the
     * view is built.
     */
    public void setTemplateEntity(InvoiceTemplateEntity templateEntity) {
        this.templateEntity = templateEntity;
    }

    public double getTotalSaleAmount() {
        return totalSaleAmount;
    }

    public double getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    /**
     * Left empty, so this hook adds no back handling of its own.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Lắng nghe sự kiện hoàn thành
     */
    public interface DoneListener {

        /**
         * Hoàn thành
         *
         * @param eInvoiceDetail chi tiết hóa đơn
         */
        void onDone(EInvoiceDetail eInvoiceDetail);
    }
}
