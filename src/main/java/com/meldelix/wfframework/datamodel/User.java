/*
 * Models one player account, holding identity, profile, progress, social-sharing and sync-cursor
 * fields, plus a language list and game-id sets derived from server data. The full constructor
 * builds the three game-id sets from their string forms, may schedule a server fetch, and then
 * passes the extended-data map to setExtendedData. setExtendedData derives a sorted list of
 * enabled languages whose first entry is the default language. Unless the user id is 4 or the
 * meldelix account id is already known, the constructors post a delayed main-thread task. When
 * this user is the current user, that task fetches the user remotely and writes selected fields of
 * the fetched user into local storage on an io thread. A static map keyed by user id counts these
 * attempts for all instances until clearUpdateExtendedDataRetries empties it. Display names try a
 * local username first, then the profile, then Facebook, then the plain name.
 */
package com.meldelix.wfframework.datamodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.wwf3.zlmc.domain.Profile.ProfileLocation;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.toybox.utils.Base64;
import com.meldelix.toybox.utils.LocationUtils;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.Localize;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.appmodel.user.UserUtils;
import com.meldelix.wfframework.datamodel.Game.GameLanguage;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.data.UserDatabaseStorage;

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
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * The User class is used to encapsulate information relating to the current
 * and remote opponent users, including account, profile and sync information.
 * 
 * Instances of User also hold links to other user accounts for Facebook, Twitter,
 * and other 3rd party sharing functionality.
 */
public class User extends ModelObject {
  private static final String LOG_TAG = User.class.getSimpleName();
        
  /**
   * Starting value of mZid until a real zid is assigned.
   */
  public static final int UNINITIALIZED_USER_ZID = -1;
  /**
   * Sentinel for an unknown account id: hasMeldelixAccountId counts only values above -1 as known,
   * and the constructors schedule the server fetch only while mMeldelixAccountId equals this
   * value.
   */
  public static final int UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID = -1;
  public static final int UNINITIALIZED_LEVEL = 0;

  /**
   * The (userId, name) constructors pass -1 for the active-game count, which matches this
   * constant.
   */
  public static final int UNINITIALIZED_NUM_ACTIVE_GAMES = -1;

  public static final int OBFUSCATION_LENGTH = 3;
  
  // Index of the default language in the enabled languages list
  private static final int DEFAULT_LANGUAGE_INDEX = 0;

  /**
   * Integer codes for mChatFeatureState. The field holds the raw int, not the enum, so values that
   * arrive through constructors or setChatFeatureState are never checked against these three
   * codes.
   */
  public static enum ChatFeatureStates {
    USE_GWF_CHAT (0),
    
    FORCE_CHAT_OFF (1),
    
    FORCE_CHAT_ON (2),
    ;
    
    ChatFeatureStates(int value) {
      mValue = value;
    }
    
    public int getValue() {
      return mValue;
    }
    
    private int mValue;
  }
  
  /**
   * Also returned by getServerId, used as the key of the static retry map, and compared with the
   * current user's id before a fetch runs.
   */
  private long mUserId;
  private String mEmailAddress;
  private String mName;
  private String mFacebookName;
  private String mPhoneNumber;
  private Date mCreatedAt;
  private Date mLastSignedEulaDate;
  /**
   * When set through the two-argument setter, holds the Base64 form of the lowercased username, a
   * colon and the password.
   */
  private String mEncodedAuthentication;
  private Map<String, String> mCustomData;
  private long mXp;
  private long mLevel;
  private long mCoin;
  /**
   * Stored without copying; replacing it through setExtendedData also reparses the language fields
   * below.
   */
  private Map<String, String> mExtendedData;
  private Map<String, String> mRecentOpponents;
  private Date mLastSyncGameDate;
  /**
   * Sync cursors; the extended-data constructor starts them at the UNINITIALIZED constants (0),
   * and the partial constructor leaves them at the Java default of 0.
   */
  private long mLastSyncChatMessageId;
  private Date mLastSyncReadChatsDate;
  private long mLastSyncMoveId;
  private Date mLastGameActiveDate;
  private String mDapiSessionToken;
  private long mFacebookId;
  private String mFacebookShareFeed;
  private String mFacebookInviteFeed;
  private boolean mFacebookIsNewGameStarted;
  private Date mFacebookIsNewFirstDisplayDate;
  /**
   * The SERVER_PREFERENCE_ constants at the end of the class name keys expected in this map; this
   * class only stores and returns it.
   */
  private Map<String, Object> mServerProperties;
  private String mTwitterInviteText;
  private String mTwitterInviteLink;
  private String mTwitterBragText;
  private String mTwitterBragLink;
  private String mSerializedCustomServerDialog;
  private int mNumActiveGames;
  private String mGWFCookie;
  private int mFacebookIsNewDisplayCount;
  /**
   * Starts at the -1 sentinel, but every constructor overwrites it with its zid argument.
   */
  private long mZid = UNINITIALIZED_USER_ZID;
  private long mMeldelixAccountId = UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID;
  private String mGoogleId;
  private Date mReactivationDate;
  private boolean mWasShownOnFeaturedNewList;
  /**
   * Null after every constructor until setProfile runs; while it is null, the profile-based
   * getters return null or fall back to other names.
   */
  private Profile mProfile;
  /**
   * Sets built from strings by extractGameIds are synchronized, while sets given to the public Set
   * setters are stored exactly as given.
   */
  private Set<Long> mServerGameIds;
  private Set<Long> mYourTurnServerGameIds;
  private Set<Long> mTheirTurnServerGameIds;
  private int mChatFeatureState = ChatFeatureStates.USE_GWF_CHAT.getValue();

  /**
   * Sorted enabled languages, with the default language moved to index 0 by parseUserLanguageData.
   * An empty list means there is no default, which is reported as UNSUPPORTED.
   */
  private List<GameLanguage> mSupportedEnabledGameLanguages = new ArrayList<GameLanguage>();
  /**
   * Replaced as a whole, already sorted, each time a parsed map carries enabled-language info.
   */
  private ArrayList<GameLanguage> mSupportedFastModeGameLanguages = new ArrayList<GameLanguage>();
  /**
   * Recomputed at the end of every parse as whether the enabled list is non-empty.
   */
  private boolean mHasSupportedEnabledGameLanguages = false;
  private boolean mServerDefaultLanguageInfoContainsUnsupportedLanguge = false;
  /**
   * Only ever set to true, so once any map carried default-language info it stays true, even after
   * maps without that info are parsed later.
   */
  private boolean mHasParsedDefaultLanguage = false;
  private boolean mServerEnabledLanguagesInfoContainsUnsupportedLanguge = false;
  /**
   * Only ever set to true, and only when a parsed map carries enabled-language info.
   */
  private boolean mHasParsedEnabledLanguages = false;
  private boolean mIsInInitialLanguageSelection = false;

  private long mSupportedGameVersion;
  
  /**
   * With 3 retries and a 2000 ms step, tryUpdateUserExtendedDataOnInit allows fetches at 0, 2000,
   * 4000 and 6000 ms, four in total per user id.
   */
  private static final int UPDATE_EXTENDED_DATA_MAX_RETRIES = 3;
  private static final int UPDATE_EXTENDED_DATA_RETRY_DELAY = 2000;
  
  // Number of update extended data attempts made on User initialization, by user id.
  private static Map<Long, Integer> sUpdateExtendedDataRetriesOnInit = new ConcurrentHashMap<Long, Integer>();

  /**
   * Called for each user emitted by the remote fetch. It passes that fetched user, not this
   * instance, to saveExtendedDataOnInit, so this object's own fields stay unchanged.
   */
  private Action1<User> updateExtendedDataAction = new Action1<User> () {
    @Override
    public void call (User updatedUser) {
      saveExtendedDataOnInit(updatedUser);
    }
  };

  public boolean isInInitialLanguageSelection() {
    return mIsInInitialLanguageSelection;
  }

  public void setIsInInitialLanguageSelection(boolean isInSelection) {
    this.mIsInInitialLanguageSelection = isInSelection;
  }

  /**
   * Full constructor: assigns every field, turns the three game-id strings (text such as "[12,
   * 34]") into sets, may post the server fetch, and parses the extended-data map last.
   */
  public User(int primaryKey,
      long userId,
      String emailAddress,
      String name,
      String phoneNumber,
      String encodedAuthentication,
      Date createdAt,
      Map<String, Object> serverProperties,
      Date lastSignedEulaDate,
      long xp,
      long level,
      long coin,
      Map<String, String> extendedData,
      Map<String, String> recentOpponents,
      Date lastSyncGameDate,
      long lastSyncChatMessageId,
      Date lastSyncReadChatsDate,
      long lastSyncMoveId,
      Date lastGameActiveDate,
      long facebookId,
      String facebookName,
      String facebookShareFeed,
      String facebookInviteFeed,
      boolean facebookIsNewGameStarted,
      int facebookIsNewDisplayCount,
      Date facebookIsNewFirstDisplayDate,
      String twitterInviteText,
      String twitterInviteLink,
      String twitterBragText,
      String twitterBragLink,
      Map<String, String> customData,
      String serializedCustomServerDialog,
      int numActiveGames,
      String gwfCookie,
      long zid,
      long meldelixAccountId,
      String googleId,
      Date reactivationDate,
      boolean wasShownOnFeaturedNewList,
      String serverGameIds,
      String yourTurnServerGameIds,
      String theirTurnServerGameIds,
      int chatFeatureState,
      long supportedGameVersion
      ) {
    super(primaryKey);

    mUserId = userId;
    mEmailAddress = emailAddress;
    mName = name;
    mPhoneNumber = phoneNumber;
    mCreatedAt = createdAt;
    mLastSignedEulaDate = lastSignedEulaDate;
    mServerProperties = serverProperties;

    mEncodedAuthentication = encodedAuthentication;
    mCustomData = customData;
    mXp = xp;
    mLevel = level;
    mCoin = coin;
    mRecentOpponents = recentOpponents;
    mLastSyncGameDate = lastSyncGameDate;
    mLastSyncChatMessageId = lastSyncChatMessageId;
    mLastSyncReadChatsDate = lastSyncReadChatsDate;
    mLastSyncMoveId = lastSyncMoveId;
    mLastGameActiveDate = lastGameActiveDate;
    mFacebookId = facebookId;
    mFacebookName = facebookName;
    mFacebookShareFeed = facebookShareFeed;
    mFacebookInviteFeed = facebookInviteFeed;
    mFacebookIsNewGameStarted = facebookIsNewGameStarted;
    mFacebookIsNewDisplayCount = facebookIsNewDisplayCount;
    mFacebookIsNewFirstDisplayDate = facebookIsNewFirstDisplayDate;
    mTwitterInviteText = twitterInviteText;
    mTwitterInviteLink = twitterInviteLink;
    mTwitterBragText = twitterBragText;
    mTwitterBragLink = twitterBragLink;
    mSerializedCustomServerDialog = serializedCustomServerDialog;
    mNumActiveGames = numActiveGames;
    mGWFCookie = gwfCookie;
    mZid = zid;
    mMeldelixAccountId = meldelixAccountId;
    mGoogleId = googleId;
    mReactivationDate = reactivationDate;
    mWasShownOnFeaturedNewList = wasShownOnFeaturedNewList;
    mProfile = null;

    // The standard setters contain some requisite logic
    setServerGameIds(serverGameIds);
    // The argument is a String, so this resolves to the private overload, which parses the text
    // into a new synchronized set.
    setYourTurnServerGameIds(yourTurnServerGameIds);
    setTheirTurnServerGameIds(theirTurnServerGameIds);
    // Stored as a raw int; see ChatFeatureStates.
    mChatFeatureState = chatFeatureState;
    mSupportedGameVersion = supportedGameVersion;

    // Skipped for user id 4 and for users whose meldelix account id is already known. Only a delayed
    // fetch is posted here; the stored language data is parsed synchronously by setExtendedData
    // below.
    if(mUserId != 4L && mMeldelixAccountId == UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID) {
      tryUpdateUserExtendedDataOnInit();
    }

  // The fetch posted above only writes local storage and never calls setExtendedData on this
  // instance, so the language fields here come only from the map passed in.
  setExtendedData(extendedData);
  }

  /**
   * Partial constructor: it does not touch the extended data, game-id sets or language list. The
   * game-id getters return null and getSupportedDefaultGameLanguage returns UNSUPPORTED until
   * setters run, while xp, level, coin and sync ids keep the Java default of 0.
   */
  public User(long userId,
              String emailAddress,
              String name,
              String phoneNumber,
              Date createdAt,
              Map<String, Object> serverProperties,
              Date lastGameActiveDate,
              long facebookId,
              String facebookName,
              String facebookShareFeed,
              String facebookInviteFeed,
              String twitterInviteText,
              String twitterInviteLink,
              String twitterBragText,
              String twitterBragLink,
              String serializedCustomServerDialog,
              int numActiveGames,
              long zid,
              long meldelixAccountId,
              String googleId,
              Date reactivationDate,
              int chatFeatureState,
              long supportedGameVersion
              ) {
    mUserId = userId;
    mEmailAddress = emailAddress;
    mName = name;
    mPhoneNumber = phoneNumber;
    mCreatedAt = createdAt;
    mLastSignedEulaDate = null;
    mServerProperties = serverProperties;
    mLastGameActiveDate = lastGameActiveDate;
    mFacebookId = facebookId;
    mFacebookName = facebookName;
    mFacebookShareFeed = facebookShareFeed;
    mFacebookInviteFeed = facebookInviteFeed;
    mTwitterInviteText = twitterInviteText;
    mTwitterInviteLink = twitterInviteLink;
    mTwitterBragText = twitterBragText;
    mTwitterBragLink = twitterBragLink;
    mSerializedCustomServerDialog = serializedCustomServerDialog;
    mNumActiveGames = numActiveGames;
    mZid = zid;
    mMeldelixAccountId = meldelixAccountId;
    mGoogleId = googleId;
    mReactivationDate = reactivationDate;
    mProfile = null;
    mChatFeatureState = chatFeatureState;
    mSupportedGameVersion = supportedGameVersion;

    // Same rule as the full constructor: the fetch is scheduled only when the user id is not 4 and
    // the account id is still the -1 sentinel.
    if(mUserId != 4L && mMeldelixAccountId == UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID) {
      tryUpdateUserExtendedDataOnInit();
    }
  }

  /**
   * Same as the partial constructor above, but with no Facebook name parameter; null is passed in
   * its place.
   */
  public User(long userId,
              String emailAddress,
              String name,
              String phoneNumber,
              Date createdAt,
              Map<String, Object> serverProperties,
              Date lastGameActiveDate,
              long facebookId,
              String facebookShareFeed,
              String facebookInviteFeed,
              String twitterInviteText,
              String twitterInviteLink,
              String twitterBragText,
              String twitterBragLink,
              String serializedCustomServerDialog,
              int numActiveGames,
              long zid,
              long meldelixAccountId,
              String googleId,
              Date reactivationDate,
              int chatFeatureState,
              long supportedGameVersion
              ) {
    this(userId, emailAddress, name, phoneNumber, createdAt, serverProperties, lastGameActiveDate, facebookId, null, facebookShareFeed, facebookInviteFeed,
         twitterInviteText, twitterInviteLink, twitterBragText, twitterBragLink, serializedCustomServerDialog, numActiveGames, zid, meldelixAccountId, googleId, reactivationDate,
         chatFeatureState, supportedGameVersion);
  }

  /**
   * Builds a user from server-side fields with no local state: primary key 0; xp, level and coin
   * 0; sync ids and the display count at their UNINITIALIZED values; no authentication, cookie,
   * custom data or recent opponents.
   */
  public User(long userId,
              String emailAddress,
              String name,
              String phoneNumber,
              Date createdAt,
              Map<String, Object> serverProperties,
              Date lastGameActiveDate,
              long facebookId,
              String facebookShareFeed,
              String facebookInviteFeed,
              String twitterInviteText,
              String twitterInviteLink,
              String twitterBragText,
              String twitterBragLink,
              String serializedCustomServerDialog,
              int numActiveGames,
              long zid,
              long meldelixAccountId,
              String googleId,
              Date reactivationDate,
              Map<String, String> extendedData,
              String serverGameIds,
              String yourTurnServerGameIds,
              String theirTurnServerGameIds,
              int chatFeatureState,
              long supportedGameVersion
              ) {
    this(0,//PK
            userId, //userId,
            emailAddress, //emailAddress,
            name, //name,
            phoneNumber, //phoneNumber,
            null, //encodedAuthentication,
            createdAt, //createdAt,
            serverProperties, //serverProperties,
            null, //lastSignedEulaDate,
            0L, //xp,
            0L, //level,
            0L, //coin,
            extendedData, //extendedData,
            null, //recentOpponents,
            null, //lastSyncGameDate,
            UNINITIALIZED_LAST_SYNC_CHAT_MESSAGE_ID, //lastSyncChatMessageId
            null, //lastSyncReadChatsDate
            UNINITIALIZED_LAST_SYNC_MOVE_ID, //lastSyncMoveId
            lastGameActiveDate, //lastGameActiveDate
            facebookId, //facebookId,
            null, //facebookName
            facebookShareFeed, //facebookShareFeed,
            facebookInviteFeed, //facebookInviteFeed,
            false, //facebookIsNewGameStarted
            UNINITIALIZED_FACEBOOK_IS_NEW_DISPLAY_COUNT, //facebookIsNewDisplayCount
            null, //facebookIsNewFirstDisplayDate
            twitterInviteText, //twitterInviteText,
            twitterInviteLink, //twitterInviteLink,
            twitterBragText, //twitterBragText,
            twitterBragLink, //twitterBragLink,
            null, //customData,
            serializedCustomServerDialog, //serializedCustomServerDialog,
            numActiveGames, //numActiveGames,
            null, //gwfCookie
            zid, //zid
            meldelixAccountId, //meldelixAccountId
            googleId, //googleId
            reactivationDate, //reactivationDate
            false, //wasShownOnFeaturedNewList
            serverGameIds,
            yourTurnServerGameIds,
            theirTurnServerGameIds,
            chatFeatureState,
            supportedGameVersion);
  }

  /**
   * Fetches the user from the server and saves its extended data to local storage,
   * unless a local username is set for this user.
   * */
  public Observable<User> updateUserExtendedData() {
    // When the user center has a local username for this user, no request is made and the
    // observable emits a single null item, so subscribers see onNext(null) rather than an empty
    // stream. Otherwise the remote getUser call is subscribed on the io scheduler, and each
    // emitted user passes through updateExtendedDataAction before reaching subscribers.
    return (TextUtils.isEmpty(WFApplication.getInstance().getUserCenter().getLocalUsername(this)))
      ? WFComponentProvider.get().provideRemoteService().getUser(getUserId()).subscribeOn(Schedulers.io()).doOnNext(updateExtendedDataAction)
      : Observable.just(null)
      ;
  }

  /**
   * Minimally parameterized constructor taking only a user id and a name.
   */
  public User(long userId, String name) {
    // Delegates with a supported game version of 0.
    this(userId, name, 0);
  }

  /**
   * Same as the previous constructor, with the supported game version.
   */
  public User (long userId, String name, int supportedGameVersion) {
    // Uses -1 for active games, zid and meldelix account id, matching the UNINITIALIZED constants.
    // This constructor therefore schedules the construction-time fetch unless userId is 4.
    this(userId,
         null,   //mEmailAddress,
         name,
         null,   //mPhoneNumber,
         null,   //mCreatedAt,
         null,   //mServerProperties,
         null,   //mLastGameActiveDate,
         0L,     //mFacebookId,
         null,   //mFacebookShareFeed,
         null,   //mFacebookInviteFeed,
         null,   //mTwitterInviteText,
         null,   //mTwitterInviteLink,
         null,   //mTwitterBragText,
         null,   //mTwitterBragLink,
         null,   //mSerializedCustomServerDialog,
         -1,     //mNumActiveGames,
         -1L,    //mZid,
         -1L,    //mMeldelixAccountId,
         null,   //mGoogleId,
         null,   //mReactivationDate,
         ChatFeatureStates.USE_GWF_CHAT.getValue(),
          supportedGameVersion);
  }
  
  /**
   * Returns true if the language data parsed from the server contained an unsupported language.
   */
  public boolean hasDetectedUnsupportedLanguagesInUserData() {
    // Requires that both default and enabled language info have been parsed at least once. For
    // example, a map whose only language info is an unsupported default still gives false until
    // enabled-language info also arrives.
    return (mHasParsedDefaultLanguage && mHasParsedEnabledLanguages) &&
        (mServerDefaultLanguageInfoContainsUnsupportedLanguge ||
        mServerEnabledLanguagesInfoContainsUnsupportedLanguge);
  }
  
  public boolean hasLanguageDataBeenSetForUser() {
    return mHasParsedDefaultLanguage && mHasParsedEnabledLanguages;
  }

  /**
   * Synchronized on this instance. Only the parts present in the map are updated, so a map without
   * language keys keeps the previous lists and flags, except mHasSupportedEnabledGameLanguages,
   * which is recomputed and stays unchanged in that case.
   */
  private synchronized void parseUserLanguageData(Map<String, String> extendedData) {
    boolean validEnabledLanguagesDetected = false;
    // Starts from the current head of the list. If the map has no default key, the old default is
    // moved back to the front of any newly sorted list: with old list [B, A] and new sorted
    // enabled list [A, B, C], the result is [B, A, C].
    GameLanguage defaultLanguage = (mSupportedEnabledGameLanguages.size() > 0 ? mSupportedEnabledGameLanguages.get(DEFAULT_LANGUAGE_INDEX) : GameLanguage.UNSUPPORTED);

    if (GameLanguage.extendedUserDataContainsEnabledLanguageInfo(extendedData)) {
      // The fast-mode list depends only on enabled-language info and does not take part in the
      // default-first reordering below.
      ArrayList<GameLanguage> enabledFastModeLanguages = GameLanguage.parseEnabledFastModeLanguages(extendedData);
      Collections.sort(enabledFastModeLanguages);
      mSupportedFastModeGameLanguages = enabledFastModeLanguages;
      validEnabledLanguagesDetected = true;
    }

    if (GameLanguage.extendedUserDataContainsDefaultLanguageInfo(extendedData)) {
      defaultLanguage = GameLanguage.parseDefaultLanguage(extendedData);
      mHasParsedDefaultLanguage = true;

      // Reset before the check so that a later supported default clears an earlier unsupported
      // flag.
      mServerDefaultLanguageInfoContainsUnsupportedLanguge = false;
      if(defaultLanguage == GameLanguage.UNSUPPORTED) {
        mServerDefaultLanguageInfoContainsUnsupportedLanguge = true;
      }
    }

    if (validEnabledLanguagesDetected) {
      // Checked against the raw map, separately from the supported list parsed next, which holds
      // only the languages that parsed as supported.
      mServerEnabledLanguagesInfoContainsUnsupportedLanguge = GameLanguage.doesUserEnabledLanguageDataContainUnsupportedLanguage(extendedData);

      List<GameLanguage> languages = GameLanguage.parseSupportedEnabledLanguages(extendedData);
      Collections.sort(languages);

      mHasParsedEnabledLanguages = true;
      // Replaces the list object; copies already handed out by the getters are not affected.
      mSupportedEnabledGameLanguages = languages;
    }

    // Make the default game language first in the list
    if (defaultLanguage != GameLanguage.UNSUPPORTED) {
      // Drop every existing copy of the default language before re-adding it at the front
      while(mSupportedEnabledGameLanguages.contains(defaultLanguage)) {
        mSupportedEnabledGameLanguages.remove(defaultLanguage);
      }
      // After every copy is removed, the default is inserted at index 0. Sorted [A, B, C] with
      // default C becomes [C, A, B]. With an UNSUPPORTED default nothing moves, and index 0 is
      // whatever already leads the list.
      mSupportedEnabledGameLanguages.add(DEFAULT_LANGUAGE_INDEX, defaultLanguage);
    }

    // The flag is true exactly when the list is non-empty after the reordering.
    mHasSupportedEnabledGameLanguages = (mSupportedEnabledGameLanguages.size() > 0);
  }

  public GameLanguage getSupportedDefaultGameLanguage() {
    // Returns UNSUPPORTED when the list is empty; otherwise the head, which parseUserLanguageData
    // keeps as the default.
    return (mSupportedEnabledGameLanguages.size() > 0 ? mSupportedEnabledGameLanguages.get(DEFAULT_LANGUAGE_INDEX) : GameLanguage.UNSUPPORTED);
  }

  public ArrayList<GameLanguage> getSupportedEnabledLanguages() {
    // Returns a new list each call, so callers may change it without affecting this user.
    return new ArrayList<GameLanguage>(mSupportedEnabledGameLanguages);
  }

  public ArrayList<GameLanguage> getSupportedFastModeLanguages() {
    return new ArrayList<GameLanguage>(mSupportedFastModeGameLanguages);
  }

  /**
   * The map is kept by reference. Later changes to the caller's map show through getExtendedData,
   * but the language fields update only when this method is called again.
   */
  public void setExtendedData(Map<String, String> extendedData) {
    mExtendedData = extendedData;
    parseUserLanguageData(extendedData);
  }

  /**
   * Saves the updated user's account data to local storage in the background.
   */
  static void saveExtendedDataOnInit(final User updatedUser) {
    // Deferred, so the four storage writes run only on subscription, which happens on the io
    // scheduler. The inner observable completes empty. Items and errors are both discarded, so an
    // exception in one write skips the writes after it without any report.
    Observable.defer(new Func0<Observable<User>>() {
      @Override
      public Observable<User> call() {
        // Uses the fetched user's id and fields, not those of the instance whose construction
        // started the fetch.
        long userId = updatedUser.getUserId();
        WFApplication application = WFApplication.getInstance();

        UserDatabaseStorage userDatabaseStorage = application.getLocalStorage().getUserStorage();
        // Writes in this order: account id, extended data, chat feature state, then supported game
        // version.
        userDatabaseStorage.updateUserMeldelixAccountId(userId, updatedUser.getMeldelixAccountId());
        userDatabaseStorage.updateUserExtendedData(userId, updatedUser.getExtendedData());
        userDatabaseStorage.updateUserChatFeatureState(userId, updatedUser.getChatFeatureState());
        userDatabaseStorage.updateUserSupportedGameVersion(userId, updatedUser.getSupportedGameVersion());

        return Observable.empty();
      }
    })
    .subscribeOn(Schedulers.io())
    .subscribe(
      Actions.empty(),   // data from saving the user is ignored
      Actions.empty()    // exceptions from saving the user are ignored
    );

  }

  /**
   * Getter for the ID field
   */
  public long getUserId() {
    return mUserId;
  }


  public String getEmailAddress() {
    return mEmailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    mEmailAddress = emailAddress;
  }

  /**
   * Getter for the name field
   */
  public String getName() {
    return mName;
  }

  /**
   * Setter for the name field
   */
  public void setName(String name) {
    mName = name;
  }

  /**
   * Get the username for the profile. In the case that a username is not available,
   * return the local name.
   * @return Profile username, otherwise local name.
   */
  public String getUsername() {
    // A null or empty profile username falls back to mName, which may itself be null.
    if (mProfile != null && mProfile.getUserName() != null && mProfile.getUserName().length() > 0) {
      return mProfile.getUserName();
    }
    return mName;
  }

  public String getFacebookName() {
    return mFacebookName;
  }

  public void setFacebookName(String facebookName) {
    mFacebookName = facebookName;
  }

  /**
   * A non-null local username from the user center wins, even if it is empty. Otherwise the
   * profile name is tried, then the Facebook name, then mName.
   */
  private String getDisplayName(boolean isShortForm) {
      String localUsername = WFApplication.getInstance().getUserCenter().getLocalUsername(this);
      if (localUsername == null) {
        localUsername = getProfileDisplayName(isShortForm);
        if (TextUtils.isEmpty(localUsername)) {
          localUsername = getFacebookOrGWFName(isShortForm);
        }
      }

      return localUsername;
  }

  /**
   * Getter for a short name that will be suitable for displaying to users.
   */
  public String getShortDisplayName() {
    return getDisplayName(true);
  }

  /**
   * Getter for a name that will be suitable for displaying to users.
   */
  public String getDisplayName() {
    return getDisplayName(false);
  }

  /**
   * Returns the Facebook name when it is non-empty, else mName.
   */
  private String getFacebookOrGWFName(boolean isShortForm) {
    String facebookDisplayName = getFacebookDisplayName(isShortForm);
    if (TextUtils.isEmpty(facebookDisplayName)) {
      return mName;
    }
    else {
      return facebookDisplayName;
    }
  }

  /**
   * Returns null unless the profile has a first name. Short form adds the upper-cased first letter
   * of the last name and a period, so "Jo" and "river" give "Jo R."; long form adds the whole last
   * name; with no last name only the first name is returned.
   */
  private String getProfileDisplayName(boolean isShortForm) {
    String displayName = null;
    if (mProfile != null && !TextUtils.isEmpty(mProfile.getFirstName())) {
      StringBuilder sb = new StringBuilder();
      sb.append(mProfile.getFirstName());
      if (!TextUtils.isEmpty(mProfile.getLastName())) {
        sb.append(" ");
        if (isShortForm) {
          sb.append(StringUtils.firstLetterUpper(mProfile.getLastName())).append(".");
        }
        else {
          sb.append(mProfile.getLastName());
        }
      }
      displayName = sb.toString();
    }
    return displayName;
  }

  /**
   * Returns null whenever the Facebook session is not valid. For the current user the name comes
   * from the current Facebook user; for others it comes from the matching app friend, then from
   * mFacebookName.
   */
  private String getFacebookDisplayName(boolean isShortForm) {
    String facebookDisplayName = null;
    
    FacebookManager fbManager = WFComponentProvider.get().provideFacebookManager();
    if (fbManager.isSessionValid()) {
      try {
        // If this user is THE user
        if (WFApplication.getInstance().getUserCenter().getUser().getUserId() == mUserId) {
          if (isShortForm) {
            facebookDisplayName = fbManager.getCurrentFacebookUser().getShortDisplayName();
          }
          else { 
            facebookDisplayName = fbManager.getCurrentFacebookUser().getDisplayName();
          }
  
          // Returns here even when the Facebook name is null, so the current user never reaches
          // the friend lookup or mFacebookName.
          return facebookDisplayName;
        }
      } 
      catch (UserNotFoundException e) {
      }

      // Reached when there is no current user or this is another user. The friend is looked up by
      // mFacebookId, which is 0 when unset.
      FacebookFriend friend = fbManager.getCurrentFacebookUser().getFacebookAppFriendById(mFacebookId);
      // Try to get a name from a facebook profile
      if (friend != null && friend.getShortDisplayName() != null) {
          // A friend is used only if its short name is non-null; the long form then reads
          // getDisplayName, which is not checked for null.
          if (isShortForm) {
            facebookDisplayName = friend.getShortDisplayName();
          }
          else {
            facebookDisplayName = friend.getDisplayName();
          }
      }

      // Try use the Facebook name
      else if (mFacebookName != null && !mFacebookName.equals("")) {
          if (isShortForm) {
            // The static helper derives the short form from the stored full name.
            facebookDisplayName = FacebookFriend.getShortDisplayName(mFacebookName);
          }
          else {
            facebookDisplayName = mFacebookName;
          }
      }
    }
      
    return facebookDisplayName;      
  }


  /**
   * Getter for a short display name; falls back to an obfuscated form of the name
   * when no profile or Facebook name is available.
   */
  public String getObfuscatedDisplayName() {
    // Follows the same chain as the display names, but skips the local username and ends with the
    // UserUtils helper applied to mName instead of the plain name.
    String displayName = getProfileDisplayName(true);
    if (TextUtils.isEmpty(displayName)) {
      displayName = getFacebookDisplayName(true);
      if (TextUtils.isEmpty(displayName)) {
        displayName = UserUtils.obfuscateName(mName, OBFUSCATION_LENGTH);
      }
    }
    return displayName;
  }
  
  /**
   * Getter for the first letter of the display name, upper-cased.
   */
  public String getTileDisplayLetter() {
    // Uses the long display-name chain, so a local username or profile name takes priority here as
    // well.
    return StringUtils.firstLetterUpper(getDisplayName());
  }

  /**
   * Getter for a Date that defines when this user object was created
   */
  public Date getCreatedAt() {
    return mCreatedAt;
  }

  /**
   * Getter for the reactivation date
   */
  public Date getReactivationDate() {
    return mReactivationDate;
  }

  /**
   * Setter for the reactivation date
   */
  public void setReactivationDate(Date reactivationDate) {
    mReactivationDate = reactivationDate;
  }

  /**
   * Getter for the phone number field
   */
  public String getPhoneNumber() {
    return mPhoneNumber;
  }

  /**
   * Setter for the phone number field
   */
  public void setPhoneNumber(String phoneNumber) {
    mPhoneNumber = phoneNumber;
  }

  /**
   * Getter for a Date that define the last time the user signed the end user license agreement
   */
  public Date getLastSignedEulaDate() {
    return mLastSignedEulaDate;
  }

  /**
   * Setter for the last signed EULA date
   */
  public void setLastSignedEulaDate(Date lastSignedEulaDate) {
    mLastSignedEulaDate = lastSignedEulaDate;
  }

  /**
   * Getter for the encoded authentication field
   */
  public String getEncodedAuthentication() {
    return mEncodedAuthentication;
  }

  /**
   * Getter for the GWF authentication cookie
   */
  public String getGWFCookie() {
    return mGWFCookie;
  }

  /**
   * Getter for the custom data field
   */
  public Map<String, String> getCustomData() {
    return mCustomData;
  }

  /**
   * Getter for the Last Sync Chat Message Id
   */
  public long getLastSyncChatMessageId() {
    return mLastSyncChatMessageId;
  }

  /**
   * Set the last sync chat message id
   */
  public void setLastSyncChatMessageId(long mLastSyncChatMessageId) {
    this.mLastSyncChatMessageId = mLastSyncChatMessageId;
  }

  public Date getLastSyncReadChatsDate() {
    return mLastSyncReadChatsDate;
  }

  public void setLastSyncReadChatsDate(Date lastSyncReadChatsDate) {
    this.mLastSyncReadChatsDate = lastSyncReadChatsDate;
  }

  /**
   * Getter for the last sync game date
   */
  public Date getLastSyncGameDate() {
    return mLastSyncGameDate;
  }

  /**
   * Set the last sync game date
   */
  public void setLastSyncGameDate(Date lastSyncGameDate) {
    mLastSyncGameDate = lastSyncGameDate;
  }

  /**
   * Getter for the last sync move id
   */
  public long getLastSyncMoveId() {
    return mLastSyncMoveId;
  }

  /**
   * Set the last sync move id
   */
  public void setLastSyncMoveId(long lastSyncMoveId) {
    mLastSyncMoveId = lastSyncMoveId;
  }

  /**
   * Setter for the encoded authentication field
   */
  public void setEncodedAuthentication(String encodedAuthentication) {
    mEncodedAuthentication = encodedAuthentication;
  }

  /**
   * Setter for the GWF authentication cookie
   */
  public void setGWFCookie(String gwfCookie) {
    mGWFCookie = gwfCookie;
  }

  /**
   * Setter for the encoded authentication field which will be derived from the
   * provided username and password, creating an encoded combination.
   * The username is lowercased before encoding.
   * @param username username the user login with
   * @param password password the user login with
   */
  public void setEncodedAuthentication(String username, String password) {
    // Only the username is lowercased, using the English locale so the result does not depend on
    // the device locale; the password keeps its case. For example, "User1" and "Pw" encode
    // "user1:Pw".
    username = username.toLowerCase(Locale.ENGLISH);
    String usernamePassword = username + ":" + password;
    String encodedAuth = Base64.encodeBytes(usernamePassword.getBytes());
    setEncodedAuthentication(encodedAuth);
  }


  /** Getter for the Xp field
   */
  public long getXp(){
    return mXp;
  }

  /** Getter for the level field
  */
  public long getLevel(){
    return mLevel;
  }

  /** Getter for the coin field
  */
  public long getCoin(){
    return mCoin;
  }

  public Map<String, String> getExtendedData() {
    return mExtendedData;
  }

  public Map<String, String> getRecentOpponents(){
    return mRecentOpponents;
  }

  public Date getLastGameActiveDate() {
    return mLastGameActiveDate;
  }

  public void setLastGameActiveDate(Date lastGameActiveDate) {
    mLastGameActiveDate = lastGameActiveDate;
  }

  public long getFacebookId() {
    return mFacebookId;
  }
  
  public void setFacebookId(long facebookId) {
    mFacebookId = facebookId;
  }

  public Map<String, Object> getServerProperties() {
    return mServerProperties;
  }

  /**
   * Getter for the facebook share feed
   */
  public String getFacebookShareFeed() {
    return mFacebookShareFeed;
  }

  public void setFacebookShareFeed(String shareFeed) {
    this.mFacebookShareFeed = shareFeed;
  }

  /**
   * Getter for the facebook invite feed
   */
  public String getFacebookInviteFeed() {
    return mFacebookInviteFeed;
  }

  public void setFacebookInviteFeed(String inviteFeed) {
    this.mFacebookInviteFeed = inviteFeed;
  }

  public boolean isFacebookIsNewGameStarted() {
    return mFacebookIsNewGameStarted;
  }

  public int getFacebookIsNewDisplayCount() {
    return mFacebookIsNewDisplayCount;
  }

  public void incrementFacebookIsNewDisplayCount() {
    ++mFacebookIsNewDisplayCount;
  }

  public void setFacebookIsNewGameStarted(boolean facebookIsNewGameStarted) {
    this.mFacebookIsNewGameStarted = facebookIsNewGameStarted;
  }

  public void setFacebookIsNewDisplayCount(int facebookIsNewDisplayCount) {
    mFacebookIsNewDisplayCount = facebookIsNewDisplayCount;
  }

  public Date getFacebookIsNewFirstDisplayDate() {
    return mFacebookIsNewFirstDisplayDate;
  }

  public void setFacebookIsNewFirstDisplayDate(Date facebookIsNewFirstDisplayDate) {
    mFacebookIsNewFirstDisplayDate = facebookIsNewFirstDisplayDate;
  }

  /**
   * Getter for the twitter invite text string
   */
  public String getTwitterInviteText() {
    return mTwitterInviteText;
  }

  /**
   * Getter for the twitter invite link string
   */
  public String getTwitterInviteLink() {
    return mTwitterInviteLink;
  }

  /**
   * Getter for the twitter brag text string
   */
  public String getTwitterBragText() {
    return mTwitterBragText;
  }

  /**
   * Getter for the twitter brag link string
   */
  public String getTwitterBragLink() {
    return mTwitterBragLink;
  }

  @Override
  public long getServerId() {
    // The server id of a user is its user id.
    return mUserId;
  }

  /**
   * Getter for the serialized server driven dialog
   */
  public String getSerializedServerDialog() {
    return mSerializedCustomServerDialog;
  }

  /**
   * Setter for the serialized server driven dialog
   */
  public void setSerializedServerDialog(String serializedCustomDialog) {
    this.mSerializedCustomServerDialog = serializedCustomDialog;
  }

  /**
   * Getter for the # of active games the user is currently engaged in
   */
  public int getNumActiveGames() {
    return mNumActiveGames;
  }

  /**
   * Setter for the # of active games the user is currently engaged in
   */
  public void setNumActiveGames(int numActiveGames) {
    this.mNumActiveGames = numActiveGames;
  }

  /**
   * Getter for the DAPI session token
   */
  public String getDapiSessionToken() {
    return mDapiSessionToken;
  }

  /**
   * Setter for the DAPI session token
   */
  public void setDapiSessionToken(String token) {
    mDapiSessionToken = token;
  }

  public void setZid(long zid) {
    mZid = zid;
  }

  public long getZid() {
    return mZid;
  }

  public void setMeldelixAccountId(long meldelixAccountId) {
    mMeldelixAccountId = meldelixAccountId;
  }

  public long getMeldelixAccountId() {
    return mMeldelixAccountId;
  }

  public boolean hasMeldelixAccountId() {
    // Any value above -1, including 0, counts as a known account id.
    return mMeldelixAccountId > UNINITIALIZED_USER_MELDELIX_ACCOUNT_ID;
  }

  public String getGoogleId() {
    return mGoogleId;
  }

  public void setProfile(Profile profile) {
    mProfile = profile;
  }

  public Profile getProfile() {
    return mProfile;
  }

  /**
   * Localized display name for user gender. If unknown, return null
   */
  public String getGender() {
    String localizedGender = null;
    if (mProfile != null) {
      String gender = mProfile.getGender();
      String[] genderLabels = WFApplication.getInstance().getResources().getStringArray(R.array.zn_gender_array);
      if (gender != null) {
        // Maps profile codes "o", "m" and "f" to entries 0, 1 and 2 of the gender string array;
        // any other code, or a null code, yields null.
        localizedGender = gender.equals("o") ? genderLabels[0] :
              gender.equals("m") ? genderLabels[1] : gender.equals("f") ? genderLabels[2] : null;
      }
    }
    return localizedGender;
  }

  /**
   * College user was graduated from, or null if unknown
   */
  public String getCollege() {
    String college = null;
    if (mProfile != null) {
      college = mProfile.getCollege();
    }
    return college;
  }

  /**
   * Joins state and country with ", ". The state stays a code in short format and is expanded by
   * LocationUtils otherwise. A US country uses a dedicated string resource; other countries use
   * their display name in the default locale.
   */
  private String getLocation(boolean isShortFormat) {
    String location = null;
    if (mProfile != null) {
      ProfileLocation profileLoc = mProfile.getLocation();
      if (profileLoc != null) {
        StringBuilder sb = new StringBuilder();
        if (profileLoc.getState() != null) {
          if (isShortFormat) {
            sb.append(profileLoc.getState());
          } else {
            sb.append(LocationUtils.stateFromCode(profileLoc.getState()));
          }
        }
        if (profileLoc.getCountry() != null) {
          // This locale is built only to look up the country's display name.
          Locale locale = new Locale("", profileLoc.getCountry());
          if (sb.length() > 0) {
            sb.append(", ");
          }
          // Compares against the two-letter code "US" returned by Locale.US.getCountry().
          if (profileLoc.getCountry().equals(Locale.US.getCountry())) {
            sb.append(WFApplication.getInstance().getString(R.string.profile_locale_US));
          } else {
            sb.append(locale.getDisplayCountry(Locale.getDefault()));
          }
        }
        // A location with neither state nor country gives null rather than an empty string.
        if (sb.length() > 0) {
          location = sb.toString();
        }
      }
    }
    return location;
  }

  public String getLocation() {
    return getLocation(false);
  }
  
  /**
   * Null without a profile; otherwise the profile's create time is formatted through Localize.
   */
  public String getJoinedMeldelix() {
    String joined = null;
    if (mProfile != null) {
      if (mProfile.getCreateTime() == null) {
        // A missing create time is only reported; the null is still passed to getPlayingSinceDate.
        WFApplication.getInstance().caughtException(
            new RuntimeException("Profile had null create time " + mProfile.toString()));
      }
      joined = Localize.getPlayingSinceDate(Localize.getDateFromTimeString(mProfile.getCreateTime()));
    }
    return joined;
  }

  public String getProfilePictureURL() {
    return UserUtils.getProfilePictureURL(mUserId);
  }

  public boolean wasShownOnFeaturedNewList() {
    return mWasShownOnFeaturedNewList;
  }

  public void setWasShownOnFeaturedNewList(boolean wasShownOnFeaturedNewList) {
    mWasShownOnFeaturedNewList = wasShownOnFeaturedNewList;
  }

  public Set<Long> getServerGameIds() {
    return mServerGameIds;
  }

  /**
   * Stores the given set by reference, with no parsing and no synchronization wrapper added.
   */
  public void setServerGameIds(Set<Long> serverGameIds) {
    mServerGameIds = serverGameIds;
  }

  private void setServerGameIds(String serverGameIds) {
    // Whatever set is created or cleared here, the field ends up holding the new synchronized set
    // returned by extractGameIds, which is empty for a null or empty string.
    if (mServerGameIds == null) {
      mServerGameIds = Collections.synchronizedSet(new HashSet<Long>());
    } else {
      mServerGameIds.clear();
    }
    mServerGameIds = extractGameIds(serverGameIds);
  }

  public Set<Long> getYourTurnServerGameIds() {
    return mYourTurnServerGameIds;
  }

  public void setYourTurnServerGameIds(Set<Long> yourTurnServerGameIds) {
    mYourTurnServerGameIds = yourTurnServerGameIds;
  }

  private void setYourTurnServerGameIds(String yourTurnServerGameIds) {
    // Follows the same sequence as the server-game-id string setter.
    if (mYourTurnServerGameIds == null) {
      mYourTurnServerGameIds = Collections.synchronizedSet(new HashSet<Long>());
    } else {
      mYourTurnServerGameIds.clear();
    }
    mYourTurnServerGameIds = extractGameIds(yourTurnServerGameIds);
  }

  public Set<Long> getTheirTurnServerGameIds() {
    return mTheirTurnServerGameIds;
  }

  public void setTheirTurnServerGameIds(Set<Long> theirTurnServerGameIds) {
    mTheirTurnServerGameIds = theirTurnServerGameIds;
  }

  private void setTheirTurnServerGameIds(String theirTurnServerGameIds) {
    // Follows the same sequence as the server-game-id string setter.
    if (mTheirTurnServerGameIds == null) {
      mTheirTurnServerGameIds = Collections.synchronizedSet(new HashSet<Long>());
    } else {
      mTheirTurnServerGameIds.clear();
    }
    mTheirTurnServerGameIds = extractGameIds(theirTurnServerGameIds);
  }

  public int getChatFeatureState() {
    return mChatFeatureState;
  }

  public void setChatFeatureState(int chatFeatureState) {
    mChatFeatureState = chatFeatureState;
  }

  public long getSupportedGameVersion() {
    return mSupportedGameVersion;
  }

  public void setSupportedGameVersion(long version) {
    mSupportedGameVersion = version;
  }

  public void setXp(long xp) {
    mXp = xp;
  }

  public void setLevel(long level) {
    mLevel = level;
  }

  public void setCoin(long coin) {
    mCoin = coin;
  }

  public void setRecentOpponents(Map<String, String> recentOpponents) {
    mRecentOpponents = recentOpponents;
  }

  /**
   * Removes every square bracket, splits on commas and parses each trimmed piece as a long. Blank
   * or non-numeric pieces are skipped and duplicates collapse, so "[12, ,x, 34, 12]" yields {12,
   * 34}.
   */
  private Set<Long> extractGameIds(String jsonArray) {
    Set<Long> gameIds = Collections.synchronizedSet(new HashSet<Long>());
    if (!TextUtils.isEmpty(jsonArray)) {
      String[] gameIdStrings = jsonArray.replaceAll("[\\[\\]]", "").split(",");
      if (gameIdStrings != null) {
        for (int i =0; i < gameIdStrings.length; i++) {
          try {
            String gameString = gameIdStrings[i].trim();
            if (gameString.length() > 0) {
              gameIds.add(Long.parseLong(gameString));
            }
          } catch (NumberFormatException exception) {
            // ignore
          }
        }
      }
    }
    return gameIds;
  }

  /**
   * Schedules a fetch of extendedData from the server, up to a limited number of attempts per user id.
   */
  private void tryUpdateUserExtendedDataOnInit() {
    // Each attempt is delayed UPDATE_EXTENDED_DATA_RETRY_DELAY ms longer than the previous one
    Integer updateExtendedDataRetries = sUpdateExtendedDataRetriesOnInit.get(mUserId);
    // The first attempt for a user id records a count of 0.
    if (updateExtendedDataRetries == null) {
      updateExtendedDataRetries = 0;
      sUpdateExtendedDataRetriesOnInit.put(mUserId, updateExtendedDataRetries);
    }
    // Counts 0 through 3 pass, giving four fetches per user id. After that, new instances for the
    // same id schedule nothing until clearUpdateExtendedDataRetries runs.
    if (updateExtendedDataRetries <= UPDATE_EXTENDED_DATA_MAX_RETRIES) {
      // The delay grows with the count: attempts 0, 1, 2 and 3 wait 0, 2000, 4000 and 6000 ms.
      long updateExtendedDataDelay = updateExtendedDataRetries * UPDATE_EXTENDED_DATA_RETRY_DELAY;
      // The count advances before posting, so it goes up whether or not the fetch later runs or
      // succeeds.
      sUpdateExtendedDataRetriesOnInit.put(mUserId, ++updateExtendedDataRetries);
      // The delayed task runs on the main thread, where the user-center lookup and the subscribe
      // call take place; the network work itself moves to the io scheduler.
      Handler mHandler = new Handler(Looper.getMainLooper());
      mHandler.postDelayed(
        new Runnable () {
          @Override
          public void run() {
            try {
              com.meldelix.wwf3.user.data.User me = WFApplication.getInstance().getUserCenter().getUser();
              // Fetches only when this instance is the current user. Instances for other users
              // still use up an attempt for their id.
              if(me != null && me.getUserId() == User.this.getUserId()) {
                User.this.updateUserExtendedData().subscribe(
                  Actions.empty(),   // the fetched user is saved by updateUserExtendedData
                  Actions.empty()    // exceptions from fetching the user are ignored
                );
              }
            } catch (UserNotFoundException e) {
              // no current user
            }
          }
        },
        updateExtendedDataDelay);
    }
  }

  /**
   * Clears the counts for every user id, so the next construction of each user can fetch again.
   */
  public static void clearUpdateExtendedDataRetries() {
    sUpdateExtendedDataRetriesOnInit.clear();
  }


  /**
   * Constant keys we expect to be present in the server props
   */
  public static final String SERVER_PREFERENCE_FEATURES = "features";
  /**
   * Keys for the map returned by getServerProperties.
   */
  public static final String SERVER_PREFERENCE_SHORT_POLL_TIMER = "ShortPollTimer";
  public static final String SERVER_PREFERENCE_LONG_POLL_TIMER = "LongPollTimer";
  public static final String SERVER_PREFERENCE_BACKGROUND_POLL_TIMER = "BackgroundPollTimer";
  public static final String SERVER_PREFERENCE_MERGE_NOTIFICATION_TIMER = "MergeLockedNotificationTimer";
  public static final String SERVER_PREFERENCE_CURRENT_EULA_DATE = "CurrentEulaDate";

  public static final int UNINITIALIZED_USER_ID = -1;
  public static final int UNINITIALIZED_FACEBOOK_ID = 0;
  /**
   * Values used by the extended-data constructor for its sync cursors and the display count.
   */
  public static final int UNINITIALIZED_LAST_SYNC_MOVE_ID = 0;
  public static final int UNINITIALIZED_FACEBOOK_IS_NEW_DISPLAY_COUNT = 0;
  public static final int UNINITIALIZED_LAST_SYNC_CHAT_MESSAGE_ID = 0;
  public static final int UNINITIALIZED_COINS = 0;
  public static final int UNINITIALIZED_XP = 0;

  @Override
  public String toString() {
    // Builds one "label = value" line per field. Maps and sets print through their own toString,
    // and null fields print as "null".
    StringBuilder builder = new StringBuilder();
    builder.append("USER\n");
    builder.append("PK = ").append(getPrimaryKey()).append('\n');
    builder.append("ID = ").append(mUserId).append('\n');
    builder.append("Created At = ").append(mCreatedAt).append('\n');
    builder.append("Email Address = ").append(mEmailAddress).append('\n');
    builder.append("Name = ").append(mName).append('\n');
    builder.append("Phone Number = ").append(mPhoneNumber).append('\n');
    builder.append("Last Signed Eula Date = ").append(mLastSignedEulaDate).append('\n');

    builder.append("Custom Data = ").append(mCustomData).append('\n');
    builder.append("Xp = ").append(mXp).append('\n');
    builder.append("Level = ").append(mLevel).append('\n');
    builder.append("Coin = ").append(mCoin).append('\n');
    builder.append("ExtendedData = ").append(mExtendedData).append('\n');
    builder.append("RecentOpponents = ").append(mRecentOpponents).append('\n');
    builder.append("chatFeatureState = ").append(mChatFeatureState).append('\n');
    builder.append("supportedGameVersion = ").append(mSupportedGameVersion).append('\n');

    builder.append("LastSyncGameDate = ").append(mLastSyncGameDate).append('\n');
    builder.append("LastChatMessageId = ").append(mLastSyncChatMessageId).append('\n');
    builder.append("LastReadChatsDate = ").append(mLastSyncReadChatsDate).append("\n");
    builder.append("LastSyncMoveId = ").append(mLastSyncMoveId).append('\n');
    builder.append("Last Game Active Date = ").append(mLastGameActiveDate).append('\n');
    builder.append("facebookId = ").append(mFacebookId).append('\n');
    builder.append("facebookShareFeed = ").append(mFacebookShareFeed).append('\n');
    builder.append("facebookInviteFeed = ").append(mFacebookInviteFeed).append('\n');
    builder.append("facebookIsNewGameStarted = ").append(mFacebookIsNewGameStarted).append('\n');
    builder.append("facebookIsNewDisplayCount = ").append(mFacebookIsNewDisplayCount).append('\n');
    builder.append("facebookIsNewFirstDisplayDate = ").append(mFacebookIsNewFirstDisplayDate).append('\n');
    builder.append("twitterInviteText = ").append(mTwitterInviteText).append('\n');
    builder.append("twitterInviteLink = ").append(mTwitterInviteLink).append('\n');
    builder.append("twitterBragText = ").append(mTwitterBragText).append('\n');
    builder.append("twitterBragLink = ").append(mTwitterBragLink).append('\n');
    builder.append("serializedCustomDialog = ").append(mSerializedCustomServerDialog).append('\n');
    builder.append("Active Games = ").append(mNumActiveGames).append('\n');
    builder.append("DAPI session token = ").append(mDapiSessionToken).append('\n');

    builder.append("mMeldelixAccountId = ").append(mMeldelixAccountId).append('\n');
    builder.append("mGoogleId = ").append(mGoogleId).append('\n');
    builder.append("mReactivationDate = ").append(mReactivationDate).append('\n');
    builder.append("mWasShownOnFeaturedNewList = ").append(mWasShownOnFeaturedNewList).append('\n');

    builder.append("mServerGameIds = ").append(mServerGameIds).append('\n');
    builder.append("mYourTurnServerGameIds = ").append(mYourTurnServerGameIds).append('\n');
    builder.append("mTheirTurnServerGameIds = ").append(mTheirTurnServerGameIds).append('\n');

    return builder.toString();
  }
}
