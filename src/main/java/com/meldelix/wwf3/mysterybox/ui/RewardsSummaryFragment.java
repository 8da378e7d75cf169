/*
 * Shows the mystery box rewards summary as a dialog and ends the flow once the dialog's callback
 * fires. onCreateView injects dependencies and returns an empty View. onStart reads the reward
 * list from the activity acting as FragmentQueueManager, hides the open-box animation and launches
 * the summary dialog through the injected navigator factory; when the list is null it exits the
 * flow instead. The callback records the grant click with the intent's package and taxonomy
 * extras, then asks MysteryBoxActivity to exit.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorData;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnRewardsDialogNavigatorFactory;

import java.util.List;

import javax.inject.Inject;

public class RewardsSummaryFragment extends Fragment
{
    @Inject
    RewardsSummaryDialogNavigatorFactory rewardsSummaryNavigatorFactory;
    @Inject
    WatchToEarnRewardsDialogNavigatorFactory watchToEarnNavigatorFactory;
    @Inject
    WatchToEarnManager watchToEarnManager;
    @Inject
    MysteryBoxTaxonomyHelper taxonomyHelper;

    // The queue manager this fragment should use to coordinate fragment presentation
    private OpenMysteryBoxPresenter.FragmentQueueManager queueManager;

    /**
     * Injection must happen here because onStart and the callback use the injected factory and
     * helper; the fragment has no layout, so a bare View is returned.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        W3ComponentProvider.get().inject(this);

        return new View(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();

        // If the host is not a queue manager, onStart does nothing: no dialog is shown and the
        // flow is not exited.
        if(getActivity() instanceof OpenMysteryBoxPresenter.FragmentQueueManager) {
            // Grab the queue manager
            queueManager =  (OpenMysteryBoxPresenter.FragmentQueueManager) getActivity();

            final List mysteryBoxRewards = queueManager.getFragmentData().mysteryBoxRewardViewModelList();
            if (null != mysteryBoxRewards) {

                // Hide the box animation before showing the rewards summary
                if (getActivity() instanceof MysteryBoxActivity && ((MysteryBoxActivity) getActivity()).openBoxFragment != null) {
                    ((MysteryBoxActivity) getActivity()).openBoxFragment.mMysteryBoxAnimationContainer.setVisibility(View.GONE);
                }

                RewardsSummaryFragment reference = this;
                // No popup manager, a transparent background, and a plain summary rather than
                // watch-to-earn rewards; the Integer callback routes to onRewardsGrantClick.
                final RewardsSummaryDialogNavigatorData.Builder builder = RewardsSummaryDialogNavigatorData.builder()
                        .mysteryBoxRewards(mysteryBoxRewards)
                        .usePopupManager(false)
                        .backgroundResourceId(R.color.transparent)
                        .isShowingWatchToEarnRewards(false)
                        .callback(integer -> reference.onRewardsGrantClick(integer));
                // The cast throws ClassCastException if the host is not a Words2UXBaseActivity.
                rewardsSummaryNavigatorFactory
                .create((Words2UXBaseActivity) getActivity())
                .execute(builder.build());
            }
            else {
                // With no reward list there is nothing to summarise, so a MysteryBoxActivity host
                // leaves the flow at once.
                if(getActivity() instanceof MysteryBoxActivity) {
                    ((MysteryBoxActivity) getActivity()).exitFlowOnUiThread();
                }
            }
        }
    }

    // Callback of the rewards summary dialog: tracks the grant overlay click and leaves the mystery box flow

    private void onRewardsGrantClick(Integer callback) {
        // These stay null when there is no activity or intent, and tracking still runs with the
        // nulls; the Integer argument is never read.
        String packageId = null;
        String taxonomyClass = null;
        String taxonomyGenus = null;

        if(getActivity() != null && getActivity().getIntent() != null) {
            packageId = safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(getActivity().getIntent(), "intent_package_id");
            taxonomyClass = safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(getActivity().getIntent(), "intent_taxonomy_class");
            taxonomyGenus = safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(getActivity().getIntent(), "intent_taxonomy_genus");
        }
        taxonomyHelper.trackRewardsGrantOverlayClick(packageId, taxonomyClass, taxonomyGenus);

        if (getActivity() instanceof MysteryBoxActivity) {
            ((MysteryBoxActivity) getActivity()).exitFlowOnUiThread();
        }
    }

	/**
	 * Returns the named extra, or null when the intent lacks it; a null intent yields the
	 * DexBridge String placeholder rather than a NullPointerException.
	 */
	public static String safedk_Intent_getStringExtra_e28799f1590802680b96e7acc3c42412(Intent intent, String str) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
		if (intent == null) return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
		String result = intent.getStringExtra(str);
		return result;
	}
}
