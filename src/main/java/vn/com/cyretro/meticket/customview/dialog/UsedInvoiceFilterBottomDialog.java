/*
 * Bottom sheet where the user picks a date range, a period type and invoice templates to filter
 * the used-invoice list. onCreateView binds the views and restores the last applied filter from
 * MISACache, or builds a current-month default when none is cached. It then builds a two-column
 * template grid, shows the dates and requests the used-template list through the shared
 * CompositeSubscription. Date and period choices come back through listener objects that hold this
 * dialog. Apply writes the period type and the chosen templates into filterEntity, hands it to the
 * FilterListener, caches it as JSON and closes the sheet. Remove resets to the default month in
 * place.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import unnamed.ScrollChangedListener;
import unnamed.ListUsedTemplateCallback;
import unnamed.UsedInvoiceToDateSetListener;
import unnamed.UsedInvoiceFromDateSetListener;
import unnamed.UsedInvoiceFilterItemListener;
import unnamed.RecyclerScrollListener;
import unnamed.ScrollChangeListener;

import vn.com.cyretro.meticket.Interface.FilterListener;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.UsedTemplateFilterAdapter;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.ParamReport;
import vn.com.cyretro.meticket.enums.InvoiceFilterTimeType;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * dialog hiển thị danh sách các hóa đơn đã sử dụng
 */
public class UsedInvoiceFilterBottomDialog extends BottomSheetDialogFragment implements UsedTemplateFilterAdapter.ItemListener {
    /*-----------------------------MEMBER VALUE SUBSCRIPTION----------------------------*/
    /*----------------------------------------------------------------------------------*/
    public Unbinder unbinder;
    /**
     * UI
     * adapter của danh sách các hóa đơn
     */
    public UsedTemplateFilterAdapter adapter;
    /**
     * Filter being edited. It is filled by loadDataFromCache or genRequest before any view setup
     * reads it. Its from and to dates are strings parsed by DateTimeUtils for display and for
     * seeding the date pickers. It is what applyFilter sends to the listener and stores in the
     * cache.
     */
    public ParamReport filterEntity;

    @BindView(R.id.tvTimeType)
    public TextView tvTimeType;
    @BindView(R.id.tvFrom)
    public TextView tvFrom;
    @BindView(R.id.tvTo)
    public TextView tvTo;
    @BindView(R.id.rcvData)
    public RecyclerView rcvData;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    /**
     * Period type of the filter. It starts as getMonthOfYear() + 1, the same value genRequest
     * stores as the type. displayTime(true) replaces it with the type computed from the date
     * range. It is passed to the period picker as the current choice and copied into filterEntity
     * on apply.
     */
    public int currentType = MISACommon.getMonthOfYear() + 1;
    /**
     * các listener
     */
    public FilterListener listener;


    /**
     * BIẾN CACHE
     */
    private static final String ROOM_FILTER_INVOICE_CACHE = "INVOICE_FILTER_CACHE_USED";
    /**
     * Both date-set listeners are built with this dialog when the fragment is constructed.
     * showToDate and showFromDate hand them to DatePickerDialog, so the picked dates return to
     * this instance.
     */
    public DatePickerDialog.OnDateSetListener chooseToDateDone = new UsedInvoiceToDateSetListener(this);
    public DatePickerDialog.OnDateSetListener chooseFromDateDone = new UsedInvoiceFromDateSetListener(this);

    /**
     * COMPOSITE
     */
    public CompositeSubscription compositeSubscription;

    /*-----------------------------MEMBER VALUE ANDROID LIFE CYCLE----------------------------*/
    /*----------------------------------------------------------------------------------------*/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
        // Recreated by the system (rotation, process restore), the dialog takes the listener and
        // the composite again from the host activity, which gave both in newInstance.
        if (listener == null && getActivity() instanceof FilterListener) {
            listener = (FilterListener) getActivity();
        }
        // If neither newInstance nor the host activity supplies a composite, the add call in
        // loadListUsedInvoice throws, and handleException logs it.
        if (compositeSubscription == null && getActivity() instanceof BaseActivity) {
            compositeSubscription = ((BaseActivity) getActivity()).compositeSubscription;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invoice_sale_filter, container, false);
        // The unbinder is kept for onDestroyView. It exists only after this line, so onDestroyView
        // relies on onCreateView having run.
        unbinder = ButterKnife.bind(this, view);
        // Order matters here: initRecyclerView reads filterEntity's template list, and initData
        // reads its dates, so the cache must be loaded first.
        loadDataFromCache();
        initRecyclerView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the five click listeners set by the binding. Calling
        // unbind a second time throws.
        unbinder.unbind();
    }


    /*-----------------------------EVENT CLICK----------------------------------------*/
    /*--------------------------------------------------------------------------------*/

    /**
     * ON CLICK BUTTON
     */
    @OnClick({R.id.lnFrom, R.id.lnTimeType, R.id.tvApply, R.id.lnTo, R.id.tvRemove})
    public void onClick(View view) {
        // Routes the five bound views. Remove and Apply share applyFilter, told apart by its flag.
        // The other three open the from-date picker, the period picker or the to-date picker.
        switch (view.getId()) {
            case R.id.tvRemove:
                applyFilter(false);
                break;
            case R.id.tvApply:
                applyFilter(true);
                break;
            case R.id.lnFrom:
                showFromDate();
                break;
            case R.id.lnTimeType:
                chooseTime();
                break;
            case R.id.lnTo:
                showToDate();
                break;
            default:
                break;
        }
    }

    /*-----------------------------METHOD----------------------------------------*/
    /*-----------------------------------------------------------------------------*/

    /**
     * load dữ liệu cũ lên ui
     */
    private void initData() {
        // displayTime catches its own errors, so a date that fails to parse still lets the
        // template request below run.
        try {
            //load hiển thị thời gian lên ui
            displayData();
            // load danh sách chứng từ đã sử dụng
            loadListUsedInvoice();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khởi tạo data cho recyclerview
     */
    private void initRecyclerView() {
        // Templates are laid out two per row. The adapter receives filterEntity's template list,
        // whose entries loadDataFromCache has already turned from "A,B" into "A - B". Nested
        // scrolling is off so that the enclosing NestedScrollView does the scrolling. Scroll
        // events from both views go to listener objects holding this dialog.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rcvData.setLayoutManager(layoutManager);
        rcvData.setHasFixedSize(true);
        List<String> listInvTemplate = filterEntity.getListInvTemplate();
        adapter = new UsedTemplateFilterAdapter(getContext(), listInvTemplate, UsedInvoiceFilterBottomDialog.this);
        adapter.setSale(true);
        rcvData.setAdapter(adapter);
        rcvData.setNestedScrollingEnabled(false);
        rcvData.addOnScrollListener(new RecyclerScrollListener(this));
        // handle scroll trong recycler view
        scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this));
    }

    /**
     * load dữ liệu trong cache ra
     */
    private void loadDataFromCache() {
        // With nothing cached, the default current-month filter is used. Otherwise the stored JSON
        // is parsed, and each non-empty template string has its commas replaced with " - ". Null
        // or empty entries are left as they are.
        String jsonFilter = MISACache.getInstance().getString(ROOM_FILTER_INVOICE_CACHE);
        if (MISACommon.isNullOrEmpty(jsonFilter)) {
            filterEntity = genRequest("");
        } else {
            filterEntity = MISACommon.convertJsonToObject(jsonFilter, ParamReport.class);
            List<String> listInvTemplate = filterEntity.getListInvTemplate();
            if (listInvTemplate != null && listInvTemplate.size() > 0) {
                for (int i = 0; i < listInvTemplate.size(); i++) {
                    if (!MISACommon.isNullOrEmpty(listInvTemplate.get(i)))
                        listInvTemplate.set(i, listInvTemplate.get(i).replaceAll(",", " - "));
                }
                filterEntity.setListInvTemplate(listInvTemplate);
            }
        }
    }

    /**
     * gen request truyền từ màn hình gốc
     */
    private ParamReport genRequest(String searchKey) {
        // Builds the default filter: from the first to the last day of the current month as
        // yyyy-MM-dd strings, type getMonthOfYear() + 1, the given search key, and empty template
        // and user lists. On any exception it logs the error and returns null, and the caller
        // stores that null as filterEntity.
        try {
            Date firstDateOfThisMonth = MISACommon.getStartDateOfCurrentMonth();
            Date lastDateOfThisMonth = MISACommon.getEndDateOfCurrentMonth();
            int monthInYear = MISACommon.getMonthOfYear() + 1;
            String fromDate = DateTimeUtils.convertDateToString(firstDateOfThisMonth, "yyyy-MM-dd");
            String toDate = DateTimeUtils.convertDateToString(lastDateOfThisMonth, "yyyy-MM-dd");

            return new ParamReport.ParamReportBuilder()
                    .setFromDate(fromDate)
                    .setToDate(toDate)
                    .setType(monthInYear)
                    .setSearchKey(searchKey)
                    .setListInvTemplate(new ArrayList<>())
                    .setListUserFilter(new ArrayList<>())
                    .create();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return null;
    }

    /**
     * hiển thị thời gian lên ui
     */
    private void displayData() {
        // Always passes true, so the period label is recomputed from the stored dates whenever
        // data is loaded or reset.
        try {
            boolean showType = true;
            displayTime(showType);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * mỗi lần chọn ngày hoặc khoảng ngày mới, tự động tính ngày tương ứng trong năm và hiển thị lên text thời gian
     *
     **/

    public final void displayTime(boolean showType) {
        // With showType true, the from and to dates are parsed and classified by
        // InvoiceFilterTimeType.checkTimeInRange. The result becomes currentType and its label
        // text. With false, only the two date texts change, and currentType keeps whatever was
        // chosen. Both dates are shown reformatted to dd/MM/yyyy.
        try {
            if (showType) {
                int typeInvoiceFilter = InvoiceFilterTimeType.checkTimeInRange(new Date[]{DateTimeUtils.getDateFromString(filterEntity.getFromDate()).toDate(), DateTimeUtils.getDateFromString(filterEntity.getToDate()).toDate()});
                currentType = typeInvoiceFilter;
                tvTimeType.setText(InvoiceFilterTimeType.getTimeDisplay(getActivity(), typeInvoiceFilter));
            }
            tvFrom.setText(DateTimeUtils.convertDateTime(filterEntity.getFromDate(), "dd/MM/yyyy"));
            tvTo.setText(DateTimeUtils.convertDateTime(filterEntity.getToDate(), "dd/MM/yyyy"));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * load danh sách hóa đơn định dạng lên popup
     */
    private void loadListUsedInvoice() {
        try {
            // The used-template request reports to a callback holding this dialog. Its
            // Subscription joins the shared composite, so unsubscribing that composite also stops
            // this request.
            Subscription load = MeInvoiceService.getListUsedTemp(new ListUsedTemplateCallback(UsedInvoiceFilterBottomDialog.this));
            compositeSubscription.add(load);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /*-----------------------------STATIC METHOD----------------------------------------*/
    public static UsedInvoiceFilterBottomDialog newInstance(CompositeSubscription compositeSubscription, FilterListener listener) {
        // The arguments bundle stays empty. The composite and the listener are set as plain
        // fields, which is why onCreate falls back to the host activity for them.
        Bundle args = new Bundle();
        UsedInvoiceFilterBottomDialog fragment = new UsedInvoiceFilterBottomDialog();
        fragment.setArguments(args);
        fragment.setCompositeSubscription(compositeSubscription);
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * Đóng dialog
     */
    private void onClose() {
        try {
            dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    private void chooseTime() {
        try {
            // Opens the period picker, seeded with currentType and shown with an empty tag. The
            // chosen item returns through UsedInvoiceFilterItemListener.
            SelectedItemlBottomDialog selectedItemlBottomDialog = SelectedItemlBottomDialog.newInstance(1, currentType, new UsedInvoiceFilterItemListener(UsedInvoiceFilterBottomDialog.this));
            selectedItemlBottomDialog.show(getFragmentManager(), "");
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * mở option chọn từ ngày
     */
    private void showFromDate() {
        try {
            // The picker starts at the current from-date. Calendar.MONTH is zero-based, which
            // matches the month argument DatePickerDialog expects.
            Calendar c = Calendar.getInstance();
            c.setTime(DateTimeUtils.getDateFromString(filterEntity.getFromDate()).toDate());
            DatePickerDialog pk = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT,
                    chooseFromDateDone, c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            pk.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * mở option chọn đến ngày
     */
    private void showToDate() {
        try {
            // Same as showFromDate, but it starts from the to-date and reports to
            // chooseToDateDone.
            Calendar c = Calendar.getInstance();
            c.setTime(DateTimeUtils.getDateFromString(filterEntity.getToDate()).toDate());
            DatePickerDialog pk = new DatePickerDialog(getActivity(), AlertDialog.THEME_HOLO_LIGHT,
                    chooseToDateDone, c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            pk.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * filter dữ liệu
     *
     * @param applyFilter true: là apply, false: là reset filter (xóa filter)
     */
    private void applyFilter(boolean applyFilter) {
        try {
            // Without a listener, neither apply nor reset does anything.
            if (listener != null) {
                if (applyFilter) {
                    // Type and templates are written before the callback and the cache write, so
                    // both receive the same final filter. The cached JSON is what
                    // loadDataFromCache restores the next time the sheet opens.
                    filterEntity.setType(currentType);
                    filterEntity.setListInvTemplate(adapter.getListChooseTemplate());
                    listener.applyFilter(filterEntity);
                    MISACache.getInstance().putString(ROOM_FILTER_INVOICE_CACHE, MISACommon.convertObjectToJson(filterEntity));
                    dismiss();
                } else {
                    // Reset rebuilds the default month and clears the adapter's selection.
                    // initData then redraws the dates and requests the templates again. Nothing is
                    // cached and the listener is not called, so reopening the sheet without
                    // applying brings back the last applied filter.
                    filterEntity = genRequest("");
                    adapter.setListChooseTemplate(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                    initData();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * set danh sách subscription
     *
     * @param compositeSubscription list Subscription
     */
    public void setCompositeSubscription(CompositeSubscription compositeSubscription) {
        this.compositeSubscription = compositeSubscription;
    }

    /**
     * Left empty: the selection is read from adapter.getListChooseTemplate only when Apply is
     * pressed.
     */
    @Override
    public void onChoose(String templateNo) {
    }

    @Override
    public void onSelect(String templateNo) {
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }


}
