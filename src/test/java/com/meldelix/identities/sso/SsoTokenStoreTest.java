/*
 * Registers the token content provider under the app's package authority, then writes and reads
 * one token through three views of the same data: a wrapper around a provider client, a
 * cross-package aggregator, and the shared-preferences store read directly. The steps have to run
 * in this order, since every later check depends on the single token saved at the start.
 */
package com.meldelix.identities.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

/**
 * A token saved through the app's token content provider reaches its shared-preferences store,
 * which the cross-package store reads, and deleting through the provider removes it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SsoTokenStoreTest {

    @Test
    public void tokenTravelsThroughTheProviderToTheLocalStore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(SsoTokenContentProvider.class, context.getPackageName());
        ContentProviderClient client = context.getContentResolver()
                .acquireContentProviderClient(Uri.parse("content://" + context.getPackageName() + "/tokens"));
        SsoTokenStoreContentProvider remote = new SsoTokenStoreContentProvider(client, context.getPackageName());

        // Account id 42 and token "abc" that expires 1000 ms after the epoch; the same info object
        // is saved again later to show that a duplicate is not added.
        SsoTokenInfo info = new SsoTokenInfo(new UserAccount(42, "Ann", null, null),
                new SsoToken("abc", new Date(1000), new HashSet<>(Collections.singleton("gwf"))));
        remote.save(info);

        List<SsoTokenInfo> viaProvider = remote.get();
        assertEquals(1, viaProvider.size());
        assertEquals(42, viaProvider.get(0).userAccount.id);
        assertEquals("abc", viaProvider.get(0).ssoToken.token);

        // The aggregator looks for other packages signed like this one, so this one needs a signature.
        PackageInfo self = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        // installPackage re-registers this package with the added signature, and it has to happen
        // before the aggregator is built.
        self.signatures = new Signature[]{new Signature("0a0b0c")};
        shadowOf(context.getPackageManager()).installPackage(self);
        SsoTokenStoreCrossPackageAggregator aggregator = new SsoTokenStoreCrossPackageAggregator(context);
        List<SsoTokenInfo> viaAggregator = aggregator.get();
        assertEquals(1, viaAggregator.size());
        assertEquals("Ann", viaAggregator.get(0).userAccount.name);

        // A second token for the same account is not stored twice.
        aggregator.save(info);
        // Reading the shared-preferences store directly confirms that the aggregator's save did
        // not add a second entry for account 42.
        assertEquals(1, new SsoTokenStoreSharedPreferences(context).get().size());

        // The delete is keyed by the account id, not by the token string.
        remote.delete(42);
        assertTrue(new SsoTokenStoreSharedPreferences(context).get().isEmpty());
        aggregator.close();
        remote.close();
    }
}
