/*
 * Exposes a dismiss action to accessibility services for a bottom sheet dialog, tied to the
 * dialog's cancelable flag. The node info advertises ACTION_DISMISS only while the dialog is
 * cancelable, and performing that action cancels the dialog. Every other action goes to the
 * default handling.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomSheetAccessibilityDelegate extends AccessibilityDelegateCompat {
  public final BottomSheetDialog dialog;
  public BottomSheetAccessibilityDelegate(BottomSheetDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onInitializeAccessibilityNodeInfo(
      View host, AccessibilityNodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    // Read on each node-info request, so a change to cancelable shows up the next time the node is
    // queried.
    if (dialog.cancelable) {
      info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
      info.setDismissable(true);
    } else {
      info.setDismissable(false);
    }
  }

  @Override
  public boolean performAccessibilityAction(
      View host, int action, Bundle args) {
    if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && dialog.cancelable) {
      dialog.cancel();
      return true;
    }
    // Also reached for a dismiss request on a non-cancelable dialog.
    return super.performAccessibilityAction(host, action, args);
  }
}
