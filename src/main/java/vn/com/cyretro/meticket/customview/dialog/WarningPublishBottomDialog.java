/*
 * Shows a bottom sheet that names templates and lets the user cancel or go on with publishing.
 * newInstance keeps the list in a field and a copy in the fragment arguments. onCreate falls back
 * to that copy when the field was lost to recreation. onCreateView joins the names into the
 * message and wires the two buttons, and only the publish button reaches the callback.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Bottom sheet shown before publishing when some of the invoices' templates have never been
 * published: it lists those templates, and only "publish" goes on with publishing.
 */
public class WarningPublishBottomDialog extends BottomSheetDialogFragment {

    /**
     * Templates that would be published for the first time, as the first-publish check returned
     * them.
     */
    public List<String> listTemplate;

    /**
     * Not kept in the arguments, so after the system recreates the fragment it is null and publish
     * only dismisses.
     */
    public ICallback callback;

    public TextView tvContent;
    public TextView tvCancel;
    public TextView tvPublish;

    public static WarningPublishBottomDialog newInstance(List<String> listTemplate, ICallback callback) {
        WarningPublishBottomDialog dialog = new WarningPublishBottomDialog();
        // A null list becomes empty, so the join loop always has a list to read.
        dialog.listTemplate = listTemplate != null ? listTemplate : new ArrayList<>();
        dialog.callback = callback;
        Bundle args = new Bundle();
        // The copy lets onCreate restore the list after recreation, when only the no-argument
        // constructor runs and fields start null.
        args.putStringArrayList("listTemplate", new ArrayList<>(dialog.listTemplate));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
        // Set only on recreation; a fresh newInstance dialog already has its list.
        if (listTemplate == null) {
            ArrayList<String> saved = getArguments() != null ? getArguments().getStringArrayList("listTemplate") : null;
            listTemplate = saved != null ? saved : new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_warning_publish, container, false);
        try {
            tvContent = view.findViewById(R.id.tvContent);
            tvCancel = view.findViewById(R.id.tvCancel);
            tvPublish = view.findViewById(R.id.tvPublish);

            StringBuilder templates = new StringBuilder();
            // Joins the names with ", ": ["A", "B"] gives "A, B", and an empty list gives an empty
            // name part.
            for (int i = 0; i < listTemplate.size(); i++) {
                if (i > 0) {
                    templates.append(", ");
                }
                templates.append(MISACommon.getStringData(listTemplate.get(i)));
            }
            tvContent.setText(getString(R.string.warning_publish_first_template, templates.toString()));

            tvCancel.setOnClickListener(v -> dismiss());
            tvPublish.setOnClickListener(v -> {
                try {
                    MISACommon.disableView(v);
                    // Dismissed before the callback runs, so the sheet is gone when publishing
                    // goes on.
                    dismiss();
                    if (callback != null) {
                        callback.onDone();
                    }
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return view;
    }

    /**
     * Told when the user chooses to publish anyway.
     */
    public interface ICallback {
        void onDone();
    }
}
