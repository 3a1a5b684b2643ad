package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.issuetickets.choosedetails.ChooseDetailTicketActivity;
import vn.com.cyretro.meticket.customview.CustomEditTextV2;

public class ExtensionPriceTextWatcher implements TextWatcher {

	// Fields

	/** The activity. */
	public final ChooseDetailTicketActivity activity;

	/** The view. */
	public final CustomEditTextV2 view;

	// constructor

	public ExtensionPriceTextWatcher(ChooseDetailTicketActivity activity, CustomEditTextV2 editTextV2) {
		super();
		this.activity = activity;
		view = editTextV2;
	}

	/**
	 * On text changed.
	 *
	 * @param s      the s
	 * @param start  the start
	 * @param before the before
	 * @param count  the count
	 */
	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
	}

	/**
	 * Before text changed.
	 *
	 * @param s     the s
	 * @param start the start
	 * @param count the count
	 * @param after the after
	 */
	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}

	/**
	 * After text changed.
	 *
	 * @param s the s
	 */
	@Override
	public void afterTextChanged(final Editable s) {
		try {
			final String resText = view.getEdContent().getText().toString();
			// Text made only of dots, or empty, is left unformatted.
			if (!MISACommon.isNullOrEmpty(resText.replaceAll("\\.", ""))) {
				// Removed before setText so the reformat does not re-enter this method. It is
				// re-added at the end.
				view.getEdContent().removeTextChangedListener(this);
				final int currentCursorPosition = view.getEdContent().getSelectionStart();
				final String parseText = MEInvoiceApplication.decimalFormatMoney
						.format(MISACommon.formatNumberVN(resText));
				view.getEdContent().setText(parseText);
				int selection = currentCursorPosition;
				// The cursor moves by one when formatting lengthens or shortens the text, e.g. a
				// separator added moves it right one. Larger length changes still move it by one
				// only.
				if (parseText.length() > resText.length()) {
					selection = currentCursorPosition + 1;
				} else if (parseText.length() < resText.length()) {
					selection = currentCursorPosition - 1;
				}
				// Clamped to the text bounds so setSelection never receives an index outside the text.
				selection = selection < 0 ? 0 : Math.min(selection, view.getEdContent().getText().length());
				view.getEdContent().setSelection(selection);
				view.getEdContent().addTextChangedListener(this);
			}
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}


}
