/*
 * Keeps the fragment's inventory input in step with its own logic. Before each edit it stores the
 * field's current text in fragment.oldText, and after the edit it calls processInTextChange, so
 * that method can compare the old text with the new.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.add.EditInventoryDetailFragment;

/**
 * Textwatcher cho edit text của hàng hóa
 */
public class InventoryDetailTextWatcher implements TextWatcher
{
	public final EditInventoryDetailFragment fragment;

	public InventoryDetailTextWatcher(EditInventoryDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Reads fragment.edIn rather than s, so this watcher belongs on that field for oldText to
		// match the text being edited.
		fragment.oldText = fragment.edIn.getText().toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			// An exception in the fragment's handling goes to the shared handler and is not thrown
			// back into the text change.
			fragment.processInTextChange();
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
}
