package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

/**
 * Steps through the help overlays in a fixed order: template help, then customer help, then
 * inventory help, then the whole first-help panel closes.
 */
public class AddInvoiceHelpClickListener implements View.OnClickListener {
    public final AddInvoiceFragment fragment;

    public AddInvoiceHelpClickListener(AddInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            // Disables the clicked view first, so a rapid second tap cannot skip a step.
            MISACommon.disableView(view);

            //Kiểm tra trạng thái của ô help nào nếu ô nào đang hiển thị cho ẩn ô đó và hiển thị ô tiếp theo
            if (fragment.lnTemplateHelp.getVisibility() == View.VISIBLE) {
                fragment.lnTemplateHelp.setVisibility(View.GONE);
                fragment.lnCustomerHelp.setVisibility(View.VISIBLE);
            } else if (fragment.lnCustomerHelp.getVisibility() == View.VISIBLE) {
                fragment.lnCustomerHelp.setVisibility(View.GONE);
                fragment.lnAddInventoryHelp.setVisibility(View.VISIBLE);
            } else if (fragment.lnAddInventoryHelp.getVisibility() == View.VISIBLE) {
                // On the last step the outer panel is hidden instead of the inventory help, which
                // closes the whole help sequence.
                fragment.lnFirstHelp.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            // Any failure is passed to the shared handler, so a tap cannot crash the fragment.
            MISACommon.handleException(e);
        }
    }
}
