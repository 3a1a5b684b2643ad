// Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe), which isn't served: only what
// the app's own code uses.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Row that slides its surface view (the last child) sideways on a horizontal drag to show a
 * bottom view behind or beside it. The bottom view of an edge is given with addDrag; without one
 * the child before the surface is the bottom view of the right edge. A drag that ends past half
 * the bottom view's width, or a fling, opens the row; otherwise it springs back closed.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * Only Left and Right exist in this stub; the library's DragEdge also has Top and Bottom, so a
     * row can be set up to open only sideways here.
     */
    public enum DragEdge {
        Left, Right
    }

    /**
     * PullOut moves the bottom view in together with the surface; LayDown leaves it in place under
     * the surface.
     */
    public enum ShowMode {
        LayDown, PullOut
    }

    /**
     * This stub's listener has three callbacks, while the library's SwipeListener also has
     * onStartClose, onUpdate and onHandRelease. onStartOpen comes from setStatus whenever the
     * status moves away from Close, including on a smooth open() or close() call.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    /**
     * Private in this stub, whereas the library makes Status public and returns it from
     * getOpenStatus, so callers here cannot read whether a row is open.
     */
    private enum Status {
        Open, Middle, Close
    }

    private ViewDragHelper dragHelper;
    private int touchSlop;
    private final Map<DragEdge, View> dragEdges = new LinkedHashMap<>();
    private DragEdge currentDragEdge = DragEdge.Right;
    private ShowMode showMode = ShowMode.PullOut;
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private Status status = Status.Close;
    /**
     * Surface left edge relative to the padding, negative while the right edge is revealed.
     */
    private int surfaceOffset;
    private boolean isBeingDragged;
    private boolean pressCancelled;
    private float downX;
    private float downY;

    public SwipeLayout(Context context) {
        super(context);
        init(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        // The attribute set goes only to FrameLayout. The library reads its drag_edge, show_mode
        // and clickToClose attributes from XML; this stub ignores them, so edges come only from
        // addDrag (or the default right bottom view) and the show mode only from setShowMode.
        super(context, attrs);
        init(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        dragHelper = ViewDragHelper.create(this, dragCallback);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    /**
     * Makes child (a child of this layout) the view shown when the row is dragged open from the
     * given edge.
     */
    public void addDrag(DragEdge dragEdge, View child) {
        dragEdges.put(dragEdge, child);
        if (status == Status.Close) {
            currentDragEdge = dragEdge;
        }
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public void open() {
        open(true, true);
    }

    public void open(boolean smooth) {
        open(smooth, true);
    }

    public void open(boolean smooth, boolean notify) {
        moveSurfaceTo(getPaddingLeft() + openOffset(), Status.Open, smooth, notify);
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth) {
        close(smooth, true);
    }

    public void close(boolean smooth, boolean notify) {
        moveSurfaceTo(getPaddingLeft(), Status.Close, smooth, notify);
    }

    private void moveSurfaceTo(int targetLeft, Status targetStatus, boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (smooth && getDragDistance() > 0 && isLaidOut()) {
            // Status and listeners follow the slide through onViewPositionChanged.
            dragHelper.smoothSlideViewTo(surface, targetLeft, getPaddingTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            int dx = targetLeft - surface.getLeft();
            surface.offsetLeftAndRight(dx);
            View bottom = getCurrentBottomView();
            if (showMode == ShowMode.PullOut && bottom != null) {
                bottom.offsetLeftAndRight(dx);
            }
            surfaceOffset = targetLeft - getPaddingLeft();
            setStatus(targetStatus, notify);
            // A row not measured yet gets its place from the status when it is laid out.
            requestLayout();
            invalidate();
        }
    }

    public View getSurfaceView() {
        int count = getChildCount();
        return count == 0 ? null : getChildAt(count - 1);
    }

    public View getCurrentBottomView() {
        return bottomFor(currentDragEdge);
    }

    private View bottomFor(DragEdge edge) {
        View bottom = dragEdges.get(edge);
        if (bottom == null && dragEdges.isEmpty() && edge == DragEdge.Right && getChildCount() >= 2) {
            bottom = getChildAt(getChildCount() - 2);
        }
        return bottom;
    }

    private DragEdge edgeOf(View child) {
        for (Map.Entry<DragEdge, View> entry : dragEdges.entrySet()) {
            if (entry.getValue() == child) {
                return entry.getKey();
            }
        }
        return child == bottomFor(DragEdge.Right) ? DragEdge.Right : null;
    }

    private int getDragDistance() {
        View bottom = getCurrentBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    private int openOffset() {
        return currentDragEdge == DragEdge.Right ? -getDragDistance() : getDragDistance();
    }

    private int clampOffset(int offset) {
        int distance = getDragDistance();
        if (currentDragEdge == DragEdge.Right) {
            return Math.max(-distance, Math.min(offset, 0));
        }
        return Math.max(0, Math.min(offset, distance));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutChildren(right - left);
    }

    private void layoutChildren(int width) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int innerRight = width - getPaddingRight();
        int offset = status == Status.Open ? openOffset() : status == Status.Close ? 0 : clampOffset(surfaceOffset);
        surfaceOffset = offset;
        int surfaceWidth = surface.getMeasuredWidth();
        surface.layout(paddingLeft + offset, paddingTop, paddingLeft + offset + surfaceWidth, paddingTop + surface.getMeasuredHeight());
        View current = getCurrentBottomView();
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            boolean pulled = child == current && showMode == ShowMode.PullOut;
            int childLeft;
            if (edgeOf(child) == DragEdge.Left) {
                childLeft = pulled ? paddingLeft + offset - childWidth : paddingLeft;
            } else {
                childLeft = pulled ? paddingLeft + offset + surfaceWidth : innerRight - childWidth;
            }
            child.layout(childLeft, paddingTop, childLeft + childWidth, paddingTop + child.getMeasuredHeight());
        }
    }

    private void updateStatus() {
        int distance = getDragDistance();
        Status newStatus;
        if (surfaceOffset == 0) {
            newStatus = Status.Close;
        } else if (distance > 0 && Math.abs(surfaceOffset) >= distance) {
            newStatus = Status.Open;
        } else {
            newStatus = Status.Middle;
        }
        setStatus(newStatus, true);
    }

    private void setStatus(Status newStatus, boolean notify) {
        Status oldStatus = status;
        status = newStatus;
        if (!notify || oldStatus == newStatus) {
            return;
        }
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (oldStatus == Status.Close) {
                listener.onStartOpen(this);
            }
            if (newStatus == Status.Open) {
                listener.onOpen(this);
            } else if (newStatus == Status.Close) {
                listener.onClose(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private boolean isSwipeEnabled() {
        return getSurfaceView() != null && (bottomFor(DragEdge.Right) != null || bottomFor(DragEdge.Left) != null);
    }

    /**
     * A drag starts once the finger has moved past the touch slop more sideways than up or down,
     * so vertical scrolling of the list is left alone. A closed row opens towards the side whose
     * edge has a bottom view.
     */
    private void checkCanDrag(MotionEvent ev) {
        if (isBeingDragged) {
            return;
        }
        float dx = ev.getRawX() - downX;
        float dy = ev.getRawY() - downY;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return;
        }
        if (status == Status.Close) {
            DragEdge edge = dx < 0 ? DragEdge.Right : DragEdge.Left;
            if (bottomFor(edge) == null) {
                return;
            }
            if (edge != currentDragEdge) {
                currentDragEdge = edge;
                layoutChildren(getWidth());
            }
        }
        isBeingDragged = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isSwipeEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragHelper.processTouchEvent(ev);
                downX = ev.getRawX();
                downY = ev.getRawY();
                pressCancelled = false;
                isBeingDragged = status == Status.Middle;
                break;
            case MotionEvent.ACTION_MOVE:
                checkCanDrag(ev);
                if (isBeingDragged) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragHelper.processTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                dragHelper.processTouchEvent(ev);
                break;
            default:
                dragHelper.processTouchEvent(ev);
                break;
        }
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSwipeEnabled()) {
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        boolean wasDragging = isBeingDragged;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragHelper.processTouchEvent(ev);
                downX = ev.getRawX();
                downY = ev.getRawY();
                pressCancelled = false;
                isBeingDragged = status == Status.Middle;
                break;
            case MotionEvent.ACTION_MOVE:
                checkCanDrag(ev);
                if (isBeingDragged) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    dragHelper.processTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                dragHelper.processTouchEvent(ev);
                break;
            default:
                dragHelper.processTouchEvent(ev);
                break;
        }
        if (isBeingDragged || wasDragging) {
            // A drag is not a tap: the pressed state of this view is dropped so no click follows.
            if (!pressCancelled) {
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                pressCancelled = true;
            }
            return true;
        }
        return super.onTouchEvent(ev) || action == MotionEvent.ACTION_DOWN;
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            View surface = getSurfaceView();
            if (child == surface) {
                return true;
            }
            // A drag that starts on the revealed bottom view moves the surface.
            if (surface != null && child == getCurrentBottomView()) {
                dragHelper.captureChildView(surface, pointerId);
            }
            return false;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return getPaddingLeft() + clampOffset(left - getPaddingLeft());
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            View bottom = getCurrentBottomView();
            if (showMode == ShowMode.PullOut && bottom != null) {
                bottom.offsetLeftAndRight(dx);
            }
            surfaceOffset = left - getPaddingLeft();
            updateStatus();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int distance = getDragDistance();
            if (distance == 0) {
                return;
            }
            float minVelocity = dragHelper.getMinVelocity();
            float towardsOpen = currentDragEdge == DragEdge.Right ? -xvel : xvel;
            boolean open;
            if (towardsOpen > minVelocity) {
                open = true;
            } else if (towardsOpen < -minVelocity) {
                open = false;
            } else {
                open = Math.abs(surfaceOffset) > distance / 2;
            }
            dragHelper.settleCapturedViewAt(getPaddingLeft() + (open ? openOffset() : 0), getPaddingTop());
            invalidate();
        }
    };
}
