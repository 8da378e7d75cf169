package com.meldelix.identities.sso;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SsoTokenStoreContentProvider implements ISsoTokenStore, Closeable {

    /**
     * Owned by this object and closed in close(), after which it must not be used.
     */
    private final ContentProviderClient client;
    private final Uri uri;
    private boolean closed = false;

    public SsoTokenStoreContentProvider(ContentProviderClient providerClient, String packageName) {
        client = providerClient;
        // The same path the provider registers for the whole collection.
        uri = Uri.parse("content://" + packageName + "/tokens");
        StringBuilder debugBuilder = new StringBuilder();
        debugBuilder.append("Provider: ");
        debugBuilder.append(client);
        debugBuilder.append(" Uri: ");
        debugBuilder.append(uri);
    }

    @Override
    public List<SsoTokenInfo> get() {
        if (closed) {
            Log.e("SsoTokenStoreCP", "SsoTokenStoreContentProvider is closed, returning empty list");
            return new ArrayList<>();
        }
        Cursor cursor = null;
        try {
            // No projection, selection, sort or cancellation signal is passed.
            cursor = client.query(uri, null, null, null, null, null);
        } catch (RemoteException e) {
            e.printStackTrace();
            // Unlike the closed case, which returns an empty list, a failed remote call returns
            // null.
            return null;
        }

        List<SsoTokenInfo> tokens = new ArrayList<>();
        StringBuilder debugBuilder = new StringBuilder();
        debugBuilder.append("cursor count :");
        debugBuilder.append(cursor.getCount());
        try {
            if (cursor.moveToFirst()) {
                do {
                    String jsonStr = cursor.getString(cursor.getColumnIndex("token"));
                    StringBuilder debugBuilderJson = new StringBuilder();
                    debugBuilderJson.append("jsonstr:");
                    debugBuilderJson.append(jsonStr);
                    // Parse's result is added as it is, so any null it returns ends up in the
                    // list.
                    SsoTokenInfo ti = SsoTokenInfo.Parse(jsonStr);
                    tokens.add(ti);
                } while (cursor.moveToNext());
            }
        } finally {
            // The cursor is closed even if reading or parsing a row throws.
            cursor.close();
        }

        return tokens;
    }

    @Override
    public void save(SsoTokenInfo data) {
        if (closed) {
            Log.e("SsoTokenStoreCP", "SsoTokenStoreContentProvider is closed, not saving");
            return;
        }

        ContentValues values = new ContentValues();
        // The token string goes under "token", the column get reads back; "_id" carries the user
        // id alongside it.
        values.put("_id", data.userAccount.id);
        values.put("token", data.toString());
        try {
            // The URI the provider returns is ignored.
            client.insert(uri, values);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delete(long id) {
        if (closed) {
            Log.e("SsoTokenStoreCP", "SsoTokenStoreContentProvider is closed, not deleting");
            return;
        }
        try {
            Uri idUri = uri.buildUpon().appendPath(String.valueOf(id)).build();
            client.delete(idUri, null, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteAll() {
        if (closed) {
            Log.e("SsoTokenStoreCP", "SsoTokenStoreContentProvider is closed, not deleting all");
            return;
        }
        try {
            // Deleting on the collection URI asks the provider to remove every token.
            client.delete(uri, null, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close() throws IOException {
        // A second close only logs, so the client is closed once.
        if (closed) {
            Log.e("SsoTokenStoreCP", "SsoTokenStoreContentProvider is closed, not closing");
            return;
        }
        closed = true;
        client.close();
    }
}
