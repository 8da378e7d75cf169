/*
 * Holds one player's account, social, game-sync and users-table fields, and keeps a derived,
 * ordered list of enabled game languages. Constructors that carry game-id strings and extended
 * data end in the full constructor, which parses the three id strings into sets and then calls
 * setExtendedData; that runs applyLanguageData, which puts the default language first in the list.
 * When a constructor gets a user other than id 4 with no Meldelix account id, it posts a delayed
 * fetch of that user, and the fetched user's account id, extended data, version and level are then
 * written to local storage. A static per-user-id counter caps these retries. Display names come
 * from a local username, the profile, Facebook and finally the stored name, in that order.
 */
package com.meldelix.wwf3.user.data;

import com.meldelix.words2.user.data.UserDatabaseStorage;
import com.meldelix.words2.user.data.UserNotFoundException;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.base.localstorage.ModelObject;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.Base64;
import com.meldelix.toybox.utils.DateUtils;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.wwf3.user.UserUtils;
import com.meldelix.words2.user.domain.UserCenter;
import com.meldelix.wwf3.zlmc.domain.Profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Actions;

public class User extends ModelObject {
  private static final String TAG = "User";

  public static final int UNINITIALIZED_USER_ID = -1;
  /**
   * -1 marks a missing Meldelix account id. hasMeldelixAccountId treats any value above it, 0
   * included, as present, and constructors schedule an extended-data fetch while it is still -1.
   */
  public static final int UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID = -1;
  public static final int UNINITIALIZED_LEVEL = -1;
  public static final int UNINITIALIZED_FACEBOOK_ID = 0;

  public static final int UNINITIALIZED_USER_ZID = -1;
  public static final int OBFUSCATION_LENGTH = 3;

  // Common preference keys
  public static final String SERVER_PREFERENCE_LONG_POLL_TIMER = "LongPollTimer";
  public static final String SERVER_PREFERENCE_SHORT_POLL_TIMER = "ShortPollTimer";
  public static final String SERVER_PREFERENCE_BACKGROUND_POLL_TIMER = "BackgroundPollTimer";
  public static final String SERVER_PREFERENCE_FEATURES = "features";
  public static final String SERVER_PREFERENCE_CURRENT_EULA_DATE = "CurrentEulaDate";
  public static final String SERVER_PREFERENCE_MERGE_NOTIFICATION_TIMER =
      "MergeLockedNotificationTimer";

  private long userId;
  private String emailAddress;
  private String name;
  private String facebookName;
  private Date  createdAt;
  private Map<String, Object> serverProperties;
  /**
   * When set through setEncodedAuthentication(String, String), this is the Base64 of the
   * lowercased username, a colon and the password.
   */
  private String encodedAuthentication;
  private String gwfCookie;

  private long level;
  /**
   * A server-sent string map that is also read for language info, "install_date" and
   * "fast_mode_enabled". Replace it through setExtendedData so the language fields are re-derived
   * with it.
   */
  private Map<String, String> extendedData;
  private long supportedGameVersion;
  private Date lastSyncGameDate;
  private long lastSyncMoveId;
  private Date lastGameActiveDate;
  private long facebookId;
  private String facebookShareFeed;
  private String facebookInviteFeed;
  private long zid = UNINITIALIZED_USER_ZID;
  private long meldelixAccountId = UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID;
  private String googleId;

  /**
   * Supported enabled languages, with the default at index 0 once applyLanguageData has run. It
   * starts empty, so a user never given extended data reports UNSUPPORTED as its default.
   */
  private List<GameLanguage> enabledLanguages = new ArrayList<GameLanguage>();
  /**
   * Both flags change only when extended data carries default-language info. defaultLanguageSet
   * records that this info was read, and unsupportedDefaultLanguage records whether it parsed to
   * UNSUPPORTED.
   */
  private boolean unsupportedDefaultLanguage = false;
  private boolean defaultLanguageSet = false;
  /**
   * Both flags change only when extended data carries enabled-language info.
   * hasUnsupportedEnabledLanguage records whether any code there was unsupported.
   */
  private boolean hasUnsupportedEnabledLanguage = false;
  private boolean enabledLanguagesSet = false;

  // ZLMC Profile
  private Profile profile;

  // Server game ids
  private Set<Long> serverGameIds;
  /**
   * The full constructor builds these and serverGameIds with parseGameIds as synchronized sets.
   * The setters put in whatever set they are given.
   */
  private Set<Long> yourTurnServerGameIds;
  private Set<Long> theirTurnServerGameIds;

  /**
   * Delegates with a supportedGameVersion of 0.
   */
  public User(long userId, String username) {
    this(userId, username, 0);
  }

  /**
   * Fills every other field with its unset marker or null. Because the account id is left at -1,
   * this path schedules the extended-data fetch unless userId is 4.
   */
  public User(long userId, String username, int supportedGameVersion) {
    this (userId, /* email address= */null, username, /*created at date= */null,
            /* serverProperties= */null, /* lastGameActiveDate= */null,
            UNINITIALIZED_FACEBOOK_ID, /*facebook name= */null,
            /* facebook share feed= */null, /* facebook invite feed= */null,
            UNINITIALIZED_USER_ZID,
            UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID, /* googleId= */null, supportedGameVersion);
  }

  /**
   * This constructor does not parse game ids or call setExtendedData. The three game-id sets and
   * extendedData therefore stay null, level stays 0 and enabledLanguages stays the empty list.
   */
  public User(long userId, String emailAddress, String name, Date createdAt,
      Map<String, Object> serverProperties, Date lastGameActiveDate,
      long facebookId, String facebookName, String facebookShareFeed,
      String facebookInviteFeed,
      long zid, long meldelixAccountId, String googleId, long supportedGameVersion) {
    this.userId = userId;
    this.emailAddress = emailAddress;
    this.name = name;
    this.createdAt = createdAt;
    this.serverProperties = serverProperties;
    this.lastGameActiveDate = lastGameActiveDate;
    this.facebookId = facebookId;
    this.facebookName = facebookName;
    this.facebookShareFeed = facebookShareFeed;
    this.facebookInviteFeed = facebookInviteFeed;
    this.zid = zid;
    this.meldelixAccountId = meldelixAccountId;
    this.googleId = googleId;
    this.profile = null;
    this.supportedGameVersion = supportedGameVersion;

    // Schedule the ext fields to be updated if the user is not user 4, and we don't have them.
    if (userId != 4 && meldelixAccountId == UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID) {
      // The fields must be assigned before this call, because the retry counter and the posted
      // fetch both use this user's userId.
      scheduleExtendedDataRetry();
    }
  }

  /**
   * Builds a user with primary key 0 and no authentication, sync state, Facebook name or cookie.
   * It passes the game-id strings and extended data on to the full constructor for parsing.
   */
  public User(long userId, String emailAddress, String name, Date createdAt,
      Map<String, Object> serverProperties, Date lastGameActiveDate,
      long facebookId, String facebookShareFeed,
      String facebookInviteFeed,
      long zid, long meldelixAccountId, String googleId, Map<String, String> extendedData,
      String serverGameIds, String yourTurnServerGameIds, String theirTurnServerGameIds,
      long supportedGameVersion, int level) {
    this (0, userId, emailAddress, name,  /* encodedAuthentication= */null,
            createdAt, serverProperties, level,  extendedData, /* lastSyncGameDate= */null,
            0, lastGameActiveDate,
            facebookId, /* facebookName= */null,
            facebookShareFeed,
            facebookInviteFeed,
            /* gwfCookie= */null, zid, meldelixAccountId, googleId,
            serverGameIds, yourTurnServerGameIds, theirTurnServerGameIds, supportedGameVersion);

  }

  /**
   * The full constructor. It sets the stored fields, parses the three game-id strings, may
   * schedule the extended-data fetch, and finally derives the language fields.
   */
  public User(int primaryKey, long userId, String emailAddress, String name,
      String encodedAuthentication, Date createdAt, Map<String, Object> serverProperties,
      long level, Map<String, String> extendedData, Date lastSyncGameDate, long lastSyncMoveId,
      Date lastGameActiveDate, long facebookId, String facebookName, String facebookShareFeed,
      String facebookInviteFeed, String gwfCookie, long zid, long meldelixAccountId, String googleId,
      String serverGameIds, String yourTurnServerGameIds, String theirTurnServerGameIds,
      long supportedGameVersion) {
    super(primaryKey);
    this.userId = userId;
    this.emailAddress = emailAddress;
    this.name = name;
    this.createdAt = createdAt;
    this.serverProperties = serverProperties;
    this.encodedAuthentication = encodedAuthentication;
    this.level = level;
    this.lastSyncGameDate = lastSyncGameDate;
    this.lastSyncMoveId = lastSyncMoveId;
    this.lastGameActiveDate = lastGameActiveDate;
    this.facebookId = facebookId;
    this.facebookName = facebookName;
    this.facebookShareFeed = facebookShareFeed;
    this.facebookInviteFeed = facebookInviteFeed;
    this.gwfCookie = gwfCookie;
    this.zid = zid;
    this.meldelixAccountId = meldelixAccountId;
    this.googleId = googleId;
    this.profile = null;

    // Parse server game ids
    if (this.serverGameIds == null) {
      this.serverGameIds = Collections.synchronizedSet(new HashSet<Long>());
    } else {
      this.serverGameIds.clear();
    }
    // parseGameIds returns a fresh synchronized set on each call, so the field is non-null even
    // when the string is null or empty.
    this.serverGameIds = parseGameIds(serverGameIds);

    // Parse your turn server game ids
    if (this.yourTurnServerGameIds == null) {
      this.yourTurnServerGameIds = Collections.synchronizedSet(new HashSet<Long>());
    } else {
      this.yourTurnServerGameIds.clear();
    }
    this.yourTurnServerGameIds = parseGameIds(yourTurnServerGameIds);

    // Parse their turn server game ids
    if (this.theirTurnServerGameIds == null) {
      this.theirTurnServerGameIds = Collections.synchronizedSet(new HashSet<Long>());
    } else {
      this.theirTurnServerGameIds.clear();
    }
    this.theirTurnServerGameIds = parseGameIds(theirTurnServerGameIds);

    this.supportedGameVersion = supportedGameVersion;

    // Schedule the ext fields to be updated if the user is not user 4, and we don't have them.
    if (userId != 4 && meldelixAccountId == UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID) {
      scheduleExtendedDataRetry();
    }

    // This is done last; it also applies the language data via applyLanguageData().
    setExtendedData(extendedData);
  }

  /**
   * When UserCenter has a local username for this user, it emits a single null and fetches
   * nothing. Otherwise it fetches this user id on the executor scheduler and passes each fetched
   * User to extendedDataUpdater, which saves that User to local storage. The fetch does not change
   * this instance.
   */
  public Observable<User> updateUserExtendedData() {
    final UserCenter userCenter = W2ComponentProvider.get().provideUserCenter();

    if (!TextUtils.isEmpty(userCenter.getLocalUsername(this))) {
      return Observable.just(null);
    }

    return (userCenter.fetchUser(getUserId())
               .subscribeOn(W2Schedulers.executorScheduler())
               .doOnNext(extendedDataUpdater));
  }

  /**
   * Re-derives the language fields from extended data. Default-language info, if present, picks
   * the primary language and sets the default flags. Enabled-language info, if present, replaces
   * the list with the parsed languages sorted in their natural order. The primary is then moved to
   * index 0. For example, if the old list began with A and the new data holds only enabled info
   * listing B and A, the sorted list is reordered to start with A. The method is synchronized so
   * concurrent calls on one user do not interleave the list rebuild.
   */
  private synchronized void applyLanguageData(Map<String, String> resp) {
    boolean enabledLanguageInfoPresent =
        GameLanguage.extendedUserDataContainsEnabledLanguageInfo(resp);

    // Starting from the current first entry means that data with enabled info but no default info
    // keeps the earlier default at the front.
    GameLanguage primaryLanguage;
    if (enabledLanguages.size() > 0) {
      primaryLanguage = enabledLanguages.get(0);
    } else {
      primaryLanguage = GameLanguage.UNSUPPORTED;
    }

    if (GameLanguage.extendedUserDataContainsDefaultLanguageInfo(resp)) {
      primaryLanguage = GameLanguage.parseDefaultLanguage(resp);
      defaultLanguageSet = true;

      // Reset before the check so that a later supported default clears an earlier unsupported
      // flag.
      unsupportedDefaultLanguage = false;
      if (primaryLanguage == GameLanguage.UNSUPPORTED) {
        unsupportedDefaultLanguage = true;
      }
    }

    if (enabledLanguageInfoPresent) {
      hasUnsupportedEnabledLanguage =
          GameLanguage.doesUserEnabledLanguageDataContainUnsupportedLanguage(resp);

      List<GameLanguage> enabledLanguageData = GameLanguage.parseSupportedEnabledLanguages(resp);
      // Sorting happens before the primary is moved, so every entry after index 0 stays in natural
      // order.
      Collections.sort(enabledLanguageData);

      enabledLanguagesSet = true;
      enabledLanguages = enabledLanguageData;
    }

    // Enforce that the default language is in the position of the first language in the list
    if (primaryLanguage != GameLanguage.UNSUPPORTED) {
      // This may weed out duplicates if a primary exists in the enabled locales as well
      while (enabledLanguages.contains(primaryLanguage)) {
        // remove(Object) drops one occurrence per call, so the loop clears every copy before the
        // single insert. A list of [B, A, A] with primary A ends as [A, B].
        enabledLanguages.remove(primaryLanguage);
      }
      enabledLanguages.add(0, primaryLanguage);
    }
  }

  /**
   * True only after both kinds of language info have been read and either one held an unsupported
   * language. Until both are read it stays false, even if one of them was unsupported.
   */
  public boolean hasDetectedUnsupportedLanguagesInUserData() {
    return (defaultLanguageSet
        && enabledLanguagesSet
        && (unsupportedDefaultLanguage || hasUnsupportedEnabledLanguage));
  }

  /**
   * Reads index 0, which applyLanguageData keeps as the default, and reports ENGLISH_GB as
   * ENGLISH.
   */
  public GameLanguage getSupportedDefaultGameLanguage() {
    if (enabledLanguages.size() > 0) {
      GameLanguage primaryLanguage = enabledLanguages.get(0);
      return primaryLanguage == GameLanguage.ENGLISH_GB ? GameLanguage.ENGLISH : primaryLanguage;
    } else {
      return GameLanguage.UNSUPPORTED;
    }
  }

  /**
   * Returns a new ArrayList on each call. The replacement of ENGLISH_GB by ENGLISH, requested from
   * ListUtils.replaceUniqueObjectIfExists, touches only this copy, so the stored list keeps
   * ENGLISH_GB.
   */
  public ArrayList<GameLanguage> getSupportedEnabledLanguages() {
    ArrayList<GameLanguage> enabledLanguages = new ArrayList<>(this.enabledLanguages);
    ListUtils.replaceUniqueObjectIfExists(
        enabledLanguages,
        GameLanguage.ENGLISH_GB,
        GameLanguage.ENGLISH);
    return enabledLanguages;
  }

  /**
   * Stores the map and then re-derives the language fields. If the map has neither kind of
   * language info, only the move-to-front step runs, and it leaves the list as it was.
   */
  public void setExtendedData(Map<String, String> extendedData) {
    this.extendedData = extendedData;
    applyLanguageData(extendedData);
  }

  public long  getUserId() { return userId; }

  public String getEmailAddress() { return emailAddress; }
  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  public String getName() { return name; }
  public void setName(String name) {
    this.name = name;
  }

  /**
   * A non-empty profile username takes precedence; otherwise the stored name is returned, which
   * may itself be null.
   */
  public String getUsername() {
    if (profile != null && profile.getUserName() != null && profile.getUserName().length() > 0) {
      return profile.getUserName();
    }
    return name;
  }

  public String getFacebookName() { return facebookName; }
  public void setFacebookName(String facebookName) { this.facebookName = facebookName; }

  /**
   * Tries the sources in a fixed order: the local username from UserCenter, the profile's first
   * and last name, the Facebook name, and finally the stored name. An empty profile or Facebook
   * name counts as missing and falls through to the next source.
   */
  private String resolveDisplayName(boolean useShortName) {
    UserCenter userCenter = WFApplication.getInstance().getUserCenter();

    String localUserName = userCenter.getLocalUsername(this);
    // Any non-null local username is returned as it is, even an empty one.
    if (localUserName != null) {
      return localUserName;
    } else {
      String displayName = getProfileDisplayName(useShortName);
      if (!TextUtils.isEmpty(displayName)) {
        return displayName;
      } else {
        displayName = getFacebookDisplayName(useShortName);
        if (!TextUtils.isEmpty(displayName)) {
          return displayName;
        } else {
          // If we can't determine facebook and profile display names, fallback to standard name
          return name;
        }
      }
    }
  }

  public String getShortDisplayName() {
    return resolveDisplayName(/* shortName= */true);
  }

  public String getDisplayName() {
    return resolveDisplayName(/* shortName= */false);
  }

  public String getTileDisplayLetter() {
    return StringUtils.firstLetterUpper(getDisplayName());
  }

  public String getProfileFirstName(){
    if (profile != null && !TextUtils.isEmpty(profile.getFirstName())) {
      return profile.getFirstName();
    } else {
      // No first name available
      return null;
    }
  }

  public String getProfileLastName() {
    if (profile != null && !TextUtils.isEmpty(profile.getLastName())) {
      return profile.getLastName();
    } else {
      // No last name available
      return null;
    }
  }

  private String getProfileDisplayName(boolean useShortName) {
    return formatFullName(getProfileFirstName(), getProfileLastName(), useShortName);
  }

  /**
   * Returns null without a first name. The last name is appended only when it is non-empty; in
   * short form it is cut down to StringUtils.firstLetterUpper's result plus a period. So "Ada"
   * with "Lovelace" gives "Ada Lovelace" in full form, and "Ada " followed by that letter and "."
   * in short form.
   */
  private static String formatFullName(final String firstName,
                                       final String lastName,
                                       boolean useShortName) {
    if (!TextUtils.isEmpty(firstName)) {
      StringBuilder sb = new StringBuilder();
      sb.append(firstName);
      if (!TextUtils.isEmpty(lastName)) {
        sb.append(" ");
        if (useShortName) {
          sb.append(StringUtils.firstLetterUpper(lastName));
          sb.append(".");
        } else {
          sb.append(lastName);
        }
      }
      return sb.toString();
    } else {
      // No first name available
      return null;
    }
  }

  /**
   * Returns null unless the Facebook session is valid. When this is the local user, it uses the
   * logged-in Facebook user's names. Otherwise it uses the name of the matching app friend, then
   * the stored facebookName, and returns null if none of these is available.
   */
  private String getFacebookDisplayName(boolean useShortName) {
    FacebookManager facebookManager = W2ComponentProvider.get().provideFacebookManager();
    if (facebookManager.isSessionValid()) {
      try {
        UserCenter userCenter =  WFApplication.getInstance().getUserCenter();
        User localUser = userCenter.getUser();
        // Only this comparison chooses the logged-in Facebook account's name. A missing local user
        // skips it, and the lookup goes on to the friend list.
        if (localUser.getUserId() == userId) {
          if (useShortName) {
            return facebookManager.getCurrentFacebookUser().getShortDisplayName();
          } else {
            return facebookManager.getCurrentFacebookUser().getDisplayName();
          }
        }
      } catch (UserNotFoundException e) {
        // Do nothing.
      }
      // The code above checks if the facebook user that is logged in is the same as the one we
      // are looking for by looking at the user created for the current user.
      // The code below checks if the facebook user that is logged in is a friend of ours and has
      // played our game. If so, it obtains the name from that data.
      FacebookFriend friend =
          facebookManager.getCurrentFacebookUser().getFacebookAppFriendById(facebookId);
      // A friend counts only when it has a short display name, even if the full form is what was
      // asked for.
      if (friend != null && friend.getShortDisplayName() != null) {
        if (useShortName) {
          return friend.getShortDisplayName();
        } else {
          return friend.getDisplayName();
        }
      } else if (facebookName != null && !facebookName.equals("")) {
        if (useShortName) {
          return FacebookFriend.getShortDisplayName(facebookName);
        } else {
          return facebookName;
        }
      }
    }
    // Couldn't get a facebook name
    return null;
  }

  public String getObfuscatedDisplayName() {
    String displayName = getProfileDisplayName(/* useShortName= */true);
    if (TextUtils.isEmpty(displayName)) {
      displayName = getFacebookDisplayName(/* useShortName= */true);
      if (TextUtils.isEmpty(displayName)) {
        displayName = UserUtils.obfuscateName(this.name, OBFUSCATION_LENGTH);
      }
    }
    return displayName;
  }

  public Date getCreatedAt() { return createdAt; }
  public String getEncodedAuthentication() { return encodedAuthentication; }
  public String getGWFCookie() { return gwfCookie; }
  public Date getLastSyncGameDate(){
    return lastSyncGameDate;
  }
  public void setLastSyncGameDate(Date synctime){
    lastSyncGameDate = synctime;
  }
  public long getLastSyncMoveId() {
    return lastSyncMoveId;
  }
  public void setLastSyncMoveId(long lastSyncMoveId) {
    this.lastSyncMoveId = lastSyncMoveId;
  }
  public void setEncodedAuthentication(String encodedAuthentication) {
    this.encodedAuthentication = encodedAuthentication;
  }
  public void setGWFCookie(String cookie) { this.gwfCookie = cookie; }

  /**
   * The username is lowercased with the English locale before encoding, so "Ann" and "ann" give
   * the same credentials. getBytes uses the platform default charset.
   */
  public void setEncodedAuthentication(String username, String password) {
    setEncodedAuthentication(
        Base64.encodeBytes((username.toLowerCase(Locale.ENGLISH)+":"+password).getBytes()));
  }
  public long getLevel() { return level; }
  public Map<String, String> getExtendedData() { return extendedData; }
  public Date getLastGameActiveDate() { return lastGameActiveDate; }
  public void setLastGameActiveDate(Date gamesLastUpdateSyncTime) {
    lastGameActiveDate = gamesLastUpdateSyncTime;
  }

  public long getFacebookId() { return facebookId; }
  public void setFacebookId(long facebookId) { this.facebookId = facebookId; }

  public Map<String, Object> getServerProperties() { return serverProperties; }

  public String getFacebookShareFeed() { return facebookShareFeed; }
  public void setFacebookShareFeed(String feed) { facebookShareFeed = feed; }

  public String getFacebookInviteFeed() { return facebookInviteFeed; }
  public void setFacebookInviteFeed(String feed) { facebookInviteFeed = feed; }

  /**
   * The server id is the server's user id, not the local primary key that was passed to the
   * superclass.
   */
  @Override
  public long serverId() { return this.userId; }

  public void setZid(long zid) { this.zid = zid; }
  public long getZid() { return zid; }

  public void setMeldelixAccountId(long id) { meldelixAccountId = id; }
  public long getMeldelixAccountId() { return meldelixAccountId; }
  /**
   * Any value above -1, 0 included, counts as an account id; UserUtils.getProfilePictureURL relies
   * on this check.
   */
  public boolean hasMeldelixAccountId() {
    return (meldelixAccountId > UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID);
  }

  public String getGoogleId() { return googleId; }

  public void setProfile(Profile profile) { this.profile = profile; }
  public Profile getProfile() { return profile; }

  public String getProfilePictureURL() {
    return UserUtils.getProfilePictureURL(userId);
  }

  public Set<Long> getServerGameIds() {
    return this.serverGameIds;
  }
  /**
   * Each of these setters stores the reference it is given, so later changes to that set show
   * through this user.
   */
  public void setServerGameIds(Set<Long> serverGameIds) {
    this.serverGameIds = serverGameIds;
  }

  public Set<Long> getYourTurnServerGameIds() {
    return this.yourTurnServerGameIds;
  }
  public void setYourTurnServerGameIds(Set<Long> yourTurnServerGameIds) {
    this.yourTurnServerGameIds = yourTurnServerGameIds;
  }

  public Set<Long> getTheirTurnServerGameIds() {
    return this.theirTurnServerGameIds;
  }
  public void setTheirTurnServerGameIds(Set<Long> theirTurnServerGameIds) {
    this.theirTurnServerGameIds = theirTurnServerGameIds;
  }

  public long getSupportedGameVersion() { return this.supportedGameVersion; }
  public void setSupportedGameVersion(long supportedGameVersion) {
    this.supportedGameVersion = supportedGameVersion;
  }

  public void setLevel(long level) { this.level = level; }

  /**
   * True only when extended data holds an "install_date" that DateUtils.dateFromISO8601 turns into
   * a Date within ten minutes of the server-adjusted clock. A missing, empty or unparsable date
   * gives false.
   */
  public boolean isUserRecentlyCreated() {
    final Map<String, String> extendedUserData = getExtendedData();
    if (!MapUtils.isEmpty(extendedUserData)) {
      final String installDateString = extendedUserData.get("install_date");

      if (!TextUtils.isEmpty(installDateString)) {
        final Date installDate = DateUtils.dateFromISO8601(installDateString);
        if (installDate != null) {
          // Check if install date was within the last ten minutes
          long clientServerAdjustedTime =
              W2ComponentProvider.get().provideServerTime().getClientServerAdjustedTime();
          long installTimeElapsedMs = clientServerAdjustedTime - installDate.getTime();
          // The cutoff is 600000 ms, which is ten minutes. Nine minutes elapsed is 540000, so the
          // result is true. An install date ahead of the clock gives a negative elapsed time,
          // which also counts as recent.
          return installTimeElapsedMs <= 600000L;
        }
      }
    }
    return false;
  }

  /**
   * Strips every square bracket, splits on commas and keeps each trimmed piece that parses as a
   * long. "[12, 34,abc,]" gives {12, 34}: the empty and non-numeric pieces are dropped and
   * duplicates collapse. A null or empty input gives an empty synchronized set.
   */
  @SuppressWarnings("unchecked")
  private static Set<Long> parseGameIds(String gameIds) {
    Set<Long> serverGameIds = Collections.synchronizedSet(new HashSet<Long>());
    // Parse string into set
    if (!TextUtils.isEmpty(gameIds)) {
      gameIds = gameIds.replaceAll("[\\[\\]]", "");
      String[] gameIdsArr = gameIds.split(",");

      if (gameIdsArr != null) {
        for (int i = 0; i < gameIdsArr.length; i++) {
          try {
            gameIds = gameIdsArr[i].trim();
            if (gameIds.length() > 0) {
              Long serverGameId = Long.parseLong(gameIds);
              serverGameIds.add(serverGameId);
            }
          } catch (NumberFormatException e) {
            // Do nothing.
          }
        }
      }
    }
    return serverGameIds;
  }

  // Tracker for updating extended data requests.
  private static Map<Long, Integer> retryCounts = new ConcurrentHashMap<>();

  // Helper for scheduling ext data fetches.
  private void scheduleExtendedDataRetry() {
    // The counts are keyed by userId in a static map, so they are shared by every User object
    // built for the same player. Building the same player again does not start new fetches once
    // the cap is reached.
    Integer retryCount = retryCounts.get(userId);
    if (retryCount == null) {
      retryCount = 0;
      retryCounts.put(userId, retryCount);
    }

    // Limit the number of times to retry.
    if (retryCount > 3) {
      // Counts 0 to 3 get past this check, so at most four fetches are scheduled per user id until
      // clearUpdateExtendedDataRetries is called.
      return;
    }

    // Schedule the request for a future time, with longer delays on each retry.
    Runnable updateExtendedData = new Runnable() {
      @Override
      public void run() {
        // Emitted values, the single null included, are ignored, and errors are passed to
        // WFApplication.caughtException.
        updateUserExtendedData()
            .subscribe(Actions.empty(),
                       e -> WFApplication.getInstance().caughtException(e));
      }
    };
    // The delay grows by 2000 ms per attempt: counts 0, 1, 2 and 3 give 0, 2000, 4000 and 6000 ms.
    long retryTime = retryCount * 2000;
    // The count goes up before the post, so the next User built for this id waits longer even
    // before this fetch has run.
    retryCounts.put(userId, retryCount + 1);
    // The runnable runs on the main thread, so the local-username check happens there; the fetch
    // itself is subscribed on the executor scheduler.
    new Handler(Looper.getMainLooper()).postDelayed(updateExtendedData, retryTime);
  }

  /**
   * Empties the shared map, so each user id can again schedule up to four fetches.
   */
  public static void clearUpdateExtendedDataRetries() {
    retryCounts.clear();
  }

  /**
   * Used by doOnNext in updateUserExtendedData, so each fetched User is saved, not the User that
   * made the request.
   */
  private Action1<User> extendedDataUpdater = User::saveUserDataAsync;

  /**
   * defer delays saveUserData until subscription, so the storage writes run on the executor
   * scheduler rather than on the caller's thread. Completion and errors both go to empty actions.
   */
  private static void saveUserDataAsync(User user) {
    Observable.defer(() -> saveUserData(user))
              .subscribeOn(W2Schedulers.executorScheduler())
              .subscribe(Actions.empty(), Actions.empty());
  }

  /**
   * Writes four of the fetched user's values to the users table by user id: account id, extended
   * data, supported game version and level. It then returns an empty Observable.
   */
  private static Observable saveUserData(User user) {
    long userId = user.getUserId();
    UserDatabaseStorage userStorage =
        WFApplication.getInstance().getLocalStorage().getUserStorage();
    userStorage.updateUserMeldelixAccountId(userId, user.getMeldelixAccountId());
    userStorage.updateUserExtendedData(userId, user.getExtendedData());
    userStorage.updateUserSupportedGameVersion(userId, user.getSupportedGameVersion());
    userStorage.updateUserLevel(userId, user.getLevel());
    return Observable.empty();
  }

  @Override
  public String toString() {
    return new StringBuilder()
      .append("USER\n")
      .append("PK = ").append(getPrimaryKey()).append("\n")
      .append("ID = ").append(userId).append("\n")
      .append("Created At = ").append(createdAt).append("\n")
      .append("Email Address = ").append(emailAddress).append("\n")
      .append("Name = ").append(name).append("\n")
      .append("Level = ").append(level).append("\n")
      .append("ExtendedData = ").append(extendedData).append("\n")
      .append("supportedGameVersion = ").append(supportedGameVersion).append("\n")
      .append("LastSyncGameDate = ").append(lastSyncGameDate).append("\n")
      .append("LastSyncMoveId = ").append(lastSyncMoveId).append("\n")
      .append("Last Game Active Date = ").append(lastGameActiveDate).append("\n")
      .append("facebookId = ").append(facebookId).append("\n")
      .append("facebookShareFeed = ").append(facebookShareFeed).append("\n")
      .append("facebookInviteFeed = ").append(facebookInviteFeed).append("\n")
      .append("mMeldelixAccountId = ").append(meldelixAccountId).append("\n")
      .append("mGoogleId = ").append(googleId).append("\n")
      .append("mServerGameIds = ").append(serverGameIds).append("\n")
      .append("mYourTurnServerGameIds = ").append(yourTurnServerGameIds).append("\n")
      .append("mTheirTurnServerGameIds = ").append(theirTurnServerGameIds).append("\n")
      .toString();
  }

  /**
   * How a player's chat runs. The values are what the server sends as zconversations_state and
   * what the users table stores.
   */
  public enum ChatFeatureStates {
    USE_GWF_CHAT(0),
    FORCE_CHAT_OFF(1),
    FORCE_CHAT_ON(2),
    USE_ZCONVERSATION_IN_ALL_GAMES(3),
    MESSAGE_RECEIVED(4),
    CHAT_RECEIVED(5);

    private final int value;

    ChatFeatureStates(int value) {
      this.value = value;
    }

    /**
     * This int is what chatFeatureState holds; the field stores the raw int, not the enum.
     */
    public int getValue() {
      return value;
    }
  }

  // Fields the users table stores beside the ones above.
  private String phoneNumber;
  private Date lastSignedEulaDate;
  private long totalXp;
  private long xpForCurrentLevel;
  private long coin;
  private Map<String, String> recentOpponents;
  private long lastSyncChatMessageId;
  private Date lastSyncReadChatsDate;
  private boolean facebookIsNewGameStarted;
  private int facebookIsNewDisplayCount;
  private Date facebookIsNewFirstDisplayDate;
  private String twitterInviteText;
  private String twitterInviteLink;
  private String twitterBragText;
  private String twitterBragLink;
  private Map<String, String> customData;
  private String serializedServerDialog;
  private int numActiveGames;
  private String dapiSessionToken;
  private Date reactivationDate;
  private boolean wasShownOnFeaturedNewList;
  /**
   * Starts at 0, the USE_GWF_CHAT value, when no table row sets it.
   */
  private int chatFeatureState = ChatFeatureStates.USE_GWF_CHAT.getValue();

  /**
   * A user as the users table row holds it.
   */
  public User(int primaryKey, long userId, String emailAddress, String name, String phoneNumber,
      String encodedAuthentication, Date createdAt, Map<String, Object> serverProperties,
      Date lastSignedEulaDate, long totalXp, long xpForCurrentLevel, long level, long coin,
      Map<String, String> extendedData, Map<String, String> recentOpponents, Date lastSyncGameDate,
      long lastSyncChatMessageId, Date lastSyncReadChatsDate, long lastSyncMoveId,
      Date lastGameActiveDate, long facebookId, String facebookName, String facebookShareFeed,
      String facebookInviteFeed, boolean facebookIsNewGameStarted, int facebookIsNewDisplayCount,
      Date facebookIsNewFirstDisplayDate, String twitterInviteText, String twitterInviteLink,
      String twitterBragText, String twitterBragLink, Map<String, String> customData,
      String serializedServerDialog, int numActiveGames, String gwfCookie, long zid,
      long meldelixAccountId, String googleId, Date reactivationDate,
      boolean wasShownOnFeaturedNewList, String serverGameIds, String yourTurnServerGameIds,
      String theirTurnServerGameIds, int chatFeatureState, long supportedGameVersion) {
    // The full constructor runs first, parsing the game ids, possibly scheduling the fetch and
    // deriving the languages. The fields only the table stores are assigned afterwards.
    // dapiSessionToken is not a parameter and stays null until its setter is called.
    this(primaryKey, userId, emailAddress, name, encodedAuthentication, createdAt, serverProperties,
        level, extendedData, lastSyncGameDate, lastSyncMoveId, lastGameActiveDate, facebookId,
        facebookName, facebookShareFeed, facebookInviteFeed, gwfCookie, zid, meldelixAccountId,
        googleId, serverGameIds, yourTurnServerGameIds, theirTurnServerGameIds, supportedGameVersion);
    this.phoneNumber = phoneNumber;
    this.lastSignedEulaDate = lastSignedEulaDate;
    this.totalXp = totalXp;
    this.xpForCurrentLevel = xpForCurrentLevel;
    this.coin = coin;
    this.recentOpponents = recentOpponents;
    this.lastSyncChatMessageId = lastSyncChatMessageId;
    this.lastSyncReadChatsDate = lastSyncReadChatsDate;
    this.facebookIsNewGameStarted = facebookIsNewGameStarted;
    this.facebookIsNewDisplayCount = facebookIsNewDisplayCount;
    this.facebookIsNewFirstDisplayDate = facebookIsNewFirstDisplayDate;
    this.twitterInviteText = twitterInviteText;
    this.twitterInviteLink = twitterInviteLink;
    this.twitterBragText = twitterBragText;
    this.twitterBragLink = twitterBragLink;
    this.customData = customData;
    this.serializedServerDialog = serializedServerDialog;
    this.numActiveGames = numActiveGames;
    this.reactivationDate = reactivationDate;
    this.wasShownOnFeaturedNewList = wasShownOnFeaturedNewList;
    this.chatFeatureState = chatFeatureState;
  }

  public String getPhoneNumber() { return phoneNumber; }
  public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
  public Date getLastSignedEulaDate() { return lastSignedEulaDate; }
  public void setLastSignedEulaDate(Date lastSignedEulaDate) { this.lastSignedEulaDate = lastSignedEulaDate; }
  public long getTotalXp() { return totalXp; }
  public void setTotalXp(long totalXp) { this.totalXp = totalXp; }
  public long getXpForCurrentLevel() { return xpForCurrentLevel; }
  public void setXpForCurrentLevel(long xpForCurrentLevel) { this.xpForCurrentLevel = xpForCurrentLevel; }
  public long getCoin() { return coin; }
  public void setCoin(long coin) { this.coin = coin; }
  public Map<String, String> getRecentOpponents() { return recentOpponents; }
  public void setRecentOpponents(Map<String, String> recentOpponents) { this.recentOpponents = recentOpponents; }
  public long getLastSyncChatMessageId() { return lastSyncChatMessageId; }
  public Date getLastSyncReadChatsDate() { return lastSyncReadChatsDate; }
  public boolean isFacebookIsNewGameStarted() { return facebookIsNewGameStarted; }
  public void setFacebookIsNewGameStarted(boolean facebookIsNewGameStarted) { this.facebookIsNewGameStarted = facebookIsNewGameStarted; }
  public int getFacebookIsNewDisplayCount() { return facebookIsNewDisplayCount; }
  public void setFacebookIsNewDisplayCount(int facebookIsNewDisplayCount) { this.facebookIsNewDisplayCount = facebookIsNewDisplayCount; }
  public void incrementFacebookIsNewDisplayCount() { ++facebookIsNewDisplayCount; }
  public Date getFacebookIsNewFirstDisplayDate() { return facebookIsNewFirstDisplayDate; }
  public void setFacebookIsNewFirstDisplayDate(Date facebookIsNewFirstDisplayDate) { this.facebookIsNewFirstDisplayDate = facebookIsNewFirstDisplayDate; }
  public String getTwitterInviteText() { return twitterInviteText; }
  public String getTwitterInviteLink() { return twitterInviteLink; }
  public String getTwitterBragText() { return twitterBragText; }
  public String getTwitterBragLink() { return twitterBragLink; }
  public Map<String, String> getCustomData() { return customData; }
  public String getSerializedServerDialog() { return serializedServerDialog; }
  public void setSerializedServerDialog(String serializedServerDialog) { this.serializedServerDialog = serializedServerDialog; }
  public int getNumActiveGames() { return numActiveGames; }
  public void setNumActiveGames(int numActiveGames) { this.numActiveGames = numActiveGames; }
  public String getDapiSessionToken() { return dapiSessionToken; }
  public void setDapiSessionToken(String dapiSessionToken) { this.dapiSessionToken = dapiSessionToken; }
  public Date getReactivationDate() { return reactivationDate; }
  public void setReactivationDate(Date reactivationDate) { this.reactivationDate = reactivationDate; }
  public boolean wasShownOnFeaturedNewList() { return wasShownOnFeaturedNewList; }
  public void setWasShownOnFeaturedNewList(boolean wasShownOnFeaturedNewList) { this.wasShownOnFeaturedNewList = wasShownOnFeaturedNewList; }
  public int getChatFeatureState() { return chatFeatureState; }
  public void setChatFeatureState(int chatFeatureState) { this.chatFeatureState = chatFeatureState; }

  /**
   * True once both the default and the enabled languages have been read from the user's data.
   */
  public boolean hasLanguageDataBeenSetForUser() {
    return defaultLanguageSet && enabledLanguagesSet;
  }

  /**
   * The languages the user may play fast mode games in, from the "fast_mode_enabled" codes of the
   * extended data, sorted; unsupported and repeated codes are left out.
   */
  public ArrayList<GameLanguage> getSupportedFastModeLanguages() {
    ArrayList<GameLanguage> languages = new ArrayList<GameLanguage>();
    // A null extended-data map or a missing key gives an empty list.
    String codes = extendedData == null ? null : extendedData.get("fast_mode_enabled");
    if (codes != null) {
      try {
        // Malformed JSON throws here, before anything is added, so it also gives an empty list.
        org.json.JSONArray array = new org.json.JSONArray(codes);
        for (int i = 0; i < array.length(); i++) {
          // optString turns each entry into a string, so a non-string value is looked up by its
          // text form.
          GameLanguage language = GameLanguage.fromLanguageCode(array.optString(i));
          if (language != GameLanguage.UNSUPPORTED && !languages.contains(language)) {
            languages.add(language);
          }
        }
      } catch (org.json.JSONException e) {
        // not a list of codes: no fast mode language
      }
    }
    java.util.Collections.sort(languages);
    return languages;
  }
}
