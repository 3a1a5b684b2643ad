/*
 * Shows the invoice list in multi-select mode, starting from one ticked invoice in the list shared
 * with the screen that opened it, and lets the user send, convert or publish the ticked invoices.
 * Each row tap updates listSelected, which then sets the enabled state of the action icons and the
 * count in the title. When the selection becomes empty, the screen pops itself off the back stack.
 * Send and publish taps first check every selected invoice by its status codes. If any fails, they
 * show an error dialog; otherwise they ask the service for configuration through callbacks that
 * are handed this fragment. Paging, swipe-to-refresh and bus events reload the list with the
 * cached filter, and isSale picks the sales or the stock request.
 */
package vn.com.cyretro.meticket.controller.invoice;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import unnamed.InvoiceListCallback;
import unnamed.ConvertToPaperClickListener;
import unnamed.InvoiceSelectSignConfigCallback;
import unnamed.InvoiceSelectUserConfigCallback;
import unnamed.StockInvoiceListCallback;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.InvoiceSelectListAdapter;
import vn.com.cyretro.meticket.base.BaseFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeHelper;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.common.PermissionUtil;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogConfigEmailHelp;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.InvoiceFilterEntity;
import vn.com.cyretro.meticket.event.OnPublishInvoice;
import vn.com.cyretro.meticket.event.OnRefreshListInvoice;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InvoiceSelectFragment extends BaseFragment {

    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.ivSend)
    public ImageView ivSend;
    @BindView(R.id.ivConvert)
    public ImageView ivConvert;
    @BindView(R.id.ivPublish)
    public ImageView ivPublish;
    @BindView(R.id.swMain)
    public SwipeRefreshLayout swMain;
    @BindView(R.id.rcvData)
    public RecyclerView rcvData;
    @BindView(R.id.rlProgress)
    public RelativeLayout rlProgress;
    public Unbinder unbinder;

    /**
     * The same list object the opening screen passed to newInstance, so selected flags set on its
     * entities here are set on that screen's entities too.
     */
    public ArrayList<InvoiceEntity> listDataOriginal;
    /**
     * Invoices currently ticked. It starts with the single entity given to newInstance and is
     * matched against other lists by refID, compared ignoring case.
     */
    public ArrayList<InvoiceEntity> listSelected;
    /**
     * Filter read from the cache, or created there, in initData. Each list request overwrites its
     * start and text before sending.
     */
    public InvoiceFilterEntity filterEntity;
    public boolean isSale;
    public String keySearch;
    /**
     * Read by the scroll listener on every scroll. While false, reaching the end of the list
     * requests no further page.
     */
    public boolean canLoadMore;
    public InvoiceSelectListAdapter adapter;
    public CustomProgressDialog progressDialog;
    /**
     * Index in listDataOriginal of the starting invoice, which the list scrolls to once built. If
     * several rows share its refID, the last of them wins.
     */
    public int firstScrollPosition = 0;

    @Override
    public int getLayout() {
        return R.layout.fragment_invoice_select;
    }

    @Override
    public String getTAG() {
        return InvoiceSelectFragment.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            unbinder = ButterKnife.bind(this, view);
            // Recreated by the system (rotation, process restore), the screen has lost its
            // selection and the caller's shared list, which can be too big for a Bundle, so it
            // closes as it does when the selection empties.
            if (listSelected == null) {
                getFragmentManager().popBackStack();
                return;
            }
            // Registration is checked first because EventBus throws when a subscriber that is
            // already registered registers again.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
            // Only the first entry is compared, since newInstance puts exactly one invoice in the
            // selection. All other rows are unticked, which clears any stale selected flags. For
            // example, with refIDs A, b, B and selected "b", rows 1 and 2 are ticked and
            // firstScrollPosition ends as 2.
            String refID = listSelected.get(0).getRefID();
            for (int i = 0; i < listDataOriginal.size(); i++) {
                InvoiceEntity entity = listDataOriginal.get(i);
                if (entity.getRefID().equalsIgnoreCase(refID)) {
                    entity.setSelected(true);
                    firstScrollPosition = i;
                } else {
                    entity.setSelected(false);
                }
            }
            initRecyclerView();
            initListener();
            // initData sets filterEntity, which the refresh and paging requests read, and it also
            // writes the count into the title.
            initData();
            checkDisableOrEnableAction();
            checkDisableOrEnableActionPublish();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }

    public View.OnClickListener sendListener = (view) -> {
        //Gửi hóa đơn
        try {
            // Sending goes on to the user-config request only if every selected invoice passes
            // validateData. Otherwise the error dialog is already showing.
            if (!validateData(true))
                return;
            callServiceGetConfig();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    //Chuyển đổi
    public View.OnClickListener convertListener = new ConvertToPaperClickListener(this);

    public View.OnClickListener publishListener = (view) -> {
        //Phát hành
        try {
            // Publishing goes on to the sign-config lookup only if every selected invoice passes
            // validateDataPublish.
            if (!validateDataPublish())
                return;
            callServiceGetSignConfigFromDB();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    public View.OnClickListener backListener = (view) -> {
        //Back
        try {
            getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    };

    public InvoiceSelectListAdapter.ItemListener itemListener = new InvoiceSelectListAdapter.ItemListener() {
        @Override
        public void onSelect(InvoiceEntity selectEntity) {
            try {
                // The row has already flipped the entity's flag and redrawn itself.
                if (selectEntity.isSelected()) {
                    listSelected.add(selectEntity);
                } else {
                    // Removes the first entry with the same refID, ignoring case, rather than the
                    // same object, so an equal invoice held as a different object is still found.
                    for (int i = 0; i < listSelected.size(); i++) {
                        if (listSelected.get(i).getRefID().equalsIgnoreCase(selectEntity.getRefID())) {
                            listSelected.remove(i);
                            break;
                        }
                    }
                }
                checkDisableOrEnableAction();
                checkDisableOrEnableActionPublish();
                // If the last tick was just removed, displayTitle pops the screen.
                displayTitle();
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    };


    public static InvoiceSelectFragment newInstance(ArrayList<InvoiceEntity> listDataOriginal, InvoiceEntity entity, boolean isSale, String keySearch, boolean canLoadMore) {

        // Data goes into fields, not arguments. entity must be non-null with a refID, because
        // initView reads listSelected.get(0).getRefID().
        InvoiceSelectFragment fragment = new InvoiceSelectFragment();
        fragment.listDataOriginal = listDataOriginal;
        fragment.listSelected = new ArrayList<>();
        fragment.listSelected.add(entity);
        fragment.isSale = isSale;
        fragment.keySearch = keySearch;
        fragment.canLoadMore = canLoadMore;
        return fragment;
    }


    /**
     * khởi tạo list data
     */
    private void initRecyclerView() {
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rcvData.setLayoutManager(linearLayoutManager);
            adapter = new InvoiceSelectListAdapter(getActivity(), itemListener);
            adapter.setSale(isSale);
            adapter.setData(listDataOriginal);
            rcvData.setAdapter(adapter);
            // rlProgress, which the paging calls make visible, stops repeated scroll callbacks at
            // the list end from sending another page request. For example, with 20 rows the last
            // visible position 19 equals 20 - 1, so a page starting at 20 is requested.
            rcvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    //kiểm tra xem đã scroll xuống bằng list chưa?
                    boolean isLastItem = linearLayoutManager.findLastVisibleItemPosition() == (adapter.getItemCount() - 1);
                    //nếu scroll xuống cuối bằng và có thể load more
                    if (isLastItem && canLoadMore && rlProgress.getVisibility() != View.VISIBLE) {
                        //get data
                        if (isSale)
                            callServiceGetData(true);
                        else
                            callServiceGetDataStock(true);
                    }
                }
            });
            // Brings the starting invoice found in initView into view.
            rcvData.scrollToPosition(firstScrollPosition);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }


    private void initListener() {
        try {
            ivBack.setOnClickListener(backListener);
            // A pull to refresh reloads from the first record, start 0, without showing
            // rlProgress.
            swMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (isSale)
                        callServiceGetData(false);
                    else
                        callServiceGetDataStock(false);
                }
            });
            ivSend.setOnClickListener(sendListener);
            ivConvert.setOnClickListener(convertListener);
            ivPublish.setOnClickListener(publishListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }

    }


    private void initData() {
        try {
            // Sales and stock keep separate cached filters. When the entry is empty, a default
            // filter is built and written back under the matching key.
            String filterCache = MISACache.getInstance().getString("INVOICE_FILTER_CACHE");
            if (!isSale)
                filterCache = MISACache.getInstance().getString("INVOICE_STOCK_FILTER_CACHE");
            if (MISACommon.isNullOrEmpty(filterCache)) {
                if (isSale)
                    createCacheDefault();
                else
                    createCacheStockDefault();
            } else {
                filterEntity = MISACommon.convertJsonToObject(filterCache, InvoiceFilterEntity.class);
            }
            displayTitle();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * tạo cache mặc định
     */
    private void createCacheDefault() {
        try {
            // The from and to dates come from the first two dates DateTimeHelper.getThisMonth
            // returns for the current time, in an ISO-style pattern with millis and zone offset.
            // The three status fields and the text filter start blank. The result is stored as
            // JSON under the sales key.
            filterEntity = new InvoiceFilterEntity();
            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();
            Date[] dates = DateTimeHelper.getThisMonth(date);
            filterEntity.setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            filterEntity.setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            filterEntity.setInvoiceStatus("");
            filterEntity.setPublishStatus("");
            filterEntity.setSendInvoiceStatus("");
            filterEntity.setFilter("");
            MISACache.getInstance().putString("INVOICE_FILTER_CACHE", MISACommon.convertObjectToJson(filterEntity));

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * tạo cache mặc định
     */
    private void createCacheStockDefault() {
        try {
            // Same default as for sales, but the type field is also blanked and the result is
            // stored under the stock key.
            filterEntity = new InvoiceFilterEntity();
            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();
            Date[] dates = DateTimeHelper.getThisMonth(date);
            filterEntity.setFromDate(DateTimeUtils.convertDateToString(dates[0], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            filterEntity.setToDate(DateTimeUtils.convertDateToString(dates[1], "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            filterEntity.setType("");
            filterEntity.setInvoiceStatus("");
            filterEntity.setPublishStatus("");
            filterEntity.setSendInvoiceStatus("");
            filterEntity.setFilter("");
            MISACache.getInstance().putString("INVOICE_STOCK_FILTER_CACHE", MISACommon.convertObjectToJson(filterEntity));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * call service lấy về danh sách HDDT
     *
     * @param isScrollLoad có phải là scroll trên màn main hay không
     */
    public final void callServiceGetData(boolean isScrollLoad) {
        try {
            // A page load starts after the rows the adapter already holds, so 40 rows give start
            // 40, and it shows rlProgress. A refresh starts at 0. keySearch from the opening
            // screen replaces the filter text on every request.
            int start = 0;
            if (isScrollLoad) {
                start = adapter.getData().size();
                rlProgress.setVisibility(View.VISIBLE);
            }
            filterEntity.setStart(start);
            filterEntity.setFilter(keySearch);
            compositeSubscription.add(MeInvoiceService.getInvoice(filterEntity, new InvoiceListCallback(this, isScrollLoad)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * call service lấy về danh sách phiếu kho
     *
     * @param isScrollLoad có phải là scroll trên màn main hay không
     */
    public final void callServiceGetDataStock(boolean isScrollLoad) {
        try {
            // Uses the same paging rule as callServiceGetData but sends the stock request with its
            // own callback.
            int start = 0;
            if (isScrollLoad) {
                start = adapter.getData().size();
                rlProgress.setVisibility(View.VISIBLE);
            }
            filterEntity.setStart(start);
            filterEntity.setFilter(keySearch);
            compositeSubscription.add(MeInvoiceService.getInvoiceStock(filterEntity, new StockInvoiceListCallback(this, isScrollLoad)));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * lấy cấu hình ký từ DB
     */
    public final void callServiceGetSignConfigFromDB() {
        try {
            // showProgressDialog is given the current dialog and returns the one to keep, so a
            // single field holds it across requests.
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            MeInvoiceService.getSignConfigFromDB(new InvoiceSelectSignConfigCallback(this));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * check enable
     */
    public final void checkDisableOrEnableAction() {
        try {
            // Send and convert are enabled when at least one selected invoice has publish status 3
            // and an e-invoice status other than 2. Otherwise both are dimmed to half opacity and
            // disabled, and an empty selection also leaves them disabled.
            boolean isEnable = false;
            for (InvoiceEntity entity : listSelected) {
                if (entity.getPublishStatus() == 3 && entity.getEInvoiceStatus() != 2) {
                    isEnable = true;
                    break;
                }
            }
            if (isEnable) {
                ivSend.setAlpha(1f);
                ivSend.setEnabled(true);
                ivConvert.setAlpha(1f);
                ivConvert.setEnabled(true);
            } else {
                ivSend.setAlpha(0.5f);
                ivSend.setEnabled(false);
                ivConvert.setAlpha(0.5f);
                ivConvert.setEnabled(false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * check enable
     */
    public final void checkDisableOrEnableActionPublish() {
        try {
            // Publish is enabled when at least one selected invoice has publish status 0 or 2 and
            // haveInvNo is false for it. For example, status 2 without an invoice number enables
            // it, while status 1 never does.
            boolean isEnable = false;
            for (InvoiceEntity entity : listSelected) {
                if (entity.getPublishStatus() == 0 || entity.getPublishStatus() == 2) {
                    if (!entity.haveInvNo(entity)) {
                        isEnable = true;
                        break;
                    }
                }
            }
            if (isEnable) {
                ivPublish.setAlpha(1f);
                ivPublish.setEnabled(true);
            } else {
                ivPublish.setAlpha(0.5f);
                ivPublish.setEnabled(false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * cảnh báo với mỗi hóa đơn đã chọn không có quyền phát hành
     */
    public final void checkNotPermissionInvoice() {
        try {
            // Shows the warning toast once for each selected invoice whose e-invoice status fails
            // the publish-permission check, so several failing invoices give several toasts.
            if (listSelected != null && listSelected.size() > 0) {
                for (InvoiceEntity entity : listSelected) {
                    if (!PermissionUtil.isHasPermissionPublishInvoice(getContext(), false, entity.getEInvoiceStatus())) {
                        ContextCommon.showToast(getContext(), getString(R.string.toast_permission_warning_selected_invoice));
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * xử lý hiển thị danh sách checkbox
     *
     * @param list lít data load dc
     */
    public final void processCheckDataSelected(ArrayList<InvoiceEntity> list) {
        try {
            // Only ever sets flags to true. A loaded entity whose refID matches a selected one,
            // ignoring case, is ticked; the others keep the flag they arrived with. The work grows
            // with the loaded list size times the selection size.
            for (InvoiceEntity entity : list) {
                for (InvoiceEntity item : listSelected) {
                    if (item.getRefID().equalsIgnoreCase(entity.getRefID())) {
                        entity.setSelected(true);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * mở màn gửi hóa đơn
     */
    public final void showSendInvoiceActivity() {
        try {
            Intent intent = new Intent(getActivity(), SendInvoiceActivity.class);
            // The whole selection goes through the Serializable extra overload, so each entity
            // must be serializable when the intent is written. The second extra marks the request
            // as a multiple send.
            intent.putExtra(SendInvoiceActivity.LIST_DATA_SELECT, listSelected);
            intent.putExtra(SendInvoiceActivity.STATUS_SEND_BILL, SendInvoiceActivity.MULTIPLE_SEND_BILL);
            startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * call service lấy về cấu hình người dùng
     */
    public final void callServiceGetConfig() {
        try {
            //hiển thị dialog loading
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            compositeSubscription.add(MeInvoiceService.getUserConfig(new InvoiceSelectUserConfigCallback(this)));
        } catch (Exception e) {
            MISACommon.handleException(e);
            // The dialog is dismissed here only when starting the request throws. Otherwise it
            // stays up while the request runs.
            if (progressDialog != null)
                progressDialog.dismiss();
        }
    }


    /**
     * hiển thị dialog màn cấu hình
     */
    public final void showDialogConfigHelp() {
        try {
            DialogConfigEmailHelp.newInstance(getActivity()).show(getActivity().getSupportFragmentManager());
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * hiển thị dialog lỗi khi gửi hoặc chuyển đổi
     */
    private void showDialogError(boolean isSendInvoice) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("");
            if (isSendInvoice)
                builder.setMessage(getString(R.string.select_invoice_send_invoice_error));
            else
                builder.setMessage(getString(R.string.select_invoice_convert_invoice_error));
            // For a send error, apply only closes the dialog. For a convert error, it also unticks
            // every selected invoice that validateData refuses, redraws the rows and updates the
            // title, and displayTitle closes the screen if none are left.
            builder.setNegativeButton(getString(R.string.apply), (dialog, which) -> {
                if (!isSendInvoice) {
                    for (int i = listSelected.size() - 1; i >= 0; i--) {
                        InvoiceEntity entity = listSelected.get(i);
                        // Removes the items validateData refuses, unticked; iterating backwards
                        // keeps the indexes valid while removing.
                        if (entity.getPublishStatus() == 0 || entity.getPublishStatus() == 1
                                || entity.getPublishStatus() == 2 || entity.getEInvoiceStatus() == 2) {
                            entity.setSelected(false);
                            listSelected.remove(i);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    displayTitle();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    /**
     * Hiển thị error khi phát hành
     */
    private void showDialogErrorPublish() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("");
            builder.setMessage(getString(R.string.select_invoice_publish_invoice_error));
            builder.setNegativeButton(getString(R.string.apply), (dialog, which) -> {
                // Iterating from the end keeps the unvisited indexes valid while removing. For
                // example, with selected [A status 0 without a number, B status 1], only A
                // remains.
                for (int i = listSelected.size() - 1; i >= 0; i--) {
                    InvoiceEntity entity = listSelected.get(i);
                    if (entity.getPublishStatus() != 0 && entity.getPublishStatus() != 2 || entity.haveInvNo(entity)) {
                        entity.setSelected(false);
                        listSelected.remove(i);
                    }
                }
                adapter.notifyDataSetChanged();
                displayTitle();
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    public final boolean validateData(boolean isSendInvoice) {
        try {
            // Fails if any selected invoice has publish status 0, 1 or 2, or e-invoice status 2.
            // After the first hit the loop continues but changes nothing, and an empty selection
            // passes.
            boolean isError = false;
            for (InvoiceEntity entity : listSelected) {
                if (!isError && (entity.getPublishStatus() == 0 || entity.getPublishStatus() == 1
                        || entity.getPublishStatus() == 2 || entity.getEInvoiceStatus() == 2)) {
                    isError = true;
                }
            }
            if (isError) {
                showDialogError(isSendInvoice);
                return false;
            }
            return true;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }


    public final boolean validateDataPublish() {
        try {
            boolean isError = false;
            for (InvoiceEntity entity : listSelected) {

                // Because && binds tighter than ||, the test reads as (status is not 0 and not 2)
                // or the invoice already has a number.
                if (!isError && (entity.getPublishStatus() != 0 && entity.getPublishStatus() != 2
                        || entity.haveInvNo(entity))) {
                    isError = true;
                }
            }
            if (isError) {
                showDialogErrorPublish();
                return false;
            }
            return true;
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return true;
    }

    /**
     * hiển thị chuỗi ở tittle
     */
    public final void displayTitle() {
        try {
            // Formats the selection size into the title. A count of 0 pops the screen, which is
            // how unticking the last row, or an error dialog removing every entry, closes it.
            tvTitle.setText(String.format(getString(R.string.select_invoice_title), String.valueOf(listSelected.size())));
            if (listSelected.isEmpty())
                getFragmentManager().popBackStack();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Subscribe
    public void onEvent(OnRefreshListInvoice event) {
        try {
            // Every selected invoice with a publish status other than 0 and an e-invoice status
            // other than 2 gets send status 3.
            for (InvoiceEntity invoiceEntity : listSelected) {
                if (invoiceEntity.getPublishStatus() != 0 && invoiceEntity.getEInvoiceStatus() != 2) {
                    invoiceEntity.setSendInvoiceStatus(3);
                }
            }
            // When the filter's send status is "0", those same invoices are also removed from the
            // selection. The loop runs backwards so removals don't shift the unvisited indexes.
            if (filterEntity.getSendInvoiceStatus().equalsIgnoreCase(String.valueOf(0))) {
                for (int i = listSelected.size() - 1; i >= 0; i--) {
                    InvoiceEntity invoiceEntity = listSelected.get(i);
                    if (invoiceEntity.getPublishStatus() != 0 && invoiceEntity.getEInvoiceStatus() != 2) {
                        listSelected.remove(i);
                    }
                }
            }
            // View work is posted to the main thread because this handler runs on whichever thread
            // posted the event. The refresh spinner is shown before the list reloads from start 0.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                    checkDisableOrEnableAction();
                    checkDisableOrEnableActionPublish();
                    displayTitle();
                    swMain.setRefreshing(true);
                    if (isSale)
                        callServiceGetData(false);
                    else
                        callServiceGetDataStock(false);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Subscribe
    public void onEvent(OnPublishInvoice event) {
        try {
            // The reload from start 0 waits 250 ms, on a Handler tied to the looper of the thread
            // that receives the event.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // tải lại danh sách sau khi phát hành
                    if (isSale)
                        callServiceGetData(false);
                    else
                        callServiceGetDataStock(false);
                }
            }, 250);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }


    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            // Unregisters after the superclass call, so refresh and publish events no longer reach
            // a destroyed fragment.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Writes nothing to the Bundle, so a recreated instance starts with all of these fields at
     * their defaults.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in initView. The Unbinder throws if it is called a second time.
        unbinder.unbind();
    }

    /**
     * Left empty, so this override adds no back handling of its own; the back icon pops the screen
     * through backListener.
     */
    @Override
    public void onBackPressed() {

    }
}
