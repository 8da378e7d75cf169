/*
 * Content provider whose only real work is to pass the application context to the object returned
 * by ActivityManager.getInstance() when the provider is created. Android creates providers at
 * process start, before the Application's onCreate. Every overridden method follows one wrapper
 * shape: log the call, check whether the SDK is enabled, and if so time a call to the matching
 * Internal method; if not, return a fallback. None of the data operations stores or returns data:
 * insert, query and getType give null from their internal methods, and update and delete give 0.
 */
package com.vungle.warren.utility;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class VungleProvider extends ContentProvider {

    public VungleProvider() {
        // Java requires this(...) to be the first statement, so the measurement start goes in the
        // argument expression, which runs before super().
        this(beginConstructorMeasure());
    }

    private VungleProvider(StartTimeStats startTimeStats) {
        super();
        // Ends the measurement once the ContentProvider superclass constructor has returned.
        startTimeStats.stopMeasure("Lcom/vungle/warren/utility/VungleProvider;-><init>()V");
    }

    // Logs the construction and starts its measurement before the superclass constructor runs.
    private static StartTimeStats beginConstructorMeasure() {
        Logger.d("Vungle|SafeDK: Execution> Lcom/vungle/warren/utility/VungleProvider;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Vungle|SafeDK: Execution> Lcom/vungle/warren/utility/VungleProvider;-><init>()V");
        // The boolean result is not used; the constructor calls stopMeasure regardless.
        DexBridge.startMeasureIfSDKEnabled("com.vungle|Lcom/vungle/warren/utility/VungleProvider;-><init>()V");
        return instance;
    }

    @Override
    public final boolean onCreate() {
        Logger.d("Vungle|SafeDK: Execution> Lcom/vungle/warren/utility/VungleProvider;->onCreate()Z");
        // Runs before the SDK check, so it is reached even when onCreate then returns false.
        DexBridge.providerOnCreateBefore(this);
        if (!DexBridge.isSDKEnabled("com.vungle")) {
            // Returning here leaves onCreateInternal, and so the ActivityManager init, unrun.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.vungle", "Lcom/vungle/warren/utility/VungleProvider;->onCreate()Z");
        boolean result = onCreateInternal();
        instance.stopMeasure("Lcom/vungle/warren/utility/VungleProvider;->onCreate()Z");
        return result;
    }

    public boolean onCreateInternal() {
        Context context = getContext();
        // getContext() can be null; the init is then skipped, but true is still returned.
        if (context != null){
            ActivityManager.getInstance().init(context);
        }
        return true;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        Logger.d("Vungle|SafeDK: Execution> Lcom/vungle/warren/utility/VungleProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        if (!DexBridge.isSDKEnabled("com.vungle")) {
            // On the disabled path the caller gets whatever generateEmptyObject returns for the
            // Uri type descriptor, cast to Uri.
            return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.vungle",
                "Lcom/vungle/warren/utility/VungleProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        Uri result = insertInternal(uri, values);
        instance.stopMeasure("Lcom/vungle/warren/utility/VungleProvider;->insert(Landroid/net/Uri;Landroid/content/ContentValues;)Landroid/net/Uri;");
        return result;
    }

    public Uri insertInternal(Uri uri, ContentValues values) {
        // Inserts nothing; with the SDK enabled, callers always get null.
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Logger.d("Vungle|SafeDK: Execution> Lcom/vungle/warren/utility/VungleProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        if (!DexBridge.isSDKEnabled("com.vungle")) {
            // Same fallback as insert, here for the Cursor type descriptor.
            return (Cursor) DexBridge.generateEmptyObject("Landroid/database/Cursor;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.vungle",
                "Lcom/vungle/warren/utility/VungleProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        Cursor cursor = queryInternal(uri, projection, selection, selectionArgs, sortOrder);
        instance.stopMeasure("Lcom/vungle/warren/utility/VungleProvider;->query(Landroid/net/Uri;[Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Ljava/lang/String;)Landroid/database/Cursor;");
        return cursor;
    }

    public Cursor queryInternal(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Callers get null rather than an empty cursor when the SDK is enabled.
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Logger.d("Vungle|SafeDK: Execution> Lcom/vungle/warren/utility/VungleProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        if (!DexBridge.isSDKEnabled("com.vungle")) {
            // Zero rows affected on the disabled path, matching what updateInternal returns.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.vungle",
                "Lcom/vungle/warren/utility/VungleProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        int result = updateInternal(uri, values, selection, selectionArgs);
        instance.stopMeasure("Lcom/vungle/warren/utility/VungleProvider;->update(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)I");
        return result;
    }

    public int updateInternal(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        Logger.d("Vungle|SafeDK: Execution> Lcom/vungle/warren/utility/VungleProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        if (!DexBridge.isSDKEnabled("com.vungle")) {
            // Zero rows deleted on the disabled path, matching deleteInternal.
            return 0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.vungle",
                "Lcom/vungle/warren/utility/VungleProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        int result = deleteInternal(uri, selection, selectionArgs);
        instance.stopMeasure("Lcom/vungle/warren/utility/VungleProvider;->delete(Landroid/net/Uri;Ljava/lang/String;[Ljava/lang/String;)I");
        return result;
    }

    public int deleteInternal(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        Logger.d("Vungle|SafeDK: Execution> Lcom/vungle/warren/utility/VungleProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.vungle")) {
            // Same fallback as insert, here for the String type descriptor.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.vungle",
                "Lcom/vungle/warren/utility/VungleProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        String type = getTypeInternal(uri);
        instance.stopMeasure("Lcom/vungle/warren/utility/VungleProvider;->getType(Landroid/net/Uri;)Ljava/lang/String;");
        return type;
    }

    public String getTypeInternal(Uri uri) {
        // No MIME type is reported for any Uri.
        return null;
    }
}
