package vn.com.cyretro.meticket.controller.more.inventory;

import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.UUID;

import unnamed.AddInventoryDoneListener;
import unnamed.AddInventoryCallback;
import unnamed.InventoryDoneClickListener;
import unnamed.UpdateInventoryDoneListener;
import unnamed.InventoryItemResponse;
import unnamed.InventoryCodeResponse;
import unnamed.InactiveClickListener;
import unnamed.InventoryTaxSelectedListener;
import unnamed.ScrollDiscountRunnable;
import unnamed.InventoryKeypadClickListener;
import unnamed.AddEditInventoryItemBackClickListener;
import unnamed.DelayedClickListener;
import unnamed.ShowKeyboardRunnable;
import unnamed.DiscountTextWatcher;
import unnamed.PriceTextWatcher;
import unnamed.TaxClickListener;
import unnamed.TaxListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.ViewAddEdittext;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;
import vn.com.cyretro.meticket.entity.AddObjectEntity;
import vn.com.cyretro.meticket.entity.FormatOption;
import vn.com.cyretro.meticket.entity.InventoryItemEntity;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;
import vn.com.cyretro.meticket.entity.OptionRadioInvoice;
import vn.com.cyretro.meticket.enums.TaxType;
import vn.com.cyretro.meticket.event.OnReLoginSuccess;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * fragment cho người dùng nhập hàng hóa dịch vụ
 */
public class AddEditInventoryItemFragment extends BaseFragment {
    /**
     * textview tiêu đề chung
     */
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * imageview quay lại chung
     */
    @BindView(R.id.ivBack)
    public ImageView ivBack;

    /**
     * imageview xong chung
     */
    @BindView(R.id.ivDone)
    public ImageView ivDone;

    /**
     * textview xong chung
     */
    @BindView(R.id.tvDone)
    public TextView tvDone;

    /**
     * editext ở fragment nhâp hàng hóa dịch vụ cho người dùng nhập mã
     */
    @BindView(R.id.edCode)
    public CustomEditText edCode;

    /**
     * editext ở fragment nhâp hàng hóa dịch vụ cho người dùng nhập tên
     */
    @BindView(R.id.edName)
    public CustomEditText edName;

    /**
     * editext ở fragment nhâp hàng hóa dịch vụ cho người dùng nhập đơn vị tính
     */
    @BindView(R.id.edUnit)
    public CustomEditText edUnit;

    /**
     * editext ở fragment nhâp hàng hóa dịch vụ cho người dùng nhập đơn giá
     */
    @BindView(R.id.edPrice)
    public CustomEditText edPrice;

    /**
     * relativelayout chứa tax
     */
    @BindView(R.id.rlTax)
    public RelativeLayout rlTax;

    /**
     * view fragment nhâp hàng hóa dịch vụ cho người dùng nhập thuế suất giá trị gia tăng
     */
    @BindView(R.id.edTax)
    public ViewAddEdittext edTax;

    /**
     * view fragment nhâp hàng hóa dịch vụ cho người dùng nhập tỉ lệ chiết khấu
     */
    @BindView(R.id.edDiscount)
    public ViewAddEdittext edDiscount;

    /**
     * view fragment nhâp hàng hóa dịch vụ cho người dùng nhập mô tả
     */
    @BindView(R.id.edDescription)
    public ViewAddEdittext edDescription;

    /**
     * linearlayout chứa đối tượng bị vô hiệu hóa
     */
    @BindView(R.id.lnInactive)
    public LinearLayout lnInactive;

    /**
     * switch cho đối tượng ngưng hoạt động
     */
    @BindView(R.id.switchInactive)
    public SwitchCompat switchInactive;

    /**
     * View bao quanh keyboard
     */
    @BindView(R.id.frmKeyboard)
    public FrameLayout frmKeyboard;

    /**
     * phím bấm keyboard số 1
     */
    @BindView(R.id.tvOne)
    public TextView tvOne;

    /**
     * phím bấm keyboard số 2
     */
    @BindView(R.id.tvTwo)
    public TextView tvTwo;

    /**
     * phím bấm keyboard số 3
     */
    @BindView(R.id.tvThree)
    public TextView tvThree;

    /**
     * phím bấm keyboard số 4
     */
    @BindView(R.id.tvFour)
    public TextView tvFour;

    /**
     * phím bấm keyboard số 5
     */
    @BindView(R.id.tvFive)
    public TextView tvFive;

    /**
     * phím bấm keyboard số 6
     */
    @BindView(R.id.tvSix)
    public TextView tvSix;

    /**
     * phím bấm keyboard số 7
     */
    @BindView(R.id.tvSeven)
    public TextView tvSeven;

    /**
     * phím bấm keyboard số 8
     */
    @BindView(R.id.tvEight)
    public TextView tvEight;

    /**
     * phím bấm keyboard số 9
     */
    @BindView(R.id.tvNine)
    public TextView tvNine;

    /**
     * phím bấm keyboard số 0
     */
    @BindView(R.id.tvZero)
    public TextView tvZero;

    /**
     * phím bấm keyboard dấu phẩy
     */
    @BindView(R.id.tvComma)
    public TextView tvComma;

    /**
     * phím bấm keyboard xoá 1 ký tự
     */
    @BindView(R.id.ivBackSpace)
    public ImageView ivBackSpace;

    /**
     * phím bấm keyboard done
     */
    @BindView(R.id.tvDoneKeyBoard)
    public TextView tvDoneKeyBoard;

    /**
     * mũi tên cho người dùng chọn tax
     */
    @BindView(R.id.ivArrowTax)
    public ImageView ivArrowTax;

    // giá trị phím số 1
    public final String ONE = "1";
    // giá trị phím số 2
    public final String TWO = "2";
    // giá trị phím số 3
    public final String THREE = "3";
    // giá trị phím số 4
    public final String FOUR = "4";
    // giá trị phím số 5
    public final String FIVE = "5";
    // giá trị phím số 6
    public final String SIX = "6";
    // giá trị phím số 7
    public final String SEVEN = "7";
    // giá trị phím số 8
    public final String EIGHT = "8";
    // giá trị phím số 9
    public final String NINE = "9";
    // giá trị phím số 0
    public final String ZERO = "0";
    // giá trị phím phẩy
    public final String COMMA = ",";

    // flag kiểm tra chế độ sửa
    public boolean isEdit;
    // dialog chung của ứng dụng
    public CustomProgressDialog progressDialog;
    // entity hàng hóa cần edit
    public InventoryItemEntity currentInventory;
    // cấu hình định dạng số
    public FormatOption formatOption;
    // mẫu hóa đơn
    public InvoiceTemplateEntity invoiceTemplateEntity;

    // chuỗi giá trị tại ô nhập % chiết khấu
    public String oldText;
    // flag cờ hiệu xem fragment có từ trang list hay không
    public boolean isFromList;


    /**
     * khoi tao view, su dung chung cho ca view add, edit
     *
     * @param isEdit true neu su dung cho edit, false neu su dung cho add
     * @param inventoryItemEntity doi tuong can sua
     */
    public static AddEditInventoryItemFragment newInstance(boolean isEdit, InventoryItemEntity inventoryItemEntity) {
        AddEditInventoryItemFragment fragment = new AddEditInventoryItemFragment();
        fragment.isEdit = isEdit;
        fragment.currentInventory = inventoryItemEntity;

        return fragment;
    }

    /**
     * khoi tao view, su dung chung cho ca view add, edit
     */
    public static AddEditInventoryItemFragment newInstance(boolean isFromList) {
        AddEditInventoryItemFragment fragment = new AddEditInventoryItemFragment();
        fragment.isFromList = isFromList;
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_add_inventory_item;
    }

    @Override
    public String getTAG() {
        return AddEditInventoryItemFragment.class.getSimpleName();
    }

    @Override
    public void initView(View mRootView) {
        // Order matters: formatOption is loaded before the listeners are attached, and the
        // listeners are attached before bindView. bindView removes and re-adds
        // priceTextChangeListener around its own setContent calls, and that only balances if the
        // listener is already attached.
        try {
            ButterKnife.bind(mRootView);
            // Registered here and unregistered in onDestroy. That pairing holds only if initView
            // runs once per instance. A second register of the same subscriber would throw inside
            // this try and skip initListener and bindView.
            EventBus.getDefault().register(this);
            getFormatOption();
            initListener();
            bindView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first. If it throws, the unregister below is skipped and EventBus
        // keeps a reference to this fragment.
        try {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }


    /**
     * lấy giá trị format đươc cấu hình
     */
    private void getFormatOption() {
        try {
            formatOption = MISACache.getInstance().getSettingDecimal();
            // When no decimal setting is cached, the digits of the shared unit price format stand
            // in until getNumberFormatOption has cached it.
            if (formatOption == null) {
                MISACommon.getNumberFormatOption();
                formatOption = new FormatOption();
                formatOption.DecimalDigitUnitPrice = MEInvoiceApplication.decimalFormatUnitPrice.getMaximumFractionDigits();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khoi tao view
     */
    private void bindView() {
        try {
            // Edit shows the inactive switch and prefills the fields. Add hides the switch and
            // asks the service for the next item code, which shows a progress dialog.
            if (isEdit) {//truong hop edit
                tvTitle.setText(getString(R.string.inventory_item_add_edit));
                tvDone.setText(getString(R.string.save));
                lnInactive.setVisibility(View.VISIBLE);
                displayDataEditMode();
            } else {//truong hop add
                tvDone.setText(getString(R.string.add));
                tvTitle.setText(getString(R.string.inventory_item_add_title));
                lnInactive.setVisibility(View.GONE);
                edTax.initContent("");
                // The listener is detached so that writing the formatted zero does not run the
                // price watcher's reformatting. It is attached again straight after.
                edPrice.getEdContent().removeTextChangedListener(priceTextChangeListener);
                edPrice.setContent(MEInvoiceApplication.decimalFormatUnitPrice.format(0));
                edPrice.getEdContent().addTextChangedListener(priceTextChangeListener);
                edPrice.setGravity(false);
                callServiceGetInventoryCode();

            }
            // Applies to both branches. In add mode it repeats the call made just above.
            edPrice.setGravity(false);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hiển thị dữ liệu ở mode edit
     */
    private void displayDataEditMode() {
        // Every field is filled from currentInventory. A null entity leaves the form blank with no
        // error shown.
        try {
            // kiểm tra nếu đối tượng sửa có dữ liệu
            if (currentInventory != null) {
                // gán mã trường sửa
                edCode.setContent(MISACommon.getStringData(currentInventory.getInventoryItemCode()));
                // gán tên trường sửa
                edName.setContent(MISACommon.getStringData(currentInventory.getInventoryItemName()));
                // gán đơn vị trường sửa
                edUnit.setContent(MISACommon.getStringData(currentInventory.getUnitName()));
                // gán đơn giá trường sửa
                edPrice.getEdContent().removeTextChangedListener(priceTextChangeListener);
                // Same detach and reattach as in add mode, so the watcher does not react to the
                // prefilled price.
                edPrice.setContent(MEInvoiceApplication.decimalFormatUnitPrice.format(currentInventory.getUnitPrice()));
                edPrice.getEdContent().addTextChangedListener(priceTextChangeListener);
                // nếu có dữ liệu thuế
                if (currentInventory.getVATTaxRate() != null)
                    edTax.showAddView();
                // nội dung truyền để hiển thị với ô trường sửa
                edTax.initContent(currentInventory.getVATTaxRate() == null ? "" : TaxType.getTaxValue((int) currentInventory.getVATTaxRate().doubleValue()));

                // tên truyền để hiển thị với ô trường sửa
                String taxName = currentInventory.getVATTaxRate() != null ?
                        TaxType.getStringByType(((int) currentInventory.getVATTaxRate().doubleValue()))
                        : "";
                // The rate is cast to int before the lookup, so 10.0 becomes 10. chooseItem lets
                // the tax picker mark the current choice, and gets an empty name when there is no
                // rate.
                chooseItem = new OptionRadioInvoice(taxName);
                edDiscount.getEdContent().removeTextChangedListener(discountTextChangeListener);
                // Written while the discount watcher is detached. The false flag selects the
                // unformatted style; the focus-loss path uses true.
                edDiscount.initContent(MISACommon.getFormatDiscountRate(currentInventory.getDiscountRate(), false));
                edDiscount.getEdContent().addTextChangedListener(discountTextChangeListener);

                // có giá trị chiết khấu hiển thị lên
                if (currentInventory.getDiscountRate() > 0) {
                    edDiscount.showAddView();
                }
                // có mô tả hiển thị lên
                if (!MISACommon.isNullOrEmpty(currentInventory.getDescription())) {
                    edDescription.showAddView();
                    edDescription.setContent(MISACommon.getStringData(currentInventory.getDescription()));
                }
                switchInactive.setChecked(currentInventory.isInactive());
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * gọi service lấy mã hàng hóa dịch vụ
     */
    private void callServiceGetInventoryCode() {
        try {
            // The dialog is expected to be dismissed by InventoryCodeCallback. It is dismissed
            // here only if starting the request throws.
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            compositeSubscription.add(MeInvoiceService.getInventoryCode(new InventoryCodeResponse(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * ẩn bàn phím hệ thống và bàn phím số
     */
    public final void hideKeyboard() {
        try {
            ContextCommon.hideKeyBoard(getContext());
            // Hides both the system keyboard and the in-screen numeric pad. Either one may be the
            // one showing.
            if (frmKeyboard.getVisibility() == View.VISIBLE) {
                frmKeyboard.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    // khởi tạo các sự kiện click

    /**
     * khởi tạo các sự kiện bấm vào của fragment này
     */
    private void initListener() {
        try {
            ivBack.setOnClickListener(backListener);
            ivDone.setOnClickListener(doneListener);
            tvDone.setOnClickListener(doneListener);
            // The tax field is made non-editable, so a rate can only come from the list dialog
            // opened through these listeners.
            edTax.setClickView(clicktaxListener);
            edTax.setOnClickListener(taxListener);
            edTax.disableView();
            lnInactive.setOnClickListener(inActiveListener);
            // thay đổi listener đọc phím
            edPrice.getEdContent().addTextChangedListener(priceTextChangeListener);
            edDiscount.getEdContent().addTextChangedListener(discountTextChangeListener);

            edDiscount.getEdContent().setOnClickListener(new DelayedClickListener(this));
            edDiscount.getEdContent().setOnFocusChangeListener((v, hasFocus) -> {
                try {
                    edDiscount.onFocusText(hasFocus);
                    if (hasFocus) {
                        // The delays give the row time to scroll into view before the custom pad
                        // appears: scroll at 50 ms, then keyboard at 150 ms.
                        new Handler().postDelayed(new ScrollDiscountRunnable(this), 50);
                        new Handler().postDelayed(new ShowKeyboardRunnable(this), 150);
                    } else {
                        frmKeyboard.setVisibility(View.GONE);
                        // On blur the text is normalised. Empty becomes the formatted zero.
                        // Otherwise the comma is turned into a dot, so "5,5" parses as 5.5 and is
                        // shown formatted. A second comma makes parseDouble throw, which is caught
                        // below. The watcher is detached so this rewrite is not processed as user
                        // input.
                        edDiscount.getEdContent().removeTextChangedListener(discountTextChangeListener);
                        if (MISACommon.isNullOrEmpty(edDiscount.getContent())) {
                            edDiscount.setContent(MISACommon.getFormatDiscountRate(0, false));
                        } else {
                            edDiscount.setContent(MISACommon.getFormatDiscountRate(Double.parseDouble(edDiscount.getContent().replaceAll(",", ".")), true));
                        }
                        edDiscount.getEdContent().addTextChangedListener(discountTextChangeListener);
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            });
            // All digit, comma, done and backspace keys share one listener, which must tell them
            // apart by view.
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
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * khởi tạo listener cho nút quay lại trên góc trái màn hình
     */

    public View.OnClickListener backListener = new AddEditInventoryItemBackClickListener(this);

    /**
     * khởi tạo sự kiện nhấn vào nút xong
     */

    public View.OnClickListener doneListener = new InventoryDoneClickListener(this);

    /**
     * gọi service thêm mới hàng hóa dịch vụ
     */
    public final void callServiceAddNewInventory() {
        try {
            // No validateData call is made here; the caller is expected to run it first.
            FirebaseAnalyticsCommon.logKeyEventFirebase(this.getContext(), "Create_Inventory_Call_Save_Service");
            InventoryItemEntity inventoryItemEntity = createNewInventory();
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            // The done listener holds the built entity so it can be handed on once the dialog
            // closes after success.
            progressDialog.setDoneListener(new AddInventoryDoneListener(this, inventoryItemEntity));
            AddObjectEntity addObjectEntity = new AddObjectEntity(MISACommon.convertObjectToJson(inventoryItemEntity), "");
            compositeSubscription.add(MeInvoiceService.addInventory(addObjectEntity, new AddInventoryCallback(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            if (null != progressDialog) {
                progressDialog.dismiss();
            }

        }
    }

    /**
     * gọi service cập nhật hàng hóa dịch vụ
     */
    public final void callServiceUpdateInventory() {
        try {
            FirebaseAnalyticsCommon.logKeyEventFirebase(this.getContext(), "Update_Inventory_Call_Save_Service");
            // Starts from a freshly built entity, then puts back the original ID in place of the
            // random UUID. editVersion is the stored value plus 1, for example 3 becomes 4. The
            // inactive flag is only sent in edit mode.
            InventoryItemEntity inventoryItemEntity = createNewInventory();
            inventoryItemEntity.setInventoryItemID(currentInventory.getInventoryItemID());
            inventoryItemEntity.setInactive(switchInactive.isChecked());
            inventoryItemEntity.setEditVersion(currentInventory.getEditVersion() + 1);
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            progressDialog.setDoneListener(new UpdateInventoryDoneListener(this, inventoryItemEntity));
            AddObjectEntity addObjectEntity = new AddObjectEntity(MISACommon.convertObjectToJson(inventoryItemEntity), "");
            compositeSubscription.add(MeInvoiceService.updateInventory(addObjectEntity, new InventoryItemResponse(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            // Unlike the add path there is no null check. If the failure happens before the dialog
            // is created, this line throws inside the catch.
            progressDialog.dismiss();
        }
    }

    /**
     * kiểm tra các trường bắt buộc nhập
     */


    public final boolean validateData() {
        try {
            // Only code and name are required, checked in that order, so only the first missing
            // field is reported. If an exception is thrown, it is swallowed and the method returns
            // true.
            if (MISACommon.isNullOrEmpty(edCode.getContent())) {
                ContextCommon.showToast(getActivity(), String.format(getString(R.string.validate_error), getString(R.string.inventory_item_code)));
                return false;
            } else if (MISACommon.isNullOrEmpty(edName.getContent())) {
                ContextCommon.showToast(getActivity(), String.format(getString(R.string.validate_error), getString(R.string.inventory_item_name)));
                return false;
            }
        } catch (Exception exception) {
            MISACommon.handleException(exception);
        }

        return true;
    }

    /**
     * tạo đối tượng mới
     */
    private InventoryItemEntity createNewInventory() {
        // Each new entity gets a random UUID. Update overwrites it. If a parse fails, the
        // exception is caught and the fields set so far are returned, with the rest left at their
        // defaults.
        InventoryItemEntity inventoryItemEntity = new InventoryItemEntity();
        try {
            inventoryItemEntity.setInventoryItemID(UUID.randomUUID().toString());
            inventoryItemEntity.setInventoryItemCode(MISACommon.getStringData(edCode.getContent()));
            inventoryItemEntity.setInventoryItemName(MISACommon.getStringData(edName.getContent()));
            inventoryItemEntity.setUnitName(MISACommon.getStringData(edUnit.getContent()));
            // The "%" is stripped before mapping the label back to a type code, so "10%" becomes
            // "10". An empty field sends a null rate, meaning no tax.
            String tax = !MISACommon.isNullOrEmpty(edTax.getContent()) ? edTax.getContent().replaceAll("%", "") : null;
            inventoryItemEntity.setVATTaxRate(!MISACommon.isNullOrEmpty(edTax.getContent()) ? (double) TaxType.getTypeByString(tax) : null);

            if (MISACommon.isNullOrEmpty(edPrice.getContent())) {
                inventoryItemEntity.setUnitPrice(0d);
            } else {
                // The price is parsed with formatNumberVN, which reads the displayed format. The
                // discount below only swaps comma for dot.
                inventoryItemEntity.setUnitPrice(MISACommon.formatNumberVN(edPrice.getContent()));
            }

            if (MISACommon.isNullOrEmpty(edDiscount.getContent())) {
                inventoryItemEntity.setDiscountRate(0d);
            } else {
                inventoryItemEntity.setDiscountRate(Double.parseDouble(edDiscount.getContent().replaceAll(",", ".")));
            }

            inventoryItemEntity.setDescription(MISACommon.getStringData(edDescription.getContent()));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return inventoryItemEntity;
    }

    /**
     * khởi tạo listener cho keyboard
     */
    public View.OnClickListener keyboardListener = new InventoryKeypadClickListener(this);

    /**
     * kiểm tra xem có hơn 1 dấu phẩy ko
     *
     * @param content chuoi can kiem tra text
     */
    public final boolean isHaveMoreComma(String content) {
        try {
            // True when the first and last comma differ, meaning two or more commas. No comma and
            // a single comma both give false. A null content returns true through the catch.
            return content.indexOf(COMMA) != content.lastIndexOf(COMMA);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return true;
    }

    /**
     * khởi tạo listener cho edittext chiết khấu
     */
    public TextWatcher discountTextChangeListener = new DiscountTextWatcher(this);

    /**
     * thêm text vào ô chiết khấu tại vị trí con trỏ
     *
     * @param textAdd text can add
     */
    public final void addTextDiscount(String textAdd) {
        try {
            // The text is inserted at the selection start. Any selected text is kept, not
            // replaced. The edit triggers discountTextChangeListener.
            edDiscount.getEdContent().getText().insert(edDiscount.getEdContent().getSelectionStart(), textAdd);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * khởi tạo listener cho edittext đơn giá
     */

    public TextWatcher priceTextChangeListener = new PriceTextWatcher(this);

    /**
     * thêm string dc truyền vào ô đơn giá tại vị trí con trỏ
     */
    public final void addTextPrice(String textAdd) {
        try {
            // Same insert at the cursor as for discount. It triggers priceTextChangeListener.
            edPrice.getEdContent().getText().insert(edPrice.getEdContent().getSelectionStart(), textAdd);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * sự kiện click vào edittext item thuế giá trị gia tăng
     */
    public View.OnClickListener clicktaxListener = new TaxClickListener(this);


    /**
     * khởi tạo sự kiện chọn
     */
    public ViewAddEdittext.ClickListener taxListener = new TaxListener(this);

    /**
     * item thuế suất đang chọn
     */

    public BaseItem chooseItem = null;

    /**
     * khởi tạo listener cho dialog chọn
     */
    public ListBottomDialog.ISelectedListener selectedListener = new InventoryTaxSelectedListener(this);

    //listener cho ngưng hoạt động
    public View.OnClickListener inActiveListener = new InactiveClickListener(this);

    @Subscribe
    public void onEvent(OnReLoginSuccess onReLoginSuccess) {
        // After a re-login, any pending progress dialog is closed, since the request it waited on
        // will not finish it.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

}
