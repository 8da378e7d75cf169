/*
 * Shows a card that offers a match against one discovered user and acts on the choice. The
 * constructor does all the setup: it binds the layout, loads the opponent's avatar and the local
 * user's, picks a Facebook or subtitle label, fills in the instructions and reward lines from the
 * reward config, starts an async fetch of the local user's average move score and registers for
 * APP_DISCONNECTED. Starting a game sets gameStarted, so onStop reports a card left without a game
 * only when no game was started. The overridden dismiss deregisters from the event bus before
 * closing.
 */
package com.meldelix.words2.ui.matchoftheday;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.managers.UserStatsManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.dialog.AvatarDialog;
import com.meldelix.words2.discover.ui.DiscoverUserUtilities;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words3.R;

public class MatchOfTheDayCardDialog extends Dialog implements EventBus.IEventHandler {

  @BindView(R.id.create_game_header_frame) TextView mTextInstructions;
  @BindView(R.id.linearlayout_dialogbuttons) TextView mTextCompareScoreYours;
  @BindView(R.id.create_fragment_root) TextView mTextCompareScoreFriend;
  @BindView(R.id.language_collection_active_selection) TextView mTextFriendType;
  @BindView(R.id.language_collection_selection_layout) ImageView mIconFriendType;
  @BindView(R.id.locale_game_language_stub) TextView mTextUserName;
  @BindView(R.id.create_recycler_view) TextView mTextRewardNoAds;
  @BindView(R.id.create_game_header_back) View mViewRewardCoins;
  @BindView(R.id.layout_creategame_entry) ImageView mImageRewardCoins;
  @BindView(R.id.create_no_network_stub) View mViewRewardNoAds;
  @BindView(R.id.imageview_creategame_entry_icon) TextView mTextRewardCoins;
  @BindView(R.id.locale_gridview) AvatarView mAvatarView;
  @BindView(R.id.button_confirmation_dialog_positive) AvatarView mAvatarCompareFriend;
  @BindView(R.id.language_collection_spinner) AvatarView mAvatarCompareYou;

  private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
  private final CreateGameAgainstUserNavigator createGameNavigator;
  private final TheirProfileNavigator theirProfileNavigator;
  private final UserStatsManager userStatsManager;
  private final DiscoverUser discoverUser;
  private final MatchOfTheDayManager motdManager;
  private final EventBus eventBus;
  private final MatchOfTheDayEOSConfig eosConfig;
  private Activity activity;
  final Words2Application application;
  /**
   * Set only by onStartGameClicked; onStop reads it to decide whether the card was closed without
   * a game being started.
   */
  private boolean gameStarted = false;

  public MatchOfTheDayCardDialog(
      Activity activity,
      Words2Application application,
      EventBus eventBus,
      MatchOfTheDayEOSConfig eosConfig,
      MatchOfTheDayManager motdManager,
      MatchOfTheDayTaxonomyHelper taxonomyHelper,
      CreateGameAgainstUserNavigator createGameNavigator,
      TheirProfileNavigator theirProfileNavigator,
      UserStatsManager userStatsManager,
      DiscoverUser discoverUser) {

    super(activity);
    // Window features must be requested before setContentView below or Android throws; with no
    // title and a transparent background, only the layout's own card shows.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    this.activity = activity;
    this.application = application;
    this.eventBus = eventBus;
    this.eosConfig = eosConfig;
    this.motdManager = motdManager;
    this.taxonomyHelper = taxonomyHelper;
    this.createGameNavigator = createGameNavigator;
    this.theirProfileNavigator = theirProfileNavigator;
    this.userStatsManager = userStatsManager;
    this.discoverUser = discoverUser;

    // Initialize the layout
    ////////////////////////
    setContentView(com.meldelix.wwf2.free.R.layout.dialog_matchoftheday_create);
    // Binding has to follow setContentView because the annotated views are looked up in the
    // content just set, and every view field below is used only after this.
    ButterKnife.bind(this);

    // Called before getRewardTimeString and getRewardCoinString are read further down, so those
    // reads come after it.
    this.eosConfig.generateRewardStrings();

    // Display name
    String displayName = this.discoverUser.getDisplayName();
    mTextUserName.setText(displayName);

    // Avatar
    /////////
    AvatarViewData avatarData = AvatarViewData.builder()
        .userId(this.discoverUser.getUser().getUserId())
        .avatarUrl(this.discoverUser.getImageUrl())
        .avatarResource( com.meldelix.wwf2.free.R.drawable.icon_default_90)
        .avatarDefaultLoadingResource(com.meldelix.wwf2.free.R.drawable.icon_default_90)
        .avatarWidth(mAvatarView.getLayoutParams().width)
        .avatarHeight(mAvatarView.getLayoutParams().height)
        .letterText(this.discoverUser.getUser().getTileDisplayLetter())
        .letterTextSizeRes(com.meldelix.wwf2.free.R.dimen.avatar_letter_size_90)
        .build();
    // This large avatar is sized from its view's layout params, while the two compare avatars
    // below use the fixed Words2UXMetrics size and the smaller 30 letter size.
    mAvatarView.loadAvatar(avatarData);

    // Load the local user's avatar
    User localUser = null;
    // A missing local user is logged rather than thrown, so the dialog still opens with the "you"
    // compare avatar left unloaded.
    try {
      localUser = application.getUserCenter().getUser();
    } catch (UserNotFoundException e) {
      this.application.getExceptionLogger().caughtException(new Exception("Can't find local user."));
    }

    if (localUser != null) {
      AvatarViewData avatarDataUser = AvatarViewData.builder()
          .avatarHeight(Words2UXMetrics.matchOfTheDayAvatarSize)
          .avatarUrl(localUser.getProfilePictureURL())
          .avatarWidth(Words2UXMetrics.matchOfTheDayAvatarSize)
          .letterText(localUser.getTileDisplayLetter())
          .letterTextSizeRes(com.meldelix.wwf2.free.R.dimen.avatar_letter_size_30)
          .userId(localUser.getUserId())
          .build();
      mAvatarCompareYou.loadAvatar(avatarDataUser);
    }



    AvatarViewData avatarDataFriend = AvatarViewData.builder()
        .avatarHeight(Words2UXMetrics.matchOfTheDayAvatarSize)
        .avatarUrl(this.discoverUser.getImageUrl())
        .avatarWidth(Words2UXMetrics.matchOfTheDayAvatarSize)
        .letterText(this.discoverUser.getUser().getTileDisplayLetter())
        .letterTextSizeRes(com.meldelix.wwf2.free.R.dimen.avatar_letter_size_30)
        .userId(this.discoverUser.getUser().getUserId())
        .build();
    mAvatarCompareFriend.loadAvatar(avatarDataFriend);

    // Icon/friend type (FB vs rand)
    ////////////////////////////////
    int iconDrawable;
    // The icon and the label are chosen together: a Facebook friend gets a fixed label string, and
    // any other user gets a subtitle built from the discovered user.
    String friendType;

    // Facebook
    if (this.motdManager.getIsMOTDUserFacebookFriend()) {
      iconDrawable = R.drawable.icon_no_ads_authentication;
      friendType = this.application.getString(com.meldelix.wwf2.free.R.string.matchoftheday_dialog_facebook);
    }
    // Random
    else {
      iconDrawable = R.drawable.icon_notification_points;
      friendType = DiscoverUserUtilities.getSubtitle(this.application, this.discoverUser);
    }

    mIconFriendType.setImageDrawable(this.application.getResources().getDrawable(iconDrawable));
    mTextFriendType.setText(friendType);

    // Game instructions
    ////////////////////
    mTextInstructions.setText(this.application.getString(com.meldelix.wwf2.free.R.string.matchoftheday_dialog_instructions,
              this.eosConfig.getRewardMoves()));

    // Reward strings
    /////////////////
    String rewardTimeLabel = this.eosConfig.getRewardTimeString();
    // TextUtils.isEmpty treats null and "" alike, so either one hides the no-ads row; otherwise a
    // space and the no-ads string are appended, so a time string T shows as T followed by that
    // text.
    if (TextUtils.isEmpty(rewardTimeLabel)) {
      mViewRewardNoAds.setVisibility(View.GONE);
    }
    else {
      rewardTimeLabel = rewardTimeLabel + " " + this.application.getString(com.meldelix.wwf2.free.R.string.matchoftheday_dialog_reward_noads);
      mTextRewardNoAds.setText(rewardTimeLabel);
    }

    String rewardCoinString = this.eosConfig.getRewardCoinString();
    if (TextUtils.isEmpty(rewardCoinString)) {
      mViewRewardCoins.setVisibility(View.GONE);
    }
    else {
      mTextRewardCoins.setText(rewardCoinString);
    }

    // rewardTimeLabel changes only when it was non-empty, so this test still sees the config's
    // values; with neither reward, the instructions line is hidden as well.
    if (TextUtils.isEmpty(rewardTimeLabel) && TextUtils.isEmpty(rewardCoinString)) {
      mTextInstructions.setVisibility(View.GONE);
    }

    // The friend's score comes straight from discoverUser and shows at once, while the local
    // user's score is filled in later by the callback below.
    mTextCompareScoreFriend.setText(String.valueOf(this.discoverUser.getAverageMoveScore()));

    // The user's score arrives through a callback. The average move score is cut to an int, so
    // 23.8 shows as 23. On failure "0" is shown.
    this.userStatsManager.fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
      @Override
      public void onComplete(UserStats bigDataStatsModel) {
        MatchOfTheDayCardDialog.this.mTextCompareScoreYours.setText(String.valueOf((int)bigDataStatsModel.averageMoveScore));
      }

      @Override
      public void onError(AppModelErrorCode errorCode, String errorMessage) {
        //keep showing 0
        MatchOfTheDayCardDialog.this.mTextCompareScoreYours.setText("0");
      }
    });


    // Register for event notifications
    ///////////////////////////////////
    this.eventBus.registerEvent(Event.Type.APP_DISCONNECTED, this);
  }

  // Button handling
  //////////////////

  @OnClick(R.id.create_game_launch_button)
  public void onStartGameClicked() {
    // Set first so the onStop that follows the dismiss below does not also report the card as left
    // without a game.
    this.gameStarted = true;
    // The game uses the device's default game language, not one picked in this dialog.
    com.meldelix.words2.game.data.GameLanguage gameLang = LocalizationManager.getDeviceDefaultGameLanguage();

    // The positive click is tracked before navigating; the game is then created against the
    // discovered user as a Motd game, stageMOTDGameCreated is called on the manager, and the card
    // closes.
    MatchOfTheDayCardDialog.this.taxonomyHelper.trackClickDiscover(true);
    CreateGameAgainstUserData createDataUserData = CreateGameAgainstUserData.create(this.discoverUser.getUser().getUserId(), com.meldelix.words2.game.data.GameCreateType.Motd, gameLang, "motd");
    createGameNavigator.execute(createDataUserData);
    this.motdManager.stageMOTDGameCreated();
    dismiss();
  }

  @OnClick(R.id.button_creategame_entry)
  public void onViewProfileClicked() {
    // Opens the profile and leaves this card open, unlike starting a game.
    TheirProfileData data = TheirProfileData.create(this.discoverUser.getUser().getUserId());
    this.theirProfileNavigator.execute(data);
  }

  @OnClick(R.id.imageview_avatar)
  public void onAvatarClicked() {
    // The avatar dialog opens on top of this card, which stays open.
    AvatarDialog avatarDialog = new AvatarDialog(getContext(), this.discoverUser.getUser());
    avatarDialog.show();
  }

  // Event notification
  /////////////////////

  @Override
  public void onEventDispatched(Event je) {

    // Only APP_DISCONNECTED is registered, and it closes the card through the overridden dismiss;
    // any other type is ignored.
    switch (je.getEventType()) {
      case APP_DISCONNECTED:
        this.dismiss();
        break;

      default:
        break;
    }
  }

  @Override
  public void dismiss() {
    // Every way of closing ends here, so no later event reaches the dismissed dialog.
    this.eventBus.deregisterEvent(Event.Type.APP_DISCONNECTED, this);
    super.dismiss();
  }


  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();

    // Reports a click without a game whenever the dialog stops before a game was started, for
    // example on cancel or after a disconnect.
    if (!gameStarted) {
      this.taxonomyHelper.trackClickDiscover(false);
    }
  }
}
