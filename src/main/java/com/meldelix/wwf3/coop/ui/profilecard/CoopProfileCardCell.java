/*
 * Presents one coop profile card in a recycler view and turns its button clicks into navigation.
 * The constructor takes the card data plus injected helpers. From the card's user id, it prebuilds
 * the payloads for starting a coop game and for opening the other player's profile. Avatar and
 * done clicks are forwarded to the Interactor only when one is still available. Play-now and
 * full-profile clicks first log an interaction through the taxonomy helper, then navigate.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import com.meldelix.wwf3.coop.ui.CoopProfileCardData;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * AutoFactory generates a factory whose create method takes only the card data. The parameters
 * marked Provided come from injection.
 */
@AutoFactory
public class CoopProfileCardCell extends RecyclerViewPresenter<CoopProfileCardCell.Interactor> implements CoopProfileCardViewHolder.Presenter {
  private CreateGameAgainstUserData mCreateGameAgainstUserNavigatorData;
  private TheirProfileData mTheirProfileData;
  private CreateGameAgainstUserNavigator mCreateGameAgainstUserNavigator;
  private W3ProfileNavigator mMyProfileNavigator;
  private TheirProfileNavigator mTheirProfileNavigator;
  private Words2UserCenter mUserCenter;
  private CoopProfileCardData mCoopProfileCardData;
  private CoopTaxonomyHelper mCoopTaxonomyHelper;
  private ExceptionLogger mExceptionLogger;

  public interface Interactor {
    void onAvatarClicked(long userId, String userAvatarUrl);
    void finishActivity();
  }

  @Inject
  public CoopProfileCardCell(
      @Provided CoopTaxonomyHelper coopTaxonomyHelper,
      @Provided TheirProfileNavigator theirProfileNavigator,
          @Provided Words2UserCenter userCenter,
          @Provided CreateGameAgainstUserNavigator createGameAgainstUserNavigator,
      @Provided W3ProfileNavigator myProfileNavigator,
          @Provided ExceptionLogger exceptionLogger,
      CoopProfileCardData coopProfileCardData) {
    super(CoopProfileCardViewHolder.class);
    mTheirProfileNavigator = theirProfileNavigator;
    mCoopProfileCardData = coopProfileCardData;
    mMyProfileNavigator = myProfileNavigator;
    mCoopTaxonomyHelper = coopTaxonomyHelper;
    mUserCenter = userCenter;
    mCreateGameAgainstUserNavigator = createGameAgainstUserNavigator;
    mExceptionLogger = exceptionLogger;
    // The subscription container must exist before any full-profile click adds to it. The field is
    // inherited, since this class does not declare it.
    mCompositeSubscription = new CompositeSubscription();
    // Both payloads depend only on the card's user id, so every click reuses these objects. The
    // language is read once here, so a later change of the user's default language is not
    // reflected in this cell.
    mCreateGameAgainstUserNavigatorData = CreateGameAgainstUserData.create(mCoopProfileCardData.userId(), GameCreateType.Coop,
        LocalizationManager.getDefaultLanguageForLocalUser(), "coop_profile");
    mTheirProfileData = TheirProfileData.create(mCoopProfileCardData.userId());
  }

  @Override
  public CoopProfileCardData getProfileCardData() {
    return mCoopProfileCardData;
  }

  @Override
  public void onAvatarClicked(long userId, String userAvatarUrl) {
    // mInteractor.get can return null when no interactor is available. The avatar click is then
    // dropped silently.
    Interactor interactor = mInteractor.get();
    if(interactor != null) {
      interactor.onAvatarClicked(userId, userAvatarUrl);
    }
  }

  @Override
  public void onPlayNowClicked(long userId) {
    // The tracking call runs before navigation, so the interaction is logged even if the navigator
    // then fails.
    mCoopTaxonomyHelper.trackProfileCardInteraction("start_game",
        mCoopProfileCardData.isPlayerOnMyTeam(), mCoopProfileCardData.partyId());
    mCreateGameAgainstUserNavigator.execute(mCreateGameAgainstUserNavigatorData);
  }

  @Override
  public void onDoneClicked() {
    Interactor interactor = mInteractor.get();
    if(interactor != null) {
      interactor.finishActivity();
    }
  }

  @Override
  public void onFullProfileClicked(long userId) {
    mCoopTaxonomyHelper.trackProfileCardInteraction("view_profile",
        mCoopProfileCardData.isPlayerOnMyTeam(), mCoopProfileCardData.partyId());
    // One's own profile opens at once with a null payload. For anyone else, the user is fetched on
    // the io scheduler before navigation happens on the main thread.
    if(mCoopProfileCardData.isMyProfile()) {
      mMyProfileNavigator.execute(null);
    } else {
      // The fetch uses the clicked userId, but navigation uses the payload built from the card's
      // user id. The fetched user object is ignored. On error, the exception is only logged, and
      // no navigation happens.
      mCompositeSubscription.add( mUserCenter.fetchUserById(userId, true, true)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(user -> {
            mTheirProfileNavigator.execute(mTheirProfileData);
          }, mExceptionLogger::caughtException));
    }
  }
}
