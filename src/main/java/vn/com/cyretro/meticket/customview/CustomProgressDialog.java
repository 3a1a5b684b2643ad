/*
 * ProgressDialog variant that uses a custom layout, showing either a spinner or a done icon with a
 * message. The five-argument constructor sets up the window (transparent background, no title,
 * centered, 0.2 dim), shows the dialog, sets the layout, and then picks the spinner when title is
 * empty or the done icon with title otherwise. setMessage switches an already shown dialog to the
 * animated done state. showDoneStatus does this with a fixed success text and posts
 * DismissDoneTask to run 1000 ms later.
 */
package vn.com.cyretro.meticket.customview;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import unnamed.DismissDoneTask;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;

public class CustomProgressDialog extends ProgressDialog {


    public Context mContext;

    public CustomProgressDialog(Context context, CharSequence title, boolean indeterminate, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context);
        try {
            mContext = context;
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestWindowFeature must run before content is set, which is why it comes ahead of
            // show() and setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setCancelable(cancelable);
            setOnCancelListener(cancelListener);

            getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.dimAmount=0.2f;
            getWindow().setAttributes(lp);
            setCanceledOnTouchOutside(cancelable);
            setCancelable(cancelable);
            // setContentView runs after show(), so the custom layout replaces the content the
            // dialog installs when it is first created. The findViewById calls below depend on
            // this layout being in place.
            show();
            setContentView(R.layout.progress_dialog);
            if (title == null || title.length() == 0) {
                findViewById(R.id.rlProgress).setVisibility(View.VISIBLE);
                findViewById(R.id.ivDone).setVisibility(View.GONE);
            } else {
                findViewById(R.id.rlProgress).setVisibility(View.GONE);
                findViewById(R.id.ivDone).setVisibility(View.VISIBLE);
                TextView txt = findViewById(R.id.message);
                txt.setText(title);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * This constructor and the next one do none of the window or layout setup, and they leave
     * mContext unset.
     */
    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomProgressDialog(Context context) {
        super(context);
    }

    public DoneListener doneListener;

    public DoneListener getDoneListener() {
        return doneListener;
    }

    public void setDoneListener(DoneListener doneListener) {
        this.doneListener = doneListener;
    }

    @Override
    public void setMessage(CharSequence message) {
        if (message != null && message.length() > 0) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.anim_done);
            findViewById(R.id.ivDone).setVisibility(View.VISIBLE);
            findViewById(R.id.rlProgress).setVisibility(View.GONE);
            findViewById(R.id.ivDone).startAnimation(animation);
            TextView txt = (TextView) findViewById(R.id.message);
            TextView txtMessage = txt;
            txtMessage.setText(message);
            txtMessage.invalidate();

        }
    }

    /**
     * hien thi trang thai hoan thanh
     */
    public void showDoneStatus() {
        try {
            setMessage("Thành công");
            // The Handler binds to the calling thread's Looper, so this must be called on a thread
            // that has one, normally the UI thread.
            new Handler().postDelayed(new DismissDoneTask(this), 1000);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * check khi done da xong
     */
    public interface DoneListener {
        public void onDone();
    }

}
