/*
 * Shows a row of user avatars with a completion caption and an optional reward image and caption,
 * and opens a profile card when an avatar is tapped. Callers set the two navigators and then call
 * setData, which stores the data and runs updateViews; updateViews picks one of three results:
 * hide the layout, show only the reward, or show avatars with an optional reward. Avatar views are
 * created when first needed and reused on later setData calls. A tap maps the tapped view's
 * position back into the user list, and the profile card reports back through the Listener methods
 * here, one of which can start a game. Most methods return at once when DexBridge.isSDKEnabled is
 * false for com.adjust, and otherwise wrap their work in StartTimeStats measurements.
 */
package com.meldelix.wwf3.facepile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.ui.discover.DiscoverProfileCardBrowserDialog;
import com.meldelix.words2.discover.ui.DiscoverProfileCardData;
import com.meldelix.words2.discover.ui.DiscoverProfileCardNavigator;
import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.game.ui.CreateGameAgainstUserData;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.R;

import java.util.List;

/**
 * Acts as its own avatar click listener and as the profile card dialog's listener, so the
 * create-game request from a card opened here comes back to this widget.
 */
public class FacepileWidget extends FrameLayout implements View.OnClickListener, DiscoverProfileCardBrowserDialog.Listener {
  /**
   * Outer container that hideFacepileLayout, showReward and showAvatars switch between GONE and
   * VISIBLE; it is the view that decides whether anything shows.
   */
  @BindView(R.id.facepile_layout_container)
  LinearLayout mFacepileLayoutContainer;

  /**
   * Holds the content row; adjustContentForNoReward changes its margins and gravity when there are
   * no avatars.
   */
  @BindView(R.id.facepile_content_container) LinearLayout mFacepileContentContainer;

  @BindView(R.id.reward_image)
  ImageView mRewardImage;

  @BindView(R.id.reward_caption)
  TextView mRewardCaption;

  @BindView(R.id.reward_caption_additional)
  TextView mAdditionalRewardCaption;

  /**
   * Hidden by adjustContentForNoReward only; nothing in this class makes it visible again.
   */
  @BindView(R.id.spacer) View mSpacer;

  /**
   * Parent of the AvatarView children; child i always shows users.get(i), which onClick relies on
   * to find the tapped user.
   */
  @BindView(R.id.facepile_avatars)
  LinearLayout mAvatarContainer;

  @BindView(R.id.users_completed_caption)
  TextView mUsersCompletedCaption;

  /**
   * Set by setDiscoverProfileCardNavigator; onClick uses it without a null check, so it must be
   * set before any avatar can be tapped.
   */
  private DiscoverProfileCardNavigator profileCardNavigator;

  /**
   * Set by setCreateGameNavigator and used when a profile card asks to start a game.
   */
  private CreateGameAgainstUserNavigator createGameNavigator;

  /**
   * Last value passed to setData; showReward, showAvatars, updateCompletedCaption and onClick read
   * it and assume it is not null.
   */
  private FacepileWidgetData facepileData;

  /**
   * Inflates and binds the layout only when startMeasureIfSDKEnabled returns true for com.adjust;
   * otherwise the widget has no children and every bound field stays null. stopMeasure runs in
   * both cases.
   */
  public FacepileWidget(Context context) {
    super(context);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;-><init>(Landroid/content/Context;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;-><init>(Landroid/content/Context;)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;-><init>(Landroid/content/Context;)V")) {
      inflateLayout(context);
    }
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;-><init>(Landroid/content/Context;)V");
  }

  /**
   * Same as the one-argument constructor; the attributes only reach the FrameLayout superclass.
   */
  public FacepileWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      inflateLayout(context);
    }
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  /**
   * Same as the other constructors, with the default style attribute also passed to the
   * superclass.
   */
  public FacepileWidget(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
      inflateLayout(context);
    }
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  /**
   * Example outcomes: data null gives a hidden layout; zero users with a reward shows the reward
   * centered, with no spacer; zero users and no reward hides the layout; three users and a reward
   * shows avatars, caption and reward.
   */
  private void updateViews() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->a()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->a()V");

    if (facepileData == null) {
      hideFacepileLayout();
    } else if (ListUtils.isEmpty(facepileData.discoverUsers())) {
      if (facepileData.shouldShowReward()) {
        showReward();
        // Runs after showReward so that the reward, the only content left, is centered with even
        // vertical margins.
        adjustContentForNoReward();
      } else {
        hideFacepileLayout();
      }
    } else {
      showAvatars();

      if (facepileData.shouldShowReward()) {
        showReward();
      }
    }

    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->a()V");
  }

  /**
   * Only grows the container, never shrinks it. It adds children from the current count up to the
   * requested number: with 2 existing and a request for 5 it adds 3, and with 3 existing and a
   * request for 1 it adds none. showAvatars hides any surplus.
   */
  private void ensureAvatarViews(int numberOfAvatars) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->a(I)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->a(I)V");
    for (int id = mAvatarContainer.getChildCount(); id < numberOfAvatars; id++) {
      AvatarView avatarView = new AvatarView(getContext());
      // getDimension returns pixels as a float; the cast truncates it to whole pixels for the
      // square size.
      int avatarSize =
          (int) getContext().getResources().getDimension(R.dimen.facepile_avatar_image_size);
      LayoutParams layoutParams = new LayoutParams(avatarSize, avatarSize);
      layoutParams.rightMargin =
          (int) getContext().getResources().getDimension(R.dimen.facepile_avatar_margin_right);
      avatarView.setLayoutParams(layoutParams);
      mAvatarContainer.addView(avatarView);
    }
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->a(I)V");
  }

  private void inflateLayout(Context context) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->a(Landroid/content/Context;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->a(Landroid/content/Context;)V");
    // The two-argument inflate with this as root attaches the layout's views directly under this
    // FrameLayout.
    LayoutInflater.from(context).inflate(R.layout.facepile_widget_layout, this);

    // View binding only runs while the ButterKnife SDK is enabled
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
    if (DexBridge.isSDKEnabled("butterknife")) {
      StartTimeStats bindStats = StartTimeStats.getInstance();
      bindStats.startMeasure("butterknife",
          "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
      // Fills every @BindView field from the inflated views; any view method called later needs
      // this to have run.
      ButterKnife.bind(this);
      bindStats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
    }

    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->a(Landroid/content/Context;)V");
  }

  private void hideFacepileLayout() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->b()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->b()V");
    mFacepileLayoutContainer.setVisibility(GONE);
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->b()V");
  }

  /**
   * Although it is named for the no-reward case, updateViews calls it when there are no avatars
   * but a reward is shown, to collapse the spacer and center the reward.
   */
  private void adjustContentForNoReward() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->c()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->c()V");
    mSpacer.setVisibility(View.GONE);
    LinearLayout.LayoutParams layoutParams =
        (LinearLayout.LayoutParams) mFacepileContentContainer.getLayoutParams();

    int margin =
        (int) getResources().getDimension(R.dimen.facepile_section_margin_vertical);
    // Sets equal top and bottom margins from facepile_section_margin_vertical and clears the left
    // and right margins.
    layoutParams.setMargins(0, margin, 0, margin);
    // The params are passed back so the container relayouts with the new margins.
    mFacepileContentContainer.setLayoutParams(layoutParams);

    mFacepileContentContainer.setGravity(Gravity.CENTER);
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->c()V");
  }

  /**
   * Reads facepileData without a null check; updateViews only calls it on branches where the data
   * is not null.
   */
  private void showReward() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->d()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->d()V");
    mFacepileLayoutContainer.setVisibility(VISIBLE);
    mRewardCaption.setText(facepileData.rewardCaption());
    mRewardImage.setBackgroundResource(facepileData.rewardImageResId());
    if (facepileData.shouldShowRewardAmount()) {
      // String.valueOf makes setText show the amount as text; if rewardAmount returns an int,
      // passing it directly would pick the setText overload that takes a resource ID.
      mAdditionalRewardCaption.setText(String.valueOf(facepileData.rewardAmount()));
      mAdditionalRewardCaption.setVisibility(VISIBLE);
    } else {
      mAdditionalRewardCaption.setVisibility(GONE);
    }
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->d()V");
  }

  /**
   * Binds up to maxPortraitsToShow users to avatar views in list order, hides any leftover views
   * from earlier calls, then refreshes the caption.
   */
  private void showAvatars() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->e()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->e()V");
    mFacepileLayoutContainer.setVisibility(VISIBLE);
    List<DiscoverUser> users = facepileData.discoverUsers();

    int maxPortraits = facepileData.maxPortraitsToShow();
    // Example: with 7 users and a maximum of 4, four avatars are shown; with 2 users and a maximum
    // of 4, two are shown. A maximum of zero or less shows none.
    int portraitsToShow = Math.min(users.size(), maxPortraits);
    ensureAvatarViews(portraitsToShow);

    for (int i = 0; i < portraitsToShow; i++) {
      // The cast holds because ensureAvatarViews is the only code shown that adds children to this
      // container, and it adds only AvatarView instances.
      AvatarView avatarView = (AvatarView) mAvatarContainer.getChildAt(i);

      User user = users.get(i).getUser();
      // Each avatar shares this listener; onClick tells them apart by their position in the
      // container.
      avatarView.setOnClickListener(this);
      avatarView.loadAvatar(AvatarViewData.builder()
          .userId(user.getUserId())
          .avatarUrl(user.getProfilePictureURL())
          .avatarWidth(Words2UXMetrics.facepileAvatarSize)
          .avatarHeight(Words2UXMetrics.facepileAvatarSize)
          .letterText(user.getTileDisplayLetter())
          .letterTextSizeRes(R.dimen.xpromo_facepile_letter_size)
          .shouldShowLevel(false)
          .build());
      // Needed because a view hidden by an earlier call with fewer users is reused here.
      avatarView.setVisibility(VISIBLE);
    }

    // Starts at portraitsToShow, so views left over from a call with more users are set to GONE
    // rather than showing stale avatars.
    for (int avatarViewIndex = portraitsToShow; avatarViewIndex < mAvatarContainer.getChildCount();
        avatarViewIndex++) {
      mAvatarContainer.getChildAt(avatarViewIndex)
          .setVisibility(GONE);
    }

    updateCompletedCaption();
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->e()V");
  }

  /**
   * Uses the full user list, not just the avatars shown. With 5 users the multiple-users string
   * gets the first user's name and 4; with 1 user the one-user string gets just the name. If the
   * list is empty the caption keeps its previous text.
   */
  private void updateCompletedCaption() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->f()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->f()V");
    List<DiscoverUser> users = facepileData.discoverUsers();
    if (!ListUtils.isEmpty(users)) {
      int numberOfUsers = users.size();
      String username = users.get(0)
          .getDisplayName();

      String caption;
      // numberOfUsers - 1 counts the users other than the one named, which decides between the two
      // strings.
      if (numberOfUsers - 1 > 0) {
        caption = getResources().getString(R.string.facepile_multiple_users_completed,
          username, numberOfUsers - 1);
      } else {
        caption = getResources().getString(R.string.facepile_one_user_completed,
          username);
      }

      mUsersCompletedCaption.setText(caption);
    }
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->f()V");
  }

  /**
   * When com.adjust is disabled the widget measures as 0 by 0 and takes no space in its parent.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      setMeasuredDimension(0,0);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  /**
   * Can be called again at any time; each call re-renders from the new data and reuses the avatar
   * views already created.
   */
  public void setData(FacepileWidgetData facepileData) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->setData(Lcom/meldelix/wwf3/facepile/ui/FacepileWidgetData;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->setData(Lcom/meldelix/wwf3/facepile/ui/FacepileWidgetData;)V");
    this.facepileData = facepileData;
    updateViews();
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->setData(Lcom/meldelix/wwf3/facepile/ui/FacepileWidgetData;)V");
  }

  public void setDiscoverProfileCardNavigator(DiscoverProfileCardNavigator navigator) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->setDiscoverProfileCardNavigator(Lcom/meldelix/words2/discover/ui/DiscoverProfileCardNavigator;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->setDiscoverProfileCardNavigator(Lcom/meldelix/words2/discover/ui/DiscoverProfileCardNavigator;)V");
    profileCardNavigator = navigator;
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->setDiscoverProfileCardNavigator(Lcom/meldelix/words2/discover/ui/DiscoverProfileCardNavigator;)V");
  }

  public void setCreateGameNavigator(CreateGameAgainstUserNavigator navigator) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->setCreateGameNavigator(Lcom/meldelix/words2/game/ui/CreateGameAgainstUserNavigator;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->setCreateGameNavigator(Lcom/meldelix/words2/game/ui/CreateGameAgainstUserNavigator;)V");
    createGameNavigator = navigator;
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->setCreateGameNavigator(Lcom/meldelix/words2/game/ui/CreateGameAgainstUserNavigator;)V");
  }

  /**
   * Called only for avatar views. Their container position equals their index in discoverUsers
   * because showAvatars binds child i to users.get(i).
   */
  @Override
    public void onClick(View view) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->onClick(Landroid/view/View;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->onClick(Landroid/view/View;)V");
    List<DiscoverUser> discoverUsers = facepileData.discoverUsers();
    // A view hidden by showAvatars cannot be tapped, so the index is always below portraitsToShow
    // and within the user list.
    DiscoverUser discoverUser = discoverUsers.get(mAvatarContainer.indexOfChild(view));

    // Passes the whole user list and this widget as the listener, so the card can offer the other
    // users and send its start-game request back here.
    DiscoverProfileCardData profileCardData = DiscoverProfileCardData.create(discoverUser, this,
      discoverUsers, DiscoverProfileCardData.EntryPoint.FACEPILE);

    // Requires setDiscoverProfileCardNavigator to have been called; the field is not checked for
    // null.
    profileCardNavigator.execute(profileCardData);
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->onClick(Landroid/view/View;)V");
  }

  /**
   * The requested user ID becomes the opponent. sourceSetType is not used.
   */
  @Override
  public void onDiscoverProfileCardStartGameRequested(long userId,
                                                      DiscoverUser.SourceSetType sourceSetType) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->onDiscoverProfileCardStartGameRequested(JLcom/meldelix/words2/discover/domain/DiscoverUser$SourceSetType;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->onDiscoverProfileCardStartGameRequested(JLcom/meldelix/words2/discover/domain/DiscoverUser$SourceSetType;)V");
    final GameLanguage defaultLanguage = LocalizationManager.getDefaultLanguageForLocalUser();
    // The game uses GameCreateType.bg, the local user's default language from LocalizationManager,
    // and the source tag "facepile".
    final CreateGameAgainstUserData createGameData = CreateGameAgainstUserData.create(userId,
      GameCreateType.bg, defaultLanguage, "facepile");

    // Requires setCreateGameNavigator to have been called first.
    createGameNavigator.execute(createGameData);
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->onDiscoverProfileCardStartGameRequested(JLcom/meldelix/words2/discover/domain/DiscoverUser$SourceSetType;)V");
  }

  /**
   * Part of the dialog listener interface; the widget keeps no state about whether a card is open,
   * so a dismissal changes nothing.
   */
  @Override
  public void onDiscoverProfileCardDismissed() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->onDiscoverProfileCardDismissed()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->onDiscoverProfileCardDismissed()V");
    // nothing to do
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->onDiscoverProfileCardDismissed()V");
  }

  /**
   * Also needed only by the listener interface; the game is started in
   * onDiscoverProfileCardStartGameRequested.
   */
  @Override
  public void onDiscoverProfileCardGameStarted() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->onDiscoverProfileCardGameStarted()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->onDiscoverProfileCardGameStarted()V");
    // nothing to do
    instance.stopMeasure("Lcom/meldelix/wwf3/facepile/ui/FacepileWidget;->onDiscoverProfileCardGameStarted()V");
  }
}
