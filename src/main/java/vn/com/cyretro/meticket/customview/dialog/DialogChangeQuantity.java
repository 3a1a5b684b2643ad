/*
 * Lets the user edit a ticket quantity with decrease and increase buttons or by typing, then
 * returns the value on confirm. initView seeds quantity from the ticket, writes it into the edit
 * field and wires the buttons. The buttons only change the text; the attached text watcher carries
 * edits back into quantity. Confirm reports quantity and closes, and every dismissal also calls
 * the listener's onDismiss.
 */
package vn.com.cyretro.meticket.customview.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.DialogChangeQuantityTextWatcher;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.TicketTemplate;

public class DialogChangeQuantity extends BaseDialogFragment {
    @BindView(R.id.ivDecrease)
    public AppCompatImageView ivDecrease;
    @BindView(R.id.ivIncrease)
    public AppCompatImageView ivIncrease;
    @BindView(R.id.edtQuantity)
    public AppCompatEditText edtQuantity;
    @BindView(R.id.tvConfirm)
    public AppCompatTextView tvConfirm;

    public TicketTemplate ticket;

    /**
     * Stays 0 when no ticket is set, and the decrease button never takes it below 0.
     */
    public int quantity = 0;

    public DialogListener dialogListener;

    @Override
    public int getDialogWidth() {
        // The fixed 300 dp width is converted to pixels for the current screen density.
        return ContextCommon.convertDpToPx(300.0F, getContext());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);

            if(ticket != null){
                quantity = ticket.Quantity;
            }

            // The watcher is attached only later, so this first setText does not pass through it;
            // quantity already holds the right value.
            edtQuantity.setText(quantity+"");

            setIconDecrease();

            // The text watcher updates quantity from the edited text
            ivDecrease.setOnClickListener(v -> {
                // At 0 the tap is ignored, so the value cannot go negative.
                if(quantity > 0){
                    edtQuantity.setText((quantity - 1)+"");
                }
            });

            ivIncrease.setOnClickListener(v -> {
                // There is no upper limit on the value here. For example, at 5 the text becomes
                // "6".
                edtQuantity.setText((quantity + 1)+"");
            });

            tvConfirm.setOnClickListener(v -> {
                if(dialogListener != null){
                    // Reports quantity as it stands, so typed text counts only once the watcher
                    // has parsed it.
                    dialogListener.onChangeQuantity(quantity);
                }
                dismissAllowingStateLoss();
            });

            edtQuantity.addTextChangedListener(new DialogChangeQuantityTextWatcher(this));

            // The 100 ms delay lets the keyboard open on the field. selectAll makes the first
            // keystroke replace the old value.
            new Handler().postDelayed(() -> {
                MISACommon.showKeyboardWithEditText(edtQuantity);
                edtQuantity.selectAll();
            }, 100);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    public final void setIconDecrease(){
        // At 0 the decrease icon switches to its disabled look; any other value uses the normal
        // selector.
        if(quantity == 0){
            ivDecrease.setImageResource(R.drawable.ic_giam_so_luong_disable_2_tk);
        } else {
            ivDecrease.setImageResource(R.drawable.ic_decrease_selector_2_tk);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayout() {
        return R.layout.dialog_change_quantity;
    }

    @Override
    public String getTAG() {
        return null;
    }

    public interface DialogListener{
        void onChangeQuantity(int quantity);
        void onDismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(dialogListener != null){
            dialogListener.onDismiss();
        }
    }
    public DialogChangeQuantity setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
        return this;
    }

    /**
     * Must be called before initView, because the quantity is read from the ticket only there.
     */
    public DialogChangeQuantity setTicket(TicketTemplate ticket) {
        this.ticket = ticket;
        return this;
    }
}
