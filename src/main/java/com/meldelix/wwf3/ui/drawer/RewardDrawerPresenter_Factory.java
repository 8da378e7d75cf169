/*
 * Builds RewardDrawerPresenter instances for Dagger. It holds a MembersInjector and thirteen
 * Providers, one for each presenter constructor argument. Each get call pulls a value from every
 * Provider, passes them by position to the presenter constructor, and then runs member injection
 * on the new object before returning it. The public constructor and the static create method take
 * the same fourteen arguments in the same order, and create only forwards them. Nothing is cached,
 * so every get yields a new presenter; whether the dependencies inside it are shared depends on
 * how each Provider is bound.
 */
package com.meldelix.wwf3.ui.drawer;

import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.dailydrip.usecase.OnDailyDripFlowFinishedUseCase;
import com.meldelix.wwf3.dailydrip.usecase.OnDailyDripFlowStartedUseCase;
import com.meldelix.wwf3.mysterybox.usecase.OnMysteryBoxFlowStartedUseCase;
import com.meldelix.wwf3.ui.drawer.usecase.GetRewardDrawerDataUpdatedUseCase;
import com.meldelix.wwf3.ui.drawer.usecase.GetRewardDrawerStateUseCase;
import com.meldelix.wwf3.ui.drawer.usecase.GetRewardSectionsUseCase;
import com.meldelix.wwf3.ui.drawer.usecase.GetShouldShowRewardDrawerNotificationBadgeUseCase;
import com.meldelix.wwf3.ui.drawer.usecase.RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase;
import com.meldelix.wwf3.ui.drawer.usecase.SetRewardDrawerStateUseCase;
import com.meldelix.wwf3.ui.hud.usecase.OnNavigateViaHUDUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RewardDrawerPresenter_Factory implements Factory<RewardDrawerPresenter> {
  /**
   * Applies field and method injection to the presenter. get runs it only after the constructor
   * has returned, so members injected this way are not yet set while the presenter's constructor
   * runs.
   */
  private final MembersInjector<RewardDrawerPresenter> membersInjector;

  /**
   * Only the Provider is stored here. Its get is not called until a presenter is requested, so no
   * DrawerView is needed to build the factory itself.
   */
  private final Provider<DrawerView> drawerViewProvider;

  /**
   * Supplies the use case that produces the drawer's section list, which GetRewardSectionsUseCase
   * assembles by merging every section provider's output.
   */
  private final Provider<GetRewardSectionsUseCase> getRewardSectionsUseCaseProvider;

  /**
   * Supplies the use case that relays RewardDrawerManager's data-updated stream unchanged.
   */
  private final Provider<GetRewardDrawerDataUpdatedUseCase> getRewardDrawerDataUpdatedUseCaseProvider;

  /**
   * Supplies the use case that relays RewardDrawerManager's Boolean badge-visibility stream.
   */
  private final Provider<GetShouldShowRewardDrawerNotificationBadgeUseCase>
      getShouldShowRewardDrawerNotificationBadgeUseCaseProvider;

  private final Provider<RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase>
      requestShouldShowRewardDrawerNotificationBadgeUpdateUseCaseProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider;

  /**
   * Supplies the use case that relays RewardDrawerManager's RewardDrawerState stream; setting the
   * state goes through the separate Provider above.
   */
  private final Provider<GetRewardDrawerStateUseCase> getRewardDrawerStateUseCaseProvider;

  /**
   * Supplies the helper that turns drawer and mystery box interactions into analytics events.
   */
  private final Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<OnDailyDripFlowStartedUseCase> onDailyDripFlowStartedUseCaseProvider;

  private final Provider<OnDailyDripFlowFinishedUseCase> onDailyDripFlowFinishedUseCaseProvider;

  private final Provider<OnNavigateViaHUDUseCase> onNavigateViaHudUseCaseProvider;

  private final Provider<OnMysteryBoxFlowStartedUseCase> onMysteryBoxFlowStartedUseCaseProvider;

  public RewardDrawerPresenter_Factory(
      MembersInjector<RewardDrawerPresenter> membersInjector,
      Provider<DrawerView> drawerViewProvider,
      Provider<GetRewardSectionsUseCase> getRewardSectionsUseCaseProvider,
      Provider<GetRewardDrawerDataUpdatedUseCase> getRewardDrawerDataUpdatedUseCaseProvider,
      Provider<GetShouldShowRewardDrawerNotificationBadgeUseCase>
          getShouldShowRewardDrawerNotificationBadgeUseCaseProvider,
      Provider<RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase>
          requestShouldShowRewardDrawerNotificationBadgeUpdateUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider,
      Provider<GetRewardDrawerStateUseCase> getRewardDrawerStateUseCaseProvider,
      Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider,
      Provider<OnDailyDripFlowStartedUseCase> onDailyDripFlowStartedUseCaseProvider,
      Provider<OnDailyDripFlowFinishedUseCase> onDailyDripFlowFinishedUseCaseProvider,
      Provider<OnNavigateViaHUDUseCase> onNavigateViaHudUseCaseProvider,
      Provider<OnMysteryBoxFlowStartedUseCase> onMysteryBoxFlowStartedUseCaseProvider) {
    // Each assert is evaluated only when the JVM runs with assertions enabled. Otherwise a null
    // argument is stored as is and fails with a NullPointerException only when get first uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert drawerViewProvider != null;
    this.drawerViewProvider = drawerViewProvider;
    assert getRewardSectionsUseCaseProvider != null;
    this.getRewardSectionsUseCaseProvider = getRewardSectionsUseCaseProvider;
    assert getRewardDrawerDataUpdatedUseCaseProvider != null;
    this.getRewardDrawerDataUpdatedUseCaseProvider = getRewardDrawerDataUpdatedUseCaseProvider;
    assert getShouldShowRewardDrawerNotificationBadgeUseCaseProvider != null;
    this.getShouldShowRewardDrawerNotificationBadgeUseCaseProvider =
        getShouldShowRewardDrawerNotificationBadgeUseCaseProvider;
    assert requestShouldShowRewardDrawerNotificationBadgeUpdateUseCaseProvider != null;
    this.requestShouldShowRewardDrawerNotificationBadgeUpdateUseCaseProvider =
        requestShouldShowRewardDrawerNotificationBadgeUpdateUseCaseProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert setRewardDrawerStateUseCaseProvider != null;
    this.setRewardDrawerStateUseCaseProvider = setRewardDrawerStateUseCaseProvider;
    assert getRewardDrawerStateUseCaseProvider != null;
    this.getRewardDrawerStateUseCaseProvider = getRewardDrawerStateUseCaseProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert onDailyDripFlowStartedUseCaseProvider != null;
    this.onDailyDripFlowStartedUseCaseProvider = onDailyDripFlowStartedUseCaseProvider;
    assert onDailyDripFlowFinishedUseCaseProvider != null;
    this.onDailyDripFlowFinishedUseCaseProvider = onDailyDripFlowFinishedUseCaseProvider;
    assert onNavigateViaHudUseCaseProvider != null;
    this.onNavigateViaHudUseCaseProvider = onNavigateViaHudUseCaseProvider;
    assert onMysteryBoxFlowStartedUseCaseProvider != null;
    this.onMysteryBoxFlowStartedUseCaseProvider = onMysteryBoxFlowStartedUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the Providers are queried in the listed order.
   * If one throws, the presenter is not built, later Providers are not called, and member
   * injection does not run.
   */
  @Override
  public final RewardDrawerPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new presenter and returns that same
    // instance. The caller therefore receives an object with both its constructor and its member
    // dependencies filled in.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RewardDrawerPresenter(
            drawerViewProvider.get(),
            getRewardSectionsUseCaseProvider.get(),
            getRewardDrawerDataUpdatedUseCaseProvider.get(),
            getShouldShowRewardDrawerNotificationBadgeUseCaseProvider.get(),
            requestShouldShowRewardDrawerNotificationBadgeUpdateUseCaseProvider.get(),
            connectivityManagerProvider.get(),
            setRewardDrawerStateUseCaseProvider.get(),
            getRewardDrawerStateUseCaseProvider.get(),
            taxonomyHelperProvider.get(),
            onDailyDripFlowStartedUseCaseProvider.get(),
            onDailyDripFlowFinishedUseCaseProvider.get(),
            onNavigateViaHudUseCaseProvider.get(),
            onMysteryBoxFlowStartedUseCaseProvider.get()));
  }

  /**
   * Equivalent to calling the constructor, with no checks or caching of its own. It returns the
   * Factory interface type rather than this class.
   */
  public static Factory<RewardDrawerPresenter> create(
      MembersInjector<RewardDrawerPresenter> membersInjector,
      Provider<DrawerView> drawerViewProvider,
      Provider<GetRewardSectionsUseCase> getRewardSectionsUseCaseProvider,
      Provider<GetRewardDrawerDataUpdatedUseCase> getRewardDrawerDataUpdatedUseCaseProvider,
      Provider<GetShouldShowRewardDrawerNotificationBadgeUseCase>
          getShouldShowRewardDrawerNotificationBadgeUseCaseProvider,
      Provider<RequestShouldShowRewardDrawerNotificationBadgeUpdateUseCase>
          requestShouldShowRewardDrawerNotificationBadgeUpdateUseCaseProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<SetRewardDrawerStateUseCase> setRewardDrawerStateUseCaseProvider,
      Provider<GetRewardDrawerStateUseCase> getRewardDrawerStateUseCaseProvider,
      Provider<RewardDrawerTaxonomyHelper> taxonomyHelperProvider,
      Provider<OnDailyDripFlowStartedUseCase> onDailyDripFlowStartedUseCaseProvider,
      Provider<OnDailyDripFlowFinishedUseCase> onDailyDripFlowFinishedUseCaseProvider,
      Provider<OnNavigateViaHUDUseCase> onNavigateViaHudUseCaseProvider,
      Provider<OnMysteryBoxFlowStartedUseCase> onMysteryBoxFlowStartedUseCaseProvider) {
    return new RewardDrawerPresenter_Factory(
        membersInjector,
        drawerViewProvider,
        getRewardSectionsUseCaseProvider,
        getRewardDrawerDataUpdatedUseCaseProvider,
        getShouldShowRewardDrawerNotificationBadgeUseCaseProvider,
        requestShouldShowRewardDrawerNotificationBadgeUpdateUseCaseProvider,
        connectivityManagerProvider,
        setRewardDrawerStateUseCaseProvider,
        getRewardDrawerStateUseCaseProvider,
        taxonomyHelperProvider,
        onDailyDripFlowStartedUseCaseProvider,
        onDailyDripFlowFinishedUseCaseProvider,
        onNavigateViaHudUseCaseProvider,
        onMysteryBoxFlowStartedUseCaseProvider);
  }
}
