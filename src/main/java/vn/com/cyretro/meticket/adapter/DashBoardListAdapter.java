/*
 * Renders a dashboard list whose rows differ by layout. getItemViewType returns each
 * DashBoardListEntity's getType value, and onCreateViewHolder turns that value into one of five
 * holder classes, each inflating its own layout. Binding is delegated to the holder's bind with
 * the row's entity and position. The report listener is passed only to the holders for types 0, 1
 * and 2, and getFilter returns null.
 */
package vn.com.cyretro.meticket.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.adapter.viewholder.DashBoardInvoiceReportViewHolder;
import vn.com.cyretro.meticket.adapter.viewholder.DashBoardInvoiceUsedViewHolder;
import vn.com.cyretro.meticket.adapter.viewholder.DashBoardPublicStatusViewHolder;
import vn.com.cyretro.meticket.adapter.viewholder.DashBoardStatusOverviewViewHolder;
import vn.com.cyretro.meticket.adapter.viewholder.DashBoardStatusViewHolder;
import vn.com.cyretro.meticket.adapter.viewholder.DashBoardViewHolder;
import vn.com.cyretro.meticket.base.BaseListAdapter;
import vn.com.cyretro.meticket.entity.DashBoardListEntity;

public class DashBoardListAdapter extends BaseListAdapter<DashBoardListEntity, DashBoardViewHolder> {

    public IReportListListener reportListListener;

    public interface IReportListListener {
        void clickBuyMore();

        void onClickFilter(int tabPublic);

    }

    public DashBoardListAdapter(Context context, IReportListListener listener) {
        super(context);
        this.reportListListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull DashBoardViewHolder holder, int position) {
        // bind receives the entity from mData at the same index getItemViewType read, so the
        // holder class built for that type matches the entity it gets.
        holder.bind(mData.get(position), position);
    }

    @Override
    public DashBoardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is chosen from viewType itself. Any type
        // outside 0 to 4 returns null.
        if (viewType == 1) {
            // The adapter's context is cast to Activity to get its layout inflater, so this
            // adapter must be built with an Activity; any other Context throws ClassCastException
            // when the first holder is created.
            return new DashBoardPublicStatusViewHolder((((Activity) context).getLayoutInflater()
                    .inflate(R.layout.item_dash_board_public_status, parent, false)), context, reportListListener);
        } else if (viewType == 0) {
            return new DashBoardStatusOverviewViewHolder((((Activity) context).getLayoutInflater()
                    .inflate(R.layout.item_dash_board_status_overview, parent, false)), context, reportListListener);
        } else if (viewType == 4) {
            // Types 3 and 4 are built with the context alone and are not given the report
            // listener.
            return new DashBoardInvoiceUsedViewHolder((((Activity) context).getLayoutInflater()
                    .inflate(R.layout.item_dash_board_invoice_used, parent, false)), context);
        } else if (viewType == 2) {
            return new DashBoardInvoiceReportViewHolder((((Activity) context).getLayoutInflater()
                    .inflate(R.layout.item_dash_board_invoice_report, parent, false)), context, reportListListener);
        } else if (viewType == 3) {
            return new DashBoardStatusViewHolder((((Activity) context).getLayoutInflater()
                    .inflate(R.layout.item_dash_board_status, parent, false)), context);
        }
        return null;
    }

    @Override
    public Filter getFilter() {
        return null;
    }
}
