/*
 * Lists checked tickets page by page within a chosen date range, with placeholder rows while
 * loading. The paging base class calls getData with a page index and size; each response goes to
 * setDataToView, which appends the tickets, updates the total and refreshes the count label. The
 * filter row opens FilterSearchFragment. Its callback replaces startDateSelect and endDateSelect,
 * updates the label and reloads from the service. The date fields are the state shared by the
 * filter callback and getData.
 */
package vn.com.cyretro.meticket.controller.checktickets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Date;

import rx.Observable;

import unnamed.TicketCheckedListToken;
import unnamed.TicketsCheckedBackClickListener;
import unnamed.TicketsCheckedPresenter;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseLoadMoreMVPFragment;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.checktickets.binder.ItemTicketsCheckedBinder;
import vn.com.cyretro.meticket.controller.checktickets.binder.ItemTicketsCheckedShimmerBinder;
import me.drakeet.multitype.MultiTypeAdapter;
import vn.com.cyretro.meticket.entity.ItemShimmerTicketChecked;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.entity.TicketRoute;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class TicketsCheckedFragment extends BaseLoadMoreMVPFragment<TicketsCheckedPresenter, ResultEntityBase> implements ITicketsCheckedContract.View {
  @BindView(R.id.ivBack)
  public ImageView ivBack;

  @BindView(R.id.ivFilter)
  public ImageView ivFilter;

  @BindView(R.id.rvData)
  public RecyclerView rvData;

  @BindView(R.id.ivMemberCardNoData)
  public ImageView ivMemberCardNoData;

  @BindView(R.id.viewNoData)
  public RelativeLayout viewNoData;

  @BindView(R.id.mSwipe)
  public SwipeRefreshLayout mSwipe;

  @BindView(R.id.tvFilter)
  public TextView tvFilter;

  @BindView(R.id.tvTicketCount)
  public TextView tvTicketCount;

  @BindView(R.id.lnFilter)
  public LinearLayout lnFilter;

  @BindView(R.id.vPadding)
  public View vPadding;

  /**
   * Both bounds start at today, as returned by MISACommon.removeTime for the current date.
   */
  public Date startDateSelect = MISACommon.removeTime(new Date());
  public Date endDateSelect = MISACommon.removeTime(new Date());

  @Override
  public void onLoading(boolean isShow) {

  }

  @Override
  public Observable<ResultEntityBase> getData(int pageIndex, int pageSize, String textSearch) {
    // End of the selected day: one millisecond before the next midnight
    Date endDate = new Date();
    // 24*60*60*1000 is 86,400,000, so 86,399,999 ms are added. For a midnight end date, the end
    // bound becomes 23:59:59.999 on that same day. The multiplication stays within int range.
    endDate.setTime(endDateSelect.getTime() + ((24 * 60 * 60 * 1000) - 1));
    // Each bound is sent as an ISO-style timestamp with milliseconds and zone offset, wrapped in
    // literal double quotes. Note that the page size comes before the page index in this call.
    return MeInvoiceService.getMeInvoiceService().getCheckedPagingTicket(pageSize, pageIndex,
            "\"" + DateTimeUtils.convertDateToString(startDateSelect, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ") + "\"",
            "\"" + DateTimeUtils.convertDateToString(endDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ") + "\"");
  }

  @Override
  public RecyclerView.LayoutManager getLayoutManager() {
    return new LinearLayoutManager(getContext());
  }

  @Override
  public Object getShimmerLoading() {
    return new ItemShimmerTicketChecked();
  }

  @Override
  public void initShimmer() {
    try {
      // The height left after 150 dp is divided by one placeholder's size, and one row is added.
      // For example, a 1500 px height and a 100 px size give 15 + 1 = 16 rows.
      float heightScreen = MISACommon.getScreenHeight(getActivity()) - MISACommon.convertDpToPixel(150);
      int number = Math.round(heightScreen / getResources().getDimensionPixelOffset(R.dimen.shimmer_notification_width)) + 1;
      for (int i = 0; i < number; i++) {
        items.add(new ItemShimmerTicketChecked());
      }
      mAdapter.notifyDataSetChanged();
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  @Override
  public void initView(View view) {
    ButterKnife.bind(this, view);
    // Starts with the count label hidden and showing a quantity of 0.
    setTextTotalCount(null);
    lnFilter.setOnClickListener(view1 -> {
      // The callback also receives itemTime and checkType, but only the two dates are kept.
      FilterSearchFragment filterSearchFragment = FilterSearchFragment.newInstance(startDateSelect, endDateSelect, (fromDate, toDate, itemTime, checkType) -> {
        startDateSelect = fromDate;
        endDateSelect = toDate;
        tvFilter.setText(MISACommon.checkTypeFromDateToDate(fromDate, toDate, getContext()));
        hideViewNodataCommonError();
        // Reloads with the new range. Any earlier no-data or error view is hidden first.
        getDataFromService(false);
        FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Action_Filter_Ticket_Checked");
      });
      filterSearchFragment.show(getChildFragmentManager(), filterSearchFragment.getTag());
    });
    // Back handling is given to a separate listener that holds this fragment.
    ivBack.setOnClickListener(new TicketsCheckedBackClickListener(this));

  }

  @Override
  public int getLayout() {
    return R.layout.fragment_ticket_checked;
  }

  @Override
  public void onBackPressed() {

  }

  @Override
  public String getTAG() {
    return null;
  }

  @Override
  public void registerAdapter(MultiTypeAdapter adapter) {
    // Each row class gets its own binder, so placeholder and ticket objects can share the items
    // list.
    adapter.register(ItemShimmerTicketChecked.class, new ItemTicketsCheckedShimmerBinder());
    adapter.register(TicketChecked.class, new ItemTicketsCheckedBinder(getContext()));

  }

  @Override
  public TicketsCheckedPresenter createPresenter() {
    return new TicketsCheckedPresenter(this);
  }

  @Override
  public void setDataToView(ResultEntityBase response, int pageIndex) {
    try {
      if (response == null || response.getData() == null) {
        // A null response on the first page sets the total to zero and hides the label while
        // keeping its space. On later pages it changes nothing.
        if (pageIndex == 0) {
          setTotalCount(0);
          tvTicketCount.setVisibility(View.INVISIBLE);
        }
        return;
      }

      try {
        // The data is parsed as a JSON list using the token's type. A parse failure is only
        // printed, and the total and label below are still updated.
        ArrayList<TicketRoute> listTicket = MISACommon.convertJsonToList(response.getData(), new TicketCheckedListToken(this).getType());
        if (listTicket != null) {
          items.addAll(listTicket);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // The server's total record count, not the number of rows loaded, goes to the base class.
      setTotalCount(response.getRecordsTotal());
      mAdapter.notifyDataSetChanged();
      setTextTotalCount(response);
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }

  private void setTextTotalCount(ResultEntityBase response) {
    try {
      // With no response or a zero total the label is removed from the layout. Unlike the
      // first-page empty case above, it takes no space.
      if (response == null || response.getRecordsTotal() == 0) {
        tvTicketCount.setVisibility(View.GONE);
      } else {
        tvTicketCount.setVisibility(View.VISIBLE);
      }
      // The text is set even while hidden, using 0 when there is no response.
      tvTicketCount.setText(getString(R.string.template_quantity_of_ticket, MISACommon.getFormatQuantity(response == null ? 0.0 : response.getRecordsTotal(), false)));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
