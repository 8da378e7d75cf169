/*
 * Wires a ChallengeManager by hand over a ChallengeRepository that talks, through an authenticated
 * OkHttp client, to a fresh local game server for each test. The test then opts in to and out of
 * the weekly challenge type. Each call reports through a callback, which Answer records and waits
 * for by pumping the main looper. The test then reads the opt-in status the manager keeps.
 */
package com.meldelix.words2.challenge.domain;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.wfframework.challenge.datamodel.ChallengeOptInStatus;
import com.meldelix.wfframework.challenge.datamodel.ChallengeType;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.challenge.data.ChallengeDatabaseStorage;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.words2.challenge.data.ChallengeSerializer;
import com.meldelix.words2.challenge.data.ChallengeStorageService;
import com.meldelix.words2.challenge.data.WFChallengeProvider;
import com.meldelix.words2.common.network.WFGsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Opting in to or out of a challenge type goes to the server, and the state the server answers is
 * the one the player's challenge settings read from then on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChallengeManagerTest {
    private GameServerStandIn server;
    private ChallengeManager manager;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl() gives the address the requests
        // use.
        server = GameServerStandIn.start(0);
        OkHttpClient plain = new OkHttpClient();
        // Registers the account with an unauthenticated request; the response is closed because
        // only the side effect matters.
        plain.newCall(new Request.Builder().url(server.baseUrl() + "users").post(RequestBody.create(MediaType.parse("application/json"),
                "{\"user\":{\"login\":\"ann@mail.example\",\"password\":\"pw\"}}")).build()).execute().close();
        // Basic credentials are the Base64 of login:password, and the interceptor below adds them
        // to every request.
        String login = Base64.getEncoder().encodeToString("ann@mail.example:pw".getBytes(StandardCharsets.UTF_8));
        OkHttpClient client = plain.newBuilder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Basic " + login).build())).build();

        ExceptionLogger logger = new ExceptionLogger();
        // Only the preferences and the challenge table storage are given; the goal, reward and
        // interval storages are null, and the opt-in calls here run with them unset.
        ChallengeStorageService storage = new ChallengeStorageService(
                RuntimeEnvironment.getApplication().getSharedPreferences("challenges", Context.MODE_PRIVATE),
                new ChallengeDatabaseStorage(null, "challenges"), null, null, null);
        ChallengeRepository repository = new ChallengeRepository(
                new WFChallengeProvider(client, "wwf", server.baseUrl(), new WFServiceConverterFactory(null, new WFGsonAdapterFactoryProvider())),
                new ChallengeSerializer(new Gson(), logger, null), storage, "android", 1, new EventBus(), null, null, logger,
                null, null, null, null);
        manager = new ChallengeManager(repository, new EventBus(), null, null, null, null, null, null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Records a callback's outcome; both fields stay null until the repository answers.
     */
    private static class Answer extends RemoteServiceCallback<ChallengeOptInStatus> {
        ChallengeOptInStatus status;
        RemoteServiceErrorCode error;

        @Override
        public void onComplete(int requestId, ChallengeOptInStatus result) {
            status = result;
        }

        @Override
        public void onError(int requestId, RemoteServiceErrorCode errorCode, String errorMessage) {
            error = errorCode;
        }

        /**
         * Polls every 10 ms for up to 10 s, idling the main looper each time so callbacks posted
         * there can run. It returns even if nothing came, leaving status null for the assertion to
         * catch.
         */
        Answer await() throws InterruptedException {
            for (long end = System.currentTimeMillis() + 10000; status == null && error == null && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            return this;
        }
    }

    @Test
    public void theOptInStateTheServerAnswersIsTheOneKept() throws Exception {
        // Nothing has been fetched or set yet, so the weekly status reads UNKNOWN.
        assertEquals(ChallengeOptInStatus.UNKNOWN, manager.getOptInStatusForChallengeType(ChallengeType.WEEKLY));

        Answer optIn = new Answer();
        manager.optInWithChallengeType(ChallengeType.WEEKLY, optIn);
        assertEquals(ChallengeOptInStatus.IN, optIn.await().status);
        // Once the server has answered IN, the manager's own status for WEEKLY follows it.
        assertEquals(ChallengeOptInStatus.IN, manager.getOptInStatusForChallengeType(ChallengeType.WEEKLY));

        Answer optOut = new Answer();
        manager.optOutWithChallengeType(ChallengeType.WEEKLY, optOut);
        assertEquals(ChallengeOptInStatus.OUT, optOut.await().status);
        // EVENT was never opted into or out of, so it stays UNKNOWN; one type's status does not
        // spill over to another.
        assertEquals(ChallengeOptInStatus.UNKNOWN, manager.getOptInStatusForChallengeType(ChallengeType.EVENT));
    }
}
