/*
 * Gives the JavaScript settings screen a native React Native module: twenty named boolean
 * observables and a set of actions it can call. The constructor first runs the component
 * provider's injection on the instance. It then builds one RNObservableBoolean per key constant,
 * passing the key and false. JavaScript finds the module under the name returned by getName. Every
 * @ReactMethod here takes no arguments and returns void, so a call from JavaScript gets no value,
 * callback or promise back.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.reactnative.RNObservableBoolean;

/**
 * Settings screen bridge whose React methods are no-ops.
 */
public class RNSettingsScreenBridge extends ReactContextBaseJavaModule {

    /**
     * Keys handed to the RNObservableBoolean constructor, one per field below. Every value starts
     * with "settings." and no two are equal, so each observable has its own key. The string value,
     * not the constant name, is what identifies the observable.
     */
    private static final String RN_OBSERVABLE_NOTIFICATION_ALERTS_ENABLED = "settings.notificationAlertsEnabled";
    private static final String RN_OBSERVABLE_SOLOCHALLENGE_SHOULD_SCHEDULE_LOCAL_NOTIFS = "settings.soloChallengeScheduleLocalNotifs";
    private static final String RN_OBSERVABLE_SOLOCHALLENGE_FEATURE_ENABLED = "settings.soloChallengeFeatureEnabled";
    private static final String RN_OBSERVABLE_SHOULD_SHOW_TILE_STYLES_TOGGLE = "settings.tileStylesToggleEnabled";
    private static final String RN_OBSERVABLE_IS_MEMORIES_FEATURE_ENABLED = "settings.memoriesFeatureEnabled";
    private static final String RN_OBSERVABLE_CHAT_NOTIFS_ENABLED = "settings.chatNotifsEnabled";
    private static final String RN_OBSERVABLE_WOTD_NOTIFS_ENABLED = "settings.wotdNotifsEnabled";
    private static final String RN_OBSERVABLE_SOLOCHALLENGE_NOTIFS_ENABLED = "settings.soloChallengeNotifsEnabled";
    private static final String RN_OBSERVABLE_FASTPLAY_NOTIFS_ENABLED = "settings.fastPlayNotifsEnabled";
    private static final String RN_OBSERVABLE_INLINE_NOTIFS_ENABLED = "settings.inlineNotifsEnabled";
    private static final String RN_OBSERVABLE_ONLINE_FRIENDS_NOTIFS_ENABLED = "settings.onlineFriendsNotifsEnabled";
    private static final String RN_OBSERVABLE_WEEKLY_CHALLENGE_NOTIFS_ENABLED = "settings.weeklyChallengeNotifsEnabled";
    private static final String RN_OBSERVABLE_SOLOCHALLENGE_AUTOSTART_ENABLED = "settings.soloChallengeAutostartEnabled";
    private static final String RN_OBSERVABLE_DISPLAY_TILE_STYLES_ENABLED = "settings.displayTileStylesEnabled";
    private static final String RN_OBSERVABLE_SOUND_ENABLED = "settings.soundEnabled";
    private static final String RN_OBSERVABLE_OPTED_INTO_LEADERBOARDS = "settings.optedInToLeaderboards";
    private static final String RN_OBSERVABLE_OPTED_INTO_MEMORIES = "settings.optedInToMemories";
    private static final String RN_OBSERVABLE_OPTED_INTO_DISCOVER = "settings.optedInToDiscover";
    /**
     * The value spells out optedInToMatchOfTheDay, not the MOTD in the constant name, so anything
     * matching on the key must use this full string.
     */
    private static final String RN_OBSERVABLE_OPTED_INTO_MOTD = "settings.optedInToMatchOfTheDay";
    /**
     * The value is settings.connectToFacebook, not connectedToFacebook as the constant and field
     * names suggest; the string is the key that counts.
     */
    private static final String RN_OBSERVABLE_CONNECTED_TO_FACEBOOK = "settings.connectToFacebook";

    /**
     * Each field holds the observable for the constant of the matching name. All twenty are
     * assigned once in the constructor and nowhere else in this class.
     */
    private RNObservableBoolean mNotificationAlertsEnabled;
    private RNObservableBoolean mSoloChallengeShouldScheduleLocalNotifs;
    private RNObservableBoolean mSoloChallengeFeatureEnabled;
    private RNObservableBoolean mShouldShowTileStylesToggle;
    private RNObservableBoolean mIsMemoriesFeatureEnabled;
    private RNObservableBoolean mChatNotifsEnabled;
    private RNObservableBoolean mWOTDNotifsEnabled;
    private RNObservableBoolean mSoloChallengeNotifsEnabled;
    private RNObservableBoolean mFastPlayNotifsEnabled;
    private RNObservableBoolean mInlineNotifsEnabled;
    private RNObservableBoolean mOnlineFriendsNotifsEnabled;
    private RNObservableBoolean mWeeklyChallengeNotifsEnabled;
    private RNObservableBoolean mSoloChallengeAutostartEnabled;
    private RNObservableBoolean mDisplayTileStylesEnabled;
    private RNObservableBoolean mSoundEnabled;
    private RNObservableBoolean mOptedInToLeaderboards;
    private RNObservableBoolean mOptedInToMemories;
    private RNObservableBoolean mOptedInToDiscover;
    private RNObservableBoolean mOptedInToMOTD;
    private RNObservableBoolean mConnectedToFacebook;

    /**
     * React Native passes in the application context, which the superclass keeps for the module.
     */
    public RNSettingsScreenBridge(ReactApplicationContext reactContext) {
        super(reactContext);

        // Injection runs first, while every observable field below is still null.
        W2ComponentProvider.get().inject(this);

        // Each observable gets its key and false as the second argument. The assignments follow
        // the same order as the constants and fields, so a new setting needs a constant, a field
        // and a line here.
        this.mNotificationAlertsEnabled = new RNObservableBoolean(RN_OBSERVABLE_NOTIFICATION_ALERTS_ENABLED, false);        
        this.mSoloChallengeShouldScheduleLocalNotifs = new RNObservableBoolean(RN_OBSERVABLE_SOLOCHALLENGE_SHOULD_SCHEDULE_LOCAL_NOTIFS, false);
        this.mSoloChallengeFeatureEnabled = new RNObservableBoolean(RN_OBSERVABLE_SOLOCHALLENGE_FEATURE_ENABLED, false);
        this.mShouldShowTileStylesToggle = new RNObservableBoolean(RN_OBSERVABLE_SHOULD_SHOW_TILE_STYLES_TOGGLE, false);
        this.mIsMemoriesFeatureEnabled = new RNObservableBoolean(RN_OBSERVABLE_IS_MEMORIES_FEATURE_ENABLED, false);
        this.mChatNotifsEnabled = new RNObservableBoolean(RN_OBSERVABLE_CHAT_NOTIFS_ENABLED, false);
        this.mWOTDNotifsEnabled = new RNObservableBoolean(RN_OBSERVABLE_WOTD_NOTIFS_ENABLED, false);
        this.mSoloChallengeNotifsEnabled = new RNObservableBoolean(RN_OBSERVABLE_SOLOCHALLENGE_NOTIFS_ENABLED, false);
        this.mFastPlayNotifsEnabled = new RNObservableBoolean(RN_OBSERVABLE_FASTPLAY_NOTIFS_ENABLED, false);
        this.mInlineNotifsEnabled = new RNObservableBoolean(RN_OBSERVABLE_INLINE_NOTIFS_ENABLED, false);
        this.mOnlineFriendsNotifsEnabled = new RNObservableBoolean(RN_OBSERVABLE_ONLINE_FRIENDS_NOTIFS_ENABLED, false);
        this.mWeeklyChallengeNotifsEnabled = new RNObservableBoolean(RN_OBSERVABLE_WEEKLY_CHALLENGE_NOTIFS_ENABLED, false);
        this.mSoloChallengeAutostartEnabled = new RNObservableBoolean(RN_OBSERVABLE_SOLOCHALLENGE_AUTOSTART_ENABLED, false);
        this.mDisplayTileStylesEnabled = new RNObservableBoolean(RN_OBSERVABLE_DISPLAY_TILE_STYLES_ENABLED, false);
        this.mSoundEnabled = new RNObservableBoolean(RN_OBSERVABLE_SOUND_ENABLED, false);
        this.mOptedInToLeaderboards = new RNObservableBoolean(RN_OBSERVABLE_OPTED_INTO_LEADERBOARDS, false);
        this.mOptedInToMemories = new RNObservableBoolean(RN_OBSERVABLE_OPTED_INTO_MEMORIES, false);
        this.mOptedInToDiscover = new RNObservableBoolean(RN_OBSERVABLE_OPTED_INTO_DISCOVER, false);
        this.mOptedInToMOTD = new RNObservableBoolean(RN_OBSERVABLE_OPTED_INTO_MOTD, false);
        this.mConnectedToFacebook = new RNObservableBoolean(RN_OBSERVABLE_CONNECTED_TO_FACEBOOK, false);
    }

    public interface IDelegate {

    }

    /**
     * React Native exposes the module to JavaScript under this string, so changing it breaks every
     * JavaScript lookup of the module by name.
     */
    @Override
    public String getName() {
        return "RNSettingsScreenBridge";
    }

    @ReactMethod
    public void optUserInForLeaderboards() {
    }

    @ReactMethod
    public void optUserOutOfLeaderboards() {
    }

    /**
     * WOTD here matches the mWOTDNotifsEnabled field and the settings.wotdNotifsEnabled key.
     */
    @ReactMethod
    public void optUserInForWOTDNotifs() {
    }

    @ReactMethod
    public void optUserOutOfWOTDNotifs() {
    }

    @ReactMethod
    public void optUserInForChatNotifs() {
    }

    @ReactMethod
    public void optUserOutOfChatNotifs() {
    }

    @ReactMethod
    public void optUserInForFastPlayNotifs() {
    }

    @ReactMethod
    public void optUserOutOfFastPlayNotifs() {
    }

    @ReactMethod
    public void optUserInForOnlineFriendsNotifs() {
    }

    @ReactMethod
    public void optUserOutOfOnlineFriendsNotifs() {
    }

    @ReactMethod
    public void optUserInForSoloChallengeNotifs() {
    }

    @ReactMethod
    public void optUserOutOfSoloChallengeNotifs() {
    }

    @ReactMethod
    public void optUserInForSoloChallengeAutostart() {
    }

    @ReactMethod
    public void optUserOutOfSoloChallengeAutostart() {
    }

    @ReactMethod
    public void optUserInForDisplayTileStyles() {
    }

    @ReactMethod
    public void optUserOutOfDisplayTileStyles() {
    }

    @ReactMethod
    public void optUserInForMemories() {
    }

    @ReactMethod
    public void optUserOutOfMemories() {
    }

    /**
     * This pair matches the key settings.optedInToMatchOfTheDay, held by mOptedInToMOTD.
     */
    @ReactMethod
    public void optUserInForMatchOfTheDay() {
    }

    @ReactMethod
    public void optUserOutOfMatchOfTheDay() {
    }
    
    /**
     * Unlike the opt pairs, this and onLogoutButtonPress stand alone with no matching opposite
     * method.
     */
    @ReactMethod
    public void askForInGameUserNotificationPermissions() {
    }

    @ReactMethod
    public void onLogoutButtonPress() {
    }
}
