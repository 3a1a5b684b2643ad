/*
 * Shows a mixed list of BaseItem entries in one RecyclerView: a title, option rows, radio options,
 * and the rating, feedback and thank-you steps of an NPS survey. Each item reports its own view
 * type. onCreateViewHolder maps that type to a layout and a matching BaseViewHolder subclass, and
 * onBindViewHolder hands the item at the position to that holder's bind. Every holder except the
 * title receives the shared ListOptionListener. All layouts are inflated through the context cast
 * to Activity, so the adapter must be built with an Activity context.
 */
package vn.com.cyretro.meticket.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;

import vn.com.cyretro.meticket.Interface.ListOptionListener;
import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.viewholder.BaseViewHolder;
import vn.com.cyretro.meticket.adapter.viewholder.FeedbackNPSViewholder;
import vn.com.cyretro.meticket.adapter.viewholder.ModifyTypeInvoiceViewholder;
import vn.com.cyretro.meticket.adapter.viewholder.OptionTypeInvoiceViewholder;
import vn.com.cyretro.meticket.adapter.viewholder.RadioOptionViewholder;
import vn.com.cyretro.meticket.adapter.viewholder.RatingNPSViewholder;
import vn.com.cyretro.meticket.adapter.viewholder.ThankyouNPSViewholder;
import vn.com.cyretro.meticket.adapter.viewholder.TitleBottomSheetViewholder;
import vn.com.cyretro.meticket.base.BaseItem;
import vn.com.cyretro.meticket.base.BaseListAdapter;

public class ListOptionAdapter extends BaseListAdapter<BaseItem, BaseViewHolder> {

    /**
     * View type codes; an item must return one of these from getItemViewType for
     * onCreateViewHolder to build a matching holder.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_OPTION_SELECTED = 2;
    public static final int TYPE_OPTION = 3;
    public static final int TYPE_RADIO_BUTTON = 4;
    public static final int TYPE_RATING_NPS = 5;
    public static final int TYPE_FEEDBACK_NPS = 6;
    public static final int TYPE_THANK_YOU_NPS = 7;

    /**
     * Passed to each interactive holder when it is created.
     */
    public ListOptionListener listener;

    public ListOptionAdapter(Context context, ListOptionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so one list can mix all seven row kinds.
        return getItem(position).getItemViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Binding is delegated to whichever BaseViewHolder subclass was created for this item's
        // type.
        holder.bind(mData.get(position), position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            // The context is cast to Activity to get its inflater; a non-Activity context throws
            // ClassCastException here.
            return new TitleBottomSheetViewholder(((Activity) context).getLayoutInflater().inflate(R.layout.item_title_bottom_sheet, parent, false), context);
        }
        if (viewType == TYPE_OPTION_SELECTED) {
            // The selected and plain option rows use different layouts and holder classes, so an
            // item's selection state is fixed by the type it reports.
            return new ModifyTypeInvoiceViewholder(((Activity) context).getLayoutInflater().inflate(R.layout.item_icon_text_selected, parent, false), context, listener);
        }
        if (viewType == TYPE_OPTION) {
            return new OptionTypeInvoiceViewholder(((Activity) context).getLayoutInflater().inflate(R.layout.item_icon_text, parent, false), context, listener);
        }
        if (viewType == TYPE_RADIO_BUTTON) {
            return new RadioOptionViewholder(((Activity) context).getLayoutInflater().inflate(R.layout.item_radio_option, parent, false), context, listener);
        }
        if (viewType == TYPE_RATING_NPS) {
            return new RatingNPSViewholder(((Activity) context).getLayoutInflater().inflate(R.layout.item_rating_nps, parent, false), context, listener);
        }
        if (viewType == TYPE_FEEDBACK_NPS) {
            return new FeedbackNPSViewholder(((Activity) context).getLayoutInflater().inflate(R.layout.item_feedback_nps, parent, false), context, listener);
        }
        if (viewType == TYPE_THANK_YOU_NPS) {
            return new ThankyouNPSViewholder(((Activity) context).getLayoutInflater().inflate(R.layout.item_thankyou_nps, parent, false), context, listener);
        }
        return null;
    }


    @Override
    public Filter getFilter() {
        return null;
    }

}
