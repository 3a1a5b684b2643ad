/*
 * Filter panel for the used-invoice list, where the user chooses a time type, a from and a to
 * date, and a set of invoice templates, and the result goes to a FilterListener. Its state lives
 * in filterEntity, which is read from MISACache under INVOICE_FILTER_CACHE_USED or built as the
 * current-month default. initView has to load filterEntity before the list and labels use it. The
 * template choices come from MeInvoiceService.getListUsedTemp through TemplateListCallback. Apply
 * sends filterEntity to the listener, saves it in the cache and closes the panel, while Remove
 * resets it to the default in place.
 */
package vn.com.cyretro.meticket.controller.more.invoicesale;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.FromDateSetListener;
import unnamed.InvoiceSaleFilterScrollListener;
import unnamed.TemplateListCallback;
import unnamed.TimeTypeSelectListener;
import unnamed.ToDateSetListener;

import vn.com.cyretro.meticket.Interface.FilterListener;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.UsedTemplateFilterAdapter;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.more.inventory.SelectItemFragment;
import vn.com.cyretro.meticket.entity.ParamReport;
import vn.com.cyretro.meticket.enums.InvoiceFilterTimeType;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InvoiceSaleFilterFragment extends BaseFragment implements UsedTemplateFilterAdapter.ItemListener {

    @BindView(R.id.tvTimeType)
    public TextView tvTimeType;
    @BindView(R.id.tvFrom)
    public TextView tvFrom;
    @BindView(R.id.tvTo)
    public TextView tvTo;
    @BindView(R.id.rcvData)
    public RecyclerView rcvData;

    /**
     * Two-column template list; on Apply, its getListChooseTemplate supplies the chosen names.
     */
    public UsedTemplateFilterAdapter adapter;
    /**
     * Time type code. It starts as getMonthOfYear() + 1, the same value genRequest uses, and
     * displayTime(true) recomputes it from the dates.
     */
    public int currentType = MISACommon.getMonthOfYear() + 1;
    /**
     * Filter being edited. The labels and both date pickers read from it, so it must be set before
     * initRecyclerView and initData.
     */
    public ParamReport filterEntity;
    /**
     * Receiver of the filter; while it is null, neither Apply nor Remove does anything.
     */
    public FilterListener listener;

    @Override
    public int getLayout() {
        return R.layout.fragment_invoice_sale_filter;
    }

    @Override
    public void initView(View view) {
        // Order matters: the cache read sets filterEntity, which the list and the shown dates use
        // next.
        loadDataFromCache();
        initRecyclerView();
        initData();
    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rcvData.setLayoutManager(layoutManager);
        // The adapter starts from the templates held in filterEntity.
        List<String> listData = filterEntity.getListInvTemplate();
        adapter = new UsedTemplateFilterAdapter(getContext(), listData, this);
        adapter.setSale(true);
        rcvData.setAdapter(adapter);

        // Load more
        InvoiceSaleFilterScrollListener scrollListener = new InvoiceSaleFilterScrollListener(this,layoutManager);
        rcvData.addOnScrollListener(scrollListener);

    }

    /**
     * An empty or missing cache gives the current-month default with no keyword. A cached filter
     * holds template names in comma form when the listener is InvoiceSaleActivity, because that
     * activity rewrites the list before the cache write in applyFilter. Commas therefore become "
     * - " here, so "A,B" is shown as "A - B".
     */
    private void loadDataFromCache() {
        String json = MISACache.getInstance().getString("INVOICE_FILTER_CACHE_USED");
        if (MISACommon.isNullOrEmpty(json)) {
            filterEntity = genRequest("");
        } else {
            filterEntity = MISACommon.convertJsonToObject(json, ParamReport.class);
            List<String> listInvTemplate = filterEntity.getListInvTemplate();
            if (listInvTemplate!=null && listInvTemplate.size()>0){
                for (int i = 0; i < listInvTemplate.size(); i++) {
                    if (!MISACommon.isNullOrEmpty(listInvTemplate.get(i))){
                        String temp = listInvTemplate.get(i).replaceAll(",", " - ");
                        listInvTemplate.set(i,temp);
                    }
                }
                filterEntity.setListInvTemplate(listInvTemplate);
            }
        }
    }

    /**
     * Same default as the activity builds: current month as yyyy-MM-dd, type month + 1, the given
     * keyword and empty lists. If something throws, it returns null after handleException.
     */
    private ParamReport genRequest(String keyword) {
        try {
            Date startDate = MISACommon.getStartDateOfCurrentMonth();
            Date endDate = MISACommon.getEndDateOfCurrentMonth();
            int type = MISACommon.getMonthOfYear() + 1;
            ParamReport param  = new ParamReport.ParamReportBuilder().setFromDate(DateTimeUtils.convertDateToString(startDate, "yyyy-MM-dd"))
                    .setToDate(DateTimeUtils.convertDateToString(endDate, "yyyy-MM-dd"))
                    .setType(type)
                    .setSearchKey(keyword).setListInvTemplate(new ArrayList<>()).setListUserFilter(new ArrayList<>()).create();
            return param;

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    private void initData() {
        try {
            // Labels are drawn from filterEntity first, and then the template list is requested
            // from the service.
            displayData();
            loadListUsedInvoice();

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void displayData() {
        try {
            // chi hien thi data, ko goi API
            //  1. Hien thi muc 1: theo loai thoi gian
            displayTime(true);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * With checkType true, the time type is derived from the from and to dates and its label is
     * shown. With false, currentType is kept and only the dates are refreshed. Dates are shown as
     * dd/MM/yyyy.
     */
    public final void displayTime(boolean checkType) {
        try {
            if (checkType) {
                // Nhap tay thi check xem nam trong khoang nao
                Date fromDate = DateTimeUtils.getDateFromString(filterEntity.getFromDate()).toDate();
                Date toDate = DateTimeUtils.getDateFromString(filterEntity.getToDate()).toDate();
                currentType = InvoiceFilterTimeType.checkTimeInRange(new Date[]{fromDate, toDate});
                tvTimeType.setText(InvoiceFilterTimeType.getTimeDisplay(getActivity(), currentType));
            }
            tvFrom.setText(DateTimeUtils.convertDateTime(filterEntity.getFromDate(), "dd/MM/yyyy"));
            tvTo.setText(DateTimeUtils.convertDateTime(filterEntity.getToDate(), "dd/MM/yyyy"));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void loadListUsedInvoice() {
        try {
            // The template request joins compositeSubscription, and TemplateListCallback receives
            // this fragment to hand the result to.
            compositeSubscription.add(MeInvoiceService.getListUsedTemp(new TemplateListCallback(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * The arguments stay empty; the listener is held only in a field, which is set here.
     */
    public static InvoiceSaleFilterFragment newInstance(FilterListener listener) {
        Bundle args = new Bundle();
        InvoiceSaleFilterFragment fragment = new InvoiceSaleFilterFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    private void onClose() {
        try {
            getFragmentManager().popBackStack();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onBackPressed() {
        getFragmentManager().popBackStack();
    }

    @Override
    public String getTAG() {
        return null;
    }

    @OnClick({R.id.viewClose, R.id.lnTimeType, R.id.lnFrom, R.id.lnTo, R.id.tvApply, R.id.tvRemove})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewClose:
                try {
                    onClose();
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
                break;
            case R.id.lnTimeType:
                chooseTime();
                break;
            case R.id.lnFrom:
                showFromDate();
                break;
            case R.id.lnTo:
                showToDate();
                break;
            case R.id.tvApply:
                applyFilter(true);
                break;
            case R.id.tvRemove:
                applyFilter(false);
                break;
        }
    }

    /**
     * Both branches run only when a listener is set.
     */
    private void applyFilter(boolean isApply) {
        try {
            if (listener != null) {
                if (isApply) {
                    // currentType and the adapter's chosen templates are copied in before the
                    // listener sees the filter.
                    filterEntity.setType(currentType);
                    filterEntity.setListInvTemplate(adapter.getListChooseTemplate());
                    listener.applyFilter(filterEntity);
                    // The cache write comes after the listener call. With InvoiceSaleActivity as
                    // listener, the template list is already in comma form by then, which is the
                    // form loadDataFromCache expects.
                    MISACache.getInstance().putString("INVOICE_FILTER_CACHE_USED", MISACommon.convertObjectToJson(filterEntity));
                    onBackPressed();
                } else {
                    // Remove only resets this panel: a fresh default, no chosen templates, redrawn
                    // labels and a new template request. The listener is not told, and the panel
                    // stays open.
                    filterEntity = genRequest("");
                    adapter.setListChooseTemplate(new ArrayList<>());
                    adapter.notifyDataSetChanged();
                    initData();

                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Listeners for the two date pickers, each built with this fragment.
     */
    public DatePickerDialog.OnDateSetListener chooseToDateDone = new ToDateSetListener(this);
    public DatePickerDialog.OnDateSetListener chooseFromDateDone = new FromDateSetListener(this);

    private void showFromDate() {
        try {
            Calendar calendar = Calendar.getInstance();
            // The picker opens on the current from date. Calendar.MONTH is zero-based, which
            // matches what DatePickerDialog takes.
            calendar.setTime(DateTimeUtils.getDateFromString(filterEntity.getFromDate()).toDate());
            DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                    AlertDialog.THEME_HOLO_LIGHT,
                    chooseFromDateDone,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void showToDate() {
        try {
            Calendar calendar = Calendar.getInstance();
            // Same as showFromDate, but it opens on the current to date and reports to
            // chooseToDateDone.
            calendar.setTime(DateTimeUtils.getDateFromString(filterEntity.getToDate()).toDate());
            DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                    AlertDialog.THEME_HOLO_LIGHT,
                    chooseToDateDone,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    private void chooseTime() {
        try {
            // The time type picker gets currentType as its current choice and
            // TimeTypeSelectListener to report back. It is shown through
            // InvoiceSaleActivity.addFragment, so the host must be that activity; any other host
            // makes the cast throw, and handleException receives the error.
            SelectItemFragment fragment = SelectItemFragment.newInstance(1, currentType, new TimeTypeSelectListener(this));
            ((InvoiceSaleActivity) getActivity()).addFragment(fragment);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelect(String data) {

    }

    @Override
    public void onChoose(String data) {

    }


}
