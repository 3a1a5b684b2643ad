package unnamed;

import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.transporttickets.TransportTicketsActivity;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;
import vn.com.cyretro.meticket.entity.OptionRadioInvoice;

/**
 * Sự kiện khi chọn thuế suất của vé vận tải: shows the rate on both rate rows and splits the total
 * again by the new rate.
 */
public class TransportTicketVatRateSelectedListener implements ListBottomDialog.ISelectedListener {
    public final TransportTicketsActivity activity;

    public TransportTicketVatRateSelectedListener(TransportTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void selectedItem(BaseItem data) {
        try {
            if (data instanceof OptionRadioInvoice) {
                activity.chooseItem = data;
                String text = ((OptionRadioInvoice) data).getText();
                activity.tvVatRate.setText(text);
                activity.tvVatRate2.setText(text);
                // "10%" gives 10; the non-taxable label is not a number and gives 0.
                String vat = text.replaceAll("%", "");
                // The rate stays a percent, not a fraction: "5%" gives 5.0. A label with other
                // text around the number fails isNumber and gives 0.
                activity.currentTemplate.setVATRate(MISACommon.isNumber(vat) ? Double.parseDouble(vat) : 0);
                // The split runs after the rate is set, because it uses the ticket's new rate.
                activity.setTextByTotal();
            }
        } catch (Exception e) {
            // A null label fails at replaceAll. Both rate rows are then cleared, but the rate and
            // amounts keep their old values.
            MISACommon.handleException(e);
        }
    }
}
