package unnamed;

import android.graphics.Rect;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.FocusStrategy;

/**
 * An adapter which provides {@link android.graphics.Rect} instances backed by a
 * specific property of an {@link AccessibilityNodeInfoCompat}.
 */
public final class AccessibilityBoundsAdapter implements
        FocusStrategy.BoundsAdapter<AccessibilityNodeInfoCompat> {
    /**
     * Supplies bounds relative to the parent, so focus search compares sibling nodes in the same
     * coordinate space.
     */
    @Override public void obtainBounds(AccessibilityNodeInfoCompat node, Rect outBounds) {
        node.getBoundsInParent(outBounds);
    }
}
