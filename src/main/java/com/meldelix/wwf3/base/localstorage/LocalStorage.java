/*
 * Builds the app's single SQLite-backed store and hands out one storage object per table, plus
 * helpers that act on the current user. The constructor sets up a DatabaseManager with an
 * initializer built around this object, creates every table storage, and only then opens the
 * database. The current user's id is read from ConfigManager under "CurrentUserId" and kept in a
 * field until logoutCurrentUser clears it; the current-user methods resolve that id before
 * touching the user table. In debug mode each cursor is built through createTrackedCursor, so its
 * creation can be recorded.
 */
package com.meldelix.wwf3.base.localstorage;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.util.Log;

import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.toybox.utils.DatabaseManagerTransaction;
import com.meldelix.toybox.utils.IDatabaseStats;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameDatabaseStorage;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.jni.WFBindings;
import com.meldelix.words2.move.data.MoveDatabaseStorage;
import com.meldelix.words2.move.data.PartialMoveDatabaseStorage;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.user.data.UserDatabaseStorage;
import com.meldelix.words2.conversation.data.ConversationDatabaseStorage;
import com.meldelix.words2.conversation.data.ConversationMessageDatabaseStorage;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage;
import com.meldelix.words2.badge.data.BadgeMetaDataDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeGoalDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeRewardDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardDatabaseStorage;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.appmodel.user.IUserCenter;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class LocalStorage implements ILocalStorage {

  private static final String TAG = "LocalStorage";

  private Context context;
  private DatabaseManager databaseManager;
  private UserDatabaseStorage userStorage;
  private GameDatabaseStorage gameStorage;
  private MoveDatabaseStorage moveStorage;
  private PartialMoveDatabaseStorage partialMoveStorage;
  private ConversationDatabaseStorage conversationStorage;
  private ConversationMessageDatabaseStorage conversationMessageStorage;
  private InventoryDatabaseStorage inventoryStorage;
  private BadgeDatabaseStorage badgeStorage;
  private BadgeUserDataDatabaseStorage badgeUserDataStorage;
  private BadgeMetaDataDatabaseStorage badgeMetaDataStorage;
  private ChallengeDatabaseStorage challengeStorage;
  private ChallengeGoalDatabaseStorage challengeGoalStorage;
  private ChallengeRewardDatabaseStorage challengeRewardStorage;
  private ChallengeIntervalRewardDatabaseStorage challengeIntervalRewardStorage;
  private ExceptionLogger exceptionLogger;
  private IDatabaseStats databaseStats;
  private final ConfigManager configManager;
  /**
   * Holds the id last read from ConfigManager. It stays NO_USER_ID until getUserId first succeeds,
   * and returns to NO_USER_ID after logoutCurrentUser.
   */
  private long cachedUserId = NO_USER_ID;
  private boolean debugMode;
  /**
   * Non-null only in debug mode, which is also the only mode where createTrackedCursor is
   * installed as the cursor factory.
   */
  private DatabaseCursorTracker cursorTracker;
  private GameCenter gameCenter;
  private IUserCenter userCenter;

  /**
   * Marks that no current user id is known.
   */
  public static final long NO_USER_ID = -1;

  @Inject
  public LocalStorage(@Named("application_context") Context inContext,
                      @Named("database_handler") String inDatabaseHandler,
                      @Named("database_name") String inDatabaseName,
                      @Named("database_version") int inDatabaseVersion,
                      @Named("database_tracker_report_mode") int inDatabaseTrackerMode,
                      @Named("debug_mode") boolean inDebugMode,
                      IDatabaseStats databaseStats,
                      ExceptionLogger exceptionLogger,
                      ConfigManager configManager) {
    // Keeping the application context rather than the one passed in means this long-lived object
    // holds no reference to a shorter-lived context.
    this.context = inContext.getApplicationContext();
    this.debugMode = inDebugMode;
    this.databaseStats = databaseStats;
    this.configManager = configManager;

    DatabaseInitializer initializer = new DatabaseInitializer(this, inDatabaseHandler);
    // A null factory makes SQLite use its default cursors, so cursor tracking is off outside debug
    // mode.
    SQLiteDatabase.CursorFactory cursorFactory = null;
    if (this.debugMode) {
      this.cursorTracker = new DatabaseCursorTracker(inDatabaseTrackerMode);

      // The method reference matches the newCursor signature of SQLiteDatabase.CursorFactory, so
      // each cursor this database creates comes from createTrackedCursor.
      cursorFactory = this::createTrackedCursor;
    }

    // The initializer and cursor factory are handed over here, before any storage field is set.
    // The database itself is not opened until openDatabase is called further down.
    this.databaseManager = DatabaseManager.initializeDatabaseManager(
        inDatabaseHandler, this.context, inDatabaseName, inDatabaseVersion, initializer,
        cursorFactory, databaseStats, inDebugMode);

    // All storages must exist before openDatabase, since createDatabase, dropDatabase and
    // upgradeDatabase call into every one of them.
    this.userStorage = new UserDatabaseStorage(this.databaseManager, inDatabaseHandler);
    this.gameStorage = new GameDatabaseStorage(this.databaseManager, inDatabaseHandler);
    this.moveStorage = new MoveDatabaseStorage(this.databaseManager, inDatabaseHandler);
    this.partialMoveStorage = new PartialMoveDatabaseStorage(this.databaseManager, inDatabaseHandler);
    this.conversationStorage = new ConversationDatabaseStorage(this.databaseManager, inDatabaseHandler);
    this.conversationMessageStorage = new ConversationMessageDatabaseStorage(this.databaseManager, inDatabaseHandler);
    this.inventoryStorage = new InventoryDatabaseStorage(this.databaseManager, inDatabaseHandler);
    this.badgeStorage = new BadgeDatabaseStorage(this.databaseManager, inDatabaseHandler);
    this.badgeUserDataStorage = new BadgeUserDataDatabaseStorage(this.databaseManager, inDatabaseHandler);
    this.badgeMetaDataStorage = new BadgeMetaDataDatabaseStorage(this.databaseManager, inDatabaseHandler);
    this.challengeStorage = new ChallengeDatabaseStorage(this.databaseManager, inDatabaseHandler);
    this.challengeGoalStorage = new ChallengeGoalDatabaseStorage(this.databaseManager, inDatabaseHandler);
    this.challengeRewardStorage = new ChallengeRewardDatabaseStorage(this.databaseManager, inDatabaseHandler);
    this.challengeIntervalRewardStorage = new ChallengeIntervalRewardDatabaseStorage(this.databaseManager, inDatabaseHandler);

    databaseManager.openDatabase();

    this.exceptionLogger = exceptionLogger;
  }

  /**
   * Captures the calling thread's stack so the stats object and the tracker can record where the
   * query was run. It then returns an ordinary SQLiteCursor, so tracking sees only the cursor's
   * creation, not its later use.
   */
  private Cursor createTrackedCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
    StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

    if (this.debugMode) {
      this.databaseStats.onCursorCreated(editTable, query.toString(), stackTrace);
    }
    this.cursorTracker.onCursorCreated(editTable, query, stackTrace);

    return new SQLiteCursor(masterQuery, editTable, query);
  }

  @Override
  public void setGameCenter(GameCenter gameCenter) {
    this.gameCenter = gameCenter;
  }

  @Override
  public void setUserCenter(IUserCenter userCenter) {
    this.userCenter = userCenter;
  }

  @Override
  public UserDatabaseStorage getUserStorage() {
    return this.userStorage;
  }

  @Override
  public GameDatabaseStorage getGameStorage() {
    return this.gameStorage;
  }

  @Override
  public MoveDatabaseStorage getMoveStorage() {
    return this.moveStorage;
  }

  @Override
  public PartialMoveDatabaseStorage getPartialMoveStorage() {
    return this.partialMoveStorage;
  }

  @Override
  public boolean createUser(User user, boolean setCurrentUser) {
    try {
      this.userStorage.create(user);

      if (setCurrentUser) {
        WFBindings.updateUserId(user.getUserId());
      }

      return true;
    } catch (Exception e) {
      Log.w(TAG, "Could not create user", e);
      this.exceptionLogger.caughtException(new Throwable("Could not create user: " + user + " current user:" + setCurrentUser));

      return false;
    }
  }

  @Override
  public void updateCurrentUserData(long userLevel, long numGamesPlayedAgainst, long numWonAgainst,
                                    Map<String, String> supportedGameVersions, Map<String, String> extendedUserData) throws UserNotFoundException {
    // getUser() resolves the current id first, so with no current user this throws
    // UserNotFoundException before anything is written.
    this.userStorage.updateUserData(getUser().getUserId(), userLevel, -1, numGamesPlayedAgainst, numWonAgainst, supportedGameVersions, extendedUserData);
  }

  @Override
  public void updateCurrentUserRefreshState(Date lastSyncGameDate, long lastSyncMoveId) throws
      UserNotFoundException {
    this.userStorage.updateRefreshState(getUser().getUserId(), lastSyncGameDate, lastSyncMoveId);
  }

  @Override
  public void updateUserName(long userId, String name) throws UserNotFoundException {
    // Called only for its exception: an unknown id fails here with UserNotFoundException before
    // the update runs. Email and phone number are passed as null.
    getUser(userId);
    this.userStorage.updateUserNameAndEmailAndPhoneNumber(userId, name, null, null);
  }

  @Override
  public User getUser(int primaryKey) throws UserNotFoundException {
    // Turns the storage's ModelObjectNotFoundException into a UserNotFoundException that carries
    // the same key, so callers handle one exception type for both lookups.
    try {
      return this.userStorage.get(primaryKey);
    } catch (ModelObjectNotFoundException e) {
      throw new UserNotFoundException(primaryKey, e);
    }
  }

  /**
   * @return true if we have a user, false if not.
   */
  @Override
  public boolean hasUser(long userId) {
    // Any UserNotFoundException from getUser(long) becomes false; other exceptions propagate to
    // the caller.
    try {
      getUser(userId);
      return true;
    } catch (UserNotFoundException e) {
      return false;
    }
  }

  @Override
  public User getUser(long userId) throws UserNotFoundException {
    return this.userStorage.get(userId);
  }

  @Override
  public List<User> getUsers() {
    return this.userStorage.getAll();
  }

  @Override
  public void updateCurrentUserFromSync(User newUser) throws UserNotFoundException {
    // Only the current user's id is taken from the stored row; the values to write come from
    // newUser.
    User currentUser = getUser();
    this.userStorage.updateUserFromSync(currentUser.getUserId(), newUser);
  }

  @Override
  public void updateCurrentUserGWFCookie(String gwfCookie) throws UserNotFoundException {
    this.userStorage.updateUserGWFCookie(getUser().getUserId(), gwfCookie);
  }

  @Override
  public User getUser() throws UserNotFoundException {
    long userId = getUserId();
    return this.userStorage.get(userId);
  }

  /**
   * Returns the cached id when there is one; otherwise reads "CurrentUserId" with NO_USER_ID as
   * the default. For example, a stored 42 is cached, and later calls skip ConfigManager. A missing
   * value throws and caches nothing, so the next call reads the config again.
   */
  @Override
  public long getUserId() throws UserNotFoundException {
    if (this.cachedUserId != NO_USER_ID) {
      return this.cachedUserId;
    }

    long userId = this.configManager.getLong("CurrentUserId", NO_USER_ID);

    if (userId == NO_USER_ID) {
      throw new UserNotFoundException("Could not find current user id.");
    }

    this.cachedUserId = userId;

    return userId;
  }

  @Override
  public boolean hasUser() {
    // Returns true only when both steps succeed: a current id is known and the user table has a
    // row for it.
    try {
      getUser(getUserId());
    } catch (UserNotFoundException unfe) {
      return false;
    }

    return true;
  }

  @Override
  public void logoutCurrentUser() {
    // Clearing the cache first makes getUserId read "CurrentUserId" from ConfigManager again on
    // its next call. This method does not change that config value.
    this.cachedUserId = NO_USER_ID;
    // The native side is told NO_USER_ID, the same marker this class uses for no current user.
    WFBindings.updateUserId(NO_USER_ID);
    this.wipe();
  }

  @Override
  public void performTransaction(final Runnable runnable) {
    // Adapts the Runnable to DatabaseManagerTransaction; how begin, commit and failure are handled
    // is left to that class's start method.
    DatabaseManagerTransaction databaseManagerTransaction = new DatabaseManagerTransaction() {
      @Override
      public final void run() {
        runnable.run();
      }
    };

    databaseManagerTransaction.start(this.databaseManager);
  }

  @Override
  public void wipe() {
    // Deletes rows from four tables only: moves and partial moves first, then games, then users.
    // Conversation, inventory, badge and challenge rows stay in place, and no table is dropped.
    this.moveStorage.deleteAll();
    this.partialMoveStorage.deleteAll();
    this.gameStorage.deleteAll();
    this.userStorage.deleteAll();
  }

  /**
   * Covers the tables of every storage above.
   */
  @Override
  public void createDatabase() {
    // Adding a storage means adding it here, in dropDatabase, in upgradeDatabase and in the
    // constructor. The three methods walk the same fourteen storages in the same order.
    this.userStorage.createTable();
    this.gameStorage.createTable();
    this.moveStorage.createTable();
    this.partialMoveStorage.createTable();
    this.conversationStorage.createTable();
    this.conversationMessageStorage.createTable();
    this.inventoryStorage.createTable();
    this.badgeStorage.createTable();
    this.badgeUserDataStorage.createTable();
    this.badgeMetaDataStorage.createTable();
    this.challengeStorage.createTable();
    this.challengeGoalStorage.createTable();
    this.challengeRewardStorage.createTable();
    this.challengeIntervalRewardStorage.createTable();
  }

  @Override
  public void dropDatabase() {
    this.userStorage.dropTable();
    this.gameStorage.dropTable();
    this.moveStorage.dropTable();
    this.partialMoveStorage.dropTable();
    this.conversationStorage.dropTable();
    this.conversationMessageStorage.dropTable();
    this.inventoryStorage.dropTable();
    this.badgeStorage.dropTable();
    this.badgeUserDataStorage.dropTable();
    this.badgeMetaDataStorage.dropTable();
    this.challengeStorage.dropTable();
    this.challengeGoalStorage.dropTable();
    this.challengeRewardStorage.dropTable();
    this.challengeIntervalRewardStorage.dropTable();
  }

  @Override
  public void upgradeDatabase(int oldVersion, int newVersion) {
    // Every storage gets the same oldVersion and newVersion, and none is skipped, even when the
    // two versions are equal.
    this.userStorage.upgradeTable(oldVersion, newVersion);
    this.gameStorage.upgradeTable(oldVersion, newVersion);
    this.moveStorage.upgradeTable(oldVersion, newVersion);
    this.partialMoveStorage.upgradeTable(oldVersion, newVersion);
    this.conversationStorage.upgradeTable(oldVersion, newVersion);
    this.conversationMessageStorage.upgradeTable(oldVersion, newVersion);
    this.inventoryStorage.upgradeTable(oldVersion, newVersion);
    this.badgeStorage.upgradeTable(oldVersion, newVersion);
    this.badgeUserDataStorage.upgradeTable(oldVersion, newVersion);
    this.badgeMetaDataStorage.upgradeTable(oldVersion, newVersion);
    this.challengeStorage.upgradeTable(oldVersion, newVersion);
    this.challengeGoalStorage.upgradeTable(oldVersion, newVersion);
    this.challengeRewardStorage.upgradeTable(oldVersion, newVersion);
    this.challengeIntervalRewardStorage.upgradeTable(oldVersion, newVersion);
  }

  /**
   * Neither this nor getMoves overrides an interface method. Each is a single storage query
   * reached through the matching getter.
   */
  public com.meldelix.words2.game.data.Game getLatestSoloSeriesGame() {
    return getGameStorage().findLatestSoloSeriesGame();
  }

  public List<com.meldelix.words2.move.data.Move> getMoves(long gameId) {
    return getMoveStorage().findByGameId(gameId);
  }

  @Override
  public ConversationDatabaseStorage getConversationStorage() {
    return this.conversationStorage;
  }

  @Override
  public ConversationMessageDatabaseStorage getConversationMessageStorage() {
    return this.conversationMessageStorage;
  }

  @Override
  public InventoryDatabaseStorage getInventoryStorage() {
    return this.inventoryStorage;
  }

  @Override
  public BadgeDatabaseStorage getBadgeStorage() {
    return this.badgeStorage;
  }

  @Override
  public BadgeUserDataDatabaseStorage getBadgeUserDataStorage() {
    return this.badgeUserDataStorage;
  }

  @Override
  public BadgeMetaDataDatabaseStorage getBadgeMetaDataStorage() {
    return this.badgeMetaDataStorage;
  }

  @Override
  public ChallengeDatabaseStorage getChallengeStorage() {
    return this.challengeStorage;
  }

  @Override
  public ChallengeGoalDatabaseStorage getChallengeGoalStorage() {
    return this.challengeGoalStorage;
  }

  @Override
  public ChallengeRewardDatabaseStorage getChallengeRewardStorage() {
    return this.challengeRewardStorage;
  }

  @Override
  public ChallengeIntervalRewardDatabaseStorage getChallengeIntervalRewardStorage() {
    return this.challengeIntervalRewardStorage;
  }
}
