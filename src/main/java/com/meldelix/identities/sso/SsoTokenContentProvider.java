package com.meldelix.identities.sso;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.List;

public class SsoTokenContentProvider extends ContentProvider {
    /**
     * Created in onCreate; it holds the entries this provider reads, saves and deletes.
     */
    private ISsoTokenStore tokenStore;
    /**
     * Maps the collection URI to code 1 and tokens/<number> to code 2; anything else gives
     * NO_MATCH, which every switch below sends to its default and then to the exception.
     */
    private UriMatcher uriMatcher;
    /**
     * Collection URI; insert appends a user id to it to form the returned URI.
     */
    private Uri baseUri;

    public SsoTokenContentProvider() {
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // Returning false reports that the provider failed to start, and the fields stay null.
        if (null == context) {
            return false;
        }

        Context appContext = getContext().getApplicationContext();
        if (null == appContext) {
            return false;
        }

        String packageName = appContext.getPackageName();
        baseUri = Uri.parse("content://" + packageName + "/tokens");
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(packageName, "tokens", 1);
        // The "#" wildcard matches only a numeric segment, so tokens/abc falls to NO_MATCH.
        uriMatcher.addURI(packageName, "tokens/#", 2);
        tokenStore = new SsoTokenStoreSharedPreferences(context);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (uriMatcher.match(uri)) {
            case 1:
                // tokens
                MatrixCursor cursor = new MatrixCursor(new String[]{"token"});
                // Reads every entry from the store on each query; the projection, selection and
                // sort arguments are ignored.
                List<SsoTokenInfo> tokens = tokenStore.get();
                for (SsoTokenInfo token : tokens) {
                    // Each row holds the token's toString form, the same string an insert parses.
                    cursor.addRow(new Object[]{token.toString()});
                }
                return cursor;

            case 2:
                // tokens/# : the id is parsed, but querying a single token is not supported
                long id = Long.parseLong(uri.getPathSegments().get(1));
                // The break falls through to the throw below, so a single-token query always fails
                // with IllegalArgumentException.
                break;

            default:

        }
        throw new IllegalArgumentException("Unsupported uri " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // Returns the same type for every URI, including ones this provider does not match.
        return "application/json";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SsoTokenInfo tokenInfo;
        switch (uriMatcher.match(uri)) {
            case 1:
                // tokens
                tokenInfo = SsoTokenInfo.Parse(values.getAsString("token"));
                if (null == tokenInfo) {
                    throw new IllegalArgumentException("Invalid token");
                }
                // The store keys entries by user id, so saving a token whose id is already stored
                // replaces that entry.
                tokenStore.save(tokenInfo);
                // The returned id comes from the parsed token, not the request URI; inserting into
                // tokens/5 a token whose account id is 7 returns .../tokens/7.
                return baseUri.buildUpon().appendPath(String.valueOf(tokenInfo.userAccount.id)).build();

            case 2:
                // tokens/#
                tokenInfo = SsoTokenInfo.Parse(values.getAsString("token"));
                if (null == tokenInfo) {
                    throw new IllegalArgumentException("Invalid token");
                }
                tokenStore.save(tokenInfo);
                return baseUri.buildUpon().appendPath(String.valueOf(tokenInfo.userAccount.id)).build();

            default:

        }
        throw new IllegalArgumentException("Unsupported uri " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (uriMatcher.match(uri)) {
            case 1:
                // tokens
                int count = tokenStore.get().size();
                tokenStore.deleteAll();
                return count;

            case 2:
                // tokens/#
                long id = Long.parseLong(uri.getPathSegments().get(1));
                tokenStore.delete(id);
                // Reports one deleted row even when no entry with that id existed.
                return 1;

            default:

        }
        throw new IllegalArgumentException("Unsupported uri " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates are not supported; callers replace a token by deleting and inserting it.
        throw new UnsupportedOperationException();
    }
}
