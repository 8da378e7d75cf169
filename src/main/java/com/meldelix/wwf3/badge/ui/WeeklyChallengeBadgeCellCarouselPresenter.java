/*
 * Adapts the weekly challenge header presenter for the badge case carousel. A container click
 * first reports the weekly challenge filter family to the filter helper, then runs the parent's
 * click handling. The cell shows only when a challenge is active and the EOS config enables the
 * feature. The goals text is fixed to one resource, and every dependency except the helper and the
 * config goes straight to the superclass.
 */
package com.meldelix.wwf3.badge.ui;

import com.meldelix.words2.badge.ui.W2BadgeCaseWeeklyChallengeHeaderPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.navigators.WeeklyChallengeDialogNavigator;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper;

import javax.inject.Inject;
import javax.inject.Named;

public class WeeklyChallengeBadgeCellCarouselPresenter extends W2BadgeCaseWeeklyChallengeHeaderPresenter {

  private FilterDrawerTaxonomyHelper filterHelper;
  private WeeklyChallengeEOSConfig eosConfig;

  @Inject
  public WeeklyChallengeBadgeCellCarouselPresenter(FilterDrawerTaxonomyHelper filterHelper,
                                                   WeeklyChallengeManager weeklyChallengeManager,
                                                   ServerTimeProvider serverTimeProvider,
                                                   WeeklyChallengeDialogNavigator navigator,
                                                   ImageLoaderManager imageLoaderManager,
                                                   Words2UXBaseActivity activity,
                                                   WeeklyChallengeEOSConfig eosConfig,
                                                   @Named("should_show_ads") boolean shouldShowAds) {
    // Only filterHelper and eosConfig stay here; everything else, including the ads flag, belongs
    // to the parent presenter.
    super(weeklyChallengeManager, serverTimeProvider, navigator, imageLoaderManager, activity, shouldShowAds);
    this.filterHelper = filterHelper;
    this.eosConfig = eosConfig;
  }

  @Override
  public void onContainerClicked() {
    // Reported before super runs, so the helper records the carousel click even if the parent's
    // handling leaves the screen.
    this.filterHelper.onBadgeCaseCarouselClicked(FilterDrawerTaxonomyHelper.FilterFamily.WEEKLY_CHALLENGE);
    super.onContainerClicked();
  }

  public boolean shouldShowCell() {
    // Short-circuits: the EOS config is only asked when hasActiveChallenge is true.
    return hasActiveChallenge() && this.eosConfig.isWeeklyChallengeEnabled();
  }

  @Override
  public int getGoalsCompletedStringResId() {
    // Returns the same resource whatever the goal count is.
    return R.string.badge_case_no_goals;
  }
}
