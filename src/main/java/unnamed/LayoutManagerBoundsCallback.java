/*
 * Supplies vertical bounds to ViewBoundsCheck from a RecyclerView LayoutManager. The parent range
 * is the area inside the top and bottom padding. Each child's range spans its decorated edges,
 * widened by its margins.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewBoundsCheck;

public class LayoutManagerBoundsCallback implements ViewBoundsCheck.Callback {

  public final RecyclerView.LayoutManager mLayoutManager;

  public LayoutManagerBoundsCallback(RecyclerView.LayoutManager layoutManager) {
    mLayoutManager = layoutManager;
  }

  @Override
  public View getChildAt(int index) {
    return mLayoutManager.getChildAt(index);
  }

  @Override
  public int getParentEnd() {
    // For example, a height of 1000 with bottom padding 20 gives an end of 980.
    return mLayoutManager.getHeight() - mLayoutManager.getPaddingBottom();
  }

  @Override
  public int getParentStart() {
    return mLayoutManager.getPaddingTop();
  }

  @Override
  public int getChildStart(View view) {
    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    // The top margin is subtracted so the margin counts as part of the child. Children must carry
    // RecyclerView.LayoutParams or the cast throws.
    return mLayoutManager.getDecoratedTop(view) - params.topMargin;
  }

  @Override
  public int getChildEnd(View view) {
    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    return mLayoutManager.getDecoratedBottom(view) + params.bottomMargin;
  }
}
