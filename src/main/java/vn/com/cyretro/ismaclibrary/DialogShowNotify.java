/*
 * Builds its whole layout in code: a white vertical column with a WebView that takes all the free
 * height and a full-width close button under it. newInstance puts the HTML into the fragment
 * arguments, so onCreateView can read it again when the fragment is recreated. onStart stretches
 * the dialog window to the whole screen, and onDismiss frees the shared ISMAC.showNotify slot.
 */
package vn.com.cyretro.ismaclibrary;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Full-screen popup for a force-read isMAC notification: its HTML detail and a close button.
 * Clears ISMAC.showNotify when dismissed, so the next force-read notification can be shown.
 */
public class DialogShowNotify extends DialogFragment {
	/**
	 * Argument key for the HTML text; newInstance writes it and onCreateView reads it back.
	 */
	public static final String CONTENT_DETAIL = "CONTENT_DETAIL";

	public WebView wvContent;

	public static DialogShowNotify newInstance(String contentDetail) {
		DialogShowNotify dialog = new DialogShowNotify();
		Bundle args = new Bundle();
		args.putString(CONTENT_DETAIL, contentDetail);
		dialog.setArguments(args);
		return dialog;
	}

	public void show(FragmentManager manager) {
		// The class's simple name serves as the fragment tag.
		show(manager, DialogShowNotify.class.getSimpleName());
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (getDialog() != null) {
			// The title bar is dropped here, before the dialog receives this view as its content,
			// because a window feature cannot be requested after content is set.
			getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xFFFFFFFF);
		wvContent = new WebView(getActivity());
		String contentDetail = getArguments() != null ? getArguments().getString(CONTENT_DETAIL) : null;
		// A missing argument loads an empty page instead of passing null to the WebView.
		wvContent.loadDataWithBaseURL(null, contentDetail != null ? contentDetail : "", "text/html", "UTF-8", null);
		// A height of 0 with weight 1 gives the WebView all the height the button leaves.
		root.addView(wvContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		Button btnClose = new Button(getActivity());
		btnClose.setText(android.R.string.ok);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// dismissAllowingStateLoss does not throw when the host's state has already been
				// saved, which dismiss would do.
				dismissAllowingStateLoss();
			}
		});
		root.addView(btnClose, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return root;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null && getDialog().getWindow() != null) {
			// The window only exists once the dialog is created, so it is sized here, to match the
			// parent in both directions.
			getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		// Runs for every way of closing, the button or back, so the slot is freed in either case.
		ISMAC.showNotify = null;
	}
}
