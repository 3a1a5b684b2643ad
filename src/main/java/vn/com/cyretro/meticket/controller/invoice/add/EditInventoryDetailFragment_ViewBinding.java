/*
 * Binds an EditInventoryDetailFragment to its inflated layout. The constructor looks up each
 * required view under source, casts it to the widget type of the fragment's field and stores it
 * there. It also attaches a new EditInventoryDetailBindingClickListener to six clickable views and
 * keeps those six views in its own View fields. Four of the six (ivMinus, ivPlus, ivArrowUnit,
 * tvDoneUnit) have no field on the fragment, so unbind can reach them only through this object.
 * The constructor must run first, and unbind clears the fragment's fields and detaches the
 * listeners; it may run only once.
 */
package vn.com.cyretro.meticket.controller.invoice.add;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import unnamed.EditInventoryDetailBindingClickListener;

import vn.com.cyretro.meticket.R;

public class EditInventoryDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  public EditInventoryDetailFragment target;

  /**
   * Holds edUnit's view so unbind can remove its click listener; the fragment holds the same view
   * as edUnit.
   */
  public View view7f0a00ed;

  /**
   * Holds lnTax's view for the same reason; the fragment also has it as lnTax.
   */
  public View view7f0a0266;

  /**
   * Holds ivMinus's view; the fragment has no field for this view, so this is the only reference
   * unbind can use.
   */
  public View view7f0a018c;

  /**
   * Holds ivPlus's view; like ivMinus, it exists only here.
   */
  public View view7f0a019f;

  /**
   * Holds ivArrowUnit's view; like ivMinus, it exists only here.
   */
  public View view7f0a0157;

  /**
   * Holds tvDoneUnit's view; like ivMinus, it exists only here.
   */
  public View view7f0a03d4;

  /**
   * source must be the root that contains every id used below. A missing id, or a view that is not
   * of the requested widget type, makes ButterKnife's Utils throw IllegalStateException, and the
   * quoted description appears in its message. The layout and the fragment's field types must
   * therefore match.
   */
  @UiThread
  public EditInventoryDetailFragment_ViewBinding(final EditInventoryDetailFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup, so that one object can be cast into a fragment field,
    // stored in this binding and given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivDone = Utils.findRequiredViewAsType(source, R.id.ivDone, "field 'ivDone'", ImageView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.lnQuantity = Utils.findRequiredViewAsType(source, R.id.lnQuantity, "field 'lnQuantity'", LinearLayout.class);
    target.lnInOut = Utils.findRequiredViewAsType(source, R.id.lnInOut, "field 'lnInOut'", LinearLayout.class);
    target.edQuantity = Utils.findRequiredViewAsType(source, R.id.edQuantity, "field 'edQuantity'", EditText.class);
    target.lnOut = Utils.findRequiredViewAsType(source, R.id.lnOut, "field 'lnOut'", LinearLayout.class);
    target.edOut = Utils.findRequiredViewAsType(source, R.id.edOut, "field 'edOut'", EditText.class);
    target.lnIn = Utils.findRequiredViewAsType(source, R.id.lnIn, "field 'lnIn'", LinearLayout.class);
    target.edIn = Utils.findRequiredViewAsType(source, R.id.edIn, "field 'edIn'", EditText.class);
    // Looked up without a type first, because the same view must also be kept here and given a
    // click listener. The cast below needs only a TextView, even though the name matches the
    // EditText fields.
    view = Utils.findRequiredView(source, R.id.edUnit, "field 'edUnit' and method 'onClick'");
    target.edUnit = Utils.castView(view, R.id.edUnit, "field 'edUnit'", TextView.class);
    view7f0a00ed = view;
    // Each clickable view gets its own listener instance, built from this binding and the
    // fragment. What a click does is decided by that listener class, not here.
    view.setOnClickListener(new EditInventoryDetailBindingClickListener(this, target));
    target.edUnitPrice = Utils.findRequiredViewAsType(source, R.id.edUnitPrice, "field 'edUnitPrice'", EditText.class);
    target.lnUnitPrice = Utils.findRequiredViewAsType(source, R.id.lnUnitPrice, "field 'lnUnitPrice'", LinearLayout.class);
    target.lnDiscountRate = Utils.findRequiredViewAsType(source, R.id.lnDiscountRate, "field 'lnDiscountRate'", LinearLayout.class);
    target.edDiscountRate = Utils.findRequiredViewAsType(source, R.id.edDiscountRate, "field 'edDiscountRate'", EditText.class);
    target.lnDiscountAmount = Utils.findRequiredViewAsType(source, R.id.lnDiscountAmount, "field 'lnDiscountAmount'", LinearLayout.class);
    target.edDiscountAmount = Utils.findRequiredViewAsType(source, R.id.edDiscountAmount, "field 'edDiscountAmount'", EditText.class);
    target.lnVAT = Utils.findRequiredViewAsType(source, R.id.lnVAT, "field 'lnVAT'", LinearLayout.class);
    target.tvVAT = Utils.findRequiredViewAsType(source, R.id.tvVAT, "field 'tvVAT'", TextView.class);
    target.lnPromotion = Utils.findRequiredViewAsType(source, R.id.lnPromotion, "field 'lnPromotion'", LinearLayout.class);
    target.switchPromotion = Utils.findRequiredViewAsType(source, R.id.switchPromotion, "field 'switchPromotion'", SwitchCompat.class);
    target.frmKeyboard = Utils.findRequiredViewAsType(source, R.id.frmKeyboard, "field 'frmKeyboard'", FrameLayout.class);
    // The digit, comma, backspace and done keys are only stored as fields. No listener is attached
    // to them in this constructor.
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
    target.ivBackSpace = Utils.findRequiredViewAsType(source, R.id.ivBackSpace, "field 'ivBackSpace'", ImageView.class);
    target.tvDoneKeyBoard = Utils.findRequiredViewAsType(source, R.id.tvDoneKeyBoard, "field 'tvDoneKeyBoard'", TextView.class);
    target.edtDiscountVAT = Utils.findRequiredViewAsType(source, R.id.edtDiscountVAT, "field 'edtDiscountVAT'", EditText.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edtPrice, "field 'edtPrice'", EditText.class);
    target.edtUnit = Utils.findRequiredViewAsType(source, R.id.edtUnit, "field 'edtUnit'", EditText.class);
    target.lnAddUnit = Utils.findRequiredViewAsType(source, R.id.lnAddUnit, "field 'lnAddUnit'", LinearLayout.class);
    target.lnTaxValue = Utils.findRequiredViewAsType(source, R.id.lnTaxValue, "field 'lnTaxValue'", LinearLayout.class);
    // Like edUnit, lnTax is both stored on the fragment and given a listener, so it is fetched
    // untyped first and then cast.
    view = Utils.findRequiredView(source, R.id.lnTax, "field 'lnTax' and method 'onClick'");
    target.lnTax = Utils.castView(view, R.id.lnTax, "field 'lnTax'", LinearLayout.class);
    view7f0a0266 = view;
    view.setOnClickListener(new EditInventoryDetailBindingClickListener(this, target));
    // From here on, the views are bound only for clicks. They are stored solely in this binding's
    // fields, not on the fragment.
    view = Utils.findRequiredView(source, R.id.ivMinus, "method 'onClick'");
    view7f0a018c = view;
    view.setOnClickListener(new EditInventoryDetailBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivPlus, "method 'onClick'");
    view7f0a019f = view;
    view.setOnClickListener(new EditInventoryDetailBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ivArrowUnit, "method 'onClick'");
    view7f0a0157 = view;
    view.setOnClickListener(new EditInventoryDetailBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tvDoneUnit, "method 'onClick'");
    view7f0a03d4 = view;
    view.setOnClickListener(new EditInventoryDetailBindingClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and then clears it before anything else, so a second call hits the null check
    // and throws instead of running on again.
    EditInventoryDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the layout views. Any later use of these fields by the
    // fragment throws NullPointerException.
    target.tvTitle = null;
    target.ivBack = null;
    target.ivDone = null;
    target.tvDone = null;
    target.lnQuantity = null;
    target.lnInOut = null;
    target.edQuantity = null;
    target.lnOut = null;
    target.edOut = null;
    target.lnIn = null;
    target.edIn = null;
    target.edUnit = null;
    target.edUnitPrice = null;
    target.lnUnitPrice = null;
    target.lnDiscountRate = null;
    target.edDiscountRate = null;
    target.lnDiscountAmount = null;
    target.edDiscountAmount = null;
    target.lnVAT = null;
    target.tvVAT = null;
    target.lnPromotion = null;
    target.switchPromotion = null;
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
    target.edtDiscountVAT = null;
    target.edtPrice = null;
    target.edtUnit = null;
    target.lnAddUnit = null;
    target.lnTaxValue = null;
    target.lnTax = null;

    // Each listener is detached before its reference is dropped. Afterwards the views no longer
    // hold the listeners from the constructor, and this binding no longer holds the views.
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a0266.setOnClickListener(null);
    view7f0a0266 = null;
    view7f0a018c.setOnClickListener(null);
    view7f0a018c = null;
    view7f0a019f.setOnClickListener(null);
    view7f0a019f = null;
    view7f0a0157.setOnClickListener(null);
    view7f0a0157 = null;
    view7f0a03d4.setOnClickListener(null);
    view7f0a03d4 = null;
  }
}
