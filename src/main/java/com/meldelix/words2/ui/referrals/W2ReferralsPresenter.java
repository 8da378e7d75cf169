/*
 * Drives the referrals dialog. On entering the fragment it asks W2ReferralsManager which flow
 * applies, and sets the view up for a sender (invite options, event images) or a recipient (thanks
 * text, sender avatar), or closes the screen when neither applies. Both flows then load reward
 * rows through the use case and turn them into per-row presenters with divider flags for the list.
 * Button handlers forward to the manager or the confirmation-dialog navigator, and the close and
 * thanks handlers also finish the activity. A connectivity listener, added in the constructor and
 * removed in onDestroy, closes the dialog when the connection drops.
 */
package com.meldelix.words2.ui.referrals;

import android.support.annotation.Nullable;
import android.view.View;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.presenter.BaseFragmentPresenter;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.avatar.ui.AvatarViewData.Builder;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter.DialogResultCallback;
import com.meldelix.words2.ui.referrals.rewards.SimpleRewardItemData;
import com.meldelix.words2.ui.referrals.rewards.SimpleRewardItemData$Builder;
import com.meldelix.words2.ui.referrals.rewards.SimpleRewardItemPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.referrals.ui.SimpleRewardItemPresenterFactory;
import com.meldelix.words2.ui.referrals.usecase.GetReferralsSimpleRewardItemDataUseCase;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class W2ReferralsPresenter extends BaseFragmentPresenter<W2ReferralsView> implements Words2ConnectivityManager.ConnectionChangedListener, com.meldelix.words2.referrals.ui.W2ReferralsViewPresenter {
  private Words2HttpRemoteService httpRemoteService;
  SimpleRewardItemPresenterFactory rewardItemPresenterFactory;
  private ConfirmationDialogNavigator confirmationDialogNavigator;
  private Words2ConnectivityManager connectivityManager;
  private Words2ZTrackHelper trackHelper;
  /**
   * Injected from the "is_tablet" binding and read only in onEnterFragment to switch the view to
   * its tablet setup.
   */
  private boolean isTablet;

  Words2Application application;
  W2ReferralsManager referralsManager;
  private GetReferralsSimpleRewardItemDataUseCase rewardItemDataUseCase;

  @Inject
  public W2ReferralsPresenter(final W2ReferralsView view,
                              Words2Application application,
                              W2ReferralsManager referralsManager,
                              Words2ConnectivityManager connectivityManager,
                              SimpleRewardItemPresenterFactory rewardItemPresenterFactory,
                              ConfirmationDialogNavigator confirmationDialogNavigator,
                              GetReferralsSimpleRewardItemDataUseCase rewardItemDataUseCase,
                              Words2HttpRemoteService httpRemoteService,
                              Words2ZTrackHelper trackHelper,
                              @Named("is_tablet") boolean isTablet) {
    super(view);

    this.application = application;
    this.referralsManager = referralsManager;
    this.connectivityManager = connectivityManager;
    this.rewardItemPresenterFactory = rewardItemPresenterFactory;
    this.confirmationDialogNavigator = confirmationDialogNavigator;
    this.rewardItemDataUseCase = rewardItemDataUseCase;
    this.httpRemoteService = httpRemoteService;
    this.trackHelper = trackHelper;
    this.isTablet = isTablet;

    // Registered here and removed only in onDestroy, so disconnect events can arrive at any point
    // in between, even when no view is attached.
    this.connectivityManager.addConnectivityListener(this, false);
  }

  @Override
  public void onConnected() {
  }

  @Override
  public void onDisconnected() {
    // A disconnect closes the dialog the same way the close button does. It is skipped without a
    // view because onCloseButtonClicked calls finishActivity on the view.
    if (mFragmentView != null) {
      onCloseButtonClicked();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    connectivityManager.removeConnectivityListener(this);
  }

  @Override
  public void onEnterFragment() {
    super.onEnterFragment();

    // The base presenter's enter step runs first; with no attached view there is nothing to set
    // up.
    if (mFragmentView == null) {
      return;
    }

    if (isTablet) {
      mFragmentView.setupForTablet();
    }

    // The sender flow is checked before the recipient flow, so the sender layout wins if both
    // report true; if neither does, the activity is finished.
    if (referralsManager.isInSenderFlow()) {
      mFragmentView.setupSenderDialog(referralsManager.getTitleText(), referralsManager.getSubtitleText());
      mFragmentView.setBackgroundPeopleVisible(referralsManager.shouldShowBackgroundPeople());
      mFragmentView.setEmailInviteVisible(referralsManager.shouldShowEmailInvite());
      mFragmentView.setSmsInviteVisible(referralsManager.shouldShowSMSInvite());

      // Event art replaces both gift images only when the manager asks for it; otherwise the
      // layout's own drawables stay.
      if (referralsManager.shouldShowEventImage()) {
        mFragmentView.setMainGiftDrawable(referralsManager.getEventDialogMainImageId());
        mFragmentView.setSecondaryGiftDrawable(referralsManager.getEventDialogSecondaryImageId());
      }

      loadRewardItems();
    } else if (referralsManager.isInRecipientFlow()) {
      mFragmentView.setupRecipientDialog(referralsManager.getTitleText(), referralsManager.getSubtitleText());
      mFragmentView.setThanksButtonText(referralsManager.getThanksText());

      // Load the avatar
      UIUtils.runOnUIThreadImmediate(() -> loadAvatar(null));
      // The avatar is shown twice: first the placeholder (null user), so the slot is never empty,
      // then the sender's profile once the server answers. The request runs on the io scheduler
      // and delivers on the main thread, and its errors are swallowed, so a failure leaves the
      // placeholder showing.
      registerSubscription(httpRemoteService.getUser(referralsManager.getUserIdForDialog())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::loadAvatarForUser, throwable -> {
          }));
      loadRewardItems();
    } else {
      mFragmentView.finishActivity();
    }
  }

  private void loadAvatar(@Nullable User user) {
    if (mFragmentView != null) {
      mFragmentView.loadAvatar(buildAvatarViewData(user));
    }
  }

  /**
   * Uses the same helper and null-view check as the placeholder load, so a response arriving after
   * the view is gone is ignored.
   */
  private void loadAvatarForUser(@Nullable User user) {
    UIUtils.runOnUIThreadImmediate(() -> loadAvatar(user));
  }

  private AvatarViewData buildAvatarViewData(@Nullable User user) {
    // Width and height both use this one dimension, so the avatar is always square.
    final int avatarSize = application.getResources().getDimensionPixelSize(R.dimen.referrals_dialog_avatarview_size);

    // If user isn't valid, we want to load the default image (using default builder settings)
    Builder builder = AvatarViewData.builder()
        .editOverlayVisibility(View.GONE)
        .avatarResource(R.drawable.default_avatar_background)
        .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
        .avatarWidth(avatarSize)
        .avatarHeight(avatarSize);

    // With no user only the placeholder settings apply; with one, the id, picture URL and tile
    // letter are added, and the placeholder still serves as the loading image.
    if (user != null) {
      builder.userId(user.getUserId())
          .avatarUrl(user.getProfilePictureURL())
          .letterText(user.getTileDisplayLetter());
    }

    return builder.build();
  }

  private void loadRewardItems() {
    // The use case runs with a null parameter. Only onNext does any work, so an error or a
    // completion without items leaves the list as it was.
    registerSubscription(rewardItemDataUseCase.execute(null, new Subscriber<List<SimpleRewardItemData>>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
      }

      @Override
      public void onNext(List<SimpleRewardItemData> simpleRewardItemDatas) {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        for (int i = 0; i < simpleRewardItemDatas.size(); i++) {
          SimpleRewardItemData item = simpleRewardItemDatas.get(i);
          SimpleRewardItemData$Builder builder = item.toBuilder();

          // With three items, rows 0 and 1 get a top divider and no bottom divider. Row 2 keeps
          // the top-divider value it came with and gets a bottom divider if this is the sender
          // flow or the resource flag is true. A single item is only treated as the last row.
          if (i == simpleRewardItemDatas.size() - 1) {
            boolean shouldDisplayBottomDistDivider = application.getResources().getBoolean(R.bool.referrals_show_rewards_bottom_divider_for_recipient);
            builder.shouldShowBottomDivider(referralsManager.isInSenderFlow() || shouldDisplayBottomDistDivider);
          } else {
            builder
                .shouldShowTopDivider(true)
                .shouldShowBottomDivider(false);
          }

          SimpleRewardItemPresenter presenter = rewardItemPresenterFactory.create(builder.build());
          presenters.add(presenter);
        }

        // The presenters are built before this check, so a detached view simply discards them.
        if (mFragmentView == null) {
          return;
        }

        // An empty result hides the list rather than showing an empty area.
        if (presenters.isEmpty()) {
          mFragmentView.setRecyclerViewVisible(false);
        } else {
          mFragmentView.setRecyclerViewVisible(true);
          mFragmentView.setRecyclerViewPresenters(presenters);
        }
      }
    }));
  }

  @Override
  public void onCloseButtonClicked() {
    referralsManager.onThanksButtonClicked();
    mFragmentView.finishActivity();
  }

  @Override
  public void onLearnMoreClicked() {
    // Records the tap as a recipient-dialog event, with the sender's id turned into text by
    // String.valueOf, before showing the information dialog.
    trackHelper.countFlowsReferrals("recipient_dialog", "clicked", "learn_more",
        null, String.valueOf(referralsManager.getSendersUserId()));

    // The navigator takes a callback, but closing the learn-more dialog triggers nothing.
    DialogResultCallback callback = result -> {
    };

    ConfirmationDialogNavigator.Data navigatorData = ConfirmationDialogNavigator.Data.builder()
        .setTitle(R.string.referrals_learnmore_title)
        .setSubtitle(referralsManager.getLearnMoreText())
        .setCallback(callback)
        .build();
    confirmationDialogNavigator.execute(navigatorData);
  }

  @Override
  public void onSmsInviteButtonClicked() {
    referralsManager.onSmsInviteButtonClicked();
  }

  @Override
  public void onEmailInviteButtonClicked() {
    referralsManager.onEmailInviteButtonClicked();
  }

  @Override
  public void onMoreButtonClicked() {
    referralsManager.showSocialShareDialog();
  }

  /** The Messenger invite goes through the same share sheet as the more button. */
  @Override
  public void onFBMessengerInviteButtonClicked() {
    referralsManager.showSocialShareDialog();
  }

  @Override
  public void onThanksButtonClicked() {
    // The manager is told first, so its handling runs while the screen is still up.
    referralsManager.onThanksButtonClicked();
    mFragmentView.finishActivity();
  }
}
