/*
 * Keeps SSO tokens in a private SharedPreferences file, one string entry per token keyed by the
 * decimal user id. Saving a token with an existing id replaces it. Writes use apply, so they show
 * up in this object's reads at once while the disk write runs in the background. The closed flag
 * only blocks later calls, and close releases nothing.
 */
package com.meldelix.identities.sso;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SsoTokenStoreSharedPreferences implements ISsoTokenStore, Closeable {

    private final SharedPreferences preferences;
    private boolean closed = false;

    public SsoTokenStoreSharedPreferences(Context context) {
        // Every instance in the same app opens the same file, so the provider and the aggregator
        // see the same entries.
        preferences = context.getSharedPreferences("meldelix_sso_tokens_v2", Context.MODE_PRIVATE);
    }

    @Override
    public List<SsoTokenInfo> get() {
        if (closed) {
            Log.e("SsoTokenStoreSP",
                    "SsoTokenStoreSharedPreferences is closed, returning empty list");
            return new ArrayList<>();
        }

        List<SsoTokenInfo> tokens = new ArrayList<>();
        // Returns every entry in the file in no defined order.
        Map<String, ?> all = preferences.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            // The cast expects every stored value to be a String; any other type in the file
            // throws ClassCastException.
            String jsonStr = (String) entry.getValue();
            SsoTokenInfo ti = SsoTokenInfo.Parse(jsonStr);
            tokens.add(ti);
        }
        return tokens;
    }

    @Override
    public void save(SsoTokenInfo data) {
        if (closed) {
            Log.e("SsoTokenStoreSP",
                    "SsoTokenStoreSharedPreferences is closed, not saving");
            return;
        }
        // For user id 42 the key is "42".
        preferences.edit().putString(String.valueOf(data.userAccount.id), data.toString()).apply();
    }

    @Override
    public void delete(long id) {
        if (closed) {
            Log.e("SsoTokenStoreSP",
                    "SsoTokenStoreSharedPreferences is closed, not deleting");
            return;
        }
        preferences.edit().remove(String.valueOf(id)).apply();
    }

    @Override
    public void deleteAll() {
        if (closed) {
            Log.e("SsoTokenStoreSP",
                    "SsoTokenStoreSharedPreferences is closed, not deleting all");
            return;
        }
        // Removes every entry in this file, not just the ones that parse as tokens.
        preferences.edit().clear().apply();
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            Log.e("SsoTokenStoreSP",
                    "SsoTokenStoreContentProvider is closed, not closing");
            return;
        }
        closed = true;
    }
}
