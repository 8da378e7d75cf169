/*
 * Animates the rewards of one opened mystery box, flying each in turn from a start view near the
 * bottom of the screen into a grid slot, then asks the host activity's queue manager for the next
 * box. showRewards builds one Runnable per reward, and each reward's animation end callback runs
 * the next Runnable. After the last reward, or on the continue button, showNextBox advances the
 * queue once, guarded by mNextBoxRequested.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.MysteryBoxRewardViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class RewardsAnimationFragment extends Fragment {
    /**
     * Equals the number of slots bound into mRewardViews; longer reward lists are cut to this many
     * in onStart.
     */
    private static final int MAX_REWARDS_DISPLAYED = 9;
    @BindView(R.id.animation_overlay) FrameLayout mAnimationOverlay;
    @BindView(R.id.open_mystery_box_reward_start_view) OpenMysteryBoxRewardView mRewardStartView;
    @BindViews({R.id.open_mystery_box_reward_0,
            R.id.open_mystery_box_reward_1,
            R.id.open_mystery_box_reward_2,
            R.id.open_mystery_box_reward_3,
            R.id.open_mystery_box_reward_4,
            R.id.open_mystery_box_reward_5,
            R.id.open_mystery_box_reward_6,
            R.id.open_mystery_box_reward_7,
            R.id.open_mystery_box_reward_8})
    OpenMysteryBoxRewardView[] mRewardViews;
    /**
     * Weak, so the fragment does not keep its activity alive; set only when the activity
     * implements the queue manager.
     */
    private WeakReference<OpenMysteryBoxPresenter.FragmentQueueManager> queueManagerRef;
    /**
     * Set by the first showNextBox that reaches the manager, so a continue tap and the delayed end
     * of the animation cannot both advance.
     */
    private boolean mNextBoxRequested;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rewards_animation_view, container, false);
        bindButterKnife(this, view);
        W3ComponentProvider.get().inject(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getActivity() instanceof OpenMysteryBoxPresenter.FragmentQueueManager) {
            queueManagerRef = new WeakReference<>((OpenMysteryBoxPresenter.FragmentQueueManager) getActivity());
        } else {
            return;
        }

        List<MysteryBoxRewardViewModel> list = queueManagerRef.get().getFragmentData().mysteryBoxRewardViewModelList();
        if (list != null) {
            // subList caps the rewards at nine; for example 12 rewards show only the first 9.
            showRewards(list.subList(0, Math.min(list.size(), MAX_REWARDS_DISPLAYED)));
        } else {
            if (queueManagerRef != null) {
                queueManagerRef.get().showNext();
            }
        }
    }

    private void showRewards(List<MysteryBoxRewardViewModel> list) {
        // An empty list skips the animation and goes straight to the once-only showNextBox.
        if (list.size() == 0) {
            showNextBox();
            return;
        }

        // Left edge that centres the start image horizontally; for a 1080-pixel display and a
        // 200-pixel image size it is 540 - 100 = 440.
        final float centerX = (UIUtils.getDefaultDisplayWidth() / 2 - getResources().getDimension(R.dimen.open_mystery_box_rewards_image_size) / 2);
        final float bottomY =  (UIUtils.getDefaultDisplayHeight() * 3 / 4);

        int rewardViewIndex = 0;
        Runnable[] runnables = new Runnable[list.size()];
        // rewardViewIndex advances on every pass while index advances only when a reward is
        // placed, so a skipped slot uses up a slot but not a reward.
        for (int index = 0; index < list.size(); rewardViewIndex++) {
            // Example: 4 rewards land in slots 0, 1, 3 and 4 instead of 0 through 3.
            if (list.size() == 4 && rewardViewIndex == 2) {
                // With 4 rewards, slot 2 stays empty and the reward goes to the next slot
                continue;
            } else if (rewardViewIndex % 3 == 0) {
                // Only the parents of slots 0, 3 and 6 are made visible here; with 4 rewards those
                // are the parents of slots 0 and 3.
                View row = (View) mRewardViews[rewardViewIndex].getParent();
                row.setVisibility(View.VISIBLE);
            }
            mRewardViews[rewardViewIndex].setRewardImage(list.get(index).imageResId());
            mRewardViews[rewardViewIndex].setQuantityText(list.get(index).quantity());
            // Each slot stays invisible, still holding its layout space, until its reward arrives
            // in onRewardArrived.
            mRewardViews[rewardViewIndex].setVisibility(View.INVISIBLE);
            final int currentIndex = index;
            final int currentRewardIndex = rewardViewIndex;
            // Each Runnable captures the shared runnables array, which lets the arrival callback
            // start the following reward.
            runnables[index] = () -> showRewardAt(list, currentIndex, centerX, bottomY, currentRewardIndex, runnables);
            index++;
        }
        if (runnables[0] != null) {
            runnables[0].run();
        }
    }

    private void showRewardAt(List<MysteryBoxRewardViewModel> list, int index, float centerX, float bottomY,
                              int rewardIndex, Runnable[] runnables) {
        // If the activity is gone or finishing the chain stops here, so no later reward animates
        // and the automatic showNextBox is never reached.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        mRewardStartView.setRewardImage(list.get(index).imageResId());
        mRewardStartView.setQuantityText(list.get(index).quantity());
        mRewardStartView.setX(centerX);
        mRewardStartView.setY(bottomY);
        mRewardStartView.setVisibility(View.VISIBLE);
        UIUtils.runOnUIThread(() -> {
            translateToSlot(rewardIndex, index, runnables);
        });
    }

    private void translateToSlot(int rewardIndex, int index, Runnable[] runnables) {
        W2AnimationUtils.translateViewFromStartToEnd(
                mAnimationOverlay,
                mRewardStartView,
                mRewardViews[rewardIndex],
                150,
                5, () -> onRewardArrived(rewardIndex, index, runnables));
    }

    private void onRewardArrived(int rewardIndex, int index, Runnable[] runnables) {
        mRewardViews[rewardIndex].setVisibility(View.VISIBLE);

        // For 4 rewards the array has length 4, so arrivals at index 0, 1 and 2 start the next
        // reward and index 3 ends the chain.
        if (index < runnables.length - 1) {
            runnables[index + 1].run();
        } else {
            mRewardStartView.setVisibility(View.GONE);
            // The filled grid stays on screen for one second before the queue advances, unless
            // continue was tapped first.
            UIUtils.runOnUIThreadDelayed(this::showNextBox, 1000L);
        }
    }

    @OnClick(R.id.continue_button)
    void onClick() {
        showNextBox();
    }

    private void showNextBox() {
        // No queue manager was found in onStart, so there is nothing to advance.
        if (queueManagerRef == null) {
            return;
        }
        OpenMysteryBoxPresenter.FragmentQueueManager queueManager = queueManagerRef.get();
        if (queueManager != null && !mNextBoxRequested) {
            mNextBoxRequested = true;
            queueManager.showNext();
        }
    }

    /**
     * Binds the annotated views of the target; if ButterKnife is disabled, through the fragment's
     * own binding, whose lookups give placeholders.
     */
    public static Unbinder bindButterKnife(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new RewardsAnimationFragment_ViewBinding((RewardsAnimationFragment) target, source);
        }
        // Only ButterKnife.bind is timed, bracketed by start and stop measures under the same
        // signature string.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
