/*
 * Shows a bottom sheet of ExtKeyPair options for any key type T, marks the one whose key equals
 * the chosen item's key, and reports a tapped option to an ISelectedListener before closing.
 * Callers configure it through the chainable setters before showing it. onViewCreated reads
 * listData, chooseItem and title once to set the selection flags, the title and the adapter. A tap
 * flows from ItemViewHolder to SingleSelectAdapter's listener, which forwards it to the dialog's
 * listener and dismisses the sheet.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.ExtKeyPair;
import vn.com.cyretro.meticket.common.MISACommon;

public class SingleSelectDialog<T> extends BottomSheetDialogFragment {
    public SingleSelectAdapter<T> adapter;
    /**
     * When null, the title view keeps the visibility set by the layout. Any non-null text,
     * including empty, is shown.
     */
    public String title = null;
    public ISelectedListener<T> listener;
    public List<ExtKeyPair<T>> listData;
    public ExtKeyPair<T> chooseItem;

    @BindView(R.id.rcvData)
    public RecyclerView rcvData;

    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;

    public Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_list_option, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Marks entries whose key equals the chosen key. Keys are compared by value with equals,
        // so an equal key from another instance also matches. The flags are written onto the
        // caller's ExtKeyPair objects.
        if (chooseItem != null && listData != null) {
            for (ExtKeyPair<T> item : listData) {
                item.isSelected = item.key == null ? chooseItem.key == null : item.key.equals(chooseItem.key);
            }
        }
        if (title != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        // The adapter must exist before bindData hands it listData.
        initRecyclerview();
        bindData();
    }

    private void bindData() {
        try {
            // setData copies the entries into the adapter's own list, so adding or removing
            // entries in the caller's list afterwards does not change the rows.
            adapter.setData(listData);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initRecyclerview() {
        try {
            // The adapter is built with no items, and bindData fills it. A row click calls the
            // dialog listener if set, then closes the sheet with dismissAllowingStateLoss, which
            // does not throw when the host's state has already been saved.
            adapter = new SingleSelectAdapter<>(getContext(), null, item -> {
                if (listener != null) {
                    listener.selectedItem(item);
                }
                dismissAllowingStateLoss();
            });
            rcvData.setHasFixedSize(true);
            rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
            rcvData.setAdapter(adapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Setters return this so calls can be chained. None of these values are put in arguments, so a
     * re-created sheet has them null.
     */
    public SingleSelectDialog<T> setListener(ISelectedListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public SingleSelectDialog<T> setListItem(List<ExtKeyPair<T>> listData) {
        this.listData = listData;
        return this;
    }

    public SingleSelectDialog<T> setSelectedItem(ExtKeyPair<T> chooseItem) {
        this.chooseItem = chooseItem;
        return this;
    }

    public SingleSelectDialog<T> setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Holds its own list of the entries. The listener given at construction receives the tapped
     * item.
     */
    static class SingleSelectAdapter<T> extends RecyclerView.Adapter<ItemViewHolder<T>> {
        public List<ExtKeyPair<T>> items = new ArrayList<>();
        public Context context;
        public ISelectedListener<T> listener;

        public SingleSelectAdapter(Context context, List<ExtKeyPair<T>> items, ISelectedListener<T> listener) {
            this.context = context;
            setData(items);
            this.listener = listener;
        }

        @NonNull
        @Override
        public ItemViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemViewHolder<>(LayoutInflater.from(context).inflate(R.layout.item_single_select, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder<T> holder, int position) {
            holder.bind(items.get(position), listener);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        /**
         * Clears first and copies only a non-null list, so null gives zero rows rather than an
         * error.
         */
        public void setData(List<ExtKeyPair<T>> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
        }
    }

    static class ItemViewHolder<T> extends RecyclerView.ViewHolder {
        public AppCompatImageView checkedIcon;
        public AppCompatTextView contentText;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.checkedIcon = itemView.findViewById(R.id.ivChecked);
            this.contentText = itemView.findViewById(R.id.tvContent);
        }

        /**
         * The click listener is set again on every bind and captures this row's item, so a
         * recycled view reports the item it now shows. The icon reflects isSelected as it stood
         * when the row was bound.
         */
        public void bind(ExtKeyPair<T> item, ISelectedListener<T> listener) {
            this.contentText.setText(item.value);
            if (item.isSelected) {
                checkedIcon.setImageResource(R.drawable.ic_radio_seclected_v2);
            } else {
                checkedIcon.setImageResource(R.drawable.ic_radio_check_none);
            }
            itemView.setOnClickListener(v -> {
                MISACommon.disableView(v);
                if (listener != null) {
                    listener.selectedItem(item);
                }
            });
        }
    }

    public interface ISelectedListener<T> {
        void selectedItem(ExtKeyPair<T> item);
    }
}
