/*
 * Passes the HourTransport bound to a row to the adapter's itemListener.onClickSelect when that
 * row's view is tapped. The transport is fixed at construction and is not read from the clicked
 * view.
 */
package unnamed;

import android.view.View;

import vn.com.cyretro.meticket.controller.transporttickets.adapter.HourTransportAdapter;
import vn.com.cyretro.meticket.entity.HourTransport;

public class HourTransportClickListener implements View.OnClickListener{
    public final HourTransportAdapter.ViewHolder holder;
    public final HourTransport transport;

    public HourTransportClickListener(HourTransportAdapter.ViewHolder holder, HourTransport transport) {
        this.holder = holder;
        this.transport = transport;
    }

    @Override
    public void onClick(View view) {
        this.holder.adapter.itemListener.onClickSelect(this.transport);
    }
}
