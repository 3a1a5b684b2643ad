package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.customview.dialog.InvoiceFilterlBottomDialog;

/**
 * Payment status rows of the sale filter. A tap on a ticked row unticks it and greys it; a tap on
 * an unticked row goes through selectedSinglefilter. Nothing is written to the filter here,
 * because InvoiceFilterApplyClickListener writes the payment status when Apply is pressed.
 */
public class InvoiceFilterPaymentStatusClickListener implements View.OnClickListener {
    public final InvoiceFilterlBottomDialog dialog;

    public InvoiceFilterPaymentStatusClickListener(InvoiceFilterlBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // thực hiện xử lý chọn tính trạng hóa đơn
            switch (v.getId()) {
                // Each case pairs a row layout with its check icon by name, so a new status row
                // needs its own case.
                case R.id.rlPaid:
                    // bỏ chọn tính trạng đã thu đủ tiền
                    if (dialog.ivPaid.getVisibility() != View.GONE) {
                        dialog.ivPaid.setVisibility(View.GONE);
                        // Unticking resets only this row; the other rows are left as they are.
                        dialog.rlPaid.setBackgroundResource(R.drawable.bg_gray_no_border_radius_2dp);
                    } else {
                        // thực hiện chọn tính trạng đã thu đủ tiền
                        dialog.selectedSinglefilter(dialog.rlPaid);
                    }
                    break;
                case R.id.rlPayStatusBeforeExpired:
                    // bỏ chọn tiền sắp đến hạn
                    if (dialog.ivPayStatusBeforeExpired.getVisibility() != View.GONE) {
                        dialog.ivPayStatusBeforeExpired.setVisibility(View.GONE);
                        dialog.rlPayStatusBeforeExpired.setBackgroundResource(R.drawable.bg_gray_no_border_radius_2dp);
                    } else {
                        // thực hiện chọn trả tiền sắp đến hạn
                        dialog.selectedSinglefilter(dialog.rlPayStatusBeforeExpired);
                    }

                    break;
                case R.id.rlPayStatusExpired:
                    // bỏ chọn trả tiền đến hạn
                    if (dialog.ivPayStatusExpired.getVisibility() != View.GONE) {
                        dialog.ivPayStatusExpired.setVisibility(View.GONE);
                        dialog.rlPayStatusExpired.setBackgroundResource(R.drawable.bg_gray_no_border_radius_2dp);
                    } else {
                        // thực hiện chọn trả tiền đến hạn
                        dialog.selectedSinglefilter(dialog.rlPayStatusExpired);
                    }
                    break;

                case R.id.rlPayStatusNotExpired:

                    // bỏ chọn trả tiền quá hạn
                    if (dialog.ivPayStatusNotExpired.getVisibility() != View.GONE) {
                        dialog.ivPayStatusNotExpired.setVisibility(View.GONE);
                        dialog.rlPayStatusNotExpired.setBackgroundResource(R.drawable.bg_gray_no_border_radius_2dp);
                    } else {

                        // thực hiện chọn trả tiền quá hạn
                        dialog.selectedSinglefilter(dialog.rlPayStatusNotExpired);
                    }


                    break;

                // The due-today row follows the same toggle as the rows above.
                case R.id.rlPayStatusToDay:
                    if (dialog.ivPayStatusToDay.getVisibility() != View.GONE) {
                        dialog.ivPayStatusToDay.setVisibility(View.GONE);
                        dialog.rlPayStatusToDay.setBackgroundResource(R.drawable.bg_gray_no_border_radius_2dp);
                    } else {

                        dialog.selectedSinglefilter(dialog.rlPayStatusToDay);
                    }


                    break;

                // Views with any other id are ignored.
                default:
                    break;
            }
        } catch (Exception ex) {
            // Exceptions are passed to handleException, so a bad view state leaves the filters as
            // they were.
            MISACommon.handleException(ex);
        }
    }
}
