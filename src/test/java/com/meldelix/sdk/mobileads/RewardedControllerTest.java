/*
 * Tests the rewarded ad controller against dynamic-proxy services. The remote service answers
 * every ad selection at once with whatever `engineAnswer` holds, the report service records each
 * call, and an anonymous delegate records each lifecycle callback as a string. The first test
 * takes an image ad through precache, page load, display inside InterstitialActivity and
 * dismissal. The second runs three failed precaches and checks what was reported. `setUp` wires
 * the controller before each test, and JUnit's fresh instance per test keeps both recording lists
 * empty at the start.
 */
package com.meldelix.sdk.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardedControllerTest {

    /**
     * Each report-service call as its method name plus the array text of its arguments, e.g.
     * "reportUnavailable [W2E_SLOT, null, null, NoAd]", which is the exact form checked by the
     * failure test.
     */
    private final List<String> reports = new ArrayList<>();
    /**
     * Delegate callbacks in arrival order; tests assert on positions, so an extra callback shifts
     * every later index.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Starts empty, so a precache before a test sets it gets no slot result at all; the failure
     * test's first precache depends on this.
     */
    private List<AdSlotResult> engineAnswer = Collections.emptyList();
    private Activity activity;
    /**
     * Captured by the `onCreatedView` override so the image test can fire the WebView's
     * page-finished callback and later check which layout holds the view.
     */
    private View createdView;
    private RewardedController controller;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardedControllerParameters parameters = new RewardedControllerParameters();
        parameters.mSlotName = "W2E_SLOT";
        parameters.mSlotType = LineItem.AdSlotType.Rewarded;
        parameters.mReportService = proxy(AdReportService.class, (m, args) -> reports.add(m + " " + java.util.Arrays.toString(args)));
        parameters.mConfiguration = proxy(AdConfiguration.class, (m, args) -> { });
        // The listener is called inside the `selectAds` call itself, so each selection outcome is
        // settled before `precache` returns; the second argument is handed back unchanged with the
        // current answer.
        parameters.mRemoteService = proxy(AdRemoteService.class, (m, args) -> {
            if (m.equals("selectAds")) {
                ((SelectAdsListener) args[4]).onSelectAdsComplete((String) args[1], engineAnswer);
            }
        });
        // The override only keeps the view and does not call the superclass method.
        controller = new RewardedController(activity, parameters) {
            @Override
            public void onCreatedView(View view, CreativeAdapter creative) {
                createdView = view;
            }
        };
        controller.setDelegate(new RewardedAdDelegate() {
            public void onLoadedAd(RewardedController c) { events.add("loaded"); }
            public void onFailedToLoadAd(String slot) { events.add("failedToLoad " + slot); }
            public void onDisplayedAd(RewardedController c) { events.add("displayed"); }
            public void onFailedToDisplayAd(RewardedController c) { events.add("failedToDisplay"); }
            // Records whether credit had been granted when the ad was dismissed; the image test
            // expects false.
            public void onDismissedAd(RewardedController c) { events.add("dismissed credit=" + c.getRewardCreditGranted()); }
            public void onClickedAd(RewardedController c) { events.add("clicked"); }
            public void onExpiredAd(RewardedController c) { events.add("expired"); }
            public void onFailedMemoryThreshold(String a, String b, String c) { events.add("memory"); }
        });
    }

    @Test
    public void imageAdLoadsShowsInTheInterstitialActivityAndIsDismissed() throws Exception {
        // One image line item with a reward of value "25" and two contents: the first has no
        // `contentClass`, the second is marked `brandedAsset`, and the test expects the offer
        // image URL to come from that second entry.
        engineAnswer = answer(new JSONObject().put("creativeType", "image").put("impressionId", "imp-1")
                .put("reward", new JSONObject().put("type", "coins").put("value", "25"))
                .put("contents", new JSONArray()
                        .put(new JSONObject().put("payload", "https://ads.example/ad.png"))
                        .put(new JSONObject().put("contentClass", "brandedAsset").put("payload", "https://ads.example/offer.png"))), null);

        controller.precache();
        // Selection has already succeeded, yet the ad is not available until its web view reports
        // the page finished.
        assertFalse(controller.isAvailable());
        // Robolectric's WebView loads nothing, so the test calls the installed client's
        // `onPageFinished` by hand; this is the step that fires "loaded" and makes the ad
        // available.
        Shadows.shadowOf((WebView) createdView).getWebViewClient().onPageFinished((WebView) createdView, "about:blank");

        assertEquals(Collections.singletonList("loaded"), events);
        assertTrue(controller.isAvailable());
        assertEquals("25", controller.reward().getValue());
        assertEquals("https://ads.example/offer.png", controller.offerImageUrl());

        controller.show(activity, "shop");
        // `show` only records an intent in the shadow activity; the test reads it back to learn
        // which activity class was asked for.
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(InterstitialActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<InterstitialActivity> container = Robolectric.buildActivity(InterstitialActivity.class, intent).setup();
        // Idling the main looper for 100 ms runs the work the container activity posted, which
        // attaches the ad view and fires "displayed".
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(createdView.getParent() instanceof InterstitialContainerLayout);
        assertEquals("displayed", events.get(1));

        container.get().closeAd();
        // Dismissal is checked only after the container runs its whole teardown from pause through
        // destroy.
        container.pause().stop().destroy();
        assertEquals("dismissed credit=false", events.get(2));
        assertFalse(controller.isAvailable());
    }

    @Test
    public void failedLoadsTellTheDelegateAndReportWhyNoAdWasOffered() throws Exception {
        // The engine offers nothing: reported as unavailable, with no auction id.
        controller.precache();
        // It offers nothing but says why: reported as unfulfilled with its bitmask.
        engineAnswer = answer(null, "0101");
        // The mask "0101" must come out unchanged as the last argument of `reportUnfulfilled`; the
        // middle arguments are not pinned.
        controller.precache();
        // It offers an image ad whose payload is no URL: the creative fails validation.
        engineAnswer = answer(new JSONObject().put("creativeType", "image")
                .put("contents", new JSONArray().put(new JSONObject().put("payload", "not a url"))), null);
        // An image ad whose only payload is not a URL fails validation, which also ends in a
        // failed load.
        controller.precache();

        // Each of the three precaches yields exactly one failed-load callback naming the slot, and
        // nothing else reaches the delegate.
        assertEquals(3, events.size());
        for (String event : events) {
            assertEquals("failedToLoad W2E_SLOT", event);
        }
        assertTrue(reports.contains("reportUnavailable [W2E_SLOT, null, null, NoAd]"));
        assertTrue(reports.toString(), reports.stream().anyMatch(r -> r.startsWith("reportUnfulfilled [W2E_SLOT, ") && r.endsWith(", 0101]")));
        assertFalse(controller.isAvailable());
        // A request id is still held after failed loads.
        assertNotNull(controller.getRequestId());
    }

    /**
     * Builds a one-slot answer for W2E_SLOT: a null line item gives an empty ad list, and the mask
     * becomes the result's last constructor argument, as in `answer(null, "0101")`.
     */
    private static List<AdSlotResult> answer(JSONObject lineItem, String unfulfilledMask) {
        List<LineItem> ads = lineItem == null ? Collections.<LineItem>emptyList() : Collections.singletonList(new LineItem(lineItem));
        return Collections.singletonList(new AdSlotResult("W2E_SLOT", null, ads, unfulfilledMask));
    }

    interface Call {
        void on(String method, Object[] args);
    }

    /** A service that hands each call to the test and answers false/0/null. */
    private static <T> T proxy(Class<T> type, Call call) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            // Java passes null arguments for a method with no parameters, so an empty array is
            // substituted and handlers can index `args` without a null check.
            call.on(m.getName(), args == null ? new Object[0] : args);
            Class<?> r = m.getReturnType();
            // Covers boolean, int, long and float; any other primitive return type would get null,
            // which the proxy machinery rejects with a NullPointerException when unboxing.
            return r == boolean.class ? (Object) Boolean.FALSE : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : r == float.class ? (Object) 0f : null;
        }));
    }
}
