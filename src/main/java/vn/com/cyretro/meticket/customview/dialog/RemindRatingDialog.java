/*
 * Shows a dialog asking the user to rate the app, pre-filling the star bar from the rating held in
 * MISACache and passing each rating change to an IRatingListener through showFormReason. initView
 * looks up the views, sets the title, restores the cached rating and only then attaches listeners.
 * The cancel icon is routed through onClick to dismiss the dialog.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import vn.com.cyretro.meticket.Interface.IRatingListener;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACache;
import vn.com.cyretro.meticket.common.MISACommon;

public class RemindRatingDialog extends BaseDialogFragment {
    public Context mContext;
    public TextView tvTitleRate;
    public ImageView ivCancel;
    public AppCompatRatingBar ratingBar;
    public IRatingListener listener;

    private void initListener() {
        try {
            this.ivCancel.setOnClickListener(this);
            // fromUser is ignored, so any rating change after initListener runs is passed on. The
            // listener is checked for null because newInstance keeps it in a plain field that is
            // not restored if the fragment is re-created.
            this.ratingBar.setOnRatingBarChangeListener((v, rating, fromUser) -> {
                if (listener != null) {
                    listener.showFormReason(rating);
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Context and listener go into fields rather than arguments, so they live only as long as this
     * instance.
     */
    public static RemindRatingDialog newInstance(Context context, IRatingListener listener) {
        RemindRatingDialog fragment = new RemindRatingDialog();
        fragment.mContext = context;
        fragment.listener = listener;
        return fragment;
    }


    @Override
    public int getDialogWidth() {
        // Uses four fifths of the screen width, multiplying before the integer division: a 1080 px
        // wide screen gives 4320 / 5 = 864 px.
        return (ContextCommon.getScreenWidth(getActivity()) * 4) / 5;
    }

    @Override
    public String getTAG() {
        return RemindRatingDialog.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            this.tvTitleRate = (TextView) view.findViewById(R.id.tvTitleRate);
            this.ivCancel = (ImageView) view.findViewById(R.id.ivCancel);
            this.ratingBar = (AppCompatRatingBar) view.findViewById(R.id.ratingBar);

            // The app name is the format argument of the please_rating_app string.
            this.tvTitleRate.setText(getString(R.string.please_rating_app, getString(R.string.app_name_2)));
            String rating = MISACache.getInstance().getCacheRating();
            if (!MISACommon.isNullOrEmpty(rating)) {
                // A cached "4.0" shows four stars. Text that is not a number makes parseFloat
                // throw, and the catch below then skips initListener.
                this.ratingBar.setRating(Float.parseFloat(rating));
            }

            // Listeners are attached after setRating, so restoring the cached value does not call
            // showFormReason.
            initListener();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ivCancel:
                    this.dismiss();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            super.onDismiss(dialog);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_remind_rating;
    }
}
