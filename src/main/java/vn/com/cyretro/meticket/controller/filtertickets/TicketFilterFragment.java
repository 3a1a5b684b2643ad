/*
 * A search screen for checked tickets: the user types a value, picks which field to search by, and
 * the matching tickets from the suggested-value service are listed. initView restores cached
 * company and user info, selects the transaction-ID filter and wires the listeners in addEvent.
 * getData builds the request from the search box and the current filter, and setDataToView parses
 * the reply and appends it to the list. currentFilterExtension is the shared state between them:
 * it gives the key sent to the server and the label written on each result. Note edits that arrive
 * through EventBus update the matching row in place.
 */
package vn.com.cyretro.meticket.controller.filtertickets;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import unnamed.CheckedTicketResponse;
import unnamed.CustomFieldResponse;
import unnamed.TicketCheckedTypeToken;
import unnamed.TicketDetailCallback;
import unnamed.TicketFilterPresenter;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseLoadMoreMVPFragment;
import vn.com.cyretro.meticket.base.ExtKeyPair;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.controller.checktickets.binder.ItemTicketsCheckedShimmerBinder;
import vn.com.cyretro.meticket.controller.qrcode.DialogScanQRCode;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.SingleSelectDialog;
import me.drakeet.multitype.MultiTypeAdapter;
import vn.com.cyretro.meticket.entity.CompanyInfo;
import vn.com.cyretro.meticket.entity.Extension;
import vn.com.cyretro.meticket.entity.ItemFilter;
import vn.com.cyretro.meticket.entity.ItemShimmerTicketChecked;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.entity.UserInfoEntity;
import vn.com.cyretro.meticket.event.EventChangeNoteTicket;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class TicketFilterFragment extends BaseLoadMoreMVPFragment<TicketFilterPresenter, ResultEntityBase> implements ITicketFilterContract.View {

    @BindView(R.id.ivSetting)
    public ImageView ivSetting;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.rvData)
    public RecyclerView rvData;
    @BindView(R.id.ivMemberCardNoData)
    public ImageView ivMemberCardNoData;
    @BindView(R.id.viewNoData)
    public RelativeLayout viewNoData;
    @BindView(R.id.mSwipe)
    public SwipeRefreshLayout mSwipe;
    @BindView(R.id.edtSearchCode)
    public AppCompatEditText edtSearchCode;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvTitleResult)
    public TextView tvTitleResult;


    public UserInfoEntity userInfoEntity = null;
    public CompanyInfo companyInfo = null;
    public ExtKeyPair<String> currentFilterExtension = null;
    public ExtKeyPair<String> filterCode = null;
    public ExtKeyPair<String> filterInvNo = null;


    public DialogScanQRCode dialogScanQRCode = null;
    public CustomProgressDialog progressDialog = null;

    /**
     * The settings icon fetches custom fields from the server only while the app-wide extension
     * list is empty; once it has entries, the field chooser opens straight away. The search box
     * runs a query on the keyboard's search action.
     */
    private void addEvent() {
        ivSetting.setOnClickListener(v -> {
            if (MEInvoiceApplication.lstExtension.isEmpty()) {
                callServiceGetCustomField();
            } else {
                showDialogChooseCustomFiled();
            }
        });
        ivBack.setOnClickListener(v -> {
            MISACommon.disableView(v);
            getActivity().onBackPressed();
        });
        // Only a completed search action returns true and consumes the event. Other actions, or an
        // exception part way through the search, fall through to false so the default editor
        // handling still runs.
        edtSearchCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                try {
                    hideViewNodataCommonError();
                    getDataFromService(false, edtSearchCode.getText().toString());
                    ContextCommon.hideKeyBoard(getActivity(), edtSearchCode);
                    FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Action_Find_Ticket_By_Code");

                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return false;
        });
    }


    /**
     * A null ticket sends an empty transaction ID. The progress dialog is kept in the field and
     * the reply is handled by CheckedTicketResponse, which gets this fragment and the ticket. This
     * method dismisses the dialog only when starting the call throws.
     */
    public final void callServiceCheckedTicket(TicketChecked ticketChecked) {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            compositeSubscription.add(MeInvoiceService.checkedTicket(ticketChecked == null ? "" : ticketChecked.TransactionID, new CheckedTicketResponse(this, ticketChecked)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }


    /**
     * The title is built from the current filter's display text in lower case, and the search hint
     * copies the title so both always match. Any exception, such as a null current filter, is only
     * printed and leaves the old title.
     */
    private void setTitleBySearchExtension() {
        try {
            tvTitle.setText(getString(R.string.template_title_search_ticket, currentFilterExtension.value.toLowerCase()));
            edtSearchCode.setHint(tvTitle.getText());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The options always begin with the two fixed filters, transaction code and invoice number,
     * followed by one entry per cached extension keyed by its field name and labelled by its
     * display text. The current filter is passed in so the dialog can mark it as selected.
     */
    public final void showDialogChooseCustomFiled() {
        List<ExtKeyPair<String>> customFiledNames = new ArrayList<>();

        customFiledNames.add(filterCode);
        customFiledNames.add(filterInvNo);
        for (Extension extension : MEInvoiceApplication.lstExtension) {
            customFiledNames.add(new ExtKeyPair<String>(extension.getFieldName(), extension.getDisplayText()));
        }
        new SingleSelectDialog<String>()
                .setTitle(getString(R.string.choose_info_search))
                .setListItem(customFiledNames)
                .setSelectedItem(currentFilterExtension)
                .setListener(filterType -> {
                    // Choosing a filter updates the title and hint, clears the no-data or error
                    // view and reloads using the new key.
                    currentFilterExtension = filterType;
                    setTitleBySearchExtension();
                    hideViewNodataCommonError();
                    getDataFromService(false);
                }).show(getChildFragmentManager(), null);
    }


    /**
     * The dialog is kept in a field and gets a TicketDetailCallback bound to this fragment and the
     * ticket.
     */
    private void showDialogDetail(TicketChecked item) {
        dialogScanQRCode = DialogScanQRCode.newInstance(getContext(), item, new TicketDetailCallback(this, item));
        dialogScanQRCode.show(getFragmentManager());
    }

    public void callServiceGetCustomField() {
        try {
            // This dialog is a local variable, not the field, and is handed to CustomFieldResponse
            // together with the fragment. Nothing here dismisses it if the call fails to start.
            CustomProgressDialog progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            compositeSubscription.add(MeInvoiceService.getCustomField(new CustomFieldResponse(this, progressDialog)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * page, pageSize and filter are not passed on: every request sends the company ID (0 when no
     * company is cached), the current filter key ("" when none) and the box text. An empty box
     * returns null and no request is built. The result title is hidden before every load.
     */
    @Override
    public Observable<ResultEntityBase> getData(int page, int pageSize, String filter) {
        tvTitleResult.setVisibility(View.GONE);
        if (edtSearchCode.getText() == null || edtSearchCode.getText().length() < 1) {
            return null;
        }
        return MeInvoiceService.getMeInvoiceService().suggestedValue(companyInfo != null ? companyInfo.getCompanyID() : 0, currentFilterExtension == null ? "" : currentFilterExtension.key,
                edtSearchCode.getText().toString());
    }


    /**
     * Only TicketChecked rows are compared, so placeholder and history rows are skipped. The first
     * row whose RefID matches gets the new note, and only that row is redrawn. A row with a null
     * RefID throws, which is caught and printed, and the rows after it are not checked.
     */
    @Subscribe
    public void onEvent(EventChangeNoteTicket eventChangeNoteTicket) {
        try {
            int indexFind = -1;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof TicketChecked) {
                    TicketChecked ticketChecked = (TicketChecked) items.get(i);
                    if (ticketChecked.RefID.equals(eventChangeNoteTicket.RefID)) {
                        ticketChecked.TicketNote = eventChangeNoteTicket.note;
                        indexFind = i;
                        break;
                    }
                }
            }
            if (indexFind > -1)
                mAdapter.notifyItemChanged(indexFind);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onLoading(boolean isLoading) {

    }

    @Override
    public void onBackPressed() {

    }

    /**
     * The order matters: views must be bound before setTitleBySearchExtension and addEvent use
     * them, and filterCode must exist before it becomes the current filter. The isRegistered check
     * keeps a repeated initView from registering twice, which EventBus rejects with an exception.
     */
    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        String companyInfoStr = MISACache.getInstance().getString("COMPANY_INFO_CACHE");
        if (!MISACommon.isNullOrEmpty(companyInfoStr)) {
            companyInfo = MISACommon.convertJsonToObject(companyInfoStr, CompanyInfo.class);
        }
        filterCode = new ExtKeyPair<>("TransactionID", getString(R.string.search_code));
        filterInvNo = new ExtKeyPair<>("InvNo", getString(R.string.search_inv_no));
        currentFilterExtension = filterCode;
        setTitleBySearchExtension();

        addEvent();
        String userInfoStr = MISACache.getInstance().getString("USER_INFO_CACHE");
        if (!MISACommon.isNullOrEmpty(userInfoStr)) {
            userInfoEntity = MISACommon.convertJsonToObject(userInfoStr, UserInfoEntity.class);
        }
    }


    @Override
    public void registerAdapter(MultiTypeAdapter adapter) {
        // Three row types share one list: shimmer placeholders, filter history entries (whose tap
        // handler does nothing) and tickets, which open the detail dialog when tapped.
        adapter.register(ItemShimmerTicketChecked.class, new ItemTicketsCheckedShimmerBinder());
        adapter.register(ItemFilter.class, new ItemTicketsFilterHistoryBinder(getContext(), itemFilter -> {

        }));

        adapter.register(TicketChecked.class, new ItemTicketsIssuedFilterBinder(getContext(), ticketChecked -> {
            showDialogDetail(ticketChecked);
        }));
    }


    @Override
    public TicketFilterPresenter createPresenter() {
        return new TicketFilterPresenter(this);
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_ticket_filter;
    }

    /**
     * No tag is given for this fragment.
     */
    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void setDataToView(ResultEntityBase data, int page) {
        try {
            if (data != null && data.getData() != null) {
                try {
                    // Rows are appended to items, never replacing them. When the reply holds
                    // exactly one ticket, its detail dialog opens at once.
                    ArrayList<TicketChecked> data1 = MISACommon.convertJsonToList(data.getData(),
                            new TicketCheckedTypeToken(this).getType());
                    if (data1 != null) {
                        items.addAll(data1);
                        if (data1.size() == 1)
                            showDialogDetail(data1.get(0));
                        if (data1.size() > 0) {
                            tvTitleResult.setVisibility(View.VISIBLE);
                        }
                        // Each ticket's label is the filter's display text plus the field that was
                        // searched. For example, with the invoice filter labelled "Invoice no" and
                        // InvNo "0001234", the label becomes "Invoice no: 0001234". A custom field
                        // missing from a ticket's data leaves that ticket's label as it was.
                        String displayCustomField = currentFilterExtension.value + ": ";
                        for (TicketChecked item : data1) {
                            if (currentFilterExtension.key.equals(filterCode.key)) {
                                item.extensionDisplayFilter = displayCustomField + item.TransactionID;
                                continue;
                            }
                            if (currentFilterExtension.key.equals(filterInvNo.key)) {
                                item.extensionDisplayFilter = displayCustomField + item.InvNo;
                                continue;
                            }
                            if (item.getListCustomData().containsKey(currentFilterExtension.key)) {

                                item.extensionDisplayFilter = displayCustomField + item.getListCustomData().get(currentFilterExtension.key);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // This runs even after a parse error, so the count and adapter still match
                // whatever items holds.
                setTotalCount(items.size());
                mAdapter.notifyDataSetChanged();
            } else {
                // A null reply resets the count only on the first page. Later pages keep the rows
                // already loaded.
                if (page == 0)
                    setTotalCount(0);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public Object getShimmerLoading() {
        return new ItemShimmerTicketChecked();
    }

    @Override
    public void initShimmer() {
        try {
            // The placeholders fill the screen height minus 150dp, one per row height, plus one
            // extra. For example, a 1920px screen with 150dp at 450px and 180px rows gives
            // round(1470 / 180) = 8, then 9 rows. Any failure is handed to handleException and
            // leaves no placeholders.
            int numItem = Math.round(((MISACommon.getScreenHeight(getActivity()) - MISACommon.convertDpToPixel(150)) / getResources().getDimensionPixelOffset(R.dimen.shimmer_notification_width)));
            numItem = numItem + 1;
            for (int i = 0; i < numItem; i++) {
                items.add(new ItemShimmerTicketChecked());
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }
}
