package unnamed;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.controller.issuetickets.IssueTicketFragment;
import vn.com.cyretro.meticket.controller.issuetickets.binders.ItemIssueTicketBinder;
import vn.com.cyretro.meticket.controller.issuetickets.choosedetails.ChooseDetailTicketActivity;
import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;
import vn.com.cyretro.meticket.customview.dialog.DialogChangeQuantity;
import me.drakeet.multitype.MultiTypeAdapter;
import vn.com.cyretro.meticket.entity.TicketTemplate;

/**
 * Sự kiện liên quan đến binder chi tiết item
 */
public class IssueTicketClickListener implements ItemIssueTicketBinder.IOnClickItemAdapter {
    public final MultiTypeAdapter adapter;
    public final IssueTicketFragment f;

    public IssueTicketClickListener(IssueTicketFragment f, MultiTypeAdapter adapter) {
        this.f = f;
        this.adapter = adapter;
    }

    /**
     * giảm số lượng vé
     *
     * @param ticket đối tượng mẫu vé
     */
    @Override
    public void onClickDecrease(TicketTemplate ticket) {
        // Only templates already chosen are touched; a template removed at quantity 0 also drops
        // out of the totals.
        if (f.ticketChooses.containsKey(ticket.TicketTemplateID)) {
            if (ticket.Quantity == 0) {
                // loại bỏ mẫu vé ra khỏi danh sách chọn
                f.ticketChooses.remove(ticket.TicketTemplateID);
            }
            f.updateLayoutTotal();
        }
    }

    /**
     * tăng số lượng vé đã chọn
     *
     * @param ticket mẫu vé được chọn
     */
    @Override
    public void onClickIncrease(TicketTemplate ticket, int position) {
        // The scroll happens only for the first chosen template, when the total bar is about to
        // appear.
        if (f.ticketChooses.isEmpty()) {
            int totalView = f.getResources().getDimensionPixelSize(R.dimen.bottom_main_height);
            // Visible height is the screen height minus the bottom bar and a 50px margin.
            int heightLayout = f.getResources().getDisplayMetrics().heightPixels - totalView - 50;
            // The position argument is compared with pixel heights, so it is treated as a vertical
            // pixel offset.
            int pxIn = position - heightLayout;
            if (pxIn > 0) {
                // Scrolling by the overlap plus 50 keeps the item above the total bar; e.g. an
                // overlap of 30 scrolls 80px.
                f.mRecyclerView.smoothScrollBy(0, pxIn + 50);// 50 khoảng cách thêm
            }
        }
        // put replaces any earlier entry for the same template ID, so each template is listed
        // once.
        f.ticketChooses.put(ticket.TicketTemplateID, ticket);
        f.updateLayoutTotal();
        FirebaseAnalyticsCommon.logKeyEventFirebase(f.getContext(), "Action_Quick_Change_Quantity");
    }

    /**
     * Vào màn hình tạo vé
     *
     * @param ticket mẫu vé được chọn
     */
    @Override
    public void onClickItem(TicketTemplate ticket) {
        // Type 2 templates always open the transport ticket screen, whatever their other info.
        if (ticket.TicketType == 2) {
            //vào màn thông tin vé
            f.startActivity(TransportTicketsActivity.newIntent(f.getActivity(), ticket));
        } else {
            // Templates with required info open the detail screen unless selected tickets are
            // being viewed; the rest use the quick quantity dialog.
            if (ticket.hasRequiredInfo()) {
                // vào màn chi tiết thông tin vé
                if (!f.isViewTicketSelected)
                    f.startActivity(ChooseDetailTicketActivity.newIntent(f.getActivity(), ticket));
            } else {
                //show dialog thêm vé nhanh
                new DialogChangeQuantity().setTicket(ticket)
                        .setDialogListener(new ChangeQuantityDialogListener(this, ticket)).show(f.getChildFragmentManager());
            }
        }
    }
}
