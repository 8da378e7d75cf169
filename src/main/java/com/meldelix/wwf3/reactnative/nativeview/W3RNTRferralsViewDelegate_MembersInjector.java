/*
 * Fills the four injectable fields of W3RNTRferralsViewDelegate from Dagger Providers. The
 * constructor, or the static create, stores one Provider per field. injectMembers then calls get
 * on each provider in a fixed order and hands the result to a static setter that writes the field
 * directly. The static setters can also be called on their own to set a single field.
 */
package com.meldelix.wwf3.reactnative.nativeview;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.wwf3.navigators.W3CreateGameNavigatorFactory;
import com.meldelix.wwf3.referrals.ui.W3ReferralsWidgetPresenterFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3RNTRferralsViewDelegate_MembersInjector implements MembersInjector<W3RNTRferralsViewDelegate> {
  /**
   * Each Provider is asked for a value on every injectMembers call, so whether instances are
   * shared between delegates depends on the scope of the Provider's binding.
   */
  private final Provider<W3ReferralsWidgetPresenterFactory> referralsWidgetPresenterFactoryProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;
  private final Provider<W3CreateGameNavigatorFactory> createGameNavigatorFactoryProvider;

  public W3RNTRferralsViewDelegate_MembersInjector(Provider<W3ReferralsWidgetPresenterFactory> referralsWidgetPresenterFactoryProvider, Provider<Words2Application> applicationProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<W3CreateGameNavigatorFactory> createGameNavigatorFactoryProvider) {  
    this.referralsWidgetPresenterFactoryProvider = referralsWidgetPresenterFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.createGameNavigatorFactoryProvider = createGameNavigatorFactoryProvider;
  }

  /**
   * Static factory equivalent to the constructor; the arguments come in the same order as the
   * fields they fill.
   */
  public static MembersInjector<W3RNTRferralsViewDelegate> create(Provider<W3ReferralsWidgetPresenterFactory> referralsWidgetPresenterFactoryProvider, Provider<Words2Application> applicationProvider, Provider<GameNavigatorFactory> gameNavigatorFactoryProvider, Provider<W3CreateGameNavigatorFactory> createGameNavigatorFactoryProvider) {
    return new W3RNTRferralsViewDelegate_MembersInjector(referralsWidgetPresenterFactoryProvider, applicationProvider, gameNavigatorFactoryProvider, createGameNavigatorFactoryProvider);
  }

  @Override
  public void injectMembers(W3RNTRferralsViewDelegate instance) {  
    // Gets run in field order, each just before its assignment, so if a provider throws, the
    // fields set earlier keep their new values and the later ones stay untouched.
    injectMReferralsWidgetPresenterFactory(instance, referralsWidgetPresenterFactoryProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMGameNavigatorFactory(instance, gameNavigatorFactoryProvider.get());
    injectMCreateGameNavigatorFactory(instance, createGameNavigatorFactoryProvider.get());
  }

  /**
   * Writes straight into the package-visible field with no null check, so passing null leaves the
   * delegate's field null.
   */
  public static void injectMReferralsWidgetPresenterFactory(W3RNTRferralsViewDelegate instance, W3ReferralsWidgetPresenterFactory mReferralsWidgetPresenterFactory) {
    instance.referralsWidgetPresenterFactory = mReferralsWidgetPresenterFactory;
  }

  public static void injectMApplication(W3RNTRferralsViewDelegate instance, Words2Application mApplication) {
    instance.application = mApplication;
  }

  public static void injectMGameNavigatorFactory(W3RNTRferralsViewDelegate instance, GameNavigatorFactory mGameNavigatorFactory) {
    instance.gameNavigatorFactory = mGameNavigatorFactory;
  }

  public static void injectMCreateGameNavigatorFactory(W3RNTRferralsViewDelegate instance, W3CreateGameNavigatorFactory mCreateGameNavigatorFactory) {
    instance.createGameNavigatorFactory = mCreateGameNavigatorFactory;
  }
}
