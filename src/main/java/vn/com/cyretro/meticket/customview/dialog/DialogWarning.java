/*
 * Shows a warning dialog whose text is HTML, taken from a message entity or from a raw HTML
 * string, with a close control. newInstance stores the entity, and setTextHtml, setDialogListener
 * and setDismissOnlyClickClose return the dialog so they can be chained before it is shown.
 * initView binds the views through ButterKnife and fills the description, preferring the entity
 * over textHtml. A tap on close dismisses and then calls the listener's onClose, and a tap on the
 * description opens the entity's link, if it has one, in an app that can view it.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.MessageForWarningDialogEntity;

public class DialogWarning extends BaseDialogFragment {

    /**
     * The entity is kept only in a field, not in the fragment arguments, so it is gone if the
     * system recreates the fragment.
     */
    public static DialogWarning newInstance(MessageForWarningDialogEntity messageEntity) {
        DialogWarning dialog = new DialogWarning();
        dialog.messageEntity = messageEntity;
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_warning;
    }

    public MessageForWarningDialogEntity messageEntity;

    public String textHtml;

    @BindView(R.id.tvDescription)
    public TextView tvDescription;

    @BindView(R.id.tvClose)
    public TextView tvClose;

    @Override
    public int getDialogWidth() {
        // The width is the screen width minus the size_30dp dimension in pixels. For example, a
        // 1080 px screen with a 90 px offset gives a dialog 990 px wide.
        return ContextCommon.getScreenWidth(getActivity()) - getContext().getResources().getDimensionPixelOffset(R.dimen.size_30dp);
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);
            // The entity wins when both sources are set, and textHtml is read only when no entity
            // was given. With neither set, the description keeps whatever text the layout gives
            // it.
            if (messageEntity != null) {
                tvDescription.setText(Html.fromHtml(MISACommon.getStringData(messageEntity.getMessage())));
            } else if (textHtml != null) {
                tvDescription.setText(Html.fromHtml(MISACommon.getStringData(textHtml)));
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @OnClick({R.id.tvClose, R.id.tvDescription})
    public void onClikClose(View v) {
        try {
            switch (v.getId()) {
                case R.id.tvClose:
                    // dismiss runs before onClose, so the listener is called after the dialog has
                    // already been asked to close.
                    dismiss();
                    if (dialogListener != null) {
                        dialogListener.onClose();
                    }
                    break;
                case R.id.tvDescription:
                    // The tap opens a link only when isNullOrEmpty rejects the link. Otherwise the
                    // tap does nothing.
                    if (!MISACommon.isNullOrEmpty(messageEntity.getLink())) {
                        // ACTION_VIEW with the parsed URI lets the system choose an app for the
                        // link. If no app can handle it, startActivity throws and the catch passes
                        // the error to handleException.
                        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(messageEntity.getLink()));
                        startActivity(openUrlIntent);
                    }
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Set up hardware Back button can dismiss dialog or not?
     * Default : <b>false</b>
     */
    public boolean dismissOnlyClickClose;

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The flag can only turn cancelling off. When it is false, the cancelable state is
            // left unchanged.
            if (dismissOnlyClickClose) {
                setCancelable(false);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public DialogListener dialogListener;

    public interface DialogListener {
        void onClose();
    }

    public DialogWarning setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

    public DialogWarning setDismissOnlyClickClose(boolean dismissOnlyClickClose) {
        this.dismissOnlyClickClose = dismissOnlyClickClose;
        return this;
    }

    public DialogWarning setTextHtml(String textHtml) {
        this.textHtml = textHtml;
        return this;
    }

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
