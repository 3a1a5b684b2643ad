/*
 * A compound LinearLayout that inflates one layout holding a title, an editable field, a read-only
 * text copy of the same content and an "add" row, and switches which of these is shown. Both
 * constructors call initView, which binds the child views, applies the CustomEditText XML
 * attributes only when attrs are given, and then attaches the focus and click listeners. The
 * textViewVisible flag, fixed at inflation, decides whether getContent reads the TextView or the
 * EditText and whether enableView may show the EditText. initContent and setContent write the same
 * text into both content views and swap the add row against the content row. onFocusText and
 * errorValidate recolor the divider and title hint, and most methods pass any exception to
 * MISACommon.handleException.
 */
package vn.com.cyretro.meticket.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AddViewClickListener;
import unnamed.EditFocusChangeListener;
import unnamed.MainClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

public class ViewAddEdittext extends LinearLayout {

    /**
     * Kept for the ContextCommon.getColor lookups in onFocusText and errorValidate.
     */
    public Context context;
    public LinearLayout lnMain;
    public TextView tvTitle;
    public TextView tvTitleHint;
    public EditText edContent;
    public TextView tvContent;
    public View viewDivider;
    public LinearLayout lnContent;
    /**
     * Stored by the ClickListener overload of setOnClickListener and read back through
     * getOnClickListener.
     */
    public ViewAddEdittext.ClickListener mListener;
    /**
     * Only the XML attributes set this. When it is true, the TextView is the source for getContent
     * and enableView leaves the EditText hidden. It stays false when the view is built from code.
     */
    public boolean textViewVisible = false;
    public LinearLayout lnAddView;

    /**
     * With null attrs, initView skips the attribute block, so the children keep their layout
     * defaults and only the listeners are attached.
     */
    public ViewAddEdittext(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    public ViewAddEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        try {
            LayoutInflater mInflater;
            mInflater = LayoutInflater.from(getContext());
            // The layout is inflated with no parent, so the XML layout params of its root are not
            // applied. addView then attaches it with this LinearLayout's default params.
            View parentView = mInflater.inflate(R.layout.view_add_edit_text, null, false);
            this.addView(parentView);
            lnMain = parentView.findViewById(R.id.lnMain);
            tvTitleHint = parentView.findViewById(R.id.tvTitleHint);
            edContent = parentView.findViewById(R.id.edContent);
            tvContent = parentView.findViewById(R.id.tvContent);
            viewDivider = parentView.findViewById(R.id.viewDivider);
            lnContent = parentView.findViewById(R.id.lnContent);
            lnAddView = parentView.findViewById(R.id.lnAddView);
            tvTitle = parentView.findViewById(R.id.tvTitle);

            if (attrs != null) {
                // The indices read below are positions in the CustomEditText styleable. The array
                // is released by the recycle call at the end of this block.
                TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditText);
                String title = a.getString(10);
                String content = a.getString(2);
                // When the attribute is absent, the title defaults to colorPrimary and the content
                // to black.
                int titleColor = a.getColor(11, ContextCommon.getColor(context, R.color.colorPrimary));
                int contentColor = a.getColor(1, ContextCommon.getColor(context, R.color.black));
                // With no inputType attribute, the default is a text input with the cap-sentences
                // flag.
                int inputType = a.getInt(0, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                boolean showViewDivider = a.getBoolean(8, true);
                boolean disable = a.getBoolean(5, false);
                boolean multiLine = a.getBoolean(6, false);
                boolean autoSelectAll = a.getBoolean(7, false);
                String digits = a.getString(4);
                textViewVisible = a.getBoolean(9, false);


                // The title goes into both title views and the content into both content views, so
                // either view can be shown without copying text later.
                this.tvTitleHint.setText(MISACommon.getStringData(title));
                this.tvTitle.setText(MISACommon.getStringData(title));
                this.edContent.setText(MISACommon.getStringData(content));
                this.edContent.setInputType(inputType);
                this.tvContent.setText(MISACommon.getStringData(content));
                this.tvTitleHint.setTextColor(titleColor);
                this.tvContent.setTextColor(contentColor);
                this.edContent.setTextColor(contentColor);
                // INVISIBLE keeps the divider's space in the layout, so hiding it does not shift
                // the content.
                this.viewDivider.setVisibility(showViewDivider ? VISIBLE : INVISIBLE);
                if (textViewVisible) {
                    this.tvContent.setVisibility(VISIBLE);
                    this.edContent.setVisibility(GONE);
                } else {
                    this.tvContent.setVisibility(GONE);
                    this.edContent.setVisibility(VISIBLE);
                }
                // This runs after the visibility choice above and can override it. With disable
                // true, the TextView is shown whatever textViewVisible says. With disable false
                // and textViewVisible false, the EditText is shown.
                if (disable) {
                    disableView();
                } else {
                    enableView();
                }

                edContent.setSelectAllOnFocus(autoSelectAll);

                if (multiLine) {
                    edContent.setSingleLine(false);
                    tvContent.setSingleLine(false);
                } else {
                    edContent.setSingleLine(true);
                    tvContent.setSingleLine(true);
                }

                // A non-empty digits attribute limits which characters the EditText accepts.
                if (!MISACommon.isNullOrEmpty(digits)) {
                    edContent.setKeyListener(DigitsKeyListener.getInstance(digits));
                }
                a.recycle();
            }
            // These listeners are attached whether or not attrs were given.
            edContent.setOnFocusChangeListener(new EditFocusChangeListener(this));
            this.lnMain.setOnClickListener(clickListener);
            // setClickView later replaces this listener on the add row.
            lnAddView.setOnClickListener(addViewListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Adds a watcher rather than replacing one, so repeated calls stack watchers on the EditText.
     */
    public void setTextChange(TextWatcher textWatcher) {
        edContent.addTextChangedListener(textWatcher);
    }

    /**
     * Vô hiệu hóa view
     */
    public void disableView() {
        try {
            tvContent.setVisibility(VISIBLE);
            edContent.setVisibility(GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * khởi tạo nội dung hiển thị
     *
     * @param data dữ liệu hiển thị
     */
    public void initContent(String data) {
        try {
            tvContent.setText(MISACommon.getStringData(data));
            edContent.setText(MISACommon.getStringData(data));
            if (!MISACommon.isNullOrEmpty(data)) {// có nội dung
                lnAddView.setVisibility(GONE);
                lnContent.setVisibility(VISIBLE);
            } else {// ko có
                lnAddView.setVisibility(VISIBLE);
                lnContent.setVisibility(GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * set nội dung hiển thị
     *
     * @param data dữ liệu hiển thị
     */
    public void setContent(String data) {
        try {
            tvContent.setText(MISACommon.getStringData(data));
            edContent.setText(MISACommon.getStringData(data));
            showAddView();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Đổi màu nội dung
     *
     * @param color mã màu
     */
    public void setContentColor(int color) {
        try {
            tvContent.setTextColor(color);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * xử lý validate
     */
    public void errorValidate() {
        // requestFocus dispatches focus changes synchronously, so the pink set afterwards replaces
        // any color applied during that call.
        try {
            edContent.requestFocus();
            viewDivider.setBackgroundColor(ContextCommon.getColor(context, R.color.pink));
            setTitleColor(ContextCommon.getColor(context, R.color.pink));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Enable view
     */
    public void enableView() {
        // Does nothing when textViewVisible is true, so the TextView stays shown.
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
     * Hiển thị phần nội dung, ẩn nút thêm
     */
    public void showAddView() {
        try {
            lnContent.setVisibility(VISIBLE);
            lnAddView.setVisibility(GONE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sét màu cho title
     *
     * @param color mã màu
     */
    public void setTitleColor(int color) {
        try {
            tvTitleHint.setTextColor(color);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * lấy nội dung hiển thị
     *
     * @return nội dung hiển thị
     */
    public String getContent() {
        // Returns an empty string if reading the text throws.
        String content = "";
        try {
            if (textViewVisible)
                content = tvContent.getText().toString();
            else
                content = edContent.getText().toString();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return content;
    }


    public void setClickView(View.OnClickListener clickView) {
        lnAddView.setOnClickListener(clickView);
    }

    public EditText getEdContent() {
        return edContent;
    }

    /**
     * Only the field reference changes. The inflated EditText stays in the layout, and later calls
     * act on the new reference.
     */
    public void setEdContent(EditText edContent) {
        this.edContent = edContent;
    }


    /**
     * With focus, the divider and title hint use colorPrimary. Without focus, the divider turns
     * gray and the title hint uses text_description.
     */
    public void onFocusText(boolean isFocus) {
        try {
            if (isFocus) {
                viewDivider.setBackgroundColor(ContextCommon.getColor(context, R.color.colorPrimary));
                setTitleColor(ContextCommon.getColor(context, R.color.colorPrimary));
            } else {
                viewDivider.setBackgroundColor(ContextCommon.getColor(context, R.color.gray));
                setTitleColor(ContextCommon.getColor(context, R.color.text_description));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Overloads LinearLayout.setGravity(int) by parameter type. It sets START for true and END for
     * false, on tvTitleHint and edContent only.
     */
    public void setGravity(boolean isRtl) {
        try {
            if (isRtl) {
                tvTitleHint.setGravity(Gravity.START);
                edContent.setGravity(Gravity.START);
            } else {
                tvTitleHint.setGravity(Gravity.END);
                edContent.setGravity(Gravity.END);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Overloads View.setOnClickListener by parameter type. It only stores the callback and
     * attaches nothing to any view.
     */
    public void setOnClickListener(ViewAddEdittext.ClickListener mListener) {
        this.mListener = mListener;
    }

    public ViewAddEdittext.ClickListener getOnClickListener() {
        return mListener;
    }

    /**
     * Only tvTitleHint changes, so tvTitle keeps the title from the XML attributes.
     */
    public void setTitle(String data) {
        try {
            this.tvTitleHint.setText(MISACommon.getStringData(data));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Field initializers run after super() returns and before the constructor body, so this and
     * clickListener already exist when initView attaches them.
     */
    public View.OnClickListener addViewListener = new AddViewClickListener(this);


    public View.OnClickListener clickListener = new MainClickListener(this);

    /**
     * A no-argument callback, distinct from View.OnClickListener.
     */
    public interface ClickListener {
        void onClick();
    }
}
