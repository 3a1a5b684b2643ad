package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

/**
 * Done of the line editor. When the VAT row is shown with a rate and the VAT amount typed differs
 * from (total - discount) x rate / 100, the user is asked to confirm it first
 * (showConfirmConfirmEditVAT, whose yes saves); otherwise the line is saved at once.
 */
public class InventoryApplyClickListener implements View.OnClickListener {
    public final EditInventoryDetailFragment fragment;

    public InventoryApplyClickListener(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            MISACommon.disableView(view);
            ContextCommon.hideKeyBoard(fragment.getActivity());
            if (isVATChanged()) {
                fragment.showConfirmConfirmEditVAT();
            } else {
                fragment.onSave();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Same reckoning as showConfirmConfirmEditVAT; a rate that is not a number counts as no change.
     */
    private boolean isVATChanged() {
        try {
            // The rate is shown with a % sign: "10%" becomes "10". An empty result means no rate,
            // so nothing is asked.
            String vatRateStr = fragment.tvVAT.getText().toString().replace("%", "");
            if (fragment.lnVAT.getVisibility() != View.VISIBLE || MISACommon.isNullOrEmpty(vatRateStr)) {
                return false;
            }
            // The non-taxable label is taken as rate 0, so any typed VAT other than zero asks for
            // confirmation.
            int rate = vatRateStr.equalsIgnoreCase(fragment.getString(R.string.non_taxable)) ? 0 : Integer.parseInt(vatRateStr);
            double price = MISACommon.convertCurrencyToDouble(fragment.edtPrice.getText().toString());
            double discountAmount = MISACommon.formatNumberVN(fragment.edDiscountAmount.getText().toString());
            // For example, price 1,000,000 less discount 100,000 at rate 10 gives 90,000. Typing
            // 90,000 saves at once, and typing 95,000 asks first.
            double vatCalculate = (price - discountAmount) * rate / 100;
            double vatInput = MISACommon.formatNumberVN(fragment.edtDiscountVAT.getText().toString());
            // Compared as displayed, so digits the field cannot show do not count as a change.
            return !MEInvoiceApplication.decimalFormatPrice.format(vatCalculate).equals(MEInvoiceApplication.decimalFormatPrice.format(vatInput));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return false;
    }
}
