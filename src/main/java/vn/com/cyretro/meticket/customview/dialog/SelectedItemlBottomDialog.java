/*
 * Shows a bottom sheet listing one of several fixed option sets, chosen by an int type constant,
 * with the option matching currentSelected marked. The tapped SelectItem goes to an
 * ISelectItemListener, and then the sheet closes. newInstance writes type and currentSelected both
 * to fields and to arguments, and onCreate reads them back from the arguments. onCreateView calls
 * initView, which binds views, attaches a SelectItemAdapter wired to itemListener and fills it
 * through initData. The Unbinder kept by initView is released in onDestroyView.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.SelectItemAdapter;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.GridItem;
import vn.com.cyretro.meticket.entity.SelectItem;
import vn.com.cyretro.meticket.enums.DashBoardPeriodType;
import vn.com.cyretro.meticket.enums.FeedbackType;
import vn.com.cyretro.meticket.enums.InvoiceFilterTimeType;
import vn.com.cyretro.meticket.enums.InvoicePayType;
import vn.com.cyretro.meticket.enums.TaxType;
import vn.com.cyretro.meticket.enums.UpdateInvoiceType;

public class SelectedItemlBottomDialog extends BottomSheetDialogFragment {
    public static final int TYPE_TAX = 0;
    public static final int TYPE_TIME_TYPE = 1;
    public static final int TYPE_INVOICE_PAY_TYPE = 2;
    public static final int TYPE_DASHBOARD_PERIOD_TYPE = 3;
    public static final int TYPE_FEEDBACK = 4;
    public static final int TYPE_UPDATE_INVOICE_TYPE = 5;
    /**
     * Meaning depends on the entries. For SelectItem entries it is matched against getType(). For
     * GridItem entries it is passed as the selected position.
     */
    public int currentSelected;
    public int type;
    public ISelectItemListener selectItemListener;
    public SelectItemAdapter adapter;
    public Unbinder unbinder;
    /**
     * Argument keys for type and currentSelected, so both outlive re-creation. The listener has no
     * key and is not saved.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_CURRENT_SELECTED = "current_selected";
    /**
     * A null selectItemListener (such as after the sheet is re-created) is skipped and the sheet
     * still closes.
     */
    public SelectItemAdapter.ISelectItem itemListener = selectItem -> {
        try {
            if (selectItemListener != null) {
                selectItemListener.onSelected(selectItem);
            }
            SelectedItemlBottomDialog.this.dismiss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.rcvData)
    public RecyclerView rcvData;

    /**
     * Khởi tạo dialog
     */
    public static SelectedItemlBottomDialog newInstance(int type, int currentSelected, ISelectItemListener selectItemListener) {
        Bundle args = new Bundle();
        SelectedItemlBottomDialog fragment = new SelectedItemlBottomDialog();
        fragment.type = type;
        fragment.currentSelected = currentSelected;
        fragment.selectItemListener = selectItemListener;
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_CURRENT_SELECTED, currentSelected);
        // The fields alone would be lost if the fragment were re-created. The arguments survive,
        // and onCreate reloads from them.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The field value is the default, so a missing key keeps whatever newInstance set.
            type = args.getInt(ARG_TYPE, type);
            currentSelected = args.getInt(ARG_CURRENT_SELECTED, currentSelected);
        }
        // Applies the BottomSheetDialog theme. setStyle must run before the dialog is created,
        // which onCreate guarantees.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_item, container, false);
        initView(view);
        return view;
    }

    /**
     * Khởi tạo view
     */
    private void initView(View view) {
        try {
            unbinder = ButterKnife.bind(this, view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rcvData.setLayoutManager(layoutManager);
            adapter = new SelectItemAdapter(getActivity(), itemListener);
            // The adapter starts with an empty list, so the RecyclerView has data even if initData
            // throws before filling it.
            adapter.setData(new ArrayList<>());
            rcvData.setAdapter(adapter);
            initData();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Khởi tạo dữ liệu
     */
    private void initData() {
        try {
            List<BaseItem> baseItems = new ArrayList<>();
            // A type outside the six constants matches no case: the title stays as laid out and
            // the list stays empty.
            switch (type) {
                case TYPE_TAX:
                    tvTitle.setText(getString(R.string.inventory_item_choose_tax));
                    baseItems = TaxType.getListItem();
                    break;
                case TYPE_TIME_TYPE:
                    tvTitle.setText(getString(R.string.choose_time_type));
                    baseItems = InvoiceFilterTimeType.getListFilterItemFromTimeType(getActivity());
                    break;
                case TYPE_INVOICE_PAY_TYPE:
                    tvTitle.setText(getString(R.string.choose_pay_type));
                    baseItems = InvoicePayType.getListItem(getActivity());
                    break;
                case TYPE_DASHBOARD_PERIOD_TYPE:
                    tvTitle.setText(getString(R.string.choose_time_type));
                    baseItems = DashBoardPeriodType.getListFilterItemFromTimeType(getActivity());
                    break;
                case TYPE_FEEDBACK:
                    tvTitle.setText(getString(R.string.feedback_type_title));
                    baseItems = FeedbackType.getListSelectItemFromType(getActivity());
                    break;
                case TYPE_UPDATE_INVOICE_TYPE:
                    tvTitle.setText(getString(R.string.update_invoice_type));
                    baseItems = UpdateInvoiceType.getListItem(getActivity());
                    break;
            }
            // For SelectItem entries, the first whose getType() equals currentSelected is marked
            // and the loop stops. With types 0, 1, 2 and currentSelected 1, only the second entry
            // is selected. Each GridItem met before that stop is given currentSelected as its
            // selected position.
            for (int i = 0; i < baseItems.size(); i++) {
                BaseItem baseItem = baseItems.get(i);
                if (baseItem instanceof SelectItem) {
                    if (((SelectItem) baseItem).getType() == currentSelected) {
                        ((SelectItem) baseItem).setSelected(true);
                        break;
                    }
                } else if (baseItem instanceof GridItem) {
                    GridItem gridItem = (GridItem) baseItem;
                    gridItem.setSelectedPosition(currentSelected);
                }
            }
            // Replaces the empty list given in initView. notifyDataSetChanged redraws the rows
            // with the new selection.
            adapter.setData(baseItems);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in initView, so tvTitle and rcvData are set to
        // null with the view.
        unbinder.unbind();
    }

    /**
     * Receives the SelectItem the user tapped. The sheet dismisses itself right after this call.
     */
    public interface ISelectItemListener {
        void onSelected(SelectItem selectItem);
    }
}
