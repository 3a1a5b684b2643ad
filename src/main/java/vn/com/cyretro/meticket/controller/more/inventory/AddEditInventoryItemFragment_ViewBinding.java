/*
 * Links the fragment's view fields to views in an inflated layout, and later releases them. The
 * constructor finds each view by its resource id under the given root and stores it in the
 * matching public field of the target fragment. unbind sets those same fields to null and drops
 * the target. The order of calls matters: construct once on the UI thread after the layout exists,
 * then call unbind at most once, because a second call throws.
 */
package vn.com.cyretro.meticket.controller.more.inventory;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.customview.CustomEditText;
import vn.com.cyretro.meticket.customview.ViewAddEdittext;

/**
 * Implements the ButterKnife Unbinder contract, so whoever holds this object can release every
 * view reference with a single unbind call.
 */
public class AddEditInventoryItemFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields get filled. It is non-null from construction until unbind sets it
     * to null, and that null marks the bindings as already cleared.
     */
    public AddEditInventoryItemFragment target;

    /**
     * Runs on the UI thread, as annotated. source must be the root view that contains every id
     * looked up below.
     */
    @UiThread
    public AddEditInventoryItemFragment_ViewBinding(AddEditInventoryItemFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not of the given
        // class, and the quoted field name goes into the error message. So a layout that lacks one
        // of these views stops binding at that field instead of leaving it null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);

        target.ivDone = Utils.findRequiredViewAsType(source, R.id.ivDone, "field 'ivDone'", ImageView.class);

        target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);

        target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", CustomEditText.class);

        target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", CustomEditText.class);

        target.edUnit = Utils.findRequiredViewAsType(source, R.id.edUnit, "field 'edUnit'", CustomEditText.class);

        target.edPrice = Utils.findRequiredViewAsType(source, R.id.edPrice, "field 'edPrice'", CustomEditText.class);

        target.rlTax = Utils.findRequiredViewAsType(source, R.id.rlTax, "field 'rlTax'", RelativeLayout.class);

        target.edTax = Utils.findRequiredViewAsType(source, R.id.edTax, "field 'edTax'", ViewAddEdittext.class);

        target.edDiscount = Utils.findRequiredViewAsType(source, R.id.edDiscount, "field 'edDiscount'",
                ViewAddEdittext.class);

        target.edDescription = Utils.findRequiredViewAsType(source, R.id.edDescription, "field 'edDescription'",
                ViewAddEdittext.class);

        target.lnInactive = Utils.findRequiredViewAsType(source, R.id.lnInactive, "field 'lnInactive'",
                LinearLayout.class);

        target.switchInactive = Utils.findRequiredViewAsType(source, R.id.switchInactive, "field 'switchInactive'",
                SwitchCompat.class);

        target.frmKeyboard = Utils.findRequiredViewAsType(source, R.id.frmKeyboard, "field 'frmKeyboard'",
                FrameLayout.class);

        // Each keypad key is bound on its own line. A key added to the fragment needs a matching
        // lookup here and a matching reset in unbind.
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'tvOne'", TextView.class);

        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);

        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'tvThree'", TextView.class);

        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'tvFour'", TextView.class);

        target.tvFive = Utils.findRequiredViewAsType(source, R.id.tvFive, "field 'tvFive'", TextView.class);
        target.tvSix = Utils.findRequiredViewAsType(source, R.id.tvSix, "field 'tvSix'", TextView.class);
        target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tvSeven, "field 'tvSeven'", TextView.class);
        target.tvEight = Utils.findRequiredViewAsType(source, R.id.tvEight, "field 'tvEight'", TextView.class);
        target.tvNine = Utils.findRequiredViewAsType(source, R.id.tvNine, "field 'tvNine'", TextView.class);
        target.tvZero = Utils.findRequiredViewAsType(source, R.id.tvZero, "field 'tvZero'", TextView.class);
        target.tvComma = Utils.findRequiredViewAsType(source, R.id.tvComma, "field 'tvComma'", TextView.class);
        target.ivBackSpace = Utils.findRequiredViewAsType(source, R.id.ivBackSpace, "field 'ivBackSpace'",
                ImageView.class);
        target.tvDoneKeyBoard = Utils.findRequiredViewAsType(source, R.id.tvDoneKeyBoard, "field 'tvDoneKeyBoard'",
                TextView.class);


        target.ivArrowTax = Utils.findRequiredViewAsType(source, R.id.ivArrowTax, "field 'ivArrowTax'",
                ImageView.class);

    }

    /**
     * Marked CallSuper, so a subclass that overrides unbind must call this method, or the fragment
     * keeps its view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local first, so this.target can be cleared while the
        // fragment's fields are still reset through the local. If unbind is called a second time,
        // this local is null and the method throws.
        AddEditInventoryItemFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is set back to null here, so the fragment holds no
        // views after unbind. Any later use of these fields, such as frmKeyboard or the edit
        // fields, would throw NullPointerException.
        target.tvTitle = null;
        target.ivBack = null;

        target.ivDone = null;

        target.tvDone = null;
        target.edCode = null;
        target.edName = null;
        target.edUnit = null;
        target.edPrice = null;
        target.rlTax = null;
        target.edTax = null;

        target.edDiscount = null;
        target.edDescription = null;

        target.lnInactive = null;
        target.switchInactive = null;
        target.frmKeyboard = null;
        target.tvOne = null;
        target.tvTwo = null;
        target.tvThree = null;
        target.tvFour = null;
        target.tvFive = null;
        target.tvSix = null;
        target.tvSeven = null;
        target.tvEight = null;
        target.tvNine = null;
        target.tvZero = null;
        target.tvComma = null;
        target.ivBackSpace = null;
        target.tvDoneKeyBoard = null;

        target.ivArrowTax = null;
    }
}
