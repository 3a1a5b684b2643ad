/*
 * Dialog that picks its title and description from an error code given to newInstance. The code is
 * matched, ignoring case, against four names of TicketResourceErrorEnum, and a close button only
 * dismisses. There are three text choices: out of quantity; not bought, also used for expired; and
 * not enough, whose description is formatted with the ticket count and extra data.
 */
package vn.com.cyretro.meticket.controller.detailticket;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.base.BaseDialogFragment;
import vn.com.cyretro.meticket.common.ContextCommon;
import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.enums.TicketResourceErrorEnum;

public class ResourceNotBuyDialog extends BaseDialogFragment {
    @BindView(R.id.tvClose)
    public AppCompatTextView tvClose;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.tvDescription)
    public AppCompatTextView tvDescription;
    /**
     * These three values are set only by newInstance and are not saved in arguments. A dialog
     * recreated by the system gets null, null and 0 again, so no branch matches.
     */
    public String resourceError = null;
    public String dataAdditional = null;
    public int totalTicket = 0;

    public static ResourceNotBuyDialog newInstance(String resourceError, String dataAdditional, int totalTicket) {
        ResourceNotBuyDialog resourceNotBuyDialog = new ResourceNotBuyDialog();
        resourceNotBuyDialog.resourceError = resourceError;
        resourceNotBuyDialog.dataAdditional = dataAdditional;
        resourceNotBuyDialog.totalTicket = totalTicket;
        return resourceNotBuyDialog;
    }

    @Override
    public int getDialogWidth() {
        return ContextCommon.getScreenWidth(getActivity()) - (getContext()
                .getResources()
                .getDimensionPixelOffset(R.dimen.size_30dp));
    }

    @Override
    public String getTAG() {
        return ResourceNotBuyDialog.class.getSimpleName();
    }

    @Override
    public void initView(View view) {
        try {
            ButterKnife.bind(this, view);
            // Closing is wired before the text choice, so the button still works if setting the
            // texts throws.
            tvClose.setOnClickListener(v -> dismissAllowingStateLoss());
            // A null or unmatched code leaves both texts as the layout defines them.
            if (resourceError != null) {
                if (TicketResourceErrorEnum.Resource_OutOfQuantity.name().equalsIgnoreCase(resourceError)) {
                    tvTitle.setText(R.string.error_resource_out_of_quantity);
                    tvDescription.setText(R.string.error_resource_out_of_quantity_description);
                } else if (TicketResourceErrorEnum.Resource_NotBuy.name().equalsIgnoreCase(resourceError) ||
                        TicketResourceErrorEnum.Resource_Expired.name().equalsIgnoreCase(resourceError)) {
                    tvTitle.setText(R.string.error_resource_not_buy);
                    tvDescription.setText(R.string.error_resource_not_buy_description);
                } else if (TicketResourceErrorEnum.Resource_NotEnough.name().equalsIgnoreCase(resourceError)) {
                    tvTitle.setText(R.string.error_resource_not_enough);
                    // Example: totalTicket 5 and dataAdditional "12" become the first and second
                    // format arguments of the not-enough description; a null dataAdditional prints
                    // as the text null.
                    tvDescription.setText(getString(R.string.error_resource_not_enough_description, totalTicket, dataAdditional));
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_resource_not_buy;
    }

    @Override
    public void onClick(View v) {

    }
}
