/*
 * Lets the user edit the note on one ticket and send the new text to the server. startNewActivity
 * puts the ticket's ref ID and current note into intent extras, and initData reads them back into
 * the refID and note fields. initView binds the views, sizes the status-bar spacer and wires the
 * Back and Done buttons. onViewCreated uses the note from initData and the edContent bound in
 * initView, so it has to run after both. Done shows a progress dialog and sends the update through
 * MeInvoiceService, with NoteTicketResponse receiving the activity and the sent text.
 */
package vn.com.cyretro.meticket.controller.noteticket;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.NoteTicketResponse;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseActivity;
import vn.com.cyretro.meticket.common.FirebaseAnalyticsCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.common.MeInvoiceCommon;
import vn.com.cyretro.meticket.customview.CustomProgressDialog;
import vn.com.cyretro.meticket.service.MeInvoiceService;

/**
 * NoteTicketActivity
 * Edit ghi chú của vé
 */
public class NoteTicketActivity extends BaseActivity {

    /**
     * Stays null until Done is tapped; callServiceUpdateNote assigns it so the dialog can be
     * dismissed later.
     */
    public CustomProgressDialog progressDialog = null;

    @BindView(R.id.viewStatusBar)
    public View viewStatusBar;

    @BindView(R.id.ivBack)
    public ImageView ivBack;

    @BindView(R.id.csToolbar)
    public ConstraintLayout csToolbar;

    @BindView(R.id.edContent)
    public EditText edContent;

    @BindView(R.id.tvDone)
    public TextView tvDone;

    /**
     * Shared by startNewActivity and initData, so the extras are written and read under the same
     * names.
     */
    public static String KEY_TICKET_REFID = "KEY_TICKET_REFID", KEY_TICKET_NOTE = "KEY_TICKET_NOTE";

    public static void startNewActivity(Context context, String refID, String note) {
        Intent intent = new Intent(context, NoteTicketActivity.class);
        intent.putExtra(KEY_TICKET_REFID, refID);
        intent.putExtra(KEY_TICKET_NOTE, note);
        context.startActivity(intent);
    }

    /**
     * refID is sent unchanged with the update; note only seeds the edit field.
     */
    public String refID, note;

    @Override
    public int getLayout() {
        return R.layout.activity_note_ticket;
    }

    @Override
    public void initData() {
        try {
            // getStringExtra returns null when an extra is missing, so either field can be null
            // here.
            refID = getIntent().getStringExtra(KEY_TICKET_REFID);
            note = getIntent().getStringExtra(KEY_TICKET_NOTE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        MISACommon.setFullStatusBar(this);

        getWindow().setBackgroundDrawableResource(R.drawable.bg_window_background);

        // The spacer's height is set to the status bar height, so the toolbar starts below the
        // full-screen status bar.
        ViewGroup.LayoutParams lp = viewStatusBar.getLayoutParams();
        lp.height = MISACommon.getHeightStatusBar(this);

        initListener();
    }

    /**
     * khởi tạo listener
     */
    private void initListener() {
        ivBack.setOnClickListener(v -> {
            MISACommon.disableView(v);
            finish();
        });

        tvDone.setOnClickListener(v -> {
            MISACommon.disableView(v);
            callServiceUpdateNote();
            // The event is logged as soon as the request is queued, before its result is known.
            FirebaseAnalyticsCommon.logKeyEventFirebase(this, "Action_Add_Note_Ticket");
        });
    }

    @Override
    public void onViewCreated() {
        try {
            edContent.setText(note);
            // Puts the cursor after the last character; for an existing note "abc" this selects
            // index 3.
            edContent.setSelection(edContent.getText().length());
            // post delays the keyboard request until the UI thread handles its next queued task,
            // after the current setup pass.
            edContent.post(() -> MISACommon.showKeyboardWithEditText(edContent));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callServiceUpdateNote() {
        try {
            progressDialog = MeInvoiceCommon.showProgressDialog(this);
            // Text is read at the moment of the tap; an empty field is sent as an empty string.
            String content = edContent.getText().toString();
            // The subscription is added to compositeSubscription; NoteTicketResponse receives the
            // text so it has what was actually sent.
            compositeSubscription.add(MeInvoiceService.updateNoteTicket(refID, content, new NoteTicketResponse(this, content)));
        } catch (Exception e) {
            MISACommon.handleException(e);
            progressDialog.dismiss();
        }
    }
}
