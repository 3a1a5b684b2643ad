/*
 * Dialog button listener that cancels the dialog whichever button is pressed. Cancelling, unlike
 * dismissing, also fires the dialog's cancel listener; the fragment field is not read here.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.invoice.add.InvoiceDetailFragment;

public class InvoiceDetailCancelListener implements DialogInterface.OnClickListener
{
    public final InvoiceDetailFragment fragment;
    
    public InvoiceDetailCancelListener (final InvoiceDetailFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick (final DialogInterface dialogInterface, final int n)
    {
        dialogInterface.cancel ();
    }
}
