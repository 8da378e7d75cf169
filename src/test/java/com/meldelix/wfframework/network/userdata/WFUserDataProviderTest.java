/*
 * Writes and reads the signed-in user's data through WFUserDataProvider against a
 * GameServerStandIn started fresh for each test. Answer collects a callback's result or error, and
 * await pumps the main looper until one arrives or 10 seconds pass. The first test creates a user
 * by device id, then builds a provider whose client adds a Basic Authorization header. It writes
 * data, reads it back, checks that the server time offset was stored, and then sees a provider
 * without that header refused. The second test parses a user-data response without any server.
 */
package com.meldelix.wfframework.network.userdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;
import com.meldelix.words2.common.network.WFGsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The signed-in user's data is written to and read from the server: the locale the client set and
 * the extra keys come back, the server's clock is taken, and a caller without a session is refused
 * as unauthorized.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WFUserDataProviderTest {

    private GameServerStandIn server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port; baseUrl() gives the address it actually uses.
        server = GameServerStandIn.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Keeps the last result or error code of one request; done marks that either callback has run.
     */
    private static class Answer<T> extends RemoteServiceCallback<T> {
        T result;
        RemoteServiceErrorCode error;
        boolean done;

        @Override
        public void onComplete(int requestId, T result) {
            this.result = result;
            done = true;
        }

        @Override
        public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
            error = errorCode;
            done = true;
        }

        /**
         * Not needed by these tests, so left empty.
         */
        @Override
        public void onPostExecute(int commandID, int minClientVersion, int userResultCode, boolean dbReset,
                                  boolean gdbDataReset, T result) {
        }

        /**
         * Callbacks are delivered through the main looper, so it must be idled for them to run.
         * After 10 seconds it returns even without an answer, leaving result and error null.
         */
        Answer<T> await() throws InterruptedException {
            for (long end = System.currentTimeMillis() + 10000; !done && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            return this;
        }
    }

    private WFUserDataProvider provider(OkHttpClient client) {
        // Gson with the app's adapter factory, which the provider uses to read user data.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(WFGsonAdapterFactory.create()).create();
        return new WFUserDataProvider(client, "wwf", server.baseUrl(),
                new WFServiceConverterFactory(null, new WFGsonAdapterFactoryProvider()), new EventBus(),
                new ExceptionLogger(), new ServerTimeProvider(RuntimeEnvironment.getApplication()), gson);
    }

    @Test
    public void userDataWrittenComesBackAndTheServerClockIsKept() throws Exception {
        OkHttpClient plain = new OkHttpClient();
        // Creates a user for device id "reader"; the credentials below repeat that device id as
        // both user name and password.
        plain.newCall(new Request.Builder().url(server.baseUrl() + "users/create_with_no_creds").header("Device-Id", "reader")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()).execute().close();
        String login = Base64.getEncoder().encodeToString("reader:reader".getBytes(StandardCharsets.UTF_8));
        // The interceptor adds the Authorization header to every request the provider makes.
        WFUserDataProvider signedIn = provider(plain.newBuilder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Basic " + login).build())).build());

        // "locale" comes back as the user data's language; "theme" comes back among the extended
        // data.
        Map<String, Object> data = new HashMap<>();
        data.put("locale", "fr");
        data.put("theme", "dark");
        Answer<UserData> written = new Answer<>();
        signedIn.setUserData(data, written);
        assertEquals("fr", written.await().result.language());

        Answer<UserData> read = new Answer<>();
        signedIn.fetchUserData(false, read);
        UserData userData = read.await().result;
        assertEquals("fr", userData.language());
        assertEquals("dark", userData.extendedData().get("theme"));
        assertTrue(userData.inventoryItems().isEmpty());
        // Fetching user data also records the server clock as an offset in the "ServerTimePrefs"
        // preferences.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("ServerTimePrefs", Context.MODE_PRIVATE)
                .contains("ServerTimeOffsetFromUptime"));

        Answer<UserData> refused = new Answer<>();
        // Same server, but the plain client sends no Authorization header, so the answer is an
        // UnauthorizedAccess error with no result.
        provider(plain).fetchUserData(false, refused);
        assertNull(refused.await().result);
        assertEquals(RemoteServiceErrorCode.UnauthorizedAccess, refused.error);
    }

    @Test
    public void userDataWithoutInventoryItemsIsParsed() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(WFGsonAdapterFactory.create()).create();
        // A response with no inventory_items key at all.
        JsonObject response = gson.fromJson("{\"xp\": 5, \"level\": 2, \"coin\": 30, \"current_time\": 1700000000}",
                JsonObject.class);

        // Extended properties are read from the same raw JSON object that the typed fields were
        // parsed from.
        UserData userData = gson.fromJson(response, UserData.class).parseExtendedProperties(response, gson);

        assertEquals(30, userData.coins());
        // Without the key, inventoryItems is null, while the server's answer above gives an empty
        // list.
        assertNull(userData.inventoryItems());
    }
}
