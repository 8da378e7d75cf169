/*
 * Decides whether the branded solo play bot opponent is offered and keeps its User loaded. The
 * constructor registers for three event types and either loads the bot from the local user store
 * or starts a remote fetch. Events and getBrandedSoloPlayUser call refreshBotUser again when the
 * bot is missing or the configured bot id changes. refreshBotUser records the id being fetched in
 * pendingBotId, and loadBotProfile sets botUser only once a matching profile arrives, then
 * dispatches BSP_USER_AVAILABLITY_CHANGE. Every bot id that is requested is persisted in shared
 * preferences.
 */
package com.meldelix.words2.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.SimpleProfileDataConsumer;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.Event.Type;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.eosconfigs.BrandedSoloPlayEOSConfig;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.BotProfileErrorAction;
import com.meldelix.wwf2.free.BotProfileSuccessAction;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.schedulers.Schedulers;

@Singleton
public class BrandedSoloPlayManager implements EventBus.IEventHandler {

    /**
     * Null until a profile for the configured bot id has been attached; it is set inside the
     * profile callback and read by the event and query methods.
     */
    User                           botUser;
    private BrandedSoloPlayEOSConfig eosConfig;
    private Words2HttpRemoteService  remoteService;
    /**
     * Holds the id of the bot whose fetch is running. refreshBotUser skips a new request while
     * this equals the configured id, and clearPendingBotId resets it.
     */
    private long                     pendingBotId;
    private final SharedPreferences    prefs;
    private final Set<String>          knownBotIds;

    @Inject
    public BrandedSoloPlayManager(Words2HttpRemoteService remoteService,
                                  BrandedSoloPlayEOSConfig eosConfig) {
        this.remoteService = remoteService;
        this.eosConfig = eosConfig;
        EventBus.getInstance().registerEvent(new Event.Type[]{Type.EOS_ASSIGN_SUCCEEDED, Type.CONFIG_REFRESHED, Type.SHOW_ADS_ELIGIBILITY_CHANGED}, this);
        // -10 means no bot user request is pending
        this.pendingBotId = -10;

        prefs = Words2Application.getInstance().getApplicationContext().getSharedPreferences(
                "BRANDED_SOLO_PLAY_SHARED_PREF", Context.MODE_PRIVATE);

        // Copied because the set returned by getStringSet must not be modified; the copy is what
        // addBrandedSoloPlayOpponent mutates and writes back.
        knownBotIds = new HashSet<String>(prefs.getStringSet("KNOWN_BRANDED_SOLO_PLAY_ID_KEY", new HashSet<String>()));

        try {
            // A bot already in the local user store is used directly; otherwise the catch path
            // fetches it from the server.
            User bspUser = Words2Application.getInstance().getUserCenter().getUser(Words2Config.getBrandedSoloPlayId());
            loadBotProfile(bspUser);
        } catch (UserNotFoundException e) {
            botUser = null;
            Words2Application.getInstance().getApplicationContext();
            refreshBotUser();
        }
    }

    public boolean isBrandedSoloPlayEnabled() {
        return isVariantEnabled() && isBotUserActive();
    }

    /**
     * Returns the bot only when the variant is enabled and the cached bot matches the configured
     * id. In the other enabled cases it starts a refresh and returns null, and the bot arrives
     * later through loadBotProfile. A disabled variant returns null without fetching.
     */
    public User getBrandedSoloPlayUser(Context context) {
        if (isVariantEnabled()) {
            if (!isBotUserActive()) {
                refreshBotUser();
            } else if(botUser != null) {
                return botUser;
            } else {
                refreshBotUser();
            }
        }
        return null;
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case EOS_ASSIGN_SUCCEEDED:
            case SHOW_ADS_ELIGIBILITY_CHANGED:
                // Eligibility may have flipped. An enabled variant without a bot triggers a fetch,
                // while a disabled variant drops a loaded bot and announces the change.
                if (isVariantEnabled() && !isBotUserActive()) {
                    Words2Application.getInstance().getApplicationContext();
                    refreshBotUser();
                } else if (!isVariantEnabled() && isBotUserActive()) {
                    botUser = null;
                    EventBus.getInstance().dispatchEvent(new Event(Type.BSP_USER_AVAILABLITY_CHANGE));
                }
                break;
            case CONFIG_REFRESHED:
                // The configured bot id may differ after a config refresh; refreshBotUser itself
                // ignores the call if that id is already being fetched.
                if (botUser == null || botUser.getUserId() != Words2Config.getBrandedSoloPlayId()) {
                    Words2Application.getInstance().getApplicationContext();
                    refreshBotUser();
                }
                break;
        }
    }

    private void loadBotProfile(final User user) {
        // A user whose id is not the configured bot id is ignored, so a reply for an id that has
        // since changed leaves botUser as it is.
        if (user.getUserId() == Words2Config.getBrandedSoloPlayId()) {
            Utils.fetchProfile(user, false, new SimpleProfileDataConsumer() {
                @Override
                public void onProfileUpdate(List<Profile> profiles) {
                    for (final Profile profile : profiles) {
                        // Only the profile whose zid, parsed as a long, equals the user's account
                        // id is attached. The user is stored as an opponent before botUser is set
                        // and the event fires.
                        if (Long.parseLong(profile.getZid()) == user.getMeldelixAccountId()) {
                            user.setProfile(profile);
                            Words2Application.getInstance().getUserCenter().createOrUpdateOpponentUser(user);

                            botUser = user;

                            EventBus.getInstance().dispatchEvent(new Event(Type.BSP_USER_AVAILABLITY_CHANGE));
                        }
                    }
                }
            });
        }
    }

    /**
     * Variants 0 and 1 are off, variant 2 also needs the app to be showing ads, and variants 3 and
     * above need only the localization check. E.g. variant 2 with ads off returns false.
     */
    private boolean isVariantEnabled() {
        final int optimizationVariant = eosConfig.getOptimizationVariant();

        if (optimizationVariant > 1 && LocalizationManager.isBrandedSoloPlayEnabledForLocalUser()) {
            if (optimizationVariant == 2) {
                return Words2Application.getInstance().shouldShowAds();
            }
            return true;
        }
        return false;
    }

    private void refreshBotUser() {
        // Fetches only when no matching bot is loaded and no request for the same id is
        // outstanding, so repeated events do not start duplicate requests.
        if ((botUser == null || botUser.getUserId() != Words2Config.getBrandedSoloPlayId()) && pendingBotId != Words2Config.getBrandedSoloPlayId()) {

            // Start the request:
            pendingBotId = Words2Config.getBrandedSoloPlayId();
            // The id is persisted as a known bot before the request, so games with it are
            // recognised even if the fetch fails.
            addBrandedSoloPlayOpponent(pendingBotId);
            // Drops any bot for an older id while the new one loads.
            botUser = null;
            // The request runs on the io scheduler; the result is converted to the app's User type
            // and handed to the success or error action bound to this manager.
            remoteService.getUser(pendingBotId).map(com.meldelix.wwf3.user.data.UserConverter::fromFrameworkUser)
                    .subscribeOn(Schedulers.io())
                    .subscribe(BotProfileSuccessAction.lambdaFactory$(this),
                            BotProfileErrorAction.lambdaFactory$(this));
        }
    }

    public static void clearPendingBotId(BrandedSoloPlayManager brandedSoloPlayManager){
        // Resetting to -10 lets the next refreshBotUser request the same id again.
        brandedSoloPlayManager.pendingBotId = -10;
    }

    /**
     * Loads the profile of the bot user the server returned.
     */
    public static void onBotUserLoaded(BrandedSoloPlayManager brandedSoloPlayManager, User user) {
        brandedSoloPlayManager.loadBotProfile(user);
    }

    private boolean isBotUserActive() {
        return botUser != null && botUser.getUserId() == Words2Config.getBrandedSoloPlayId();
    }

    public void addBrandedSoloPlayOpponent(long userId) {
        // HashSet.add returns false for an id that is already present, so preferences are written
        // only when the set grows; apply writes asynchronously.
        if (knownBotIds.add(String.valueOf(userId))) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putStringSet("KNOWN_BRANDED_SOLO_PLAY_ID_KEY", knownBotIds);
            editor.apply();
        }
    }

    /**
     * Checks the persisted set, so the ids of earlier bot accounts still match after the
     * configured id changes.
     */
    public boolean isKnownBrandSoloPlayBotId(long userId) {
        return knownBotIds.contains(String.valueOf(userId));
    }

    /** True when the stored game of this id was created as a branded solo play game. */
    public boolean isBrandedSoloPlay(long gameId) {
        // A game id that the game center cannot find yields false rather than an exception.
        try {
            com.meldelix.words2.game.data.Game game = Words2Application.getInstance().getGameCenter().getGame(gameId);
            return com.meldelix.words2.game.data.GameCreateType.mapCreateType(game.getCreateTypeString())
                    == com.meldelix.words2.game.data.GameCreateType.BrandedSoloPlay;
        } catch (com.meldelix.words2.game.data.GameNotFoundException e) {
            return false;
        }
    }

    public static void onBotUserFetched(BrandedSoloPlayManager brandedSoloPlayManager, User user) {
        brandedSoloPlayManager.loadBotProfile(user);
    }
}
