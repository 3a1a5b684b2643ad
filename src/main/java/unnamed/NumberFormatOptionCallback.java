/*
 * Loads the number-format setting from a server reply. The reply data is JSON for a
 * ResponseFormatOption, and its option value is itself JSON for a FormatOption. A parsed option is
 * stored in MISACache, and the option is then passed to the decimal configuration.
 */
package unnamed;

import com.google.gson.Gson;

import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.FormatOption;
import vn.com.cyretro.meticket.entity.ResponseFormatOption;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public final class NumberFormatOptionCallback extends MeInvoiceService.OnResponse {

	/**
	 * On response.
	 *
	 * @param <T> the generic type
	 * @param response the response
	 */
	@Override
	public <T> void onResponse(final T response) {
		try {
			final ResultEntityBase result = (ResultEntityBase) response;
			// A null reply throws on isSuccess and is handled in the catch below.
			if (result.isSuccess() && result.getData() != null) {
				final ResponseFormatOption responseFormatOption = new Gson().fromJson(result.getData(),
						ResponseFormatOption.class);
				if (responseFormatOption != null && responseFormatOption.getOptionValue() != null) {
					// Parsed in a second step because the option value is a JSON string nested
					// inside the outer JSON.
					final FormatOption formatOption = new Gson().fromJson(responseFormatOption.getOptionValue(),
							FormatOption.class);
					final MISACache misaCache = MISACache.getInstance();
					if (formatOption != null) {
						// Only a non-null option is cached, but the decimal configuration below
						// runs even when the option is null.
						misaCache.setSettingDecimal(formatOption);
					}
					// config decimal
					MISACommon.configDecimal(formatOption);
				}
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}

	/**
	 * Errors are ignored, so a failed request leaves the cache unchanged.
	 */
	@Override
	public void onError(Throwable throwable) {
		// not handle
	}

}
