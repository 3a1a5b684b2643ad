package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.adapter.EmailAdapter;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Delete icon of an e-mail row: removes the address at the row's position from the list, then
 * tells the adapter's item listener, if any, so the owner can rebuild its address text.
 */
public class EmailDeleteClickListener implements View.OnClickListener {
    public final EmailAdapter.ViewHolder holder;

    public final int position;

    public EmailDeleteClickListener(EmailAdapter.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            MISACommon.disableView(v);
            EmailAdapter adapter = holder.adapter;
            // The position was captured at bind time; a stale one past the end removes nothing.
            if (position >= 0 && position < adapter.getData().size()) {
                adapter.getData().remove(position);
                // The whole list is refreshed because later rows move up: removing 1 from [a, b,
                // c] puts c at 1.
                adapter.notifyDataSetChanged();
                // Called only after the removal, so the listener sees the remaining addresses.
                if (adapter.itemListener != null) {
                    adapter.itemListener.onClickDelete();
                }
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }
}
