/*
 * Shows a vertical block with one text line that pairs the star threshold of the current mastery
 * reward with that reward's mystery box name, both read when setupView runs from the UI state
 * manager the component provider supplies.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

/**
 * Tells the player which mystery box the current mastery reward gives and how many stars it
 * takes.
 */
public class W3SoloSeriesMasteryRewardsInfoView extends LinearLayout {

    public enum InfoViewContext {
        SOLO_SERIES_DIALOG
    }

    private ViewLifecycleRelay mViewLifecycleRelay;
    private InfoViewContext mInfoViewContext;

    /**
     * The constructor that takes an AttributeSet lets the view be inflated from an XML layout.
     */
    public W3SoloSeriesMasteryRewardsInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setupView(ViewLifecycleRelay viewLifecycleRelay, InfoViewContext infoViewContext) {
        mViewLifecycleRelay = viewLifecycleRelay;
        mInfoViewContext = infoViewContext;
        // Clears earlier children so a second setupView call replaces the line instead of adding
        // another.
        removeAllViews();
        SoloSeriesUIStateManager uiStateManager = W3ComponentProvider.get().provideSoloSeriesUIStateManager();
        TextView rewardView = new TextView(getContext());
        // With a threshold of 30 and a box named "Gold", the line reads "30 ★ Gold".
        rewardView.setText(uiStateManager.getStarThresholdForCurrentMasteryReward() + " \u2605 "
            + uiStateManager.getMysteryBoxNameForCurrentMasteryReward());
        addView(rewardView);
    }
}
