/*
 * Draws a tab item made of an icon and a label inflated from layout_bottom_tab. Two icons and a
 * selected text color come from XML attributes and are kept in fields, so setSelected can swap
 * between the selected and plain look at any later time. The plain look uses the text_description
 * color.
 */
package vn.com.cyretro.meticket.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

public class CustomBottomTab extends LinearLayout {
    public Context context;
    public TextView tvTabName;
    public ImageView ivTabIcon;
    public Drawable icon;
    public Drawable iconSelected;

    public int textSelectColor;

    public CustomBottomTab(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    public CustomBottomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        try {
            // Inflating with a null root drops the layout root's layout_ attributes, and addView
            // then gives it this LinearLayout's default params.
            View parent = LayoutInflater.from(getContext()).inflate(R.layout.layout_bottom_tab, null, false);
            addView(parent);
            tvTabName = parent.findViewById(R.id.tvTabName);
            ivTabIcon = parent.findViewById(R.id.ivTabIcon);

            if (attrs != null) {
                // The numeric indices 0 to 4 are positions in R.styleable.CustomBottomTab, so
                // changing that declaration can shift which attribute each index reads.
                @SuppressLint("Recycle") TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomBottomTab);
                String text = typedArray.getString(3);
                boolean isSelect = typedArray.getBoolean(0, false);
                icon = typedArray.getDrawable(1);
                iconSelected = typedArray.getDrawable(2);

                // Falls back to colorPrimary when the XML sets no selected color.
                textSelectColor = typedArray.getColor(4, ContextCompat.getColor(context, R.color.colorPrimary));

                tvTabName.setText(MISACommon.getStringData(text));
                // Matches the logic of setSelected, so the initial state set from XML looks the
                // same as a later toggle.
                if (isSelect) {
                    tvTabName.setTextColor(textSelectColor);
                    ivTabIcon.setImageDrawable(iconSelected);
                } else {
                    tvTabName.setTextColor(
                            ContextCommon.getColor(context, R.color.text_description)
                    );
                    ivTabIcon.setImageDrawable(icon);
                }
                typedArray.recycle();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Hàm xử lý khi view được chọn hay ko
     */
    @Override
    public void setSelected(boolean select) {
        // When the tab was built without attributes, icon and iconSelected are null and
        // textSelectColor is 0. Selecting it then sets a fully transparent label color (ARGB
        // 0x00000000) and clears the icon.
        try {
            if (select) {
                tvTabName.setTextColor(textSelectColor);
                ivTabIcon.setImageDrawable(iconSelected);
            } else {
                tvTabName.setTextColor(ContextCommon.getColor(context, R.color.text_description));
                ivTabIcon.setImageDrawable(icon);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Set text
     */
    public void setText(String text) {
        try {
            tvTabName.setText(MISACommon.getStringData(text));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
