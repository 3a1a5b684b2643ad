/*
 * Renders each ticket template as a list row with a quantity stepper and reports taps to a
 * caller-supplied listener. onCreateViewHolder inflates the row, and the holder binds its views in
 * its constructor. onBindViewHolder then calls bindData, which fills the texts, shows or hides the
 * quantity block and the transport preview, and installs the click listeners. The increase and
 * decrease handlers change Quantity on the TicketTemplate object itself before calling the
 * listener, so the listener and the list see the same new count. Exceptions thrown while binding
 * go to MISACommon.handleException instead of propagating.
 */
package vn.com.cyretro.meticket.controller.issuetickets.binders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.application.MEInvoiceApplication;
import vn.com.cyretro.meticket.common.MISACommon;
import me.drakeet.multitype.ItemViewBinder;
import vn.com.cyretro.meticket.entity.TicketTemplate;

/*
    * Chức năng: ItemIssueTicketBinder
 */
public class ItemIssueTicketBinder extends ItemViewBinder<TicketTemplate, ItemIssueTicketBinder.ItemTicketTemplateViewHolder> {

    /**
     * Used for string resources and price display on every bind.
     */
    public Context context;

    /**
     * May be null; each click handler checks it before calling, so a row still updates its own
     * count and icons without a listener.
     */
    public IOnClickItemAdapter clickItemAdapter;

    public ItemIssueTicketBinder(Context context, IOnClickItemAdapter clickItemAdapter) {
        super();
        this.context = context;
        this.clickItemAdapter = clickItemAdapter;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemTicketTemplateViewHolder holder, @NonNull TicketTemplate item) {
        // Only exceptions from bindData itself are caught here. The click lambdas run later,
        // outside this try block.
        try {
            holder.bindData(context, item, clickItemAdapter);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @NonNull
    @Override
    public ItemTicketTemplateViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // create view holder
        View root = inflater.inflate(R.layout.item_issue_ticket_main, parent, false);
        // attachToRoot was passed as false above because RecyclerView adds the row to the parent
        // itself.
        return new ItemTicketTemplateViewHolder(root);
    }

    /**
     * Row callbacks. For increase and decrease, Quantity on the passed template already holds the
     * new value when the call arrives.
     */
    public interface IOnClickItemAdapter {

        /**
         * Click item adapter
         *
         * @param data
         */
        void onClickItem(TicketTemplate data);

        /**
         * Click increase
         *
         * @param data
         */
        void onClickIncrease(TicketTemplate data, int maxY);

        /**
         * click decrease
         *
         * @param data
         */
        void onClickDecrease(TicketTemplate data);
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor, and is rebound to whichever
     * template the row currently shows.
     */
    static class ItemTicketTemplateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTicketName)
        public AppCompatTextView tvTicketName;
        @BindView(R.id.clPreviewTransport)
        public View clPreviewTransport;
        @BindView(R.id.tvPrice)
        public AppCompatTextView tvPrice;
        @BindView(R.id.tvQuantity)
        public AppCompatTextView tvQuantity;
        @BindView(R.id.tvTemplateNo)
        public AppCompatTextView tvTemplateNo;
        @BindView(R.id.tvSymbol)
        public AppCompatTextView tvSymbol;
        @BindView(R.id.ivDecrease)
        public AppCompatImageView ivDecrease;
        @BindView(R.id.ivIncrease)
        public AppCompatImageView ivIncrease;
        @BindView(R.id.ivSelected)
        public AppCompatImageView ivSelected;
        @BindView(R.id.lnItem)
        public LinearLayout lnItem;
        @BindView(R.id.llQuantity)
        public LinearLayout llQuantity;

        public ItemTicketTemplateViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Bind data len view
         *
         * @param data
         */
        @SuppressLint("SetTextI18n")
        public void bindData(Context context, TicketTemplate data, IOnClickItemAdapter clickItemAdapter) {
            // Listeners are replaced on every bind, so a recycled row always acts on the last
            // template passed in, which each lambda captures.
            tvPrice.setText(data.getPriceDisplay(context));
            tvQuantity.setText(MEInvoiceApplication.decimalFormatMoney.format(data.Quantity));
            // Each label and its value go on separate lines, e.g. the template-number label
            // followed by InvTemplateNo on the next line.
            tvTemplateNo.setText(context.getString(R.string.template_no) + "\n" + data.InvTemplateNo);
            tvSymbol.setText(context.getString(R.string.symbol) + "\n" + data.InvSeries);
            // The quantity stepper is hidden when hasRequiredInfo() returns true and shown
            // otherwise.
            if (data.hasRequiredInfo()) {
                llQuantity.setVisibility(View.GONE);
            } else {
                llQuantity.setVisibility(View.VISIBLE);
            }
            tvTicketName.setText(data.TemplateName);
            // ticket type 2 shows the transport preview
            if (data.TicketType == 2) {
                clPreviewTransport.setVisibility(View.VISIBLE);
            } else {
                clPreviewTransport.setVisibility(View.GONE);
            }
            // Icons are set from the current Quantity, so a recycled row does not keep the
            // previous template's icons.
            updateQuantityIcons(data);
            ivDecrease.setOnClickListener(v -> {
                int quantity = data.Quantity;
                // The count stops at zero: a tap at zero changes nothing and does not call the
                // listener.
                if (quantity > 0) {
                    quantity--;
                    // Written back before the listener runs, so onClickDecrease receives the
                    // reduced count.
                    data.Quantity = quantity;
                    if (clickItemAdapter != null) {
                        clickItemAdapter.onClickDecrease(data);
                    }
                    updateQuantityIcons(data);
                    tvQuantity.setText(MEInvoiceApplication.decimalFormatMoney.format(data.Quantity));
                }
            });
            ivIncrease.setOnClickListener(v -> {
                // Incremented before the listener call, so onClickIncrease receives the new count.
                data.Quantity++;
                int[] location = new int[2];
                // maxY is the on-screen y of the button's bottom edge. For example, a button whose
                // top is at 800 px with a height of 48 px gives 848.
                ivIncrease.getLocationOnScreen(location);

                if (clickItemAdapter != null) {
                    clickItemAdapter.onClickIncrease(data, location[1] + ivIncrease.getHeight());
                }
                tvQuantity.setText(MEInvoiceApplication.decimalFormatMoney.format(data.Quantity));
                updateQuantityIcons(data);
            });
            lnItem.setOnClickListener(v -> {
                if (clickItemAdapter != null) {
                    clickItemAdapter.onClickItem(data);
                }
            });
        }

        /**
         * Update icon số lượng
         *
         * @param data
         */
        public final void updateQuantityIcons(TicketTemplate data) {
            // A count of zero shows the disabled decrease icon and a grey corner. Any other count
            // shows the active decrease icon and an orange corner.
            if (data.Quantity == 0) {
                ivDecrease.setImageResource(R.drawable.ic_giam_so_luong_disable_tk);
                ivSelected.setImageResource(R.drawable.ic_corner_grey_tk);
            } else {
                ivDecrease.setImageResource(R.drawable.ic_decrease_selector_tk);
                ivSelected.setImageResource(R.drawable.ic_corner_orange_tk);
            }
        }
    }
}
