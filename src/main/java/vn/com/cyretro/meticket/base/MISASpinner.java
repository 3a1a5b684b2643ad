/*
 * Turns this LinearLayout into a dropdown: one line of text with an optional left icon, separator
 * and arrow, which opens a PopupWindow listing mCollection through the inner Adapter when clicked.
 * A caller supplies the items and a title callback through setData, which builds the adapter.
 * refresh swaps in a new list and notifies that adapter. The arrow's selected state records
 * whether the popup is open: openSpinner toggles it and dismiss clears it. The popup opens only
 * after setData, and only when the list has at least two items.
 */
package vn.com.cyretro.meticket.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SpinnerDismissListener;
import unnamed.SpinnerItemClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;

public class MISASpinner<T> extends LinearLayout {
    public Context mContext;
    public TextView tvContent;
    public ImageView ivDropDown;
    public ImageView ivDrawableLeft;
    public View ROOT;
    public PopupWindow mPopupWindow;
    public LayoutInflater mLayoutInflater;
    public List<T> mCollection;
    public RecyclerView.Adapter adapter;
    /**
     * Index of the highlighted row in the popup, set by the caller with no bounds check; a value
     * outside the list highlights nothing.
     */
    public int positionSelected = 0;
    /**
     * Popup width as a percentage of this view's width, e.g. a 400 px spinner at percent 80 gives
     * a 320 px popup.
     */
    public int percent = 100;
    public ISpinner openListener = null;
    public View vSeparate;
    public View viewPopup;

    /**
     * Without attributes display is never run, so the left icon and separator keep whatever
     * visibility the inflated layout gives them.
     */
    public MISASpinner(Context context) {
        super(context);
        mCollection = new ArrayList<>();
        init(context);
    }

    public MISASpinner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mCollection = new ArrayList<>();
        init(context);
        display(attrs);
    }

    public MISASpinner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCollection = new ArrayList<>();
        init(context);
        display(attrs);
    }

    /**
     * Hiển thị
     */
    private void display(AttributeSet attrs) {
        // The values are read by position in the styleable array, so reordering attributes there
        // changes which value lands in which variable; -1 marks an attribute that is not set.
        TypedArray array = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.MISASpinner, 0, 0);
        try {
            int left = array.getResourceId(0, -1);
            int dropDown = array.getResourceId(1, -1);
            int textColor = array.getResourceId(2, -1);
            // The separator follows the left icon, so both are shown or both are hidden.
            if (left != -1) {
                ivDrawableLeft.setVisibility(VISIBLE);
                vSeparate.setVisibility(VISIBLE);
                ivDrawableLeft.setImageResource(left);
            } else {
                ivDrawableLeft.setVisibility(GONE);
                vSeparate.setVisibility(GONE);
            }
            if (dropDown != -1) {
                ivDropDown.setImageResource(dropDown);
            }
            if (textColor != -1) {
                tvContent.setTextColor(ContextCompat.getColor(getContext(), textColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally returns the TypedArray even when a setter above throws.
            array.recycle();
        }

    }

    /**
     * Khởi tạo
     */
    private void init(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // Attaching to this view makes the layout's children its own, which the findViewById calls
        // below depend on.
        mLayoutInflater.inflate(R.layout.view_misa_spinner, this, true);
        ROOT = findViewById(R.id.llSpinner);
        tvContent = findViewById(R.id.tvContent);
        ivDropDown = findViewById(R.id.ivDropdown);
        ivDrawableLeft = findViewById(R.id.ivLeftDrawAble);
        vSeparate = findViewById(R.id.vSeparate);
        tvContent.setSelected(true);
        // The arrow stays hidden until setData or refresh supplies a list of two or more items.
        ivDropDown.setVisibility(GONE);
        setOnClickListener(view -> {
            MISACommon.disableView(view);
            openSpinner();
        });
    }

    /*
     * get , set
     * */
    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public int getPositionSelected() {
        return positionSelected;
    }

    public void setPositionSelected(int positionSelected) {
        this.positionSelected = positionSelected;
    }

    public void setHint(String hint) {
        tvContent.setHint(hint);
    }

    public void setTextColor(int color) {
        tvContent.setTextColor(color);
    }

    public void setWidthPercent(int percent) {
        this.percent = percent;
    }

    public void setText(String title) {
        tvContent.setText(title);
    }

    public String getText() {
        return tvContent.getText().toString();
    }

    public void setOpenListener(ISpinner openListener) {
        this.openListener = openListener;
    }

    /**
     * Kiểm tra có hiển thị ra hay ko
     */
    private boolean isEmpty() {
        // True for a null, empty or single-item list, so a list with one entry shows no arrow and
        // never opens a popup.
        return mCollection == null || mCollection.isEmpty() || mCollection.size() < 2;
    }

    /**
     * Ẩn hiện vSeparate
     */
    public void hideLine(int visibility) {
        vSeparate.setVisibility(visibility);
    }

    /**
     * Biến cố điểu khiển đóng mở
     */
    public void openSpinner() {
        try {
            // The open listener is told about every click, even when the list is too short to
            // open.
            if (openListener != null) {
                openListener.onOpenSpinner();
            }
            if (isEmpty()) {
                return;
            }
            // A selected arrow means the popup is showing, so this click closes it instead.
            if (ivDropDown.isSelected()) {
                mPopupWindow.dismiss();
                ivDropDown.setSelected(false);
            } else {
                // The arrow is marked selected only when the popup is actually shown, so a click
                // before setData leaves the state closed.
                if (adapter != null) {
                    ivDropDown.setSelected(true);
                    showSpinnerPopup(getContext());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hiển thị List item
     */
    private void showSpinnerPopup(Context context) {
        viewPopup = mLayoutInflater.inflate(R.layout.view_misa_spinner_popup, null, true);
        // A new popup is built on every open, sized from the current getWidth(), which is 0 before
        // this view has been laid out.
        mPopupWindow = new PopupWindow(viewPopup, (getWidth() * percent) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // Being focusable and outside-touchable lets a touch outside the popup dismiss it, and
        // that dismissal goes to the listener set on the next line.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOnDismissListener(new SpinnerDismissListener(this));

        RecyclerView rcvContent = viewPopup.findViewById(R.id.rcvContent);
        rcvContent.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rcvContent.setAdapter(adapter);

        // The popup is anchored directly below this view.
        mPopupWindow.showAsDropDown(this);
    }

    /**
     * Cập nhật list
     *
     * @param collection Danh sách đối tượng hiển thị
     */
    public void refresh(List<T> collection) {
        // The adapter reads the outer mCollection on each call, so notifying it is enough for it
        // to show the new list; before setData the list is only stored.
        mCollection = collection;
        if (adapter != null)
            adapter.notifyDataSetChanged();
        ivDropDown.setVisibility(isEmpty() ? GONE : VISIBLE);
    }


    /**
     * Đóng popup
     */
    public void dismiss() {
        // Requires the popup to have been shown once, because mPopupWindow is only created in
        // showSpinnerPopup.
        ivDropDown.setSelected(false);
        mPopupWindow.dismiss();
    }

    /**
     * Reads the outer mCollection and positionSelected directly, so its rows always follow the
     * spinner's current list and selection.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        public IMISASpinner<T> listener;
        /**
         * Gives any holder of the adapter access to its owning spinner, such as the click listener
         * built in onBindViewHolder.
         */
        public final MISASpinner<T> spinner = MISASpinner.this;

        public Adapter(IMISASpinner<T> listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows rather than a crash.
            return mCollection != null ? mCollection.size() : 0;
        }

        public void setListener(IMISASpinner<T> listener) {
            this.listener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            try {
                // Both branches set a background, so a recycled row never keeps the highlight from
                // its previous position.
                if (position == positionSelected) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_item_selected_spinner);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_item_unselected_spinner);
                }
                holder.tvContent.setText(listener.onBindTitle(mCollection.get(position)));
                holder.root.setSelected(positionSelected == position);
                // A fresh listener is created on each bind so that it carries the position being
                // bound.
                holder.root.setOnClickListener(new SpinnerItemClickListener(this, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_misa_spinner, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tvContent;
            public View root;

            public ViewHolder(View itemView) {
                super(itemView);
                tvContent = itemView.findViewById(R.id.tvContent);
                this.root = itemView;
            }
        }
    }

    /**
     * Each call replaces the adapter, so a popup that is already open keeps the adapter it was
     * shown with.
     */
    public void setData(List<T> mCollection, IMISASpinner<T> listener) {
        this.mCollection = mCollection;
        adapter = new Adapter(listener);
        ivDropDown.setVisibility(isEmpty() ? GONE : VISIBLE);
    }

    public interface IMISASpinner<T> {
        void onItemSelected(T type, int position);

        /**
         * Supplies the text shown in each popup row.
         */
        String onBindTitle(T type);

    }

    public interface ISpinner {
        void onOpenSpinner();
    }
}
