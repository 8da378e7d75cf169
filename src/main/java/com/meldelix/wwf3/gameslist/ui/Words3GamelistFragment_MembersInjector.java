/*
 * Fills the injectable fields of an existing Words3GamelistFragment. injectMembers first passes
 * the presenter, view lifecycle relay and exception logger providers to
 * MvpFragment_MembersInjector. It then resolves each of the other eight providers with get() and
 * writes the result into a fragment field through a matching static method.
 * Words3GamelistFragment$2 reads mRecyclerViewAdapter directly, so its span lookup depends on
 * injectMembers having run first.
 */
package com.meldelix.wwf3.gameslist.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerOverlayHelperFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words3GamelistFragment_MembersInjector implements MembersInjector<Words3GamelistFragment> {
  private final Provider<Words3GameListPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  /**
   * This is the wfframework.debuggingtools ExceptionLogger, not the words2 one that the presenter
   * factory takes.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * adapterProvider and hudAdapterProvider share one type, so swapping them in the constructor, in
   * create or in injectMembers would still compile. Only their position keeps the list adapter and
   * the HUD adapter apart.
   */
  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<RecyclerViewAdapter> hudAdapterProvider;

  private final Provider<W3FTUEV4Manager> ftueV4ManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<RewardDrawerOverlayHelperFactory> rewardDrawerOverlayHelperFactoryProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<PopupManager> popupManagerProvider;

  public Words3GamelistFragment_MembersInjector(
      Provider<Words3GameListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<RecyclerViewAdapter> hudAdapterProvider,
      Provider<W3FTUEV4Manager> ftueV4ManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<RewardDrawerOverlayHelperFactory> rewardDrawerOverlayHelperFactoryProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
    this.hudAdapterProvider = hudAdapterProvider;
    this.ftueV4ManagerProvider = ftueV4ManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.rewardDrawerOverlayHelperFactoryProvider = rewardDrawerOverlayHelperFactoryProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  /**
   * Same parameter order as the constructor; the two RecyclerViewAdapter providers must stay
   * fourth and fifth.
   */
  public static MembersInjector<Words3GamelistFragment> create(
      Provider<Words3GameListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<RecyclerViewAdapter> hudAdapterProvider,
      Provider<W3FTUEV4Manager> ftueV4ManagerProvider, Provider<EventBus> eventBusProvider,
      Provider<RewardDrawerOverlayHelperFactory> rewardDrawerOverlayHelperFactoryProvider,
      Provider<EOSManager> eosManagerProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<PopupManager> popupManagerProvider) {
    return new Words3GamelistFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider, hudAdapterProvider, ftueV4ManagerProvider, eventBusProvider, rewardDrawerOverlayHelperFactoryProvider, eosManagerProvider, connectivityManagerProvider, popupManagerProvider);
  }

  @Override
  public void injectMembers(Words3GamelistFragment instance) {
    // These three are passed as providers, not resolved values, so the base-class injector decides
    // when to call get(). They run before any of the fragment's own fields are set.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    // Each remaining provider is resolved once per injectMembers call. Calling it again overwrites
    // every field with whatever the providers return at that time.
    injectMAdapter(instance, adapterProvider.get());
    injectMHUDAdapter(instance, hudAdapterProvider.get());
    injectMFTUEV4Manager(instance, ftueV4ManagerProvider.get());
    injectMEventBus(instance, eventBusProvider.get());
    injectMRewardDrawerOverlayHelperFactory(instance, rewardDrawerOverlayHelperFactoryProvider.get());
    injectMEOSManager(instance, eosManagerProvider.get());
    injectMConnectivityManager(instance, connectivityManagerProvider.get());
    injectMPopupManager(instance, popupManagerProvider.get());
  }

  /**
   * Public and static, so a single field can be set without an injector instance. It writes the
   * field that the span-size lookup in Words3GamelistFragment$2 reads.
   */
  public static void injectMAdapter(Words3GamelistFragment instance, RecyclerViewAdapter adapter) {
   instance.mRecyclerViewAdapter = adapter;
  }

  public static void injectMHUDAdapter(Words3GamelistFragment instance,
      RecyclerViewAdapter hudAdapter) {
   instance.mHUDAdapter = hudAdapter;
  }

  public static void injectMFTUEV4Manager(Words3GamelistFragment instance,
      W3FTUEV4Manager ftueV4Manager) {
   instance.mFTUEManager = ftueV4Manager;
  }

  public static void injectMEventBus(Words3GamelistFragment instance, EventBus eventBus) {
   instance.mEventBus = eventBus;
  }

  public static void injectMRewardDrawerOverlayHelperFactory(Words3GamelistFragment instance,
      RewardDrawerOverlayHelperFactory rewardDrawerOverlayHelperFactory) {
   instance.mRewardDrawerOverlayHelperFactory = rewardDrawerOverlayHelperFactory;
  }

  public static void injectMEOSManager(Words3GamelistFragment instance, EOSManager eosManager) {
   instance.mEOSManager = eosManager;
  }

  public static void injectMConnectivityManager(Words3GamelistFragment instance,
      Words2ConnectivityManager connectivityManager) {
   instance.mConnectivityManager = connectivityManager;
  }

  public static void injectMPopupManager(Words3GamelistFragment instance,
      PopupManager popupManager) {
   instance.mPopupManager = popupManager;
  }
}
