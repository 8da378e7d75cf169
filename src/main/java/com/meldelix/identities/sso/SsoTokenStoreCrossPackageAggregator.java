/*
 * Combines this app's SharedPreferences token store with a remote store for each other installed
 * package that shares a signing certificate and exposes a provider whose authority is its own
 * package name. The constructor finds those packages once and acquires a provider client for each.
 * Reads merge all stores by user id, with local tokens winning and then remotes in discovery
 * order. A save is refused if any store already has that user id; otherwise it is written
 * everywhere, like deletes. Closing closes every store, and later calls log and do nothing.
 */
package com.meldelix.identities.sso;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A token store combining the local store with the token providers of packages
 * signed with the same key. Reads merge all stores; saves and deletes go to all of them.
 */
public class SsoTokenStoreCrossPackageAggregator implements ISsoTokenStore, Closeable {

    private final ISsoTokenStore localStore;
    /**
     * Filled only in the constructor; packages installed later are not picked up by this instance.
     */
    private final ArrayList<ISsoTokenStore> remoteStores;
    private boolean closed = false;

    public SsoTokenStoreCrossPackageAggregator(Context context) {
        localStore = new SsoTokenStoreSharedPreferences(context);

        remoteStores = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        // The list leaves out this app's own package, so its local store is not also added as a
        // remote.
        List<String> packages = Utility.GetPackagesSignedWithSameKey(context);
        for (String packageName : packages) {
            try {
                // resolveContentProvider looks up an authority, so the package name is looked up
                // as an authority here.
                ProviderInfo providerInfo = context.getPackageManager().resolveContentProvider(packageName, 0);
                // Skips a package when no provider has that authority or when the provider found
                // belongs to a different package.
                if (null == providerInfo || !packageName.equals(providerInfo.packageName)) {
                    continue;
                }
                ContentProviderClient client =
                        contentResolver.acquireContentProviderClient(Uri.parse("content://" + packageName + "/tokens"));
                if (null != client) {
                    StringBuilder debugBuilder = new StringBuilder();
                    debugBuilder.append("successful remote: ");
                    debugBuilder.append(packageName);
                    remoteStores.add(new SsoTokenStoreContentProvider(client, packageName));
                } else {
                    StringBuilder debugBuilder = new StringBuilder();
                    debugBuilder.append("failed remote: ");
                    debugBuilder.append(packageName);
                }
            } catch (Exception e) {
                Log.e("SsoTokenStoreCPA",
                        "exception remote: " + packageName + "\n" + e.toString());
            }
        }
        StringBuilder debugBuilder = new StringBuilder();
        debugBuilder.append("remotes count: ");
        debugBuilder.append(remoteStores.size());
    }

    @Override
    public List<SsoTokenInfo> get() {
        if (closed) {
            Log.e("SsoTokenStoreCPA", "SsoTokenCrossPackageAggrigator is closed, returning empty list");
            return new ArrayList<>();
        }
        // Keyed by user id so that each account appears once in the merged result.
        Map<Long, SsoTokenInfo> tokens = new HashMap<>();
        List<SsoTokenInfo> local = localStore.get();
        for (SsoTokenInfo sso : local) {
            tokens.put(sso.userAccount.id, sso);
        }

        for (ISsoTokenStore remoteStore : remoteStores) {
            List<SsoTokenInfo> temp = remoteStore.get();
            for (SsoTokenInfo ssoTokenInfo : temp) {
                StringBuilder debugBuilder = new StringBuilder();
                debugBuilder.append("remote sso token :");
                debugBuilder.append(ssoTokenInfo);
                debugBuilder.append(" id : ");
                debugBuilder.append(ssoTokenInfo.userAccount.id);
                // The first token seen for an id is kept. If local has id 5 as A and a remote has
                // id 5 as B and id 9 as C, the result is A and C.
                if (!tokens.containsKey(ssoTokenInfo.userAccount.id)) {
                    tokens.put(ssoTokenInfo.userAccount.id, ssoTokenInfo);
                }
            }
        }
        // The order of the returned list follows the HashMap and is not defined.
        return new ArrayList<>(tokens.values());
    }

    @Override
    public void save(SsoTokenInfo data) {
        if (closed) {
            Log.e("SsoTokenStoreCPA", "SsoTokenCrossPackageAggrigator is closed, not saving");
            return;
        }

        // multiple tokens with the same user id are not stored
        List<SsoTokenInfo> tokens = get();
        for (SsoTokenInfo token : tokens) {
            if (token.userAccount.id == data.userAccount.id) {
                Log.e("SsoTokenStoreCPA", "Token with the same ID is already present. Saving is canceled");
                return;
            }
        }

        // Writes to the local store and then to each remote; a remote that fails only prints its
        // error and the loop goes on.
        localStore.save(data);
        for (ISsoTokenStore remoteStore : remoteStores) {
            remoteStore.save(data);
        }
    }

    @Override
    public void delete(long id) {
        if (closed) {
            Log.e("SsoTokenStoreCPA", "SsoTokenCrossPackageAggrigator is closed, not deleting");
            return;
        }

        // Deletes the id everywhere so that the merge in get cannot bring it back from another
        // store.
        localStore.delete(id);
        for (ISsoTokenStore remoteStore : remoteStores) {
            remoteStore.delete(id);
        }
    }

    @Override
    public void deleteAll() {
        if (closed) {
            Log.e("SsoTokenStoreCPA", "SsoTokenCrossPackageAggrigator is closed, not deleting all");
            return;
        }

        localStore.deleteAll();
        for (ISsoTokenStore remoteStore : remoteStores) {
            remoteStore.deleteAll();
        }
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            Log.e("SsoTokenStoreCPA", "SsoTokenCrossPackageAggrigator is closed, not closing");
            return;
        }
        // The flag is set before closing the stores. If one close throws, later stores stay open
        // and a second call returns early.
        closed = true;

        localStore.close();
        for (ISsoTokenStore remoteStore : remoteStores) {
            remoteStore.close();
        }
    }
}
