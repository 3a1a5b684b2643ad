/*
 * Shows a paged list of issued tickets fetched from MeInvoiceService, filtered by a date range,
 * route, vehicle and an optional keyword with a chosen search field. Tapping a row stores it in
 * currentTicket and opens an options sheet. From there the user can open the detail, note,
 * history, removal, send-mail or paper-conversion screens. The send-mail path chains several
 * dialogs and callbacks, all of which read currentTicket and the UserConfigEntity passed along.
 * EventBus events either patch matching rows in place or reload the list. initView must run before
 * the first getData, because it sets userInfoEntity and the default search field.
 */
package vn.com.cyretro.meticket.controller.ticketsissued;

import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscription;

import unnamed.CustomFieldCallback;
import unnamed.TicketsIssuedChooseListener;
import unnamed.TicketCheckedListType;
import unnamed.SendDeletedIfNotSendCancelListener;
import unnamed.CheckMailDeletedCallback;
import unnamed.SendDeletedCancelListener;
import unnamed.SendDeletedIfNotSendConfirmListener;
import unnamed.SearchTextWatcher;
import unnamed.UserConfigCallback;
import unnamed.UserConfigSendInvoiceDialogListener;
import unnamed.SendEmailDoneListener;
import unnamed.TicketsIssuedPresenter;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseLoadMoreMVPFragment;
import vn.com.cyretro.meticket.base.ExtKeyPair;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.checktickets.FilterSearchFragment;
import vn.com.cyretro.meticket.controller.checktickets.binder.ItemTicketsCheckedShimmerBinder;
import vn.com.cyretro.meticket.controller.detailticket.DetailTicketActivity;
import vn.com.cyretro.meticket.controller.invoice.RemoveTicketFragment;
import vn.com.cyretro.meticket.controller.invoice.TicketSendFragment;
import vn.com.cyretro.meticket.controller.invoice.add.ConvertTicketActivity;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceHistoryFragment;
import vn.com.cyretro.meticket.controller.maintickets.MainTicketActivity;
import vn.com.cyretro.meticket.controller.noteticket.NoteTicketActivity;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogConfigEmailHelp;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNoV2;
import vn.com.cyretro.meticket.customview.dialog.OptionInvoiceDetailBottomDialog;
import vn.com.cyretro.meticket.customview.dialog.SingleSelectDialog;
import me.drakeet.multitype.MultiTypeAdapter;
import vn.com.cyretro.meticket.entity.Extension;
import vn.com.cyretro.meticket.entity.ItemShimmerTicketChecked;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.entity.TicketRoute;
import vn.com.cyretro.meticket.entity.UserConfigEntity;
import vn.com.cyretro.meticket.entity.UserInfoEntity;
import vn.com.cyretro.meticket.event.ConvertTicketSuccessEvent;
import vn.com.cyretro.meticket.event.EventChangeNoteTicket;
import vn.com.cyretro.meticket.event.EventTicketIssued;
import vn.com.cyretro.meticket.event.EventUpdatePrints;
import vn.com.cyretro.meticket.event.OnRemoveTicket;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * The base class supplies items, mAdapter, compositeSubscription, setTotalCount and
 * getDataFromService. This class provides the layout, the row binders, the request Observable and
 * the handling of each page result.
 */
public class TicketsIssuedFragment extends BaseLoadMoreMVPFragment<TicketsIssuedPresenter, ResultEntityBase>
    implements ITicketsIssuedContract.View {


    //region view
    @BindView(R.id.edtKeySearch)
    public AppCompatEditText edtKeySearch;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.vLine)
    public View vLine;
    @BindView(R.id.vLineSearch)
    public View vLineSearch;
    @BindView(R.id.ivSearch)
    public ImageView ivSearch;
    @BindView(R.id.ivSearch2)
    public ImageView ivSearch2;
    @BindView(R.id.ivNotify)
    public ImageView ivNotify;
    @BindView(R.id.ivClearSearch)
    public ImageView ivClearSearch;
    @BindView(R.id.ivFilterSearch)
    public ImageView ivFilterSearch;
    @BindView(R.id.lnFilter)
    public LinearLayout lnFilter;
    @BindView(R.id.tvFilter)
    public TextView tvFilter;
    @BindView(R.id.rvData)
    public RecyclerView rvData;
    @BindView(R.id.mSwipe)
    public SwipeRefreshLayout mSwipe;
    @BindView(R.id.tvTotalCount)
    public TextView tvTotalCount;
    @BindView(R.id.tvTotalAmount)
    public TextView tvTotalAmount;
    @BindView(R.id.tvTotalTicket)
    public TextView tvTotalTicket;
    @BindView(R.id.tvTotalMoney)
    public TextView tvTotalMoney;
    @BindView(R.id.cdInfor)
    public CoordinatorLayout cdInfor;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.ivMemberCardNoData)
    public ImageView ivMemberCardNoData;
    @BindView(R.id.tvCommonLabelError)
    public TextView tvCommonLabelError;
    @BindView(R.id.tvCommonError)
    public TextView tvCommonError;
    @BindView(R.id.viewCommonError)
    public RelativeLayout viewCommonError;
    @BindView(R.id.viewNoData)
    public RelativeLayout viewNoData;
    //endregion

    public Date startDateSelect = MISACommon.removeTime(new Date());
    public Date endDateSelect = MISACommon.removeTime(new Date());
    /**
     * A null route or vehicle means no filter; getData sends an empty string instead.
     */
    public TicketRoute ticketRoute = null;
    public String vehicleNo = null;
    public ExtKeyPair<String> currentFilterExtension = null;

    /**
     * This is the default search field, keyed "InvNo". showDialogChooseCustomFiled always lists it
     * first, ahead of the custom extensions.
     */
    public ExtKeyPair<String> filterCode = null;

    /**
     * Filled from the cached user JSON in initView; while it is null, getData sends an empty user
     * ID.
     */
    public UserInfoEntity userInfoEntity = null;
    public CustomProgressDialog progressDialog;
    /**
     * Set on every row tap before the options sheet opens. callServiceGetConfig is reached only
     * from that sheet, so the send-mail methods below read a ticket that is already set.
     */
    public TicketChecked currentTicket = null;
    /**
     * When false, getData sends neither the keyword nor the search-field key, so the list ignores
     * whatever text is left in edtKeySearch.
     */
    public boolean isShowSearchView = false;

    public TicketsIssuedFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_ticket_issued;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void initView(View view) {
        // Views must be bound before addEvent attaches listeners to them.
        ButterKnife.bind(this, view);
        // The check stops a second register call if initView runs again for the same instance,
        // which greenrobot EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        addEvent();
        String userInfoJson =
            MISACache.getInstance().getString("USER_INFO_CACHE");
        if (!MISACommon.isNullOrEmpty(userInfoJson)) {
            userInfoEntity = MISACommon.convertJsonToObject(userInfoJson, UserInfoEntity.class);
        }
        // Sets the initial field and the key that currentFilterExtension returns to; the label
        // comes from string resources.
        filterCode = new ExtKeyPair<>("InvNo", getString(R.string.ticket_name_filter_search));
        currentFilterExtension = filterCode;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public TicketsIssuedPresenter createPresenter() {
        return new TicketsIssuedPresenter(this);
    }

    @Override
    public Observable<ResultEntityBase> getData(int pageSize, int pageIndex, String keySearch) {
        // A first-page request clears the footer totals to zero before new numbers arrive.
        if (pageIndex == 0) {
            setTextTotalCount(null);
        }

        // Both dates are formatted with a millisecond and zone pattern and wrapped in literal
        // double quotes. The keyword is sent only while the search view is open. The search-field
        // key is sent only when that view is open and a field is set; otherwise each is an empty
        // string.
        return MeInvoiceService.getMeInvoiceService()
            .getPublishedPagingTicket(pageIndex, pageSize
                , "\"" + DateTimeUtils.convertDateToString(startDateSelect, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ") + "\""
                , "\"" + DateTimeUtils.convertDateToString(endDateSelect, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ") + "\""
                , userInfoEntity != null ? userInfoEntity.getUserID() : ""
                , ""
                , -1
                , -1
                , -1, isShowSearchView ? edtKeySearch.getText().toString() : ""
                , ticketRoute != null ? ticketRoute.RouteName : ""
                , vehicleNo != null ? vehicleNo : ""
                , isShowSearchView && currentFilterExtension != null ? currentFilterExtension.key : "");
    }

    @Override
    public void initShimmer() {
        try {
            // Estimates how many placeholder rows fill the screen. For a 1920px screen, a 450px
            // offset and a 147px row, (1920 - 450) / 147 = 10, and the loop then adds 11
            // placeholders.
            int count = Math.round((MISACommon.getScreenHeight(getActivity()) - MISACommon.convertDpToPixel(150))
                / getResources().getDimensionPixelOffset(R.dimen.shimmer_notification_width));
            for (int i = 0; i < count + 1; i++) {
                items.add(new ItemShimmerTicketChecked());
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void registerAdapter(MultiTypeAdapter adapter) {
        adapter.register(ItemShimmerTicketChecked.class, new ItemTicketsCheckedShimmerBinder());
        // The row click records the ticket and opens the options sheet. The sheet's callback gets
        // a position, and the switch maps it to an action.
        adapter.register(TicketChecked.class, new ItemTicketsIssuedBinder(getContext(), ticket -> {
            currentTicket = ticket;
            OptionInvoiceDetailBottomDialog.newInstance(getContext(), ticket, position -> {
                try {
                    // The detail and convert activities take a list, so the single ticket is
                    // wrapped in one.
                    ArrayList<TicketChecked> listTicketChecked = new ArrayList<>();
                    listTicketChecked.add(ticket);
                    // Position 1, and any position not listed, does nothing here.
                    switch (position) {
                        case 0:
                            DetailTicketActivity.startNewActivity(getActivity(), false, listTicketChecked);
                            FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Action_View_Ticket_Again");
                            break;
                        case 11:
                            NoteTicketActivity.startNewActivity(getActivity(), ticket.RefID, ticket.TicketNote);
                            break;
                        case 1:
                            break;
                        case 4:
                            callServiceGetConfig();
                            break;
                        case 5:
                            goToRemoveTicket(ticket);
                            break;
                        case 3:
                            InvoiceHistoryFragment invoiceHistoryFragment = InvoiceHistoryFragment.newInstance(ticket);
                            ((MainTicketActivity) getActivity()).addFragment(invoiceHistoryFragment);
                            break;
                        case 8:
                            // A ticket converted once or more, for example ConvertToPaperTimes =
                            // 1, goes through a confirmation dialog first. A count of 0 opens the
                            // converter straight away.
                            if (ticket.ConvertToPaperTimes >= 1) {
                                showDialogConfirmConvert(ticket);
                            } else {
                                //bắt đầu convert
                                ConvertTicketActivity.startNewActivity(getActivity(), listTicketChecked);
                            }

                            break;
                    }
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }).show(getChildFragmentManager(), "");
        }));
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void setDataToView(ResultEntityBase dataResult, int page) {
        try {
            // A null result adds no rows. On the first page it also sets the total to 0; on later
            // pages the earlier total is kept.
            if (dataResult != null && dataResult.getData() != null) {
                try {
                    // A parse failure is only printed, so no rows are added, but the server total
                    // and footer below are still applied.
                    List<TicketChecked> list =
                        MISACommon.convertJsonToList(dataResult.getData(), new TicketCheckedListType(this).getType());
                    if (list != null) {
                        items.addAll(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The server record total, not the number of rows loaded, goes to the base class
                // for load-more.
                setTotalCount(dataResult.getRecordsTotal());
                mAdapter.notifyDataSetChanged();
                setTextTotalCount(dataResult);
            } else {
                if (page == 0) {
                    setTotalCount(0);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onLoading(boolean loading) {
    }

    @Override
    public Object getShimmerLoading() {
        return new ItemShimmerTicketChecked();
    }

    private void addEvent() {
        // Opens the filter sheet with the current values. Its callback overwrites all four filter
        // fields, updates the period label and reloads from the first request.
        lnFilter.setOnClickListener(v -> {
            MISACommon.disableView(v);

            FilterSearchFragment filterSearchFragment =
                FilterSearchFragment.newInstance(startDateSelect, endDateSelect, ticketRoute, vehicleNo, (startDate, endDate, selectedRoute, vehicle) -> {
                    startDateSelect = startDate;
                    endDateSelect = endDate;
                    vehicleNo = vehicle;
                    ticketRoute = selectedRoute;
                    tvFilter.setText(MISACommon.checkTypeFromDateToDate(startDateSelect, endDateSelect, getContext()));
                    hideViewNodataCommonError();
                    getDataFromService(false);
                    FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Action_Filter_Ticket_Issued");
                });
            filterSearchFragment.show(getChildFragmentManager(), filterSearchFragment.getTag());
        });

        ivSearch.setOnClickListener(v -> {
            MISACommon.disableView(v);
            //hiển thị view tìm kiếm
            if (!isShowSearchView) {
                isShowSearchView = true;
                edtKeySearch.setText("");
                setViewSearch();
                MISACommon.showKeyboardWithEditText(edtKeySearch);
            }
        });

        ivClearSearch.setOnClickListener(v -> {
            MISACommon.disableView(v);
            //clear nội dung search
            if (edtKeySearch.length() > 0) {
                edtKeySearch.setText("");
                hideViewNodataCommonError();
                getDataFromService(false);
            }
        });

        ivSearch2.setOnClickListener(v -> {
            MISACommon.disableView(v);
            // Closing search also reloads, because getData now leaves out the keyword and the
            // search-field key.
            isShowSearchView = false;
            setViewSearch();
            //ẩn bàn phím
            ContextCommon.hideKeyBoard(getActivity(), edtKeySearch);
            hideViewNodataCommonError();
            getDataFromService(false);
        });

        edtKeySearch.setOnFocusChangeListener((v, hasFocus) -> {
            // The clear icon shows only while the box has focus and holds text.
            if (hasFocus && edtKeySearch.length() > 0) {
                ivClearSearch.setVisibility(View.VISIBLE);
            } else {
                ivClearSearch.setVisibility(View.GONE);
            }
        });
        edtKeySearch.addTextChangedListener(new SearchTextWatcher(this));
        edtKeySearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean result = false;

            // Only the keyboard's search action reloads. Returning true consumes it; other actions
            // return false and get default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideViewNodataCommonError();
                getDataFromService(false);
                ContextCommon.hideKeyBoard(getActivity(), edtKeySearch);
                FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Action_Search_Ticket_Issued");
                result = true;
            }
            return result;
        });
        ivFilterSearch.setOnClickListener(v -> {
            MISACommon.disableView(v);
            // If the shared extension list is still empty, it is fetched through
            // CustomFieldCallback. Otherwise the chooser opens right away from the cached list.
            if (MEInvoiceApplication.lstExtension.isEmpty()) {
                this.callServiceGetCustomField();
            } else {
                this.showDialogChooseCustomFiled();
            }
        });
    }

    public final void showDialogChooseCustomFiled() {
        // Builds the choices: filterCode first, then one pair per extension, keyed by field name
        // and labelled with its display text.
        final List<ExtKeyPair<String>> list = new ArrayList<>();
        list.add(filterCode);
        for (Extension extension : MEInvoiceApplication.lstExtension) {
            list.add(new ExtKeyPair<>(extension.getFieldName(), extension.getDisplayText()));
        }
        SingleSelectDialog<String>
            dialogDate = new SingleSelectDialog<>();
        dialogDate.setTitle(getString(R.string.filter_by_search))
            .setListItem(list)
            .setSelectedItem(currentFilterExtension)
            .setListener(select -> {
                // The chosen field becomes the key that getData sends. It has an effect only while
                // the search view is open.
                currentFilterExtension = select;
                hideViewNodataCommonError();
                getDataFromService(false);
            })
            .show(getChildFragmentManager(), null);
    }

    /**
     * INVISIBLE keeps the hidden search views' space in the header, while the clear icon is set to
     * GONE.
     */
    private void setViewSearch() {
        if (isShowSearchView) {
            edtKeySearch.setVisibility(View.VISIBLE);
            ivSearch2.setVisibility(View.VISIBLE);
            vLineSearch.setVisibility(View.VISIBLE);
            ivFilterSearch.setVisibility(View.VISIBLE);
            ivClearSearch.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            edtKeySearch.setVisibility(View.INVISIBLE);
            ivSearch2.setVisibility(View.INVISIBLE);
            vLineSearch.setVisibility(View.INVISIBLE);
            ivFilterSearch.setVisibility(View.INVISIBLE);
            ivClearSearch.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * set total amount and quantity to tv
     */
    private void setTextTotalCount(ResultEntityBase dataResult) {
        try {
            String[] strings = null;
            if (dataResult != null) {
                if (dataResult.getContent() != null) {
                    strings = dataResult.getContent().split(";");
                }
            }
            tvTotalCount.setText(MISACommon.getFormatQuantity(strings != null ? Double.parseDouble(strings[0]) : 0, false));
            tvTotalAmount.setText(MISACommon.getFormatTotalAmount(Double.parseDouble(strings != null ? strings[1] : "0")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(EventChangeNoteTicket eventChangeNoteTicket) {
        try {
            int position = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof TicketChecked) {
                    TicketChecked ticket = (TicketChecked) items.get(i);
                    if (ticket.RefID.equals(eventChangeNoteTicket.RefID)) {
                        ticket.TicketNote = eventChangeNoteTicket.note;
                        position = i;
                        break;
                    }
                }
            }

            if (position > -1) {
                mAdapter.notifyItemChanged(position);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(OnRemoveTicket onRemoveTicket) {
        try {
            int position = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof TicketChecked) {
                    TicketChecked ticket = (TicketChecked) items.get(i);
                    if (ticket.RefID.equals(onRemoveTicket.ticket.RefID)) {
                        ticket.TicketStatus = 2;
                        position = i;
                        break;
                    }
                }
            }

            if (position > -1) {
                mAdapter.notifyItemChanged(position);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(EventUpdatePrints eventUpdatePrints) {
        try {
            for (TicketChecked ticket : eventUpdatePrints.tickets) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof TicketChecked) {
                        TicketChecked item = (TicketChecked) items.get(i);
                        if (item.TransactionID.equals(ticket.TransactionID)) {
                            item.NumberOfPrints++;
                            break;
                        }
                    }
                }
            }

            mAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe
    public void onEvent(EventTicketIssued eventTicketIssued) {
        hideViewNodataCommonError();
        getDataFromService(false);
    }

    @Subscribe
    public void onEvent(ConvertTicketSuccessEvent convertTicketSuccessEvent) {
        hideViewNodataCommonError();
        getDataFromService(false);
    }

    /**
     * Reuses the progressDialog field. UserConfigCallback receives the config, and the
     * subscription is added to the base class's compositeSubscription. On a synchronous failure,
     * the dialog is dismissed here.
     */
    private void callServiceGetConfig() {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity(), progressDialog);
            Subscription subscription = MeInvoiceService.getUserConfig(new UserConfigCallback(this));
            compositeSubscription.add(subscription);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    public final void showDialogConfigHelp() {
        try {
            DialogConfigEmailHelp dialog = DialogConfigEmailHelp.newInstance(getActivity());
            dialog.show(getChildFragmentManager());
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * A SendStatus other than 3 goes through a confirmation dialog first; 3 opens the send screen
     * directly. The ticket checked is always currentTicket.
     */
    public final void checkInvoiceHasBeenSent(UserConfigEntity entity) {
        try {
            if (currentTicket.SendStatus != 3) {
                showDialogConfirmSendDeletedIfNotSendInvoice(entity);
            } else {
                showDialogSendInvoice(entity);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Replaces the progressDialog field with a new dialog. CheckMailDeletedCallback gets both this
     * fragment and the config, so it can continue the send flow.
     */
    public final void callServiceCheckMailDeletedHasBeenSent(UserConfigEntity entity) {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            MeInvoiceService.checkTicketMailDeletedHasBeenSent(
                currentTicket.RefID, new CheckMailDeletedCallback(this, entity));
        } catch (Exception ex) {
            progressDialog.dismiss();
            MISACommon.handleException(ex);
        }
    }

    /**
     * Asks whether to send the removal notice again, using the ticket's template and number. "Yes"
     * hands the config to UserConfigSendInvoiceDialogListener.
     */
    public final void showDialogConfirmSendDeleted(UserConfigEntity entity) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle("");
            alertDialogBuilder.setMessage(String.format(getString(R.string.ticket_detail_confirm_send_deleted_again), currentTicket.InvTemplateNo, currentTicket.InvNo));
            alertDialogBuilder.setNegativeButton(getString(R.string.no), new SendDeletedCancelListener(this));
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes), new UserConfigSendInvoiceDialogListener(this, entity));
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * The same style of prompt, shown when SendStatus is not 3. Each button gets its own listener,
     * and the confirm listener carries the config.
     */
    private void showDialogConfirmSendDeletedIfNotSendInvoice(UserConfigEntity entity) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle("");
            alertDialogBuilder.setMessage(String.format(getString(R.string.ticket_detail_confirm_send_deleted_if_not_send_invoice), currentTicket.InvTemplateNo, currentTicket.InvNo));
            alertDialogBuilder.setNegativeButton(getString(R.string.no), new SendDeletedIfNotSendCancelListener(this));
            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.yes), new SendDeletedIfNotSendConfirmListener(this, entity));
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Pushes the send screen for currentTicket onto MainTicketActivity. sendEmailDoneListener is
     * passed to it as the send-email listener.
     */
    public final void showDialogSendInvoice(UserConfigEntity entity) {
        try {
            TicketSendFragment sendInvoiceFragment =
                TicketSendFragment.newInstance(getActivity(), currentTicket, entity, sendEmailDoneListener);

            ((MainTicketActivity) getActivity()).addFragment(sendInvoiceFragment);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Created once when the fragment is constructed and reused for every send screen this fragment
     * opens.
     */
    public TicketSendFragment.SendEmailListener sendEmailDoneListener = new SendEmailDoneListener(this);

    /**
     * Adds the removal screen only when the host is MainTicketActivity; any other host gets no
     * screen.
     */
    private void goToRemoveTicket(TicketChecked ticket) {
        try {
            RemoveTicketFragment removeTicketFragment =
                RemoveTicketFragment.newInstance(ticket);

            if (getActivity() instanceof MainTicketActivity) {
                ((MainTicketActivity) getActivity()).addFragment(removeTicketFragment);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * The message is HTML, built with the ticket number. setDismissOnlyClickClose(true) is set on
     * the dialog, and TicketsIssuedChooseListener receives the chosen ticket.
     */
    private void showDialogConfirmConvert(TicketChecked ticketChecked) {
        DialogYesNoV2 dialogYesNoV2 = new DialogYesNoV2();
        dialogYesNoV2.setMessageHtml(getString(R.string.warning_convert_ticket_paper, ticketChecked.InvNo))
            .setDismissOnlyClickClose(true).setDialogListener(new TicketsIssuedChooseListener(this, ticketChecked)).show(getChildFragmentManager(), null);
    }

    /**
     * The progress dialog here is a local, not the progressDialog field; it is handed to
     * CustomFieldCallback along with the fragment.
     */
    public void callServiceGetCustomField() {
        try {
            CustomProgressDialog progressDialog =
                MeInvoiceCommon.showProgressDialog(getActivity());
            Subscription subscription =
                MeInvoiceService.getCustomField(new CustomFieldCallback(this, progressDialog));
            compositeSubscription.add(subscription);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
