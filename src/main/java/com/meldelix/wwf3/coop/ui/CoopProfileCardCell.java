/*
 * Presents one cooperative-game profile card. It holds the card's data, answers the view holder's
 * click callbacks, and turns those clicks into analytics events and navigation. The navigator
 * arguments for starting a game and for opening another player's profile are built once in the
 * constructor from the card's userId, so each click only has to execute a navigator. Closing the
 * screen and avatar taps are forwarded to an Interactor, and each such call does nothing when no
 * interactor is available. The asynchronous user fetch that comes before opening another player's
 * profile is added to mCompositeSubscription.
 */
package com.meldelix.wwf3.coop.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

import javax.inject.Inject;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class CoopProfileCardCell extends RecyclerViewPresenter<CoopProfileCardCell.Interactor> implements CoopProfileCardViewHolder.Presenter {
  private CoopProfileCardData mCoopProfileCardData;
  private CoopTaxonomyHelper mCoopTaxonomyHelper;
  private Words2UserCenter mUserCenter;
  private TheirProfileNavigator mTheirProfileNavigator;
  private W3ProfileNavigator mMyProfileNavigator;
  private CreateGameAgainstUserNavigator mCreateGameAgainstUserNavigator;
  private CreateGameAgainstUserData mCreateGameAgainstUserNavigatorData;
  private TheirProfileData mTheirProfileData;
  private ExceptionLogger mExceptionLogger;

  @Inject
  public CoopProfileCardCell(CoopTaxonomyHelper coopTaxonomyHelper,
                             TheirProfileNavigator theirProfileNavigator,
                             Words2UserCenter userCenter,
                             CreateGameAgainstUserNavigator createGameAgainstUserNavigator,
                             W3ProfileNavigator myProfileNavigator,
                             ExceptionLogger exceptionLogger,
                             CoopProfileCardData coopProfileCardData) {
    super(CoopProfileCardViewHolder.class);
    this.mTheirProfileNavigator = theirProfileNavigator;
    this.mCoopProfileCardData = coopProfileCardData;
    this.mMyProfileNavigator = myProfileNavigator;
    this.mCoopTaxonomyHelper = coopTaxonomyHelper;
    this.mUserCenter = userCenter;
    this.mCreateGameAgainstUserNavigator = createGameAgainstUserNavigator;
    this.mExceptionLogger = exceptionLogger;
    // Each cell starts with its own empty subscription set.
    this.mCompositeSubscription = new CompositeSubscription();
    // The game request is fixed here: the card's user, the Coop creation type, the local user's
    // default language and the "coop_profile" source tag.
    this.mCreateGameAgainstUserNavigatorData = CreateGameAgainstUserData.create(coopProfileCardData.userId(),
            GameCreateType.Coop, LocalizationManager.getDefaultLanguageForLocalUser(), "coop_profile");
    this.mTheirProfileData = TheirProfileData.create(coopProfileCardData.userId());
  }

  @Override
  public CoopProfileCardData getProfileCardData() {
    return this.mCoopProfileCardData;
  }

  @Override
  public void onPlayNowClicked(long iUserId) {
    // Records a "start_game" event with team membership, party id and game type before navigating.
    mCoopTaxonomyHelper.trackProfileCardInteraction("start_game", mCoopProfileCardData.isPlayerOnMyTeam(),
            mCoopProfileCardData.partyId(), mCoopProfileCardData.coopGameType());
    this.mCreateGameAgainstUserNavigator.execute(mCreateGameAgainstUserNavigatorData);
  }

  @Override
  public void onDoneClicked() {
    // Returns silently when the interactor is null, so a Done tap with no interactor attached has
    // no effect.
    final CoopProfileCardCell.Interactor interactor = this.mInteractor.get();
    if (interactor == null) {
      return;
    }
    interactor.finishActivity();
  }

  @Override
  public void onFullProfileClicked(long iUserId) {
    mCoopTaxonomyHelper.trackProfileCardInteraction("view_profile", mCoopProfileCardData.isPlayerOnMyTeam(),
            mCoopProfileCardData.partyId(), mCoopProfileCardData.coopGameType());
    // The player's own card opens their own profile screen at once, with no argument; any other
    // card first fetches the user.
    if (mCoopProfileCardData.isMyProfile()) {
      mMyProfileNavigator.execute(null);
    } else {
      // The fetch runs on the executor scheduler and its result arrives on the main thread, where
      // the navigator runs. The fetched user is not read: navigation uses mTheirProfileData from
      // the constructor. On error, the failure goes to the exception logger and no profile screen
      // opens.
      mCompositeSubscription.add(mUserCenter.fetchUserById(iUserId, true, true)
              .subscribeOn(W2Schedulers.executorScheduler())
              .observeOn(safedk_AndroidSchedulers_mainThread_af7bff4ba5d2bb9d692cb13b5bce92ae())
              .subscribe(user -> mTheirProfileNavigator.execute(mTheirProfileData), mExceptionLogger::caughtException));
    }
    // Runs in both branches right after navigation is started, so the finish request is made
    // before the asynchronous fetch completes.
    onDoneClicked();
  }

  @Override
  public void onAvatarClicked(long userId, String userName) {
    final CoopProfileCardCell.Interactor interactor = this.mInteractor.get();
    if (interactor == null) {
      return;
    }
    // Forwarded unchanged; unlike the other clicks, avatar taps record no analytics event here.
    interactor.onAvatarClicked(userId, userName);
  }

  // SafeDK-measured wrapper; unmeasured when the rx.android SDK is disabled.
  public static Scheduler safedk_AndroidSchedulers_mainThread_af7bff4ba5d2bb9d692cb13b5bce92ae() {
    Logger.d("RxAndroid|SafeDK: Call> Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    if (!DexBridge.isSDKEnabled("rx.android")) {
      // When the SDK is disabled, the same scheduler is still returned, and only the timing is
      // skipped.
      return AndroidSchedulers.mainThread();
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("rx.android", "Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    Scheduler scheduler = AndroidSchedulers.mainThread();
    instance.stopMeasure("Lrx/android/schedulers/AndroidSchedulers;->mainThread()Lrx/Scheduler;");
    return scheduler;
  }

  /**
   * Implemented by the hosting screen; the cell calls it only to close the screen and to report
   * avatar taps.
   */
  public interface Interactor {
    void finishActivity();
    void onAvatarClicked(long userId, String userName);
  }
}
