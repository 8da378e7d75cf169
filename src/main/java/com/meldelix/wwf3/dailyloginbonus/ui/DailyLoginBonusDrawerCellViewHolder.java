/*
 * Shows one daily-login-bonus drawer cell: a horizontal strip of reward items, a title, a
 * subtitle, and below them either a countdown with info text, a watch button, or none of these,
 * all read from a bound Presenter. bindPresenterData fills the strip, positions it with either an
 * intro scroll or a jump to the active cell, adds a drag-then-idle scroll listener and starts a
 * heartbeat subscription whose every emission reruns updateSubtitleAndTimer. The host lifecycle
 * restarts the heartbeat on resume and drops it on pause and destroy. onRecycled drops it too,
 * along with the scroll listeners, so a recycled holder carries no subscription into its next
 * bind.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.CustomLinearLayoutManager;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf3.R;

import java.util.List;

import rx.Observable;
import rx.Subscription;

public class DailyLoginBonusDrawerCellViewHolder extends com.meldelix.words2.common.recyclerview.ViewHolder<DailyLoginBonusDrawerCellViewHolder.Presenter> {

    /**
     * Handed to the layout manager's setScrollSpeed, so it governs smooth scrolls such as the
     * intro scroll back to position 0.
     */
    private static final long SCROLL_SPEED = 500;
    /**
     * Delay passed to runOnUIThreadDelayed before the intro scroll starts moving back toward the
     * first reward.
     */
    private static final long INITIAL_SCROLL_DELAY = 500;

    /**
     * These views are assigned from the cell layout by
     * DailyLoginBonusDrawerCellViewHolder_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.reward_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.subtitle_textview)
    TextView mSubtitleView;

    @BindView(R.id.timer_textview)
    TextView mTimerView;

    @BindView(R.id.title_textview)
    TextView mTitleTextView;

    @BindView(R.id.info_textview)
    TextView mInfoTextView;

    @BindView(R.id.watch_button)
    Button mWatchButton;

    /**
     * Replaced with a new adapter on every bind, so reward presenters from an earlier bind are not
     * reused.
     */
    private RecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * Created once per holder and kept across binds; both centering and the intro scroll position
     * the strip through it.
     */
    private CustomLinearLayoutManager mLayoutManager;
    /**
     * Non-null only while a heartbeat is subscribed; subscribeHeartbeat and unsubscribeHeartbeat
     * keep at most one live subscription.
     */
    private Subscription mHeartbeatSubscription;

    /**
     * In this holder the values emitted by getTimerHeartbeat are ignored; each emission only
     * triggers a redraw of the subtitle and timer area.
     */
    public interface Presenter {
        void seenIntroAnimation();
        boolean shouldPlayIntroAnim();
        String getTitle();
        boolean isEligibleToCollect();
        int getSubtitle();
        int activeCellIndex();
        String getDisplayTimeLeft();
        List<DailyLoginBonusRewardItemPresenter> getRewards();
        Observable<Long> getTimerHeartbeat();
        void onScrolled();
        int lastOfficialDay();
        int numCalendarDays();
        void updateCellsWhenAppropriate();
        void onInfoClick();
        void onWatchClick();
        boolean shouldShowWatchToEarn();
    }

    /**
     * mRecyclerView must already be bound when the superclass constructor returns, because it is
     * used right after; a change duration of 0 lets updated reward items redraw without a change
     * animation.
     */
    public DailyLoginBonusDrawerCellViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.daily_login_bonus_drawer_cell);
        mLayoutManager = new CustomLinearLayoutManager(viewGroup.getContext());
        mLayoutManager.setOrientation(CustomLinearLayoutManager.HORIZONTAL);
        mLayoutManager.setScrollSpeed(SCROLL_SPEED);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
    }

    @Override
    public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
        super.setViewLifecycleListener(viewLifecycleListener);

        // RESUMED restarts the heartbeat only once a presenter is bound, because
        // subscribeHeartbeat dereferences mPresenter. PAUSED and DESTROYED stop the heartbeat, and
        // DESTROYED also ends this lifecycle subscription itself.
        mViewLifecycleSubscription = mViewLifecycleListener.observeLifecycle().subscribe(lifecycle -> {
            switch (lifecycle) {
                case RESUMED:
                    if (mPresenter != null) {
                        subscribeHeartbeat();
                    }
                    break;
                case PAUSED:
                    unsubscribeHeartbeat();
                    break;
                case DESTROYED:
                    unsubscribeHeartbeat();
                    mViewLifecycleSubscription.unsubscribe();
                    mViewLifecycleSubscription = null;
                    break;
            }
        });
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        mRecyclerViewAdapter = new RecyclerViewAdapter(mViewLifecycleListener);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);


        // Rewards are handed to the adapter before positioning, since both scroll paths index into
        // its items.
        mRecyclerViewAdapter.setPresenters(mPresenter.getRewards());

        if (mPresenter.shouldPlayIntroAnim()) {
            startIntroScroll();
        } else {
            centerOnActiveCell();
        }

        // A user drag that comes to rest counts as one scroll: DRAGGING sets mDragged, and the
        // next IDLE calls onScrolled once and clears the flag. Programmatic scrolls such as the
        // intro never pass through DRAGGING, so they report nothing. A listener is added on every
        // bind, and onRecycled clears them.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mDragged = true;
                }

                if (mDragged && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPresenter.onScrolled();
                    mDragged = false;
                }
            }
        });

        // TextUtils.isEmpty also covers null, so an empty or missing title keeps whatever text the
        // view already shows.
        String title = mPresenter.getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTitleTextView.setText(title);
        }

        // Draws the timer area once right away; after that, the heartbeat keeps it current.
        updateSubtitleAndTimer();
        subscribeHeartbeat();
    }

    @Override
    public void onRecycled() {
        super.onRecycled();

        // Clearing scroll listeners matters here because each bind adds one more.
        unsubscribeHeartbeat();

        if (mRecyclerView != null) {
            mRecyclerView.clearOnScrollListeners();
        }
    }

    private void subscribeHeartbeat() {
        // Dropping any earlier subscription first means repeated binds or resumes never stack two
        // heartbeats.
        unsubscribeHeartbeat();

        mHeartbeatSubscription = mPresenter.getTimerHeartbeat().subscribe(heartBeat -> updateSubtitleAndTimer());
    }

    private void unsubscribeHeartbeat() {
        if (mHeartbeatSubscription != null) {
            mHeartbeatSubscription.unsubscribe();
            mHeartbeatSubscription = null;
        }
    }

    /**
     * There are three states. If the user is eligible to collect, the info text, timer and watch
     * button are all hidden. If not eligible but watch-to-earn applies, only the button shows.
     * Otherwise the info text and timer show the time left. Views are INVISIBLE rather than GONE,
     * so the layout keeps its size. The method always ends by calling updateCellsWhenAppropriate,
     * so every heartbeat also runs that check.
     */
    private void updateSubtitleAndTimer() {
        if (mPresenter == null) {
            return;
        }

        if (!mPresenter.isEligibleToCollect()) {
            if (mPresenter.shouldShowWatchToEarn()) {
                mInfoTextView.setVisibility(View.INVISIBLE);
                mTimerView.setVisibility(View.INVISIBLE);
                mWatchButton.setVisibility(View.VISIBLE);
            } else {
                mInfoTextView.setVisibility(View.VISIBLE);
                mTimerView.setVisibility(View.VISIBLE);
                mTimerView.setText(mPresenter.getDisplayTimeLeft());
                mWatchButton.setVisibility(View.INVISIBLE);
            }
        } else {
            mInfoTextView.setVisibility(View.INVISIBLE);
            mTimerView.setVisibility(View.INVISIBLE);
            mWatchButton.setVisibility(View.INVISIBLE);
        }

        mSubtitleView.setText(mPresenter.getSubtitle());

        mPresenter.updateCellsWhenAppropriate();
    }

    /**
     * Example: a display 1080 px wide and a 300 px cell give an offset of (1080 - 300) / 2 = 390,
     * so the active cell starts 390 px in and sits centered. The offset uses the display width,
     * not the RecyclerView width.
     */
    private void centerOnActiveCell() {
        int reward_cell_width = (int)getContext().getResources().getDimension(R.dimen.dlb_reward_cell_width);
        mLayoutManager.scrollToPositionWithOffset(mPresenter.activeCellIndex(), (UIUtils.getDefaultDisplayWidth() - reward_cell_width) / 2);
    }

    private void startIntroScroll() {
        int reward_cell_width = (int)getContext().getResources().getDimension(R.dimen.dlb_reward_cell_width);
        // The strip first jumps, centered, to the last official day. After INITIAL_SCROLL_DELAY ms
        // it smooth-scrolls back to position 0, but only if the same presenter is still bound.
        mLayoutManager.scrollToPositionWithOffset(mPresenter.lastOfficialDay(), (UIUtils.getDefaultDisplayWidth() - reward_cell_width) / 2);

        // The delayed task compares against this captured presenter; seenIntroAnimation is
        // reported only when the scroll back actually runs.
        final Presenter introPresenter = mPresenter;
        UIUtils.runOnUIThreadDelayed(() -> {
            if (mPresenter != null && mPresenter == introPresenter) {
                mLayoutManager.smoothScrollToPosition(mRecyclerView, null, 0);
                mPresenter.seenIntroAnimation();
            }
        }, INITIAL_SCROLL_DELAY);
    }

    /**
     * Taps on the info icon arrive here through the click listener that the binding class sets.
     */
    @OnClick(R.id.info_imageview)
    void onInfoClick() {
        mPresenter.onInfoClick();
    }

    @OnClick(R.id.watch_button)
    void onWatchClick() {
        mPresenter.onWatchClick();
    }

    /**
     * True while a user drag is in progress; the scroll listener added in bindPresenterData reads
     * and clears it.
     */
    private boolean mDragged = false;
}
