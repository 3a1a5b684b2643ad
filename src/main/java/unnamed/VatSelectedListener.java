/*
 * Applies a tax rate picked from the bottom list. It stores the choice, shows its label,
 * recomputes the tax amount from price and discount, and then shows the tax value row instead of
 * the tax row.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;
import vn.com.cyretro.meticket.customview.dialog.ListBottomDialog;
import vn.com.cyretro.meticket.entity.OptionRadioInvoice;

/**
 * Sự kiện khi chọn loại thuế
 */
public class VatSelectedListener implements ListBottomDialog.ISelectedListener {
    public final EditInventoryDetailFragment fragment;

    public VatSelectedListener(EditInventoryDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void selectedItem(BaseItem baseItem) {
        try {
            // Items that are not OptionRadioInvoice are ignored and leave the screen unchanged.
            if (baseItem instanceof OptionRadioInvoice) {
                fragment.chooseItem = baseItem;
                // The rate is the label with % removed; a label that is not numeric afterwards
                // gives a rate of 0.
                String vat = ((OptionRadioInvoice) baseItem).getText().replaceAll("%", "");
                fragment.tvVAT.setText(((OptionRadioInvoice) baseItem).getText());
                // An empty price or discount field counts as 0.
                double amount = MISACommon.isNullOrEmpty(fragment.edtPrice.getText().toString())
                        ? 0 : MISACommon.formatNumberVN(fragment.edtPrice.getText().toString());
                double discount = MISACommon.isNullOrEmpty(fragment.edDiscountAmount.getText().toString())
                        ? 0 : MISACommon.formatNumberVN(fragment.edDiscountAmount.getText().toString());
                double vatToDouble = MISACommon.isNumber(vat) ? Double.parseDouble(vat) : 0;

                // The watcher is detached during setText so this update does not trigger
                // discountVATTextChange, then reattached.
                fragment.edtDiscountVAT.removeTextChangedListener(fragment.discountVATTextChange);
                // Tax amount = (price - discount) * rate / 100; for example, price 200000,
                // discount 20000 and rate 10 give 18000, which is then formatted with
                // decimalFormatPrice.
                fragment.edtDiscountVAT.setText(MEInvoiceApplication.decimalFormatPrice.format(((amount - discount) * vatToDouble) / 100));
                fragment.edtDiscountVAT.addTextChangedListener(fragment.discountVATTextChange);

                fragment.lnTaxValue.setVisibility(View.VISIBLE);
                fragment.lnTax.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
