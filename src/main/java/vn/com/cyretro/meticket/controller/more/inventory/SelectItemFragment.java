/*
 * Shows a single-choice list whose title and entries depend on an integer type given to
 * newInstance. initView sets up the RecyclerView with an empty list and the back listener, then
 * initData fills the list from the enum helper for that type and marks the entry matching
 * currentSelected. Taps reach a SelectItemSelectedListener built with this fragment, and the
 * caller's ISelectItemListener is stored on the fragment. type and currentSelected must be set
 * before the view is created, because initData reads them at that point.
 */
package vn.com.cyretro.meticket.controller.more.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import unnamed.SelectItemBackListener;
import unnamed.SelectItemSelectedListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.SelectItemAdapter;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.SelectItem;
import vn.com.cyretro.meticket.enums.DashBoardPeriodType;
import vn.com.cyretro.meticket.enums.FeedbackType;
import vn.com.cyretro.meticket.enums.InvoiceFilterTimeType;
import vn.com.cyretro.meticket.enums.InvoicePayType;
import vn.com.cyretro.meticket.enums.TaxType;
import vn.com.cyretro.meticket.enums.UpdateInvoiceType;

public class SelectItemFragment extends BaseFragment {

    public SelectItemAdapter adapter;
    /**
     * One of the TYPE_ constants. It defaults to 0, which is TYPE_TAX, so a fragment whose type
     * was never set shows the tax list.
     */
    public int type;
    /**
     * Compared with SelectItem.getType(), not with a list position.
     */
    public int currentSelected;
    public static final int TYPE_TAX = 0;
    public static final int TYPE_TIME_TYPE = 1;
    public static final int TYPE_INVOICE_PAY_TYPE = 2;
    public static final int TYPE_DASHBOARD_PERIOD_TYPE = 3;
    public static final int TYPE_FEEDBACK = 4;
    public static final int TYPE_UPDATE_INVOICE_TYPE = 5;

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rcvData)
    public RecyclerView rcvData;
    public ISelectItemListener selectItemListener;

    public View.OnClickListener backListener = new SelectItemBackListener(this);
    public SelectItemAdapter.ISelectItem itemListener = new SelectItemSelectedListener(this);


    @Override
    public int getLayout() {
        return R.layout.fragment_select_item;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public String getTAG() {
        return SelectItemFragment.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rcvData.setLayoutManager(layoutManager);
            adapter = new SelectItemAdapter(getActivity(), itemListener);
            List<BaseItem> items = new ArrayList<>();
            // Starts empty so the adapter has data before initData swaps in the real list.
            adapter.setData(items);
            rcvData.setAdapter(adapter);
            initListener();
            initData();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    private void initData() {
        try {
            List<BaseItem> data = new ArrayList<>();
            // There is no default case: an unknown type leaves the list empty and the title
            // unchanged.
            switch (type) {
                case TYPE_TAX:
                    tvTitle.setText(getString(R.string.inventory_item_choose_tax));
                    data = TaxType.getListItem();
                    break;
                case TYPE_INVOICE_PAY_TYPE:
                    tvTitle.setText(getString(R.string.choose_pay_type));
                    data = InvoicePayType.getListItem(getActivity());
                    break;
                case TYPE_TIME_TYPE:
                    tvTitle.setText(getString(R.string.choose_time_type));
                    data = InvoiceFilterTimeType.getListFilterItemFromTimeType(getActivity());
                    break;
                case TYPE_DASHBOARD_PERIOD_TYPE:
                    tvTitle.setText(getString(R.string.choose_time_type));
                    data = DashBoardPeriodType.getListFilterItemFromTimeType(getActivity());
                    break;
                case TYPE_FEEDBACK:
                    tvTitle.setText(getString(R.string.feedback_type_title));
                    data = FeedbackType.getListSelectItemFromType(getActivity());
                    break;
                case TYPE_UPDATE_INVOICE_TYPE:
                    tvTitle.setText(getString(R.string.update_invoice_type));
                    data = UpdateInvoiceType.getListItem(getActivity());
                    break;
            }
            // Only SelectItem entries are checked, and the first whose type equals currentSelected
            // is marked. For example, entries with types 0, 1 and 2 and currentSelected 2 mark the
            // third entry. If nothing matches, nothing is selected.
            for (BaseItem item : data) {
                if (item instanceof SelectItem) {
                    if(((SelectItem) item).getType() == currentSelected) {
                        ((SelectItem) item).setSelected(true);
                        break;
                    }
                }
            }
            // Replaces the data and then notifies the adapter so the new rows and the selection
            // mark are drawn.
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    private void initListener() {
        try {
            ivBack.setOnClickListener(backListener);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Sets the fields directly on the new instance; initView reads them later.
     */
    public static SelectItemFragment newInstance(int type, int currentSelected, ISelectItemListener iSelectItemListener) {
        SelectItemFragment fragment = new SelectItemFragment();
        fragment.type = type;
        fragment.currentSelected = currentSelected;
        fragment.selectItemListener = iSelectItemListener;
        return fragment;
    }

    /**
     * Receives the chosen SelectItem.
     */
    public interface ISelectItemListener {
        void onSelected(SelectItem item);
    }
}
