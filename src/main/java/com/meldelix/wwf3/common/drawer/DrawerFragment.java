/*
 * Drives a collapsible drawer: a tab the user can tap or drag, a content area whose height is
 * animated between zero and a limit, and a looping arrow-and-peek hint shown while a badge is
 * pending. The presenter owns the open/closed state, read through getDrawerState. This view only
 * changes heights, visibilities and animations, in response to presenter calls (openDrawer,
 * closeDrawer, updatePresenters, showBadgeAnimation) and to touches on the tab. onStart must run
 * first: it installs the touch listener, computes mMaxHeight and registers for connectivity
 * changes, which onDestroy undoes. mSuppressAnimation is shared by the open, popup and touch paths
 * and the hint animators, and stops the hint loop after any of those paths has run.
 */
package com.meldelix.wwf3.common.drawer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.presenter.MvpFragment;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.drawer.DrawerView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.R;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Base view for drawer screens; each subclass supplies a DrawerPresenter and inherits the layout
 * animation and drag handling below.
 */
public abstract class DrawerFragment<Presenter extends DrawerPresenter> extends MvpFragment<Presenter> implements DrawerView, Words2ConnectivityManager.ConnectionChangedListener {
    /**
     * Screen-derived cap on content height in pixels, set once in computeMaxHeight; stays 0 until
     * onStart runs.
     */
    private int mMaxHeight;
    /**
     * Content height requested by the presenter in updatePresenters; getContentHeightLimit uses it
     * as the open height when it fits under mMaxHeight.
     */
    private int mPresenterHeight;
    /**
     * mSuppressAnimation is only ever set to true here, so once the drawer is opened, touched or
     * prepared for popup, the hint loop stops restarting.
     */
    private boolean mInitialized, mLimitHeightEnabled = true, mSuppressAnimation;
    /**
     * Last badge-animation request, kept so updateBadgeAndSeparator can replay it after the list
     * changes.
     */
    private boolean mPendingBadge;
    /**
     * Arrow's resting Y, captured in updateBadgeAndSeparator; the hint animator listeners put the
     * arrow back there at the start and end of each bounce.
     */
    private float mArrowOriginY;
    /**
     * Built lazily on the first hint and then reused, so its animated values stay fixed at what
     * they were on that first start.
     */
    private AnimatorSet mArrowAnimatorSet;
    /**
     * Guards against starting the hint twice; it is set on the first start and cleared only by
     * cancelArrowAnimation.
     */
    private AtomicBoolean mBadgeAnimating = new AtomicBoolean();

    @Inject
    @Named("drawer_adapter")
    protected RecyclerViewAdapter mDrawerAdapter;
    @Inject
    protected Words2ConnectivityManager mConnectivityManager;
    @Inject
    protected DrawerFragmentEOSConfig mEosConfig;

    @BindView(R.id.drawer_background)
    View mBackground;

    @BindView(R.id.drawer_content)
    View mContent;

    @BindView(R.id.drawer_container)
    View mContainer;

    @BindView(R.id.drawer_content_shadow_top)
    View mContentShadowTop;

    @BindView(R.id.drawer_content_shadow_bottom)
    View mContentShadowBottom;

    @BindView(R.id.drawer_separator)
    View mSeparator;

    @BindView(R.id.drawer_recyclerview)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.drawer_tab)
    View mTab;

    @BindView(R.id.drawer_foreground)
    View mForeground;

    @BindView(R.id.drawer_notification_badge)
    ImageView mNotificationBadge;

    @BindView(R.id.drawer_tab_arrow)
    ImageView mArrow;

    @BindView(R.id.drawer_title)
    TextView mTabTitle;

    @BindView(R.id.drawer_tab_offline_overlay)
    View mOfflineOverlay;

    @OnClick(R.id.drawer_tab)
    void onTabClicked() {
        // Tab clicks are handled by the tab's touch listener.
    }

    @Override
    public void setTitle(String title) {
        mTabTitle.setText(title);
    }

    @Override
    public void setVisibility(boolean isVisible) {
        mContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updatePresenters(List<RecyclerViewPresenter> presenters, int height) {
        // The height is stored before updateBadgeAndSeparator so that later open animations and
        // drags clamp against the new size.
        mDrawerAdapter.setPresenters(presenters);
        mPresenterHeight = height;
        updateBadgeAndSeparator();
    }

    @Override
    public void openDrawer() {
        // Suppression is raised first so any hint restart that is already queued sees it and bails
        // out.
        mSuppressAnimation = true;
        onEnterFragment();
        cancelArrowAnimation();
        showContentShadows();
        // animateOpen reads measured heights and starts view animations, so it is handed to
        // UIUtils.runOnUIThreadImmediate rather than called directly.
        UIUtils.runOnUIThreadImmediate(() -> DrawerFragment.this.animateOpen());
    }

    public void tryCloseDrawer() {
        mPresenter.tryCloseDrawer();
    }

    @Override
    public void closeDrawer() {
        onLeaveFragment();
        // Undoes showContentShadows: the separator comes back and both shadows go away before the
        // collapse starts.
        mSeparator.setVisibility(View.VISIBLE);
        mContentShadowBottom.setVisibility(View.GONE);
        mContentShadowTop.setVisibility(View.GONE);
        animateClose();
    }

    @Override
    public void showNotificationBadge(boolean show) {
        mNotificationBadge.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBadgeAnimation(boolean animate) {
        // Recorded even when no animation starts, so a later updatePresenters call can retry with
        // the same request.
        mPendingBadge = animate;
        if (animate && mEosConfig.isUseNewUx() && !mSuppressAnimation && isDrawerClosed()) {
            // Posted to the content view's queue so startArrowAnimation runs on a later pass,
            // after pending layout has settled.
            mContent.post(() -> startArrowAnimation());
        } else {
            cancelArrowAnimation();
        }
    }

    @Override
    public void showOfflineOverlay(boolean show) {
        mOfflineOverlay.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void prepareDrawerAutoPopup() {
        mSuppressAnimation = true;
        cancelArrowAnimation();
        if (isDrawerClosed()) {
            // Mirrors the drag-start branch of ACTION_DOWN: the content starts at zero height but
            // visible, ready for a presenter-driven open.
            mContent.getLayoutParams().height = 0;
            mContent.requestLayout();
            mPresenter.onStartDrag();
            mContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConnected() {
        mTab.setEnabled(true);
    }

    @Override
    public void onDisconnected() {
        mTab.setEnabled(false);
    }

    public boolean isDrawerClosed() {
        // The drawer counts as closed only when the presenter reports CLOSED; any other state
        // makes both this and isDrawerOpen false.
        return mPresenter.getDrawerState() == DrawerPresenter.DrawerState.CLOSED;
    }

    public boolean isDrawerOpen() {
        return mPresenter.getDrawerState() == DrawerPresenter.DrawerState.OPEN;
    }

    public void setDrawerSeparatorColor(@ColorInt int color) {
        if (mSeparator != null) {
            mSeparator.setBackgroundColor(color);
        }
    }

    protected void setLimitHeight(boolean limit) {
        mLimitHeightEnabled = limit;
    }

    private int getContentHeightLimit() {
        // For example, with mMaxHeight 1000, a presenter height of 400 gives 400 and 1500 gives
        // 1000. With limiting disabled, 1500 gives 1500, and a presenter height of 0 gives 0
        // instead of 1000.
        return (mPresenterHeight > 0 && mPresenterHeight < mMaxHeight ||
                !mLimitHeightEnabled) ? mPresenterHeight : mMaxHeight;
    }

    /**
     * Collapses the drawer content and hides it once the animation completes.
     */
    private void animateClose() {
        // The collapse starts from the current laid-out height and shrinks linearly to nothing.
        final int distance = mContent.getHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                // On the final frame the view is hidden instead of being set to height 0, so the
                // content leaves the layout entirely.
                if (interpolatedTime == 1f) {
                    mContent.setVisibility(View.GONE);
                } else {
                    ViewGroup.LayoutParams params = mContent.getLayoutParams();
                    params.height = distance - (int) (distance * interpolatedTime);
                    mContent.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // The duration is the distance in dp, read as milliseconds: 600 px at density 3 collapses
        // in 200 ms.
        animation.setDuration((int)((float)distance / getActivity().getResources().getDisplayMetrics().density));
        mContent.startAnimation(animation);
        updateArrowImage(false);
        animation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                super.onAnimationEnd(animation);
                mTab.setPressed(false);
            }
        });
    }

    private void animateOpen() {
        final int maxHeight = getContentHeightLimit();
        int base = mContent.getMeasuredHeight();
        // Clamps the starting height into [0, maxHeight]. For example, a measured height of 200
        // with maxHeight 800 gives base 200, so the animation grows the content by 600 up to 800.
        if (base < 0) {
            base = 0;
        } else if (base > maxHeight) {
            base = maxHeight;
        }
        int height = maxHeight - base;
        final int distance = height >= 0 ? height : maxHeight;
        final int startHeight = base;
        mContent.setVisibility(View.VISIBLE);

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime,
                                               Transformation t) {
                // Height grows linearly from startHeight, reaching startHeight + distance on the
                // last frame.
                int newHeight = (int) (distance * interpolatedTime) + startHeight;

                mContent.getLayoutParams().height = newHeight;
                mContent.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Same timing rule as animateClose: 1 ms per dp of travel.
        animation.setDuration((long) ((float) Math.abs(distance) / getActivity().getResources().getDisplayMetrics().density));
        mContent.startAnimation(animation);
        updateArrowImage(true);
        animation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(final Animation animation) {
                super.onAnimationEnd(animation);
                mTab.setPressed(false);
                // After opening, the list is scrolled back to its first row.
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    private void updateArrowImage(boolean expand) {
        final int imageId = expand ? R.drawable.icon_drawer_up_arrow : R.drawable.icon_drawer_down_arrow;
        // Fades the arrow out over 100 ms, swaps in the up or down icon once hidden, then fades it
        // back in.
        W2AnimationUtils.fadeOutView(getContext(), mArrow, 100, 0,
                new W2AnimationUtils.SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        super.onAnimationEnd(animation);
                        mArrow.setImageDrawable(ContextCompat.getDrawable(mArrow.getContext(), imageId));
                        W2AnimationUtils.fadeInView(getContext(), mArrow, 100, 0);
                    }
                });
    }

    private void updateBadgeAndSeparator() {
        if (mPresenter != null) {
            // The arrow's resting position is re-read here, before any hint animation that
            // showBadgeAnimation may schedule.
            mArrowOriginY = mArrow.getY();
            boolean animate = mPendingBadge;
            showBadgeAnimation(animate);
            // The separator is anchored below the content only when the foreground is a
            // RelativeLayout, since only that layout honours BELOW rules.
            if (mForeground instanceof RelativeLayout) {
                // The existing params are kept so only the BELOW rule is added.
                ViewGroup.LayoutParams current = mSeparator.getLayoutParams();
                RelativeLayout.LayoutParams params = current instanceof RelativeLayout.LayoutParams
                        ? (RelativeLayout.LayoutParams) current : new RelativeLayout.LayoutParams(current);
                params.addRule(RelativeLayout.BELOW, R.id.drawer_content);
                mSeparator.setLayoutParams(params);
            }
        }
    }

    private void startArrowAnimation() {
        // Nothing runs when system animator scaling is off or the fragment is not resumed. In
        // those cases the flag below stays clear, so a later call can try again.
        if (UIUtils.isSystemAnimatorScaleDisabled(getContext())) {
            return;
        }
        if (!isResumed()) {
            return;
        }
        if (!mBadgeAnimating.compareAndSet(false, true)) {
            return;
        }
        if (mArrowAnimatorSet == null) {
            mArrowAnimatorSet = new AnimatorSet();
            // Moves the arrow from its resting Y to 0 and back, with one reversed repeat: two 170
            // ms legs, 340 ms in all.
            ValueAnimator arrowAnimator = ValueAnimator.ofFloat(mArrowOriginY, 0);
            arrowAnimator.addUpdateListener(valueAnimator -> updateArrowY(valueAnimator));
            arrowAnimator.setDuration(170);
            arrowAnimator.setRepeatCount(1);
            arrowAnimator.setRepeatMode(ValueAnimator.REVERSE);
            arrowAnimator.addListener(new W2AnimationUtils.SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mArrow.setY(mArrowOriginY);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    mArrow.setY(mArrowOriginY);
                }
            });
            // After a 300 ms delay the content peeks open by 6 dp and closes again, two 75 ms
            // legs, so it finishes at about 450 ms alongside the arrow.
            ValueAnimator contentAnimator = ValueAnimator.ofInt(0, UIUtils.convertDpToPixels(6));
            contentAnimator.addUpdateListener(valueAnimator -> updateContentHeight(valueAnimator));
            contentAnimator.setDuration(75);
            contentAnimator.setStartDelay(300);
            contentAnimator.setRepeatCount(1);
            contentAnimator.setRepeatMode(ValueAnimator.REVERSE);
            contentAnimator.addListener(new W2AnimationUtils.SimpleAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Once suppressed, the peek leaves the content height alone so it does not
                    // fight an open or a drag in progress.
                    if (mSuppressAnimation) {
                        return;
                    }
                    mContent.setVisibility(View.VISIBLE);
                    mContent.getLayoutParams().height = 0;
                    mContent.requestLayout();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mSuppressAnimation) {
                        return;
                    }
                    mContent.getLayoutParams().height = 0;
                    mContent.requestLayout();
                }
            });
            mArrowAnimatorSet.playTogether(contentAnimator, arrowAnimator);
        }
        mArrowAnimatorSet.start();
        // Any earlier listener is removed and the repeat listener added, so each run of the set
        // schedules the next one.
        mArrowAnimatorSet.removeAllListeners();
        mArrowAnimatorSet.addListener(mArrowAnimatorListener);
    }

    private void updateArrowY(ValueAnimator valueAnimator) {
        mArrow.setY((Float) valueAnimator.getAnimatedValue());
        mArrow.requestLayout();
    }

    private void updateContentHeight(ValueAnimator valueAnimator) {
        if (mSuppressAnimation) {
            return;
        }
        mContent.getLayoutParams().height = (Integer) valueAnimator.getAnimatedValue();
        mContent.requestLayout();
    }

    private void cancelArrowAnimation() {
        if (mArrowAnimatorSet != null) {
            // Listeners come off before end() so ending the set does not trigger
            // mArrowAnimatorListener and restart the loop.
            mArrowAnimatorSet.removeAllListeners();
            mArrowAnimatorSet.end();
            mArrowAnimatorSet.cancel();
            // Clearing the guard lets a later startArrowAnimation build the next run.
            mBadgeAnimating.set(false);
        }
    }

    private W2AnimationUtils.SimpleAnimatorListener mArrowAnimatorListener = new W2AnimationUtils.SimpleAnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (!mSuppressAnimation) {
                // Restarts the hint after the configured pause, for example 2.5 seconds becomes a
                // 2500 ms start delay; the loop restarts this way without going back through
                // startArrowAnimation.
                mArrowAnimatorSet.setStartDelay(Math.round(mEosConfig.getAnimationDelaySeconds() * 1000f));
                mArrowAnimatorSet.start();
            } else {
                cancelArrowAnimation();
            }
        }
    };

    private void computeMaxHeight() {
        // The cap is the display height less 275 dp, converted by UIUtils: 1920 px at density 3
        // gives 1920 - 825 = 1095 px.
        mMaxHeight = Math.round(UIUtils.getDisplayHeight(getActivity().getWindowManager().getDefaultDisplay()));
        mMaxHeight -= UIUtils.convertDpToPixels(275);
    }

    private void updateBadgeSize() {
        mNotificationBadge.getLayoutParams().width = UIUtils.convertDpToPixels(15);
        mNotificationBadge.getLayoutParams().height = UIUtils.convertDpToPixels(15);
        mNotificationBadge.requestLayout();
    }

    private void hideContent() {
        mContent.setVisibility(View.GONE);
    }

    private void showContentShadows() {
        mSeparator.setVisibility(View.GONE);
        mContentShadowBottom.setVisibility(View.VISIBLE);
        UIUtils.fadeVisibility(mContentShadowTop, true, 350, 0);
    }

    public DrawerFragment() {
    }

    private View.OnTouchListener mTabTouchListener = new View.OnTouchListener() {
        // Drag state lives in the listener and is reset on every ACTION_DOWN.
        boolean touching = false;
        boolean moved = false;
        int lastY, startY, startHeight;
        boolean movingDown = false;
        boolean dragged = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int y = (int) event.getRawY();

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    // A touch stops the hint at once so the drag controls the content height
                    // alone.
                    mSuppressAnimation = true;
                    cancelArrowAnimation();
                    touching = true;
                    moved = false;
                    startY = y;
                    lastY = y;
                    dragged = false;
                    startHeight = mContent.getMeasuredHeight();

                    // Dragging from closed starts at height zero with the content made visible and
                    // the presenter told a drag began.
                    if (isDrawerClosed()) {
                        startHeight = 0;
                        mContent.getLayoutParams().height = 0;
                        mContent.requestLayout();
                        mPresenter.onStartDrag();
                        mContent.setVisibility(View.VISIBLE);
                    }
                    // Returning false here does not consume the down event.
                    return false;
                }

                case MotionEvent.ACTION_MOVE: {
                    if (touching) {
                        moved = true;
                    }

                    // Only the direction of the latest move is kept; ACTION_UP uses it to choose
                    // the final state.
                    movingDown = lastY < y;
                    lastY = y;

                    int height = mContent.getMeasuredHeight();
                    int delta = y - startY;
                    // The drag threshold shrinks as density rises: at density 2 a move of more
                    // than 25 px counts as a drag rather than a tap.
                    if (Math.abs(delta) > 50.0F / getActivity().getResources().getDisplayMetrics().density) {
                        dragged = true;
                    }

                    // Clamp the dragged height between zero and the content height limit
                    int maxHeight = getContentHeightLimit();
                    // For example, startHeight 300 with delta -400 clamps to 0, and startHeight
                    // 300 with delta 900 under a limit of 1000 clamps to 1000.
                    int newHeight = Math.min(Math.max(0, startHeight + delta), maxHeight);
                    if (height < 0) {
                        return false;
                    }
                    mContent.getLayoutParams().height = newHeight;
                    mContent.requestLayout();
                    break;
                }

                case MotionEvent.ACTION_UP: {
                    if (touching && isDrawerClosed()) {
                        showContentShadows();
                    }

                    // A release with no drag past the threshold is passed to the presenter as a
                    // tab click, so it does not settle the drawer here.
                    if (!dragged) {
                        mPresenter.onTabClicked();
                        return true;
                    }

                    // A last movement downward sets CLOSED and calls onStopDrag(true); any other
                    // last direction sets OPEN and calls onStopDrag(false).
                    if (movingDown) {
                        mPresenter.setDrawerState(DrawerPresenter.DrawerState.CLOSED);
                        mPresenter.onStopDrag(true);
                    } else {
                        mPresenter.setDrawerState(DrawerPresenter.DrawerState.OPEN);
                        mPresenter.onStopDrag(false);
                    }
                    return true;
                }
            }
            return false;
        }

    };

    @Override
    public void onPause() {
        super.onPause();
        // The hint loop is cut on pause, and startArrowAnimation refuses to run until the fragment
        // is resumed again.
        cancelArrowAnimation();
    }

    @Override
    public void onDestroy() {
        // The listener is removed only if onStart registered it, keeping the add and remove
        // paired.
        if (mInitialized) {
            mConnectivityManager.removeConnectivityListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Setup runs once per fragment instance, even though onStart can run many times.
        if (!mInitialized) {
            mInitialized = true;
            mArrow.setImageDrawable(ContextCompat.getDrawable(mArrow.getContext(),
                    R.drawable.icon_drawer_down_arrow));
            computeMaxHeight();
            mConnectivityManager.addConnectivityListener(this);

            mTab.setOnTouchListener(mTabTouchListener);
            // Hiding the content is posted so it happens after the current layout pass.
            mContent.post(this::hideContent);

            mPresenter.onStartDrag();
            // The badge is resized to 15 dp square only under the new UX, the same flag that gates
            // the hint animation.
            if (mEosConfig.isUseNewUx()) {
                updateBadgeSize();
            }
        }
    }
}
