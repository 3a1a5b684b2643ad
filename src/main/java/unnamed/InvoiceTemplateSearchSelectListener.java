/*
 * Ties the template search results to the invoice template pager. Selecting a result moves the
 * pager to the matching template and clears the search, and filter results show or hide the search
 * list. onChoose does nothing.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.SearchTemplateAdapter;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceTemplateFragment;
import vn.com.cyretro.meticket.entity.InvoiceTemplateEntity;

public class InvoiceTemplateSearchSelectListener implements SearchTemplateAdapter.ItemListener
{
    public final InvoiceTemplateFragment fragment;

    public InvoiceTemplateSearchSelectListener(InvoiceTemplateFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onChoose(InvoiceTemplateEntity invoiceTemplateEntity) {

    }

    @Override
    public void onSelect(InvoiceTemplateEntity invoiceTemplateEntity) {
        // Scans fragment.listTemplate in order. An entry matches only when both its template
        // number and its series equal the chosen entity's, and the break means only the first
        // match is used. With no match, the pager stays where it is and the search is not cleared.
        for (int i = 0; i < fragment.listTemplate.size(); i++) {
            if (fragment.listTemplate.get(i).getInvTemplateNo().equals(invoiceTemplateEntity.getInvTemplateNo())) {
                if (fragment.listTemplate.get(i).getInvSeries().equals(invoiceTemplateEntity.getInvSeries())) {
                    fragment.vpTemplate.setCurrentItem(i);
                    fragment.viewSearch.clearSearch();
                    break;
                }
            }
        }
    }

    @Override
    public void filterDone(boolean isShow) {
        // GONE is used instead of INVISIBLE, so the hidden list also gives up its layout space.
        fragment.rcvSearch.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
