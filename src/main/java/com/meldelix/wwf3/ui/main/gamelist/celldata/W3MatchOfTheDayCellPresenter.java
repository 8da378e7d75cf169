/*
 * Presents one match-of-the-day suggestion cell built from a DiscoverUser. The constructor takes a
 * snapshot of the user's picture URL, online state and initial letter. It then calls initialize,
 * which checks the your-turn games for an existing match-of-the-day game, counts mutual friends
 * and starts an asynchronous rivalry-stats request. When that request ends, whether it succeeds or
 * fails, updateSubtitle picks the subtitle text from the user's source set type and refreshes the
 * cell. The reward getters combine the configured coin amount with whether the economy is enabled,
 * and a click logs tracking events before it navigates to the card.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3MatchOfTheDayViewHolder$Presenter;
import com.meldelix.words2.discover.domain.DiscoverUser.SourceSetType;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wfframework.datamodel.WFRivalryStats;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf3.navigators.W3MatchOfTheDayCardNavigator;
import com.meldelix.wwf3.ui.main.gamelist.W3GameListCache;
import com.meldelix.wwf3.ui.main.gamelist.W3MatchOfTheDayManager;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3MatchOfTheDayViewHolder;

import java.util.Map;

@AutoFactory
public class W3MatchOfTheDayCellPresenter extends RecyclerViewPresenter<Void> implements W3MatchOfTheDayViewHolder$Presenter {
    DiscoverUser discoverUser;
    private Words2UserCenter userCenter;
    /**
     * mutualFriendName and mutualFriendCount are set once in initialize. rivalryGameCount stays 0
     * unless the stats callback finds an entry for this user.
     */
    String mutualFriendName;
    int mutualFriendCount;
    /**
     * Stays null until the first updateSubtitle call.
     */
    String subtitle;
    int rivalryGameCount;
    private final W3MatchOfTheDayCardNavigator cardNavigator;
    private final Words2GameCenter gameCenter;
    private final InventoryManager inventoryManager;
    private final W3MatchOfTheDayManager motdManager;
    private final MatchOfTheDayTaxonomyHelper taxonomyHelper;
    private final MatchOfTheDayEOSConfig eosConfig;
    private final EconomyManager economyManager;
    private String profilePicUrl;
    private boolean online;
    private String letter;
    protected final W3GameListCache gameListCache;
    /**
     * True if any your-turn game is a match-of-the-day game; it is computed only once, during
     * construction.
     */
    private boolean hasMotdGame;

    /**
     * Chooses the text by source set. ALPHA shows the rivalry count when it is above 0. SECONDARY
     * names the friend only when there is exactly one and the name was found, shows the count when
     * there is more than one, and otherwise shows the default. Every other type shows the average
     * move score when it is positive.
     */
    private void updateSubtitle() {
        SourceSetType sourceSetType = discoverUser.getSourceSetType();
        switch (sourceSetType) {
            case ALPHA:
                if (rivalryGameCount > 0) {
                     subtitle = mContext.getString(R.string.gamelist_match_of_the_day_active_friend_subtitle, rivalryGameCount);
                } else {
                     subtitle = mContext.getString(R.string.gamelist_match_of_the_day_active_friend_default_subtitle);
                }
                break;
            case SECONDARY:
                // A single mutual friend whose lookup failed leaves the name as "", so this case
                // falls through to the default subtitle.
                if (mutualFriendCount == 1 && !TextUtils.isEmpty(mutualFriendName)) {
                     subtitle = mContext.getString(R.string.gamelist_match_of_the_day_mutual_friend_subtitle, mutualFriendName);
                } else if (mutualFriendCount > 1) {
                     subtitle = mContext.getString(R.string.gamelist_match_of_the_day_mutual_friends_subtitle, mutualFriendCount);
                } else {
                     subtitle = mContext.getString(R.string.gamelist_match_of_the_day_mutual_friends_default_subtitle);
                }
                break;
            default:
                // A score of 0 or below would read oddly as an average, so the plain default text
                // is used instead.
                if (discoverUser.getAverageMoveScore() <= 0) {
                    subtitle = mContext.getString(R.string.gamelist_match_of_the_day_default_subtitle);
                } else {
                    subtitle = mContext.getString(R.string.discover_gl_cell_ave_move, String.valueOf(discoverUser.getAverageMoveScore()));
                }
                break;
        }

        // Runs after every branch so that each new subtitle, including the one built after an
        // error, is pushed to the cell.
        updateCellSafe();
    }

    public W3MatchOfTheDayCellPresenter(DiscoverUser discoverUser, @Provided Words2UserCenter userCenter,
                                        @Provided MatchOfTheDayEOSConfig eosConfig,
                                        @Provided W3MatchOfTheDayManager motdManager,
                                        @Provided MatchOfTheDayTaxonomyHelper taxonomyHelper,
                                        @Provided Words2GameCenter gameCenter,
                                        @Provided InventoryManager inventoryManager,
                                        @Provided W3MatchOfTheDayCardNavigator cardNavigator,
                                        @Provided EconomyManager economyManager,
                                        @Provided W3GameListCache gameListCache) {
        super(W3MatchOfTheDayViewHolder.class);

        this.discoverUser = discoverUser;
        this.userCenter = userCenter;
        this.taxonomyHelper = taxonomyHelper;
        this.gameCenter = gameCenter;
        this.inventoryManager = inventoryManager;
        this.cardNavigator = cardNavigator;
        this.motdManager = motdManager;
        this.eosConfig = eosConfig;
        this.economyManager = economyManager;
        this.gameListCache = gameListCache;

        // These three values are read once here, so later changes to the picture or the online
        // state do not reach this cell.
        profilePicUrl = this.discoverUser.getUser().getProfilePictureURL();
        online = this.userCenter.isCurrentlyOnline(this.discoverUser.getUser().getUserId());
        letter = StringUtils.firstLetterUpper(this.discoverUser.getDisplayName());

        initialize();
    }

    @Override
    public String getProfilePicURL() {
        return profilePicUrl;
    }

    @Override
    public String letterText() {
        return letter;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public String getDisplayName() {
        return discoverUser.getDisplayName();
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getRewardsCoinsText() {
        // Returns a string resource id rather than text. For example, with 50 reward coins and the
        // economy enabled, it returns the reward-coins string; if either condition fails, it
        // returns the similar-skill string.
        return (eosConfig.getRewardCoins() != 0) && economyManager.isEnabled() ? R.string.gamelist_match_of_the_day_reward_coins : R.string.matchoftheday_cell_reward_smilar_skill;
    }

    @Override
    public Drawable getRewardsCoinDrawable() {
        return (eosConfig.getRewardCoins() != 0) && economyManager.isEnabled() ? ContextCompat.getDrawable(mContext, R.drawable.icon_motd_coin) : null;
    }

    @Override
    public String getCoinsAmountString() {
        // Gives "50" for a reward of 50 with the economy enabled, and "" in every other case.
        return ((eosConfig.getRewardCoins() > 0) && economyManager.isEnabled()) ? String.valueOf(eosConfig.getRewardCoins()) : "";
    }

    @Override
    public boolean flagImageVisible() {
        // Unlike the reward getters, this uses OR, so a pending match-of-the-day game shows the
        // flag even with no coins configured and the economy disabled.
        return (eosConfig.getRewardCoins() > 0) || economyManager.isEnabled() || hasMotdGame;
    }

    @Override
    public void onClickCell() {
        // The tracking calls run before the null check, so a click is logged even when navigation
        // is skipped.
        taxonomyHelper.trackActiveGames(gameCenter.getActiveGames());
        long coins = inventoryManager.getCoinBalance();
        long noAdsTemp = inventoryManager.getInventoryItem(InventoryItemType.NO_ADS_TEMP).quantity();
        taxonomyHelper.trackCellClickAdsFree(coins, noAdsTemp);
        if (discoverUser != null && discoverUser.getUser() != null) {
            cardNavigator.execute(discoverUser);
        }
    }

    private void initialize() {

        // |= keeps the flag true once any game matches, so the order of the games does not matter.
        for (Game game : gameListCache.getYourTurnGames(false)) {
            hasMotdGame |= game.isMatchOfTheDayGame();
        }

        // A null mutual-friend list counts as 0 friends.
        mutualFriendCount = discoverUser.getMutualFriendIds() != null ?
                discoverUser.getMutualFriendIds().size() : 0;
        mutualFriendName = "";
        if (mutualFriendCount == 1) {
            // On UserNotFoundException the name stays "", which sends a SECONDARY user to the
            // default subtitle.
            try {
                mutualFriendName = userCenter.getUser(discoverUser.getMutualFriendIds().get(0)).getDisplayName();
            } catch (UserNotFoundException e) {
            }
        }

        // getSubtitle returns null until a callback calls updateSubtitle. An error still builds a
        // subtitle, and a completion without stats for this user builds one with no rivalry games.
        motdManager.findMotdGameStats(new AppModelCallback<Map<Long, WFRivalryStats>>() {
            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                updateSubtitle();
            }

            @Override
            public void onComplete(Map<Long, WFRivalryStats> responseData) {
                // A null or empty map, or a map without this user's id, leaves rivalryGameCount at
                // 0.
                if (responseData != null && responseData.size() != 0) {
                    WFRivalryStats stats = responseData.get(discoverUser.getUser().getUserId());
                    if (stats != null) {
                        // For example, 3 wins, 2 losses and 1 tie give 6 rivalry games for the
                        // ALPHA subtitle.
                        rivalryGameCount = stats.wins() + stats.losses() + stats.ties();
                    }
                }
                updateSubtitle();
            }
        });
    }
}
