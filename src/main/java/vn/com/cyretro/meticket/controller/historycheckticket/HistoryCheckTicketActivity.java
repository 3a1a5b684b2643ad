/*
 * Shows the check history of a single ticket as a list. startNewActivity puts the ticket into the
 * intent as JSON. initView parses it back, closes the screen when it is missing or unreadable,
 * fills in a missing invoice name and adds a summary row to items. getData does nothing until
 * currentTicket is set; it then requests the audit log for the ticket's RefID and keeps the
 * subscription in compositeSubscription, which onDestroy cancels. registerAdapter ties each item
 * class to a row binder, so the class of each object put in items picks its row layout.
 */
package vn.com.cyretro.meticket.controller.historycheckticket;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import rx.subscriptions.CompositeSubscription;

import unnamed.CP;
import unnamed.EP;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseListDataMVPActivity;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.checktickets.binder.ItemTicketsCheckedShimmerBinder;
import vn.com.cyretro.meticket.controller.historycheckticket.binder.ItemInforUserCheckedBinder;
import vn.com.cyretro.meticket.controller.historycheckticket.binder.ItemInforUserCheckedByAuditLogBinder;
import vn.com.cyretro.meticket.controller.historycheckticket.binder.ItemTicketsHistoryCheckedBinder;
import me.drakeet.multitype.MultiTypeAdapter;
import vn.com.cyretro.meticket.entity.InvoiceHistoryEntity;
import vn.com.cyretro.meticket.entity.ItemShimmerTicketChecked;
import vn.com.cyretro.meticket.entity.TicketChecked;
import vn.com.cyretro.meticket.entity.TicketInforChecked;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class HistoryCheckTicketActivity extends BaseListDataMVPActivity<EP> implements IHistoryCheckTicketContract.View {

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.viewStatusBar)
    public View viewStatusBar;

    @BindView(R.id.rvData)
    public RecyclerView rvData;

    /**
     * Ticket being shown; it stays null until initView parses the intent extra. addItemTicketInfo
     * dereferences it without a check, so it is only called once a non-null value is known.
     */
    public TicketChecked currentTicket=null;

    /**
     * Holds the audit-log request subscription so onDestroy can cancel it when the screen goes
     * away.
     */
    public CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * Extra name written by startNewActivity and read by initView; both must use the same key.
     */
    public static String KEY_ITEM = "KEY_ITEM";


    /**
     * The ticket crosses the intent as a JSON string, so any field this screen needs from
     * TicketChecked must survive the JSON round trip.
     */
    public static void startNewActivity(Context context, TicketChecked item) {
        Intent intent = new Intent(context, HistoryCheckTicketActivity.class);
        intent.putExtra(KEY_ITEM, MISACommon.convertObjectToJson(item));
        context.startActivity(intent);
    }


    private void initListener(){
        ivBack.setOnClickListener(v->{
            finish();
        });
    }




    /**
     * Builds the summary row from currentTicket and appends it to items without notifying the
     * adapter. A ticket with TicketType 2 or a non-empty Route takes the trip branch. For example,
     * TicketType 1 with an empty Route takes the invoice branch, which gives InvoiceName as the
     * title, InvNo as the bill number and a null time and vehicle.
     */
    public final void addItemTicketInfo() {
        String title, dateLeave, timeLeave, numberTicket, numberBill;
        if(this.currentTicket.TicketType==2 || (this.currentTicket.Route !=null && ! this.currentTicket.Route.isEmpty()) ){
            title = this.currentTicket.Route;
            dateLeave = this.currentTicket.getDepartureDateFormat();
            timeLeave = this.currentTicket.DepatureTime;
            numberTicket = this.currentTicket.VehicleNo;
            numberBill = this.currentTicket.Seat;
        } else {
            title = this.currentTicket.InvoiceName;
            dateLeave = this.currentTicket.getInvDateFormat();
            numberBill = this.currentTicket.InvNo;
            // The null time is what makes ItemTicketsHistoryCheckedBinder hide the time and
            // vehicle lines; a trip ticket whose DepatureTime is null is drawn the same way.
            timeLeave = null;
            numberTicket = null;
        }
        this.items.add(new TicketInforChecked(title, this.currentTicket.Amount, dateLeave, timeLeave, numberTicket, numberBill));
    }

    @Override
    public void initView() {
        // Binding must come first, because viewStatusBar is used two lines below.
        ButterKnife.bind(this);
        MISACommon.setFullStatusBar(this);
        this.getWindow().setBackgroundDrawableResource(R.drawable.bg_window_background);
        viewStatusBar.getLayoutParams().height = MISACommon.getHeightStatusBar(this);
        // A missing extra, a null parse result or any exception while parsing all close the screen
        // and return, so the code after this block always has a ticket.
        try {
            String data = getIntent().getStringExtra(KEY_ITEM);
            if(data!=null){
                this.currentTicket = MISACommon.convertJsonToObject(data, TicketChecked.class);
            }
            if(currentTicket == null ){
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        // không có tên hóa đơn thì dùng tên vé
        if(currentTicket.InvoiceName == null || currentTicket.InvoiceName.isEmpty()) {
            currentTicket.InvoiceName = currentTicket.TicketName;
        }

        // The summary row is the first entry in items.
        addItemTicketInfo();



    }

    @Override
    public void initData() {
        initListener();
    }

    @Override
    public void registerAdapter(MultiTypeAdapter mAdapter) {
        // The class of each list item picks its binder: shimmer placeholders, the summary row, the
        // ticket itself as a checker row, and audit-log entries.
        mAdapter.register(ItemShimmerTicketChecked.class, new ItemTicketsCheckedShimmerBinder());
        mAdapter.register(TicketInforChecked.class, new ItemTicketsHistoryCheckedBinder(this));
        mAdapter.register(TicketChecked.class, new ItemInforUserCheckedBinder(this));
        mAdapter.register(InvoiceHistoryEntity.class, new ItemInforUserCheckedByAuditLogBinder(this));
    }

    @Override
    public EP createPresenter() {
        // Created with this activity as its argument.
        return new EP(this);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        mRecyclerView.setHasFixedSize(true);
        return new LinearLayoutManager(this);
    }

    @Override
    public MultiTypeAdapter createAdapter() {
        return new MultiTypeAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_check_ticket;
    }

    @Override
    public void getData() {
        if (currentTicket == null) {
            return;
        }
        try {
            // The response goes to a CP built from this activity. Only an exception thrown while
            // starting the request reaches the catch below.
            compositeSubscription.add(MeInvoiceService.getCheckedAuditingLog(currentTicket.RefID, new CP(this)));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            // This is the fallback when there is no log. Clearing first removes placeholder rows
            // and the summary row added by initView, so the list becomes exactly the summary row
            // followed by the ticket, which is shown with ItemInforUserCheckedBinder.
            items.clear();
            addItemTicketInfo();
            items.add(currentTicket);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initShimmer() {
        try {
            // Adds about one screen of placeholder rows. Example: if the screen is 1920 px and 150
            // dp converts to 450 px, 1470 px are left. With a 200 px dimension, 1470 / 200 = 7.35,
            // which rounds to 7; adding one gives 8 rows.
            float heightContent = MISACommon.getScreenHeight(this) - MISACommon.convertDpToPixel(150);
            int sizeCard = Math.round(heightContent / getResources().getDimensionPixelOffset(R.dimen.shimmer_notification_width)) + 1;
            for (int i = 0; i < sizeCard; i++) {
                items.add(new ItemShimmerTicketChecked());
            }
            mAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void onLoading(boolean isRefresh) {

    }

    @Override
    public void onDestroy() {
        // Unsubscribes only when something was added and it is not already cancelled, then lets
        // the base class finish teardown.
        if (compositeSubscription != null && compositeSubscription.hasSubscriptions() && !compositeSubscription.isUnsubscribed())
            compositeSubscription.unsubscribe();
        super.onDestroy();
    }
}
