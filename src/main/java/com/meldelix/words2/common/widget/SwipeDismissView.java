package com.meldelix.words2.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewPropertyAnimator;

/**
 * A touch listener that lets the user swipe a view down to dismiss it.
 *
 * <p>The swiped view follows the finger vertically. When the finger is lifted after moving the view past half of
 * its height, or after a fast enough downward fling, the view is animated out and the
 * {@link OnSwipeDismissListener OnSwipeDismissListener} is told; otherwise the view snaps back. Swiping can be turned
 * off with {@link #setSwipeDisabled(boolean)}.
 */
public final class SwipeDismissView implements View.OnTouchListener {

    /**
     * Not read anywhere in this class.
     */
    private final String logTag = "SwipeDismissView";
    private final int touchSlop = 5;
    private final float minDelta = Float.MIN_VALUE;

    /**
     * Milliseconds, taken from the platform's short animation time and used for both the snap-back
     * and the dismiss animation.
     */
    long animationDuration; // from resources

    private int minFlingVelocity;
    private int maxFlingVelocity;

    private boolean isTracking = false;
    private VelocityTracker velocityTracker = null;

    private boolean swipeDisabled = false;

    private View swipeView; // view that gets moved
    OnSwipeDismissListener dismissListener;

    private float lastRawY = Float.MIN_VALUE;
    /**
     * Drag distance in pixels, kept within 0..viewHeight while dragging and reset to 0 when a
     * gesture ends.
     */
    private int translationY = 0;
    private int dismissThreshold = 0;
    private int viewHeight = 0;

    /**
     * Registers itself as the touch listener of {@code touchView} and moves {@code swipeView} as the user swipes.
     *
     * @param touchView         The view that receives the actual swipe
     * @param swipeView         The view that gets moved while the user swipes and animated out on dismissal
     * @param dismissListener   Optional (may be null); informed about the swipe progress and the dismissal
     */
    public SwipeDismissView(View touchView, View swipeView, OnSwipeDismissListener dismissListener) {
        if (touchView == null || swipeView == null) {
            throw new IllegalArgumentException("The view to Swipe and the view to Dismiss cannot be null");
        }

        this.swipeView = swipeView;
        this.dismissListener = dismissListener;

        final ViewConfiguration viewConfig = ViewConfiguration.get(touchView.getContext());
        minFlingVelocity = viewConfig.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfig.getScaledMaximumFlingVelocity();
        animationDuration = touchView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Replaces any touch listener already set on touchView.
        touchView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // Returning false leaves the event for other handlers.
        if (swipeDisabled) {
            return false;
        }

        // Initialize view dimensions & properties for dynamic calculations
        if (viewHeight <= 0) {
            // The height is 0 until the view is laid out, so it is read here on touch; once
            // positive it is never read again.
            viewHeight = swipeView.getHeight();
        }
        // translationY is never negative, so this runs only while no drag is under way and the
        // threshold stays fixed during a drag. A height of 400 gives a threshold of 200.
        if (translationY <= 0) {
            dismissThreshold = viewHeight / 2;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                isTracking = true;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                velocityTracker = VelocityTracker.obtain();
                lastRawY = event.getRawY();
                // Consuming DOWN is what makes the later MOVE and UP events arrive here.
                return true;
            }

            case MotionEvent.ACTION_CANCEL: {
                // gesture aborted: snap the view back
                resetTouchState();
                animateTo(0, animationDuration, null);
                break;
            }

            case MotionEvent.ACTION_UP: {
                // An UP without a tracked DOWN only resets the state.
                if (isTracking) {
                    // lastRawY only moves on MOVE steps past the slop, so this gives the direction
                    // since the last applied step.
                    float rawDelta = event.getRawY() - lastRawY;
                    velocityTracker.addMovement(event);
                    // A unit of 1000 gives pixels per second, the same unit as the fling limits
                    // from ViewConfiguration.
                    velocityTracker.computeCurrentVelocity(1000);
                    float absVertVelocity = Math.abs(velocityTracker.getYVelocity());
                    float absHorizontalVelocity = Math.abs(velocityTracker.getXVelocity());

                    // conditions for dismissing.
                    boolean shouldDismiss = (rawDelta > 0 && translationY > dismissThreshold) ||
                            (minFlingVelocity <= absVertVelocity && absVertVelocity <= maxFlingVelocity
                                    && absHorizontalVelocity < absVertVelocity && velocityTracker.getYVelocity() > 0);

                    // Dismiss after dragging past half the height while still moving down, or on a
                    // downward fling within the platform velocity range that is more vertical than
                    // horizontal.
                    if (shouldDismiss) {

                        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (dismissListener != null) {
                                    dismissListener.onDismiss();
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                                // The view goes back to rest and onDismiss is not called.
                                animateTo(0, animationDuration, null); // back to beginning.
                            }
                        };
                        animateTo(viewHeight, animationDuration, listener);

                    } else {
                        // snap back
                        animateTo(0, animationDuration, null);
                    }
                }
                // The animation target was already passed, so clearing translationY here does not
                // change the running animation.
                resetTouchState();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (isTracking) {
                    velocityTracker.addMovement(event);
                    float rawY = event.getRawY();
                    float delta = rawY - lastRawY;
                    // Moves of 5 pixels or fewer are ignored and lastRawY stays put, so small
                    // moves add up until one step exceeds the slop.
                    if (Math.abs(delta) > touchSlop) {
                        // ugly, transform back to int
                        translationY += delta;
                        // Keeps the view from going above its rest position or beyond its own
                        // height.
                        if (translationY < 0) {
                            translationY = 0;
                        } else if (translationY > viewHeight) {
                            translationY = viewHeight;
                        }
                        animateTo(translationY, 0, null); // no duration, so the view follows the finger directly
                        lastRawY = rawY;
                    }
                }
                break;
            }
        }

        // All other actions are consumed as well.
        return true;
    }

    private void resetTouchState() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = null;
        isTracking = false;
        lastRawY = Float.MIN_VALUE;
        translationY = 0;
    }

    /**
     * Animate the view's y property with duration to y position and sets the listener
     * @param y        target y position of the swiped view
     * @param duration animation duration in milliseconds
     * @param listener listener for the animation, may be null
     */
    void animateTo(int y, long duration, Animator.AnimatorListener listener) {
        ViewPropertyAnimator animator = swipeView.animate();
        // Sets the absolute y, not a translation, so the rest position is y = 0 in the parent.
        animator.y(y)
                .setDuration(duration)
                .setListener(listener);

        if (dismissListener != null) {
            // Reported once per call for the target, not per animation frame. With a threshold of
            // 200, y 100 gives 0.5 and y 400 is capped at 1.
            float progress = Math.min(1, (float)y / (float)dismissThreshold);
            dismissListener.onAmountDismissed(progress);
        }
    }

    /**
     * Enables or disables the swipe handling; while disabled, touch events are not consumed.
     */
    public void setSwipeDisabled(boolean disable) {
        this.swipeDisabled = disable;
    }

    /**
     * The callback interface used by {@link SwipeDismissView SwipeDismissView}
     * to inform its client about a successful dismissal of the view for which it was created.
     */
    public interface OnSwipeDismissListener {
        /**
         * Called when the user has indicated they would like to dismiss the view.
         */
        void onDismiss();
        /**
         * Called when the yDelta moves, can be used by the view to create an animation on between the two states
         * @param movedTo A 0.0-1.0 value of to what extent the view has been pushed in its target dismissal direction
         */
        void onAmountDismissed(float movedTo);
    }
}
