/*
 * Handles the reply that lists invoice templates for the template screen. It closes the progress
 * dialog, parses the JSON data into the fragment's listTemplate, drops templates whose business
 * area is not 0, then lets the fragment process the list and check the help display. An error only
 * closes the dialog.
 */
package unnamed;

import java.lang.reflect.Type;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.InvoiceTemplateFragment;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class InvoiceTemplateListCallback extends MeInvoiceService.OnResponse {

	// Fields

	/** The fragment. */
	public final InvoiceTemplateFragment fragment;

	// Constructor

	/**
	 * Instantiates a new invoice template list callback.
	 *
	 * @param fragment the fragment
	 */
	public InvoiceTemplateListCallback(final InvoiceTemplateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public <T> void onResponse(final T response) {
		try {
			fragment.progressDialog.dismiss();
			final ResultEntityBase result = (ResultEntityBase) response;
			if (result != null) {
				if (result.isSuccess() &&
						!MISACommon.isNullOrEmpty(result.getData())) {
					final Type listType = new InvoiceTemplateListToken(this).getType();
					fragment.listTemplate = MISACommon.convertJsonToList(result.getData(), listType);
					if (fragment.listTemplate != null && !fragment.listTemplate.isEmpty()) {
						// Walks backwards so a removal does not shift entries not yet checked. For
						// example, areas [0, 2, 0] leave two templates.
						for (int i = fragment.listTemplate.size() - 1; i >= 0 ; i--) {
							if (fragment.listTemplate.get(i).getBusinessAreas() != 0) {
								fragment.listTemplate.remove(i);
							}
						}
						// Reached only when the parsed list was non-empty before filtering. A
						// failed, empty or null reply leaves the screen unchanged once the dialog
						// is closed.
						fragment.processListTemplate();
						fragment.checkDisplayHelp();
					}
				}
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
			// Dismissed here as well, because the exception may have come before the first
			// dismiss.
			if (fragment.progressDialog != null) {
				fragment.progressDialog.dismiss();
			}
		}
	}

	@Override
	public void onError(final Throwable throwable) {
		try {
			if (fragment.progressDialog != null) {
				fragment.progressDialog.dismiss();
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
}
