/*
 * Composite search box that inflates the view_search layout, takes its hint from a styled
 * attribute, and forwards text edits through a SearchViewTextWatcher built around this view.
 * Tapping the clear icon empties the text. clearSearch also hides the keyboard, and focusSearch
 * focuses the field and shows the keyboard.
 */
package vn.com.cyretro.meticket.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.SearchViewTextWatcher;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Search box with a clear icon; text changes go through SearchViewTextWatcher to the
 * TextChangeListener.
 */
public class SearchView extends LinearLayout {

    public EditText edSearch;
    public ImageView ivClear;
    public LinearLayout viewSearch;

    public Context context;

    public EditText getEdSearch() {
        return edSearch;
    }

    public void setEdSearch(EditText edSearch) {
        this.edSearch = edSearch;
    }

    // Interface textChange
    public interface TextChangeListener {
        void textChange(String s);
    }

    // Listener mListener
    public TextChangeListener mListener;

    /**
     * Despite its name, it returns the TextChangeListener set through setTextChangeListener.
     */
    public TextChangeListener getOnClickListener() {
        return mListener;
    }

    public void setTextChangeListener(TextChangeListener listener) {
        mListener = listener;
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    public SearchView(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    private void initView(AttributeSet attrs) {
        try {
            View mainView;
            // The layout is inflated with a null root and then added. Its root params are not
            // applied, which is why viewSearch gets MATCH_PARENT width and WRAP_CONTENT height
            // further down.
            mainView = LayoutInflater.from(getContext()).inflate(R.layout.view_search, null, false);
            addView(mainView);
            edSearch = mainView.findViewById(R.id.edSearch);
            ivClear = mainView.findViewById(R.id.ivClear);
            viewSearch = mainView.findViewById(R.id.viewSearch);
            if (attrs != null) {
                TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SearchView);
                // The hint is read from index 8 of the SearchView styleable. Without attrs, the
                // hint stays as the layout defines it.
                String title = a.getString(8);
                edSearch.setHint(title);
                a.recycle();
            }
            // lắng nghe thay đổi nội dung tìm kiếm
            edSearch.addTextChangedListener(new SearchViewTextWatcher(this));

            ivClear.setOnClickListener(view -> {
                // TextView treats null as empty text, and the change passes through the text
                // watcher like any other edit. Unlike clearSearch, this leaves the keyboard as it
                // is.
                edSearch.setText(null);
            });

            LinearLayout.LayoutParams layoutParamsLnBarcodeAction = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            viewSearch.setLayoutParams(layoutParamsLnBarcodeAction);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xóa tìm kiếm
     */
    public void clearSearch() {
        try {
            // Clearing also goes through the text watcher before the keyboard is hidden.
            edSearch.setText(null);
            ContextCommon.hideKeyBoard(getContext(), edSearch);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * focus tìm kiếm
     */
    public void focusSearch() {
        try {
            // Focus is requested first, so the keyboard opens for this field.
            edSearch.requestFocus();
            MISACommon.showKeyboardWithEditText(edSearch);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
