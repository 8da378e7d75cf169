/*
 * Process-wide store of user profiles that keeps three layers in step: an in-memory map keyed by
 * zid, a content-provider table, and per-profile last-update timestamps in shared preferences.
 * Network fetches go through ZLMCHttpRemoteService, and each fetched list passes through
 * onProfilesFetched, which caches deep copies, bulk-inserts the rows and stamps their times. Reads
 * check the cache first, then the database, and a profile counts as stale six hours after its last
 * stamp. Local edits go through updateProfile, which writes the database and then patches the
 * cached object.
 */
package com.meldelix.words2.zlmc.domain;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustPimBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.wwf3.zlmc.data.ThreadMode;
import com.meldelix.wwf3.zlmc.domain.ControllerBase;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Actions;

public class ProfilesController extends ControllerBase
{
  /**
   * Created lazily by getInstance(Context) or initializeInstance; the no-argument getInstance
   * returns null until one of those has run.
   */
  private static volatile ProfilesController sInstance = null;

  /**
   * Maps zid to profile. Entries added by onProfilesFetched are deep copies, and getProfile hands
   * out deep copies, so callers never hold the cached object.
   */
  private HashMap<String, Profile> cachedProfiles = new HashMap<String, Profile>();
  private static String logTag = "ProfilesController";

  static ProfilesDefs.ProfileField imageFields[];

  // SafeDK start-up instrumentation; the image fields are set either way, timed while the Adjust SDK is enabled
  static
  {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesController;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust"))
    {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/zlmc/domain/ProfilesController;-><clinit>()V");
      initImageFields();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProfilesController;-><clinit>()V");
    }
    else
    {
      initImageFields();
    }
  }

  static void initImageFields()
  {
    imageFields = new ProfilesDefs.ProfileField[]{ProfilesDefs.ProfileField.ProfileImage};
  }

  public ProfilesController(Context ctx)
  {
    super(ctx);
  }

  /**
   * The context is used only by the call that creates the instance; later calls return the
   * existing one whatever context they pass.
   */
  public static ProfilesController getInstance(Context ctx)
  {
    if (sInstance == null)
    {
      sInstance = new ProfilesController(ctx);
    }

    return sInstance;
  }

  public static ProfilesController getInstance()
  {
    return sInstance;
  }

  public static void initializeInstance(Context ctx)
  {
    if (sInstance == null)
    {
      sInstance = new ProfilesController(ctx);
    }
  }

  public HashMap<String, Profile> getCachedProfiles()
  {
    return cachedProfiles;
  }

  public Profile getCachedProfile(String zid)
  {
    return cachedProfiles.get(zid);
  }

  public Profile putCachedProfile(Profile profile)
  {
    // Keyed by the profile's own zid; returns the entry it replaced, or null.
    return cachedProfiles.put(profile.getZid(), profile);
  }

  public Profile putCachedProfile(String zid, Profile profile)
  {
    return cachedProfiles.put(zid, profile);
  }

  /**
   * Returns one slot per profile. Slots are filled only when the cache is non-empty, so with an
   * empty cache three profiles give an array of three nulls. A null profile gets an empty
   * ContentValues.
   */
  public ContentValues[] getCVForProfiles(List<Profile> profiles)
  {
    if (null == profiles)
    {
      return new ContentValues[0];
    }

    int nProfiles = profiles.size();
    ContentValues[] values = new ContentValues[nProfiles];

    boolean nonNullCache = false;
    HashMap<String, Profile> localCache = getCachedProfiles();
    if (localCache != null && localCache.size() > 0)
    {
      nonNullCache = true;
    }

    if (nonNullCache)
    {
      ProfilesDefs.ProfileField fields[] = ProfilesDefs.ProfileField.getDatabaseFields();
      int nFields = fields.length;

      for (int i = 0; i < nProfiles; i++)
      {
        values[i] = new ContentValues();
        Profile profile = profiles.get(i);

        if (profile == null)
          continue;

        for (int j = 0; j < nFields; j++)
        {
          ProfilesDefs.ProfileField field = fields[j];
          // Columns whose field value is null are stored as SQL null; other values are stored as
          // their toString form.
          values[i].put(field.getKey(), profile.getField(field) == null ? null : profile.getField(field).toString());
        }
      }
    }

    return values;
  }

  /**
   * Fields and values pair by index, and fields that are not kept in the database are dropped, so
   * the result can be empty.
   */
  public ContentValues getContentValuesForFieldValues(ProfilesDefs.ProfileField fields[], Object values[])
  {
    ContentValues result = new ContentValues();
    int nFields = fields.length;
    for (int i = 0; i < nFields; i++)
    {
      if (!fields[i].inDB())
      {
        // some fields are not stored in the DB
        continue;
      }

      result.put(fields[i].getKey(), values[i] == null ? null : values[i].toString());
    }

    return result;
  }

  /*
  This method will get profile info for the profile ids specified
  */
  public void getProfileInfo(SocialUtil.SNID serviceType, String ids[],
                             ProfilesDefs.ProfileField fields[],
                             final PBRRemoteServiceCallback<List<Profile>> callback, ThreadMode tm)
  {
    // A null or empty field list falls back to the default JSON field set.
    if (fields == null || fields.length == 0)
    {
      fields = ProfilesDefs.ProfileField.getJSONFields();
    }

    ZLMCHttpRemoteService.getInstance().getProfileCommand(appContext, serviceType, new ProfilesController$1(this, callback),
    ids, fields, tm);
  }

  public Observable<List<Profile>> getProfileInfoObservable(String[] ids, ProfilesDefs.ProfileField[] fields)
  {
    if (fields == null || fields.length == 0)
    {
      fields = ProfilesDefs.ProfileField.getJSONFields();
    }

    // Each emitted list is cached and saved before subscribers receive it.
    return ZLMCHttpRemoteService.getInstance().getProfileObservableCommand(ids, fields)
        .doOnNext(profiles -> onProfilesFetched(profiles));
  }

  public void setProfileImage(SocialUtil.SNID serviceType, final String profileId,
                              JSONObject image, final PBRRemoteServiceCallback<JSONObject> callback, ThreadMode tm)
  {
    sendProfileRequest(serviceType, profileId, imageFields, new Object[]{image},
                       new ProfilesController$2(this, callback, profileId), tm);
  }

  public void setProfileInfo(SocialUtil.SNID serviceType, final String zid,
                             final ProfilesDefs.ProfileField[] fields, Object[] values,
                             boolean updateCache, final PBRRemoteServiceCallback<JSONObject> callback, ThreadMode tm)
  {
    // With updateCache, local data changes only after the server succeeds. Without it, the local
    // write happens at once, whatever the request's outcome.
    if (updateCache)
    {
      sendProfileRequest(serviceType, zid, fields, values,
                         new ProfilesController$3(this, callback, zid, fields, values), tm);
    }
    else
    {
      sendProfileRequest(serviceType, zid, fields, values, callback, tm);
      updateProfile(zid, fields, values);
    }
  }

  private void sendProfileRequest(SocialUtil.SNID serviceType, final String zid,
                                  final ProfilesDefs.ProfileField fields[], Object[] values, final PBRRemoteServiceCallback<JSONObject> callback, ThreadMode tm)
  {
    ZLMCHttpRemoteService.getInstance().setProfileCommand(appContext, serviceType, callback, zid, fields, values, tm);
  }

  //region - Functions related to freshness checks.

  private static String lastUpdateKey(String zid) { return "profiles_last_update_" + zid; }

  // the number of milliseconds by which we want the profiles to have been last updated
  private static final long PROFILE_FRESHNESS_MS = 6 * 60 * 60 * 1000;

  //@returns Number of milliseconds since epoch, UTC
  private long getLastUpdateTime(String uid)
  {
    // Returns -1 when no time was ever stored, so a never-stamped profile expires at 21,599,999 ms
    // after the epoch and always counts as stale.
    return ZLMC.getInstance().getSharedPreferences().getLong(lastUpdateKey(uid), -1);
  }

  //Marks the profile as updated, so we don't repeat the request until it goes stale
  private void markUpdated(String uid) { saveLastUpdates(new String[]{uid}); }

  private void saveLastUpdates(String[] uids)
  {
    SharedPreferences.Editor editor = ZLMC.getInstance().getSharedPreferences().edit();
    for (String uid : uids)
    {
      editor.putLong(lastUpdateKey(uid), System.currentTimeMillis());
    }
    // apply writes to storage in the background, while reads through the same preferences object
    // see the new values at once.
    editor.apply();
  }

  //endregion
  //region - Methods for fetching profiles over the network.

  // returns an observable which emits a list of one profile
  public Observable<List<Profile>> fetchProfileObservable(String uid)
  {
    String[] uids = { uid };
    return getProfileInfoObservable(uids, null); // null fields means the default JSON fields
  }

  @SuppressWarnings("unchecked")
  public Observable<List<Profile>> getProfileObservable(String zid, boolean forceRefresh)
  {
    Observable<List<Profile>> result;

    // forceRefresh skips checking the cache
    if (forceRefresh || isProfileStale(zid))
    {
      // We need to fetch it from the server
      result = getProfileInfoObservable(new String[]{ zid }, null);
    }
    else
    {
      // Reached only when the profile is fresh, so getProfile here does not start a background
      // refresh.
      Profile profile = getProfile(zid);
      if (profile != null)
      {
        result = Observable.just(Arrays.asList(profile));
      }
      else
      {
        result = getProfileInfoObservable(new String[]{ zid }, null);
      }
    }

    // The error is logged and still passed on to subscribers.
    return result
        .doOnError(error -> logError(error));
  }

  private static void ignoreError(Throwable error) {}

  private static void logError(Throwable error)
  {
    Log.e(logTag, error.getMessage());
  }

  public Profile getProfile(String zid)
  {
    Profile profile = getCachedProfile(zid);

    if (profile != null)
    {
      // Cached profiles are returned without checking staleness.
      return profile.deepCopy();
    }

    profile = loadProfileFromDb(zid);
    if (profile != null)
    {
      // The stale database copy is returned at once while a background fetch refreshes it.
      // onProfilesFetched then runs both inside getProfileInfoObservable and here, and fetch
      // errors are dropped.
      if (isProfileStale(zid))
      {
        fetchProfileObservable(zid)
            .subscribeOn(W2Schedulers.executorScheduler())
            .doOnNext(profiles -> onProfilesFetched(profiles))
            .subscribe(Actions.empty(),
                ProfilesController::ignoreError);
      }
      return profile.deepCopy();
    }

    return null;
  }

  private Profile loadProfileFromDb(String zid)
  {
    Cursor cur = null;
    ProfilesDefs.ProfileField[] databaseFields = ProfilesDefs.ProfileField.getDatabaseFields();

    try
    {
      Profile profile = null;
      String columns[] = new String[databaseFields.length];
      for (int i = 0; i < databaseFields.length; i++)
      {
        columns[i] = databaseFields[i].getKey();
      }

      StringBuffer selection = new StringBuffer();
      // With a null or empty zid there is no selection, so the query covers the whole table and
      // the first row is returned.
      if (zid != null && zid.length() > 0)
      {
        selection.append(ProfilesDefs.ProfileField.Zid);
        selection.append(" = ?");
      }

      String selectionString = selection.length() > 0 ? selection.toString() : null;
      String[] selectionArgs = selectionString != null ? new String[]{ zid } : null;
      cur = AdjustPimBridge.contentResolverQuery(appContext.getContentResolver(), ProfilesDefs$ContentColumns.getContentUri(), columns, selectionString, selectionArgs, null);

      if (cur != null)
      {
        if (cur.moveToFirst())
        {
          profile = Profile.fromCursor(cur, databaseFields);
          if (profile != null)
          {
            // The loaded profile goes into the singleton's cache, which is this object only when
            // this is the singleton.
            ProfilesController.getInstance().putCachedProfile(profile);
            return profile;
          }
        }
      }
    }
    catch (Throwable e) {}
    finally
    {
      if (cur != null)
      {
        cur.close();
      }
    }

    return null;
  }

  private boolean isProfileStale(String zid)
  {
    // Example: a profile stamped at time T expires at T + 21,600,000, and from that moment on it
    // is stale.
    long expiryMs = getLastUpdateTime(zid) + PROFILE_FRESHNESS_MS;
    return System.currentTimeMillis() >= expiryMs;
  }

  //endregion

  public void updateProfile(String zid, ProfilesDefs.ProfileField[] fields, Object[] values)
  {
    StringBuilder selection = new StringBuilder();
    selection.append(ProfilesDefs.ProfileField.Zid);
    selection.append(" = ?");

    try
    {
      // collect the values stored in the db
      ContentValues result = getContentValuesForFieldValues(fields, values);

      // update the db entry, then the cache entry
      if (result != null && result.size() > 0)
      {
        // The row is matched on the Zid column, using the zid's string form.
        AdjustPimBridge.contentResolverUpdate(appContext.getContentResolver(), ProfilesDefs$ContentColumns.getContentUri(), result, selection.toString(), new String[]{ String.valueOf(zid) });
        // Stamping the profile resets its six-hour freshness window.
        markUpdated(zid);

        Profile profile = getCachedProfile(zid);
        if (profile == null)
        {
          // A zid with no cached entry gets a new empty profile holding only the updated fields.
          profile = new Profile();
          putCachedProfile(zid, profile);
        }
        profile.updateFields(fields, values);
      }
    }
    catch (Throwable e) {}
  }

  // bulk updates the profiles table
  public void updateProfilesDB(List<Profile> profiles)
  {
    ContentValues[] results = getCVForProfiles(profiles);
    if (results != null && results.length != 0)
    {
      try
      {
        AdjustPimBridge.contentResolverBulkInsert(appContext.getContentResolver(), ProfilesDefs$ContentColumns.getContentUri(), results);
      } catch (Throwable e) {}
    }

    // Every profile in the list is stamped with the current time, whether or not the bulk insert
    // succeeded.
    String[] uids = new String[profiles.size()];
    for (int i = 0; i < uids.length; i++)
    {
      uids[i] = profiles.get(i).getZid();
    }
    saveLastUpdates(uids);
  }

  public void onProfilesFetched(List<Profile> profiles)
  {
    int nProfiles = profiles.size();
    for (int i = 0; i < nProfiles; i++)
    {
      Profile profile = profiles.get(i);
      // Copy to the cache so that it's not modified by the callers which fetch the profile
      putCachedProfile(profile.deepCopy());
    }
    updateProfilesDB(profiles);
  }

  /*
  This method sends the given field values to the server
  */

  public Observable<Void> updateProfile(ProfilesDefs.ProfileField fields[], Object[] values)
  {
    // Sends the fields to the server only and does not touch the local cache or database.
    return ZLMCHttpRemoteService.getInstance().setProfileObservableCommand(fields, values);
  }

  /**
   * Does nothing; the fetch and update callbacks call it before passing errors on to their
   * callers.
   */
  public void onError(int errorType, String errorMsg)
  {

  }
}
