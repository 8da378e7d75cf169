package com.meldelix.words2.popups.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.wfframework.WFComponentProvider;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;
import com.meldelix.wwf3.reactnative.bridge.RNHybridPopupBridge;
import com.meldelix.wwf2.free.PopupShowQueuedTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Popups React Native schedules with the native popup manager, shown by the main screen once the game list is entered
 * and the splash overlay is gone, as often as the server's popup config says.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupManagerTest {
    private static int users;
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Signs up and has the experiment service assign the given popup config (priorities, then id and rules pairs). */
    private static void signUpWithPopupConfig(String priorities, String... popups) throws Exception {
        // ++users gives each sign-up a new address, for example popups1 and then popups2.
        SignedIn.signUp("popups" + (++users) + "@example.com");
        EOSManager eos = W3ComponentProvider.get().provideEOSManager();
        // Waits up to 3000 ms for the experiment service's first successful update. waitFor gives
        // up without failing, so the test goes on either way.
        waitFor(eos::hasUpdatedSuccessfullyAtLeastOnce, 3000);
        // One priority string is used for new, returned and current users, so the config applies
        // whichever group the user falls in.
        JSONObject config = new JSONObject().put("new_user_priority", priorities).put("returned_user_priority", priorities)
                .put("current_user_priority", priorities);
        // popups is read in pairs, name then rules. For example, ("Welcome", r1, "Weekly", r2)
        // puts two keys. An odd count throws on the last name.
        for (int i = 0; i < popups.length; i += 2) {
            config.put(popups[i], popups[i + 1]);
        }
        // The popup config and a second experiment that enables four tabs become the service's
        // optimizations.
        eos.setOptimizations(Arrays.asList(
                optimization("wwf2_popup_config", config),
                optimization("wwf3_react_native", new JSONObject().put("four_tabs_enabled", "true"))));
        // The assign-succeeded event lets listeners pick up the new optimizations, and idling
        // gives them 100 ms to run.
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.EOS_ASSIGN_SUCCEEDED));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static Optimization optimization(String name, JSONObject variables) throws Exception {
        // Each optimization is the experiment name, variant "a" and its variables.
        return new Optimization(new JSONObject().put("experiment", name).put("variant", "a").put("variables", variables));
    }

    private static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // Stops when the condition holds or the time runs out, idling the looper 20 ms and
        // sleeping 20 ms each round. It never fails the test itself.
        for (long end = System.currentTimeMillis() + millis; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void aPopupReactNativeScheduledIsShownWhenTheGameListIsEnteredAndTheSplashIsGone() throws Exception {
        // DailyGoals is the only priority, at once per session.
        signUpWithPopupConfig("DailyGoals", "DailyGoals", "{\"Frequency\":\"Session\"}");
        Words3UXActivity activity = Robolectric.buildActivity(Words3UXActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        PopupManager popups = W2ComponentProvider.get().providePopUpManager();
        RNHybridPopupBridge bridge = new RNHybridPopupBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        // Scheduled before the game list appears.
        bridge.schedulePopup("DailyGoals", true);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        // React Native's game list appears: its first sync asks the popup manager for the popups of that moment.
        new RNGameListBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication())).onViewAppear();
        SignedIn.waitFor(() -> popups.canShowPopup("DailyGoals"));
        // Both real time and looper time pass, so any show attempt has had the chance to run
        // before the check that none did.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The splash overlay holds it back.
        assertFalse(popups.isShowingPopup());

        activity.hideSplash();
        // Up to 20 rounds of 100 ms for the overlay to finish hiding.
        for (int i = 0; i < 20 && activity.isShowingSplashOverlay(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        SignedIn.waitFor(popups::isShowingPopup);

        assertTrue(popups.isShowingPopup());
        assertEquals(PopupManager$State.SHOWING_POPUP, popups.getState());
        // Shown once this session: it may not come again until the next one.
        assertFalse(popups.canShowPopup("DailyGoals"));
    }

    @Test
    public void aLifetimePopupOnceShownNeverComesAgainWhileAWeeklyOneComesBackAfterAWeek() throws Exception {
        // Welcome may show once in a lifetime, and Weekly once a week.
        signUpWithPopupConfig("Welcome, Weekly", "Welcome", "{\"Frequency\":\"LifeTime\"}", "Weekly", "{\"Frequency\":\"Week\"}");
        PopupManager popups = W2ComponentProvider.get().providePopUpManager();
        // init and then tryFinishLoading prepare the manager to answer canShowPopup without the
        // main activity.
        popups.init();
        popups.tryFinishLoading();
        assertTrue(popups.canShowPopup("Welcome"));

        // Both were last shown eight days ago, in an earlier session.
        long eightDaysAgo = System.currentTimeMillis() / 1000 - 8 * 86400;
        JSONObject shown = new JSONObject().put("timesShown", 1).put("lastShownTime", eightDaysAgo).put("lastViewCapReachedTime", 0);
        // Writes the stored view record directly, as if both popups had been shown once.
        W2ComponentProvider.get().provideConfigManager().setString("PopupViewRecord",
                new JSONObject().put("Welcome", shown).put("Weekly", shown).toString());

        // A lifetime popup that has been shown once is blocked for good.
        assertFalse(popups.canShowPopup("Welcome"));
        // Eight days is more than a week, so the weekly popup is allowed again.
        assertTrue(popups.canShowPopup("Weekly"));
    }

    @Test
    public void aQueuedFrameworkPopupWhoseConfigIsGoneByItsShowStillShows() throws Exception {
        // The config names only Weekly, so Dropped is absent from it when its show runs.
        signUpWithPopupConfig("Weekly", "Weekly", "{\"Frequency\":\"Week\"}");
        Robolectric.buildActivity(Words3UXActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // The framework's manager, a different class from the app's manager used above.
        com.meldelix.wfframework.popups.PopupManager popups = WFComponentProvider.get().providePopUpManager();
        List<String> shown = new ArrayList<>();
        // The receiver always wants to show, shows immediately, and counts as showing once it has
        // shown anything.
        popups.registerPopupQuery("Dropped", new com.meldelix.wfframework.popups.PopupManager$IPopupReceiver() {
            public com.meldelix.wfframework.popups.PopupManager$QueryState onQuery(String name, boolean immediateOnly) {
                return com.meldelix.wfframework.popups.PopupManager$QueryState.WANT_TO_SHOW;
            }
            public void onShowPopup(String name, Context context) { shown.add(name); }
            public boolean isShowingPopup() { return !shown.isEmpty(); }
            public boolean isPopupImmediate() { return true; }
        });
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.GAMESLIST_VISIBLE));

        // The show was queued while the config named it; a reload without it came before the show ran.
        // The event bus tells the manager of the visible list on its own thread, so the show runs till it has heard.
        SignedIn.waitFor(() -> {
            // Builds the queued show task for Dropped and runs it on the test thread each round,
            // until the receiver has shown it.
            PopupShowQueuedTask.lambdaFactory$(popups, "Dropped").run();
            return !shown.isEmpty();
        });

        // Shown exactly once, because the loop stops after the first run that shows it.
        assertEquals(Arrays.asList("Dropped"), shown);
        assertEquals(com.meldelix.wfframework.popups.PopupManager$State.SHOWING_POPUP, popups.getState());
    }

    @Test
    public void aQueuedFrameworkPopupWhoseReceiverLeftByItsShowIsDropped() throws Exception {
        // No popup config is assigned in this test.
        SignedIn.signUp("popups" + (++users) + "@example.com");
        Robolectric.buildActivity(Words3UXActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        com.meldelix.wfframework.popups.PopupManager popups = WFComponentProvider.get().providePopUpManager();
        // Delivered straight to the manager on the test thread, so it knows the list is visible
        // before the show runs.
        popups.onEventDispatched(new Event(Event.Type.GAMESLIST_VISIBLE));

        // The show was queued while its receiver was registered; the receiver left before the show ran.
        PopupShowQueuedTask.lambdaFactory$(popups, "Left").run();

        // The dropped show leaves the manager suspended rather than showing.
        assertEquals(com.meldelix.wfframework.popups.PopupManager$State.SUSPENDED, popups.getState());
    }
}
