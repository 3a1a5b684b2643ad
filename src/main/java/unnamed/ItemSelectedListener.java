/*
 * Reacts to taps in the InvoiceFragment list, which shows sale or stock invoices according to
 * isSale. onChoose opens an InvoiceSelectFragment over the list, seeded with the list's data, the
 * tapped invoice, the search key and the load-more flag. onSelect opens InvoiceDetailActivity for
 * that one invoice.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.InvoiceListAdapter;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.InvoiceDetailActivity;
import vn.com.cyretro.meticket.controller.invoice.InvoiceFragment;
import vn.com.cyretro.meticket.controller.invoice.InvoiceSelectFragment;
import vn.com.cyretro.meticket.entity.InvoiceEntity;

public class ItemSelectedListener implements InvoiceListAdapter.ItemListener {
    public final InvoiceFragment fragment;

    public ItemSelectedListener(InvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChoose(InvoiceEntity item) {
        try {
            // The adapter and the load-more flag are picked by the same isSale test, so the
            // selection screen gets the data and paging state of the side now in use.
            InvoiceSelectFragment frm = InvoiceSelectFragment.newInstance((ArrayList) (fragment.isSale ? fragment.adapterSale : fragment.adapterStock).getData(), item, fragment.isSale, fragment.keySearch, fragment.isSale ? fragment.canLoadMoreSale : fragment.canLoadMoreStock);
            // The fragment is added on top rather than replacing the list, and put on the back
            // stack so Back returns to it; commitAllowingStateLoss lets the commit go through even
            // after the state has been saved.
            fragment.getFragmentManager().beginTransaction().add(R.id.frmContainerInvoice, frm, frm.getClass().getSimpleName()).addToBackStack(null).commitAllowingStateLoss();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onSelect(InvoiceEntity item) {
        try {
            Intent intent = new Intent(fragment.getActivity(), InvoiceDetailActivity.class);
            intent.putExtra("LIST_INVOICE", item);
            fragment.startActivity(intent);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
