/*
 * Builds a labeled input field from layout_custom_edit_text: a title, a divider and the content,
 * shown either in an editable EditText or in a read-only TextView. The textViewVisible flag, read
 * once from XML, decides which content view is shown by default and which one getContent reads.
 * disableView and enableView switch the visible view without changing that flag, and setContent
 * writes both views so neither shows stale text. Taps on lnMain go through a
 * CustomEditTextClickListener and focus changes through a CustomEditTextFocusListener, each given
 * this view.
 */
package vn.com.cyretro.meticket.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CustomEditTextClickListener;
import unnamed.CustomEditTextFocusListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

public class CustomEditText extends LinearLayout {
    public Context context;

    public View viewDivider;
    public TextView tvTitleHint;
    public EditText edContent;
    public TextView tvContent;
    public LinearLayout lnMain;

    public boolean textViewVisible;

    public CustomEditText(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    private void initView(AttributeSet attributeSet) {
        try {
            // Inflated with a null root and then added, so the layout_ attributes on the layout's
            // root are not used.
            View parent = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_edit_text, null, false);
            addView(parent);

            lnMain = parent.findViewById(R.id.lnMain);
            tvTitleHint = parent.findViewById(R.id.tvTitleHint);
            edContent = (EditText) parent.findViewById(R.id.edContent);
            tvContent = (TextView) parent.findViewById(R.id.tvContent);
            viewDivider = parent.findViewById(R.id.viewDivider);

            if (attributeSet != null) {
                @SuppressLint("Recycle") TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.CustomEditText);
                // Attribute indices are positions in R.styleable.CustomEditText and shift if that
                // declaration changes; index 3 is not read here.
                String title = typedArray.getString(10);
                String content = typedArray.getString(2);

                int titleColor = typedArray.getColor(11,
                        ContextCommon.getColor(context, R.color.colorPrimary));
                int contentColor = typedArray.getColor(1,
                        ContextCommon.getColor(context, R.color.black));
                // When the XML gives no inputType, the default is plain text with sentence
                // capitalization.
                int inputType = typedArray.getInt(0,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

                boolean isShowDivider = typedArray.getBoolean(8, true);
                boolean isDisableEdit = typedArray.getBoolean(5, false);

                boolean isMultiLine = typedArray.getBoolean(6, false);
                boolean isSelectAll = typedArray.getBoolean(7, false);
                String digits = typedArray.getString(4);

                textViewVisible = typedArray.getBoolean(9, false);

                tvTitleHint.setText(MISACommon.getStringData(title));
                edContent.setText(MISACommon.getStringData(content));
                edContent.setInputType(inputType);

                tvContent.setText(MISACommon.getStringData(content));

                tvTitleHint.setTextColor(titleColor);
                tvContent.setTextColor(contentColor);
                edContent.setTextColor(contentColor);

                // INVISIBLE rather than GONE keeps the divider's space, so hiding it does not move
                // the views around it.
                viewDivider.setVisibility(isShowDivider ? View.VISIBLE : View.INVISIBLE);

                if (textViewVisible) {
                    tvContent.setVisibility(VISIBLE);
                    edContent.setVisibility(GONE);
                } else {
                    tvContent.setVisibility(GONE);
                    edContent.setVisibility(VISIBLE);
                }

                // Runs after the textViewVisible branch and can override it. Disabling always
                // shows the TextView, while enabling shows the EditText only when textViewVisible
                // is false.
                if (isDisableEdit) {
                    disableView();
                } else {
                    enableView();
                }

                edContent.setSelectAllOnFocus(isSelectAll);
                // Placed after setInputType because setSingleLine also adjusts the multi-line flag
                // of a text input type, so this choice takes precedence.
                if (isMultiLine) {
                    edContent.setSingleLine(false);
                    tvContent.setSingleLine(false);
                } else {
                    edContent.setSingleLine(true);
                    tvContent.setSingleLine(true);
                }

                // Only a non-empty digits string installs a DigitsKeyListener, which limits typed
                // characters to that set.
                if (!MISACommon.isNullOrEmpty(digits)) {
                    edContent.setKeyListener(DigitsKeyListener.getInstance(digits));
                }

                typedArray.recycle();
            }

            edContent.setOnFocusChangeListener(new CustomEditTextFocusListener(this));

            // clickListener is a field initializer. Java runs those after super() returns but
            // before the constructor body calls initView, so the field is already set here.
            lnMain.setOnClickListener(clickListener);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public View.OnClickListener clickListener = new CustomEditTextClickListener(this);

    /**
     * Disable view
     */
    public void disableView() {
        try {
            tvContent.setVisibility(VISIBLE);
            edContent.setVisibility(GONE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Enable view
     */
    public void enableView() {
        try {
            if (!textViewVisible) {
                tvContent.setVisibility(GONE);
                edContent.setVisibility(VISIBLE);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Get content
     */
    public String getContent() {
        // Reads the view chosen by textViewVisible, not the one currently visible. For example,
        // after disableView with textViewVisible false, the value still comes from edContent.
        // Returns an empty string if reading fails.
        String text = "";
        try {
            text =
                    textViewVisible ?
                            tvContent.getText().toString() :
                            edContent.getText().toString();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return text;
    }

    public EditText getEdContent() {
        return edContent;
    }

    /**
     * Get sự kiện click
     */
    public ClickListener getOnClickListener() {
        return this.mListener;
    }

    /**
     * Set content
     */
    public void setContent(String content) {
        // Both views get the same text, so the value stays right whichever view is shown later.
        try {
            tvContent.setText(MISACommon.getStringData(content));
            edContent.setText(MISACommon.getStringData(content));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Đặt màu content
     */
    public void setContentColor(int color) {
        try {
            tvContent.setTextColor(color);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Only the reference changes. The new EditText is not put into the layout, and the focus
     * listener from initView stays on the earlier one.
     */
    public void setEdContent(EditText edContent) {
        this.edContent = edContent;
    }

    /**
     * Set gravity
     */
    public void setGravity(boolean toStart) {
        // Overloads View's integer setGravity: true aligns the title and the EditText to the
        // start, and false aligns them to the end. tvContent is left as is.
        try {
            if (toStart) {
                tvTitleHint.setGravity(Gravity.START);
                edContent.setGravity(Gravity.START);
            } else {
                tvTitleHint.setGravity(Gravity.END);
                edContent.setGravity(Gravity.END);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Set sự kiện click
     */
    public void setOnClickListener(ClickListener listener) {
        // Takes this view's own ClickListener type, so View.setOnClickListener is not affected;
        // the listener is kept in mListener and returned by getOnClickListener.
        this.mListener = listener;
    }

    /**
     * Đặt title
     */
    public void setTitle(String title) {
        try {
            tvTitleHint.setText(MISACommon.getStringData(title));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Đặt màu title
     */
    public void setTitleColor(int color) {
        try {
            tvTitleHint.setTextColor(color);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public ClickListener mListener;

    public interface ClickListener {
        void onClick();
    }
}
