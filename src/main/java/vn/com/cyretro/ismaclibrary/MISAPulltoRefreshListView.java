package vn.com.cyretro.ismaclibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

/**
 * A ListView that refreshes when pulled down from its top: the header grows with the pull, and a
 * pull past the threshold calls the refresh listener and shows a spinner until onRefreshComplete.
 * Item click positions are given without the header, so they index the adapter directly.
 */
public class MISAPulltoRefreshListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	/** The header grows by the finger's travel divided by this. */
	private static final float PULL_RESISTANCE = 1.7f;

	private LinearLayout header;
	private ProgressBar progressBar;
	private int refreshThreshold;
	/**
	 * -1 means no pull is tracked, because the touch did not start with the list at its top.
	 */
	private float previousY = -1;
	private float pullDistance;
	private boolean refreshing;
	private boolean lockScrollWhileRefreshing;
	private OnRefreshListener onRefreshListener;
	private OnItemClickListener onItemClickListener;

	public MISAPulltoRefreshListView(Context context) {
		super(context);
		init();
	}

	public MISAPulltoRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MISAPulltoRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// The pull, after resistance, must pass 60dp: a 120dp finger move gives about 70dp and
		// refreshes.
		refreshThreshold = dp(60);
		header = new LinearLayout(getContext());
		header.setGravity(Gravity.CENTER);
		progressBar = new ProgressBar(getContext());
		progressBar.setVisibility(View.GONE);
		header.addView(progressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));
		// Not selectable, so the header takes no clicks; it always sits at position 0.
		addHeaderView(header, null, false);
		super.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (onItemClickListener != null) {
					// Shifted by the header count, so the first adapter item arrives as 0, not 1.
					onItemClickListener.onItemClick(parent, view, position - getHeaderViewsCount(), id);
				}
			}
		});
	}

	private int dp(float value) {
		// Truncated to whole pixels: 60dp at density 2.75 gives 165.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	/**
	 * When true, the list ignores touches while a refresh runs.
	 */
	public void setLockScrollWhileRefreshing(boolean lock) {
		lockScrollWhileRefreshing = lock;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * Ends the refresh: hides the spinner and closes the header.
	 */
	public void onRefreshComplete() {
		refreshing = false;
		progressBar.setVisibility(View.GONE);
		header.setPadding(0, 0, 0, 0);
	}

	private boolean isAtTop() {
		// An empty list counts as at the top; otherwise the first row must not be scrolled above
		// the top padding.
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshing && lockScrollWhileRefreshing) {
			// Every touch is consumed, so the list neither scrolls nor takes clicks until
			// onRefreshComplete.
			return true;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// A pull can only start from a touch that goes down while the list is at its top.
				previousY = isAtTop() ? event.getY() : -1;
				pullDistance = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				if (previousY != -1 && !refreshing && isAtTop()) {
					float distance = (event.getY() - previousY) / PULL_RESISTANCE;
					// Upward moves fall through to normal scrolling.
					if (distance > 0) {
						pullDistance = distance;
						header.setPadding(0, (int) pullDistance, 0, 0);
						// Consuming the move keeps the list from scrolling while the header grows.
						return true;
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				boolean pulled = previousY != -1 && !refreshing && pullDistance > 0;
				if (pulled) {
					// The header closes on release whether or not the threshold was reached.
					header.setPadding(0, 0, 0, 0);
					// Compared with the reduced distance, not the raw finger travel.
					if (pullDistance > refreshThreshold) {
						refreshing = true;
						progressBar.setVisibility(View.VISIBLE);
						if (onRefreshListener != null) {
							onRefreshListener.onRefresh();
						}
					}
				}
				// Reset on every release so the next gesture starts fresh.
				previousY = -1;
				pullDistance = 0;
				if (pulled) {
					// The list saw no move, so it is told the touch was cancelled rather than
					// taking the release as a tap on an item.
					MotionEvent cancel = MotionEvent.obtain(event);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancel);
					cancel.recycle();
					return true;
				}
				break;
			default:
				break;
		}
		return super.onTouchEvent(event);
	}
}
