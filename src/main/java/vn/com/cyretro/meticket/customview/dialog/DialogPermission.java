/*
 * Explains that a permission is needed and offers a button toward settings. newInstance stores the
 * permission name, and initView inserts it into a formatted description string and renders that as
 * HTML. The settings button gets a listener object built with this dialog. onClick is empty, so
 * all actions go through that listener.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import unnamed.DialogPermissionSettingClickListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;

public class DialogPermission extends BaseDialogFragment {

    public Context mContext;
    public String mPermission;
    public TextView btnGoToSetting, tvDescription;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; state
     * set by newInstance is not part of that.
     */
    public DialogPermission() {
    }

    public static DialogPermission newInstance(Context mContext, String permission) {
        DialogPermission dialogPermission = new DialogPermission();
        dialogPermission.mContext = mContext;
        dialogPermission.mPermission = permission;
        return dialogPermission;
    }

    @Override
    public int getDialogWidth() {
        // The width is the screen width minus the size_15dp dimension, a narrower margin than the
        // other dialogs use.
        return ContextCommon.getScreenWidth(getActivity()) - getContext().getResources().getDimensionPixelOffset(R.dimen.size_15dp);
    }

    @Override
    public String getTAG() {
        return DialogPermission.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            btnGoToSetting = (TextView) view.findViewById(R.id.btnGoToSetting);

            // mPermission is put into the resource's format string before HTML parsing, so any
            // markup in it is rendered as well.
            tvDescription.setText(Html.fromHtml(String.format(getString(R.string.dialog_permission_description), mPermission)));

            initListener();

        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    private void initListener() {
        try {
            // A new listener is created each time initView runs, and it is bound to this dialog
            // instance.
            btnGoToSetting.setOnClickListener(new DialogPermissionSettingClickListener(this));
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public int getLayout() {
        return R.layout.dialog_permission;
    }

    @Override
    public void onClick(View view) {

    }

}
