/*
 * Horizontal RecyclerView that, after a drag or fling ends, smooth-scrolls so one item sits at a
 * snap point: the view's center, or leftSnapModeMargin in LEFT mode. On release, onTouchEvent and
 * fling each call computeLeftSnapOffset, which targets the middle visible item and records
 * centerPosition, and computeRightSnapOffset, which targets the item before it and records
 * nextPosition, then scroll by one of the two offsets. fling also stores the chosen target in
 * selectedPosition and reports fast swipes to the listener. A one-shot layout listener aligns the
 * first item and, when scaling is on, shrinks the items that are not selected while the user
 * drags. Touch handling keeps the parent from intercepting once a gesture proves mostly
 * horizontal, and the layout manager must be a LinearLayoutManager.
 */
package com.meldelix.words2.ui.discover;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

public class SnappingRecyclerView extends RecyclerView {
    /**
     * Each instance divides its own copy by the screen density once, on its first layout. The
     * compound assignment truncates to int, so 1500 at density 3.0 becomes 500.
     */
    int flingThreshold = 1500;
    /**
     * Adapter position treated as the chosen item: set to the first visible item on first layout
     * and to centerPosition or nextPosition on each fling; the scaling scroll listener enlarges
     * the view at this position.
     */
    int selectedPosition;
    /**
     * When true, visible items animate to 0.8 scale and the selected one back to 1, and
     * computeRightSnapOffset's target moves one item on. The scroll listener is only added at
     * first layout, so set this before then.
     */
    boolean scaleSelectedPosition = false;

    /**
     * Pixels from the view's left edge at which LEFT mode places the snapped item's left edge; the
     * other modes center the item instead.
     */
    int leftSnapModeMargin = 0;
    
    public enum SnapMode {
        NONE,
        CENTER,
        LEFT,
        /** Snaps page by page (setPageSize), the snap target centered as in CENTER. */
        PAGING,
        /** Snaps to one item at a time, centered as in CENTER. */
        SINGLE_PAGE,
        /** Snapping on: centered as in CENTER. */
        ENABLED,
        /** Snapping off, as NONE. */
        DISABLED
    }

    /**
     * Called from fling only, and only when the fling speed passes flingThreshold, with the newly
     * selected position.
     */
    public interface CenteringRecyclerViewListener {
        void onSwiped(int position);
    }

    /**
     * Touch point of the last ACTION_DOWN seen by onInterceptTouchEvent, the origin for
     * handleTouchMove's direction test.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * directionResolved turns true once a gesture has moved more than 10 px; until then
     * disallowIntercept keeps the value set on ACTION_DOWN.
     */
    private boolean directionResolved = false;
    private boolean disallowIntercept = false;
    /**
     * Set on each snapping touch event and cleared by fling, so a release that was already snapped
     * by fling is not snapped a second time.
     */
    private boolean touchActive = false;

    SnapMode snapMode = SnapMode.CENTER;
    /**
     * Each page past the first adds one item width to both snap offsets, so 1 snaps to a single
     * item.
     */
    private int pageSize = 1;
    /**
     * Extra pixels added to the left and right snap offsets respectively.
     */
    private int leftScrollMargin = 0;
    private int rightScrollMargin = 0;

    private CenteringRecyclerViewListener listener;
    /**
     * Written by computeRightSnapOffset and computeLeftSnapOffset; they keep their old values
     * whenever those methods return early.
     */
    private int nextPosition;
    private int centerPosition;

    public void setLeftSnapModeMargin(int leftSnapModeMargin) {
        this.leftSnapModeMargin = leftSnapModeMargin;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLeftScrollMargin(int leftScrollMargin) {
        this.leftScrollMargin = leftScrollMargin;
    }

    public void setRightScrollMargin(int rightScrollMargin) {
        this.rightScrollMargin = rightScrollMargin;
    }

    public void setSnapMode(SnapMode snapMode) {
        this.snapMode = snapMode;
    }

    public void setListener(CenteringRecyclerViewListener listener) {
        this.listener = listener;
    }

    public void setScaleSelectedPosition(boolean cheek) {
        this.scaleSelectedPosition = cheek;
    }

    public SnappingRecyclerView(Context context) {
        super(context);
        init();
    }

    public SnappingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SnappingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The layout listener removes itself on its first call, so threshold scaling, first alignment
     * and the scroll listener are each set up once. The layout manager must be set before first
     * layout: a null manager fails at the first call on llm, and one that is not a
     * LinearLayoutManager fails at the cast.
     */
    private void init() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                flingThreshold /= getResources().getDisplayMetrics().density;

                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayoutManager llm = (LinearLayoutManager) getLayoutManager();
                int firstVisibleItemPosition = llm.findFirstVisibleItemPosition();
                View firstView = llm.findViewByPosition(firstVisibleItemPosition);
                if (firstView != null) {
                    selectedPosition = firstVisibleItemPosition;
                    int relativeWidthDiff;
                    // Both branches reduce to target left minus current left; here that is
                    // leftSnapModeMargin - left, so with left 30 and margin 10 the scroll of 20
                    // moves the item's left edge to 10.
                    if (snapMode == SnapMode.LEFT) {
                        relativeWidthDiff = leftSnapModeMargin + firstView.getWidth() - firstView.getRight();
                    } else {
                        // The centering target is (getWidth() - width) / 2: a 1080 px view and a
                        // 600 px item give 240.
                        relativeWidthDiff = firstView.getWidth()
                                + (getWidth() - firstView.getWidth()) / 2
                                - firstView.getRight();
                    }
                    // Negated because the diff is target minus current position, while a positive
                    // scrollBy moves content left.
                    scrollBy(-relativeWidthDiff, 0);

                    if (scaleSelectedPosition) {
                        // Core of this block is setting up the scroll listener and animations
                        // The rest is code to scale the current selected element properly
                        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                        // Shrink every visible item first and then restore the selected one, so
                        // only the selected item ends at full size.
                        for (int i = layoutManager.findFirstVisibleItemPosition(), lastPosition = layoutManager.findLastVisibleItemPosition(); i <= lastPosition; i++) {
                            View child = layoutManager.findViewByPosition(i);
                            if (child != null) {
                                child.animate().scaleX(0.8f).scaleY(0.8f).start();
                            }
                        }

                        View middle = ((LinearLayoutManager) getLayoutManager()).findViewByPosition(selectedPosition);
                        if (middle != null) {
                            middle.animate().scaleX(1f).scaleY(1f).start();
                        }

                        addOnScrollListener(new OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                switch (newState) {
                                    // A new drag shrinks all visible items, the selected one
                                    // included.
                                    case SCROLL_STATE_DRAGGING:
                                        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
                                        for (int i = layoutManager.findFirstVisibleItemPosition(), lastPosition = layoutManager.findLastVisibleItemPosition(); i <= lastPosition; i++) {
                                            View child = layoutManager.findViewByPosition(i);
                                            if (child != null) {
                                                child.animate().scaleX(0.8f).scaleY(0.8f).start();
                                            }
                                        }
                                        break;
                                    // After a fling, selectedPosition already names the snap
                                    // target, so that item grows while it scrolls in.
                                    case SCROLL_STATE_SETTLING:
                                        View middle = ((LinearLayoutManager) getLayoutManager()).findViewByPosition(selectedPosition);
                                        if (middle != null) {
                                            middle.animate().scaleX(1f).scaleY(1f).start();
                                        }
                                        break;
                                    // Repeated on idle: findViewByPosition returns null for a
                                    // position that is not laid out, and the item may only be on
                                    // screen once scrolling stops.
                                    case SCROLL_STATE_IDLE:
                                        middle = ((LinearLayoutManager) getLayoutManager()).findViewByPosition(selectedPosition);
                                        if (middle != null) {
                                            middle.animate().scaleX(1f).scaleY(1f).start();
                                        }
                                        break;
                                }
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Records the middle visible item in centerPosition and returns the smoothScrollBy dx that
     * moves its left edge to the snap margin, plus (pageSize - 1) item widths and
     * leftScrollMargin. Example: view 1080, item 600 at left 300, pageSize 1, margins 0 gives 300
     * - 240 = 60, so the item ends at left 240, centered. Returns 0 in NONE and DISABLED modes or
     * when the view is not found.
     */
    private int computeLeftSnapOffset() {
        if (snapMode == SnapMode.NONE || snapMode == SnapMode.DISABLED) {
            return 0;
        }

        LinearLayoutManager llm = (LinearLayoutManager) getLayoutManager();
        int firstVisibleItemPosition = llm.findFirstVisibleItemPosition();
        // Halved only above 1: first 3 and last 7 pick 3 + 2 = 5, first 3 and last 4 pick 4, and a
        // single visible item picks itself.
        int centerOffset = (llm.findLastVisibleItemPosition() - firstVisibleItemPosition);
        if (centerOffset > 1) {
            centerOffset /= 2;
        }
        int position = firstVisibleItemPosition + centerOffset;
        View center = llm.findViewByPosition(position);

        if (center == null) {
            return 0;
        }
        centerPosition = position;

        int centerLingeringMargin;
        if (snapMode == SnapMode.LEFT) {
            centerLingeringMargin = leftSnapModeMargin;
        } else {
            centerLingeringMargin = (getWidth() - center.getWidth()) / 2;
        }
        return center.getLeft() - centerLingeringMargin + (pageSize - 1) * center.getWidth() + leftScrollMargin;
    }

    /**
     * Works on the item just before the middle one and records the item its snap centres in
     * nextPosition: that item, or with scaling the one after it, the middle item. The caller
     * negates the result. Returns 0 and leaves nextPosition unchanged in NONE mode or when no view
     * is found.
     */
    private int computeRightSnapOffset() {
        if (snapMode == SnapMode.NONE || snapMode == SnapMode.DISABLED) {
            return 0;
        }

        LinearLayoutManager llm = (LinearLayoutManager) getLayoutManager();
        int firstVisibleItemPosition = llm.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = llm.findLastVisibleItemPosition();
        // With first 3 and last 7 this is 4, and nextPosition becomes 4 (5 with scaling). With
        // first 3 and last 4 it is 3.
        int position = firstVisibleItemPosition + (lastVisibleItemPosition - firstVisibleItemPosition > 1 ? (lastVisibleItemPosition - firstVisibleItemPosition) / 2 : (lastVisibleItemPosition - firstVisibleItemPosition)) - 1;
        View right = llm.findViewByPosition(position);

        if (right == null) {
            return 0;
        }
        // With scaling, the caller's negated offset puts this item's right edge at the margin,
        // where the item at position + 1 begins.
        nextPosition = scaleSelectedPosition ? position + 1 : position;

        int rCenterLingeringMargin = 0;
        if (snapMode == SnapMode.LEFT) {
            rCenterLingeringMargin = leftSnapModeMargin;
        } else {
            rCenterLingeringMargin = (getWidth() - right.getWidth()) / 2;
        }

        // Without scaling, adding the width makes the negated result equal to left - margin: with
        // margin 240 and the item at left -360, right 240, this returns 600 and the scroll of -600
        // brings its left edge to 240.
        if (!scaleSelectedPosition) {
            rCenterLingeringMargin += right.getWidth();
        }

        return (rCenterLingeringMargin - right.getRight()) + (pageSize - 1) * right.getWidth() + rightScrollMargin;
    }

    /**
     * Decides the direction once per gesture from the distance since ACTION_DOWN: once dX + dY
     * passes 10 px, dX >= dY keeps the parent from intercepting and a more vertical move lets it
     * intercept. dX 8 and dY 4 sum to 12 and resolve as horizontal. Until then the current flag is
     * just sent again.
     */
    private void handleTouchMove(MotionEvent event, ViewParent p) {
        if (!directionResolved) {
            float dX = Math.abs(touchDownX - event.getX());
            float dY = Math.abs(touchDownY - event.getY());
            if (dX + dY > 10) {
                directionResolved = true;
                disallowIntercept = dX >= dY;
            }
        }
        p.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Claims the gesture from the parent at ACTION_DOWN until handleTouchMove resolves a
        // direction, and hands it back at ACTION_UP; the return value is left to RecyclerView.
        ViewParent p = getParent();
        if (p != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Reset on each new gesture so the direction test starts again from this touch
                    // point.
                    directionResolved = false;
                    touchDownX = ev.getX();
                    touchDownY = ev.getY();
                    disallowIntercept = true;
                    p.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    directionResolved = false;
                    disallowIntercept = false;
                    p.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_MOVE:
                    handleTouchMove(ev, p);
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // NONE and DISABLED leave touch handling entirely to RecyclerView.
        if (snapMode == SnapMode.NONE || snapMode == SnapMode.DISABLED) {
            return super.onTouchEvent(e);
        } else {
            touchActive = true;
            // RecyclerView calls fling from its ACTION_UP handling when the release has any
            // velocity, and fling clears touchActive, so the snap below runs only for a release
            // without velocity.
            boolean onTouchEvent = super.onTouchEvent(e);
            if (e.getAction() == MotionEvent.ACTION_UP && touchActive) {
                int leftOffset = computeLeftSnapOffset();
                int rightOffset = computeRightSnapOffset();
                // Takes the smaller move, and a tie goes to -rightOffset.
                smoothScrollBy((Math.abs(leftOffset) >= Math.abs(rightOffset)) ? -rightOffset : leftOffset, 0);
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                ViewParent p = getParent();
                if (p != null) {
                    handleTouchMove(e, p);
                }
            }
            return onTouchEvent;
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (snapMode == SnapMode.NONE || snapMode == SnapMode.DISABLED) {
            return super.fling(velocityX, velocityY);
        } else {
            int leftOffset = computeLeftSnapOffset();
            int rightOffset = computeRightSnapOffset();
            // Example: with the threshold at 500 after scaling at density 3.0, velocity 600 picks
            // leftOffset, -600 picks -rightOffset, and 300 compares the two magnitudes.
            if (velocityX > flingThreshold) {
                selectedPosition = centerPosition;
                if (listener != null) {
                    listener.onSwiped(selectedPosition);
                }
                smoothScrollBy(leftOffset, 0);
            } else if (velocityX < -flingThreshold) {
                selectedPosition = nextPosition;
                if (listener != null) {
                    listener.onSwiped(selectedPosition);
                }
                smoothScrollBy(-rightOffset, 0);
            } else if (Math.abs(leftOffset) < Math.abs(rightOffset)) {
                selectedPosition = centerPosition;
                smoothScrollBy(leftOffset, 0);
            } else {
                selectedPosition = nextPosition;
                smoothScrollBy(-rightOffset, 0);
            }
            // Tells onTouchEvent that this release has already been snapped.
            touchActive = false;
            return true;
        }
    }

    /**
     * Returns -1 when there is no layout manager and also, as RecyclerView.NO_POSITION, when no
     * item is fully visible.
     */
    public int getFirstCellIndex() {
        int ret = -1;
        LinearLayoutManager llm = (LinearLayoutManager) getLayoutManager();
        if (llm != null) {
            ret = llm.findFirstCompletelyVisibleItemPosition();
        }
        return ret;
    }
}
