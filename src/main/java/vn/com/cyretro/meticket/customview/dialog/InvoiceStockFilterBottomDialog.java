/*
 * Bottom-sheet filter for an invoice list. It loads a saved InvoiceFilterEntity from MISACache, or
 * builds a this-month default, then shows its date range and status choices and lets the user edit
 * them. On apply it writes the filter back to the cache and calls the FilterListener. Date edits
 * go straight into filterEntity, while each status choice lives only in the visibility of a tick
 * icon until apply turns the ticks back into comma-separated code strings. currentType holds the
 * range kind (today, month, quarter, year and so on) derived from the dates, and it steers both
 * the time-type cycle and the hour used when a picked date is built.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeHelper;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceFilterEntity;
import vn.com.cyretro.meticket.enums.InvoiceFilterTimeType;

/**
 * The display methods read codes from filterEntity and the process methods write codes from the
 * ticks, so both sides must use the same code for each row.
 */
public class InvoiceStockFilterBottomDialog extends BottomSheetDialogFragment {

    /**
     * Label for the range kind and the two date labels, all refreshed by displayTime.
     */
    @BindView(R.id.tvTimeType)
    public TextView tvTimeType;
    @BindView(R.id.tvFrom)
    public TextView tvFrom;
    @BindView(R.id.tvTo)
    public TextView tvTo;

    /**
     * Each option row below is paired with a tick icon; the tick's visibility is the selection
     * state, set by processSelectOrUnSelect and read back by the process methods on apply.
     */
    @BindView(R.id.rlPrivate)
    public RelativeLayout rlPrivate;
    @BindView(R.id.ivPrivate)
    public ImageView ivPrivate;
    @BindView(R.id.rlAgency)
    public RelativeLayout rlAgency;
    @BindView(R.id.ivAgency)
    public ImageView ivAgency;

    /**
     * Send status rows: code 3 ticks SendDone and code 0 ticks NotSend.
     */
    @BindView(R.id.rlSendDone)
    public RelativeLayout lnSendDone;
    @BindView(R.id.ivSendDone)
    public ImageView ivSendDone;
    @BindView(R.id.rlNotSend)
    public RelativeLayout lnNotSend;
    @BindView(R.id.ivNotSend)
    public ImageView ivNotSend;

    /**
     * Invoice status rows: code 1 ticks InvoiceRoot and code 2 ticks InvoiceDeleted.
     */
    @BindView(R.id.rlInvoiceRoot)
    public RelativeLayout lnInvoiceRoot;
    @BindView(R.id.ivInvoiceRoot)
    public ImageView ivInvoiceRoot;
    @BindView(R.id.rlInvoiceDeleted)
    public RelativeLayout lnInvoiceDeleted;
    @BindView(R.id.ivInvoiceDeleted)
    public ImageView ivInvoiceDeleted;

    /**
     * Publish status rows: code 3 ticks Published and code 0 ticks NotPublish.
     */
    @BindView(R.id.rlPublished)
    public RelativeLayout lnPublished;
    @BindView(R.id.ivPublished)
    public ImageView ivPublished;
    @BindView(R.id.rlNotPublish)
    public RelativeLayout lnNotPublish;
    @BindView(R.id.ivNotPublish)
    public ImageView ivNotPublish;

    /**
     * Payment rows carry codes 1 to 5 in the order BeforeExpired, ToDay, Expired, NotExpired,
     * Paid; this order must match the icons array in processPayStatus.
     */
    @BindView(R.id.rlPayStatusBeforeExpired)
    public RelativeLayout rlPayStatusBeforeExpired;
    @BindView(R.id.ivPayStatusBeforeExpired)
    public ImageView ivPayStatusBeforeExpired;
    @BindView(R.id.rlPayStatusToDay)
    public RelativeLayout rlPayStatusToDay;
    @BindView(R.id.ivPayStatusToDay)
    public ImageView ivPayStatusToDay;
    @BindView(R.id.rlPayStatusExpired)
    public RelativeLayout rlPayStatusExpired;
    @BindView(R.id.ivPayStatusExpired)
    public ImageView ivPayStatusExpired;
    @BindView(R.id.rlPayStatusNotExpired)
    public RelativeLayout rlPayStatusNotExpired;
    @BindView(R.id.ivPayStatusNotExpired)
    public ImageView ivPayStatusNotExpired;
    @BindView(R.id.rlPaid)
    public RelativeLayout rlPaid;
    @BindView(R.id.ivPaid)
    public ImageView ivPaid;
    /**
     * Container of the whole payment section, hidden by displayPaymentStatus when the payment
     * config flag is off.
     */
    @BindView(R.id.lnPayStatus)
    public LinearLayout lnPayStatus;

    @BindView(R.id.tvRemove)
    public TextView tvRemove;
    @BindView(R.id.tvApply)
    public TextView tvApply;

    /**
     * Rows that open the from and to date pickers and cycle the range kind.
     */
    @BindView(R.id.lnFrom)
    public LinearLayout lnFrom;
    @BindView(R.id.lnTo)
    public LinearLayout lnTo;
    @BindView(R.id.lnTimeType)
    public LinearLayout lnTimeType;

    /**
     * Set by initView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Maps each payment row to its tick icon, keyed by the row view instance; filled in initView
     * and used to find the tick of a clicked row.
     */
    public Map<RelativeLayout, ImageView> hmView = new HashMap<>();

    /**
     * Working filter read from and written to the cache; date changes land here at once, status
     * choices only when apply runs.
     */
    public InvoiceFilterEntity filterEntity;
    /**
     * Range kind constant from InvoiceFilterTimeType, recomputed from the stored dates by
     * displayTime(true) and by the date callbacks.
     */
    public int currentType;

    /**
     * Called after apply has saved the filter to the cache.
     */
    public interface FilterListener {
        void onDone();
    }

    public FilterListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it is done in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invoice_stock_filter, container, false);
        // Order matters: binding must fill the view fields before listeners are attached, and
        // initData displays into those bound views.
        initView(view);
        initListener();
        initData();
        return view;
    }

    /**
     * Khởi tạo view
     */
    private void initView(View v) {
        try {
            // The hmView puts must follow the bind, otherwise the map would be filled with null
            // keys and values.
            unbinder = ButterKnife.bind(this, v);
            hmView.put(rlPayStatusBeforeExpired, ivPayStatusBeforeExpired);
            hmView.put(rlPayStatusToDay, ivPayStatusToDay);
            hmView.put(rlPayStatusExpired, ivPayStatusExpired);
            hmView.put(rlPayStatusNotExpired, ivPayStatusNotExpired);
            hmView.put(rlPaid, ivPaid);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo dữ liệu
     */
    private void initData() {
        try {
            // Same cache key that applyListener writes.
            String filterCache = MISACache.getInstance().getString("INVOICE_STOCK_FILTER_CACHE");
            if (MISACommon.isNullOrEmpty(filterCache)) {
                // With no saved filter, a this-month default is built and saved at once, so a
                // later open finds it in the cache.
                createCacheDefault();
                MISACache.getInstance().putString("INVOICE_STOCK_FILTER_CACHE", MISACommon.convertObjectToJson(filterEntity));
            } else {
                // Otherwise the last applied filter is restored from its JSON.
                filterEntity = MISACommon.convertJsonToObject(filterCache, InvoiceFilterEntity.class);
            }
            displayData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * tạo mới cache tìm kiếm ra hóa đơn
     */
    public final void createCacheDefault() {
        try {
            filterEntity = new InvoiceFilterEntity();
            // getThisMonth returns the current month's start and end; both are stored as
            // yyyy-MM-dd strings.
            Date[] date = DateTimeHelper.getThisMonth(Calendar.getInstance().getTime());
            filterEntity.setFromDate(DateTimeUtils.convertDateToString(date[0], "yyyy-MM-dd"));
            filterEntity.setToDate(DateTimeUtils.convertDateToString(date[1], "yyyy-MM-dd"));
            // Empty code strings leave every tick in these groups cleared; pay status is not set
            // here.
            filterEntity.setType("");
            filterEntity.setInvoiceStatus("");
            filterEntity.setPublishStatus("");
            filterEntity.setSendInvoiceStatus("");
            filterEntity.setFilter("");

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hiển thị dữ liệu
     */
    public final void displayData() {
        try {
            // Passing true makes displayTime derive currentType from the stored dates.
            displayTime(true);
            displayType();
            displayPublishStatus();
            displaySendInvoiceStatus();
            displayInvoiceStatus();
            displayPaymentStatus();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hiển thị trạng thái thanh toán
     */
    private void displayPaymentStatus() {
        try {
            // Each check is a substring test on the comma-separated code string; for "2,5" the
            // ToDay and Paid rows are ticked and the other three are cleared.
            if (MISACommon.getStringData(filterEntity.getPayStatus()).contains(String.valueOf(1)))
                processSelectOrUnSelect(true, rlPayStatusBeforeExpired, ivPayStatusBeforeExpired);
            else
                processSelectOrUnSelect(false, rlPayStatusBeforeExpired, ivPayStatusBeforeExpired);
            if (MISACommon.getStringData(filterEntity.getPayStatus()).contains(String.valueOf(2)))
                processSelectOrUnSelect(true, rlPayStatusToDay, ivPayStatusToDay);
            else
                processSelectOrUnSelect(false, rlPayStatusToDay, ivPayStatusToDay);
            if (MISACommon.getStringData(filterEntity.getPayStatus()).contains(String.valueOf(3)))
                processSelectOrUnSelect(true, rlPayStatusExpired, ivPayStatusExpired);
            else
                processSelectOrUnSelect(false, rlPayStatusExpired, ivPayStatusExpired);
            if (MISACommon.getStringData(filterEntity.getPayStatus()).contains(String.valueOf(4)))
                processSelectOrUnSelect(true, rlPayStatusNotExpired, ivPayStatusNotExpired);
            else
                processSelectOrUnSelect(false, rlPayStatusNotExpired, ivPayStatusNotExpired);
            if (MISACommon.getStringData(filterEntity.getPayStatus()).contains(String.valueOf(5)))
                processSelectOrUnSelect(true, rlPaid, ivPaid);
            else
                processSelectOrUnSelect(false, rlPaid, ivPaid);

            // Nothing in this class makes the section visible again once it is hidden.
            if (!MISACache.getInstance().getBoolean("IS_HAS_PAYMENT_CONFIG")) {
                lnPayStatus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hiển thị trạng thái phát hành
     */
    private void displayPublishStatus() {
        try {
            // Publish codes are 3 and 0; a stored "0,3" ticks both rows.
            if (MISACommon.getStringData(filterEntity.getPublishStatus()).contains(String.valueOf(3)))
                processSelectOrUnSelect(true, lnPublished, ivPublished);
            else
                processSelectOrUnSelect(false, lnPublished, ivPublished);
            if (MISACommon.getStringData(filterEntity.getPublishStatus()).contains(String.valueOf(0)))
                processSelectOrUnSelect(true, lnNotPublish, ivNotPublish);
            else
                processSelectOrUnSelect(false, lnNotPublish, ivNotPublish);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hiển thi trạng thái gửi hóa đơn
     */
    private void displaySendInvoiceStatus() {
        try {
            // Same codes as publish status: 3 for sent, 0 for not sent.
            if (MISACommon.getStringData(filterEntity.getSendInvoiceStatus()).contains(String.valueOf(3)))
                processSelectOrUnSelect(true, lnSendDone, ivSendDone);
            else
                processSelectOrUnSelect(false, lnSendDone, ivSendDone);
            if (MISACommon.getStringData(filterEntity.getSendInvoiceStatus()).contains(String.valueOf(0)))
                processSelectOrUnSelect(true, lnNotSend, ivNotSend);
            else
                processSelectOrUnSelect(false, lnNotSend, ivNotSend);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hiển thị trạng thái hóa đơn
     */
    private void displayInvoiceStatus() {
        try {
            // Code 1 ticks the root row and code 2 the deleted row; "1,2" ticks both.
            if (MISACommon.getStringData(filterEntity.getInvoiceStatus()).contains(String.valueOf(1)))
                processSelectOrUnSelect(true, lnInvoiceRoot, ivInvoiceRoot);
            else
                processSelectOrUnSelect(false, lnInvoiceRoot, ivInvoiceRoot);

            if (MISACommon.getStringData(filterEntity.getInvoiceStatus()).contains(String.valueOf(2)))
                processSelectOrUnSelect(true, lnInvoiceDeleted, ivInvoiceDeleted);
            else
                processSelectOrUnSelect(false, lnInvoiceDeleted, ivInvoiceDeleted);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hiển thị tìm kiếm theo từ ngày đến ngày và theo loại
     *
     * @param isDisplayType : true thì tính lại và hiển thị loại thời gian
     */
    public final void displayTime(boolean isDisplayType) {
        try {
            // With false, only the two date labels are refreshed and currentType is kept.
            if (isDisplayType) {
                // Both stored dates are parsed and InvoiceFilterTimeType decides which range kind
                // they form; its label is then shown.
                currentType = InvoiceFilterTimeType.checkTimeInRange(new Date[]{
                        DateTimeUtils.getDateFromString(filterEntity.getFromDate()).toDate(),
                        DateTimeUtils.getDateFromString(filterEntity.getToDate()).toDate()});
                tvTimeType.setText(InvoiceFilterTimeType.getTimeDisplay(getActivity(), currentType));
            }
            // Stored yyyy-MM-dd strings are shown as dd/MM/yyyy.
            tvFrom.setText(DateTimeUtils.convertDateTime(filterEntity.getFromDate(), "dd/MM/yyyy"));
            tvTo.setText(DateTimeUtils.convertDateTime(filterEntity.getToDate(), "dd/MM/yyyy"));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * hiển thị trạng thái loại hóa đơn
     */
    private void displayType() {
        try {
            // Code 1 ticks the private row and code 2 the agency row.
            if (MISACommon.getStringData(filterEntity.getType()).contains(String.valueOf(1)))
                processSelectOrUnSelect(true, rlPrivate, ivPrivate);
            else
                processSelectOrUnSelect(false, rlPrivate, ivPrivate);
            if (MISACommon.getStringData(filterEntity.getType()).contains(String.valueOf(2)))
                processSelectOrUnSelect(true, rlAgency, ivAgency);
            else
                processSelectOrUnSelect(false, rlAgency, ivAgency);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo sự kiện
     */
    private void initListener() {
        try {
            // Each group shares one listener, which tells its rows apart by view id.
            lnTimeType.setOnClickListener(timeTypeListener);
            lnFrom.setOnClickListener(fromDateListener);
            lnTo.setOnClickListener(toDateListener);
            rlPrivate.setOnClickListener(invoiceTypeListener);
            rlAgency.setOnClickListener(invoiceTypeListener);

            lnPublished.setOnClickListener(publishStatusListener);
            lnNotPublish.setOnClickListener(publishStatusListener);

            lnSendDone.setOnClickListener(sendStatusListener);
            lnNotSend.setOnClickListener(sendStatusListener);

            lnInvoiceRoot.setOnClickListener(invoiceStatusListener);
            lnInvoiceDeleted.setOnClickListener(invoiceStatusListener);

            rlPayStatusBeforeExpired.setOnClickListener(paymentStatusListener);
            rlPayStatusToDay.setOnClickListener(paymentStatusListener);
            rlPayStatusExpired.setOnClickListener(paymentStatusListener);
            rlPayStatusNotExpired.setOnClickListener(paymentStatusListener);
            rlPaid.setOnClickListener(paymentStatusListener);

            tvRemove.setOnClickListener(removeListener);
            tvApply.setOnClickListener(applyListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * sự kiện tìm kiêm theo trạng thái thanh toán
     */
    public View.OnClickListener paymentStatusListener = v -> {
        // A row becomes selected when its tick is not visible, and cleared otherwise, so several
        // payment rows can be ticked at once. hmView.get(v) finds the tick because v is the same
        // row instance stored in initView.
        switch (v.getId()) {
            case R.id.rlPayStatusBeforeExpired:
            case R.id.rlPayStatusToDay:
            case R.id.rlPayStatusExpired:
            case R.id.rlPayStatusNotExpired:
            case R.id.rlPaid:
                processSelectOrUnSelect(hmView.get(v).getVisibility() != View.VISIBLE, (RelativeLayout) v, hmView.get(v));
                break;
        }
    };

    /**
     * sự kiện chọn từ ngày
     */
    public View.OnClickListener fromDateListener = v -> DateTimeHelper.onChooseDate(getActivity(),
            this.chooseFromDateDone, filterEntity.getFromDate(), "yyyy-MM-dd");

    /**
     * sự kiện khi chọn từ ngày xong
     */
    public DatePickerDialog.OnDateSetListener chooseFromDateDone = (view, year, month, dayOfMonth) -> {
        try {
            // DatePickerDialog months start at 0, hence month + 1. The hour is taken from
            // getTimeNow("HH") when the range kind is TO_DAY, and is 0 otherwise.
            Date date = DateTimeHelper.fromCalendar(dayOfMonth, month + 1, year, currentType == InvoiceFilterTimeType.TO_DAY ?
                    DateTimeUtils.getTimeNow("HH") : 0, 0, 0, true);
            filterEntity.setFromDate(DateTimeUtils.convertDateToString(date, "yyyy-MM-dd"));
            // Picking a from date collapses the range to that single day; picking the 10th sets
            // both from and to to the 10th.
            filterEntity.setToDate(filterEntity.getFromDate());
            currentType = InvoiceFilterTimeType.checkTimeInRange(new Date[]{
                    DateTimeUtils.getDateFromString(filterEntity.getFromDate()).toDate(),
                    DateTimeUtils.getDateFromString(filterEntity.getToDate()).toDate()});
            displayTime(true);
            // If validateTime rejects the range, it has already shown a toast; the range is then
            // reset to the single from day with kind TO_DAY.
            if (!validateTime()) {
                currentType = InvoiceFilterTimeType.TO_DAY;
                filterEntity.setToDate(filterEntity.getFromDate());
                displayTime(true);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * sự kiên khi chọn đến ngày
     */
    public View.OnClickListener toDateListener = v -> DateTimeHelper.onChooseDate(getActivity(), this.chooseToDateDone,
            filterEntity.getToDate(), "yyyy-MM-dd");

    /**
     * sự kiện chọn đến ngày xong
     */
    public DatePickerDialog.OnDateSetListener chooseToDateDone = (view, year, month, dayOfMonth) -> {
        try {
            // The date is built the same way as in chooseFromDateDone.
            Date date = DateTimeHelper.fromCalendar(dayOfMonth, month + 1, year, currentType == InvoiceFilterTimeType.TO_DAY ?
                    DateTimeUtils.getTimeNow("HH") : 0, 0, 0, true);
            // Only the to date changes; the from date is kept.
            filterEntity.setToDate(DateTimeUtils.convertDateToString(date, "yyyy-MM-dd"));
            currentType = InvoiceFilterTimeType.checkTimeInRange(new Date[]{DateTimeUtils.getDateFromString(filterEntity.getFromDate()).toDate(),
                    DateTimeUtils.getDateFromString(filterEntity.getToDate()).toDate()});
            displayTime(true);
            // If from is the 10th and the user picks the 5th, validateTime shows the error toast
            // and returns false, so from is moved to the 5th and the kind becomes TO_DAY.
            if (!validateTime()) {
                currentType = InvoiceFilterTimeType.TO_DAY;
                filterEntity.setFromDate(filterEntity.getToDate());
                displayTime(true);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * Sự kiện khi chọn loại thời gian
     */
    public View.OnClickListener timeTypeListener = v -> {
        try {
            // getNextType advances to the next range kind, and the dates are then set to that
            // kind's span around the current date.
            currentType = InvoiceFilterTimeType.getNextType(currentType);
            Date date = (Calendar.getInstance()).getTime();
            if (currentType == InvoiceFilterTimeType.YEAR) {
                Date[] toDayDate = DateTimeHelper.getThisYear(date);
                filterEntity.setFromDate(DateTimeUtils.convertDateToString(toDayDate[0], "yyyy-MM-dd"));
                filterEntity.setToDate(DateTimeUtils.convertDateToString(toDayDate[1], "yyyy-MM-dd"));
            } else if (currentType == InvoiceFilterTimeType.QUARTER) {
                Date[] toDayDate = DateTimeHelper.getThisQuarter(date);
                filterEntity.setFromDate(DateTimeUtils.convertDateToString(toDayDate[0], "yyyy-MM-dd"));
                filterEntity.setToDate(DateTimeUtils.convertDateToString(toDayDate[1], "yyyy-MM-dd"));
            } else if (currentType == InvoiceFilterTimeType.MONTH) {
                Date[] toDayDate = DateTimeHelper.getThisMonth(date);
                filterEntity.setFromDate(DateTimeUtils.convertDateToString(toDayDate[0], "yyyy-MM-dd"));
                filterEntity.setToDate(DateTimeUtils.convertDateToString(toDayDate[1], "yyyy-MM-dd"));
            } else if (currentType == InvoiceFilterTimeType.TO_DAY) {
                Date[] toDayDate = DateTimeHelper.getToDayDate(date);
                filterEntity.setFromDate(DateTimeUtils.convertDateToString(toDayDate[0], "yyyy-MM-dd"));
                filterEntity.setToDate(DateTimeUtils.convertDateToString(toDayDate[1], "yyyy-MM-dd"));
            }
            // displayTime(true) overwrites currentType with whatever checkTimeInRange reports for
            // the new dates.
            displayTime(true);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * Sự kiện đóng dialog
     */
    public View.OnClickListener closeListener = view -> dismiss();

    /**
     * Sự kiện xử lý trạng thái của loại hóa đơn khi bị click
     */
    public View.OnClickListener invoiceTypeListener = view -> processSelectOrUnSelect(view.getId() == R.id.rlPrivate ? ivPrivate.getVisibility() != View.VISIBLE : ivAgency.getVisibility() != View.VISIBLE,
            (RelativeLayout) view,
            view.getId() == R.id.rlPrivate ? ivPrivate : ivAgency);

    /**
     * Sự kiện xử lý trạng thái của loại trạng thái gửi hóa đơn khi bị click
     */
    public View.OnClickListener sendStatusListener = view -> processSelectOrUnSelect(view.getId() == R.id.rlSendDone ? ivSendDone.getVisibility() != View.VISIBLE : ivNotSend.getVisibility() != View.VISIBLE,
            (RelativeLayout) view, view.getId() == R.id.rlSendDone ? ivSendDone : ivNotSend);

    /**
     * Sự kiện xử lý trạng thái của loại trạng thái hóa đơn khi bị click
     */
    public View.OnClickListener invoiceStatusListener = view -> processSelectOrUnSelect(view.getId() == R.id.rlInvoiceRoot ? ivInvoiceRoot.getVisibility() != View.VISIBLE : ivInvoiceDeleted.getVisibility() != View.VISIBLE,
            (RelativeLayout) view, view.getId() == R.id.rlInvoiceRoot ? ivInvoiceRoot : ivInvoiceDeleted);

    /**
     * Sự kiện xử lý trạng thái của loại trạng thái phát hành khi bị click
     */
    public View.OnClickListener publishStatusListener = view -> processSelectOrUnSelect(view.getId() == R.id.rlPublished ? ivPublished.getVisibility() != View.VISIBLE : ivNotPublish.getVisibility() != View.VISIBLE,
            (RelativeLayout) view, view.getId() == R.id.rlPublished ? ivPublished : ivNotPublish);

    /**
     * Sự kiện xóa trạng thái đã chọn
     */
    public View.OnClickListener removeListener = view -> {
        try {
            // Every field is cleared, dates included; the cache is not written here, so the saved
            // filter changes only when apply runs.
            filterEntity.setFromDate("");
            filterEntity.setToDate("");
            filterEntity.setType("");
            filterEntity.setInvoiceStatus("");
            filterEntity.setPublishStatus("");
            filterEntity.setSendInvoiceStatus("");
            filterEntity.setPayStatus("");
            filterEntity.setFilter("");
            // The kind is set to TO_DAY before the redisplay; displayData then calls
            // displayTime(true), which derives it again from the dates.
            this.currentType = InvoiceFilterTimeType.TO_DAY;
            displayData();
            // typeFilter is set to 0 after the redisplay, while applyListener sets it to 1.
            filterEntity.setTypeFilter(0);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    };

    /**
     * Sự kiện tìm kiếm
     * lưu trạng thái tìm kiếm vào Cache
     * Show lên màn hình danh sách hóa đơn
     */
    public View.OnClickListener applyListener = view -> {
        try {
            // On an invalid range, validateTime has already shown the toast, and nothing is saved
            // or dismissed.
            if (!validateTime()) return;
            // This is the only place where tick states are turned into code strings and written
            // into filterEntity.
            filterEntity.setType(processType());
            filterEntity.setInvoiceStatus(processInvoiceStatus());
            filterEntity.setPublishStatus(processPublishStatus());
            filterEntity.setSendInvoiceStatus(processSendStatus());
            filterEntity.setPayStatus(processPayStatus());
            filterEntity.setTypeFilter(1);
            // Saved as JSON under the key initData reads, so the next open restores this filter.
            MISACache.getInstance().putString("INVOICE_STOCK_FILTER_CACHE", MISACommon.convertObjectToJson(filterEntity));
            // The listener must be set through newInstance. A dialog built any other way has a
            // null listener here, and it is then skipped.
            if (listener != null) listener.onDone();
            // dismissAllowingStateLoss lets the dismiss go through even if the host's state has
            // already been saved.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    /**
     * Xử lý trạng thái tìm kiếm theo loại trạng thái hóa đơn
     *
     * @return danh sách trạng thái đã chọn, cách nhau bởi dấu phẩy
     */
    public final String processInvoiceStatus() {
        // Codes are appended in a fixed order, with commas only between them: root only gives "1",
        // both give "1,2", none gives "".
        StringBuilder result = new StringBuilder();
        try {
            if (ivInvoiceRoot.getVisibility() == View.VISIBLE) {
                result.append(String.valueOf(1));
            }
            if (ivInvoiceDeleted.getVisibility() == View.VISIBLE) {
                if (MISACommon.isNullOrEmpty(result.toString()))
                    result.append(String.valueOf(2));
                else result.append(",").append(String.valueOf(2));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result.toString();
    }

    /**
     * Xử lý trạng thái tìm kiếm theo loại trạng thái phát hành
     *
     * @return danh sách trạng thái đã chọn, cách nhau bởi dấu phẩy
     */
    public final String processPublishStatus() {
        // Not-published (0) comes first, then published (3), so both ticks give "0,3", which
        // displayPublishStatus tests by substring.
        StringBuilder result = new StringBuilder();
        try {
            if (ivNotPublish.getVisibility() == View.VISIBLE) {
                result.append(String.valueOf(0));
            }
            if (ivPublished.getVisibility() == View.VISIBLE) {
                if (MISACommon.isNullOrEmpty(result.toString()))
                    result.append(String.valueOf(3));
                else result.append(",").append(String.valueOf(3));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result.toString();
    }

    /**
     * Xử lý trạng thái tìm kiếm theo loại trạng thái gửi hóa đơn
     *
     * @return danh sách trạng thái đã chọn, cách nhau bởi dấu phẩy
     */
    public final String processSendStatus() {
        // Same shape as publish status: not sent gives "0", sent gives "3", both give "0,3".
        StringBuilder result = new StringBuilder();
        try {
            if (ivNotSend.getVisibility() == View.VISIBLE) {
                result.append(String.valueOf(0));
            }
            if (ivSendDone.getVisibility() == View.VISIBLE) {
                if (MISACommon.isNullOrEmpty(result.toString()))
                    result.append(String.valueOf(3));
                else result.append(",").append(String.valueOf(3));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result.toString();
    }

    /**
     * Xử lý trạng thái tìm kiếm theo loại
     *
     * @return danh sách loại đã chọn, cách nhau bởi dấu phẩy
     */
    public final String processType() {
        // Private gives "1", agency gives "2", both give "1,2".
        StringBuilder result = new StringBuilder();
        try {
            if (ivPrivate.getVisibility() == View.VISIBLE) {
                result.append(String.valueOf(1));
            }
            if (ivAgency.getVisibility() == View.VISIBLE) {
                if (MISACommon.isNullOrEmpty(result.toString()))
                    result.append(String.valueOf(2));
                else result.append(",").append(String.valueOf(2));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return result.toString();
    }

    /**
     * The icon's index plus one is its code, and a comma is added only when the result is
     * non-empty; ToDay and Paid ticked give "2,5".
     */
    private String processPayStatus() {
        StringBuilder result = new StringBuilder();
        ImageView[] icons = {ivPayStatusBeforeExpired, ivPayStatusToDay, ivPayStatusExpired, ivPayStatusNotExpired, ivPaid};
        for (int i = 0; i < icons.length; i++) {
            if (icons[i].getVisibility() == View.VISIBLE) {
                if (result.length() > 0) result.append(",");
                result.append(i + 1);
            }
        }
        return result.toString();
    }

    /**
     * Xử lý khi chọn 1 trạng thái của trạng thái thanh toán thì các trạng thái khác phải gỡ trạng thái selected
     *
     * @param rlSelected : view trạng thái được chọn
     */
    public final void selectedSinglefilter(RelativeLayout rlSelected) {
        try {
            // Every payment row is cleared first and then the given row is ticked, so exactly one
            // payment row stays selected; rlSelected must be a key of hmView.
            for (Map.Entry<RelativeLayout, ImageView> entry : hmView.entrySet()) {
                processSelectOrUnSelect(false, entry.getKey(), entry.getValue());
            }
            processSelectOrUnSelect(true, rlSelected, hmView.get(rlSelected));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý trạng thái hiển thị lên giao diện
     *
     * @param isSelected : true nếu được chọn, false nếu không được chọn
     * @param view       : view cần xử lý
     * @param ivSelect   : icon tick của view truyền vào
     */
    private void processSelectOrUnSelect(boolean isSelected, RelativeLayout view, ImageView ivSelect) {
        try {
            // Selected means a visible tick plus the highlight background. Cleared means the tick
            // is GONE with the gray background, which is why the listeners test visibility against
            // VISIBLE.
            if (isSelected) {
                ivSelect.setVisibility(View.VISIBLE);
                view.setBackgroundResource(R.drawable.view_selected_filter);
            } else {
                ivSelect.setVisibility(View.GONE);
                view.setBackgroundResource(R.drawable.bg_gray_no_border_radius_2dp);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Validate Từ ngày đến ngày
     *
     * @return false nếu đến ngày trước từ ngày
     */
    public final boolean validateTime() {
        boolean valid = true;
        try {
            Calendar fromCalendar = Calendar.getInstance();
            // Both dates are parsed from the stored strings, and their hour, minute, second and
            // millisecond fields are set to zero before comparing.
            fromCalendar.setTime(DateTimeUtils.getDateFromString(filterEntity.getFromDate()).toDate());
            fromCalendar.set(Calendar.HOUR, 0);
            fromCalendar.set(Calendar.MINUTE, 0);
            fromCalendar.set(Calendar.SECOND, 0);
            fromCalendar.set(Calendar.MILLISECOND, 0);
            Calendar toCalendar = Calendar.getInstance();
            toCalendar.setTime(DateTimeUtils.getDateFromString(filterEntity.getToDate()).toDate());
            toCalendar.set(Calendar.HOUR, 0);
            toCalendar.set(Calendar.MINUTE, 0);
            toCalendar.set(Calendar.SECOND, 0);
            toCalendar.set(Calendar.MILLISECOND, 0);
            // Equal dates pass; only a to date earlier than the from date fails and shows the
            // toast.
            if (toCalendar.before(fromCalendar)) {
                ContextCommon.showToast(getActivity(), getString(R.string.error_filter_time));
                valid = false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        // valid starts true and the catch leaves it unchanged, so the result is true when parsing
        // throws.
        return valid;
    }

    /**
     * Tạo mới dialog
     *
     * @param listener : sự kiện khi áp dụng bộ lọc
     * @return dialog mới
     */
    public static InvoiceStockFilterBottomDialog newInstance(FilterListener listener) {
        InvoiceStockFilterBottomDialog f = new InvoiceStockFilterBottomDialog();
        // The listener is assigned directly on the new fragment before it is returned.
        f.listener = listener;
        return f;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initView.
        unbinder.unbind();
    }


}
