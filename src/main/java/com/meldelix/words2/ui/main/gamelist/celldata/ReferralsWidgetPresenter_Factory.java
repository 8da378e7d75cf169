/*
 * Dagger factory that builds a new ReferralsWidgetPresenter on each get call. It takes a value
 * from each of the four providers, passes them to the presenter's constructor, then runs the
 * members injector on the new instance. The static create method wraps the same five arguments.
 * Because the presenter subscribes to referral state changes in its constructor, each get starts a
 * new subscription.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReferralsWidgetPresenter_Factory implements Factory<ReferralsWidgetPresenter> {
  private final MembersInjector<ReferralsWidgetPresenter> membersInjector;
  private final Provider<W2ReferralsManager> referralsManagerProvider;
  private final Provider<GameNavigator> gameNavigatorProvider;
  private final Provider<Words2GameCenter> gameCenterProvider;
  private final Provider<ReferralsWidgetPresenter$Interactor> interactorProvider;

  public ReferralsWidgetPresenter_Factory(
      MembersInjector<ReferralsWidgetPresenter> membersInjector,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<ReferralsWidgetPresenter$Interactor> interactorProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument surfaces at the
    // first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
    assert gameNavigatorProvider != null;
    this.gameNavigatorProvider = gameNavigatorProvider;
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ReferralsWidgetPresenter get() {
    // The constructor runs first with the provider values, taken in argument order, and member
    // injection is then applied to the finished object.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ReferralsWidgetPresenter(
            referralsManagerProvider.get(),
            gameNavigatorProvider.get(),
            gameCenterProvider.get(),
            interactorProvider.get()));
  }

  /**
   * Same as the constructor, for callers that want the result typed as a Factory.
   */
  public static Factory<ReferralsWidgetPresenter> create(
      MembersInjector<ReferralsWidgetPresenter> membersInjector,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<ReferralsWidgetPresenter$Interactor> interactorProvider) {
    return new ReferralsWidgetPresenter_Factory(
        membersInjector,
        referralsManagerProvider,
        gameNavigatorProvider,
        gameCenterProvider,
        interactorProvider);
  }
}
