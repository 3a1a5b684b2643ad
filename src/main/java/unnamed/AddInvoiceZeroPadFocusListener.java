package unnamed;

import android.view.View;
import android.widget.EditText;

import vn.com.cyretro.meticket.controller.invoice.add.AddInvoiceFragment;

/**
 * Bắt focus thay đổi của input, thêm số 0 phía trước khi chỉ có 1 ký tự
 */
public class AddInvoiceZeroPadFocusListener implements View.OnFocusChangeListener {
	public final AddInvoiceFragment fragment;
	public final EditText editText;

	public AddInvoiceZeroPadFocusListener(AddInvoiceFragment fragment,EditText editText){
		this.fragment = fragment;
		this.editText = editText;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Padding runs only when focus leaves, so typing a single digit is not altered mid-edit.
		// Example: "5" becomes "05".
		if (!hasFocus) {
			// Only a length of exactly one is padded. Empty text and longer text stay unchanged,
			// and any single character gets the zero, not just a digit.
			if (editText.getText().length() == 1) {
				editText.setText("0" + editText.getText().toString());
			}
		}
	}
}
