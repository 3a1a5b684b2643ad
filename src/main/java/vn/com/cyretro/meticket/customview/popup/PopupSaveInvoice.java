/*
 * Popup offering two actions, save and save-and-publish, shown across the full display width. The
 * constructor inflates popup_save_invoice and makes it the content view. It then sizes the window
 * in onCreate, and binds the two rows and attaches one shared click listener in onViewCreated. The
 * binding must come first because the listener is set on the bound fields. TYPE_SAVE and
 * TYPE_SAVE_AND_PUBLISH are int codes, and PopupMenuListener takes one int in onClick.
 */
package vn.com.cyretro.meticket.customview.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.SaveInvoiceClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;

public class PopupSaveInvoice extends PopupWindow {
    public static final int TYPE_SAVE = 0;
    public static final int TYPE_SAVE_AND_PUBLISH = 1;


    @BindView(R.id.lnSave)
    public LinearLayout lnSave;
    @BindView(R.id.lnSaveAndPublish)
    public LinearLayout lnSaveAndPublish;

    public interface PopupMenuListener {
        void onClick(int typeView);
    }

    public Context context; //context
    public PopupMenuListener listener; //listener

    //layout rootview
    public View rootView;
    //layout inflater
    public LayoutInflater inflater;

    /**
     * Created during field initialization, before the constructor body, so one
     * SaveInvoiceClickListener instance serves both rows and sees lnSave and lnSaveAndPublish
     * still null when it is built.
     */
    public OnClickListener clickListener = new SaveInvoiceClickListener(this);

    /**
     * hàm dựng
     */
    public PopupSaveInvoice(Context context, PopupMenuListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;

        //setting view
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // init view popup
        rootView = inflater.inflate(getLayout(), null, false);
        setContentView(rootView);
        // create view
        onCreate();
        onViewCreated(rootView);

        // With outside touch enabled and focus taken, a tap outside the popup or Back dismisses
        // it.
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * phương thức tạo view
     */
    private void onCreate() {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            setWidth(displayMetrics.widthPixels);
            // Height is two toolbar_min_height units, one per row; a 56 px dimension gives 112 px.
            setHeight(context.getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height) * 2);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    /**
     * khởi tạo view
     *
     * @param view view
     */
    private void initView(final View view) {
        try {
            // Fills lnSave and lnSaveAndPublish through PopupSaveInvoice_ViewBinding; if binding
            // fails, the fields stay null and the listener calls below throw into the outer
            // handler.
            ButterKnife.bind(this, view);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }
    /**
     * phương thức tạo view sau khi inflate
     *
     * @param view view
     */
    private void onViewCreated(View view) {
        try {
            //gán view
            initView(view);
            lnSave.setOnClickListener(clickListener);
            lnSaveAndPublish.setOnClickListener(clickListener);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * get layout
     *
     * @return layout id
     */
    @LayoutRes
    private int getLayout() {
        // The layout must contain LinearLayouts with ids lnSave and lnSaveAndPublish, or binding
        // throws.
        return R.layout.popup_save_invoice;
    }

}
