/*
 * Shows one invoice's details and runs the actions on it, such as edit, adjust, replace, remove,
 * send, download, publish and preview. newInstance stores the list invoice and its template
 * number. initView requests the invoice detail and the extension fields, creates an empty
 * line-item adapter and wires the listeners. displayData then fills the views from invoiceDetail
 * and calls the status helpers in a fixed order. The shared fields invoice, invoiceDetail,
 * invoiceReplace, invoiceUpdate, templateEntity and listExtension are public, so the listener and
 * callback objects built with this fragment can read and set them. The fragment registers with
 * EventBus in initView and unregisters in onDestroy. Each of the four subscribed events requests
 * the detail again.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

import unnamed.DownloadInvoiceCallback;
import unnamed.ReplaceInvoiceCallback;
import unnamed.UpdateInvoiceCallback;
import unnamed.InvoiceDetailCancelListener;
import unnamed.InvoiceDetailUpdateCreatedCancelListener;
import unnamed.InvoiceDetailConfirmRemoveListener;
import unnamed.PreviewInvoiceCallback;
import unnamed.InvoiceDetailPreviewClickListener;
import unnamed.InvoiceDetailUserConfigCallback;
import unnamed.InvoiceDetailCheckMailDeletedCallback;
import unnamed.ConfirmSendDeletedIfNotSentListener;
import unnamed.ConfirmSendDeletedListener;
import unnamed.InvoiceSendDoneListener;
import unnamed.EditClickListener;
import unnamed.ReplaceInvoiceInfoClickListener;
import unnamed.InvoiceDetailCallback;
import unnamed.ProgressDoneListener;
import unnamed.DeleteInvoiceCallback;
import unnamed.InvoiceDetailTemplateListCallback;
import unnamed.InvoiceDetailSignConfigCallback;
import unnamed.InvoiceDetailDisableClickListener;
import unnamed.CustomerClickListener;
import unnamed.InvoiceExtensionResponse;
import unnamed.CustomerDetailCallback;
import unnamed.InvoiceDetailBackClickListener;
import unnamed.MenuClickListener;
import unnamed.InvoiceDetailPopupMenuListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.InventoryInInvoiceDetailAdapter;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.common.PermissionUtil;
import vn.com.cyretro.meticket.controller.invoice.InvoiceConvertFragment;
import vn.com.cyretro.meticket.controller.invoice.InvoiceDetailActivity;
import vn.com.cyretro.meticket.controller.invoice.InvoicePreviewFragment;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSendFragment;
import vn.com.cyretro.meticket.controller.invoice.RemoveInvoiceFragment;
import vn.com.cyretro.meticket.controller.more.customer.CustomerDetailByInvoiceFragment;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogConfigEmailHelp;
import vn.com.cyretro.meticket.customview.dialog.DialogPermission;
import vn.com.cyretro.meticket.customview.dialog.OptionInvoiceDetailBottomDialog;
import vn.com.cyretro.meticket.customview.popup.RightPopupWindow;
import vn.com.cyretro.meticket.entity.EInvoiceDetail;
import vn.com.cyretro.meticket.entity.Extension;
import vn.com.cyretro.meticket.entity.InvoiceDetailEntity;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;
import vn.com.cyretro.meticket.entity.UserConfigEntity;
import vn.com.cyretro.meticket.enums.UpdateInvoiceType;
import vn.com.cyretro.meticket.event.OnAddUpdateInvoiceDone;
import vn.com.cyretro.meticket.event.OnPublishInvoice;
import vn.com.cyretro.meticket.event.OnReplaceInvoiceDone;
import vn.com.cyretro.meticket.event.OnUpdateInvoiceDone;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Fragment hiển thị thông tin chi tiết hóa đơn
 */
public class InvoiceDetailFragment extends BaseFragment {

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.ivEdit)
    public ImageView ivEdit;
    @BindView(R.id.ivMenu)
    public ImageView ivMenu;
    @BindView(R.id.tvCustomerName)
    public TextView tvCustomerName;
    @BindView(R.id.tvCompanyHeader)
    public TextView tvCompanyHeader;
    @BindView(R.id.tvCommandNo)
    public TextView tvCommandNo;
    @BindView(R.id.tvCommandNoTitle)
    public TextView tvCommandNoTitle;
    @BindView(R.id.tvOwner)
    public TextView tvOwner;
    @BindView(R.id.tvAbout)
    public TextView tvAbout;
    @BindView(R.id.tvAgency)
    public TextView tvAgency;
    @BindView(R.id.tvAgencyTaxCode)
    public TextView tvAgencyTaxCode;
    @BindView(R.id.tvTransporter)
    public TextView tvTransporter;
    @BindView(R.id.tvContractNo)
    public TextView tvContractNo;
    @BindView(R.id.tvTransport)
    public TextView tvTransport;
    @BindView(R.id.tvStockOut)
    public TextView tvStockOut;
    @BindView(R.id.tvStockIn)
    public TextView tvStockIn;
    @BindView(R.id.tvAmount)
    public TextView tvAmount;
    @BindView(R.id.tvDiscount)
    public TextView tvDiscount;
    @BindView(R.id.tvTax)
    public TextView tvTax;
    @BindView(R.id.tvTotal)
    public TextView tvTotal;
    @BindView(R.id.tvTotalPriceHeader)
    public TextView tvTotalPriceHeader;
    @BindView(R.id.rcvInventory)
    public RecyclerView rcvInventory;
    @BindView(R.id.tvInventoryTitle)
    public TextView tvInventoryTitle;
    @BindView(R.id.tvInvoiceNo)
    public TextView tvInvoiceNo;
    @BindView(R.id.tvTemplate)
    public TextView tvTemplate;
    @BindView(R.id.tvSeries)
    public TextView tvSeries;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    /**
     * These views belong to the block that displayData shows only when EInvoiceStatus is 3 or 4.
     * They are filled from the invoice's getOrgInv* fields, and tvReplaceReason is filled only in
     * the status 4 case.
     */
    @BindView(R.id.tvReplaceInvoiceInfo)
    public TextView tvReplaceInvoiceInfo;
    @BindView(R.id.tvReplaceDate)
    public TextView tvReplaceDate;
    @BindView(R.id.tvReplaceNo)
    public TextView tvReplaceNo;
    @BindView(R.id.tvReplaceSeries)
    public TextView tvReplaceSeries;
    @BindView(R.id.tvReplaceReason)
    public TextView tvReplaceReason;
    /**
     * processDisplayStatus sets each status icon to ic_radio_checked and its label to the type_0
     * color when the matching status value equals 3. It never switches them back.
     */
    @BindView(R.id.ivPublishStatus)
    public ImageView ivPublishStatus;
    @BindView(R.id.ivSendStatus)
    public ImageView ivSendStatus;
    @BindView(R.id.tvPublishStatus)
    public TextView tvPublishStatus;
    @BindView(R.id.tvSendStatus)
    public TextView tvSendStatus;
    @BindView(R.id.ivPaymentStatus)
    public ImageView ivPaymentStatus;
    @BindView(R.id.tvPaymentStatus)
    public TextView tvPaymentStatus;
    @BindView(R.id.tvPublicInvoice)
    public TextView tvPublicInvoice;
    /**
     * Tapping this label runs attachListener, which initListener attaches.
     */
    @BindView(R.id.tvRemoveAttach)
    public TextView tvRemoveAttach;
    /**
     * The removal status views are shown only for EInvoiceStatus 2. processDisplayRemoveStatus
     * also changes neighbouring right margins so the status row keeps its spacing whether or not
     * this icon is present.
     */
    @BindView(R.id.ivRemoveStatus)
    public ImageView ivRemoveStatus;
    @BindView(R.id.tvRemoveStatus)
    public TextView tvRemoveStatus;
    @BindView(R.id.viewRemoveStatus)
    public View viewRemoveStatus;
    @BindView(R.id.lineRemoveStatus)
    public View lineRemoveStatus;

    /**
     * This one info block serves two cases. For status 2 it is filled from invoiceReplace or the
     * deleted date. For status 1 with a known invoiceUpdate it is filled from that invoice.
     * tvRemoveDate also opens the preview through removeInfoListener.
     */
    @BindView(R.id.tvRemoveDate)
    public TextView tvRemoveDate;
    @BindView(R.id.tvDateRemove)
    public TextView tvDateRemove;
    @BindView(R.id.tvNoRemove)
    public TextView tvNoRemove;
    @BindView(R.id.tvSeriesRemove)
    public TextView tvSeriesRemove;
    @BindView(R.id.tvRemoveReason)
    public TextView tvRemoveReason;
    @BindView(R.id.lnRemoveInvoiceInfo)
    public LinearLayout lnRemoveInvoiceInfo;
    @BindView(R.id.lnRemove)
    public LinearLayout lnRemove;
    @BindView(R.id.lnReplaceInvoiceInfo)
    public LinearLayout lnReplaceInvoiceInfo;
    /**
     * Payment status views. Their margins depend on whether the removal icon is visible, which is
     * why processDisplayPaymentStatus runs after processDisplayRemoveStatus.
     */
    @BindView(R.id.viewPaymentStatus)
    public View viewPaymentStatus;
    @BindView(R.id.linePaymentStatus)
    public View linePaymentStatus;

    /**
     * Shown only when the cached IS_HAS_PAYMENT_CONFIG flag is set, the template is not a stock
     * invoice, and the invoice has a payment expiration date.
     */
    @BindView(R.id.tvPaymentExpiredDate)
    public TextView tvPaymentExpiredDate;
    /**
     * tvTitle and lnTitleHeader swap visibility in the scroll listener from initListener,
     * depending on whether lnViewHeader is still on screen.
     */
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.lnTitleHeader)
    public LinearLayout lnTitleHeader;
    @BindView(R.id.lnInfo)
    public LinearLayout lnInfo;
    @BindView(R.id.tvMoney)
    public TextView tvMoney;
    @BindView(R.id.tvPercent)
    public TextView tvPercent;
    @BindView(R.id.tvTitleText)
    public TextView tvTitleText;
    @BindView(R.id.lnText)
    public LinearLayout lnText;
    @BindView(R.id.tvText)
    public TextView tvText;
    /**
     * These layout groups are shown or hidden by checkDisplayViewWithTemplate, depending on
     * whether the template is a sale, stock or other invoice.
     */
    @BindView(R.id.lnCustomer)
    public LinearLayout lnCustomer;
    @BindView(R.id.lnSalePrice)
    public LinearLayout lnSalePrice;
    @BindView(R.id.lnStockPrice)
    public LinearLayout lnStockPrice;
    @BindView(R.id.lnMoney)
    public LinearLayout lnMoney;
    @BindView(R.id.lnPercent)
    public LinearLayout lnPercent;
    @BindView(R.id.lnAmount)
    public LinearLayout lnAmount;
    @BindView(R.id.tvTitleAmount)
    public TextView tvTitleAmount;
    @BindView(R.id.tvTitleDate)
    public TextView tvTitleDate;
    @BindView(R.id.lnDate)
    public LinearLayout lnDate;
    @BindView(R.id.tvTitlePercent)
    public TextView tvTitlePercent;
    @BindView(R.id.tvTitlePrice)
    public TextView tvTitlePrice;
    /**
     * rlTax and tvTax are hidden or shown together by hideTaxInfo.
     */
    @BindView(R.id.rlTax)
    public RelativeLayout rlTax;
    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;
    @BindView(R.id.lnReason)
    public LinearLayout lnReason;
    @BindView(R.id.tvStockTotalAmount)
    public TextView tvStockTotalAmount;
    /**
     * The scroll listener asks the common helper whether lnViewHeader is visible inside scrollData
     * to decide which header to show.
     */
    @BindView(R.id.scrollData)
    public NestedScrollView scrollData;
    @BindView(R.id.lnViewHeader)
    public LinearLayout lnViewHeader;
    @BindView(R.id.lnInvoiceStockInfo)
    public LinearLayout lnInvoiceStockInfo;
    @BindView(R.id.tvTitleTransporter)
    public TextView tvTitleTransporter;
    @BindView(R.id.tvStockDate)
    public TextView tvStockDate;
    @BindView(R.id.lnStockAbout)
    public LinearLayout lnStockAbout;
    @BindView(R.id.lnAgency)
    public LinearLayout lnAgency;
    @BindView(R.id.lnAgencyTaxCode)
    public LinearLayout lnAgencyTaxCode;
    @BindView(R.id.frameTransparent)
    public FrameLayout frameTransparent;

    /**
     * bindExtentions clears this container and adds one inflated row per template extension.
     */
    @BindView(R.id.lnExtension)
    public LinearLayout lnExtension;
    @BindView(R.id.tvExtensionAmount)
    public TextView tvExtensionAmount;
    @BindView(R.id.tvExtensionDate)
    public TextView tvExtensionDate;

    /**
     * The same code is passed to the system permission request in downloadInvoice and matched in
     * onRequestPermissionsResult. The two must stay equal or the granted result is ignored.
     */
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 1111;

    /**
     * Created in initView with an empty list. displayData replaces its data and
     * checkDisplayViewWithTemplate sets its sale or stock flags. Both then call
     * notifyDataSetChanged.
     */
    public InventoryInInvoiceDetailAdapter detailAdapter;

    /**
     * bindExtentions iterates this list and writes each item's default value. If the list is null
     * there, the exception is caught and the container stays visible but empty.
     */
    public List<Extension> listExtension;

    /**
     * allowEdit is set by processDisplayStatus and gates the scroll listener's header swap.
     * isShowEdit follows ivEdit's visibility in that listener. Both keep their earlier values for
     * status combinations that processDisplayStatus does not handle.
     */
    public boolean isShowEdit = true;
    public boolean allowEdit = false;
    /**
     * Copied from the invoice in newInstance. initView requests the extension fields only when
     * this is non-null and non-empty.
     */
    public String templateNo;
    /**
     * Shared by every request method. Some of them pass the current dialog back into
     * showProgressDialog, while others replace it with a new one.
     */
    public CustomProgressDialog progressDialog;

    public RightPopupWindow rightPopupWindow;

    /**
     * Object hóa đơn truyền từ list sang
     */
    public InvoiceEntity invoice;

    /**
     * Object lưu hóa đơn thay thế được lấy từ api
     */
    public InvoiceEntity invoiceReplace;

    /**
     * Non-null means a linked adjusting or replacing invoice is known. adjustInvoice then shows a
     * dialog instead of opening the adjust screen, and processDisplayRemoveStatus shows its data
     * for status 1.
     */
    public InvoiceEntity invoiceUpdate;

    /**
     * Holds the fetched header (getEinvoice) and line items (getEinvoiceDetails). displayData, the
     * edit, adjust, remove and replace actions, preview and send all dereference it, so it must be
     * set before any of them runs.
     */
    public InvoiceDetailEntity invoiceDetail;

    /**
     * A null value counts as "not a stock invoice" in the payment and removal layout checks.
     * checkDisplayViewWithTemplate passes it as is to the InvoiceTemplateEntity helpers.
     */
    public InvoiceTemplateEntity templateEntity;


    /**
     * The click listeners are built once, when the fragment is constructed, each holding this
     * fragment. initListener attaches them to the views.
     */
    public View.OnClickListener removeInfoListener = new InvoiceDetailPreviewClickListener(this);

    public View.OnClickListener replaceInvoiceInfoListener = new ReplaceInvoiceInfoClickListener(this);

    public View.OnClickListener attachListener = new InvoiceDetailDisableClickListener(this);

    public View.OnClickListener customerListener = new CustomerClickListener(this);

    public View.OnClickListener backListener = new InvoiceDetailBackClickListener(this);

    public View.OnClickListener menuListener = new MenuClickListener(this);

    public OptionInvoiceDetailBottomDialog.PopupMenuListener popupListener = new InvoiceDetailPopupMenuListener(this);

    /**
     * Passed to InvoiceSendFragment in showDialogSendInvoice.
     */
    public InvoiceSendFragment.SendEmailListener sendEmailDoneListener = new InvoiceSendDoneListener(this);

    /**
     * xử lý sửa hóa đơn
     */
    public final void editInvoice() {
        // The permission helper gets the invoice's EInvoiceStatus. Only a true result opens the
        // edit screen. Otherwise nothing further happens here.
        if (PermissionUtil.isHasPermissionEditInvoice(getContext(), true, invoice.getEInvoiceStatus())) {
            // The line items are attached to the header object so that AddInvoiceActivity receives
            // header and lines in one LIST_INVOICE extra.
            InvoiceEntity item = invoiceDetail.getEinvoice();
            item.setListEinvoiceDetail(invoiceDetail.getEinvoiceDetails());
            Intent intent = new Intent(getActivity(), AddInvoiceActivity.class);
            // The mode flags differ per action: edit sends IS_EDIT true and IS_COPY false,
            // adjustInvoice sends IS_UPDATE, and goToCreateReplaceInvoice sends IS_REPLACE. These
            // key strings must match what AddInvoiceActivity reads.
            intent.putExtra("LIST_INVOICE", item);
            intent.putExtra("IS_EDIT", true);
            intent.putExtra("IS_COPY", false);
            startActivity(intent);
        }
    }

    /**
     * xử lý sự kiện click sửa
     */
    public View.OnClickListener editListener = new EditClickListener(this);

    /**
     * Khởi tạo view cho item extension trong màn hình chi tiết hóa đơn
     */
    private void addViewExtension(Extension extension) {
        try {
            // The row is inflated without a parent and then added to lnExtension. The local
            // tvTitleDate and tvDate shadow the fragment fields of the same name and refer to
            // views inside this row.
            View mView = LayoutInflater.from(getContext()).inflate(R.layout.view_extension_detail, null, false);
            TextView tvTitleDate = (TextView) mView.findViewById(R.id.tvTitleDate);
            TextView tvDate = (TextView) mView.findViewById(R.id.tvExtensionDate);
            // The label comes from the extension's display text and the value from the default
            // value that bindExtentions has just set.
            tvTitleDate.setText(extension.getDisplayText());
            tvDate.setText(extension.getDefaultValue());
            lnExtension.addView(mView);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Rebuilt by buildHashMapExtension for each bind. Keys are extension field names and values
     * are the raw text parsed from the invoice's custom data.
     */
    public Map<String, String> hmExTension = new HashMap<>();

    /**
     * Thêm dynamic extension
     */
    public final void bindExtentions(InvoiceDetailEntity invoiceDetailEntity) {

        try {
            // Without a header object, the whole extension section is hidden and no rows are
            // built.
            if (invoiceDetailEntity.getEinvoice() != null) {
                lnExtension.setVisibility(View.VISIBLE);
                // The map must be rebuilt before the loop, which reads the field directly. The
                // method's return value is not used here.
                buildHashMapExtension(invoiceDetailEntity.getEinvoice().getCustomData());
                //Thêm view extension
                lnExtension.removeAllViews();
                // Every template extension gets a row, even one with no value in the custom data.
                // Its value is then the empty string.
                for (Extension item : listExtension) {
                    if (hmExTension.get(item.getFieldName()) != null) {
                        // The regex removes every backslash from the stored value. For example,
                        // 12\/05 becomes 12/05.
                        item.setDefaultValue(hmExTension.get(item.getFieldName()).replaceAll("\\\\", ""));
                    } else {
                        item.setDefaultValue("");
                    }
                    addViewExtension(item);
                }
            } else {
                lnExtension.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Put data extension vào Hashmap
     */
    private Map<String, String> buildHashMapExtension(String extensionValue) {
        // The map is cleared first so that entries from an earlier invoice do not survive. A null
        // input returns the now-empty map.
        try {
            hmExTension.clear();
            if (extensionValue == null) {
                return hmExTension;
            }
            // This drops the first and last characters, the outer braces. An input shorter than
            // two characters makes substring throw, which the catch turns into a null return with
            // the map left empty.
            extensionValue = extensionValue.substring(1, extensionValue.length() - 1);
            extensionValue = extensionValue.replace("\"", "");
            // Worked example: {"a":"1","b":"x"} becomes "a":"1","b":"x" after the trim, then
            // a:1,b:x after removing quotes. The split gives a:1 and b:x, which map to a→1 and
            // b→x.
            String[] arrData = extensionValue.split(",");
            // A body made only of commas splits into an empty array. The method then falls through
            // and returns null with nothing added.
            if (arrData.length > 0) {
                for (
                        String extannsionData : arrData
                ) {
                    String[] arrExtension = extannsionData.split(":");
                    // Entries without a colon are skipped. If a key appears twice, the later value
                    // overwrites the earlier one.
                    if (arrExtension.length >= 2) {
                        hmExTension.put(arrExtension[0], arrExtension[1]);
                    }

                }
                return hmExTension;
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return null;
    }

    /**
     * Xử lý sửa điều chỉnh thông tin hóa đơn
     */
    public final void adjustInvoice() {
        try {
            // The adjust permission check comes first. If it fails, neither the dialog nor the
            // adjust screen opens.
            if (PermissionUtil.isAdjustInvoice(getContext(), true)) {
                //Hóa đơn đã có hóa đơn điều chỉnh/thay thế
                if (invoiceUpdate != null) {
                    //Hiển thị dialog thông tin hóa đơn điều chỉnh/thay thế
                    showDialogUpdateInvoiceCreated(invoiceUpdate);
                } else {
                    //Chuyển tới màn hình điều chỉnh hóa đơn
                    InvoiceEntity item = invoiceDetail.getEinvoice();
                    // As in editInvoice, the header carries its lines into the adjust screen. The
                    // IS_UPDATE extra selects adjust mode.
                    item.setListEinvoiceDetail(invoiceDetail.getEinvoiceDetails());
                    Intent intent = new Intent(getActivity(), AddInvoiceActivity.class);
                    intent.putExtra("LIST_INVOICE", item);
                    intent.putExtra("IS_UPDATE", true);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Chuyển đổi hóa đơn
     */
    public final void convertInvoice() {
        try {
            // InvoiceConvertFragment.newInstance takes a list, so the single current invoice is
            // wrapped in a one-element list.
            ArrayList<InvoiceEntity> listInvoice = new ArrayList<>();
            listInvoice.add(invoice);
            InvoiceConvertFragment invoiceConvertFragment = InvoiceConvertFragment.newInstance(listInvoice, true);
            ((InvoiceDetailActivity) getActivity()).addFragment(invoiceConvertFragment);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý xóa hóa đơn
     */
    public final void goToRemoveInvoice() {
        // The permission check comes first. The RemoveInvoiceFragment gets the header with its
        // lines attached.
        try {
            if (PermissionUtil.isRemoveInvoice(getContext(), true)) {
                InvoiceEntity item = invoiceDetail.getEinvoice();
                item.setListEinvoiceDetail(invoiceDetail.getEinvoiceDetails());
                RemoveInvoiceFragment removeInvoiceFragment = RemoveInvoiceFragment.newInstance(item);
                // The fragment is added only when the host is an InvoiceDetailActivity.
                // convertInvoice casts without this check, and a different host there throws
                // ClassCastException, which its catch passes to the handler.
                if (getActivity() instanceof InvoiceDetailActivity) {
                    ((InvoiceDetailActivity) getActivity()).addFragment(removeInvoiceFragment);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị confirm trước khi xóa hóa đơn
     */
    public final void showDialogConfirmDelete() {
        try {
            // "Yes" runs callServiceDeleteInvoice and "No" only closes the dialog. The title is
            // set to an empty string.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("");
            builder.setMessage(getString(R.string.invoice_detail_confirm_delete_invoice));
            builder.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                callServiceDeleteInvoice();
            });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị confirm gửi lại hóa đơn
     */
    private void showDialogConfirm() {
        // Reached from sendInvoice when an invoice has already been sent. Confirming fetches the
        // user config and continues the send flow.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("");
            builder.setMessage(getString(R.string.invoice_detail_confirm_send_invoice_again));
            builder.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                callServiceGetConfig();
            });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị confirm sử dụng hóa đơn khác
     */
    private void showConfirmRemove() {
        try {
            // The message takes the template series and the invoice number, with a null number
            // replaced through the common helper. "Yes" goes to
            // InvoiceDetailConfirmRemoveListener.
            String message = String.format(getString(R.string.invoice_detail_confirm_remove_invoice), invoice.getInvTemplateNoSeries(), MISACommon.getStringData(invoice.getInvNo()));
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("");
            builder.setMessage(message);
            builder.setNegativeButton(getString(R.string.no), (dialog, which) -> {
                dialog.dismiss();
            });
            builder.setPositiveButton(getString(R.string.yes), new InvoiceDetailConfirmRemoveListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị confirm thay thế/điều chỉnh hóa đơn
     */
    private void showDialogUpdateInvoiceCreated(InvoiceEntity invoiceUpdated) {
        try {
            // The five format arguments must match the placeholders of
            // invoice_detail_update_invoice_created in order: source series, source number,
            // lower-case change type, then the linked invoice's series and number.
            String message = String.format(getString(R.string.invoice_detail_update_invoice_created),
                    invoice.getInvTemplateNoSeries(), MISACommon.getStringData(invoice.getInvNo()),
                    UpdateInvoiceType.getStringByType(getActivity(), invoiceUpdated.getTypeChangeInvoice()).toLowerCase(),
                    invoiceUpdated.getInvTemplateNoSeries(), MISACommon.getStringData(invoiceUpdated.getInvNo()));
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("");
            builder.setMessage(message);

            // The dialog has one button, labelled apply and set as the negative button, which is
            // handled by InvoiceDetailUpdateCreatedCancelListener.
            builder.setNegativeButton(getString(R.string.apply), new InvoiceDetailUpdateCreatedCancelListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thi confirm xóa bỏ thông báo xóa hóa đơn đã gửi cho khách hàng của hóa đơn đã lập
     */
    public final void showDialogConfirmSendDeleted(UserConfigEntity userConfigEntity) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("");
            // Here getInvNo is formatted directly, not through the null-to-text helper used by the
            // other dialogs, so String.format shows a null number as "null".
            builder.setMessage(String.format(getString(R.string.invoice_detail_confirm_send_deleted_again), invoice.getInvTemplateNoSeries(), invoice.getInvNo()));
            builder.setNegativeButton(getString(R.string.no), (dialog, which) -> {
                dialog.dismiss();
            });
            // The listener receives the user config so it can continue the send flow once the user
            // confirms.
            builder.setPositiveButton(getString(R.string.yes), new ConfirmSendDeletedListener(this, userConfigEntity));
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Reached from checkInvoiceHasBeenSent when the send status is not 3. It uses a different
     * message resource and a different confirm listener from showDialogConfirmSendDeleted.
     */
    private void showDialogConfirmSendDeletedIfNotSendInvoice(UserConfigEntity userConfigEntity) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("");
            builder.setMessage(String.format(getString(R.string.invoice_detail_confirm_send_deleted_if_not_send_invoice), invoice.getInvTemplateNoSeries(), invoice.getInvNo()));
            builder.setNegativeButton(getString(R.string.no), (dialog, which) -> {
                dialog.dismiss();
            });
            builder.setPositiveButton(getString(R.string.yes), new ConfirmSendDeletedIfNotSentListener(this, userConfigEntity));
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Shown by processReplaceInvoice when invoiceReplace is already known, so the user sees the
     * existing replacement instead of creating a second one.
     */
    private void showDialogReplaceInvoiceCreated(InvoiceEntity invoiceReplace) {
        try {
            String message = String.format(getString(R.string.invoice_detail_replace_invoice_created), invoice.getInvTemplateNoSeries(), MISACommon.getStringData(invoice.getInvNo()), invoiceReplace.getInvTemplateNoSeries(), MISACommon.getStringData(invoiceReplace.getInvNo()));
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("");
            builder.setMessage(message);

            builder.setNegativeButton(getString(R.string.apply), new InvoiceDetailCancelListener(this));
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Phát hành hóa đơn thay thế
     */
    private void goToCreateReplaceInvoice() {
        try {
            // Opens AddInvoiceActivity with IS_REPLACE true and both IS_EDIT and IS_COPY false,
            // carrying the header with its lines.
            InvoiceEntity item = invoiceDetail.getEinvoice();
            item.setListEinvoiceDetail(invoiceDetail.getEinvoiceDetails());
            Intent intent = new Intent(getActivity(), AddInvoiceActivity.class);
            intent.putExtra("LIST_INVOICE", item);
            intent.putExtra("IS_EDIT", false);
            intent.putExtra("IS_COPY", false);
            intent.putExtra("IS_REPLACE", true);
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Khởi tạo fragment
     */
    public static InvoiceDetailFragment newInstance(InvoiceEntity invoice) {
        // The fields are set directly, not through fragment arguments. A null invoice gives a null
        // templateNo, so initView skips the extension request.
        InvoiceDetailFragment fragment = new InvoiceDetailFragment();
        fragment.invoice = invoice;
        fragment.templateNo = invoice == null ? null : invoice.getInvTemplateNo();
        return fragment;
    }

    /**
     * Khởi tạo adapter
     */
    @Override
    public void initView(View view) {
        try {
            // Registering makes the four @Subscribe onEvent methods receive events. It is paired
            // with the unregister call in onDestroy.
            ButterKnife.bind(view);
            EventBus.getDefault().register(this);

            //Lấy dữ liệu chi tiết mẫu hóa đơn
            callServiceGetInvoiceDetail();
            //Lấy dữ liệu extension
            if (templateNo != null && !templateNo.isEmpty()) {
                // This reads the template number from the invoice again. newInstance set
                // templateNo from the same getter, so the two values agree.
                callServiceGetExtension(invoice.getInvTemplateNo());
            }

            // The detail request above is issued before detailAdapter is assigned here.
            // displayData dereferences this adapter.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rcvInventory.setLayoutManager(linearLayoutManager);
            detailAdapter = new InventoryInInvoiceDetailAdapter(getActivity());
            detailAdapter.setData(new ArrayList<>());
            detailAdapter.setInvoice(invoice);
            rcvInventory.setAdapter(detailAdapter);

            // Listeners are attached last, after the adapter exists, so a click or scroll cannot
            // reach a view that is not yet set up.
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý đăng ký sự kiện click, scroll view
     */
    private void initListener() {
        try {
            ivBack.setOnClickListener(backListener);
            ivEdit.setOnClickListener(editListener);
            ivMenu.setOnClickListener(menuListener);
            lnCustomer.setOnClickListener(customerListener);
            tvRemoveAttach.setOnClickListener(attachListener);
            tvReplaceInvoiceInfo.setOnClickListener(replaceInvoiceInfoListener);
            tvRemoveDate.setOnClickListener(removeInfoListener);
            // The cast picks NestedScrollView's own OnScrollChangeListener overload instead of the
            // platform View one. The four scroll offsets are not used.
            scrollData.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, i, i1, i2, i3) ->
            {
                // While allowEdit is false, scrolling leaves the header and edit icon as
                // processDisplayStatus set them.
                if (allowEdit) {
                    // When the full header is visible, the title and edit icon are shown and the
                    // compact header is INVISIBLE, so it keeps its space. When the header is
                    // scrolled away, the compact header is shown and the edit icon becomes GONE.
                    boolean isShow = MISACommon.isVisibleViewInScrollview(scrollData, lnViewHeader);
                    //Hiển thị header
                    if (isShow) {
                        tvTitle.setVisibility(View.VISIBLE);
                        lnTitleHeader.setVisibility(View.INVISIBLE);
                        ivEdit.setVisibility(View.VISIBLE);
                        isShowEdit = true;
                    } else {
                        tvTitle.setVisibility(View.INVISIBLE);
                        lnTitleHeader.setVisibility(View.VISIBLE);
                        ivEdit.setVisibility(View.GONE);
                        isShowEdit = false;
                    }
                }
            });

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị icon trạng thái
     */
    private void processDisplayStatus(InvoiceEntity invoiceEntity) {
        try {
            // A published invoice (status 3) cannot be edited, and only in this case is its number
            // shown.
            if (invoiceEntity.getPublishStatus() == 3)// đã phát hành
            {
                ivPublishStatus.setImageResource(R.drawable.ic_radio_checked);
                tvPublishStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.type_0));
                ivEdit.setVisibility(View.GONE);
                allowEdit = false;
                tvInvoiceNo.setVisibility(View.VISIBLE);
            } else {
                // A foreign-currency invoice always hides editing. For a VND invoice, editing is
                // enabled only for publish status 0. Other statuses leave ivEdit and allowEdit
                // with the values they had before.
                if (!MeInvoiceCommon.isVNDCurrency(invoiceEntity)) {
                    ivEdit.setVisibility(View.GONE);
                    allowEdit = false;
                } else {
                    if (invoiceEntity.getPublishStatus() == 0) {
                        ivEdit.setVisibility(View.VISIBLE);
                        allowEdit = true;
                    }
                }

                // The invoice number stays hidden for every publish status other than 3.
                tvInvoiceNo.setVisibility(View.GONE);
            }
            // The send and payment indicators are only ever set to checked here. After a refresh,
            // a status that drops below 3 leaves the checked look in place.
            if (invoiceEntity.getSendInvoiceStatus() == 3) {
                ivSendStatus.setImageResource(R.drawable.ic_radio_checked);
                tvSendStatus.setTextColor(ContextCommon.getColor(getActivity(), R.color.type_0));
            }
            if (invoiceEntity.getPaymentStatus() == 3) {
                ivPaymentStatus.setImageResource(R.drawable.ic_radio_checked);
                tvPaymentStatus.setTextColor(ContextCommon.getColor(getActivity(), R.color.type_0));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Gán giá trị cho UI
     */
    public final void displayData() {
        // The list invoice is first replaced with the freshly fetched header, so every later
        // action and dialog reads the server copy.
        try {
            //Gán dữ liệu hóa đơn
            invoice = invoiceDetail.getEinvoice();

            //Hiển thị nút phát hành theo trạng thái phát hành
            if (invoice.getPublishStatus() == 0 || invoice.getPublishStatus() == 2) {
                // The publish button appears for publish status 0 or 2 and is hidden for every
                // other value.
                tvPublicInvoice.setVisibility(View.VISIBLE);
            } else {
                tvPublicInvoice.setVisibility(View.GONE);
            }


            //Gán dữ liệu hóa đơn chi tiết hóa đơn
            ArrayList<EInvoiceDetail> dataList = invoiceDetail.getEinvoiceDetails();
            //Thông tin chung
            tvCustomerName.setText(MISACommon.getStringData(invoice.getAccountObjectName()));
            // The customer name fills both the body row and the compact header. tvAgency below
            // reuses the same name.
            tvCompanyHeader.setText(MISACommon.getStringData(invoice.getAccountObjectName()));
            tvCommandNo.setText(MISACommon.getStringData(invoice.getContractCode())); // contract code
            // The contract date is optional, so it is parsed only when present.
            if (!MISACommon.isNullOrEmpty(invoice.getContractDate())) {
                // If there is no contract date, tvStockDate keeps whatever text it had. The parsed
                // date is shown as dd/MM/yyyy.
                tvStockDate.setText(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoice.getContractDate()).toDate(), "dd/MM/yyyy"));
            }
            tvOwner.setText(MISACommon.getStringData(invoice.getContractOwner()));
            tvAbout.setText(MISACommon.getStringData(invoice.getJournalMemo()));
            tvAgency.setText(MISACommon.getStringData(invoice.getAccountObjectName()));
            tvAgencyTaxCode.setText(MISACommon.getStringData(invoice.getAccountObjectTaxCode()));
            tvTransporter.setText(MISACommon.getStringData(invoice.getTransporterName()));
            tvContractNo.setText(MISACommon.getStringData(invoice.getTransportContractCode()));
            tvTransport.setText(MISACommon.getStringData(invoice.getTransport()));
            tvStockOut.setText(MISACommon.getStringData(invoice.getListFromStockName()));
            tvStockIn.setText(MISACommon.getStringData(invoice.getListToStockName()));

            // Both branches read the same OC totals and differ only in the formatter.
            // tvTotalAmount, tvTotal and tvTotalPriceHeader always show the same total.
            if (!MeInvoiceCommon.isVNDCurrency(invoice)) {
                tvAmount.setText(MISACommon.getFormatTotalAmountForeign(invoice.getTotalSaleAmountOC()));
                tvDiscount.setText(MISACommon.getFormatTotalAmountForeign(invoice.getTotalDiscountAmountOC()));
                tvTax.setText(MISACommon.getFormatTotalAmountForeign(invoice.getTotalVATAmountOC()));
                tvTotalAmount.setText(MISACommon.getFormatTotalAmountForeign(invoice.getTotalAmountOC()));
                tvTotal.setText(MISACommon.getFormatTotalAmountForeign(invoice.getTotalAmountOC()));
                tvTotalPriceHeader.setText(MISACommon.getFormatTotalAmountForeign(invoice.getTotalAmountOC()));
            } else {
                tvAmount.setText(MISACommon.getFormatTotalAmount(invoice.getTotalSaleAmountOC()));
                tvDiscount.setText(MISACommon.getFormatTotalAmount(invoice.getTotalDiscountAmountOC()));
                tvTax.setText(MISACommon.getFormatTotalAmount(invoice.getTotalVATAmountOC()));
                tvTotalAmount.setText(MISACommon.getFormatTotalAmount(invoice.getTotalAmountOC()));
                tvTotal.setText(MISACommon.getFormatTotalAmount(invoice.getTotalAmountOC()));
                tvTotalPriceHeader.setText(MISACommon.getFormatTotalAmount(invoice.getTotalAmountOC()));
            }


            //thông tin mẫu hóa đơn
            tvInvoiceNo.setText(MISACommon.getStringData(invoice.getInvNo()));
            tvTemplate.setText(MISACommon.getStringData(invoice.getInvTemplateNo()));
            tvSeries.setText(MISACommon.getStringData(invoice.getInvSeries()));
            // The invoice date is converted to dd/MM/yyyy by the date helper.
            tvDate.setText(DateTimeUtils.convertDateTime(invoice.getInvDate(), "dd/MM/yyyy"));
            // This total always uses the application-wide decimalFormatMoney, whatever the
            // currency, unlike the totals above.
            tvStockTotalAmount.setText(MEInvoiceApplication.decimalFormatMoney.format(invoice.getTotalAmountOC()));

            //Hàng hóa, dịch vụ
            int countProductServices = 0;
            // Only lines whose item type is not 3 are counted. For example, five lines with one of
            // type 3 give a title showing 4.
            for (EInvoiceDetail item : dataList) {
                if (item.getInventoryItemType() != 3) {
                    countProductServices++;
                }
            }
            tvInventoryTitle.setText(String.format(getString(R.string.invoice_detail_inventory_title), String.valueOf(countProductServices)));
            //set adapter
            detailAdapter.setData(dataList);
            // The adapter's list is replaced wholesale, so a full notify is used instead of
            // item-range updates.
            detailAdapter.notifyDataSetChanged();

            //Hiển thị thông tin thay thế
            if (invoice.getEInvoiceStatus() == 3 || invoice.getEInvoiceStatus() == 4) {
                // Status 3 and status 4 share this block. Html.fromHtml renders the markup in the
                // string resources.
                lnReplaceInvoiceInfo.setVisibility(View.VISIBLE);
                // For status 3 the text names only the source number, and the reason row is
                // hidden.
                if (invoice.getEInvoiceStatus() == 3) {
                    tvReplaceInvoiceInfo.setText(Html.fromHtml(String.format(getString(R.string.invoice_detail_replace_info), MISACommon.getStringData(invoice.getOrgInvNo()))));
                    tvReplaceDate.setText(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoice.getOrgInvDate()).toDate(), "dd/MM/yyyy"));
                    tvReplaceNo.setText(MISACommon.getStringData(invoice.getOrgInvTemplateNo()));
                    tvReplaceSeries.setText(MISACommon.getStringData(invoice.getOrgInvSeries()));
                    //Ẩn lý do thay thế/điều chỉnh
                    lnReason.setVisibility(View.GONE);
                } else {
                    // For status 4 the text also names the change type from UpdateInvoiceType, and
                    // the change reason is shown.
                    tvReplaceInvoiceInfo.setText(Html.fromHtml(String.format(getString(R.string.invoice_detail_update_info), UpdateInvoiceType.getStringByType(getActivity(), invoice.getTypeChangeInvoice()), MISACommon.getStringData(invoice.getOrgInvNo()))));

                    tvReplaceDate.setText(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoice.getOrgInvDate()).toDate(), "dd/MM/yyyy"));
                    tvReplaceNo.setText(MISACommon.getStringData(invoice.getOrgInvTemplateNo()));
                    tvReplaceSeries.setText(MISACommon.getStringData(invoice.getOrgInvSeries()));
                    //Hiển thị lý do thay thế/điều chỉnh
                    lnReason.setVisibility(View.VISIBLE);
                    tvReplaceReason.setText(MISACommon.getStringData(invoice.getChangeReason()));
                }
            } else {
                // For any other status the whole replace or adjust block is hidden.
                lnReplaceInvoiceInfo.setVisibility(View.GONE);
            }

            //Hiển thị thông tin xóa bỏ
            processDisplayRemoveStatus(invoice);
            //Trạng thái thanh toán
            processDisplayPaymentStatus(invoice);
            // processDisplayRemoveStatus must run before processDisplayPaymentStatus, which picks
            // the payment icon margin from the ivRemoveStatus visibility that the former sets.
            // processDisplayStatus runs last, so its edit visibility wins.
            processDisplayStatus(invoice);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
    /*
      Kiểm tra xem số mail đã từng gửi xóa bỏ hoặc điều chỉnh hóa đơn này cho khách hàng hay chưa.
     */
    public final void callServiceCheckMailDeletedHasBeenSent(final UserConfigEntity userConfigEntity) {
        try {
            // The callback receives the user config so it can choose the next dialog once the
            // check answers.
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            MeInvoiceService.checkMailDeletedHasBeenSent(invoice.getRefID(), invoice.getTransactionID(), new InvoiceDetailCheckMailDeletedCallback(this, userConfigEntity));
        } catch (Exception e) {
            // The progress dialog shown above is dismissed if starting the request throws.
            progressDialog.dismiss();
            MISACommon.handleException(e);
        }
    }

    /**
     * Gọi service xóa hóa đơn
     */
    public final void callServiceDeleteInvoice() {
        try {
            // The done listener is set before the request starts, so it is in place whenever the
            // dialog finishes.
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            progressDialog.setDoneListener(new ProgressDoneListener(this));
            // Adding the subscription to the inherited compositeSubscription ties it to the
            // fragment's subscription set.
            Subscription subscription = MeInvoiceService.deleteInvoice(invoice.getRefID(), new DeleteInvoiceCallback(this));
            compositeSubscription.add(subscription);
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Xử lý khi tải hóa đơn
     */
    private void callServiceDownloadInvoice() {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            String invoiceId = invoice.getRefID();
            // The time stamp uses the pattern dd.MM.yyyy_HH.mm, which has dots and an underscore
            // but no slash or colon. It is sent along with the invoice id.
            String mClock = DateTimeUtils.convertDateToString(Calendar.getInstance().getTime(), "dd.MM.yyyy_HH.mm");
            Subscription subscription = MeInvoiceService.downloadInvoice(invoiceId, mClock, new DownloadInvoiceCallback(this));
            compositeSubscription.add(subscription);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public final void downloadInvoice() {
        try {
            // If write permission is held, the download starts. Otherwise, either the custom
            // explanation dialog is shown or the system prompt is requested with
            // STORAGE_PERMISSION_REQUEST_CODE, and onRequestPermissionsResult then starts the
            // download.
            if (ContextCommon.isHavePermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                //Đã được cho phép ghi bộ nhớ
                callServiceDownloadInvoice();
            } else {
                if (ContextCommon.isShouldShowCustomDialogPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    DialogPermission dialogPermission = DialogPermission.newInstance(getActivity(), getString(R.string.permission_storage));
                    dialogPermission.show(getActivity().getSupportFragmentManager());
                } else {
                    ContextCommon.requestPermission(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public final void saveFile(byte[] bytes, String fileName) {
        try {
            // The file goes to the Download folder under the external storage root. An existing
            // file with the same name is deleted and recreated, so its old contents are replaced.
            String path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/Download/" + fileName;
            File file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }
            // All bytes are written in one call, then the stream is closed.
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.close();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy dữ liệu preview hóa đơn
     */
    private void callServiceGetDataImage() {
        try {
            // The preview is requested for the fetched header's RefID. No progress dialog is shown
            // for this call.
            Subscription subscription = MeInvoiceService.previewInvoice(invoiceDetail.getEinvoice().getRefID(), new PreviewInvoiceCallback(this));
            compositeSubscription.add(subscription);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy thông tin cấu hình người dùng
     */
    public final void callServiceGetConfig() {
        try {
            // The user config is the entry point of the send flow. It is reached directly from
            // sendInvoice or after the resend confirmation.
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            Subscription subscription = MeInvoiceService.getUserConfig(new InvoiceDetailUserConfigCallback(this));
            compositeSubscription.add(subscription);
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Khách hàng chi tiết
     */
    private void callServiceGetCustomerDetail() {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            // The customer is looked up by the invoice's AccountObjectID.
            Subscription subscription = MeInvoiceService.getCustomerDetail(invoice.getAccountObjectID(), new CustomerDetailCallback(this));
            compositeSubscription.add(subscription);
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Hiển thị thông tin xóa bỏ hóa đơn
     */
    private void processDisplayRemoveStatus(InvoiceEntity invoiceEntity) {
        try {

            // Only status 2 shows the removal indicator and the removal info, taken from
            // invoiceReplace or the deleted date.
            if (invoiceEntity.getEInvoiceStatus() == 2) {
                lineRemoveStatus.setVisibility(View.VISIBLE);
                viewRemoveStatus.setVisibility(View.VISIBLE);
                ivRemoveStatus.setVisibility(View.VISIBLE);
                tvRemoveStatus.setVisibility(View.VISIBLE);
                // When the payment row applies (cached flag set and the template is not a stock
                // invoice, a null template counting as not stock), only the removal icon margin
                // changes. Otherwise tvSendStatus also gets a 20dp right margin.
                if (MISACache.getInstance().getBoolean("IS_HAS_PAYMENT_CONFIG")
                        && (templateEntity == null || !InvoiceTemplateEntity.isStockInvoice(templateEntity))) {
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivRemoveStatus.getLayoutParams();
                    params1.rightMargin = ContextCommon.convertDpToPx(5, getActivity());
                    ivRemoveStatus.setLayoutParams(params1);
                } else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvSendStatus.getLayoutParams();
                    params.rightMargin = ContextCommon.convertDpToPx(20, getActivity());
                    tvSendStatus.setLayoutParams(params);

                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivRemoveStatus.getLayoutParams();
                    params1.rightMargin = ContextCommon.convertDpToPx(5, getActivity());
                    ivRemoveStatus.setLayoutParams(params1);
                }
                // With a known replacement, its number has < and > removed before Html.fromHtml,
                // so "<12>" becomes "12". The date, template number and series come from
                // invoiceReplace.
                lnRemoveInvoiceInfo.setVisibility(View.VISIBLE);
                if (invoiceReplace != null) {
                    tvRemoveDate.setText(Html.fromHtml(String.format(getString(R.string.invoice_detail_remove_with_replace), MISACommon.getStringData(invoiceReplace.getInvNo()).replaceAll("<", "").replaceAll(">", ""))));
                    lnRemove.setVisibility(View.VISIBLE);
                    tvDateRemove.setText(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoiceReplace.getInvDate()).toDate(), "dd/MM/yyyy"));
                    tvNoRemove.setText(MISACommon.getStringData(invoiceReplace.getInvTemplateNo()));
                    tvSeriesRemove.setText(MISACommon.getStringData(invoiceReplace.getInvSeries()));
                } else {
                    // Without a replacement, only the deleted date is shown and the detail rows
                    // are hidden.
                    tvRemoveDate.setText(Html.fromHtml(String.format(getString(R.string.invoice_detail_remove_date), DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoiceEntity.getDeletedDate()).toDate(), "dd/MM/yyyy"))));
                    lnRemove.setVisibility(View.GONE);
                }
                // In both status 2 cases the reason comes from the invoice's own deleted reason,
                // not from the replacement.
                tvRemoveReason.setText(MISACommon.getStringData(invoiceEntity.getDeletedReason()));
            } else {
                // For other statuses, the removal views are hidden and tvSendStatus loses its
                // right margin. When the payment row applies, the payment icon gets a 25dp margin.
                lineRemoveStatus.setVisibility(View.GONE);
                viewRemoveStatus.setVisibility(View.GONE);
                ivRemoveStatus.setVisibility(View.GONE);
                tvRemoveStatus.setVisibility(View.GONE);
                if (MISACache.getInstance().getBoolean("IS_HAS_PAYMENT_CONFIG")
                        && (templateEntity == null || !InvoiceTemplateEntity.isStockInvoice(templateEntity))) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvSendStatus.getLayoutParams();
                    params.rightMargin = 0;
                    tvSendStatus.setLayoutParams(params);

                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivPaymentStatus.getLayoutParams();
                    params1.rightMargin = ContextCommon.convertDpToPx(25, getActivity());
                    ivPaymentStatus.setLayoutParams(params1);
                } else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvSendStatus.getLayoutParams();
                    params.rightMargin = 0;
                    tvSendStatus.setLayoutParams(params);

                }

                // For status 1 with a known invoiceUpdate, the same info block shows the linked
                // invoice's change type, number, date, template, series and change reason.
                if (invoiceEntity.getEInvoiceStatus() == 1 && invoiceUpdate != null) {
                    lnRemoveInvoiceInfo.setVisibility(View.VISIBLE);
                    tvRemoveDate.setText(Html.fromHtml(String.format(getString(R.string.invoice_detail_with_update),
                            UpdateInvoiceType.getStringByType(getActivity(), invoiceUpdate.getTypeChangeInvoice()).toLowerCase(),
                            MISACommon.getStringData(invoiceUpdate.getInvNo()).replaceAll("<", "").replaceAll(">", ""))));
                    lnRemove.setVisibility(View.VISIBLE);
                    tvDateRemove.setText(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoiceUpdate.getInvDate()).toDate(), "dd/MM/yyyy"));
                    tvNoRemove.setText(MISACommon.getStringData(invoiceUpdate.getInvTemplateNo()));
                    tvSeriesRemove.setText(MISACommon.getStringData(invoiceUpdate.getInvSeries()));
                    tvRemoveReason.setText(MISACommon.getStringData(invoiceUpdate.getChangeReason()));
                } else {
                    // In every other case the info block is hidden.
                    lnRemoveInvoiceInfo.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý hiển thị thông tin trạng thái thanh toán
     */
    private void processDisplayPaymentStatus(InvoiceEntity invoiceEntity) {
        try {
            // This condition is the exact inverse of the payment-row test in
            // processDisplayRemoveStatus. The expiration date and margin are handled only when the
            // row applies.
            if (!MISACache.getInstance().getBoolean("IS_HAS_PAYMENT_CONFIG")
                    || (templateEntity != null && InvoiceTemplateEntity.isStockInvoice(templateEntity))) {
                tvPaymentExpiredDate.setVisibility(View.GONE);
            } else {
                if (!MISACommon.isNullOrEmpty(invoiceEntity.getPaymentExpirationDate())) {
                    tvPaymentExpiredDate.setVisibility(View.VISIBLE);
                    tvPaymentExpiredDate.setText(String.format(getString(R.string.invoice_detail_payment_expired_date), DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(invoiceEntity.getPaymentExpirationDate()).toDate(), "dd/MM/yyyy")));
                } else {
                    tvPaymentExpiredDate.setVisibility(View.GONE);
                }
                // If the removal icon is visible, the payment icon's margin is 0, because removal
                // status 2 is already shown. Otherwise it is 25dp.
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivPaymentStatus.getLayoutParams();
                if (ivRemoveStatus.getVisibility() == View.VISIBLE) {
                    params1.rightMargin = 0;
                } else {
                    params1.rightMargin = ContextCommon.convertDpToPx(25, getActivity());
                }
                ivPaymentStatus.setLayoutParams(params1);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy cấu hình ký số từ DB
     */
    private void callServiceGetSignConfigFromDB() {
        try {
            // Reached from the publish click after its permission check. This request is not added
            // to compositeSubscription.
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            MeInvoiceService.getSignConfigFromDB(new InvoiceDetailSignConfigCallback(this));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy chi tiết hóa đơn
     */
    private void callServiceGetInvoiceDetail() {
        try {
            // The same detail request runs from initView and from each EventBus event, so the
            // screen is rebuilt after adds, updates, replacements and publishing.
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            Subscription subscription = MeInvoiceService.getInvoiceDetail(invoice.getRefID(), new InvoiceDetailCallback(this));
            compositeSubscription.add(subscription);
        } catch (Exception e) {
            MISACommon.handleException(e);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Lấy danh sách mẫu hóa đơn
     */

    public final void callServiceGetTemplate() {
        try {
            // The template list request reuses the shared progress dialog.
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            Subscription subscription = MeInvoiceService.getListInvoiceTemplate(new InvoiceDetailTemplateListCallback(this));
            compositeSubscription.add(subscription);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Lấy về hóa đơn bị thay thế
     */
    public final void callServiceGetReplaceInvoice() {
        try {
            // No progress dialog is shown. The callback holds this fragment and gets the replaced
            // invoice for this RefID.
            MeInvoiceService.getReplaceInvoice(invoice.getRefID(), new ReplaceInvoiceCallback(this));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy hóa đơn điều chỉnh hoặc thay thế
     */
    public final void callServiceGetUpdateInvoice() {
        try {
            // Like the replace lookup, this runs without a progress dialog and passes this
            // fragment to its callback.
            MeInvoiceService.getUpdateInvoice(invoice.getRefID(), new UpdateInvoiceCallback(this));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Lấy extension
     */
    public final void callServiceGetExtension(String templateNo) {
        try {
            // The template number is passed in, not read from the field. The subscription joins
            // compositeSubscription.
            Subscription subscription = MeInvoiceService.getExtension(templateNo, new InvoiceExtensionResponse(this));
            compositeSubscription.add(subscription);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    public final void showDialogSendInvoice(UserConfigEntity configEntity) {
        try {
            // The send fragment gets the fetched header, the user config and
            // sendEmailDoneListener, and is pushed onto the host InvoiceDetailActivity.
            InvoiceSendFragment invoiceSendFragment = InvoiceSendFragment.newInstance(getActivity(), invoiceDetail.getEinvoice(), configEntity, sendEmailDoneListener);
            ((InvoiceDetailActivity) getActivity()).addFragment(invoiceSendFragment);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Gửi hóa đơn cho khách hàng
     */
    public final void sendInvoice() {
        try {
            // Decision order: an unpublished invoice only gets a toast. A published invoice whose
            // EInvoiceStatus is not 2 and whose send status is not 0 asks to resend first. For
            // example, status 1 with send status 3 shows the confirmation. Every other case
            // fetches the config directly.
            if (invoice.getPublishStatus() != 3) {
                ContextCommon.showToast(getActivity(), getString(R.string.invoice_not_publish));
            } else if (invoice.getEInvoiceStatus() != 2 && invoice.getSendInvoiceStatus() != 0) {
                showDialogConfirm();
            } else {
                callServiceGetConfig();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Hiển thị hướng dẫn cấu hình email
     */
    public final void showDialogConfigHelp() {
        try {
            // The help dialog is shown in the host activity's support fragment manager.
            DialogConfigEmailHelp.newInstance(getActivity()).show(getActivity().getSupportFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý thay thế hóa đơn
     */
    public final void processReplaceInvoice() {
        try {
            // If EInvoiceStatus is not 2, the user first confirms removal. For status 2, an
            // existing replacement is shown in a dialog, and otherwise the replace screen opens.
            if (invoice.getEInvoiceStatus() != 2) {
                showConfirmRemove();
            } else {
                if (invoiceReplace != null) {
                    showDialogReplaceInvoiceCreated(invoiceReplace);
                } else {
                    goToCreateReplaceInvoice();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public final void checkInvoiceHasBeenSent(UserConfigEntity userConfigEntity) {
        try {
            // Send status 3 opens the send fragment at once. Any other value first shows the
            // confirm dialog for the not-yet-sent case.
            if (invoice.getSendInvoiceStatus() == 3) {
                showDialogSendInvoice(userConfigEntity);
            } else {

                showDialogConfirmSendDeletedIfNotSendInvoice(userConfigEntity);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Gọi service lấy thông tin mẫu hóa đơn xong thì ẩn hiện 1 số control cho phù hợp
     */
    public final void checkDisplayViewWithTemplate() {
        try {
            // Sale templates show the customer and sale price and call hideTaxInfo(true), which
            // hides rlTax and tvTax. The stock branch does not call hideTaxInfo, so the tax views
            // keep their last visibility.
            if (InvoiceTemplateEntity.isSaleInvoice(templateEntity)) {
                lnCustomer.setVisibility(View.VISIBLE);
                lnSalePrice.setVisibility(View.VISIBLE);
                hideTaxInfo(true);
                lnStockPrice.setVisibility(View.GONE);
                lnInvoiceStockInfo.setVisibility(View.GONE);
            } else if (InvoiceTemplateEntity.isStockInvoice(templateEntity)) {
                lnCustomer.setVisibility(View.GONE);
                lnSalePrice.setVisibility(View.GONE);
                lnStockPrice.setVisibility(View.VISIBLE);
                lnInvoiceStockInfo.setVisibility(View.VISIBLE);
                // The two stock variants differ in the command number title, which rows are shown
                // (about versus agency and tax code), and transporter alignment (START versus
                // END).
                if (InvoiceTemplateEntity.isStockPrivateInvoice(templateEntity))// kho vận nội bộ
                {
                    tvCommandNoTitle.setText(getString(R.string.invoice_stock_command_no_detail));//Thông tin về kho
                    lnStockAbout.setVisibility(View.VISIBLE);
                    lnAgency.setVisibility(View.GONE);
                    lnAgencyTaxCode.setVisibility(View.GONE);
                    tvTransporter.setGravity(Gravity.START);
                    tvTitleTransporter.setGravity(Gravity.START);
                } else//Kho vận kiêm vận chuyển nội bộ
                {
                    tvCommandNoTitle.setText(getString(R.string.invoice_stock_economy_contract_no_detail));//Thông tin đại lý
                    lnStockAbout.setVisibility(View.GONE);
                    lnAgency.setVisibility(View.VISIBLE);
                    lnAgencyTaxCode.setVisibility(View.VISIBLE);
                    tvTransporter.setGravity(Gravity.END);
                    tvTitleTransporter.setGravity(Gravity.END);
                }
            } else {
                // Any template that is neither sale nor stock, including a null one, shows
                // customer and sale price with tax visible.
                lnCustomer.setVisibility(View.VISIBLE);
                lnSalePrice.setVisibility(View.VISIBLE);
                hideTaxInfo(false);
                lnStockPrice.setVisibility(View.GONE);
                lnInvoiceStockInfo.setVisibility(View.GONE);
            }
            // The adapter flags are set after the layout so its rows match the template kind. The
            // same helpers decide both.
            detailAdapter.setSaleInvoice(InvoiceTemplateEntity.isSaleInvoice(templateEntity));
            detailAdapter.setStockInvoice(InvoiceTemplateEntity.isStockInvoice(templateEntity));
            detailAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Ẩn hiện thuế
     */
    private void hideTaxInfo(boolean isStock) {
        try {
            // Both tax views follow the single flag: true hides them and false shows them.
            rlTax.setVisibility(isStock ? View.GONE : View.VISIBLE);
            tvTax.setVisibility(isStock ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Xử lý mở màn hình view pdf
     */
    public final void viewInvoice() {
        try {
            // The preview gets the fetched header and the current title text, after the view-list
            // permission check passes.
            if (PermissionUtil.isViewListInvoice(getContext(), true)) {
                InvoicePreviewFragment invoicePreviewFragment = InvoicePreviewFragment.newInstance(invoiceDetail.getEinvoice(), tvTitle.getText().toString());

                ((InvoiceDetailActivity) getActivity()).addFragment(invoicePreviewFragment);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_invoice_detail;
    }

    /**
     * The body is empty, so this fragment adds no handling of its own for this callback.
     */
    @Override
    public void onBackPressed() {

    }

    @OnClick(R.id.tvPublicInvoice)
    public void onClickView(View v) {
        try {
            MISACommon.disableView(v);
            // The analytics event is logged before the permission check, so taps without
            // permission are also recorded.
            FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Invoice_Detail_Publish");
            // The publish permission check gets the invoice's EInvoiceStatus. On success, the sign
            // config is fetched to continue publishing.
            if (PermissionUtil.isHasPermissionPublishInvoice(getContext(), true, invoice.getEInvoiceStatus())) {
                callServiceGetSignConfigFromDB();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public final void viewCustomerDetailByInvoice() {
        // Unlike the other actions there is no try/catch here, so a failing cast or creation
        // reaches the caller.
        CustomerDetailByInvoiceFragment newFragment = CustomerDetailByInvoiceFragment.newInstance(invoice);
        ((InvoiceDetailActivity) getActivity()).addFragment(newFragment);
    }

    @Override
    public String getTAG() {
        return InvoiceDetailFragment.class.getSimpleName();
    }


    @Override
    public void onDestroy() {
        try {
            // super runs first, then the unregister that matches the register in initView. The
            // catch keeps a failing unregister from propagating.
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(OnAddUpdateInvoiceDone event) {
        try {
            // Re-requests the invoice detail exactly as initView does. The three events below do
            // the same.
            callServiceGetInvoiceDetail();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // isGrant starts true and becomes false at the first denied entry. For example, [GRANTED,
        // DENIED] gives false and no download. Other request codes are ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case STORAGE_PERMISSION_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                boolean isGrant = true;
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        isGrant = false;
                        break;
                    }
                }
                if (isGrant) {
                    //Đã được cho phép sử dụng storage
                    callServiceDownloadInvoice();
                }
                break;
            }
        }
    }

    @Subscribe
    public void onEvent(OnReplaceInvoiceDone event) {
        try {
            callServiceGetInvoiceDetail();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(OnUpdateInvoiceDone event) {
        try {
            callServiceGetInvoiceDetail();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(OnPublishInvoice event) {
        try {
            callServiceGetInvoiceDetail();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }
}
