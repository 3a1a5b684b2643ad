/*
 * Receives the add-invoice service result for the invoice form fragment and drives its progress
 * dialog. An error, or a missing, unsuccessful or empty result, dismisses the dialog. On success
 * it caches the fragment's template as JSON, then either marks the dialog done or, in
 * save-and-publish mode, parses the returned invoice and passes it to the fragment's sign
 * configuration request.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;
import vn.com.cyretro.meticket.entity.InvoiceEntity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class AddInvoiceResponseHandler extends MeInvoiceService.OnResponse
{
    public final AddInvoiceFragment fragment;

    public AddInvoiceResponseHandler(final AddInvoiceFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onError(final Throwable t)
    {
        try
        {
            // The dialog may not exist yet when the call fails, so it is checked before
            // dismissing.
            if (this.fragment.progressDialog != null)
            {
                this.fragment.progressDialog.dismiss();
            }
        }
        catch (final Exception ex)
        {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public <T> void onResponse(final T t)
    {
        try
        {
            final ResultEntityBase resultEntityBase = (ResultEntityBase) t;
            // Any of null, a false success flag or empty data counts as failure and ends with only
            // a dismiss.
            if (resultEntityBase == null || !resultEntityBase.isSuccess() || MISACommon.isNullOrEmpty(resultEntityBase.getData()))
            {
                this.fragment.progressDialog.dismiss();
            }
            else
            {
                // The template is stored under INVOICE_TEMPLATE on every success, before choosing
                // between publish and done.
                MISACache.getInstance().putString("INVOICE_TEMPLATE", MISACommon.convertObjectToJson(this.fragment.templateEntity));
                if (this.fragment.isSaveAndPublish)
                {
                    InvoiceEntity fromJson = null;
                    // A parse failure is logged and leaves fromJson null, which falls through to
                    // the done status rather than aborting the handler.
                    try
                    {
                        fromJson = MISACommon.convertJsonToObject(resultEntityBase.getData(), InvoiceEntity.class);
                    }
                    catch (final Exception ex)
                    {
                        MISACommon.handleException(ex);
                    }
                    if (fromJson != null)
                    {
                        // Publishing continues in the fragment with the parsed invoice, and the
                        // dialog is left open here.
                        this.fragment.callServiceGetSignConfig(fromJson);
                    }
                    else
                    {
                        this.fragment.progressDialog.showDoneStatus();
                    }
                }
                else
                {
                    this.fragment.progressDialog.showDoneStatus();
                }
            }
        }
        catch (final Exception ex2)
        {
            // Any exception while handling the result still dismisses the dialog if present, so it
            // does not stay on screen.
            MISACommon.handleException(ex2);
            if (this.fragment.progressDialog != null)
            {
                this.fragment.progressDialog.dismiss();
            }
        }
    }
}
