/*
 * Small popup that shows a text using popup_tool_tip, binding an arrow image and a content
 * TextView through ButterKnife and setting the text in the constructor; any failure goes to
 * handleException. No size, background or touch settings are made here.
 */
package vn.com.cyretro.meticket.customview.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;

public class TooltipWindow extends PopupWindow {

    @BindView(R.id.ivArrow)
    public ImageView ivArrow;
    @BindView(R.id.tvContent)
    public TextView tvContent;

    /**
     * hàm dựng
     */
    public TooltipWindow(Context context, String text) {
        super(context);
        try {
            //setting view
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent, so the root's layout_* attributes are ignored.
            View inflate = inflater.inflate(R.layout.popup_tool_tip, null);
            setContentView(inflate);
            ButterKnife.bind(this, inflate);
            // TextView shows an empty string when text is null.
            tvContent.setText(text);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
}
