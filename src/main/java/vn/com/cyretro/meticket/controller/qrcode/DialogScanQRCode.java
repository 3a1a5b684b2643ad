/*
 * Presents one scanned TicketChecked as a full-screen dialog and lets the user either mark it
 * checked or open its check history. newInstance stores the ticket and listener in fields.
 * initView then fills the rows from the ticket, applies the checked styling and wires two buttons
 * whose meaning depends on ticket.isChecked() at click time. reBindChecked flips the held ticket
 * to checked and restyles the open dialog in place, and every dismissal reports back through
 * IActionListener.onBack.
 */
package vn.com.cyretro.meticket.controller.qrcode;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.entity.TicketChecked;

public class DialogScanQRCode extends BaseDialogFragment {
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvMoney)
    public TextView tvMoney;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvNumberTicket)
    public TextView tvNumberTicket;
    @BindView(R.id.tvCodeTicket)
    public TextView tvCodeTicket;
    @BindView(R.id.tvActionLeft)
    public TextView tvActionLeft;
    @BindView(R.id.tvActionRight)
    public TextView tvActionRight;
    @BindView(R.id.tvTiTle)
    public TextView tvTiTle;
    @BindView(R.id.tvTitleTime)
    public TextView tvTitleTime;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvTitleVehicle)
    public TextView tvTitleVehicle;
    @BindView(R.id.tvVehicle)
    public TextView tvVehicle;
    @BindView(R.id.lnAction)
    public LinearLayout lnAction;
    @BindView(R.id.lnTime)
    public LinearLayout lnTime;
    @BindView(R.id.lnVehicle)
    public LinearLayout lnVehicle;
    public IActionListener iActionListener;
    @BindView(R.id.tvTitleDate)
    public TextView tvTitleDate;
    public TicketChecked ticket;


    /**
     * Stores the caller's ticket and listener on a new dialog; initView and the click handlers
     * later read both fields.
     */
    public static DialogScanQRCode newInstance(Context context, TicketChecked ticket, IActionListener iActionListener) {
        DialogScanQRCode dialogListCheckTicket = new DialogScanQRCode();
        dialogListCheckTicket.iActionListener = iActionListener;
        dialogListCheckTicket.ticket = ticket;
        return dialogListCheckTicket;
    }

    @Override
    public int getDialogWidth() {
        return ContextCommon.getScreenWidth(getActivity());
    }

    @Override
    public String getTAG() {
        return DialogScanQRCode.class.getSimpleName();
    }

    @Override
    public void initView(View layout) {
        try {
            ButterKnife.bind(this, layout);
            if (ticket == null) {
                dismissAllowingStateLoss();
            }
            getDialog().setCanceledOnTouchOutside(false);
            // TicketType 2 shows the departure layout: date title, seat label and seat, route,
            // departure time and vehicle. Any other type hides the time and vehicle rows and shows
            // the invoice date, InvNo and TicketName instead.
            if (ticket.TicketType == 2) {
                lnTime.setVisibility(View.VISIBLE);
                lnVehicle.setVisibility(View.VISIBLE);
                tvTitleDate.setText(getString(R.string.date_departure));
                tvNumberTicket.setText(getString(R.string.seat_no));
                tvCodeTicket.setText(ticket.Seat);
                tvDate.setText(ticket.getDepartureDateFormat());
                tvName.setText(ticket.Route);
                tvTime.setText(ticket.DepatureTime);
                tvVehicle.setText(ticket.VehicleNo);
            } else {
                lnTime.setVisibility(View.GONE);
                lnVehicle.setVisibility(View.GONE);
                tvTime.setText("");
                tvVehicle.setText("");
                tvDate.setText(ticket.getInvDateFormat());
                tvCodeTicket.setText(ticket.InvNo);
                tvName.setText(ticket.TicketName);
            }
            tvMoney.setText(MISACommon.getFormatTotalAmount(ticket.Amount));
            setViewChecked();
            // Both handlers test ticket.isChecked() on each click rather than once at bind time.
            // For an unchecked ticket the right button triggers onCheck and the left one closes;
            // after the ticket is checked, the right one closes and the left one triggers
            // onHistory.
            tvActionRight.setOnClickListener(v -> {
                if (ticket.isChecked()) {
                    dismissAllowingStateLoss();
                } else {
                    iActionListener.onCheck();
                }
            });
            tvActionLeft.setOnClickListener(v -> {
                if (ticket.isChecked()) {
                    iActionListener.onHistory();
                } else {
                    dismissAllowingStateLoss();
                }
            });
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Runs onBack on every dismissal, including the close paths of both buttons, so the listener
     * learns the dialog is gone without the buttons calling it themselves.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (iActionListener != null) {
            iActionListener.onBack();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both getDialog() and its window are checked because either may be null; when present,
        // the window spans the screen width and the full parent height.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(getDialogWidth(), WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public int getLayout() {
        return R.layout.dialog_scan_qrcode;
    }

    /**
     * onBack fires from onDismiss, onCheck from the right button of an unchecked ticket, and
     * onHistory from the left button of a checked one.
     */
    public interface IActionListener {
        void onBack();

        void onCheck();

        void onHistory();
    }

    /**
     * Only switches to the checked look: the title badge, its text color and both button labels
     * change when the ticket is checked. There is no branch back, so an unchecked ticket keeps the
     * layout's defaults.
     */
    private void setViewChecked() {
        if (ticket.isChecked()) {
            tvTiTle.setBackgroundResource(R.drawable.bg_checked_16dp_tk);
            tvTiTle.setText(getString(R.string.ticket_checked2));
            tvTiTle.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorTextSecondaryTicket));
            tvActionRight.setText(R.string.back);
            tvActionLeft.setText(R.string.history_check_ticket2);
        }
    }

    /**
     * Sets the held ticket's IsChecked field and reruns setViewChecked, so the open dialog
     * restyles without rebuilding; the button handlers pick up the new state on their next click.
     */
    public void reBindChecked() {
        try {
            ticket.IsChecked = true;
            setViewChecked();
        }catch (Exception e ){
            e.printStackTrace();
        }
    }
}
