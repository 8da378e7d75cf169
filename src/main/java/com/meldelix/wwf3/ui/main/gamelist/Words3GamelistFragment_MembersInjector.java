/*
 * Fills a Words3GamelistFragment's injected fields from Dagger providers. The constructor, or the
 * static create that just calls it, stores one provider per dependency. injectMembers then hands
 * the three base-fragment providers to MvpFragment_MembersInjector and pulls a value from each
 * remaining provider into the matching fragment field. The static injectM... methods each set a
 * single fragment field from a provider the caller passes in, independently of the stored
 * providers.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.wwf3.ui.drawer.RewardDrawerOverlayHelperFactory;
import com.meldelix.wwf3.ui.ftuev4.W3FTUEV4Manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words3GamelistFragment_MembersInjector implements MembersInjector<Words3GamelistFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks them again; nothing
   * here caches what they return.
   */
  private final Provider<Words3GameListPresenter> presenter;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelay;

  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<RecyclerViewAdapter> adapter;

  /**
   * This has the same type as adapter, so the two are told apart only by parameter position:
   * swapping the fourth and fifth constructor arguments would swap the list and HUD adapters on
   * the fragment.
   */
  private final Provider<RecyclerViewAdapter> hudAdapter;

  private final Provider<W3FTUEV4Manager> ftueV4Manager;

  private final Provider<EventBus> eventBus;

  private final Provider<RewardDrawerOverlayHelperFactory> rewardDrawerOverlayHelperFactory;

  private final Provider<EOSManager> eosManager;

  private final Provider<Words2ConnectivityManager> connectivityManager;

  private final Provider<PopupManager> popupManager;

  public Words3GamelistFragment_MembersInjector(
      Provider<Words3GameListPresenter> presenter,
      Provider<ViewLifecycleRelay> viewLifecycleRelay,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<RecyclerViewAdapter> adapter,
      Provider<RecyclerViewAdapter> hudAdapter,
      Provider<W3FTUEV4Manager> ftueV4Manager,
      Provider<EventBus> eventBus,
      Provider<RewardDrawerOverlayHelperFactory> rewardDrawerOverlayHelperFactory,
      Provider<EOSManager> eosManager,
      Provider<Words2ConnectivityManager> connectivityManager,
      Provider<PopupManager> popupManager) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is and fails only later, when it is used.
    assert presenter != null;
    this.presenter = presenter;
    assert viewLifecycleRelay != null;
    this.viewLifecycleRelay = viewLifecycleRelay;
    assert exceptionLogger != null;
    this.exceptionLogger = exceptionLogger;
    assert adapter != null;
    this.adapter = adapter;
    assert hudAdapter != null;
    this.hudAdapter = hudAdapter;
    assert ftueV4Manager != null;
    this.ftueV4Manager = ftueV4Manager;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert rewardDrawerOverlayHelperFactory != null;
    this.rewardDrawerOverlayHelperFactory = rewardDrawerOverlayHelperFactory;
    assert eosManager != null;
    this.eosManager = eosManager;
    assert connectivityManager != null;
    this.connectivityManager = connectivityManager;
    assert popupManager != null;
    this.popupManager = popupManager;
  }

  /**
   * Parameters are passed through to the constructor unchanged and in the same order, so callers
   * must supply the two RecyclerViewAdapter providers list first, then HUD.
   */
  public static MembersInjector<Words3GamelistFragment> create(
      Provider<Words3GameListPresenter> presenter,
      Provider<ViewLifecycleRelay> viewLifecycleRelay,
      Provider<ExceptionLogger> exceptionLogger,
      Provider<RecyclerViewAdapter> adapter,
      Provider<RecyclerViewAdapter> hudAdapter,
      Provider<W3FTUEV4Manager> ftueV4Manager,
      Provider<EventBus> eventBus,
      Provider<RewardDrawerOverlayHelperFactory> rewardDrawerOverlayHelperFactory,
      Provider<EOSManager> eosManager,
      Provider<Words2ConnectivityManager> connectivityManager,
      Provider<PopupManager> popupManager) {  
    return new Words3GamelistFragment_MembersInjector(
        presenter, viewLifecycleRelay, exceptionLogger, adapter, hudAdapter, ftueV4Manager, eventBus, rewardDrawerOverlayHelperFactory, eosManager, connectivityManager, popupManager);
  }

  @Override
  public void injectMembers(Words3GamelistFragment instance) {
    // This check runs before any assignment, so a null target fails without any provider being
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first and receive the providers themselves; how those are
    // unwrapped is left to MvpFragment_MembersInjector.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenter);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelay);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLogger);
    // From here on, each provider's get() is called exactly once per injection. Names differ
    // between the two sides: the provider named adapter fills gamelistAdapter, and ftueV4Manager
    // fills ftueManager.
    instance.gamelistAdapter = adapter.get();
    instance.hudAdapter = hudAdapter.get();
    instance.ftueManager = ftueV4Manager.get();
    instance.eventBus = eventBus.get();
    instance.rewardDrawerOverlayHelperFactory = rewardDrawerOverlayHelperFactory.get();
    instance.eosManager = eosManager.get();
    instance.connectivityManager = connectivityManager.get();
    instance.popupManager = popupManager.get();
  }

  /**
   * Sets only gamelistAdapter, calling get() on the given provider rather than on a stored one;
   * this setter and the static setters after it do no null check on instance.
   */
  public static void injectMAdapter(Words3GamelistFragment instance, Provider<RecyclerViewAdapter> adapterProvider) {
    instance.gamelistAdapter = adapterProvider.get();
  }

  public static void injectMHUDAdapter(Words3GamelistFragment instance, Provider<RecyclerViewAdapter> hudAdapterProvider) {
    instance.hudAdapter = hudAdapterProvider.get();
  }

  public static void injectMFTUEV4Manager(Words3GamelistFragment instance, Provider<W3FTUEV4Manager> ftueV4ManagerProvider) {
    instance.ftueManager = ftueV4ManagerProvider.get();
  }

  public static void injectMEventBus(Words3GamelistFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectMRewardDrawerOverlayHelperFactory(Words3GamelistFragment instance, Provider<RewardDrawerOverlayHelperFactory> rewardDrawerOverlayHelperFactoryProvider) {
    instance.rewardDrawerOverlayHelperFactory = rewardDrawerOverlayHelperFactoryProvider.get();
  }

  public static void injectMEOSManager(Words3GamelistFragment instance, Provider<EOSManager> eosManagerProvider) {
    instance.eosManager = eosManagerProvider.get();
  }

  public static void injectMConnectivityManager(Words3GamelistFragment instance, Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    instance.connectivityManager = connectivityManagerProvider.get();
  }

  public static void injectMPopupManager(Words3GamelistFragment instance, Provider<PopupManager> popupManagerProvider) {
    instance.popupManager = popupManagerProvider.get();
  }
}
