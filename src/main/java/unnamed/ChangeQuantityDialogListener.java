/*
 * Applies a quantity chosen in the change-quantity dialog to one ticket template. It updates the
 * ticketChooses selection map, refreshes the total and redraws that template's row. It also logs
 * an analytics event and hides the keyboard once the dialog closes.
 */
package unnamed;

import android.os.Handler;

import java.util.Map;

import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.customview.dialog.DialogChangeQuantity;
import vn.com.cyretro.meticket.entity.TicketTemplate;

public class ChangeQuantityDialogListener implements DialogChangeQuantity.DialogListener {
    public final IssueTicketClickListener holder;
    public final TicketTemplate template;

    public ChangeQuantityDialogListener(IssueTicketClickListener holder, TicketTemplate template) {
        this.holder = holder;
        this.template = template;
    }

    @Override public void onChangeQuantity(int quantity) {
        template.Quantity = quantity;
        // The map is keyed by TicketTemplateID, so a positive quantity adds or replaces the entry,
        // and zero or less removes it.
        if (quantity > 0) {
            Map map = holder.f.ticketChooses;
            map.put(template.TicketTemplateID, template);
        } else {
            holder.f.ticketChooses.remove(template.TicketTemplateID);
        }
        // The total is refreshed after the map changes so it reflects the new selection.
        holder.f.updateLayoutTotal();
        // The row is redrawn only if the template is in items; indexOf finds it by equals.
        if (holder.f.items.contains(template)) {
            holder.adapter.notifyItemChanged(holder.f.items.indexOf(template));
        }
        FirebaseAnalyticsCommon.logKeyEventFirebase(holder.f.getContext(), "Action_Quick_Change_Quantity");
    }

    @Override public void onDismiss() {
        // The keyboard is hidden 300 ms later, on the Handler of the thread that called onDismiss.
        new Handler().postDelayed(() -> ContextCommon.hideKeyBoard(holder.f.getActivity()), 300L);
    }
}
