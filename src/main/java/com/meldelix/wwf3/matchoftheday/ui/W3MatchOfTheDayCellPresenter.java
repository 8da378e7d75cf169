/*
 * Presents one Match of the Day suggestion cell for the game list, turning a suggested user,
 * remote config and cached game data into values a view holder reads. The constructor stores its
 * dependencies and immediately calls `loadData`, which caches the picture URL, online state and
 * initial letter. `loadData` then starts two asynchronous loads: the mystery-box reward type and
 * the rivalry stats. Before the stats request, `loadRivalryStats` fills in the in-progress and
 * mutual-friend state. Every stats callback path ends in `updateSubtitle`, which picks text by the
 * user's source set type and calls `updateCellSafe`. Until that happens `getSubtitle` returns
 * null, and until the reward type arrives `mysteryBoxType` stays `NONE`.
 */
package com.meldelix.wwf3.matchoftheday.ui;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.game.data.Game;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.stats.data.WFRivalryStats;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.gameslist.ui.W3GameListCache;
import com.meldelix.wwf3.matchoftheday.domain.W3MatchOfTheDayManager;
import com.meldelix.wwf3.mysterybox.domain.GetMatchOfTheDayMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;
import com.meldelix.wwf3.navigators.W3MatchOfTheDayCardNavigator;

import java.util.Map;

import rx.functions.Action1;
import rx.functions.Actions;

@AutoFactory
public class W3MatchOfTheDayCellPresenter extends RecyclerViewPresenter<Void> implements W3MatchOfTheDayViewHolder.Presenter {
    /**
     * Total games from the rivalry stats for this user. It stays 0 unless `onComplete` finds an
     * entry, which drives the ALPHA subtitle choice.
     */
    private int activeFriendGameCount;
    private final W3MatchOfTheDayCardNavigator cardNavigator;

    private DiscoverUser discoverUser;
    private final EconomyEOSConfig economyEosConfig;
    private final GameCenter gameCenter;
    private final W3GameListCache gameListCache;
    private final InventoryManager inventoryManager;
    private String letter;
    private final W3MatchOfTheDayManager motdManager;
    private final MatchOfTheDayEOSConfig motdEosConfig;
    private String profilePicUrl;
    private GetMatchOfTheDayMysteryBoxRewardTypeUseCase rewardTypeUseCase;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private Words2UserCenter userCenter;
    private boolean online = false;
    private String subtitle;
    /**
     * Set if any cached your-turn game is a Match of the Day game. It is one of the three
     * conditions in `flagImageVisible`.
     */
    private boolean hasMotdGameInProgress = false;
    private int mutualFriendCount = 0;
    private String mutualFriendName = "";
    /**
     * Starts as `NONE`, so the icon falls back to coins until the use case delivers a type. If the
     * load fails it stays `NONE`.
     */
    private MysteryBoxType mysteryBoxType = MysteryBoxType.NONE;

    /**
     * `loadData` runs at the end of the constructor and already uses `discoverUser`, `userCenter`,
     * `gameListCache`, `motdManager`, `motdEosConfig` and `rewardTypeUseCase`. All assignments
     * must stay before that call.
     */
    public W3MatchOfTheDayCellPresenter(DiscoverUser discoverUser, @Provided Words2UserCenter userCenter, @Provided MatchOfTheDayEOSConfig motdEosConfig, @Provided W3MatchOfTheDayManager motdManager, @Provided MatchOfTheDayTaxonomyHelper taxonomyHelper, @Provided GameCenter gameCenter, @Provided InventoryManager inventoryManager, @Provided W3MatchOfTheDayCardNavigator cardNavigator, @Provided EconomyEOSConfig economyEosConfig, @Provided GetMatchOfTheDayMysteryBoxRewardTypeUseCase rewardTypeUseCase, @Provided W3GameListCache gameListCache) {
        super(W3MatchOfTheDayViewHolder.class);
        this.discoverUser = discoverUser;
        this.userCenter = userCenter;
        this.taxonomyHelper = taxonomyHelper;
        this.gameCenter = gameCenter;
        this.inventoryManager = inventoryManager;
        this.cardNavigator = cardNavigator;
        this.motdManager = motdManager;
        this.motdEosConfig = motdEosConfig;
        this.economyEosConfig = economyEosConfig;
        this.rewardTypeUseCase = rewardTypeUseCase;
        this.gameListCache = gameListCache;
        loadData();
    }

    private void loadData() {
        this.profilePicUrl = this.discoverUser.getUser().getProfilePictureURL();
        this.online = this.userCenter.isCurrentlyOnline(this.discoverUser.getUser().getUserId());
        // For example, a display name of "sam" gives a letter of "S". This is the text read
        // through `letterText`.
        this.letter = StringUtils.firstLetterUpper(this.discoverUser.getDisplayName());
        // Runs synchronously up to the stats request, so the mutual-friend fields and
        // `hasMotdGameInProgress` are set before the reward load starts.
        loadRivalryStats();
        // The error action is `Actions.empty()`, so a failed load is ignored and `mysteryBoxType`
        // keeps `NONE`.
        this.rewardTypeUseCase.execute(this.motdEosConfig.getRewardPackageIdentifier(), new Action1() {
            @Override // rx.functions.Action1
            public final void call(Object rewardType) {
                W3MatchOfTheDayCellPresenter.onRewardTypeLoaded(W3MatchOfTheDayCellPresenter.this, (MysteryBoxType) rewardType);
            }
        }, Actions.empty());
    }

    /**
     * Static bridge used by the anonymous callback above; it only forwards to `setRewardType`.
     */
    public static void onRewardTypeLoaded(W3MatchOfTheDayCellPresenter presenter, MysteryBoxType mysteryBoxType) {
        presenter.setRewardType(mysteryBoxType);
    }

    private void setRewardType(MysteryBoxType mysteryBoxType) {
        this.mysteryBoxType = mysteryBoxType;
    }

    @Override // com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayViewHolder.Presenter
    public long getUserId() {
        return this.discoverUser.getUser().getUserId();
    }

    @Override // com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayViewHolder.Presenter
    public String getProfilePicURL() {
        return this.profilePicUrl;
    }

    @Override // com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayViewHolder.Presenter
    public String letterText() {
        return this.letter;
    }

    @Override // com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayViewHolder.Presenter
    public boolean isOnline() {
        return this.online;
    }

    @Override // com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayViewHolder.Presenter
    public String getDisplayName() {
        return this.discoverUser.getDisplayName();
    }

    @Override // com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayViewHolder.Presenter
    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * Uses the coin string only when the configured reward is nonzero and the economy is on. For
     * example, 50 coins with the economy off still gives the similar-skill string.
     */
    @Override // com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayViewHolder.Presenter
    public int getRewardsCoinsText() {
        if (this.motdEosConfig.getRewardCoins() != 0 && this.economyEosConfig.isEconomyEnabled()) {
            return R.string.gamelist_match_of_the_day_reward_coins;
        }
        return R.string.matchoftheday_cell_reward_smilar_skill;
    }

    @Override // com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayViewHolder.Presenter
    public Drawable getRewardsIconDrawable() {
        // Checked in order: a loaded mystery box wins, then the coin icon under the same condition
        // as `getRewardsCoinsText`, and otherwise null. Both drawables come from the inherited
        // `mContext`.
        if (this.mysteryBoxType != MysteryBoxType.NONE) {
            return ContextCompat.getDrawable(this.mContext, this.mysteryBoxType.getSmallImageResId());
        } else if (this.motdEosConfig.getRewardCoins() != 0 && this.economyEosConfig.isEconomyEnabled()) {
            return ContextCompat.getDrawable(this.mContext, R.drawable.icon_motd_coin);
        } else {
            return null;
        }
    }

    @Override // com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayViewHolder.Presenter
    public boolean shouldShowCoinsAmountStringText() {
        // The amount text and a mystery-box icon never show together; the amount is shown only
        // while the type is `NONE`.
        return this.mysteryBoxType == MysteryBoxType.NONE;
    }

    @Override // com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayViewHolder.Presenter
    public String getCoinsAmountString() {
        // Uses `> 0` rather than `!= 0`. For example, 25 coins with the economy on gives "25", and
        // 0 or fewer gives an empty string.
        if (this.motdEosConfig.getRewardCoins() > 0 && this.economyEosConfig.isEconomyEnabled()) {
            return String.valueOf(this.motdEosConfig.getRewardCoins());
        }
        return "";
    }

    @Override // com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayViewHolder.Presenter
    public boolean flagImageVisible() {
        // Any one condition is enough. For example, 0 coins with the economy off and no Match of
        // the Day game in progress hides the flag.
        return this.motdEosConfig.getRewardCoins() > 0 || this.economyEosConfig.isEconomyEnabled() || this.hasMotdGameInProgress;
    }

    @Override // com.meldelix.wwf3.matchoftheday.ui.W3MatchOfTheDayViewHolder.Presenter
    public void onClickCell() {
        // Both tracking calls run before the null checks below, so a click is recorded even when
        // no navigation follows.
        this.taxonomyHelper.trackActiveGames(this.gameCenter.getActiveGames());
        long coins = this.inventoryManager.getCoinBalance();
        long adsFreeQty = this.inventoryManager.getInventoryItem(InventoryItemType.ADS_FREE).quantity();
        this.taxonomyHelper.trackCellClickAdsFree(coins, adsFreeQty);
        // Navigation happens only when both the suggested user and its wrapped user are present;
        // otherwise the click stops after tracking.
        if (this.discoverUser == null) {
            return;
        }
        if (this.discoverUser.getUser() == null) {
            return;
        }
        this.cardNavigator.execute(this.discoverUser);
    }

    /**
     * Reads the mutual-friend fields and `activeFriendGameCount`, so it must run after
     * `loadRivalryStats` has set them. The stats callbacks guarantee that order.
     */
    private void updateSubtitle() {
        // Source types other than these two use the average move subtitle in the default case.
        switch (this.discoverUser.getSourceSetType()) {
            case ALPHA:
                // For example, a count of 4 formats the active-friend string with 4, and a count
                // of 0 uses the default active-friend text.
                if (this.activeFriendGameCount > 0) {
                    this.subtitle = this.mContext.getString(R.string.gamelist_match_of_the_day_active_friend_subtitle, Integer.valueOf(this.activeFriendGameCount));
                } else {
                    this.subtitle = this.mContext.getString(R.string.gamelist_match_of_the_day_active_friend_default_subtitle);
                }
                break;
            case SECONDARY:
                // Reached for SECONDARY (mutual friends).
                // The single-name form needs exactly one mutual friend whose name was found.
                if (this.mutualFriendCount == 1 && !TextUtils.isEmpty(this.mutualFriendName)) {
                    this.subtitle = this.mContext.getString(R.string.gamelist_match_of_the_day_mutual_friend_subtitle, this.mutualFriendName);
                    break;
                } else {
                    // A single mutual friend whose name lookup failed reaches this point with a
                    // count of 1. It therefore gets the default mutual-friends text rather than
                    // the count form.
                    if (this.mutualFriendCount > 1) {
                        this.subtitle = this.mContext.getString(R.string.gamelist_match_of_the_day_mutual_friends_subtitle, Integer.valueOf(this.mutualFriendCount));
                        break;
                    } else {
                        this.subtitle = this.mContext.getString(R.string.gamelist_match_of_the_day_mutual_friends_default_subtitle);
                        break;
                    }
                }
            default:
                // This runs for the other source types. For example, an average
                // move score of 12 gives the average-move text with "12"; a score of 0 or below gives the
                // default text.
                if (this.discoverUser.getAverageMoveScore() <= 0) {
                    this.subtitle = this.mContext.getString(R.string.gamelist_match_of_the_day_default_subtitle);
                } else {
                    this.subtitle = this.mContext.getString(R.string.discover_gl_cell_ave_move, String.valueOf(this.discoverUser.getAverageMoveScore()));
                }
                break;
        }
        // Runs once per subtitle change, and this method is the only place `subtitle` is assigned.
        updateCellSafe();
    }

    /**
     * Called once from `loadData`. The synchronous part fills the in-progress and mutual-friend
     * fields, and the stats request finishes later through a callback.
     */
    private void loadRivalryStats() {
        for (Game yourTurnGame : this.gameListCache.getYourTurnGames(false)) {
            // The OR-assign keeps the flag true once any game matches. For example, games marked
            // false, true, false leave it true.
            this.hasMotdGameInProgress |= yourTurnGame.isMatchOfTheDayGame();
        }
        // A null mutual-friend list counts as 0 friends, which the subtitle logic treats like an
        // empty list.
        this.mutualFriendCount = this.discoverUser.getMutualFriendIds() != null ? this.discoverUser.getMutualFriendIds().size() : 0;
        // Reset to empty before the lookup so a failed or skipped lookup always leaves an empty
        // name.
        this.mutualFriendName = "";
        if (this.mutualFriendCount == 1) {
            try {
                // Only attempted with exactly one mutual friend, so index 0 is that friend's id.
                this.mutualFriendName = this.userCenter.getUser(this.discoverUser.getMutualFriendIds().get(0).longValue()).getDisplayName();
            } catch (UserNotFoundException e) {
                // the mutual friend's name stays empty
            }
        }
        // Each path through both callbacks calls `updateSubtitle` exactly once, so the subtitle is
        // always set after the request returns, even on error.
        this.motdManager.findMotdGameStats(new AppModelCallback<Map<Long, WFRivalryStats>>() {
            @Override // com.meldelix.words2.base.appmodel.AppModelCallback
            public void onError(AppModelErrorCode code, String message) {
                W3MatchOfTheDayCellPresenter.this.updateSubtitle();
            }

            @Override // com.meldelix.words2.base.appmodel.AppModelCallback
            public void onComplete(Map<Long, WFRivalryStats> stat) {
                // A null or empty map, or one with no entry for this user, still builds the
                // subtitle, using an active friend game count of 0.
                if (stat != null && stat.size() != 0) {
                    // The map is keyed by user id as a boxed `Long`, so it is looked up with this
                    // cell's user id.
                    WFRivalryStats userStat = stat.get(Long.valueOf(W3MatchOfTheDayCellPresenter.this.discoverUser.getUser().getUserId()));
                    if (userStat == null) {
                        W3MatchOfTheDayCellPresenter.this.updateSubtitle();
                        return;
                    }
                    // For example, 2 losses, 3 wins and 1 tie give 6, which an ALPHA user then
                    // shows in the active-friend subtitle.
                    W3MatchOfTheDayCellPresenter.this.activeFriendGameCount = userStat.losses() + userStat.wins() + userStat.ties();
                    W3MatchOfTheDayCellPresenter.this.updateSubtitle();
                    return;
                }
                W3MatchOfTheDayCellPresenter.this.updateSubtitle();
            }
        });
    }
}
