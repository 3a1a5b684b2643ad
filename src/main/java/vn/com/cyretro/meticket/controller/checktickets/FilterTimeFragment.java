/*
 * Shows a bottom sheet with a fixed list of time ranges and marks the one passed in as selected.
 * newInstance stores the current choice and a selection callback, and the callback is handed to
 * the row binder. onCreateView binds the views, sets up the list and its adapter, and then fills
 * the rows in that order. Row taps are handled by the binder through that callback, not by this
 * class.
 */
package vn.com.cyretro.meticket.controller.checktickets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.CommonEnum;
import vn.com.cyretro.meticket.controller.checktickets.binder.ItemTypeTimeBinder;
import me.drakeet.multitype.MultiTypeAdapter;
import vn.com.cyretro.meticket.entity.ItemTime;

public class FilterTimeFragment extends BottomSheetDialogFragment {
  /**
   * Callback passed to every row's binder; it is set only by newInstance.
   */
  public ItemTypeTimeBinder.ITimeSelect iTimeSelect;
  @BindView(R.id.tvFilterSearch)
  public TextView tvFilterSearch;
  @BindView(R.id.rvData)
  public RecyclerView rvData;
  /**
   * Has one binder, for ItemTime rows, and is created in registerAdapter.
   */
  public MultiTypeAdapter adapter;
  public List<Object> objectList;
  /**
   * Rows in display order: today, this month, this quarter, this year, last month, last quarter,
   * last year, and then the custom option.
   */
  public List<ItemTime> itemTimeList;
  /**
   * The type the caller currently has chosen; rows are matched against it by type value, not by
   * identity.
   */
  public ItemTime itemTime;

  /**
   * Needs adapter and rvData ready, so it must run after registerAdapter and view binding; a null
   * itemTime leaves no row selected.
   */
  private void initData() {
    objectList = new ArrayList<>();
    itemTimeList = new ArrayList<>();
    itemTimeList.add(new ItemTime(CommonEnum.TimeTypeEnum.Today.getValue()));
    itemTimeList.add(new ItemTime(CommonEnum.TimeTypeEnum.ThisMonth.getValue()));
    itemTimeList.add(new ItemTime(CommonEnum.TimeTypeEnum.ThisQuarter.getValue()));
    itemTimeList.add(new ItemTime(CommonEnum.TimeTypeEnum.ThisYear.getValue()));
    itemTimeList.add(new ItemTime(CommonEnum.TimeTypeEnum.LastMonth.getValue()));
    itemTimeList.add(new ItemTime(CommonEnum.TimeTypeEnum.LastQuarter.getValue()));
    itemTimeList.add(new ItemTime(CommonEnum.TimeTypeEnum.LastYear.getValue()));
    itemTimeList.add(new ItemTime(CommonEnum.TimeTypeEnum.Option.getValue()));

    // Mark the currently chosen time type as selected
    for (ItemTime it : itemTimeList) {
      // Only the first row with an equal type is marked. The new rows start out unmarked, so at
      // most one row is ever selected.
      if (itemTime != null && it.getType() == itemTime.getType()) {
        it.setSelect(true);
        break;
      }
    }

    // The rows are copied into the Object list because the adapter takes a List<Object>.
    objectList.addAll(itemTimeList);
    adapter.setItems(objectList);
    rvData.setAdapter(adapter);
  }


  public static FilterTimeFragment newInstance(ItemTime itemTime, ItemTypeTimeBinder.ITimeSelect iTimeSelect) {
    Bundle args = new Bundle();
    FilterTimeFragment fragment = new FilterTimeFragment();
    // The argument bundle stays empty. The callback and the current choice live only in these
    // fields, so they are not saved with the fragment's state.
    fragment.setArguments(args);
    fragment.iTimeSelect = iTimeSelect;
    fragment.itemTime = itemTime;
    return fragment;
  }

  private void registerAdapter() {
    adapter = new MultiTypeAdapter();
    // The binder is created with the fragment's current context, so this must run while the
    // fragment is attached.
    adapter.register(ItemTime.class, new ItemTypeTimeBinder(getContext(), iTimeSelect));

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Applies the app's custom bottom-sheet theme before the dialog is built.
    setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_filter_time, container, false);
    // The views must be bound first, because the next lines and initData use rvData.
    ButterKnife.bind(this, view);
    rvData.setHasFixedSize(true);
    rvData.setLayoutManager(new LinearLayoutManager(getContext()));
    // The adapter has to exist before initData fills it and attaches it.
    registerAdapter();
    initData();
    addEvent();
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  private void addEvent() {
  }
}
