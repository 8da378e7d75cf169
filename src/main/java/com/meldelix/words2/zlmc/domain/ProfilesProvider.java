/*
 * Exposes profile rows kept in the SQLite table "content" through the Android ContentProvider
 * interface. Every public entry point logs and checks through DexBridge whether the "com.adjust"
 * SDK is enabled. When it is not, the entry point returns 0, false or a DexBridge-generated empty
 * object; when it is, it times the matching *Impl method with StartTimeStats. The data methods
 * first call init() from ProviderBase, which builds the URI matcher and projection map once. They
 * then branch on match code 1 for the whole table or code 2 for a single row id, and the write
 * paths notify the content resolver afterwards.
 */
package com.meldelix.words2.zlmc.domain;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.ProfilesDatabaseHelper;
import com.meldelix.wwf3.zlmc.domain.DefsUtil;

import java.util.HashMap;

public class ProfilesProvider extends ProviderBase
{
    /**
     * Created in onCreateImpl; each data method asks it for a database on every call, so none of
     * them can run before onCreate has succeeded.
     */
    private ProfilesDatabaseHelper dbHelper;

    /**
     * Cached authority string, filled on the first call to getAuthorityImpl and read by
     * initUrisImpl when it registers the URI patterns.
     */
    private static volatile String authority = null;

    /**
     * Set only by initStatics, which the static block runs only when the SDK is enabled at class
     * load; otherwise it stays null.
     */
    private static String logTag = null;

    /**
     * Null until init() has run initUrisImpl; a URI that matches no pattern gives -1, which each
     * switch sends to its default branch.
     */
    private UriMatcher uriMatcher;

    /**
     * Maps each ProfileField key to itself; SQLiteQueryBuilder translates requested columns
     * through it, so only those keys can be projected.
     */
    private HashMap<String, String> projectionMap;

    // Static state is only set up while the Adjust SDK is enabled
    static
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust"))
        {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;-><clinit>()V");
            initStatics();
            instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;-><clinit>()V");
        }
    }

    /**
     * Only logs and closes a timing measurement; no provider state is set up until onCreate.
     */
    public ProfilesProvider()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;-><init>()V");
        instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;-><init>()V");
    }

    /**
     * Gives logTag the simple class name, "ProfilesProvider".
     */
    static void initStatics()
    {
        logTag = ProfilesProvider.class.getSimpleName();
    }

    public static String getLogTagImpl()
    {
        return logTag;
    }

    /**
     * Builds the authority from the fixed base name through DefsUtil.createAuthority on the first
     * call and returns the cached value after that.
     */
    public static String getAuthorityImpl()
    {
        if(authority == null)
        {
            authority = DefsUtil.createAuthority("com.meldelix.sdk.msc.provider.profilesprovider");
        }
        return authority;
    }

    /**
     * Only constructs the helper; each data method requests the database itself, and returning
     * true reports a successful start.
     */
    public boolean onCreateImpl() {
        dbHelper = new ProfilesDatabaseHelper(getContext());
        return true;
    }

    /**
     * Maps a content URI to its MIME type: ".../content" gives the directory type, ".../content/7"
     * the single-item type, and any other URI throws IllegalArgumentException.
     */
    public String getTypeImpl(Uri uri)
    {
        this.init();
        switch (uriMatcher.match(uri))
        {
            case 1:
                return "vnd.android.cursor.dir/vnd.meldelix.msc.Profile";

            case 2:
                return "vnd.android.cursor.item/vnd.meldelix.msc.Profile";

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * Target of the two-argument insert; always asks for a change notification.
     */
    public Uri insertDefault(Uri uri, ContentValues contentvalues)
    {
        return insert(uri, contentvalues, true);
    }

    /**
     * The URI is not matched here, so any URI writes to the "content" table and appears only in
     * the error message. A copy of the values is written, and null values become an empty set.
     * replace inserts, or replaces a row with a conflicting key, and gives the new row id, or -1
     * on error.
     */
    public Uri insertImpl(Uri uri, ContentValues contentvalues, boolean sendNotification)
    {
        this.init();
        ContentValues values = null;
        if(contentvalues != null)
        {
            values = new ContentValues(contentvalues);
        } else {
            values = new ContentValues();
        }
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long id = db.replace("content", null, values);
        // The returned URI is the table URI from ProfilesDefs$ContentColumns with the row id
        // appended, for example "/12" for row id 12.
        Uri newUri = ContentUris.withAppendedId(ProfilesDefs$ContentColumns.getContentUri(), id);
        // On success with notification on, observers of the new row URI are told before returning;
        // bulk inserts pass false and send a single notification themselves.
        if (sendNotification && id > 0)
        {
            getContext().getContentResolver().notifyChange(newUri, null);
            return newUri;
        }

        // Any id of 0 or below, such as the -1 from a failed replace, throws SQLException whether
        // or not a notification was asked for.
        if (id <= 0)
        {
            throw new SQLException((new StringBuilder()).append("Failed to insert row into ").append(uri).toString());
        }

        return newUri;
    }

    /**
     * Inserts each entry through the three-argument insert wrapper with notification off, so a
     * failing row is logged and skipped while the rest are still written. With three entries where
     * the second fails, rows one and three are stored, one notification goes out for the given
     * URI, and an Error is then thrown. The returned count is the array length and is reached only
     * when no row failed; a null array throws at .length.
     */
    public int bulkInsertImpl(Uri uri, ContentValues[] valuesArray) {

        init();
        boolean errorOccurred = false;
        int len = valuesArray.length;
        for(int i = 0; i < len; ++i) {
            try {
                insert(uri, valuesArray[i], false);
            } catch (Throwable t) {
                Log.e(logTag, "Error inserting entry in bulk insert", t);
                errorOccurred = true;
            }
        }
        // Only Notify once
        if(len > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        // Thrown after the notification, so observers still see the rows that did get written.
        if (errorOccurred) {
            throw new Error("There was an error bulk inserting profiles");
        }
        return len;

    }

    /**
     * Code 1 queries the whole table with the caller's selection. Code 2 also restricts the query
     * to the row id from the URI, which SQLiteQueryBuilder ANDs with that selection. The cursor is
     * registered on the request URI so it can observe the notifications the write methods send.
     */
    public Cursor queryImpl(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder)
    {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        this.init();
        switch (uriMatcher.match(uri))
        {
            default:
                throw new IllegalArgumentException((new StringBuilder()).append("Unknown URI ").append(uri)
                        .toString());

            case 1:
                break;

            case 2:
                // For ".../content/42" the path segments are ["content", "42"], so segment 1 is
                // the id, and the "#" pattern ensures it is all digits; this gives the clause "<id
                // key>=42".
                qb.appendWhere((new StringBuilder()).append(ProfilesDefs.ProfileField.Id.getKey()).append("=").append(uri.getPathSegments().get(1)).toString());
                break;
        }
        qb.setTables("content");
        qb.setProjectionMap(projectionMap);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // No grouping or having clause; requested columns pass through projectionMap.
        Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    /**
     * Code 1 passes the caller's selection through unchanged. Code 2 builds a clause on the Id
     * field from the URI and ANDs in the caller's selection, in parentheses, when it is not empty.
     */
    public int updateImpl(Uri uri, ContentValues contentvalues, String selection, String[] selectionArgs)
    {
        String finalWhere;
        this.init();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri))
        {
            default:
                throw new IllegalArgumentException((new StringBuilder()).append("Unknown URI ").append(uri).toString());
            case 1:
                finalWhere = selection;
                break;

            case 2:
            {
            String contentUserId = uri.getPathSegments().get(1);
            finalWhere = (new StringBuilder()).append(ProfilesDefs.ProfileField.Id).append("=").append(contentUserId).toString();
            // For ".../content/5" with selection "name=?" the clause becomes "<Id>=5 AND
            // (name=?)"; with an empty or null selection it is just "<Id>=5".
            finalWhere = (new StringBuilder()).append(finalWhere).append(!TextUtils.isEmpty(selection) ? (new StringBuilder()).append(" AND (").append(selection).append(")").toString() : "").toString();
            }
            break;
        }
        // The URI is notified even when no row changed; the returned count is what SQLite reports
        // as updated.
        int ret = db.update("content", contentvalues, finalWhere, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return ret;
    }

    /**
     * Builds the where clause exactly as updateImpl does; for code 1 a null selection leaves no
     * clause, so every row in the table is deleted.
     */
    public int deleteImpl(Uri uri, String selection, String[] selectionArgs)
    {
        String finalWhere;
        this.init();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        switch (uriMatcher.match(uri))
        {
            default:
                throw new IllegalArgumentException((new StringBuilder()).append("Unknown URI ").append(uri).toString());
            case 1:
                finalWhere = selection;
                break;

            case 2:
            {
            String contentUserId = uri.getPathSegments().get(1);
            finalWhere = (new StringBuilder()).append(ProfilesDefs.ProfileField.Id).append("=").append(contentUserId).toString();
            finalWhere = (new StringBuilder()).append(finalWhere).append(!TextUtils.isEmpty(selection) ? (new StringBuilder()).append(" AND (").append(selection).append(")").toString() : "").toString();
            }
            break;
        }
        int ret = db.delete("content", finalWhere, selectionArgs);
        // Observers are notified whether or not any row was removed.
        getContext().getContentResolver().notifyChange(uri, null);
        return ret;
    }

    /**
     * Registers pattern "content" as code 1 and "content/#" as code 2 under this provider's
     * authority, and fills the projection map from every ProfileField key; run once through
     * ProviderBase.initImpl.
     */
    protected void initUrisImpl()
    {
        // -1 is the code returned for URIs that match no pattern.
        uriMatcher = new UriMatcher(-1);
        uriMatcher.addURI(getAuthority(), "content", 1);
        uriMatcher.addURI(getAuthority(), "content/#", 2);
        projectionMap = new HashMap<String, String>();
        for(ProfilesDefs.ProfileField field : ProfilesDefs.ProfileField.values()) {
            projectionMap.put(field.getKey(), field.getKey());
        }
    }

    /**
     * Timed accessor for the log tag; while the SDK is disabled it returns DexBridge's generated
     * empty object instead.
     */
    public static String getLogTag()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->a()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->a()Ljava/lang/String;");
        String result = getLogTagImpl();
        instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->a()Ljava/lang/String;");
        return result;
    }

    /**
     * Used by initUrisImpl; while the SDK is disabled it returns DexBridge's generated empty
     * object instead of the authority.
     */
    public static String getAuthority()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->getAuthority()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->getAuthority()Ljava/lang/String;");
        String result = getAuthorityImpl();
        instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->getAuthority()Ljava/lang/String;");
        return result;
    }

    /**
     * With the SDK disabled nothing is written and 0 is returned.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] valuesArray)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->bulkInsert(Landroid/net/Uri;[Landroid/content/ContentValues;)I");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->bulkInsert(Landroid/net/Uri;[Landroid/content/ContentValues;)I");
        int result = bulkInsertImpl(uri, valuesArray);
        instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->bulkInsert(Landroid/net/Uri;[Landroid/content/ContentValues;)I");
        return result;
    }

    /**
     * With the SDK disabled no row is deleted and 0 is returned.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        int result = deleteImpl(uri, selection, selectionArgs);
        instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        return result;
    }

    /**
     * With the SDK disabled a DexBridge-generated empty object is returned rather than a MIME
     * type.
     */
    @Override
    public String getType(Uri uri)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        String result = getTypeImpl(uri);
        instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        return result;
    }

    /**
     * Hook called by ProviderBase.initImpl; with the SDK disabled it returns without building the
     * matcher.
     */
    @Override
    protected void initUris()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->initUris()V");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->initUris()V");
        initUrisImpl();
        instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->initUris()V");
    }

    /**
     * Runs insertDefault, which goes back through the three-argument insert, so one call is logged
     * and timed at both levels.
     */
    @Override
    public Uri insert(Uri uri, ContentValues contentvalues)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        Uri result = insertDefault(uri, contentvalues);
        instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        return result;
    }

    /**
     * Also the path bulkInsertImpl uses for every row; with the SDK disabled it returns an empty
     * object and writes nothing.
     */
    public Uri insert(Uri uri, ContentValues contentvalues, boolean sendNotification)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;Z)Landroid/net/Uri;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;Z)Landroid/net/Uri;");
        Uri result = insertImpl(uri, contentvalues, sendNotification);
        instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;Z)Landroid/net/Uri;");
        return result;
    }

    /**
     * providerOnCreateBefore runs before the SDK check; when the SDK is disabled, false is
     * returned and dbHelper is never created.
     */
    @Override
    public boolean onCreate()
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->onCreate()Z");
        DexBridge.providerOnCreateBefore(this);
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->onCreate()Z");
        boolean result = onCreateImpl();
        instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->onCreate()Z");
        return result;
    }

    /**
     * With the SDK disabled, a DexBridge-generated empty object is returned in place of a query
     * cursor.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return (Cursor) DexBridge.generateEmptyObject("Landroid/database/Cursor;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        Cursor result = queryImpl(uri, projection, selection, selectionArgs, sortOrder);
        instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        return result;
    }

    /**
     * With the SDK disabled nothing is updated and 0 is returned.
     */
    @Override
    public int update(Uri uri, ContentValues contentvalues, String selection, String[] selectionArgs)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        if (!DexBridge.isSDKEnabled("com.adjust"))
        {
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        int result = updateImpl(uri, contentvalues, selection, selectionArgs);
        instance.stopMeasure("Lcom/meldelix/words2/zlmc/domain/ProfilesProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        return result;
    }
}
