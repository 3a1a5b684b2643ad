/*
 * Action menu popup for one invoice, spanning the display width, whose visible rows and height
 * depend on the invoice and its template. The constructor stores both entities first, because
 * onCreate reads them to pick the height as a multiple of toolbar_min_height. onViewCreated then
 * binds the views and hides the rows that do not apply, using the same currency, publish status,
 * e-invoice status and stock-template conditions. Ten rows are wired to one shared click listener.
 * The TYPE_ codes are ints, and PopupMenuListener takes one int in onClick.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.RightPopupClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;

public class RightPopupWindow extends PopupWindow {

    @BindView(R.id.lnView)
    public LinearLayout lnView;
    @BindView(R.id.lnCopy)
    public LinearLayout lnCopy;
    @BindView(R.id.lnDelete)
    public LinearLayout lnDelete;
    @BindView(R.id.lnHistory)
    public LinearLayout lnHistory;
    @BindView(R.id.lnDownload)
    public LinearLayout lnDownload;

    @BindView(R.id.lnSend)
    public LinearLayout lnSend;
    @BindView(R.id.ivSend)
    public ImageView ivSend;
    @BindView(R.id.tvSend)
    public TextView tvSend;

    @BindView(R.id.lnMoreAction)
    public LinearLayout lnMoreAction;
    @BindView(R.id.lnRemove)
    public LinearLayout lnRemove;
    @BindView(R.id.lnReplace)
    public LinearLayout lnReplace;
    @BindView(R.id.lnUpdate)
    public LinearLayout lnUpdate;
    @BindView(R.id.lnConvert)
    public LinearLayout lnConvert;

    /**
     * Ten codes, 0 to 9, named after the ten rows that receive clickListener in onViewCreated.
     */
    public static final int TYPE_VIEW = 0;
    public static final int TYPE_COPY = 1;
    public static final int TYPE_DELETE = 2;
    public static final int TYPE_HISTORY = 3;
    public static final int TYPE_SEND = 4;
    public static final int TYPE_REMOVE = 5;
    public static final int TYPE_REPLACE = 6;
    public static final int TYPE_UPDATE = 7;
    public static final int TYPE_CONVERT = 8;
    public static final int TYPE_DOWNLOAD = 9;

    public interface PopupMenuListener {
        void onClick(int typeView);
    }

    public Context context; //context
    public PopupMenuListener listener; //listener
    public InvoiceEntity invoiceEntity; //invoice entity
    public InvoiceTemplateEntity templateEntity; //template entity

    //layout rootview
    public View rootView;
    //layout inflater
    public LayoutInflater inflater;

    /**
     * Built during field initialization, before the constructor stores invoiceEntity and
     * templateEntity, so at that moment it sees those fields and every bound row still null.
     */
    public OnClickListener clickListener = new RightPopupClickListener(this);

    /**
     * hàm dựng
     */
    public RightPopupWindow(Context context, InvoiceEntity invoiceEntity, InvoiceTemplateEntity templateEntity , PopupMenuListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.invoiceEntity = invoiceEntity;
        this.templateEntity = templateEntity;

        //setting view
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // init view popup
        rootView = inflater.inflate(getLayout(), null, false);
        setContentView(rootView);
        // create view
        onCreate();
        // initView runs after onCreate and can overwrite the height chosen there, so the final
        // size depends on both.
        onViewCreated(rootView);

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
            // Non-VND invoices: unpublished (status 0) get 5 units, publish status 3 gets 5, any
            // other status gets 4.
            if (!MeInvoiceCommon.isVNDCurrency(invoiceEntity)) {
                if (invoiceEntity.getPublishStatus() == 0) {
                    setHeight(context.getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height) * 5);
                    if (invoiceEntity.haveInvNo(invoiceEntity)){
                        // This second setHeight replaces the first, so an unpublished invoice for
                        // which haveInvNo is true ends at 4 units instead of 5.
                        setHeight(context.getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height) * 4);
                    }
                } else if (invoiceEntity.getPublishStatus() == 3) {
                    setHeight(context.getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height) * 5);
                } else {
                    setHeight(context.getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height) * 4);
                }
            } else {
                // VND invoices: unpublished ones use the same 5-or-4 rule; otherwise the e-invoice
                // status picks the size, stock template first: status 1 gives 7 or 9, status 2
                // gives 5 or 6, status 3 or 4 gives 6 or 9.
                if (invoiceEntity.getPublishStatus() == 0) {
                    setHeight(context.getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height) * 5);
                    if (invoiceEntity.haveInvNo(invoiceEntity)){
                        setHeight(context.getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height) * 4);
                    }
                } else if (invoiceEntity.getEInvoiceStatus() == 1) {
                    if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                        setHeight(context.getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height) * 7);
                    } else {
                        setHeight(context.getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height) * 9);
                    }
                } else if (invoiceEntity.getEInvoiceStatus() == 2) {
                    if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                        setHeight(context.getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height) * 5);
                    } else {
                        setHeight(context.getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height) * 6);
                    }
                } else if ((invoiceEntity.getEInvoiceStatus() == 4) || (invoiceEntity.getEInvoiceStatus() == 3)) {
                    if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                        setHeight(context.getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height) * 6);
                    } else {
                        setHeight(context.getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height) * 9);
                    }
                } else {
                    // initView sets this same case to 5 units afterwards, so 6 holds only if that
                    // method fails before reaching it.
                    setHeight(context.getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height) * 6);
                }
            }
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
            ButterKnife.bind(this, view);

            // For non-VND invoices, Delete can remain only while unpublished with no number,
            // Download and Convert only at publish status 3, and Copy and More are always hidden.
            if (!MeInvoiceCommon.isVNDCurrency(invoiceEntity)) {
                if (invoiceEntity.getPublishStatus() != 0) {
                    lnDelete.setVisibility(View.GONE);
                    if (invoiceEntity.getPublishStatus() == 1 || invoiceEntity.getPublishStatus() == 2) {
                        lnDownload.setVisibility(View.GONE);
                    }
                } else {
                    if (invoiceEntity.haveInvNo(invoiceEntity)) {
                        lnDelete.setVisibility(View.GONE);
                    }
                }
                if (invoiceEntity.getPublishStatus() != 3) {
                    lnConvert.setVisibility(View.GONE);
                    lnDownload.setVisibility(View.GONE);
                }
                lnCopy.setVisibility(View.GONE);
                lnMoreAction.setVisibility(View.GONE);
            } else {
                // Unpublished VND invoices hide More, Convert and Download, and also Delete once
                // haveInvNo reports true.
                if (invoiceEntity.getPublishStatus() == 0) {
                    lnMoreAction.setVisibility(View.GONE);
                    lnConvert.setVisibility(View.GONE);
                    lnDownload.setVisibility(View.GONE);
                    if (invoiceEntity.haveInvNo(invoiceEntity)) {
                        lnDelete.setVisibility(View.GONE);
                    }
                } else {
                    // Published VND invoices drop Delete and show More, then hide More, Replace,
                    // Update, Remove or Convert by e-invoice status below.
                    lnDelete.setVisibility(View.GONE);
                    lnMoreAction.setVisibility(View.VISIBLE);
                    if (invoiceEntity.getEInvoiceStatus() == 1) {
                        if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                            lnReplace.setVisibility(View.GONE);
                            lnUpdate.setVisibility(View.GONE);
                        }
                    } else if (invoiceEntity.getEInvoiceStatus() == 2) {
                        if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                            lnMoreAction.setVisibility(View.GONE);
                        } else {
                            lnRemove.setVisibility(View.GONE);
                            lnUpdate.setVisibility(View.GONE);
                        }
                        // E-invoice status 2 relabels Send with invoice_detail_send_deleted and
                        // swaps its icon; Convert is hidden in this case.
                        tvSend.setText(context.getString(R.string.invoice_detail_send_deleted));
                        ivSend.setImageResource(R.drawable.ic_tab_notification_disable);
                        lnConvert.setVisibility(View.GONE);
                    } else if ((invoiceEntity.getEInvoiceStatus() == 4) || (invoiceEntity.getEInvoiceStatus() == 3)) {
                        if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                            lnMoreAction.setVisibility(View.GONE);
                        }
                    } else {
                        // This replaces the 6 units onCreate set for the same case, so these
                        // invoices end at 5 units.
                        setHeight(context.getResources().getDimensionPixelOffset(R.dimen.toolbar_min_height) * 5);
                        lnMoreAction.setVisibility(View.GONE);
                    }
                    // Publish status 1 or 2 hides Download and Convert, whatever the e-invoice
                    // status.
                    if (invoiceEntity.getPublishStatus() == 1 || invoiceEntity.getPublishStatus() == 2) {
                        lnDownload.setVisibility(View.GONE);
                        lnConvert.setVisibility(View.GONE);
                    }
                }
            }
            // Runs for every invoice and overrides earlier choices for Send: publish status 3 with
            // e-invoice status 1 shows it, while publish status 3 with e-invoice status 2, or any
            // other publish status, hides it.
            if ((invoiceEntity.getPublishStatus() == 3) && invoiceEntity.getEInvoiceStatus() != 2) {
                lnSend.setVisibility(View.VISIBLE);
            } else {
                lnSend.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            // An exception leaves the remaining rows as inflated; if binding itself failed,
            // onViewCreated then fails on its first setOnClickListener.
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
            // lnMoreAction, ivSend and tvSend get no listener; each of the other ten rows shares
            // clickListener, including rows hidden above.
            lnView.setOnClickListener(clickListener);
            lnCopy.setOnClickListener(clickListener);
            lnDelete.setOnClickListener(clickListener);
            lnHistory.setOnClickListener(clickListener);
            lnSend.setOnClickListener(clickListener);
            lnRemove.setOnClickListener(clickListener);
            lnReplace.setOnClickListener(clickListener);
            lnUpdate.setOnClickListener(clickListener);
            lnConvert.setOnClickListener(clickListener);
            lnDownload.setOnClickListener(clickListener);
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
        // popup_menu_invoice must hold every bound id with the matching view type.
        return R.layout.popup_menu_invoice;
    }
}
