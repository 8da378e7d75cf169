/*
 * Starts a fresh game server for each test. A UserRepository and a SessionManager are wired by
 * hand over one OkHttpClient and one converter factory, both aimed at server.baseUrl(). Sign-up
 * goes through registerUser and sign-in through login. Each call reports to an Answer, which the
 * test thread waits on by running the main looper until a callback fires.
 */
package com.meldelix.words2.user.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.gson.Gson;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.serialization.Serializer;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFGsonAdapterFactoryProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.FeatureManager_Factory;
import com.meldelix.words2.session.data.WFSessionProvider;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.session.data.SessionRepository;
import com.meldelix.wwf3.session.domain.SessionManager;
import com.meldelix.wwf3.user.data.User;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Sign-up goes through the user repository and sign-in through the session layer, both to the
 * game server: the account signed up is the one signed in, and a taken login or a wrong password
 * comes back as its error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserRepositoryTest {
    private GameServerStandIn server;
    private UserRepository users;
    private SessionManager sessions;

    /**
     * Records whichever callback fires. Both callbacks set done, so await stops on success or on
     * error. The other field stays null.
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

        /** Callbacks come on the main thread. */
        Answer<T> await() throws InterruptedException {
            // Polls for at most 10 s, running the pending main-looper tasks every 10 ms. It
            // returns even when nothing arrived, leaving result and error null, so assertions fail
            // instead of hanging.
            for (long end = System.currentTimeMillis() + 10000; !done && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            return this;
        }
    }

    @Before
    public void setUp() throws Exception {
        // A new server per test, stopped in stopServer, so the taken-login test starts with no
        // accounts.
        server = GameServerStandIn.start(0);
        Serializer serializer = new Serializer(new EventBus(), new ExceptionLogger(),
                new ServerTimeProvider(RuntimeEnvironment.getApplication()), FeatureManager_Factory.newFeatureManager(), new Gson());
        WFServiceConverterFactory converters = new WFServiceConverterFactory(serializer, new WFGsonAdapterFactoryProvider());
        OkHttpClient client = new OkHttpClient();
        // Only the remote provider is given. The repository's other three collaborators are null
        // here.
        users = new UserRepository(null, null, new WFUserProvider(client, "wwf", server.baseUrl(), converters), null);
        // The session side uses the same client, app name, base URL and converters as sign-up, so
        // both reach the same server.
        sessions = new SessionManager(new SessionRepository(
                new WFSessionProvider(client, "wwf", server.baseUrl(), converters, null)));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** As the sign-up screen has the user center call it: e-mail, no user name, password, account hash. */
    private Answer<User> signUp(String email, String password) throws Exception {
        Answer<User> answer = new Answer<>();
        users.registerUser(email, "", password, null, "hash", answer);
        return answer.await();
    }

    private Answer<User> signIn(String email, String password) throws Exception {
        Answer<User> answer = new Answer<>();
        sessions.login(email, password, answer);
        return answer.await();
    }

    @Test
    public void theAccountSignedUpIsTheOneSignedIn() throws Exception {
        User signedUp = signUp("ann@mail.example", "secret").result;
        User signedIn = signIn("ann@mail.example", "secret").result;

        // Signing in returns the same user id that sign-up created.
        assertEquals(signedUp.getUserId(), signedIn.getUserId());
        assertEquals("ann@mail.example", signedIn.getEmailAddress());
        // the credentials the client authenticates with from now on
        assertEquals(signedUp.getEncodedAuthentication(), signedIn.getEncodedAuthentication());
    }

    @Test
    public void aTakenLoginAndAWrongPasswordComeBackAsTheirErrors() throws Exception {
        signUp("ann@mail.example", "secret");

        Answer<User> again = signUp("ann@mail.example", "other");
        assertNull(again.result);
        // A second sign-up with a login already taken gives no user and PRECONDITION_FAILED.
        assertEquals(RemoteServiceErrorCode.PRECONDITION_FAILED, again.error);

        // An existing login with the wrong password gives LOGIN_UNAUTHORIZED.
        assertEquals(RemoteServiceErrorCode.LOGIN_UNAUTHORIZED, signIn("ann@mail.example", "wrong").error);
    }
}
