/*
 * Shows a paged list of ticket templates from the service and lets the user pick templates into a
 * chosen set, then signs and publishes them as one draft. Page results land in both lstTemplates
 * and the adapter's items; the event handler for IssueTicketDetailChoose adds picks to
 * ticketChooses and switches to chosen mode. The flags isViewTicketSelected and isAddMore decide
 * which of the two lists setViewByChooseMode puts into items, what the search icon does and what
 * clearChooseItem does. Totals are recomputed from ticketChooses and pushed to the host activity
 * through IOnChooseTicket. publishTicket turns each pick into a TicketChecked, wraps them in a
 * TicketDraft and sends it to signandpublish. EventBus is registered in onViewCreated and
 * unregistered in onDestroyView.
 */
package vn.com.cyretro.meticket.controller.issuetickets;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import rx.Observable;

import unnamed.TemplateListType;
import unnamed.IssueTicketSearchTextWatcher;
import unnamed.IssueTicketDialogListener;
import unnamed.IssueTicketResponseHandler;
import unnamed.IssueTicketClickListener;
import unnamed.IssueTicketPresenter;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseLoadMoreMVPFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.DateTimeUtils;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.common.PermissionUtil;
import vn.com.cyretro.meticket.controller.detailticket.DetailTicketActivity;
import vn.com.cyretro.meticket.controller.issuetickets.binders.ItemIssueTicketBinder;
import vn.com.cyretro.meticket.controller.issuetickets.binders.ItemIssueTicketShimmerBinder;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.customview.dialog.DialogErrorHsmESign;
import vn.com.cyretro.meticket.customview.dialog.DialogYesNoV2;
import me.drakeet.multitype.MultiTypeAdapter;
import vn.com.cyretro.meticket.entity.CompanyInfo;
import vn.com.cyretro.meticket.entity.ItemShimmerTicketChecked;
import vn.com.cyretro.meticket.entity.PublishTicketParam;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.entity.TicketDraft;
import vn.com.cyretro.meticket.entity.TicketTemplate;
import vn.com.cyretro.meticket.entity.UserInfoEntity;
import vn.com.cyretro.meticket.event.EventCheckDevice;
import vn.com.cyretro.meticket.event.EventTicketIssued;
import vn.com.cyretro.meticket.event.IssueTicketDetailChoose;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * Màn hình hiển thị danh sách template
 */
public class IssueTicketFragment extends BaseLoadMoreMVPFragment<IssueTicketPresenter, ResultEntityBase> implements IIssueTicketContract.View {

    /**
     * Assigned by IssueTicketFragment_ViewBinding from the inflated layout and set back to null by
     * its unbind, so these views can only be used between the two.
     */
    @BindView(R.id.edtKeySearch)
    public AppCompatEditText edtKeySearch;

    @BindView(R.id.tvIssueTitle)
    public TextView tvIssueTitle;

    @BindView(R.id.ivSearch)
    public AppCompatImageView ivSearch;

    @BindView(R.id.ivClearSearch)
    public AppCompatImageView ivClearSearch;

    @BindView(R.id.ivNotify)
    public AppCompatImageView ivNotify;

    /**
     * lnNoPermission and lnHasPermission are shown one at a time by setViewPrinter, according to
     * the publish permission check.
     */
    @BindView(R.id.lnNoPermission)
    public View lnNoPermission;
    /**
     * Made visible when a first page is requested, is empty or comes back null, and made invisible
     * when a first page has records.
     */
    @BindView(R.id.vBackground)
    public View vBackground;
    @BindView(R.id.lnHasPermission)
    public View lnHasPermission;
    @BindView(R.id.ivNoPermission)
    public AppCompatImageView ivNoPermission;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.tvSubTitle)
    public AppCompatTextView tvSubTitle;

    //Danh sách templates đã chọn cho phép phát hành
    public final Map<String, TicketTemplate> ticketChooses = new HashMap<>();
    //Tổng số vé cần phát hành
    public int totalTicket = 0;
    //Tổng số tiền của các vé cần phát hành
    public double totalAmount = 0.0;

    //Thông tin user đăng nhập
    public UserInfoEntity userInfoEntity = null;
    //Thông tin tổ chức
    public CompanyInfo companyInfo = null;
    //Dang o man chon tem vé hay ko
    public boolean isViewTicketSelected = false;
    //Them tem vé
    public boolean isAddMore = false;
    //Set view tim kiếm dang hoat động
    public boolean isViewSearchView = false;
    /**
     * Host activity cast in onAttach; it stays null when the host does not implement
     * IOnChooseTicket, and updateLayoutTotal then skips the callback.
     */
    public IOnChooseTicket iOnChooseTicket;
    //Danh sách template hiện tại
    public ArrayList<TicketTemplate> lstTemplates = new ArrayList<>();

    /**
     * Set each time callServicePublishTicket starts a sign-and-publish request; null before the
     * first publish.
     */
    public CustomProgressDialog progressDialog;

    @Override
    public int getLayout() {
        return R.layout.fragment_issue_ticket_tk;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void initView(View view) {

    }

    /**
     * Wires the search icon, the clear icon and the search box; called once from onViewCreated.
     */
    private void initClick() {
        //Bẩm vào nút tìm kiếm
        ivSearch.setOnClickListener(view -> {
            // In chosen mode the search icon shows the add image, so a tap returns to the template
            // list with isAddMore set; a later clearChooseItem(false) then goes back to the chosen
            // list instead of asking to clear.
            if (isViewTicketSelected) {
                //Neu dang chon phat hanh, thi them moi
                isViewTicketSelected = false;
                isAddMore = true;
                setViewByChooseMode();
                FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Action_Add_More_Ticket");
            } else {
                // Otherwise the tap toggles search mode: opening empties the box and shows the
                // keyboard, closing hides the box and the keyboard.
                isViewSearchView = !isViewSearchView;
                setViewBySearch(true);
            }
        });
        //Bấm vào nút huỷ tìm kiếm
        ivClearSearch.setOnClickListener(view -> {
            MISACommon.disableView(view);
            // Only acts when there is text to clear, so a tap on an empty box sends no new
            // request.
            if (edtKeySearch.length() > 0) {
                edtKeySearch.setText("");
                hideViewNodataCommonError();
                getDataFromService(false);
            }
        });

        //Thực hiện tìm kiếm
        edtKeySearch.setOnFocusChangeListener((view, b) -> {
            // The clear icon shows only while the box has focus and holds text.
            if (b) {
                //Neu co du lieu, he hien nut xoa
                if (edtKeySearch.length() > 0) {
                    ivClearSearch.setVisibility(View.VISIBLE);
                } else {
                    ivClearSearch.setVisibility(View.GONE);
                }
            } else {
                ivClearSearch.setVisibility(View.GONE);
            }
        });

        //Ban tim kiem thi gan lai data
        edtKeySearch.addTextChangedListener(new IssueTicketSearchTextWatcher(this));
        //Bắt sự kiện khi bấm vào nút tìm kiếm
        edtKeySearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Search runs on the keyboard's search action with the current text; true consumes the
            // action, while false (other actions, or an exception) leaves it to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                try {
                    hideViewNodataCommonError();
                    getDataFromService(false, edtKeySearch.getText().toString());
                    ContextCommon.hideKeyBoard(getActivity(), edtKeySearch);
                    //Gửi sự kiện lên firebase
                    FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Action_Search_Template");
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Hiển thị theo quyền phát hành
        setViewPrinter();
        //Khởi tạo các điều khiển
        initClick();

        //Lấy thông tin user đăng nhập
        String userInfoJson = MISACache.getInstance().getString("USER_INFO_CACHE");
        // The cached user and company JSON are read only when present; otherwise both stay null
        // and publishing falls back to empty user fields and company id 0.
        if (!MISACommon.isNullOrEmpty(userInfoJson))
            userInfoEntity = MISACommon.convertJsonToObject(userInfoJson, UserInfoEntity.class);
        //Lấy thông tin company
        String companyInfoJson = MISACache.getInstance().getString("COMPANY_INFO_CACHE");
        if (!MISACommon.isNullOrEmpty(companyInfoJson))
            companyInfo = MISACommon.convertJsonToObject(companyInfoJson, CompanyInfo.class);

        //Đăng kí EventBus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Unregistering here pairs with the registration at the end of onViewCreated, so the event
     * handlers stop before the views go away; the isRegistered checks keep a repeated call from
     * registering or unregistering twice.
     */
    @Override
    public void onDestroyView() {

        //Hủy đăng ký EventBus
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }


    /**
     * Returns null instead of a request while the chosen tickets are on screen, or when a
     * first-page reload would discard picks.
     */
    @Override
    public Observable<ResultEntityBase> getData(int recordPerPage, int pageIndex, String keySearch) {
        //Neu dang chon vé thi ko can lay
        if (isViewTicketSelected) {
            return null;
        }

        //Neu trang dau tien
        if (pageIndex == 0) {
            // A page-0 load would replace the list, so with picks pending it shows the
            // clear-confirmation dialog instead of loading.
            if (!ticketChooses.isEmpty()) {
                showDialogConfirmClear();
                return null;
            }
            //Neu ko phai chon tem vé
            lstTemplates.clear();
            vBackground.setVisibility(View.VISIBLE);
        }
        // The service takes pageIndex before recordPerPage, the reverse of this method's own
        // parameter order.
        return MeInvoiceService.getMeInvoiceService().getListTemplateTicket(pageIndex, recordPerPage, keySearch);
    }

    /**
     * Each page's templates are appended to both lstTemplates, which setViewByChooseMode restores
     * after chosen mode, and items, which the adapter shows, so the two stay in step while
     * browsing.
     */
    @Override
    public void setDataToView(ResultEntityBase data, int pageIndex) {
        try {
            if(data != null && data.getData() != null) {
                //Lấy danh sách tem vé nếu có
                try {
                    // A parse failure is caught here, so the total count, the adapter refresh and
                    // the background still update from the rest of the response.
                    ArrayList<TicketTemplate> tickets = MISACommon.convertJsonToList(data.getData(), new TemplateListType(this).getType());
                    if(tickets != null){
                        lstTemplates.addAll(tickets);
                        items.addAll(tickets);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //Lấy tổng số bản ghi
                setTotalCount(data.getRecordsTotal());
                //Binding data lên
                mAdapter.notifyDataSetChanged();
                //Neu trang dau tien va tong số == 0
                if (pageIndex == 0) {
                    // Only the first page decides the empty background: 0 records shows it, any
                    // other count hides it.
                    if (data.getRecordsTotal() == 0) {
                        vBackground.setVisibility(View.VISIBLE);
                    }else {
                        vBackground.setVisibility(View.INVISIBLE);
                    }
                }
            }else {
                // A null response or null data counts as an empty result on page 0 and changes
                // nothing on later pages.
                if (pageIndex == 0) {
                    setTotalCount(0);
                    vBackground.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Two row types share the adapter: shimmer placeholders and templates; the template binder's
     * click listener gets this fragment and the adapter.
     */
    @Override
    public void registerAdapter(MultiTypeAdapter mAdapter) {
        //Shimmer
        mAdapter.register(ItemShimmerTicketChecked.class, new ItemIssueTicketShimmerBinder());
        //Tem
        mAdapter.register(TicketTemplate.class, new ItemIssueTicketBinder(getContext(), new IssueTicketClickListener(this,mAdapter)));
    }

    @Override
    public IssueTicketPresenter createPresenter() {
        return new IssueTicketPresenter(this);
    }

    /**
     * Load shimmer
     */
    @Override
    public void initShimmer() {
        // Placeholder count fills the screen below the header. For example, a 1920px screen minus
        // 150dp taken as 450px gives 1470; with 200px items, 1470 / 200 = 7.35 rounds to 7, plus 1
        // gives 8 placeholders.
        try {

            //Lấy chiều cao màn hình = chiều cao màn hình - header,..
            float screenHeight = MISACommon.getScreenHeight(getActivity()) - MISACommon.convertDpToPixel(150);
            //Lấy chiều cao biểu tượng shimmer
            int itemHeight = getResources().getDimensionPixelOffset(R.dimen.shimmer_notification_width);
            //Số item shimmer cần hiển thị
            int totalRecord = Math.round(screenHeight / itemHeight) + 1;

            for (int index = 0; index < totalRecord; index++) {
                items.add(new ItemShimmerTicketChecked());
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Returns a new placeholder on each call, drawn by the shimmer binder registered in
     * registerAdapter.
     */
    @Override
    public Object getShimmerLoading() {
        return new ItemShimmerTicketChecked();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public void onLoading(boolean isLoading) {

    }

    @Override
    public void onBackPressed() {

    }

    /**
     * A failed cast leaves iOnChooseTicket null instead of throwing, so any host activity can hold
     * this fragment.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            iOnChooseTicket = (IOnChooseTicket) context;
        } catch (ClassCastException e) {
            iOnChooseTicket = null;
        }
    }

    //region show ticket item chooses

    @Subscribe
    public void onEvent(IssueTicketDetailChoose iDetailEvent) {
        // Each pick is stored under a new random UUID, so picking the same template twice makes
        // two entries; the event's template object itself gets Quantity 1 and isDraft true.
        if (iDetailEvent.getTicket() != null) {
            //Thêm tem vé được chọn với số lượng 1
            TicketTemplate item = iDetailEvent.getTicket();
            item.Quantity = 1;
            item.isDraft = true;
            ticketChooses.put(UUID.randomUUID().toString(), item);

            //Cap nhat lai layout tong tien, x
            updateLayoutTotal();
        }
        // Runs even when the event carries no ticket, so chosen mode is shown either way.
        isViewTicketSelected = true;
        isAddMore = true;
        setViewByChooseMode();
    }

    /**
     * Re-runs the permission check and swaps the permission panels.
     */
    @Subscribe
    public void onEvent(EventCheckDevice eventCheckDevice) {
        setViewPrinter();
    }
    //endregion

    public interface IOnChooseTicket {
        /**
         * Receives the recomputed totals after each change to the picks, including a full clear (0
         * and 0.0).
         */
        void onUpdateLayoutChooseTicket(int totalTicket, double totalAmount);
    }

    //region IssueTicketFragment_Publish


    /**
     * Bắt sự kiện cho click phát hành sau khi đã chọn xong
     */
    public void publishTicket() {
        //check ky so
        if (!MEInvoiceApplication.hasSignData) {
            DialogErrorHsmESign errorHsmESign = new DialogErrorHsmESign();
            errorHsmESign.show(getChildFragmentManager(), null);
            return;
        }
        // One date-time string with a zone offset is used for the request; each ticket gets its
        // own from createTicketFromTemplate.
        String invDate = DateTimeUtils.convertDateToString(new Date(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        //Tạo danh sách vé
        ArrayList<TicketChecked> lstTickets = new ArrayList<>();
        // Null map values are skipped, so TotalTicket below is the number of non-null entries, not
        // the sum of quantities kept in totalTicket.
        for (Map.Entry<String, TicketTemplate> entry : ticketChooses.entrySet()) {
            if (entry.getValue() != null) {
                //Tao vé
                TicketChecked ticket = createTicketFromTemplate(entry.getValue());
                //add vé vào danh sách vé cần phát hành
                lstTickets.add(ticket);

            }
        }

        //Add list vé vào TicketDraff (các vé sẽ lưu trong này)
        TicketDraft draft = new TicketDraft();
        // The draft gets its own UUID; its tickets go both into the JSON string TicketData and
        // into lstTicket, and the whole draft is then serialized again into param.data.
        draft.RefID = UUID.randomUUID().toString();
        draft.DraffName = "";
        draft.TicketData = new Gson().toJson(lstTickets);
        // TotalAmount below reuses the totalAmount field, which reflects the picks as of the last
        // updateLayoutTotal call.
        draft.lstTicket = lstTickets;
        //Tổng số vé
        draft.TotalTicket = lstTickets.size();
        //Tổng số tiền
        draft.TotalAmount = totalAmount;
        //Thông tin công ty
        draft.CompanyID = companyInfo != null ? companyInfo.getCompanyID() : 0;

        //Người lập vé
        draft.UserID = userInfoEntity != null ? userInfoEntity.getUserID() : "";
        // With no cached user, UserID, CreatedBy and IssueBy are all empty strings.
        draft.CreatedBy = draft.UserID;
        draft.EntityState = 0;
        draft.saveMode = 1;
        draft.IssueBy = userInfoEntity != null ? userInfoEntity.getFullName() : "";

        PublishTicketParam param = new PublishTicketParam();
        param.data =  new Gson().toJson(draft);
        param.signData = "{\"SignProvider\":3}";
        param.InvDateComputer = invDate;
        param.EntityState = 0;
        //Call service kí, phát hành vé
        callServicePublishTicket(param);
        FirebaseAnalyticsCommon.logKeyEventFirebase(getContext(), "Action_Publish_Ticket");
    }

    /**
     * Call service phát hành vé
     */
    private void callServicePublishTicket(PublishTicketParam param) {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(getActivity());
            compositeSubscription.add(MeInvoiceService.signandpublish(param, new IssueTicketResponseHandler(this)));
        } catch (Exception er) {
            MISACommon.handleException(er);
            progressDialog.dismiss();
        }
    }

    /**
     * Ham ban event cho click
     */
    public void clearChooseItem(boolean clearAll) {
        // Three outcomes: clearAll clears at once; in chosen mode or when not adding, the user is
        // asked to confirm; while browsing templates after an add (not selected, isAddMore true)
        // it returns to the chosen list without clearing.
        if (clearAll || !isAddMore || isViewTicketSelected) {
            if (clearAll) {
                clearItemSelected();
            } else {
                showDialogConfirmClear();
            }
        } else if (isAddMore) {
            isViewTicketSelected = true;
            isAddMore = false;
            setViewByChooseMode();
        }
    }

    /**
     * Ham xoa tat ca cac item đã chọn
     */
    public final void clearItemSelected() {
        // Quantity is zeroed only on templates in items as they stand before the rebuild, that is
        // the chosen list or the template list depending on the mode at the call; totals are then
        // recomputed from the empty map before items is rebuilt from lstTemplates.
        ticketChooses.clear();
        isViewTicketSelected = false;
        for (Object item : items) {
            if ((item instanceof TicketTemplate)) {
                ((TicketTemplate) item).Quantity = 0;
            }
        }
        //Cap nhat layout tong tien, x
        updateLayoutTotal();
        isAddMore = false;
        setViewByChooseMode();
    }

    //endregion

    //region IssueTicketFragment_Template
    private void setViewBySearch(boolean showKeyboard) {
        // When opening, the box is emptied, enabled and optionally focused with the keyboard; when
        // closing, it stays in the layout (INVISIBLE) but is disabled.
        if (isViewSearchView) {
            edtKeySearch.setText("");
            edtKeySearch.setVisibility(View.VISIBLE);
            ivClearSearch.setVisibility(View.VISIBLE);
            edtKeySearch.setEnabled(true);
            ivSearch.setImageResource(R.drawable.ic_search_blue);
            if (showKeyboard) {
                MISACommon.showKeyboardWithEditText(edtKeySearch);
            }
        } else {
            edtKeySearch.setVisibility(View.INVISIBLE);
            ivClearSearch.setVisibility(View.GONE);
            edtKeySearch.setEnabled(false);
            ivSearch.setImageResource(R.drawable.ic_search_isse_ticket_tk);
            ContextCommon.hideKeyBoard(getActivity(), edtKeySearch);
        }
    }

    private void setViewPrinter() {
        // Without publish permission the working panel is hidden and the no-permission panel shows
        // a fixed image, title and subtitle.
        if (!PermissionUtil.isPublishInvoice(getActivity(), false)) {
            lnHasPermission.setVisibility(View.INVISIBLE);
            lnNoPermission.setVisibility(View.VISIBLE);
            ivNoPermission.setImageResource(R.drawable.ic_no_permission_tk);
            tvTitle.setText(getString(R.string.no_permission_issue_ticket));
            tvSubTitle.setText(getString(R.string.no_permission_detail_issue_ticket));
        } else {
            lnHasPermission.setVisibility(View.VISIBLE);
            lnNoPermission.setVisibility(View.INVISIBLE);
        }
    }

    private void setViewByChooseMode() {
        // Rebuilds items from scratch: chosen mode shows the ticketChooses values in HashMap
        // iteration order, which is not tied to pick order, while list mode restores lstTemplates
        // and closes search without the keyboard.
        items.clear();
        if (isViewTicketSelected) {
            edtKeySearch.setVisibility(View.INVISIBLE);
            tvIssueTitle.setText(getString(R.string.ticket_is_selected));
            ivSearch.setImageResource(R.drawable.ic_add_tk);
            items.addAll(ticketChooses.values());
        } else {
            tvIssueTitle.setText(getString(R.string.title_issue_ticket));
            setViewBySearch(false);
            items.addAll(lstTemplates);
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Totals are recomputed before the callback, so the host always gets the current sums.
     */
    public final void updateLayoutTotal() {
        calculateTotal();
        if (iOnChooseTicket != null) {
            iOnChooseTicket.onUpdateLayoutChooseTicket(totalTicket, totalAmount);
        }
    }

    /**
     * TemplateType 0 adds Quantity × price, for example 2 × 15000 = 30000; any other type adds
     * getAmount once whatever the quantity, so amount 50000 with Quantity 3 adds 50000 while
     * totalTicket still grows by 3.
     */
    private void calculateTotal() {
        totalTicket = 0;
        totalAmount = 0;
        for (Map.Entry<String, TicketTemplate> entry : ticketChooses.entrySet()) {
            if (entry.getValue() != null) {
                TicketTemplate item = entry.getValue();
                totalTicket += item.Quantity;
                if (item.TemplateType == 0) {
                    totalAmount += item.Quantity * item.getPrice();
                } else {
                    totalAmount += item.getAmount();
                }
            }
        }
    }

    public final void showDetailTicket(ArrayList<TicketChecked> tickets) {
        // An empty list does nothing: no screen opens and no EventTicketIssued is posted.
        if (!tickets.isEmpty()) {
            DetailTicketActivity.startNewActivity(getActivity(), true, tickets);
            EventBus.getDefault().post(new EventTicketIssued());
        }
    }

    /**
     * Chuyển đổi template sang vé, để lưu draff
     */
    private TicketChecked createTicketFromTemplate(TicketTemplate template) {
        //Ngày tạo vé
        String invDate = DateTimeUtils.convertDateToString(new Date(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        // Copies fields from the template; if a copy throws part way, the remaining fields keep
        // their defaults and the ticket is still returned. Buyer fields are filled only when the
        // template has a customerEntity.
        TicketChecked ticket = new TicketChecked();
        try {
            ticket.RefID = UUID.randomUUID().toString();
            ticket.TicketName = template.TemplateName;
            ticket.Quantity = template.Quantity;
            ticket.InvTemplateNo = template.InvTemplateNo;
            ticket.InvSeries = template.InvSeries;
            ticket.InvDate = invDate;
            ticket.TicketStatus = 1;
            ticket.PublishStatus = 0;
            ticket.TemplateType = template.TemplateType;
            ticket.DeclarationType = template.DeclarationType;
            ticket.TicketType = template.TicketType;
            //Thong tin người mua
            if (template.customerEntity != null) {
                ticket.AccountObjectID = template.customerEntity.getAccountObjectID();
                ticket.AccountObjectTaxCode = template.customerEntity.getAccountObjectTaxCode();
                ticket.AccountObjectCode = template.customerEntity.getAccountObjectCode();
                ticket.AccountObjectName = template.customerEntity.getAccountObjectName();
                ticket.AccountObjectAddress = template.customerEntity.getAccountObjectAddress();
                ticket.ReceiverName = template.customerEntity.getInvoiceReceiverName();
                ticket.ReceiverEmail = template.customerEntity.getInvoiceReceiverEmail();
            }
            //id của template
            ticket.TicketTemplateID = template.TicketTemplateID;
            //Tong tien
            ticket.Amount = template.getAmount();
            ticket.VATRate = template.getVATRate();
            ticket.AmountWithoutVAT = template.getAmountWithoutVAT();
            ticket.VATAmount = template.getVATAmount();
            ticket.SendStatus = 0;
            ticket.IsChecked = false;
            ticket.IssueBy = userInfoEntity != null ? userInfoEntity.getFullName() : "";
            ticket.NumberOfPrints = 0;
            ticket.CustomData = template.CustomData;
            ticket.Period = template.Period;
            ticket.IsDefault = false;
            // CreatedDate and InvDate share the timestamp taken at the start of this call.
            ticket.CreatedDate = invDate;
            ticket.CreatedBy = userInfoEntity != null ? userInfoEntity.getUserID() : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ticket;
    }

    /**
     * Hien thi dialog hoi co huy cac item da  chon
     */
    private void showDialogConfirmClear() {
        // The answer is handled by an IssueTicketDialogListener built with this fragment.
        new DialogYesNoV2().setMessageHtml(getString(R.string.warning_clear_choose_ticket))
                .setDismissOnlyClickClose(true)
                .setDialogListener(new IssueTicketDialogListener(this))
                .show(getChildFragmentManager(), null);

    }
    //endregion
}
