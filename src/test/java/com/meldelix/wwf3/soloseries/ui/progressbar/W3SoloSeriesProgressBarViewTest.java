/*
 * Builds the progress bar view on the test application, feeds it view data through updateData,
 * then inspects its package-visible reward container and progress bar. With levels at 0.25 and
 * 0.75, the container holds spacers and boxes in alternation, each spacer weighted by the gap from
 * the previous level's required progress. A progress of 0.5 shows as 5000 on the bar. A second
 * test checks a reward box's gravity.
 */
package com.meldelix.wwf3.soloseries.ui.progressbar;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The solo series progress bar places one reward box per level, each after a spacer weighted by
 * its progress gap, and shows the progress in 10000 steps.
 */
@RunWith(RobolectricTestRunner.class)
public class W3SoloSeriesProgressBarViewTest {

    @Test
    public void levelsAreSpacedByProgressGapsAndProgressIsScaled() {
        W3SoloSeriesProgressBarView view = new W3SoloSeriesProgressBarView(RuntimeEnvironment.getApplication());

        view.updateData(W3EventProgressBarViewData.builder()
                .levels(Arrays.asList(
                        W3EventProgressBarViewData$W3EventProgressBarViewLevel.builder().progressRequired(0.25f).mysteryBoxDrawable(0).build(),
                        W3EventProgressBarViewData$W3EventProgressBarViewLevel.builder().progressRequired(0.75f).mysteryBoxDrawable(0).build()))
                .progress(0.5f)
                .fillColor(0)
                .backgroundColor(0)
                .build());

        // Two levels give two spacer-box pairs: children 0 and 2 are spacers, children 1 and 3 are
        // boxes.
        assertEquals(4, view.mRewardContainer.getChildCount());
        // The first spacer starts from zero progress, so its weight is 0.25 - 0 = 0.25; the second
        // is 0.75 - 0.25 = 0.5.
        assertEquals(0.25f, ((LinearLayout.LayoutParams) view.mRewardContainer.getChildAt(0).getLayoutParams()).weight, 0.0001f);
        assertEquals(0.5f, ((LinearLayout.LayoutParams) view.mRewardContainer.getChildAt(2).getLayoutParams()).weight, 0.0001f);
        // 0.5 × 10000 = 5000 on the bar's 10000-step scale.
        assertEquals(5000, view.mProgressBar.getProgress());
    }

    @Test
    public void rewardBoxesSitAtTheBottomOfTheRow() {
        W3SoloSeriesProgressBarView view = new W3SoloSeriesProgressBarView(RuntimeEnvironment.getApplication());

        view.updateData(W3EventProgressBarViewData.builder()
                .levels(Arrays.asList(
                        W3EventProgressBarViewData$W3EventProgressBarViewLevel.builder().progressRequired(0.5f).mysteryBoxDrawable(0).build()))
                .progress(0f)
                .fillColor(0)
                .backgroundColor(0)
                .build());

        // Child 1 is the box after the single level's spacer; zero colors and drawable ids are
        // enough for this layout check.
        assertEquals(Gravity.BOTTOM, ((LinearLayout.LayoutParams) view.mRewardContainer.getChildAt(1).getLayoutParams()).gravity);
    }
}
