/*
 * Checks that, with the ads SDK started but nothing to serve, the ad paths tested here still end.
 * Bridge promises resolve, the interstitial state returns to not showing, the board hears
 * onAdFinished, and the JS hears rewardedAdDidFailToLoad. Two Robolectric shadows replace
 * Words2Callbacks.onAdFinished and RNHelper.sendEvent so the test can count what would reach the
 * board and the JS. Their static state outlives each test and is reset at the end of
 * openMainScreen. openMainScreen gets the SDK started by opening the main screen and passing the
 * server's games list through the game-list bridge.
 */
package com.meldelix.wwf3.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.jni.Words2Bindings;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.bridge.RNAdsBridge;
import com.meldelix.words3.AppStartTest;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.jni.Words2Callbacks;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ad engine has no ad for a signed-in user on the main screen: each ad the JavaScript or the board asks for still
 * ends, as the SDK reports it (a show with no ad is skipped, a request with no ad fails to load).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AdsWithNoAdTest.Board.class, AdsWithNoAdTest.ReactNativeEvents.class},
        instrumentedPackages = "com.meldelix.words2.reactnative.RNHelper")
public class AdsWithNoAdTest {
    // Bumped once per test so each sign-up uses a new e-mail: ads1, ads2 and so on.
    private static final AtomicInteger users = new AtomicInteger();
    private static GameServerStandIn server;
    // The interstitial states seen since the subscription in openMainScreen, in order; thread-safe
    // because they can arrive off the test thread.
    private final List<Words2Application.InterstitialAdState> shownStates = new CopyOnWriteArrayList<>();
    // Built once per test and shared by every bridge the test creates, so their calls go through
    // the same application.
    private ReactApplicationContext reactContext;

    /** The board engine's side: counts the ad-finished calls it is given. */
    @Implements(Words2Callbacks.class)
    public static class Board {
        /**
         * Static because the shadowed method is static; it is set back to 0 after setup so each
         * test counts only its own ad endings.
         */
        static final AtomicInteger adsFinished = new AtomicInteger();

        @Implementation
        protected static void onAdFinished() {
            adsFinished.incrementAndGet();
        }
    }

    /** The events the client hands React Native, as its JS would receive them. */
    @Implements(RNHelper.class)
    public static class ReactNativeEvents {
        /**
         * Only event names are kept, in the order sent; payloads are dropped.
         */
        static final List<String> sent = new CopyOnWriteArrayList<>();

        @Implementation
        protected void sendEvent(String eventName, Object data) {
            sent.add(eventName);
        }

        /** The form a null payload takes. */
        @Implementation
        protected void sendEvent(String eventName, WritableMap data) {
            sent.add(eventName);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A new user on the main screen, once the game list's first sync has started the ads SDK. */
    @Before
    public void openMainScreen() throws Exception {
        SignedIn.signUp("ads" + users.incrementAndGet() + "@example.com");
        // Only setup is needed; the activity itself is not kept because the tests talk to the
        // bridges directly.
        Robolectric.buildActivity(Words3UXActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // The JavaScript shows the game list and hands it the user's games as it fetched them from the server.
        RNGameListBridge gameList = new RNGameListBridge(reactContext);
        gameList.onViewAppear();
        // Fetches the games list over HTTP with the signed-in session cookie, as the JS would,
        // rather than through the app's own client.
        HttpURLConnection fetch = (HttpURLConnection) new URL(server.baseUrl() + "games").openConnection();
        fetch.setRequestProperty("Cookie", WFCookieJar.getCookie());
        try (Scanner in = new Scanner(fetch.getInputStream(), "UTF-8")) {
            // The \A delimiter makes the scanner return the whole body as one token. Both promise
            // callbacks ignore their arguments, since only the response's side effects matter.
            gameList.handleFetchGamesResponse((JavaOnlyMap) AppStartTest.rn(new JSONObject(in.useDelimiter("\\A").next())), new PromiseImpl(args -> { }, args -> { }));
        }
        // The SDK is started from this sync on another thread, so the test must wait before
        // checking ads are on.
        SignedIn.waitFor(MeldelixAdsManager::wasStarted);
        assertTrue(MeldelixAdsManager.wasStarted());
        assertTrue(Words2Application.getInstance().shouldShowAds());
        Words2Application.getInstance().getInterstitialAdState().subscribe(shownStates::add);
        // Both counters are cleared after setup, so anything sent while the screen opened is not
        // counted against the tests.
        Board.adsFinished.set(0);
        ReactNativeEvents.sent.clear();
    }

    @Test
    public void betweenGamesTheInterstitialIsSkippedAndBothPromisesSettle() {
        RNAdsBridge ads = new RNAdsBridge(reactContext);
        List<String> settled = new ArrayList<>();

        // Idling the looper after each call runs the work it posted, so the order in settled
        // follows the order of the calls.
        ads.showInterstitialAd(new PromiseImpl(args -> settled.add("shown"), args -> settled.add("rejected")));
        ShadowLooper.idleMainLooper();
        ads.onAdFinished(new PromiseImpl(args -> settled.add("finished"), args -> settled.add("rejected")));
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("shown", "finished"), settled);
        // The state goes to SHOWING while the skipped interstitial is in flight and back to
        // NOT_SHOWING once it ends.
        assertEquals(Arrays.asList(Words2Application.InterstitialAdState.NOT_SHOWING_INTERSTITIAL,
                Words2Application.InterstitialAdState.SHOWING_INTERSTITIAL,
                Words2Application.InterstitialAdState.NOT_SHOWING_INTERSTITIAL), shownStates);
    }

    @Test
    public void afterAMoveTheBoardIsToldTheAdFinished() {
        // The board asks for an interstitial through its native binding after a move, and the call
        // must report true. Idling for a second lets the SDK's no-ad answer come back.
        assertTrue(Words2Bindings.displayInterstitial(false, "en", "CAT", 10, Collections.singletonList("CAT"), 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Exactly one ending reaches the board, and the last published state is not showing.
        assertEquals(1, Board.adsFinished.get());
        assertEquals(Words2Application.InterstitialAdState.NOT_SHOWING_INTERSTITIAL, shownStates.get(shownStates.size() - 1));
    }

    @Test
    public void thePrestitialPromiseSettles() {
        List<String> settled = new ArrayList<>();

        new RNAdsBridge(reactContext).showPrestitial(new PromiseImpl(args -> settled.add("settled"), args -> settled.add("rejected")));
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList("settled"), settled);
    }

    @Test
    public void aRewardedVideoRequestTellsTheJavaScriptItFailedToLoad() {
        List<Object> answers = new ArrayList<>();
        String slot = Words2Application.getInstance().getMobileAdsRewardedAdSlotName();

        // The slot name comes from the application, so the request matches the rewarded slot the
        // app is configured with.
        new RNWatchToEarnBridge(reactContext).requestLoadWatchToEarnAd(slot, new PromiseImpl(args -> answers.add(args[0]), args -> answers.add("rejected")));
        ShadowLooper.idleMainLooper();

        // The promise resolves true because the request was made; the load failure instead reaches
        // the JS as an event. Only rewardedAd events are compared, so other events sent meanwhile
        // do not count.
        assertEquals(Collections.singletonList(true), answers);
        assertEquals(Collections.singletonList("rewardedAdDidFailToLoad"),
                ReactNativeEvents.sent.stream().filter(event -> event.startsWith("rewardedAd")).collect(Collectors.toList()));
    }
}
