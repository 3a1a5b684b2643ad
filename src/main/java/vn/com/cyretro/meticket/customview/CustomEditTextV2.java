/*
 * Composite input field that inflates a layout holding a title, an editable EditText and a
 * read-only TextView for the same content, then shows one of the two content views. initView
 * copies styled attributes into these views. The textViewVisible flag, together with disableView
 * and enableView, decides which content view is visible, and getContent reads from the view that
 * textViewVisible selects. Focus changes on the EditText go to an EditTextFocusListener, and taps
 * on the main area go to clickListener; both are built around this view. The content, title and
 * color setters catch any exception and pass it to MISACommon.handleException.
 */
package vn.com.cyretro.meticket.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.EditTextFocusListener;
import unnamed.ContentClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

public class CustomEditTextV2 extends LinearLayout {

    public LinearLayout lnMain;
    public TextView tvTitleHint;
    public EditText edContent;
    public TextView tvContent;

    public Context context;
    /**
     * When true, the read-only TextView is the content shown: the EditText is hidden, enableView
     * leaves visibility alone, and getContent reads the TextView. It is set only from attribute
     * index 9 in initView, so it stays false for views built in code.
     */
    public boolean textViewVisible; // View hiển thị lên là content

    public interface ClickListener {
        void onClick();
    }

    /**
     * Only stored and returned here; nothing in this class's own code invokes it.
     */
    public ClickListener mListener;

    public EditText getEdContent() {
        return edContent;
    }

    public void setEdContent(EditText edContent) {
        this.edContent = edContent;
    }
    public ClickListener getOnClickListener () {
        return mListener;
    }

    /**
     * Overloads rather than overrides View.setOnClickListener, because it takes this class's
     * ClickListener, not View.OnClickListener.
     */
    public void setOnClickListener (ClickListener listener) {
        mListener = listener;
    }

    public CustomEditTextV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    public CustomEditTextV2(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    /**
     * The layout is inflated with a null root and then added. Its root layout params are therefore
     * not applied, which is why lnMain is given MATCH_PARENT width and WRAP_CONTENT height by
     * hand. With null attrs, text, colors, input type, visibility and line mode stay as the layout
     * defines them, but both listeners are still attached.
     */
    private void initView(AttributeSet attrs) {
        try {
            View layout_container;
            layout_container = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_edit_text_v2, null, false);
            addView(layout_container);
            lnMain = layout_container.findViewById(R.id.lnMain);
            tvTitleHint = layout_container.findViewById(R.id.tvTitleHint);
            edContent = layout_container.findViewById(R.id.edContent);
            tvContent = layout_container.findViewById(R.id.tvContent);
            boolean disabled = false;
            boolean multiLine = false;
            LayoutParams layoutParamsLnBarcodeAction = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT
            );
            lnMain.setLayoutParams(layoutParamsLnBarcodeAction);
            if (attrs != null) {
                // Values are read by position in the CustomEditText styleable, so each index
                // depends on the order of attributes declared there.
                TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditText);
                String hint = a.getString(10);
                String content = a.getString(2);
                int titleColor = a.getColor(11, ContextCommon.getColor(context, R.color.colorPrimary));
                int contentColor = a.getColor(1, ContextCommon.getColor(context, R.color.black));
                int inputType = a.getColor(0, 16384);
                a.getBoolean(8, false);
                disabled = a.getBoolean(5, false);
                multiLine = a.getBoolean(6, false);
                textViewVisible = a.getBoolean(9, false);
                tvTitleHint.setText(MISACommon.getStringData(hint));
                edContent.setText(MISACommon.getStringData(content));
                edContent.setInputType(inputType);
                tvContent.setText(MISACommon.getStringData(content));
                tvTitleHint.setTextColor(titleColor);
                tvContent.setTextColor(contentColor);
                edContent.setTextColor(contentColor);
                // This visibility is set first, and the disabled branch below can override it.
                // disableView always shows the TextView. enableView does nothing when
                // textViewVisible is true, so textViewVisible=true with disabled=false leaves the
                // TextView's visibility as the layout set it.
                if (textViewVisible) {
                    edContent.setVisibility(GONE);
                } else {
                    edContent.setVisibility(VISIBLE);
                }
                if (disabled) {
                    disableView();
                } else
                    enableView();
                // Both content views get the same line mode, so the text wraps alike whichever one
                // is shown.
                if (multiLine) {
                    edContent.setSingleLine(false);
                    tvContent.setSingleLine(false);
                } else {
                    edContent.setSingleLine(true);
                    tvContent.setSingleLine(true);
                }
                // Recycled only after every read, since the TypedArray can't be used after
                // recycle.
                a.recycle();
            }

            edContent.setOnFocusChangeListener(new EditTextFocusListener(this));
            lnMain.setOnClickListener(clickListener);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Vo hieu hoa view
     */
    public void disableView() {
        // Shows the read-only TextView and hides the editor regardless of textViewVisible.
        try {
            tvContent.setVisibility(VISIBLE);
            edContent.setVisibility(GONE);

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Cho phep su dung view
     */
    public void enableView() {
        // A no-op when textViewVisible is true, so a view configured to show the TextView can't be
        // switched into editing through this method.
        try {
            if (!textViewVisible) {
                tvContent.setVisibility(GONE);
                edContent.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xu ly click vao vung chinh
     */
    public View.OnClickListener clickListener = new ContentClickListener(this);

    /**
     * Get noi dung
     *
     * @return noi dung dang hien thi
     */
    public String getContent() {
        try {

            // Reads the TextView when textViewVisible is true and the EditText otherwise. If an
            // exception occurs, it falls through to return "".
            return textViewVisible == false ? edContent.getText().toString() : tvContent.getText().toString();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return "";
    }

    /**
     * set noi dung
     *
     * @param content
     */
    public void setContent(String content) {
        // Both views get the same text, so changing visibility later still shows the current
        // content.
        try {
            tvContent.setText(MISACommon.getStringData(content));
            edContent.setText(MISACommon.getStringData(content));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set mau noi dung
     *
     * @param color
     */

    public void setContentColor(int color) {
        try {
            // Only the TextView's color changes; the EditText keeps the color set in initView.
            tvContent.setTextColor(color);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set title
     *
     * @param titleHint
     */

    public void setTitle(String titleHint) {

        try {
            tvTitleHint.setText(MISACommon.getStringData(titleHint));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * set mau title
     *
     * @param color
     */

    public void setTitleColor(int color) {
        try {
            tvTitleHint.setTextColor(color);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
