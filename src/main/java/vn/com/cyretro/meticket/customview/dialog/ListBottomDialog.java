/*
 * Shows a list of BaseItem options in a bottom sheet and reports the user's pick to the caller.
 * newInstance stores the selection listener and the currently chosen item, then setListData hands
 * over the items and marks the matching option as selected. Both steps must happen before the view
 * is created, because onCreateView binds the RecyclerView, creates the adapter and pushes listData
 * into it in one pass. The adapter calls back into this dialog, which forwards an item click to
 * ISelectedListener, or a rating or feedback to INPSListener, and then closes the sheet.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import vn.com.cyretro.meticket.Interface.INPSListener;
import vn.com.cyretro.meticket.Interface.ListOptionListener;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.ListOptionAdapter;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.OptionRadioInvoice;

public class ListBottomDialog extends BottomSheetDialogFragment implements ListOptionListener {

    @BindView(R.id.rcvData)
    public RecyclerView rcvData;

    public Unbinder unbinder;
    public ListOptionAdapter adapter;

    /**
     * Receives the chosen item. Without it, a click reports nothing and leaves the sheet open.
     */
    public ISelectedListener listener;
    /**
     * Optional; it is told about ratings and feedback and also when the sheet is cancelled.
     */
    public INPSListener npsListener;

    public List<BaseItem> listData;

    /**
     * Compared against listData in setListData to preselect an option; only OptionRadioInvoice
     * values take part.
     */
    public BaseItem chooseItem;

    public static ListBottomDialog newInstance(BaseItem selectedItem, ISelectedListener listener) {
        Bundle args = new Bundle();
        ListBottomDialog fragment = new ListBottomDialog();
        fragment.setListener(listener);
        fragment.setChooseItem(selectedItem);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_list_option, container, false);
        // initView must run first, because it binds rcvData and creates the adapter that bindData
        // fills.
        initView(view);
        bindData();
        return view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        try {
            // Cancelling the sheet counts as leaving the survey, so the NPS listener hears about
            // it before the keyboard is hidden.
            if (npsListener != null) npsListener.cancelSurvey();
            ContextCommon.hideKeyBoard(getActivity()); // tắt bàn phím
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * su kien khi click
     *
     * @param view the view
     */
    @OnClick({
    })
    public void onClickDialog(View view) {
        try {
            MISACommon.disableView(view); // disable view
            switch (view.getId()) {

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in initView, once per created view.
        unbinder.unbind();
    }

    /**
     * init view
     *
     * @param view the view
     */
    private void initView(View view) {
        try {
            unbinder = ButterKnife.bind(this, view); // butterknife
            initRecyclerview();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void bindData() {
        try {
            // Hands the adapter whatever setListData stored; an exception here goes to
            // handleException instead of failing onCreateView.
            adapter.setData(listData);
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * init recyclerview
     */
    private void initRecyclerview() {
        try {
            // Registers this dialog as the adapter's ListOptionListener, whose methods are the
            // three overrides below.
            adapter = new ListOptionAdapter(getContext(), this);
            rcvData.setHasFixedSize(true);
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvData.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void clickItem(BaseItem data) {
        if (listener != null) {
            listener.selectedItem(data);
            dismiss();
        }
    }

    @Override
    public void ratingPoint(int point) {
        if (npsListener != null) {
            npsListener.sendRatingPoint(point);
            // dismissAllowingStateLoss still closes the sheet after the host has saved its state,
            // where dismiss would throw.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void feedbackNPS(int point, String feedBack) {
        if (npsListener != null) {
            npsListener.feedbackNPS(point, feedBack);
            dismissAllowingStateLoss();
        }
    }

    public void setListData(List<BaseItem> listData) {
        this.listData = listData;
        // Iterates listData directly, so a null list throws NullPointerException here, outside any
        // try block.
        for (BaseItem item : listData) {
            if (item instanceof OptionRadioInvoice) {
                if (chooseItem instanceof OptionRadioInvoice) {
                    OptionRadioInvoice itemData = (OptionRadioInvoice) item;
                    OptionRadioInvoice chooseItemData = (OptionRadioInvoice) chooseItem;
                    // Percent signs are ignored in the comparison, so an option reading 10%
                    // matches a chosen item reading 10. A match only sets isSelected to true; a
                    // flag that was already set is never cleared here.
                    if (itemData.getText().replace("%", "").equals(
                            chooseItemData.getText().replace("%", ""))) {
                        listData.get(listData.indexOf(item)).isSelected = true;
                    }
                }
            }
        }
    }

    public interface ISelectedListener {
        void selectedItem(BaseItem data);
    }

    public void setListener(ISelectedListener listener) {
        this.listener = listener;
    }

    public void setNpsListener(INPSListener npsListener) {
        this.npsListener = npsListener;
    }

    public void setChooseItem(BaseItem chooseItem) {
        this.chooseItem = chooseItem;
    }

}
