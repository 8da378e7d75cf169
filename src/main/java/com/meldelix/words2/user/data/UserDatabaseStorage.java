/*
 * Maps User objects to and from rows of the users table and keeps the shared User instances that
 * callers get back. Lookups by user id, Facebook id or account id try the in-memory indexes first.
 * On a miss they query the table, build a User with loadFromCursor and index it with cacheUser.
 * Partial updates compare each incoming value with the cached copy, put only the differing columns
 * as strings into a map and pass it to doUpdate. Deletes and drops change the table first and then
 * remove the matching index entries. The three index arrays are shared state guarded by one
 * read-write lock, and createTable and upgradeTable must stay in step with the columns that the
 * load and save methods read and write.
 */
package com.meldelix.words2.user.data;


import com.meldelix.wwf3.user.data.User;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.collection.LongSparseArray;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.base.localstorage.DatabaseModelStorage;
import com.meldelix.wwf3.base.localstorage.LocalStorageConstants;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;
import com.meldelix.words2.common.utils.DatabaseManager;
import com.meldelix.words2.common.utils.DatabaseManager.DataType;
import com.meldelix.words2.common.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Stores users in the "users" table and keeps three in-memory indexes of loaded users: by user id,
 * by Facebook id and by Meldelix account id. Facebook id 0 and account id -1 mean none and are never
 * indexed. Cached objects are handed to callers as they are. The update methods change them in
 * place so they stay in step with the row.
 */
public class UserDatabaseStorage extends DatabaseModelStorage<User>
{
  /**
   * Single lookups take the read lock. cacheUser, clearCache and both delete overrides take the
   * write lock and change every index they touch inside one hold, so a reader sees either all of a
   * user's entries or none.
   */
  private final ReadWriteLock lock = new ReentrantReadWriteLock();
  /**
   * Keyed by the server user id from the user_id column, not by the local pk. That is why
   * delete(int) has to scan the values to find a primary key.
   */
  private final LongSparseArray<User> usersById = new LongSparseArray<>();
  /**
   * Holds the same User instance as usersById, under its Facebook id. Users with Facebook id 0 get
   * no entry, so a lookup for 0 always misses here.
   */
  private final LongSparseArray<User> usersByFacebookId = new LongSparseArray<>();
  /**
   * Holds the same User instance as usersById, under its account id. Users with account id -1 get
   * no entry.
   */
  private final LongSparseArray<User> usersByMeldelixAccountId = new LongSparseArray<>();

  /**
   * The base class receives the table name given here, while the SQL built in this class uses
   * getTableName().
   */
  public UserDatabaseStorage(DatabaseManager databaseManager, String tableName)
  {
    super(databaseManager, tableName);
  }

  @Override
  public void createTable()
  {
    // Read once so that every addColumn call targets the same table.
    final String tableName = getTableName();

    // Creates the table, then adds one column per call. Each name must match the strings used in
    // loadFromCursor, getContentValues and the update methods below. The boolean argument is
    // passed through to DatabaseManager.addColumn as it stands.
    mDatabaseManager.createTable(tableName);
    mDatabaseManager.addColumn("user_id", tableName, DataType.LONG, true);
    mDatabaseManager.addColumn("email_address", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("name", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("phone_number", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("created_at", tableName, DataType.DATE, false);
    mDatabaseManager.addColumn("last_signed_eula_date", tableName, DataType.DATE, false);
    mDatabaseManager.addColumn("encoded_authentication", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("custom_data", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("user_xp", tableName, DataType.LONG, false);
    mDatabaseManager.addColumn("user_xp_for_current_level", tableName, DataType.LONG, false);
    mDatabaseManager.addColumn("user_level", tableName, DataType.LONG, false);
    mDatabaseManager.addColumn("user_coin", tableName, DataType.LONG, false);
    mDatabaseManager.addColumn("extended_user_data", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("recent_opponents", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("last_sync_game_date", tableName, DataType.DATE, false);
    mDatabaseManager.addColumn("last_sync_chat_message_id", tableName, DataType.LONG, false);
    mDatabaseManager.addColumn("last_sync_move_id", tableName, DataType.LONG, false);
    mDatabaseManager.addColumn("last_game_active_date", tableName, DataType.DATE, false);
    mDatabaseManager.addColumn("facebook_id", tableName, DataType.LONG, false);
    mDatabaseManager.addColumn("facebook_feed", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("facebook_invite_feed", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("facebook_name", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("facebook_is_new_game_started", tableName, DataType.BOOLEAN, false);
    // Passes "0" as an extra argument, just as upgradeTable does for this column. The SQL
    // increment in incrementUsersFacebookIsNewDisplayCount adds 1 to whatever value this column
    // holds.
    mDatabaseManager.addColumn("facebook_is_new_display_count", tableName, DataType.INTEGER, false, "0");
    mDatabaseManager.addColumn("facebook_is_new_first_display_date", tableName, DataType.DATE, false);
    mDatabaseManager.addColumn("twitter_invite_text", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("twitter_invite_brag", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("twitter_brag_text", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("twitter_brag_link", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("custom_server_dialog", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("word_game_active_game_count", tableName, DataType.INTEGER, false);
    mDatabaseManager.addColumn("dapi_session_token", tableName , DataType.TEXT, false);
    mDatabaseManager.addColumn("gwf_cookie", tableName, DataType.TEXT, false);
    mDatabaseManager.addColumn("zid", tableName, DataType.LONG, true);
    mDatabaseManager.addColumn("meldelix_account_id", tableName, DataType.LONG, true);
    mDatabaseManager.addColumn("google_id", tableName, DataType.TEXT, true);
    // These three calls name the table as the literal "users", which is the same value
    // getTableName() returns.
    mDatabaseManager.addColumn("last_sync_read_chats_date", "users", DataType.DATE, false);
    mDatabaseManager.addColumn("reactivated_time", "users", DataType.DATE, false);
    mDatabaseManager.addColumn("was_shown_on_featured_new", "users", DataType.BOOLEAN, false);
    mDatabaseManager.addColumn("server_game_ids", tableName, DataType.TEXT, true);
    mDatabaseManager.addColumn("your_turn_server_game_ids", tableName, DataType.TEXT, true);
    mDatabaseManager.addColumn("their_turn_server_game_ids", tableName, DataType.TEXT, true);
    mDatabaseManager.addColumn("user_chat_feature_state", tableName, DataType.INTEGER, false);
    mDatabaseManager.addColumn("supported_game_version", tableName, DataType.LONG, false);
  }

  @Override
  protected User loadFromCursor(Cursor cursor)
  {
    int primaryKey = getInt(cursor, "pk");
    long id = getLong(cursor, "user_id");
    String emailAddress = getString(cursor, "email_address");
    String name = getString(cursor, "name");
    String phoneNumber = getString(cursor, "phone_number");
    Date createdAt = getDate(cursor, "created_at");

    String encodedAuthentication = getString(cursor, "encoded_authentication");
    Date lastSignedEula = getDate(cursor, "last_signed_eula_date");
    long totalXp = getLong(cursor, "user_xp");
    long xpForCurrentLevel = getLong(cursor, "user_xp_for_current_level");
    long level = getLong(cursor, "user_level");
    long coin = getLong(cursor, "user_coin");
    // The three map columns hold text written by mapToString in getContentValues, and stringToMap
    // turns that text back into a map.
    Map<String, String> extendedUserData = stringToMap(getString(cursor, "extended_user_data"));
    Map<String, String> recentOpponents = stringToMap(getString(cursor, "recent_opponents"));
    Date lastSyncGameDate = getDate(cursor, "last_sync_game_date");
    long lastSyncChatMessageId = getLong(cursor, "last_sync_chat_message_id");
    long lastSyncMoveId = getLong(cursor, "last_sync_move_id");
    Date lastGameActiveDate = getDate(cursor, "last_game_active_date");
    long facebookId = getLong(cursor, "facebook_id");
    String facebookName = getString(cursor, "facebook_name");
    String facebookFeed = getString(cursor, "facebook_feed");
    String facebookInviteFeed = getString(cursor, "facebook_invite_feed");

    boolean isFacebookIsNewGameStarted = getBoolean(cursor, "facebook_is_new_game_started");
    int facebookIsNewDisplayCount = getInt(cursor, "facebook_is_new_display_count");
    Date facebookIsNewFirstDisplayDate = getDate(cursor, "facebook_is_new_first_display_date");
    String twitterInviteText = getString(cursor, "twitter_invite_text");
    String twitterInviteBrag = getString(cursor, "twitter_invite_brag");
    String twitterBragText = getString(cursor, "twitter_brag_text");
    String twitterBragLink = getString(cursor, "twitter_brag_link");
    Map<String, String> customData = stringToMap(getString(cursor, "custom_data"));
    String customServerDialog = getString(cursor, "custom_server_dialog");
    int activeGameCount = getInt(cursor, "word_game_active_game_count");

    String dapiSessionToken = getString(cursor, "dapi_session_token");
    String gwfCookie = getString(cursor, "gwf_cookie");
    long zid = getLong(cursor, "zid");
    long meldelixAccountId = getLong(cursor, "meldelix_account_id");
    String googleId = getString(cursor, "google_id");
    Date lastSyncReadChats = getDate(cursor, "last_sync_read_chats_date");
    Date reactivatedTime = getDate(cursor, "reactivated_time");
    boolean wasShownOnFeaturedNewList = getBoolean(cursor, "was_shown_on_featured_new");
    String serverGameIds = getString(cursor, "server_game_ids");
    String yourTurnServerGameIds = getString(cursor, "your_turn_server_game_ids");
    String theirTurnServerGameIds = getString(cursor, "their_turn_server_game_ids");
    int chatFeatureState = getInt(cursor, "user_chat_feature_state");
    long supportedGameVersion = getLong(cursor, "supported_game_version");

    // User's constructor takes positional arguments, so the order here must match its parameter
    // list exactly. A swap between two values of the same type would compile and store data in the
    // wrong field. One slot is passed null.
    User result = new User(primaryKey, id, emailAddress, name, phoneNumber,
                                encodedAuthentication, createdAt, null, lastSignedEula,
                                totalXp, xpForCurrentLevel, level, coin,
                                extendedUserData, recentOpponents,
      lastSyncGameDate,
                                lastSyncChatMessageId, lastSyncReadChats,
      lastSyncMoveId, lastGameActiveDate,
                                facebookId, facebookName, facebookFeed, facebookInviteFeed,
                                isFacebookIsNewGameStarted, facebookIsNewDisplayCount,
                                facebookIsNewFirstDisplayDate, twitterInviteText, twitterInviteBrag,
                                twitterBragText, twitterBragLink, customData, customServerDialog,
                                activeGameCount, gwfCookie, zid, meldelixAccountId,
                                googleId, reactivatedTime, wasShownOnFeaturedNewList, serverGameIds, yourTurnServerGameIds, theirTurnServerGameIds, chatFeatureState, supportedGameVersion);

    // The session token is not a constructor argument, so it is set after the object is built.
    result.setDapiSessionToken(dapiSessionToken);

    return result;
  }

  @Override
  protected ContentValues getContentValues(User user)
  {
    ContentValues values = new ContentValues();

    values.put("user_id", user.getUserId());
    // escapeString is applied only to email, name and phone here. The update methods below pass
    // those same fields to doUpdate as raw strings.
    values.put("email_address", escapeString(user.getEmailAddress()));
    values.put("name", escapeString(user.getName()));
    values.put("phone_number", escapeString(user.getPhoneNumber()));
    values.put("created_at", dateToString(user.getCreatedAt()));
    values.put("encoded_authentication", user.getEncodedAuthentication());
    values.put("last_signed_eula_date", dateToString(user.getLastSignedEulaDate()));
    values.put("user_xp", user.getTotalXp());
    values.put("user_xp_for_current_level", user.getXpForCurrentLevel());
    values.put("user_level", user.getLevel());
    values.put("user_coin", user.getCoin());
    values.put("extended_user_data", mapToString(user.getExtendedData()));
    values.put("recent_opponents", mapToString(user.getRecentOpponents()));
    values.put("last_sync_game_date", dateToString(user.getLastSyncGameDate()));
    values.put("last_sync_chat_message_id", user.getLastSyncChatMessageId());
    values.put("last_sync_move_id", user.getLastSyncMoveId());
    values.put("last_game_active_date", dateToString(user.getLastGameActiveDate()));
    values.put("facebook_id", user.getFacebookId());

    // The Facebook name is put only when it is non-null. A null name leaves the key out of the
    // values instead of putting an explicit null.
    if (user.getFacebookName()!= null) {
      values.put("facebook_name", user.getFacebookName());
    }

    values.put("facebook_feed", user.getFacebookShareFeed());
    values.put("facebook_invite_feed", user.getFacebookInviteFeed());
    values.put("facebook_is_new_game_started", user.isFacebookIsNewGameStarted());
    values.put("facebook_is_new_display_count", user.getFacebookIsNewDisplayCount());
    values.put("facebook_is_new_first_display_date", dateToString(user.getFacebookIsNewFirstDisplayDate()));
    values.put("twitter_invite_text", user.getTwitterInviteText());
    values.put("twitter_invite_brag", user.getTwitterInviteLink());
    values.put("twitter_brag_text", user.getTwitterBragText());
    values.put("twitter_brag_link", user.getTwitterBragLink());

    // When the custom data map is null, the custom_data key is left out.
    if (user.getCustomData() != null) {
      values.put("custom_data", mapToString(user.getCustomData()));
    }

    values.put("custom_server_dialog", user.getSerializedServerDialog());
    values.put("word_game_active_game_count", user.getNumActiveGames());
    values.put("dapi_session_token", user.getDapiSessionToken());
    values.put("gwf_cookie", user.getGWFCookie());
    values.put("zid", user.getZid());
    values.put("meldelix_account_id", user.getMeldelixAccountId());

    values.put("google_id", user.getGoogleId());
    values.put("last_sync_read_chats_date", dateToString(user.getLastSyncReadChatsDate()));
    values.put("reactivated_time", dateToString(user.getReactivationDate()));
    values.put("was_shown_on_featured_new", user.wasShownOnFeaturedNewList());
    // The three game-id columns store the toString() text of each collection and are left out when
    // it is null. The sync methods use String.valueOf on the same objects, which gives the same
    // text for a non-null value.
    if (user.getServerGameIds() != null) {
      values.put("server_game_ids", user.getServerGameIds().toString());
    }
    if (user.getYourTurnServerGameIds() != null) {
      values.put("your_turn_server_game_ids", user.getYourTurnServerGameIds().toString());
    }
    if (user.getTheirTurnServerGameIds() != null) {
      values.put("their_turn_server_game_ids", user.getTheirTurnServerGameIds().toString());
    }
    values.put("user_chat_feature_state", user.getChatFeatureState());
    values.put("supported_game_version", user.getSupportedGameVersion());
    return values;
  }

  @Override
  public String[] getColumns() {
    return LocalStorageConstants.USERS_TABLE_COLUMNS;
  }

  @Override
  public User get(long userId) throws UserNotFoundException
  {
    User cachedUser = getFromCache(userId);
    if (cachedUser != null) {
      return cachedUser;
    }

    try {
      User model = super.get(userId);
      cacheUser(model);
      return model;
    } catch (ModelObjectNotFoundException e) {
      throw new UserNotFoundException(e);
    }
  }

  /**
   * Indexes one user in up to three arrays while holding the write lock, skipping the none values
   * 0 and -1. put replaces any entry already stored under the same key, so loading a user a second
   * time makes the newest instance the one returned.
   */
  private void cacheUser(User model) {
    lock.writeLock().lock();

    usersById.put(model.getUserId(), model);

    if (model.getMeldelixAccountId() != -1) {
      usersByMeldelixAccountId.put(model.getMeldelixAccountId(), model);
    }

    if (model.getFacebookId() != 0) {
      usersByFacebookId.put(model.getFacebookId(), model);
    }

    lock.writeLock().unlock();
  }

  /**
   * Looks only in memory and returns null on a miss without querying. The update methods use it to
   * decide whether a cached copy also needs changing; with no cached copy they fall back to
   * writing every supplied value.
   */
  public User getFromCache(long userId) {
    lock.readLock().lock();
    User m = usersById.get(userId);
    lock.readLock().unlock();
    return m;
  }

  /**
   * Empties all three indexes at once. deleteAll and dropTable call it after the table has been
   * emptied or removed.
   */
  private void clearCache() {
    lock.writeLock().lock();

    usersById.clear();
    usersByMeldelixAccountId.clear();
    usersByFacebookId.clear();

    lock.writeLock().unlock();
  }

  /**
   * Holds the read lock just for the lookup and returns null when no user with this Facebook id
   * has been indexed.
   */
  private User getCachedByFacebookId(long facebookId) {
    lock.readLock().lock();
    User m = usersByFacebookId.get(facebookId);
    lock.readLock().unlock();
    return m;
  }

  /**
   * Checks the account-id index and, on a miss, queries the table and indexes the first matching
   * row. Example: with 42 not cached, the query filters on meldelix_account_id = 42 and the loaded
   * user is cached under its user id, its account id and, if it is non-zero, its Facebook id.
   * Passing -1 always goes to the database, because -1 is never indexed.
   */
  public User getByMeldelixId(long meldelixAccountId) throws UserNotFoundException {
    lock.readLock().lock();
    User cachedUser =  usersByMeldelixAccountId.get(meldelixAccountId);
    lock.readLock().unlock();

    if (cachedUser != null) {
      return cachedUser;
    }

    User user = null;
    Cursor cursor = null;
    try {
      // Run the query
      cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), "meldelix_account_id = " + meldelixAccountId);
      // Only the first matching row is used. The where clause is built from a long, so it is a
      // plain number such as meldelix_account_id = 42.
      if (cursor.moveToFirst()) {
        user = loadFromCursor(cursor);
      }
    } catch (Exception e) {
      // Any failure while querying or reading the row is reported to the application and
      // swallowed. user stays null, so the caller gets UserNotFoundException rather than the
      // original error.
      WFApplication.getInstance().caughtException(e);
    } finally {
      // The cursor is closed on both the success path and the failure path. loadFromCursor has
      // already copied every value into the User before this runs.
      if (cursor != null) {
        cursor.close();
      }
    }

    if (user == null) {
      throw new UserNotFoundException("Could not find " + User.class.getSimpleName() + " for pMeldelixAccountId: '" + meldelixAccountId + "'.");
    } else {
      // Caching happens only after the cursor is closed and a user was found, so a failed lookup
      // leaves the indexes unchanged.
      cacheUser(user);
    }

    return user;
  }

  /**
   * Follows the same rules as getByMeldelixId, keyed by Facebook id; a failed query also ends in
   * UserNotFoundException.
   */
  public User getByFacebookId(long facebookId) throws UserNotFoundException {
    User cachedUser = getCachedByFacebookId(facebookId);
    if (cachedUser != null) {
      return cachedUser;
    }

    User user = null;
    Cursor cursor = null;
    try {
      // Run the query
      cursor = mDatabaseManager.getCursor(getTableName(), getColumns(), "facebook_id = " + facebookId);
      // Only the first row with this Facebook id is loaded. A lookup for 0 skips the cache,
      // because 0 is never indexed, and goes straight to this query.
      if (cursor.moveToFirst()) {
        user = loadFromCursor(cursor);
      }
    } catch (Exception e) {
      WFApplication.getInstance().caughtException(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    if (user == null) {
      throw new UserNotFoundException("Could not find " + User.class.getSimpleName() + " for pFacebookId: '" + facebookId + "'.");
    } else {
      cacheUser(user);
    }

    return user;
  }

  public void markAsShownOnFeaturedNewSection(List<Long> userIds)
  {
    // A null or empty list returns before any cached user is touched or any SQL is run.
    if (userIds == null || userIds.size() == 0) {
      return;
    }

    // Unboxes each Long, so a null element throws NullPointerException before the statement is
    // built. The cached copies are marked first so that readers of the cache see the flag at once.
    for (long id : userIds) {
      User u = getFromCache(id);
      if (u != null) {
        u.setWasShownOnFeaturedNewList(true);
      }
    }

    // Builds one UPDATE for all the ids. Example: ids 5 and 9 give UPDATE users SET
    // was_shown_on_featured_new = 1  WHERE user_id IN (5,9). Rows that are not cached are updated
    // as well, because the WHERE clause matches by user_id.
    StringBuilder query = new StringBuilder();
    query.append("UPDATE ").append(getTableName());
    query.append(" SET was_shown_on_featured_new").append(" = 1 ");
    query.append(" WHERE user_id").append(" IN (");
    // isFirst puts the comma before every id except the first, so the list has no leading or
    // trailing comma.
    boolean isFirst = true;
    for (Long id : userIds) {
      if (!isFirst) {
        query.append(',');
      } else {
        isFirst = false;
      }
      // Appending a Long gives its decimal digits, so only numbers go into the SQL text.
      query.append(id);
    }
    query.append(')');

    mDatabaseManager.executeSqlStatement(query.toString());
  }

  /**
   * Adds one to the display count of every listed Facebook id, both in memory and in the table. It
   * returns at once on a null or empty list.
   */
  public void incrementUsersFacebookIsNewDisplayCount(List<Long> facebookIds) {
    if (facebookIds == null || facebookIds.size() == 0) {
      return;
    }

    for (long id : facebookIds) {
      // Cached users are found through the Facebook-id index. A user is bumped in memory only if
      // it was indexed there; the database row is bumped either way.
      User u = getCachedByFacebookId(id);
      if (u != null) {
        u.incrementFacebookIsNewDisplayCount();
      }
    }

    // The increment happens in SQL, so the row goes up by one from whatever it holds now. Example:
    // ids 100 and 200 give UPDATE users SET facebook_is_new_display_count =
    // facebook_is_new_display_count + 1 WHERE facebook_id IN (100,200).
    StringBuilder query = new StringBuilder();
    query.append("UPDATE ").append(getTableName());
    query.append(" SET facebook_is_new_display_count").append(" = ");
    query.append("facebook_is_new_display_count").append(" + 1");
    query.append(" WHERE facebook_id").append(" IN (");
    boolean isFirst = true;
    for (Long id : facebookIds) {
      if (!isFirst) {
        query.append(',');
      } else {
        isFirst = false;
      }
      query.append(id);
    }
    query.append(')');

    mDatabaseManager.executeSqlStatement(query.toString());
  }

  /**
   * Writes only the fields that carry a value and differ from the cached copy, and updates that
   * copy as it goes. Level, total XP and XP for the current level use -1 to mean no value, coin
   * uses 0, and the two maps use null. Example: with level 7 cached, passing 7 skips the column,
   * while passing 8 puts "8" under user_level and sets the cached level to 8.
   */
  public void updateUserData(long userId, long totalXp, long xpForCurrentlevel, long level, long coin, Map<String, String> extendedData, Map<String, String> recentOpponents)
  {
    // A null result here means no cached copy, and then every argument that is not its none value
    // is written.
    User u = getFromCache(userId);

    Map<String, String> values = new HashMap<>();
    if (level != -1 &&
        (u == null || u.getLevel() != level)) {
      values.put("user_level", String.valueOf(level));
      if (u != null) {
        u.setLevel(level);
      }
    }
    if (totalXp != -1 &&
        (u == null || u.getTotalXp() != totalXp)) {
      values.put("user_xp", String.valueOf(totalXp));
      if (u != null) {
        u.setTotalXp(totalXp);
      }
    }
    if (xpForCurrentlevel != -1 &&
        (u == null || u.getXpForCurrentLevel() != xpForCurrentlevel)) {
      values.put("user_xp_for_current_level", String.valueOf(xpForCurrentlevel));
      if (u != null) {
        u.setXpForCurrentLevel(xpForCurrentlevel);
      }
    }
    // For coin, 0 means no value, unlike the -1 used for the other counters.
    if (coin != 0 &&
        (u == null || u.getCoin() != coin)) {
      values.put("user_coin", String.valueOf(coin));
      if (u != null) {
        u.setCoin(coin);
      }
    }
    // The maps are compared with equals, so a map with equal entries causes no write. A differing
    // map is written as mapToString text.
    if (extendedData != null &&
        (u == null || !extendedData.equals(u.getExtendedData()))) {
      values.put("extended_user_data", mapToString(extendedData));
      if (u != null) {
        u.setExtendedData(extendedData);
      }
    }
    if (recentOpponents != null &&
            (u == null || !recentOpponents.equals(u.getRecentOpponents()))) {
      values.put("recent_opponents", mapToString(recentOpponents));
      if (u != null) {
        u.setRecentOpponents(recentOpponents);
      }
    }
    // Receives the map of column names to string values, with only the columns gathered above.
    doUpdate(values, userId);
  }

  /**
   * A null date or a move id of 0 leaves that column unchanged.
   */
  public void updateRefreshState(long userId, Date lastSyncGameDate, long lastSyncMoveId)
  {
    updateSyncState(userId, lastSyncGameDate, lastSyncMoveId, false);
  }

  /**
   * Forces both sync columns to be written whatever the cache holds: the date from
   * dateToString(null) and the move id as "-1".
   */
  public void resetRefreshState(long userId)
  {
    updateSyncState(userId, null, -1, true);
  }


  /**
   * Shared by refresh and reset. withReset bypasses both the none checks and the comparison with
   * the cache.
   */
  private void updateSyncState(long userId, Date lastSyncGameDate, long lastSyncMoveId, boolean withReset)
  {
    User u = getFromCache(userId);

    Map<String, String> values = new HashMap<>();
    // The incoming Date goes through DateUtils.getISO8601Date before it is compared, and the same
    // converted value is stored in the cache. The comparison therefore matches the form kept in
    // the cached copy.
    if (withReset || (lastSyncGameDate != null &&
        (u == null || !DateUtils.getISO8601Date(lastSyncGameDate).equals(u.getLastSyncGameDate())))) {
      values.put("last_sync_game_date", dateToString(lastSyncGameDate));
      if (u != null) {
        u.setLastSyncGameDate(DateUtils.getISO8601Date(lastSyncGameDate));
      }
    }
    // Outside a reset, a move id of 0 means leave the column as it is. A reset writes the -1
    // passed in by resetRefreshState.
    if (withReset || (lastSyncMoveId != 0 &&
        (u == null || lastSyncMoveId != u.getLastSyncMoveId()))) {
      values.put("last_sync_move_id", String.valueOf(lastSyncMoveId));
      if (u != null) {
        u.setLastSyncMoveId(lastSyncMoveId);
      }
    }

    doUpdate(values, userId);
  }

  /**
   * A null date changes nothing. Otherwise the date is compared and cached in its ISO 8601 form,
   * as in updateSyncState.
   */
  public void updateLastSignedEulaDate(long userId, Date lastSignedEulaDate)
  {
    User u = getFromCache(userId);
    Map<String, String> values = new HashMap<>();
    if (lastSignedEulaDate != null
            && (u == null || !DateUtils.getISO8601Date(lastSignedEulaDate).equals(u.getLastSignedEulaDate())))
    {
      values.put("last_signed_eula_date", dateToString(lastSignedEulaDate));
      if (u != null) {
        u.setLastSignedEulaDate(DateUtils.getISO8601Date(lastSignedEulaDate));
      }
    }
    doUpdate(values, userId);
  }

  /**
   * A null argument leaves its column alone. Each value that differs is written unescaped and
   * copied into the cached user.
   */
  public void updateUserNameAndEmailAndPhoneNumber(long userId, String name, String emailAddress, String phoneNumber)
  {
    User u = getFromCache(userId);
    Map<String, String> values = new HashMap<>();
    if (name != null &&
        (u == null || !name.equals(u.getName()))) {
      values.put("name", name);
      if (u != null) {
        u.setName(name);
      }
    }
    if (emailAddress != null &&
        (u == null || !emailAddress.equals(u.getEmailAddress()))) {
      values.put("email_address", emailAddress);
      if (u != null) {
        u.setEmailAddress(emailAddress);
      }
    }
    if (phoneNumber != null &&
        (u == null || !phoneNumber.equals(u.getPhoneNumber()))) {
      values.put("phone_number", phoneNumber);
      if (u != null) {
        u.setPhoneNumber(phoneNumber);
      }
    }
    doUpdate(values, userId);
  }

  /**
   * A null name is ignored. An equal name causes no write.
   */
  public void updateUserFacebookName(long userId, String name)
  {
    User u = getFromCache(userId);
    Map<String, String> values = new HashMap<>();
    if (name != null &&
        (u == null || !name.equals(u.getFacebookName()))) {
      values.put("facebook_name", name);
      if (u != null) {
        u.setFacebookName(name);
      }
    }
    doUpdate(values, userId);
  }

  /**
   * -1 means no account, so it is ignored here. Only the column and the field of the cached user
   * change in this method.
   */
  public void updateUserMeldelixAccountId(long userId, long meldelixAccountId) {
    User u = getFromCache(userId);
    Map<String, String> values = new HashMap<>();
    if (meldelixAccountId != -1 &&
        (u == null || meldelixAccountId != u.getMeldelixAccountId())) {
      values.put("meldelix_account_id", Long.toString(meldelixAccountId));
      if (u != null) {
        u.setMeldelixAccountId(meldelixAccountId);
      }
    }
    doUpdate(values, userId);
  }

  /**
   * Has no none value, so any state that differs is written, and with no cached copy the state is
   * always written.
   */
  public void updateUserChatFeatureState(long userId, int chatFeatureState) {
    User u = getFromCache(userId);
    Map<String, String> values = new HashMap<>();
    if (u == null || u.getChatFeatureState() != chatFeatureState) {
      values.put("user_chat_feature_state", Integer.toString(chatFeatureState));
      if (u != null) {
        u.setChatFeatureState(chatFeatureState);
      }
    }
    doUpdate(values, userId);
  }

  /**
   * A Facebook id of 0 and null feeds are ignored. The invite feed goes to facebook_invite_feed
   * and the share feed to facebook_feed.
   */
  public void updateUserFacebookInfo(long userId, long facebookId, String inviteFeed, String shareFeed)
  {
    User u = getFromCache(userId);
    Map<String, String> values = new HashMap<>();
    if (facebookId != 0 &&
        (u == null || facebookId != u.getFacebookId())) {
      values.put("facebook_id", Long.toString(facebookId));
      if (u != null) {
        u.setFacebookId(facebookId);
      }
    }
    if (inviteFeed != null &&
            (u == null || !inviteFeed.equals(u.getFacebookInviteFeed()))) {
      values.put("facebook_invite_feed", inviteFeed);
      if(u != null) {
        u.setFacebookInviteFeed(inviteFeed);
      }
    }
    if (shareFeed != null &&
        (u == null || !shareFeed.equals(u.getFacebookShareFeed()))) {
      values.put("facebook_feed", shareFeed);
      if(u != null) {
        u.setFacebookShareFeed(shareFeed);
      }
    }
    doUpdate(values, userId);
  }

  /**
   * Has no none value. A differing version, or a user with no cached copy, is always written.
   */
  public void updateUserSupportedGameVersion(long userId, long supportedGameVersion) {
    User u = getFromCache(userId);
    Map<String, String> values = new HashMap<>();
    if (u == null || u.getSupportedGameVersion() != supportedGameVersion) {
      values.put("supported_game_version", String.valueOf(supportedGameVersion));
      if (u != null) {
        u.setSupportedGameVersion(supportedGameVersion);
      }
    }
    doUpdate(values, userId);
  }

  /**
   * Unlike updateUserData, this treats -1 as a real level and writes it.
   */
  public final void updateUserLevel(long userId, long level) {
    User u = getFromCache(userId);
    Map<String, String> values = new HashMap<>();
    if (u == null || u.getLevel() != level) {
      values.put("user_level", String.valueOf(level));
      if (u != null) {
        u.setLevel(level);
      }
    }
    doUpdate(values, userId);
  }

  /**
   * Merges a User built from server data into the row and the cached copy, one field at a time,
   * with the none value for each field skipped. It leaves coin, recent opponents, extended data
   * and chat state alone. Those are set by the other methods, and the opponent variant also writes
   * extended data and chat state.
   */
  public void updateUserFromSync(long userId, User user) {
    User u = getFromCache(userId);
    Map<String, String> values = new HashMap<>();
    if (user.getName() != null &&
        (u == null || !user.getName().equals(u.getName()))) {
      values.put("name", user.getName());
      if (u != null) {
        u.setName(user.getName());
      }
    }
    if (user.getEmailAddress() != null &&
        (u == null || !user.getEmailAddress().equals(u.getEmailAddress()))) {
      values.put("email_address", user.getEmailAddress());
      if (u != null) {
        u.setEmailAddress(user.getEmailAddress());
      }
    }
    if (user.getPhoneNumber() != null &&
        (u == null || !user.getPhoneNumber().equals(u.getPhoneNumber()))) {
      values.put("phone_number", user.getPhoneNumber());
      if (u != null) {
        u.setPhoneNumber(user.getPhoneNumber());
      }
    }
    // Dates are compared in their ISO 8601 form, but the cache is given the incoming Date as it
    // is.
    if (user.getLastGameActiveDate() != null &&
        (u == null || !DateUtils.getISO8601Date(user.getLastGameActiveDate()).equals(u.getLastGameActiveDate()))) {
      values.put("last_game_active_date", dateToString(user.getLastGameActiveDate()));
      if (u != null) {
        u.setLastGameActiveDate(user.getLastGameActiveDate());
      }
    }
    if (user.getFacebookId() != 0 &&
        (u == null || user.getFacebookId() != u.getFacebookId())) {
      values.put("facebook_id", String.valueOf(user.getFacebookId()));
      if (u != null) {
        u.setFacebookId(user.getFacebookId());
      }
    }

    if (user.getFacebookShareFeed() != null &&
      (u == null || !user.getFacebookShareFeed().equals(u.getFacebookShareFeed()))) {
      values.put("facebook_feed", user.getFacebookShareFeed());
      if (u != null) {
        u.setFacebookShareFeed(user.getFacebookShareFeed());
      }
    }

    if (user.getFacebookInviteFeed() != null &&
      (u == null || !user.getFacebookInviteFeed().equals(u.getFacebookInviteFeed()))) {
      values.put("facebook_invite_feed", user.getFacebookInviteFeed());
      if (u != null) {
        u.setFacebookInviteFeed(user.getFacebookInviteFeed());
      }
    }

    if (user.getEncodedAuthentication() != null &&
        (u == null || !user.getEncodedAuthentication().equals(u.getEncodedAuthentication()))) {
      values.put("encoded_authentication", user.getEncodedAuthentication());
      if (u != null) {
        u.setEncodedAuthentication(user.getEncodedAuthentication());
      }
    }
    // A boolean has no none value, so it is written as "1" or "0" whenever it differs or there is
    // no cached copy.
    if (u == null || user.isFacebookIsNewGameStarted() != u.isFacebookIsNewGameStarted()) {
      values.put("facebook_is_new_game_started", user.isFacebookIsNewGameStarted() ? "1" : "0");
      if (u != null) {
        u.setFacebookIsNewGameStarted(user.isFacebookIsNewGameStarted());
      }
    }
    // A display count of 0 from the server is treated as no value and does not overwrite a stored
    // count.
    if (user.getFacebookIsNewDisplayCount() != 0 &&
        (u == null || user.getFacebookIsNewDisplayCount() != u.getFacebookIsNewDisplayCount())) {
      values.put("facebook_is_new_display_count", String.valueOf(user.getFacebookIsNewDisplayCount()));
      if (u != null) {
        u.setFacebookIsNewDisplayCount(user.getFacebookIsNewDisplayCount());
      }
    }
    if (user.getFacebookIsNewFirstDisplayDate() != null &&
        (u == null || !DateUtils.getISO8601Date(user.getFacebookIsNewFirstDisplayDate()).equals(u.getFacebookIsNewFirstDisplayDate()))) {
      values.put("facebook_is_new_first_display_date", dateToString(user.getFacebookIsNewFirstDisplayDate()));
      if (u != null) {
        u.setFacebookIsNewFirstDisplayDate(user.getFacebookIsNewFirstDisplayDate());
      }
    }
    if (user.getSerializedServerDialog() != null &&
        (u == null || !user.getSerializedServerDialog().equals(u.getSerializedServerDialog()))) {
      values.put("custom_server_dialog", user.getSerializedServerDialog());
      // Turns on the "CustomDialog" config flag whenever a new dialog string is stored, whether or
      // not the user is cached. The flag is set before doUpdate runs.
      W2ComponentProvider.get().provideConfigManager().setBoolean("CustomDialog",true);
      if (u != null) {
        u.setSerializedServerDialog(user.getSerializedServerDialog());
      }
    }
    // -1 active games means the server sent no count.
    if (user.getNumActiveGames() != -1 &&
        (u == null || user.getNumActiveGames() != u.getNumActiveGames())) {
      values.put("word_game_active_game_count", String.valueOf(user.getNumActiveGames()));
      if (u != null) {
        u.setNumActiveGames(user.getNumActiveGames());
      }
    }
    if (user.getGWFCookie() != null &&
        (u == null || !user.getGWFCookie().equals(u.getGWFCookie()))) {
      values.put("gwf_cookie", user.getGWFCookie());
      if (u != null) {
        u.setGWFCookie(user.getGWFCookie());
      }
    }
    if (user.getMeldelixAccountId() != -1 &&
        (u == null || user.getMeldelixAccountId() != u.getMeldelixAccountId())) {
      values.put("meldelix_account_id", String.valueOf(user.getMeldelixAccountId()));
      if (u != null) {
        u.setMeldelixAccountId(user.getMeldelixAccountId());
      }
    }
    // The game-id collections are compared with equals and written with String.valueOf, which
    // gives the same text that getContentValues stores.
    if (user.getServerGameIds() != null && (u == null || !user.getServerGameIds().equals(u.getServerGameIds()))) {
      values.put("server_game_ids", String.valueOf(user.getServerGameIds()));
      if (u != null) {
        u.setServerGameIds(user.getServerGameIds());
      }
    }
    if (user.getYourTurnServerGameIds() != null && (u == null || !user.getYourTurnServerGameIds().equals(u.getYourTurnServerGameIds()))) {
      values.put("your_turn_server_game_ids", String.valueOf(user.getYourTurnServerGameIds()));
      if (u != null) {
        u.setYourTurnServerGameIds(user.getYourTurnServerGameIds());
      }
    }
    if (user.getTheirTurnServerGameIds() != null && (u == null || !user.getTheirTurnServerGameIds().equals(u.getTheirTurnServerGameIds()))) {
      values.put("their_turn_server_game_ids", String.valueOf(user.getTheirTurnServerGameIds()));
      if (u != null) {
        u.setTheirTurnServerGameIds(user.getTheirTurnServerGameIds());
      }
    }
    // XP, XP for the current level and level all use -1 as their none value in this method.
    if (user.getTotalXp() != -1 &&
        (u == null || user.getTotalXp() != u.getTotalXp())) {
      values.put("user_xp", String.valueOf(user.getTotalXp()));
      if (u != null) {
        u.setTotalXp(user.getTotalXp());
      }
    }
    if (user.getXpForCurrentLevel() != -1 &&
        (u == null || user.getXpForCurrentLevel() != u.getXpForCurrentLevel())) {
      values.put("user_xp_for_current_level", String.valueOf(user.getXpForCurrentLevel()));
      if (u != null) {
        u.setXpForCurrentLevel(user.getXpForCurrentLevel());
      }
    }
    if (user.getLevel() != -1 &&
        (u == null || user.getLevel() != u.getLevel())) {
      values.put("user_level", String.valueOf(user.getLevel()));
      if (u!= null) {
        u.setLevel(user.getLevel());
      }
    }
    // The reactivation date follows the same rule as the other dates: compared in ISO 8601 form
    // and cached as given.
    if (user.getReactivationDate() != null &&
            (u == null || !DateUtils.getISO8601Date(user.getReactivationDate()).equals(u.getReactivationDate()))) {
      values.put("reactivated_time", dateToString(user.getReactivationDate()));
      if (u != null) {
        u.setReactivationDate(user.getReactivationDate());
      }
    }
    // Has no none value, so this column is written on every call for a user that is not cached.
    if (u == null || user.getSupportedGameVersion() != u.getSupportedGameVersion()) {
      values.put("supported_game_version", String.valueOf(user.getSupportedGameVersion()));
      if (u != null) {
        u.setSupportedGameVersion(user.getSupportedGameVersion());
      }
    }
    doUpdate(values, userId);
  }
    
  /**
   * Like updateUserFromSync, but for another player's row. It also writes extended data and chat
   * state. It writes no XP. It uses 0 rather than -1 as the none value for level.
   */
  public void updateOpponentUserFromSync(long userId, User user)
  {
    User u = getFromCache(userId);
    Map<String, String> values = new HashMap<>();
    if (user.getName() != null &&
        (u == null || !user.getName().equals(u.getName()))) {
      values.put("name", user.getName());
      if (u != null) {
        u.setName(user.getName());
      }
    }
    if (user.getEmailAddress() != null &&
        (u == null || !user.getEmailAddress().equals(u.getEmailAddress()))) {
      values.put("email_address", user.getEmailAddress());
      if (u != null) {
        u.setEmailAddress(user.getEmailAddress());
      }
    }
    if (user.getPhoneNumber() != null &&
        (u == null || !user.getPhoneNumber().equals(u.getPhoneNumber()))) {
      values.put("phone_number", user.getPhoneNumber());
      if (u != null) {
        u.setPhoneNumber(user.getPhoneNumber());
      }
    }
    if (user.getLastGameActiveDate() != null &&
        (u == null || !DateUtils.getISO8601Date(user.getLastGameActiveDate()).equals(u.getLastGameActiveDate()))) {
      values.put("last_game_active_date", dateToString(user.getLastGameActiveDate()));
      if (u != null) {
        u.setLastGameActiveDate(user.getLastGameActiveDate());
      }
    }
    if (user.getFacebookId() != 0 &&
        (u == null || user.getFacebookId() != u.getFacebookId())) {
      values.put("facebook_id", String.valueOf(user.getFacebookId()));
      if (u != null) {
        u.setFacebookId(user.getFacebookId());
      }
    }

    if (user.getFacebookShareFeed() != null &&
        (u == null || !user.getFacebookShareFeed().equals(u.getFacebookShareFeed()))) {
      values.put("facebook_feed", user.getFacebookShareFeed());
      if (u != null) {
        u.setFacebookShareFeed(user.getFacebookShareFeed());
      }
    }

    if (user.getFacebookInviteFeed() != null &&
        (u == null || !user.getFacebookInviteFeed().equals(u.getFacebookInviteFeed()))) {
      values.put("facebook_invite_feed", user.getFacebookInviteFeed());
      if (u != null) {
        u.setFacebookInviteFeed(user.getFacebookInviteFeed());
      }
    }

    if (user.getEncodedAuthentication() != null &&
        (u == null || !user.getEncodedAuthentication().equals(u.getEncodedAuthentication()))) {
      values.put("encoded_authentication", user.getEncodedAuthentication());
      if (u != null) {
        u.setEncodedAuthentication(user.getEncodedAuthentication());
      }
    }
    // Written as "1" or "0" whenever it differs, or whenever there is no cached copy.
    if (u == null || user.isFacebookIsNewGameStarted() != u.isFacebookIsNewGameStarted()) {
      values.put("facebook_is_new_game_started", user.isFacebookIsNewGameStarted() ? "1" : "0");
      if (u != null) {
        u.setFacebookIsNewGameStarted(user.isFacebookIsNewGameStarted());
      }
    }
    if (user.getFacebookIsNewDisplayCount() != 0 &&
        (u == null || user.getFacebookIsNewDisplayCount() != u.getFacebookIsNewDisplayCount())) {
      values.put("facebook_is_new_display_count", String.valueOf(user.getFacebookIsNewDisplayCount()));
      if (u != null) {
        u.setFacebookIsNewDisplayCount(user.getFacebookIsNewDisplayCount());
      }
    }
    if (user.getFacebookIsNewFirstDisplayDate() != null &&
        (u == null || !DateUtils.getISO8601Date(user.getFacebookIsNewFirstDisplayDate()).equals(u.getFacebookIsNewFirstDisplayDate()))) {
      values.put("facebook_is_new_first_display_date", dateToString(user.getFacebookIsNewFirstDisplayDate()));
      if (u != null) {
        u.setFacebookIsNewFirstDisplayDate(user.getFacebookIsNewFirstDisplayDate());
      }
    }
    // The same "CustomDialog" side effect as in updateUserFromSync happens here for opponents.
    if (user.getSerializedServerDialog() != null &&
        (u == null || !user.getSerializedServerDialog().equals(u.getSerializedServerDialog()))) {
      values.put("custom_server_dialog", user.getSerializedServerDialog());
      W2ComponentProvider.get().provideConfigManager().setBoolean("CustomDialog",true);
      if (u != null) {
        u.setSerializedServerDialog(user.getSerializedServerDialog());
      }
    }
    if (user.getNumActiveGames() != -1 &&
        (u == null || user.getNumActiveGames() != u.getNumActiveGames())) {
      values.put("word_game_active_game_count", String.valueOf(user.getNumActiveGames()));
      if (u != null) {
        u.setNumActiveGames(user.getNumActiveGames());
      }
    }
    if (user.getGWFCookie() != null &&
        (u == null || !user.getGWFCookie().equals(u.getGWFCookie()))) {
      values.put("gwf_cookie", user.getGWFCookie());
      if (u != null) {
        u.setGWFCookie(user.getGWFCookie());
      }
    }
    if (user.getMeldelixAccountId() != -1 &&
        (u == null || user.getMeldelixAccountId() != u.getMeldelixAccountId())) {
      values.put("meldelix_account_id", String.valueOf(user.getMeldelixAccountId()));
      if (u != null) {
        u.setMeldelixAccountId(user.getMeldelixAccountId());
      }
    }
    if (user.getServerGameIds() != null && (u == null || !user.getServerGameIds().equals(u.getServerGameIds()))) {
      values.put("server_game_ids", String.valueOf(user.getServerGameIds()));
      if (u != null) {
        u.setServerGameIds(user.getServerGameIds());
      }
    }
    if (user.getYourTurnServerGameIds() != null && (u == null || !user.getYourTurnServerGameIds().equals(u.getYourTurnServerGameIds()))) {
      values.put("your_turn_server_game_ids", String.valueOf(user.getYourTurnServerGameIds()));
      if (u != null) {
        u.setYourTurnServerGameIds(user.getYourTurnServerGameIds());
      }
    }
    if (user.getTheirTurnServerGameIds() != null && (u == null || !user.getTheirTurnServerGameIds().equals(u.getTheirTurnServerGameIds()))) {
      values.put("their_turn_server_game_ids", String.valueOf(user.getTheirTurnServerGameIds()));
      if (u != null) {
        u.setTheirTurnServerGameIds(user.getTheirTurnServerGameIds());
      }
    }

    if (user.getReactivationDate() != null &&
            (u == null || !DateUtils.getISO8601Date(user.getReactivationDate()).equals(u.getReactivationDate()))) {
      values.put("reactivated_time", dateToString(user.getReactivationDate()));
      if (u != null) {
        u.setReactivationDate(user.getReactivationDate());
      }
    }

    // Extended data is written only when non-null and not equal to the cached map.
    if (user.getExtendedData() != null &&
            (u == null || !user.getExtendedData().equals(u.getExtendedData()))) {
      values.put("extended_user_data", mapToString(user.getExtendedData()));
      if (u != null) {
        u.setExtendedData(user.getExtendedData());
      }
    }

    // Chat state and supported version have no none value here.
    if (u == null || user.getChatFeatureState() != u.getChatFeatureState()) {
      values.put("user_chat_feature_state", String.valueOf(user.getChatFeatureState()));
      if (u != null) {
        u.setChatFeatureState(user.getChatFeatureState());
      }
    }
    if (u == null || user.getSupportedGameVersion() != u.getSupportedGameVersion()) {
      values.put("supported_game_version", String.valueOf(user.getSupportedGameVersion()));
      if (u != null) {
        u.setSupportedGameVersion(user.getSupportedGameVersion());
      }
    }
    // With no cached copy, the level is written whatever it is, including 0. With a cached copy, 0
    // is skipped. Example: cached level 5 with incoming 0 writes nothing, while no cache with
    // incoming 0 writes "0".
    if ((u == null) ||((user.getLevel() != 0) && (user.getLevel() != u.getLevel()))) {
      values.put("user_level", String.valueOf(user.getLevel()));
      if (u!= null) {
        u.setLevel(user.getLevel());
      }
    }
    doUpdate(values, userId);
  }

  /**
   * A null cookie is ignored. A differing cookie is written and copied into the cached user.
   */
  public void updateUserGWFCookie(long userId, String cookie)
  {
    User u = getFromCache(userId);
    Map<String, String> values = new HashMap<>();
    if (cookie != null &&
        (u == null || !cookie.equals(u.getGWFCookie()))) {
      values.put("gwf_cookie", cookie);
      if(u != null) {
        u.setGWFCookie(cookie);
      }
    }
    doUpdate(values, userId);
  }

  /**
   * Stores the map as mapToString text when it is non-null and differs from the cached map by
   * equals.
   */
  public void updateUserExtendedData(long userId, final Map<String, String> extendedUserData) {
    User u = getFromCache(userId);
    Map<String, String> values = new HashMap<>();
    if (extendedUserData != null &&
            (u == null || !extendedUserData.equals(u.getExtendedData()))) {
      values.put("extended_user_data", mapToString(extendedUserData));
      if(u != null) {
        u.setExtendedData(extendedUserData);
      }
    }
    doUpdate(values, userId);
  }

  @Override
  public String getServerKeyColumnName() { return "user_id"; }

  @Override
  public String getTableName() { return "users"; }

  @Override
  public void deleteAll() {
    super.deleteAll();
    clearCache();
  }

  @Override
  public void delete(int primaryKey) {
    super.delete(primaryKey);
    lock.writeLock().lock();
    int n = usersById.size();
    for (int i = 0; i < n; i++) {
      User u = usersById.valueAt(i);
      if (u.getPrimaryKey() == primaryKey) {
        // Removes the entry by the key at the matching index, then drops the user's Facebook and
        // account entries unless they hold the none values.
        usersById.remove(usersById.keyAt(i));
        if (u.getFacebookId() != 0) {
          usersByFacebookId.remove(u.getFacebookId());
        }
        if (u.getMeldelixAccountId() != -1) {
          usersByMeldelixAccountId.remove(u.getMeldelixAccountId());
        }
        // Removing shifts later entries down, so the loop must stop here. Because n was taken
        // before the removal, another pass would read past the end. Only the by-id cache is
        // searched; the user's other index entries are removed with it.
        break;
      }
    }
    lock.writeLock().unlock();
  }

  @Override
  public void delete(long serverId) {
    super.delete(serverId);
    User u = getFromCache(serverId);
    if (u != null) {
      lock.writeLock().lock();
      usersById.remove(serverId);
      if (u.getFacebookId() != 0) {
        usersByFacebookId.remove(u.getFacebookId());
      }
      if (u.getMeldelixAccountId() != -1) {
        usersByMeldelixAccountId.remove(u.getMeldelixAccountId());
      }
      lock.writeLock().unlock();
    }
  }

  @Override
  public void dropTable() {
    super.dropTable();
    clearCache();
  }

  @Override
  public void upgradeTable(int oldVersion, int newVersion)
  {
    super.upgradeTable(oldVersion, newVersion);

    final String usersTableName = getTableName();

    if (oldVersion < 120) {
      mDatabaseManager.addColumn("custom_data", usersTableName, DataType.TEXT, false);
    }
    if (oldVersion < 130) {
      mDatabaseManager.addColumn("twitter_invite_text", usersTableName, DataType.TEXT, false);
      mDatabaseManager.addColumn("twitter_invite_brag", usersTableName, DataType.TEXT, false);
      mDatabaseManager.addColumn("twitter_brag_text", usersTableName, DataType.TEXT, false);
      mDatabaseManager.addColumn("twitter_brag_link", usersTableName, DataType.TEXT, false);
    }
    if (oldVersion < 140) {
      mDatabaseManager.addColumn("custom_server_dialog", usersTableName, DataType.TEXT, false);
      mDatabaseManager.addColumn("word_game_active_game_count", usersTableName, DataType.INTEGER, false);
    }
    if (oldVersion < 150) {
      mDatabaseManager.addColumn("extended_user_data", usersTableName, DataType.TEXT, false);
    }
    if (oldVersion < 153) {
      mDatabaseManager.addColumn("recent_opponents", usersTableName, DataType.TEXT, false);
    }
    if (oldVersion < 181) {
      // This column is added here with DataType.TEXT, with the type passed as shown.
      mDatabaseManager.addColumn("facebook_is_new_game_started", usersTableName, DataType.TEXT, false);
      mDatabaseManager.addColumn("facebook_is_new_display_count", usersTableName, DataType.INTEGER, false, "0");
      mDatabaseManager.addColumn("facebook_is_new_first_display_date", usersTableName, DataType.DATE, false);
    }
    if (oldVersion < 182) {
      mDatabaseManager.addColumn("dapi_session_token",usersTableName,DataType.TEXT,false);
    }
    if (oldVersion < 183) {
      mDatabaseManager.addColumn("gwf_cookie",usersTableName,DataType.TEXT,false);
    }
    if (oldVersion < 190) {
      mDatabaseManager.addColumn("zid", usersTableName, DataType.LONG, true);
    }
    if (oldVersion < 210) {
      mDatabaseManager.addColumn("meldelix_account_id", usersTableName, DataType.LONG, true);
    }
    if (oldVersion < 211) {
      mDatabaseManager.addColumn("google_id", usersTableName, DataType.TEXT, false);
    }
    if (oldVersion < 214) {
      mDatabaseManager.addColumn("last_sync_read_chats_date", usersTableName, DataType.DATE, false);
    }
    if (oldVersion < 216) {
      // These two calls name the table as the literal "users", just as createTable does for them.
      mDatabaseManager.addColumn("reactivated_time", "users", DataType.DATE, false);
      mDatabaseManager.addColumn("was_shown_on_featured_new", "users", DataType.BOOLEAN, false);
    }
    if (oldVersion < 219) {
      mDatabaseManager.addColumn("server_game_ids", usersTableName, DataType.TEXT, false);
      mDatabaseManager.addColumn("your_turn_server_game_ids", usersTableName, DataType.TEXT, false);
    }
    if (oldVersion < 220) {
      mDatabaseManager.addColumn("user_chat_feature_state", usersTableName, DataType.INTEGER, false);
    }
    if (oldVersion < 221) {
      mDatabaseManager.addColumn("their_turn_server_game_ids", usersTableName, DataType.TEXT, false);
    }
    if (oldVersion < 226) {
      // Passes "0" as the extra argument to addColumn for the new supported_game_version column.
      String initialValue = Long.toString(0);
      mDatabaseManager.addColumn("supported_game_version", usersTableName, DataType.LONG, false, initialValue);
    }
    if (oldVersion < 238) {
      mDatabaseManager.addColumn("user_xp_for_current_level", usersTableName, DataType.LONG, false);
    }
  }
}
