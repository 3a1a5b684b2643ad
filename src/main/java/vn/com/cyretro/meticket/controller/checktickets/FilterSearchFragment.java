/*
 * A bottom sheet where the user picks a date range, either as a preset period or as custom dates,
 * and optionally a route and a vehicle number, then reports the choice through IFilter. The
 * factories set fields directly, and the arguments bundle stays empty. onCreateView binds the
 * views and shows the route and vehicle rows when the cached ticket template enables transport.
 * initData then normalises the dates and infers the preset, and addEvent wires the listeners. The
 * route list is requested from the service the first time the route or vehicle row is tapped. The
 * confirm button strips times from the dates before the listener receives them, and the delete
 * button sends today with no route or vehicle.
 */
package vn.com.cyretro.meticket.controller.checktickets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.FilterRouteResponse;
import unnamed.FilterVehicleResponse;
import unnamed.TicketRouteCallback;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.ExtKeyPair;
import vn.com.cyretro.meticket.common.CommonEnum;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.CalendarDialog;
import vn.com.cyretro.meticket.customview.dialog.SingleSelectDialog;
import vn.com.cyretro.meticket.entity.CompanyInfo;
import vn.com.cyretro.meticket.entity.CompanyTicketTemplateInfo;
import vn.com.cyretro.meticket.entity.ItemTime;
import vn.com.cyretro.meticket.entity.TicketRoute;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class FilterSearchFragment extends BottomSheetDialogFragment {

    @BindView(R.id.tvFilterSearch)
    public TextView tvFilterSearch;
    @BindView(R.id.csFilterDate)
    public View csFilterDate;
    @BindView(R.id.lnAction)
    public LinearLayout lnAction;
    @BindView(R.id.tvDeleteFilter)
    public TextView tvDeleteFilter;
    @BindView(R.id.tvAgree)
    public TextView tvAgree;
    @BindView(R.id.lnStartDate)
    public View lnStartDate;
    @BindView(R.id.lnEndDate)
    public View lnEndDate;
    @BindView(R.id.tvFromDate)
    public TextView tvFromDate;
    @BindView(R.id.tvToDate)
    public TextView tvToDate;
    @BindView(R.id.tvTitleTime)
    public TextView tvTitleTime;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.csFilterTime)
    public ConstraintLayout csFilterTime;

    /**
     * Receives the final choice. It is set only by the factories.
     */
    public IFilter iFilter;
    /**
     * The working range. Times are removed on init and on confirm, but the Today preset briefly
     * leaves the current time on both dates.
     */
    public Date startDate, endDate;
    /**
     * The selected period type. It is passed to FilterTimeFragment to preselect an entry and is
     * recomputed whenever the dates change through the calendar.
     */
    public ItemTime itemTimeSelect;
    /**
     * True only through the five-argument factory. It gates whether the route and vehicle labels
     * are set and whether the rows may be shown.
     */
    public boolean isShowRoute;
    /**
     * Null means all routes.
     */
    public TicketRoute currentRoute;
    /**
     * Null or empty is treated as all vehicles when the picker marks its "All" entry.
     */
    public String currentVehicleNo;
    public FilterTimeFragment filterTimeFragment;

    /**
     * Starts empty. Its emptiness is what makes a tap on the route or vehicle row call the service
     * instead of opening the picker.
     */
    public ArrayList<TicketRoute> listRoute = new ArrayList<>();
    @BindView(R.id.tvStartDate)
    public TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    public TextView tvEndDate;
    @BindView(R.id.csFilterRoute)
    public View csFilterRoute;
    @BindView(R.id.csFilterVehicle)
    public View csFilterVehicle;
    @BindView(R.id.tvVehicle)
    public TextView tvVehicle;
    @BindView(R.id.tvRoute)
    public TextView tvRoute;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bottom-sheet theme must be set here, before the dialog is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    /**
     * Used when only a date range is filtered. The route stays null, so confirming passes null for
     * both route and vehicle.
     */
    public static FilterSearchFragment newInstance(Date startDate, Date endDate, IFilter iFilter) {
        Bundle args = new Bundle();
        FilterSearchFragment fragment = new FilterSearchFragment();
        fragment.setArguments(args);
        fragment.iFilter = iFilter;
        fragment.startDate = startDate;
        fragment.endDate = endDate;
        fragment.isShowRoute = false;
        return fragment;
    }

    /**
     * Used when route and vehicle filters apply. The given route and vehicle preselect the pickers
     * and are passed back unchanged if the user just confirms.
     */
    public static FilterSearchFragment newInstance(Date startDate, Date endDate, TicketRoute route, String vehicleNo, IFilter iFilter) {
        Bundle args = new Bundle();
        FilterSearchFragment fragment = new FilterSearchFragment();
        fragment.setArguments(args);
        fragment.iFilter = iFilter;
        fragment.startDate = startDate;
        fragment.endDate = endDate;
        fragment.isShowRoute = true;
        fragment.currentRoute = route;
        fragment.currentVehicleNo = vehicleNo;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_search, container, false);
        // Binding must come before any view field is touched below.
        ButterKnife.bind(this, view);

        //region Set Show component
        if (isShowRoute) {
            CompanyTicketTemplateInfo ticketTemplateInfo = null;
            // A missing or empty cached template leaves ticketTemplateInfo null, and the rows then
            // stay at their layout visibility.
            String jsonTemplate = MISACache.getInstance().getString("TICKET_TEMPLATE_INFO_CACHE", null);
            if (jsonTemplate != null && !jsonTemplate.isEmpty()) {
                ticketTemplateInfo = MISACommon.convertJsonToObject(jsonTemplate, CompanyTicketTemplateInfo.class);
            }

            if (ticketTemplateInfo != null && ticketTemplateInfo.HasTicketTransport) {
                csFilterRoute.setVisibility(View.VISIBLE);
                csFilterVehicle.setVisibility(View.VISIBLE);
            }

            // The labels are set even when the rows stay at their layout visibility.
            setTextRoute();
            setTextVehicleNo();
        }
        //endregion

        initData();
        addEvent();


        return view;
    }

    /**
     * Times are removed first so the equality checks in calculateTimeTypeByOptionTime compare
     * midnight values; e.g. a start of today at 14:30 becomes today at 00:00 and matches Today.
     */
    private void initData() {
        startDate = MISACommon.removeTime(startDate);
        endDate = MISACommon.removeTime(endDate);
        calculateTimeTypeByOptionTime();
        tvFromDate.setText(DateTimeUtils.convertDateToString(startDate, "dd/MM/yyyy"));
        tvToDate.setText(DateTimeUtils.convertDateToString(endDate, "dd/MM/yyyy"));
    }

    private void addEvent() {
        try {
            // Opens the period picker with the current selection. The callback updates the label
            // and either opens the calendar (custom option) or sets both dates from the chosen
            // preset.
            csFilterTime.setOnClickListener(v -> {
                MISACommon.disableView(v);
                filterTimeFragment = FilterTimeFragment.newInstance(itemTimeSelect, item -> {
                    itemTimeSelect = item;
                    tvTime.setText(CommonEnum.TimeTypeEnum.getStringValue(itemTimeSelect.getType(), getContext()));
                    if (item.getType() == CommonEnum.TimeTypeEnum.Option.getValue()) {
                        // With the custom option the dates are left as they are and the calendar
                        // opens on the from date.
                        showDialogFromAndEndDate(true);
                    } else {
                        if (item.getType() == CommonEnum.TimeTypeEnum.Today.getValue()) {
                            // Today is set with the current time; the confirm button drops the
                            // time parts before IFilter receives the dates.
                            startDate = new Date();
                            endDate = new Date();
                        } else if (item.getType() == CommonEnum.TimeTypeEnum.ThisMonth.getValue()) {
                            startDate = MISACommon.getStartDateOfCurrentMonth();
                            endDate = MISACommon.getEndDateOfCurrentMonth();
                        } else if (item.getType() == CommonEnum.TimeTypeEnum.ThisQuarter.getValue()) {
                            startDate = MISACommon.getStartDateOfThisQuarter();
                            endDate = MISACommon.getEndDateOfThisQuarter();
                        } else if (item.getType() == CommonEnum.TimeTypeEnum.ThisYear.getValue()) {
                            startDate = MISACommon.getStartDateThisYear();
                            endDate = MISACommon.getEndDateThisYear();
                        } else if (item.getType() == CommonEnum.TimeTypeEnum.LastMonth.getValue()) {
                            startDate = MISACommon.getStartDateOfLastMonth();
                            endDate = MISACommon.getEndDateOfLastMonth();
                        } else if (item.getType() == CommonEnum.TimeTypeEnum.LastQuarter.getValue()) {
                            startDate = MISACommon.getStartDateOfLastQuater();
                            endDate = MISACommon.getEndDateOfLastQuarter();
                        } else if (item.getType() == CommonEnum.TimeTypeEnum.LastYear.getValue()) {
                            startDate = MISACommon.getStartDateOfLastYear();
                            endDate = MISACommon.getEndDateOfLastYear();
                        }
                        // These lines run for every non-custom type. A type that matches no branch
                        // keeps the previous dates but still refreshes the labels.
                        tvFromDate.setText(DateTimeUtils.convertDateToString(startDate, "dd/MM/yyyy"));
                        tvToDate.setText(DateTimeUtils.convertDateToString(endDate, "dd/MM/yyyy"));
                    }
                    // The picker is closed after every choice, including the custom option, whose
                    // calendar has already been shown.
                    filterTimeFragment.dismissAllowingStateLoss();
                });
                filterTimeFragment.show(getChildFragmentManager(), filterTimeFragment.getTag());
            });
            tvDeleteFilter.setOnClickListener(v -> {
                MISACommon.disableView(v);
                // Ignores the current selection: both dates become today at midnight and route and
                // vehicle are null, meaning all.
                iFilter.filter(MISACommon.removeTime(new Date()), MISACommon.removeTime(new Date()), null, null);
                dismissAllowingStateLoss();
            });
            csFilterRoute.setOnClickListener(v -> {
                MISACommon.disableView(v);
                onClickRoute();
            });
            csFilterVehicle.setOnClickListener(v -> {
                MISACommon.disableView(v);
                // Like the route row, the first tap loads the routes, because the vehicle list is
                // built from them.
                if (listRoute.isEmpty()) {
                    callServiceGetListRoute(new FilterVehicleResponse(this));
                } else {
                    showDialogChooseVehicle();
                }
            });
            tvAgree.setOnClickListener(v -> {
                MISACommon.disableView(v);
                // Removes whatever time a preset or calendar pick carried, so the listener always
                // gets midnight dates.
                startDate = MISACommon.removeTime(startDate);
                endDate = MISACommon.removeTime(endDate);
                iFilter.filter(startDate, endDate, currentRoute, currentVehicleNo);
                dismissAllowingStateLoss();
            });
            lnStartDate.setOnClickListener(v -> {
                MISACommon.disableView(v);
                // The flag tells the calendar which end of the range is being edited; the end-date
                // row passes false.
                showDialogFromAndEndDate(true);
            });
            lnEndDate.setOnClickListener(v -> {
                MISACommon.disableView(v);
                showDialogFromAndEndDate(false);
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Compares the range with each preset's bounds, all with time removed, in the order Today,
     * this month, quarter and year, then last month, quarter and year. The first match wins and
     * anything else becomes the custom option. For example, the first and last day of the current
     * month give ThisMonth. Date.equals compares exact milliseconds, so a range that still carries
     * a time part matches no preset.
     */
    private void calculateTimeTypeByOptionTime() {
        if (startDate.equals(MISACommon.removeTime(new Date())) && endDate.equals(MISACommon.removeTime(new Date()))) {
            itemTimeSelect = new ItemTime(CommonEnum.TimeTypeEnum.Today.getValue());
        } else if (startDate.equals(MISACommon.removeTime(MISACommon.getStartDateOfCurrentMonth())) && endDate.equals(MISACommon.removeTime(MISACommon.getEndDateOfCurrentMonth()))) {
            itemTimeSelect = new ItemTime(CommonEnum.TimeTypeEnum.ThisMonth.getValue());
        } else if (startDate.equals(MISACommon.removeTime(MISACommon.getStartDateOfThisQuarter())) && endDate.equals(MISACommon.removeTime(MISACommon.getEndDateOfThisQuarter()))) {
            itemTimeSelect = new ItemTime(CommonEnum.TimeTypeEnum.ThisQuarter.getValue());
        } else if (startDate.equals(MISACommon.removeTime(MISACommon.getStartDateThisYear())) && endDate.equals(MISACommon.removeTime(MISACommon.getEndDateThisYear()))) {
            itemTimeSelect = new ItemTime(CommonEnum.TimeTypeEnum.ThisYear.getValue());
        } else if (startDate.equals(MISACommon.removeTime(MISACommon.getStartDateOfLastMonth())) && endDate.equals(MISACommon.removeTime(MISACommon.getEndDateOfLastMonth()))) {
            itemTimeSelect = new ItemTime(CommonEnum.TimeTypeEnum.LastMonth.getValue());
        } else if (startDate.equals(MISACommon.removeTime(MISACommon.getStartDateOfLastQuater())) && endDate.equals(MISACommon.removeTime(MISACommon.getEndDateOfLastQuarter()))) {
            itemTimeSelect = new ItemTime(CommonEnum.TimeTypeEnum.LastQuarter.getValue());
        } else if (startDate.equals(MISACommon.removeTime(MISACommon.getStartDateOfLastYear())) && endDate.equals(MISACommon.removeTime(MISACommon.getEndDateOfLastYear()))) {
            itemTimeSelect = new ItemTime(CommonEnum.TimeTypeEnum.LastYear.getValue());
        } else {
            itemTimeSelect = new ItemTime(CommonEnum.TimeTypeEnum.Option.getValue());
        }
        tvTime.setText(CommonEnum.TimeTypeEnum.getStringValue(itemTimeSelect.getType(), getContext()));
    }

    private void showDialogFromAndEndDate(boolean isFromDate) {
        // Despite its name, today holds the start date, and the local endDate shadows the field,
        // hence this.endDate. A null field leaves the calendar at the current moment.
        Calendar today = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if (this.endDate != null) {
            endDate.setTimeInMillis(this.endDate.getTime());
        }
        if (this.startDate != null) {
            today.setTimeInMillis(this.startDate.getTime());
        }
        // The callback writes both ends and re-infers the period, so picking the exact bounds of,
        // say, last quarter switches the label to that preset.
        CalendarDialog.newInstance(today, endDate, isFromDate, (start, end) -> {
            this.startDate = start.getTime();
            this.endDate = end.getTime();
            calculateTimeTypeByOptionTime();
            tvFromDate.setText(DateTimeUtils.convertDateToString(this.startDate, "dd/MM/yyyy"));
            tvToDate.setText(DateTimeUtils.convertDateToString(this.endDate, "dd/MM/yyyy"));
        }).show(getFragmentManager());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A null route or vehicle number means no restriction on that field.
     */
    public interface IFilter {
        void filter(Date startDate, Date endDate, TicketRoute route, String vehicleNo);
    }

    /**
     * Reads the company from the cache and sends 0 as the company ID when none is cached. The
     * progress dialog and the follow-up listener are handed to the callback together.
     */
    private void callServiceGetListRoute(MeInvoiceService.OnResponse listener) {
        CompanyInfo companyInfo = null;
        String jsonCompanyInfo = MISACache.getInstance().getString("COMPANY_INFO_CACHE");
        if (!MISACommon.isNullOrEmpty(jsonCompanyInfo)) {
            companyInfo = MISACommon.convertJsonToObject(jsonCompanyInfo, CompanyInfo.class);
        }

        CustomProgressDialog progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());

        MeInvoiceService.GetRouteByCompany(companyInfo != null ? companyInfo.getCompanyID() : 0, new TicketRouteCallback(this, progressDialog, listener));
    }

    private void onClickRoute() {
        if (listRoute.isEmpty()) {
            callServiceGetListRoute(new FilterRouteResponse(this));
        } else {
            showDialogChooseRoute();
        }
    }

    /**
     * Builds the picker with an "All" entry (empty key), which is checked when no route is set,
     * followed by one entry per loaded route, checked when its RouteID equals the current one.
     */
    public final void showDialogChooseRoute() {
        List<ExtKeyPair<String>> listData = new ArrayList<>();
        listData.add(new ExtKeyPair<>("", getString(R.string.all), currentRoute == null));

        try {
            for (TicketRoute item : listRoute) {
                listData.add(new ExtKeyPair<>(item.RouteID, item.RouteName, currentRoute != null && currentRoute.RouteID.equals(item.RouteID)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SingleSelectDialog<String> dialog = new SingleSelectDialog<>();
        dialog.setTitle(getString(R.string.choose_route));
        dialog.setListItem(listData);
        dialog.setListener(item -> {
            try {
                // Choosing "All" clears both route and vehicle, because a vehicle filter without a
                // route is reset together with it.
                if (item.key == null || item.key.isEmpty()) {
                    currentRoute = null;
                    currentVehicleNo = null;
                    setTextRoute();
                    setTextVehicleNo();
                    return;
                }

                // A different route invalidates the chosen vehicle, since each vehicle list
                // belongs to a route. Re-picking the same route keeps the vehicle.
                if (currentRoute == null || !item.key.equals(currentRoute.RouteID)) {
                    currentVehicleNo = null;
                    setTextVehicleNo();
                }

                // Finds the picked route in listRoute and stops at the first match.
                for (TicketRoute route : listRoute) {
                    if (item.key.contains(route.RouteID)) {
                        currentRoute = route;
                        setTextRoute();
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * With a route selected, this lists only that route's vehicles. Otherwise it concatenates
     * every loaded route's vehicles, so a number found on two routes appears twice. The "All"
     * entry is checked when the vehicle is null or empty.
     */
    public final void showDialogChooseVehicle() {
        List<ExtKeyPair<String>> listData = new ArrayList<>();
        listData.add(new ExtKeyPair<>("", getString(R.string.all), currentVehicleNo == null || currentVehicleNo.isEmpty()));

        try {
            if (currentRoute != null) {
                for (String item : currentRoute.getListVehicleNo()) {
                    listData.add(new ExtKeyPair<>(item, item, currentVehicleNo != null && currentVehicleNo.equals(item)));
                }
            } else if (!listRoute.isEmpty()) {
                for (TicketRoute route : listRoute) {
                    for (String item : route.getListVehicleNo()) {
                        listData.add(new ExtKeyPair<>(item, item, currentVehicleNo != null && currentVehicleNo.equals(item)));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SingleSelectDialog<String> dialog = new SingleSelectDialog<>();
        dialog.setTitle(getString(R.string.choose_vehicle_no));
        dialog.setListItem(listData);
        dialog.setListener(item -> {
            // Picking "All" stores its empty key, not null.
            currentVehicleNo = item.key;
            setTextVehicleNo();
        });
        dialog.show(getChildFragmentManager(), null);
    }

    private void setTextRoute() {
        // A null route shows the "All" text.
        tvRoute.setText(currentRoute == null ? getString(R.string.all) : currentRoute.RouteName);
    }

    private void setTextVehicleNo() {
        // Only null shows the "All" text; any other value, including an empty one, is shown as it
        // is.
        tvVehicle.setText(currentVehicleNo == null ? getString(R.string.all) : currentVehicleNo);
    }
}
