/*
 * Shows a bottom-sheet filter for invoices where the user picks a date range and toggles publish,
 * send, invoice and payment status tiles. On view creation it binds views, attaches the shared
 * click listeners and loads the filter entity. The entity comes from a JSON cache, or a
 * current-month default is built and stored, and each tile is then painted from the
 * comma-separated code strings in that entity. Selection state lives in the visibility of each
 * tile's check icon: processSelectOrUnSelect writes it and the process*Status methods read it back
 * into strings using the same codes. filterEntity is shared by the display, calendar and
 * validation methods and has to be loaded before any of them runs.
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.InvoiceFilterApplyClickListener;
import unnamed.InvoiceStatusClickListener;
import unnamed.InvoiceFilterPaymentStatusClickListener;
import unnamed.PublishStatusClickListener;
import unnamed.InvoiceFilterClickListener;
import unnamed.CalendarClickListener;
import unnamed.InvoiceFilterFromDateClickListener;
import unnamed.FilterDateSelectionListener;
import unnamed.FilterDateSetListener;
import unnamed.InvoiceFilterToDateClickListener;
import unnamed.InvoiceToDateSetListener;
import unnamed.InvoiceFilterTimeTypeClickListener;
import unnamed.FilterDialogDismissListener;
import unnamed.InvoiceFilterRemoveClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeHelper;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.InvoiceFilterEntity;
import vn.com.cyretro.meticket.enums.InvoiceFilterTimeType;

/**
 * Fields and helper methods are public, and every listener object declared below is constructed
 * with a reference to this dialog instance.
 */
public class InvoiceFilterlBottomDialog extends BottomSheetDialogFragment {

    /**
     * Each status option is a RelativeLayout tile paired with an ImageView check mark. Whether
     * that icon is VISIBLE is the only record of whether the option is selected.
     */
    @BindView(R.id.ivInvoiceChange)
    public ImageView ivInvoiceChange;

    @BindView(R.id.ivInvoiceDeleted)
    public ImageView ivInvoiceDeleted;

    @BindView(R.id.ivInvoiceReplace)
    public ImageView ivInvoiceReplace;

    @BindView(R.id.ivInvoiceRoot)
    public ImageView ivInvoiceRoot;

    @BindView(R.id.ivNotPublish)
    public ImageView ivNotPublish;

    @BindView(R.id.ivNotSend)
    public ImageView ivNotSend;

    @BindView(R.id.ivPaid)
    public ImageView ivPaid;

    @BindView(R.id.ivPayStatusBeforeExpired)
    public ImageView ivPayStatusBeforeExpired;

    @BindView(R.id.ivPayStatusExpired)
    public ImageView ivPayStatusExpired;

    @BindView(R.id.ivPayStatusNotExpired)
    public ImageView ivPayStatusNotExpired;

    @BindView(R.id.ivPayStatusToDay)
    public ImageView ivPayStatusToDay;

    @BindView(R.id.ivPublished)
    public ImageView ivPublished;

    @BindView(R.id.ivSendDone)
    public ImageView ivSendDone;

    @BindView(R.id.lnChoseDate)
    public LinearLayout lnChoseDate;

    @BindView(R.id.lnFrom)
    public LinearLayout lnFrom;

    /**
     * These fields are RelativeLayouts bound to rl... ids even though they carry an ln prefix.
     * initListener and the display methods treat them as selectable tiles.
     */
    @BindView(R.id.rlInvoiceChange)
    public RelativeLayout lnInvoiceChange;

    @BindView(R.id.rlInvoiceDeleted)
    public RelativeLayout lnInvoiceDeleted;

    @BindView(R.id.rlInvoiceReplace)
    public RelativeLayout lnInvoiceReplace;

    @BindView(R.id.rlInvoiceRoot)
    public RelativeLayout lnInvoiceRoot;

    @BindView(R.id.rlNotPublish)
    public RelativeLayout lnNotPublish;

    @BindView(R.id.rlNotSend)
    public RelativeLayout lnNotSend;

    @BindView(R.id.lnPayStatus)
    public LinearLayout lnPayStatus;

    @BindView(R.id.rlPublished)
    public RelativeLayout lnPublished;

    @BindView(R.id.rlSendDone)
    public RelativeLayout lnSendDone;

    @BindView(R.id.lnTimeType)
    public LinearLayout lnTimeType;

    @BindView(R.id.lnTo)
    public LinearLayout lnTo;

    @BindView(R.id.rlPaid)
    public RelativeLayout rlPaid;

    @BindView(R.id.rlPayStatusBeforeExpired)
    public RelativeLayout rlPayStatusBeforeExpired;

    @BindView(R.id.rlPayStatusExpired)
    public RelativeLayout rlPayStatusExpired;

    @BindView(R.id.rlPayStatusNotExpired)
    public RelativeLayout rlPayStatusNotExpired;

    @BindView(R.id.rlPayStatusToDay)
    public RelativeLayout rlPayStatusToDay;

    @BindView(R.id.tvApply)
    public TextView tvApply;

    @BindView(R.id.tvFrom)
    public TextView tvFrom;

    @BindView(R.id.tvInvoiceChange)
    public TextView tvInvoiceChange;

    @BindView(R.id.tvInvoiceDeleted)
    public TextView tvInvoiceDeleted;

    @BindView(R.id.tvInvoiceReplace)
    public TextView tvInvoiceReplace;

    @BindView(R.id.tvInvoiceRoot)
    public TextView tvInvoiceRoot;

    @BindView(R.id.tvPaid)
    public TextView tvPaid;

    @BindView(R.id.tvPayStatusBeforeExpired)
    public TextView tvPayStatusBeforeExpired;

    @BindView(R.id.tvPayStatusExpired)
    public TextView tvPayStatusExpired;

    @BindView(R.id.tvPayStatusNotExpired)
    public TextView tvPayStatusNotExpired;

    @BindView(R.id.tvPayStatusToDay)
    public TextView tvPayStatusToDay;

    @BindView(R.id.tvRemove)
    public TextView tvRemove;

    @BindView(R.id.tvTimeType)
    public TextView tvTimeType;

    @BindView(R.id.tvTo)
    public TextView tvTo;

    /**
     * Time-range category that displayTime(true) computes with
     * InvoiceFilterTimeType.checkTimeInRange from the current from and to dates. It holds the int
     * default 0 until that call runs.
     */
    public int currentType;

    //choose time
    public View.OnClickListener choseDateListener = new CalendarClickListener(this);

    /**
     * Each listener is created once per dialog instance. initListener attaches one object to
     * several tiles; for example, publishStatusListener serves both publish tiles.
     */
    public View.OnClickListener fromDateListener = new InvoiceFilterFromDateClickListener(this);
    /**
     * Unlike the click listeners around it, this is typed as a DatePickerDialog.OnDateSetListener.
     * It also receives this dialog.
     */
    public DatePickerDialog.OnDateSetListener chooseFromDateDone = new FilterDateSetListener(this);

    public View.OnClickListener toDateListener = new InvoiceFilterToDateClickListener(this);
    public DatePickerDialog.OnDateSetListener chooseToDateDone = new InvoiceToDateSetListener(this);
    //end choose time


    //chose time type
    public View.OnClickListener timeTypeListener = new InvoiceFilterTimeTypeClickListener(this);

    //evebt button
    public View.OnClickListener closeListener = new FilterDialogDismissListener(this);
    /**
     * These are attached to tvRemove and tvApply in initListener.
     */
    public View.OnClickListener removeListener = new InvoiceFilterRemoveClickListener(this);
    public View.OnClickListener applyListener = new InvoiceFilterApplyClickListener(this);


    //status
    public View.OnClickListener invoiceStatusListener = new InvoiceStatusClickListener(this);
    /**
     * The same paymentStatusListener object serves all five payment tiles. Those five tiles are
     * also the only entries placed in hmView, which selectedSinglefilter works over.
     */
    public View.OnClickListener paymentStatusListener = new InvoiceFilterPaymentStatusClickListener(this);
    public View.OnClickListener publishStatusListener = new PublishStatusClickListener(this);
    public View.OnClickListener sendStatusListener = new InvoiceFilterClickListener(this);

    //biến filter
    public Map<RelativeLayout, ImageView> hmView = new HashMap<>();
    /**
     * Null until initData fills it from the cache or from createCacheDefault. The display methods,
     * initCalendar, validateTime and the process flow all read its string fields.
     */
    public InvoiceFilterEntity filterEntity;

    /**
     * Set by ButterKnife.bind in initView and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Set only through newInstance. It is kept as a plain field, not in the arguments bundle.
     */
    public FilterListener listener;

    /**
     * Single no-argument callback through which the owner of the dialog is told the filter is
     * done.
     */
    public interface FilterListener {
        void onDone();
    }

    @OnClick()
    public void onClickDialog(View view) {
        try {
            MISACommon.disableView(view);
            switch (view.getId()) {
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is built, so the BottomSheetDialog style is
        // applied to the sheet.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
                R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view itself and does not add it
        // to the container.
        View view = inflater.inflate(R.layout.dialog_invoice_filter, container, false);
        // The order matters. initView binds the fields that initListener sets listeners on and
        // that initData, through displayData, paints.
        initView(view);
        initListener();
        initData();
        return view;
    }

    private void initData() {
        try {
            // A null or empty string is treated as no saved filter, and the default branch runs.
            String data = MISACache.getInstance().getString("INVOICE_FILTER_CACHE");
            if (!MISACommon.isNullOrEmpty(data)) {
                filterEntity = MISACommon.convertJsonToObject(data, InvoiceFilterEntity.class);
                // When this flag is false, the payment filter is cleared only on the in-memory
                // entity and is not written back. As a result, every payment tile is painted
                // unselected.
                boolean isHasPaymentConfig = MISACache.getInstance().getBoolean("IS_HAS_PAYMENT_CONFIG");
                if(!isHasPaymentConfig){
                    filterEntity.setPayStatus("");
                }
            } else {
                // Builds a default entity and stores it as JSON under the same key, so the next
                // opening reads it back instead of rebuilding it.
                createCacheDefault();
                MISACache.getInstance().putString("INVOICE_FILTER_CACHE", MISACommon.convertObjectToJson(filterEntity));
            }
            // Runs on both branches, so the tiles always reflect filterEntity after loading.
            displayData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public final void createCacheDefault() {
        try {
            filterEntity = new InvoiceFilterEntity();
            // getThisMonth is given today's date, and index 0 and index 1 are used as the start
            // and end of the range.
            Date[] dates = DateTimeHelper.getThisMonth(Calendar.getInstance().getTime());
            // Dates are stored as yyyy-MM-dd strings. The other methods parse them back with
            // DateTimeUtils.getDateFromString.
            filterEntity.setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd"));
            filterEntity.setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd"));
            // An empty status string contains no code, so every display method paints all of its
            // tiles unselected.
            filterEntity.setInvoiceStatus("");
            filterEntity.setPublishStatus("");
            filterEntity.setSendInvoiceStatus("");
            filterEntity.setPayStatus("");
            filterEntity.setFilter("");
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public final void displayData() {
        try {
            // Passing true also recomputes currentType and the time-type label, not just the from
            // and to text.
            displayTime(true);
            displayPublishStatus();
            displaySendInvoiceStatus();
            displayInvoiceStatus();
            displayPaymentStatus();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void displayPaymentStatus() {
        try {
            //paystatus
            if (MISACommon.getStringData(filterEntity.getPayStatus()).contains(String.valueOf(1))) {
                processSelectOrUnSelect(true, rlPayStatusBeforeExpired, ivPayStatusBeforeExpired);
            } else {
                processSelectOrUnSelect(false, rlPayStatusBeforeExpired, ivPayStatusBeforeExpired);
            }
            if (MISACommon.getStringData(filterEntity.getPayStatus()).contains(String.valueOf(2))) {
                processSelectOrUnSelect(true, rlPayStatusToDay, ivPayStatusToDay);
            } else {
                processSelectOrUnSelect(false, rlPayStatusToDay, ivPayStatusToDay);
            }
            if (MISACommon.getStringData(filterEntity.getPayStatus()).contains(String.valueOf(3))) {
                processSelectOrUnSelect(true, rlPayStatusExpired, ivPayStatusExpired);
            } else {
                processSelectOrUnSelect(false, rlPayStatusExpired, ivPayStatusExpired);
            }
            if (MISACommon.getStringData(filterEntity.getPayStatus()).contains(String.valueOf(4))) {
                processSelectOrUnSelect(true, rlPayStatusNotExpired, ivPayStatusNotExpired);
            } else {
                processSelectOrUnSelect(false, rlPayStatusNotExpired, ivPayStatusNotExpired);
            }
            if (MISACommon.getStringData(filterEntity.getPayStatus()).contains(String.valueOf(5))) {
                processSelectOrUnSelect(true, rlPaid, ivPaid);
            } else {
                processSelectOrUnSelect(false, rlPaid, ivPaid);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void displayInvoiceStatus() {
        try {
            // invoicestatus
            if (MISACommon.getStringData(filterEntity.getInvoiceStatus()).contains(String.valueOf(1))) {
                processSelectOrUnSelect(true, lnInvoiceRoot, ivInvoiceRoot);
            } else {
                processSelectOrUnSelect(false, lnInvoiceRoot, ivInvoiceRoot);
            }
            if (MISACommon.getStringData(filterEntity.getInvoiceStatus()).contains(String.valueOf(2))) {
                processSelectOrUnSelect(true, lnInvoiceDeleted, ivInvoiceDeleted);
            } else {
                processSelectOrUnSelect(false, lnInvoiceDeleted, ivInvoiceDeleted);
            }
            if (MISACommon.getStringData(filterEntity.getInvoiceStatus()).contains(String.valueOf(3))) {
                processSelectOrUnSelect(true, lnInvoiceReplace, ivInvoiceReplace);
            } else {
                processSelectOrUnSelect(false, lnInvoiceReplace, ivInvoiceReplace);
            }
            if (MISACommon.getStringData(filterEntity.getInvoiceStatus()).contains(String.valueOf(4))) {
                processSelectOrUnSelect(true, lnInvoiceChange, ivInvoiceChange);
            } else {
                processSelectOrUnSelect(false, lnInvoiceChange, ivInvoiceChange);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void displaySendInvoiceStatus() {
        try {
            //sendstatus
            if (MISACommon.getStringData(filterEntity.getSendInvoiceStatus()).contains(String.valueOf(3))) {
                processSelectOrUnSelect(true, lnSendDone, ivSendDone);
            } else {
                processSelectOrUnSelect(false, lnSendDone, ivSendDone);
            }
            if (MISACommon.getStringData(filterEntity.getSendInvoiceStatus()).contains(String.valueOf(0))) {
                processSelectOrUnSelect(true, lnNotSend, ivNotSend);
            } else {
                processSelectOrUnSelect(false, lnNotSend, ivNotSend);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void displayPublishStatus() {
        try {
            //publishstatus
            if (MISACommon.getStringData(filterEntity.getPublishStatus()).contains(String.valueOf(3))) {
                processSelectOrUnSelect(true, lnPublished, ivPublished);
            } else {
                processSelectOrUnSelect(false, lnPublished, ivPublished);
            }
            if (MISACommon.getStringData(filterEntity.getPublishStatus()).contains(String.valueOf(0))) {
                processSelectOrUnSelect(true, lnNotPublish, ivNotPublish);
            } else {
                processSelectOrUnSelect(false, lnNotPublish, ivNotPublish);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Writes the selection state. A selected tile shows its check icon and the selected
     * background, while an unselected tile hides the icon with GONE and uses the gray background.
     * Any exception, such as a null icon, is handled here and does not reach the caller.
     */
    private void processSelectOrUnSelect(boolean isSelect, RelativeLayout rl, ImageView iv) {
        try {
            if (isSelect) {
                iv.setVisibility(View.VISIBLE);
                rl.setBackgroundResource(R.drawable.view_selected_filter);
            } else {
                iv.setVisibility(View.GONE);
                rl.setBackgroundResource(R.drawable.bg_gray_no_border_radius_2dp);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Opens CalendarDialog with the current from and to dates parsed from filterEntity.
     * FilterDateSelectionListener receives this dialog. filterEntity must already be loaded, since
     * nothing here catches a parse failure.
     */
    public final void initCalendar() {
        final Calendar fromDate = Calendar.getInstance();
        fromDate.setTime(DateTimeUtils.getDateFromString(filterEntity.getFromDate()).toDate());

        final Calendar toDate = Calendar.getInstance();
        toDate.setTime(DateTimeUtils.getDateFromString(filterEntity.getToDate()).toDate());

        CalendarDialog.newInstance(fromDate, toDate, false, new FilterDateSelectionListener(this))
                .show(getFragmentManager());
    }


    private void initListener() {
        try {
            //time
            lnTimeType.setOnClickListener(timeTypeListener);
            lnChoseDate.setOnClickListener(choseDateListener);
            //status
            lnPublished.setOnClickListener(publishStatusListener);
            lnNotPublish.setOnClickListener(publishStatusListener);
            lnSendDone.setOnClickListener(sendStatusListener);
            lnNotSend.setOnClickListener(sendStatusListener);
            lnInvoiceRoot.setOnClickListener(invoiceStatusListener);
            lnInvoiceChange.setOnClickListener(invoiceStatusListener);
            lnInvoiceReplace.setOnClickListener(invoiceStatusListener);
            lnInvoiceDeleted.setOnClickListener(invoiceStatusListener);
            rlPayStatusBeforeExpired.setOnClickListener(paymentStatusListener);
            rlPayStatusToDay.setOnClickListener(paymentStatusListener);
            rlPayStatusExpired.setOnClickListener(paymentStatusListener);
            rlPayStatusNotExpired.setOnClickListener(paymentStatusListener);
            rlPaid.setOnClickListener(paymentStatusListener);
            //event
            tvRemove.setOnClickListener(removeListener);
            tvApply.setOnClickListener(applyListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public final void selectedSinglefilter(RelativeLayout rl) {
        try {
            // Clears every tile registered in hmView first. After the next line runs, at most one
            // payment tile is selected.
            for (Map.Entry<RelativeLayout, ImageView> entry :
                    hmView.entrySet()) {
                processSelectOrUnSelect(false, entry.getKey(), entry.getValue());

            }
            // rl is expected to be one of the five payment tiles. For any other layout, get
            // returns null, and processSelectOrUnSelect handles the resulting exception, leaving
            // every tile cleared.
            processSelectOrUnSelect(true, rl, hmView.get(rl));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initView(View view) {
        try {
            // Binding has to come first. Before it, the view fields are null and the map entries
            // below would be null keys and values.
            unbinder = ButterKnife.bind(this, view);
            // Only the five payment tiles are registered, each mapped to its own check icon.
            // HashMap ordering does not matter because selectedSinglefilter clears them all.
            hmView.put(rlPayStatusBeforeExpired, ivPayStatusBeforeExpired);
            hmView.put(rlPayStatusToDay, ivPayStatusToDay);
            hmView.put(rlPayStatusExpired, ivPayStatusExpired);
            hmView.put(rlPayStatusNotExpired, ivPayStatusNotExpired);
            hmView.put(rlPaid, ivPaid);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in initView once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Factory that creates the dialog with an empty arguments bundle and stores the given listener
     * on the new instance.
     */
    public static InvoiceFilterlBottomDialog newInstance(FilterListener listener) {
        Bundle args = new Bundle();
        InvoiceFilterlBottomDialog fragment = new InvoiceFilterlBottomDialog();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns false and shows the error_filter_time toast only when the to date is strictly before
     * the from date, so equal dates pass. If parsing throws, the exception is handled and the
     * method still returns true.
     */
    public final boolean validateTime() {
        boolean ret = true;
        try {
            Calendar fromDate = Calendar.getInstance();
            fromDate.setTime(DateTimeUtils.getDateFromString(filterEntity.getFromDate()).toDate());
            // Sets HOUR, MINUTE, SECOND and MILLISECOND to zero on both calendars before they are
            // compared.
            fromDate.set(Calendar.HOUR, 0);
            fromDate.set(Calendar.MINUTE, 0);
            fromDate.set(Calendar.SECOND, 0);
            fromDate.set(Calendar.MILLISECOND, 0);

            Calendar toDate = Calendar.getInstance();
            toDate.setTime(DateTimeUtils.getDateFromString(filterEntity.getToDate()).toDate());
            toDate.set(Calendar.HOUR, 0);
            toDate.set(Calendar.MINUTE, 0);
            toDate.set(Calendar.SECOND, 0);
            toDate.set(Calendar.MILLISECOND, 0);
            if (toDate.before(fromDate)) {
                ContextCommon.showToast(getActivity(), getString(R.string.error_filter_time));
                return false;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return ret;
    }

    /**
     * With isDisplay true, it also reclassifies the range into currentType and updates tvTimeType.
     * With false, it only rewrites the two date labels.
     */
    public final void displayTime(boolean isDisplay) {
        try {
            if(isDisplay){
                currentType = InvoiceFilterTimeType.checkTimeInRange(new Date[]{DateTimeUtils.getDateFromString(filterEntity.getFromDate()).toDate(), DateTimeUtils.getDateFromString(filterEntity.getToDate()).toDate()});
                tvTimeType.setText(InvoiceFilterTimeType.getTimeDisplay(getActivity(), currentType));
            }

            // Converts each stored yyyy-MM-dd string to dd/MM/yyyy for display.
            tvFrom.setText(DateTimeUtils.convertDateTime(filterEntity.getFromDate(), "dd/MM/yyyy"));
            tvTo.setText(DateTimeUtils.convertDateTime(filterEntity.getToDate(), "dd/MM/yyyy"));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Builds the publish code string from icon visibility, always in the order 0 then 3 and
     * comma-separated. Both icons visible gives "0,3", only published gives "3", and none gives an
     * empty string. A comma is added only when the builder already holds a code.
     */
    public final String processPublishStatus() {
        StringBuilder builder = new StringBuilder();
        try {
            if (ivNotPublish.getVisibility() == View.VISIBLE)
                builder.append(String.valueOf(0));
            if (ivPublished.getVisibility() == View.VISIBLE) {
                if (MISACommon.isNullOrEmpty(builder.toString()))
                    builder.append(String.valueOf(3));
                else {
                    builder.append(",");
                    builder.append(String.valueOf(3));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return builder.toString();
    }

    /**
     * Same scheme as processPublishStatus, applied to the send tiles. Not sent adds 0 and sent
     * adds 3, so both icons visible gives "0,3".
     */
    public final String processSendStatus() {
        StringBuilder builder = new StringBuilder();
        try {
            if (ivNotSend.getVisibility() == View.VISIBLE)
                builder.append(String.valueOf(0));
            if (ivSendDone.getVisibility() == View.VISIBLE) {
                if (MISACommon.isNullOrEmpty(builder.toString()))
                    builder.append(String.valueOf(3));
                else {
                    builder.append(",");
                    builder.append(String.valueOf(3));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return builder.toString();
    }

    /**
     * Collects the visible invoice icons as codes 1 to 4 in fixed order. For example, root and
     * change selected gives "1,4". The result uses the format displayInvoiceStatus reads.
     */
    public final String processInvoiceStatus() {
        StringBuilder builder = new StringBuilder();
        try {
            if (ivInvoiceRoot.getVisibility() == View.VISIBLE)
                builder.append(String.valueOf(1));
            if (ivInvoiceDeleted.getVisibility() == View.VISIBLE) {
                if (MISACommon.isNullOrEmpty(builder.toString()))
                    builder.append(String.valueOf(2));
                else {
                    builder.append(",");
                    builder.append(String.valueOf(2));
                }
            }

            if (ivInvoiceReplace.getVisibility() == View.VISIBLE) {
                if (MISACommon.isNullOrEmpty(builder.toString()))
                    builder.append(String.valueOf(3));
                else {
                    builder.append(",");
                    builder.append(String.valueOf(3));
                }
            }

            if (ivInvoiceChange.getVisibility() == View.VISIBLE) {
                if (MISACommon.isNullOrEmpty(builder.toString()))
                    builder.append(String.valueOf(4));
                else {
                    builder.append(",");
                    builder.append(String.valueOf(4));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return builder.toString();
    }

    /**
     * Collects the visible payment icons as codes 1 to 5 in fixed order: before expired, today,
     * expired, not expired, paid. For example, today and paid selected gives "2,5", and no
     * selection gives an empty string.
     */
    public final String processPaymentStatus() {
        StringBuilder builder = new StringBuilder();
        try {
            if (ivPayStatusBeforeExpired.getVisibility() == View.VISIBLE)
                builder.append(String.valueOf(1));
            if (ivPayStatusToDay.getVisibility() == View.VISIBLE) {
                if (MISACommon.isNullOrEmpty(builder.toString()))
                    builder.append(String.valueOf(2));
                else {
                    builder.append(",");
                    builder.append(String.valueOf(2));
                }
            }

            if (ivPayStatusExpired.getVisibility() == View.VISIBLE) {
                if (MISACommon.isNullOrEmpty(builder.toString()))
                    builder.append(String.valueOf(3));
                else {
                    builder.append(",");
                    builder.append(String.valueOf(3));
                }
            }

            if (ivPayStatusNotExpired.getVisibility() == View.VISIBLE) {
                if (MISACommon.isNullOrEmpty(builder.toString()))
                    builder.append(String.valueOf(4));
                else {
                    builder.append(",");
                    builder.append(String.valueOf(4));
                }
            }

            if (ivPaid.getVisibility() == View.VISIBLE) {
                if (MISACommon.isNullOrEmpty(builder.toString()))
                    builder.append(String.valueOf(5));
                else {
                    builder.append(",");
                    builder.append(String.valueOf(5));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return builder.toString();
    }

}
