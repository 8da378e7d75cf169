/*
 * Fills the @Inject fields of a LeaderboardFragment from six Providers passed to the constructor
 * or to create. injectMembers first sets the presenter, lifecycle relay and exception logger
 * through MvpFragment_MembersInjector's helpers, then the adapter and both navigators through the
 * static helpers here. Each injectMembers call asks every provider for a value once, so whether
 * instances are shared between fragments depends on how each provider is bound.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderboardFragment_MembersInjector implements MembersInjector<LeaderboardFragment> {
  private final Provider<Words2LeaderboardPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  private final Provider<CreateSoloPlayNavigator> soloPlayNavigatorProvider;

  private final Provider<CreateRandomGameNavigator> randomGameNavigatorProvider;

  public LeaderboardFragment_MembersInjector(
      Provider<Words2LeaderboardPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<CreateSoloPlayNavigator> soloPlayNavigatorProvider,
      Provider<CreateRandomGameNavigator> randomGameNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
    this.soloPlayNavigatorProvider = soloPlayNavigatorProvider;
    this.randomGameNavigatorProvider = randomGameNavigatorProvider;
  }

  /**
   * Static factory that matches the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<LeaderboardFragment> create(
      Provider<Words2LeaderboardPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<CreateSoloPlayNavigator> soloPlayNavigatorProvider,
      Provider<CreateRandomGameNavigator> randomGameNavigatorProvider) {
      return new LeaderboardFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, recyclerViewAdapterProvider, soloPlayNavigatorProvider, randomGameNavigatorProvider);
  }

  @Override
  public final void injectMembers(LeaderboardFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
    injectMCreateSoloPlayNavigator(instance, soloPlayNavigatorProvider.get());
    injectMCreateRandomGameNavigator(instance, randomGameNavigatorProvider.get());
  }

  /**
   * These helpers assign the fields directly, which works because this class shares the fragment's
   * package and the fields are protected or package-private; each can also be called on its own to
   * set one field.
   */
  public static void injectMRecyclerViewAdapter(
      LeaderboardFragment instance, RecyclerViewAdapter recyclerViewAdapter) {
    instance.recyclerViewAdapter = recyclerViewAdapter;
  }

  public static void injectMCreateSoloPlayNavigator(
      LeaderboardFragment instance, CreateSoloPlayNavigator createSoloPlayNavigator) {
    instance.createSoloPlayNavigator = createSoloPlayNavigator;
  }

  public static void injectMCreateRandomGameNavigator(
      LeaderboardFragment instance, CreateRandomGameNavigator createRandomGameNavigator) {
    instance.createRandomGameNavigator = createRandomGameNavigator;
  }
}
