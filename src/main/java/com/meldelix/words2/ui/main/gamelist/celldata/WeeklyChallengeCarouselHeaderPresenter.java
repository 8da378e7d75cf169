/*
 * Header cell for the weekly challenge carousel. The injected constructor reads the feature and
 * currency flags from managers and requests the reward at once. The other two constructors read
 * them from EOS configs, keep the challenge config for the facepile, and leave the reward lookup
 * to onAttachedToAdapter. The reward arrives through a callback that stores it and redraws the
 * cell. The title comes from the current challenge's localized custom data, chosen among promo and
 * plain widget keys by the ads and badge flags. The close button marks the challenge hidden and
 * hands removal to the interactor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wwf3.economy.domain.CurrencySource;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.viewholders.WeeklyChallengeCarouselHeaderViewHolder;
import com.meldelix.words2.ui.main.gamelist.viewholders.WeeklyChallengeCarouselHeaderViewHolder$Presenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeTimeLeftViewModel;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.wwf2.free.R;

import java.util.Map;

import javax.inject.Inject;

public class WeeklyChallengeCarouselHeaderPresenter
        extends HeaderPresenter<WeeklyChallengeCarouselHeaderPresenter$Interactor>
        implements WeeklyChallengeCarouselHeaderViewHolder$Presenter, WeeklyChallengeConstants {

    protected final WeeklyChallengeManager challengeManager;
    private final GetCurrencySourceUseCase currencySourceUseCase;
    /**
     * Fixed at construction; in getTitle it selects the v2/v3 widget keys over the plain ones.
     */
    private final boolean featureEnabled;
    private final boolean currencyEnabled;

    /**
     * Null when built from the managers (the first constructor): no facepile then.
     */
    private WeeklyChallengeEOSConfig weeklyChallengeConfig;

    /**
     * Stays 0 until the currency callback delivers a value.
     */
    private long reward;
    /**
     * Stays null when the cell should not show, there is no challenge, or the first goal is null;
     * isTimeRemainingLow then reports false.
     */
    protected WeeklyChallengeTimeLeftViewModel timeLeftViewModel;

    @Inject
    public WeeklyChallengeCarouselHeaderPresenter(final WeeklyChallengeManager challengeManager,
            final W2BadgeManager w2BadgeManager,
            final EconomyManager economyManager,
            final GetCurrencySourceUseCase currencySourceUseCase) {
        super(WeeklyChallengeCarouselHeaderViewHolder.class);
        this.challengeManager = challengeManager;
        this.currencySourceUseCase = currencySourceUseCase;

        // A null badge manager means the feature is off. The economy manager has no such check and
        // must not be null.
        this.featureEnabled = w2BadgeManager != null && w2BadgeManager.isFeatureEnabled();
        this.currencyEnabled = economyManager.isEnabled();

        setHeaderButtonOne(HeaderPresenter$HeaderCellButton.CLOSE);

        // Because onAttachedToAdapter also calls setReward, this form registers the lookup twice:
        // once here and again on each attach.
        setReward();
        setTimeLeft();
    }

    public WeeklyChallengeCarouselHeaderPresenter(final WeeklyChallengeManager challengeManager,
            final WeeklyChallengeEOSConfig weeklyChallengeConfig,
            final EconomyEOSConfig economyConfig,
            final W2BadgeEOSConfig badgeConfig,
            final GetCurrencySourceUseCase currencySourceUseCase) {
        // Delegates with the default header view holder class.
        this(WeeklyChallengeCarouselHeaderViewHolder.class, challengeManager, weeklyChallengeConfig, economyConfig,
                badgeConfig, currencySourceUseCase);
    }

    /**
     * The form built from the EOS configs, for the given header view holder. The reward is looked
     * up when the header joins a list (onAttachedToAdapter), so a subclass's setReward runs on a
     * complete object.
     */
    public WeeklyChallengeCarouselHeaderPresenter(final Class<? extends WeeklyChallengeCarouselHeaderViewHolder> viewHolderClass,
            final WeeklyChallengeManager challengeManager,
            final WeeklyChallengeEOSConfig weeklyChallengeConfig,
            final EconomyEOSConfig economyConfig,
            final W2BadgeEOSConfig badgeConfig,
            final GetCurrencySourceUseCase currencySourceUseCase) {
        super(viewHolderClass);
        this.challengeManager = challengeManager;
        this.currencySourceUseCase = currencySourceUseCase;
        this.weeklyChallengeConfig = weeklyChallengeConfig;
        // Both configs are read directly here and must not be null.
        this.featureEnabled = badgeConfig.isFeatureEnabled();
        this.currencyEnabled = economyConfig.isEconomyEnabled();

        setHeaderButtonOne(HeaderPresenter$HeaderCellButton.CLOSE);
        // Only the time left is computed here; the reward waits for attachment.
        setTimeLeft();
    }

    @Override
    public void onAttachedToAdapter() {
        super.onAttachedToAdapter();
        // Each attach registers a new subscription through registerSubscription.
        setReward();
    }

    /**
     * Looks up the coins a completed challenge pays; the value arrives through setReward(Long).
     */
    public void setReward() {
        // The method reference picks the setReward(Long) overload, since the callback supplies a
        // value; the subscription is handed to registerSubscription instead of being dropped.
        this.registerSubscription(currencySourceUseCase.execute(CurrencySource.WEEKLY_CHALLENGE_COMPLETED,
                this::setReward));
    }

    public void setTimeLeft() {
        // The view model is built only when the manager wants the cell shown and a challenge
        // exists.
        if (challengeManager.shouldShowGamelistCell()) {
            final ChallengeController challenge = challengeManager.getWeeklyChallenge();
            if (challenge != null) {
                // Only the first goal drives the countdown; the challenge is expected to have at
                // least one goal.
                final ChallengeGoalController goal = challenge.getGoals().get(0);
                if (goal != null) {
                    this.timeLeftViewModel = new WeeklyChallengeTimeLeftViewModel();
                    this.timeLeftViewModel.initWithModel(challenge, goal,
                            R.color.gameslist_weekly_challenge_time_remaining_text_color);
                }
            }
        }
    }

    private void setReward(final Long reward) {
        this.reward = reward;
        // Redraws the header in whichever list holds it.
        updateCellSafe();
    }

    /**
     * True when the weekly challenge config turns the facepile on; the facepile then stands for
     * the reward.
     */
    public boolean shouldShowFacepile() {
        // Always false for the injected form, which never sets the config.
        return weeklyChallengeConfig != null && weeklyChallengeConfig.isFacepileEnabled();
    }

    @Override
    public boolean shouldShowRewardValue() {
        return true;
    }

    /**
     * 0 keeps the reward image of the layout.
     */
    @Override
    @DrawableRes
    public int getRewardImageResourceId() {
        return 0;
    }

    @Override
    @StringRes
    public int getDefaultTitleResId() {
        return R.string.gamelist_weekly_challenge;
    }

    @Override
    public String getTitle() {
        // For example, with ads shown and the feature on, it tries v3_PROMO, then v2_PROMO, then
        // v2. With ads hidden and the feature off, it tries only the plain widget key. A found map
        // yields its header text in upper case, and a missing field yields "".
        final ChallengeController challenge = challengeManager.getWeeklyChallenge();
        try {
            String title = "";
            if (challenge != null) {
                // Custom data is localized to the device's UI game language, not a per-game
                // language.
                final String gameLanguageCode = LocalizationManager.getDeviceUIGameLanguage().toLanguageCode();
                final Map<String, Object> customData = challenge.getLocalizedCustomData(gameLanguageCode);
                Map<String, Object> weeklyChallengeWidgetCustomData = null;

                // Promo keys are tried only when ads are shown.
                if (WFApplication.getInstance().shouldShowAds()) {
                    if (this.featureEnabled) {
                        weeklyChallengeWidgetCustomData =
                                ChallengeManagerUtils.tryGetDataWithOverrideKey(customData,
                                        "weekly_challenge_widget_v3_PROMO");
                        if (MapUtils.isEmpty(weeklyChallengeWidgetCustomData)) {
                            weeklyChallengeWidgetCustomData =
                                    ChallengeManagerUtils.tryGetDataWithOverrideKey(customData,
                                            "weekly_challenge_widget_v2_PROMO");
                        }
                    } else {
                        weeklyChallengeWidgetCustomData =
                                ChallengeManagerUtils.tryGetDataWithOverrideKey(customData,
                                        "weekly_challenge_widget_PROMO");
                    }
                }

                // Falls back to the non-promo key whenever no promo data was found or ads are off.
                if (MapUtils.isEmpty(weeklyChallengeWidgetCustomData)) {
                    if (this.featureEnabled) {
                        weeklyChallengeWidgetCustomData = ChallengeManagerUtils.tryGetDataWithOverrideKey(customData,
                                "weekly_challenge_widget_v2");
                    } else {
                        weeklyChallengeWidgetCustomData = ChallengeManagerUtils.tryGetDataWithOverrideKey(customData,
                                "weekly_challenge_widget");
                    }
                }
                if (!MapUtils.isEmpty(weeklyChallengeWidgetCustomData)) {
                    // toUpperCase() with no argument uses the JVM default locale.
                    title = ChallengeManagerUtils.extractField(weeklyChallengeWidgetCustomData,
                            "weekly_challenge_widget_header_text", "", String.class).toUpperCase();
                }
            }
            return title;
        } catch (final Exception e) {
            return "";
        }
    }

    @Override
    public long getEndDateOfChallenge() {
        final ChallengeController challenge = challengeManager.getWeeklyChallenge();
        // Returns -1 when there is no current challenge.
        return challenge != null ? challenge.getEndTime().getTime() : -1;
    }

    @Override
    public long getReward() {
        return this.reward;
    }

    @Override
    public boolean isCurrencyEnabled() {
        return this.currencyEnabled;
    }

    @Override
    public boolean isTimeRemainingLow() {
        // Reports false whenever no time-left model was built.
        return (timeLeftViewModel != null) ? timeLeftViewModel.isTimeRemainingLow() : false;
    }

    @Override
    public boolean shouldShowCloseButton() {
        return challengeManager.shouldShowCloseButtonOnGamelistCell();
    }

    @Override
    public void handleButtonOneClick() {
        final WeeklyChallengeCarouselHeaderPresenter$Interactor interactor = getInteractor();
        // Without an interactor, nothing happens: the challenge is not marked hidden either.
        if (interactor != null) {
            // The challenge is marked hidden before the interactor removes the cell, so a rebuilt
            // list already sees it as hidden.
            challengeManager.markCurrentChallengeHidden();
            interactor.onWeeklyChallengeHeaderCloseClicked(this, mAdapter);
        }
    }
}
