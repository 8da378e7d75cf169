/*
 * Builds a presenter from the three per-dialog values passed to create and eight collaborators
 * taken from injected providers. The providers are only stored, so no collaborator is obtained
 * until create runs. Each create call then asks every provider once. The argument order of create
 * is the caller's three values, then the collaborators in field order.
 */
package com.meldelix.words2.ui.dialog.weeklychallenge;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.badge.BadgeController;
import com.meldelix.wfframework.challenge.ChallengeController;
import com.meldelix.wwf3.economy.domain.CurrencySource;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.navigators.SettingsNavigatorFactory;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigatorFactory;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpModel;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpPresenter;
import com.meldelix.words2.ui.dialog.weeklychallengecompleted.WeeklyChallengeCompletionDialogView;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeGoalPresenterFactory;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants$DIALOG_TAXONOMY;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes WeeklyChallengeDialogPresenter instances; the constructor arguments marked @Provided come from the object graph.
 */
public final class WeeklyChallengeDialogPresenterFactory {
    /**
     * Held as a Provider and resolved only inside create, so constructing the factory does not
     * construct the collaborator.
     */
    private final Provider<Words2ZTrackHelper> trackHelperProvider;
    private final Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider;
    private final Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider;
    private final Provider<WeeklyChallengeManager> challengeManagerProvider;
    private final Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<W2BadgeManager> badgeManagerProvider;
    private final Provider<EconomyManager> economyManagerProvider;

    /**
     * Only stores the providers and calls get on none of them.
     */
    @Inject
    public WeeklyChallengeDialogPresenterFactory(Provider<Words2ZTrackHelper> trackHelperProvider, Provider<W2BadgeCaseNavigatorFactory> badgeCaseNavigatorFactoryProvider, Provider<SettingsNavigatorFactory> settingsNavigatorFactoryProvider, Provider<WeeklyChallengeManager> challengeManagerProvider, Provider<WeeklyChallengeGoalPresenterFactory> goalPresenterFactoryProvider, Provider<Words2UserCenter> userCenterProvider, Provider<W2BadgeManager> badgeManagerProvider, Provider<EconomyManager> economyManagerProvider) {
        this.trackHelperProvider = trackHelperProvider;
        this.badgeCaseNavigatorFactoryProvider = badgeCaseNavigatorFactoryProvider;
        this.settingsNavigatorFactoryProvider = settingsNavigatorFactoryProvider;
        this.challengeManagerProvider = challengeManagerProvider;
        this.goalPresenterFactoryProvider = goalPresenterFactoryProvider;
        this.userCenterProvider = userCenterProvider;
        this.badgeManagerProvider = badgeManagerProvider;
        this.economyManagerProvider = economyManagerProvider;
    }

    /**
     * dialogTaxonomy, isCompletionDialog and showSeeBadgesButton are passed through unchecked as
     * the first three presenter arguments, so a null taxonomy reaches the presenter as it is.
     */
    public WeeklyChallengeDialogPresenter create(WeeklyChallengeConstants$DIALOG_TAXONOMY dialogTaxonomy, boolean isCompletionDialog, boolean showSeeBadgesButton) {
        // Calls get on each of the eight providers once per presenter, in field order. Whether two
        // presenters share a collaborator depends on how that type is bound in the object graph,
        // not on this factory.
        return new WeeklyChallengeDialogPresenter(dialogTaxonomy, isCompletionDialog, showSeeBadgesButton, trackHelperProvider.get(), badgeCaseNavigatorFactoryProvider.get(), settingsNavigatorFactoryProvider.get(), challengeManagerProvider.get(), goalPresenterFactoryProvider.get(), userCenterProvider.get(), badgeManagerProvider.get(), economyManagerProvider.get());
    }
}
