/*
 * Compound input widget that inflates a layout holding a title row, a label, a required marker, a
 * divider and an EditText, then configures them from XML attributes when the two-argument
 * constructor is used. Both constructors store the context and run initView, which also attaches a
 * LabelFocusListener built with this view. Callers read and write the text through getContent and
 * setContent, and can change alignment and title color afterwards. setContent, setGravity and
 * setTitleColor catch their own exceptions and pass them to MISACommon.handleException. The
 * ClickListener field is only stored and returned here.
 */
package vn.com.cyretro.meticket.customview.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LabelFocusListener;
import unnamed.LabelInputClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * widget input
 */
public class LabelInputView extends LinearLayout {

    /**
     * The typed text lives here; getContent reads it directly and throws if initView failed before
     * this field was assigned.
     */
    public EditText edtInput; //content
    public TextView tvLabel;
    public TextView tvRequired;
    public View viewDivider;
    public Context context;
    public LinearLayout lnTitle;

    public ClickListener mListener;

    /**
     * Field initializers run after the LinearLayout constructor but before initView, so this
     * listener receives the view while edtInput and the other child fields are still null.
     */
    public OnClickListener clickListener = new LabelInputClickListener(this);

    /**
     * Only the input is hidden with GONE, so the title row keeps its place; a null edtInput ends
     * in handleException rather than a crash.
     */
    public void disableView() {
        try {
            edtInput.setVisibility(GONE);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public LabelInputView(Context context) {
        super(context);
        this.context = context;
        // No attributes are passed, so hint, label, input type and the visibility flags keep
        // whatever the inflated layout defines.
        initView(null);
    }

    public LabelInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    /**
     * init view
     */
    private void initView(AttributeSet mAttrs) {
        try {
            // view
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_label_input, null, false);
            this.addView(view);
            edtInput = view.findViewById(R.id.edtInput);
            tvLabel = view.findViewById(R.id.tvLabel);
            viewDivider = view.findViewById(R.id.viewDivider);
            tvRequired = view.findViewById(R.id.tvRequired);
            lnTitle = view.findViewById(R.id.lnTitle);

            //get data
            if (mAttrs != null) {
                // Values are read by index: 0 input type, 1 right alignment, 2 hint, 3 divider
                // flag, 4 required flag, 5 label text; these positions must match the order of
                // CustomLabelInput.
                TypedArray ta = getContext().obtainStyledAttributes(mAttrs, R.styleable.CustomLabelInput);
                String textLabel = ta.getString(5);
                String textHint = ta.getString(2);
                // The input type is read through getColor, so it arrives as an int; when unset it
                // falls back to a text input with the cap-sentences flag.
                int inType = ta.getColor(0, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                boolean required = ta.getBoolean(4, false);
                boolean showDivider = ta.getBoolean(3, true);
                boolean isRight = ta.getBoolean(1, false);

                edtInput.setHint(textHint);
                tvLabel.setText(textLabel);
                edtInput.setInputType(inType);
                // INVISIBLE rather than GONE keeps the marker's and the divider's space, so the
                // label does not shift when a field is not required; the divider defaults to shown
                // and the marker to hidden.
                tvRequired.setVisibility(required ? VISIBLE : View.INVISIBLE);
                viewDivider.setVisibility(showDivider ? VISIBLE : View.INVISIBLE);
                // Calls the boolean overload below, which aligns both the title row and the input;
                // when the attribute is unset, both align to start.
                setGravity(isRight);

                // The TypedArray goes back to the pool here and must not be read after this line.
                ta.recycle();
            }

            edtInput.setOnFocusChangeListener(new LabelFocusListener(this));

        } catch (Exception ex) {
            // A failure at any step leaves the later child fields null; the exception is
            // swallowed, so the widget still appears, possibly empty.
            MISACommon.handleException(ex);
        }
    }


    public String getContent() {
        return edtInput.getText().toString();
    }

    public void setContent(String text) {
        try {
            edtInput.setText(MISACommon.getStringData(text));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public EditText getEdContent() {
        return edtInput;
    }

    /**
     * Only swaps the reference: the new EditText is not added to this layout and has no focus
     * listener, but getContent and setContent will use it.
     */
    public void setEdContent(EditText edtInput) {
        this.edtInput = edtInput;
    }

    public ClickListener getOnClickListener() {
        return mListener;
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type, so it only stores
     * the callback and registers nothing with the view.
     */
    public void setOnClickListener(ClickListener listener) {
        this.mListener = listener;
    }

    public void setTitle(String title) {

    }

    /**
     * true aligns the title row and the input to END, false to START; both are layout-direction
     * aware, so END is the left edge in right-to-left locales.
     */
    public void setGravity(boolean isRight) {
        try {
            if (isRight) {
                lnTitle.setGravity(Gravity.END);
                edtInput.setGravity(Gravity.END);
            } else {
                lnTitle.setGravity(Gravity.START);
                edtInput.setGravity(Gravity.START);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public void setTitleColor(int color) {
        try {
            tvLabel.setTextColor(color);
            tvRequired.setTextColor(color);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    public interface ClickListener {
        void onClick();
    }

}
