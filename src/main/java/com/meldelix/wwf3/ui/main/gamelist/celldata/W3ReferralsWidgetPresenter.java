/*
 * Supplies the text and click behaviour for the referral widget cell in a game list, choosing
 * strings by the referrals manager's current flow. At construction it subscribes to the manager's
 * referral-state changes. It keeps only sender or recipient states while the cell is visible, and
 * refreshes the cell on the Android main thread. The three text getters share one branch shape:
 * sender flows first, then recipient flows, otherwise an empty string. setFromScreenName must be
 * called before a click for the feature-carousel tracking in onCellClicked to fire.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.wwf3.game.ui.GameNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words3.R;
import com.meldelix.wwf3.navigators.W3CreateGameNavigator;
import com.meldelix.wwf3.ui.main.gamelist.W3FeatureCarouselTaxonomyHelper;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3ReferralsWidgetViewHolder;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class W3ReferralsWidgetPresenter extends RecyclerViewPresenter<Void> implements W3ReferralsWidgetViewHolder.Presenter {
  private Words2ZTrackHelper trackHelper;
  private GameNavigator gameNavigator;
  private Words2Application application;
  private W2ReferralsManager referralsManager;
  private W3CreateGameNavigator createGameNavigator;
  private Words2GameCenter gameCenter;
  private W3FeatureCarouselTaxonomyHelper featureCarouselTaxonomyHelper;
  /**
   * Screen the cell is shown on. Only the value "feature_carousel" changes click behaviour, and
   * null is allowed.
   */
  private String fromScreenName;

  @Inject
  public W3ReferralsWidgetPresenter(Words2Application application, W2ReferralsManager referralsManager,
      Words2ZTrackHelper trackHelper, GameNavigator gameNavigator, Words2GameCenter gameCenter,
      W3CreateGameNavigator createGameNavigator,
      W3FeatureCarouselTaxonomyHelper featureCarouselTaxonomyHelper) {
    // Tells the base class which view holder type renders this cell.
    super(W3ReferralsWidgetViewHolder.class);
    this.application = application;
    this.referralsManager = referralsManager;
    this.gameNavigator = gameNavigator;
    this.trackHelper = trackHelper;
    this.gameCenter = gameCenter;
    this.createGameNavigator = createGameNavigator;
    this.featureCarouselTaxonomyHelper = featureCarouselTaxonomyHelper;
    // The filter runs on whichever thread emits the state, and only the refresh is moved to the
    // main thread by observeOn. The subscription is handed to the base class rather than kept in a
    // field.
    registerSubscription(this.referralsManager.getReferralStateChangedObservable()
        .filter(referralState -> shouldShowForReferralState(this, referralState))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(referralState -> refreshCell(this)));
  }

  /**
   * True only when the cell is visible and the state is sender or recipient. Any other state, or a
   * hidden cell, drops the event without a refresh.
   */
  private static Boolean shouldShowForReferralState(W3ReferralsWidgetPresenter presenter, W2ReferralsManager.W2ReferralState referralState) {
    return presenter.isVisible() && (referralState.equals(W2ReferralsManager.W2ReferralState.REFERRAL_STATE_SENDER) ||
            referralState.equals(W2ReferralsManager.W2ReferralState.REFERRAL_STATE_RECIPIENT));
  }

  private static void refreshCell(W3ReferralsWidgetPresenter presenter) {
    presenter.updateCellSafe();
  }

  @Override
  public String getHeaderText() {
    String header = "";
    // Sender flows are checked before recipient flows, so if both report true the sender text
    // wins. If neither does, the header stays empty.
    if (referralsManager.isInSenderFlow() || referralsManager.isInSenderRedemptionFlow()) {
      // pickItemByRewards chooses between the no-ads and has-ads resource ids, and the chosen id
      // is then resolved through the application context.
      int key = referralsManager.pickItemByRewards(R.string.referrals_widget_header_sender_no_ads, R.string.referrals_widget_header_sender_has_ads);
      header = application.getString(key);
    } else if (referralsManager.isInRecipientFlow() || referralsManager.isInRecipientRedemptionFlow()) {
      int key = referralsManager.pickItemByRewards(R.string.referrals_widget_header_recipient_no_ads, R.string.referrals_widget_header_recipient_has_ads);
      header = application.getString(key);
    }
    return header;
  }

  @Override
  public String getTitle() {
    String title = "";
    if (referralsManager.isInSenderFlow() || referralsManager.isInSenderRedemptionFlow()) {
      int key = referralsManager.pickItemByRewards(R.string.referrals_widget_title_sender_no_ads, R.string.referrals_widget_title_sender_has_ads);
      title = application.getString(key);
    } else if (referralsManager.isInRecipientFlow() || referralsManager.isInRecipientRedemptionFlow()) {
      // The recipient title is a plural keyed by moves left, passed twice: once to select the
      // plural form and once as the format argument. For example, 1 picks the singular form and
      // fills it with 1.
      title = application.getResources().getQuantityString(R.plurals.referrals_widget_title_recipient,
              referralsManager.getMovesLeft(), referralsManager.getMovesLeft());
    }
    return title;
  }

  @Override
  public String getSubtitle() {
    String subtitle = "";
    if (referralsManager.isInSenderFlow() || referralsManager.isInSenderRedemptionFlow()) {
      int key = referralsManager.pickItemByRewards(R.string.referrals_widget_subtitle_sender_no_ads, R.string.referrals_widget_subtitle_sender_has_ads);
      subtitle = application.getString(key);
    } else if (referralsManager.isInRecipientFlow() || referralsManager.isInRecipientRedemptionFlow()) {
      int key = referralsManager.pickItemByRewards(R.string.referrals_widget_subtitle_recipient_no_ads, R.string.referrals_widget_subtitle_recipient_has_ads);
      subtitle = application.getString(key);
    }
    return subtitle;
  }

  @Override
  public void onCellClicked() {
    // Carousel tracking is logged before the referral action runs, and a second carousel event
    // follows it.
    if (fromScreenName != null && fromScreenName.equals("feature_carousel")) {
      featureCarouselTaxonomyHelper.onCellClickedFC("referrals");
    }
    // The manager gets the first chance to handle the click. Only when it returns false does the
    // presenter navigate itself: to the first your-turn game if the manager reports moves, else to
    // game creation.
    if (!referralsManager.handleWidgetCTAButtonClicked()) {
      if (referralsManager.hasYourMoves()) {
        List<Game> yourMoves = gameCenter.getNextYourTurnGames(0L);
        // hasYourMoves can be true while the game center returns an empty list, and in that case
        // the click does nothing further.
        if (yourMoves.size() > 0) {

          gameNavigator.execute(yourMoves.get(0).getGameId());
        }
      } else {
        createGameNavigator.execute(null);
      }
    }
    // This create-game flow event is counted whether or not the manager handled the click.
    if (fromScreenName != null && fromScreenName.equals("feature_carousel")) {
      trackHelper.countFlowsCreateGame(fromScreenName,
          null, "clicked", Words2AnalyticsConstants.CREATE_GAME_FLOW_VALUES[0], null, null, null);
    }

  }

  /**
   * Not set by the constructor, so it stays null until this is called.
   */
  public void setFromScreenName(String fromScreenName) {
    this.fromScreenName = fromScreenName;
  }
}
