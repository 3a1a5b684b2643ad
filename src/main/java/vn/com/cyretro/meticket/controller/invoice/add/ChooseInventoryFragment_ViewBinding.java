/*
 * Connects each view field of ChooseInventoryFragment to its view in a layout, and disconnects
 * them again. The constructor looks up each field's id inside the source view. It assigns the
 * result with the required type, and the lookup fails if the view is missing or of another type.
 * unbind nulls the same fields so the fragment no longer holds the views.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;

public class ChooseInventoryFragment_ViewBinding implements Unbinder {
    public ChooseInventoryFragment target;

    @UiThread
    public ChooseInventoryFragment_ViewBinding(ChooseInventoryFragment target, View source) {
        // Keeps the target so unbind can clear the same fields later.
        this.target = target;

        // The quoted field name is used in the error message if the id is missing or the view has
        // the wrong type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
        target.edSearch = Utils.findRequiredViewAsType(source, R.id.edSearch, "field 'edSearch'", EditText.class);
        target.lnDescription = Utils.findRequiredViewAsType(source, R.id.lnDescription, "field 'lnDescription'", LinearLayout.class);
        target.swMain = Utils.findRequiredViewAsType(source, R.id.swMain, "field 'swMain'", SwipeRefreshLayout.class);
        target.lnData = Utils.findRequiredViewAsType(source, R.id.lnData, "field 'lnData'", LinearLayout.class);
        target.rcvData = Utils.findRequiredViewAsType(source, R.id.rcvData, "field 'rcvData'", RecyclerView.class);
        target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rlProgress, "field 'rlProgress'", RelativeLayout.class);
        target.lnNoData = Utils.findRequiredViewAsType(source, R.id.lnNoData, "field 'lnNoData'", LinearLayout.class);
        target.lnEmptyData = Utils.findRequiredViewAsType(source, R.id.lnEmptyData, "field 'lnEmptyData'", LinearLayout.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", TextView.class);
        target.lnSelected = Utils.findRequiredViewAsType(source, R.id.lnSelected, "field 'lnSelected'", LinearLayout.class);
        target.tvTotalQuantity = Utils.findRequiredViewAsType(source, R.id.tvTotalQuantity, "field 'tvTotalQuantity'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
        target.lnDone = Utils.findRequiredViewAsType(source, R.id.lnDone, "field 'lnDone'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseInventoryFragment target = this.target;
        // unbind may run only once; a second call throws because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference first, so the binding itself no longer holds the fragment.
        this.target = null;

        target.ivBack = null;
        target.ivAdd = null;
        target.edSearch = null;
        target.lnDescription = null;
        target.swMain = null;
        target.lnData = null;
        target.rcvData = null;
        target.rlProgress = null;
        target.lnNoData = null;
        target.lnEmptyData = null;
        target.tvAdd = null;
        target.lnSelected = null;
        target.tvTotalQuantity = null;
        target.tvTotalAmount = null;
        target.lnDone = null;
    }
}
