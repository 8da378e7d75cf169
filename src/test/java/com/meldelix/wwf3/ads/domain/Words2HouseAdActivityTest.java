/*
 * Runs the app's house-ads manager over a house-ads config written before the application starts.
 * The manager therefore begins with a known list of ads. The show helper asks the manager for an
 * ad, checks the callback reported started, and builds Words2HouseAdActivity from the captured
 * intent. It then checks that the image came from the expected drawable. Tests cover ads shown in
 * order, a start that fails with ACTIVITY_NOT_FOUND_EXCEPTION without using up its ad, and an ad
 * of an unknown type being skipped.
 */
package com.meldelix.wwf3.ads.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.meldelix.words2.ads.domain.Words2HouseAdsManager$HouseAdsManagerCallback;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.Words3UXActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * With the server's house-ads config stored by an earlier run, the graph's house-ads manager opens the house-ad screen
 * with the ad it is at; the ad's close button ends the screen, which frees the manager for the next ad in turn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2HouseAdActivityTest.StoredHouseAdsApplication.class)
public class Words2HouseAdActivityTest {
    /** The app as it starts after an earlier run stored the server's config (two image ads, by drawable name). */
    public static class StoredHouseAdsApplication extends Words3Application {
        @Override
        public void onCreate() {
            // Written before super.onCreate so the config is in place before the application's own
            // start runs.
            new DefaultConfigManager(this, "words3").setEncryptedString("configHouseAdsConfig",
                    "{\"ads\":[{\"type\":\"SimpleImageAd\",\"image\":\"app_icon\"},{\"type\":\"SimpleImageAd\",\"image\":\"bg_store\"}]}");
            super.onCreate();
        }
    }

    /** The same, with an ad of a type this version does not know ahead of the image ad. */
    public static class UnknownTypeHouseAdsApplication extends Words3Application {
        @Override
        public void onCreate() {
            // Used only by the test whose method-level Config names this class; VideoAd comes
            // before the only image ad.
            new DefaultConfigManager(this, "words3").setEncryptedString("configHouseAdsConfig",
                    "{\"ads\":[{\"type\":\"VideoAd\"},{\"type\":\"SimpleImageAd\",\"image\":\"app_icon\"}]}");
            super.onCreate();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        SignedIn.server();
    }

    @Test
    public void showsTheAdsInTurnAndClosesFromItsButton() throws Exception {
        SignedIn.signUp("houseads@example.com");
        // The manager needs this activity to start the ad screen from.
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        // The callback appends in call order, so the lists below also check the order of shown and
        // closed.
        Words2Application.getInstance().getHouseAdsManager().addCallback(new Words2HouseAdsManager$HouseAdsManagerCallback() {
            @Override
            public void onAdShown() {
                events.add("shown");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });

        // The first screen must show app_icon, the first ad in the config.
        ActivityController<Words2HouseAdActivity> first = show(main, R.drawable.app_icon);
        View close = first.get().findViewById(R.id.ad_close_button);
        assertEquals(View.VISIBLE, close.getVisibility());
        // performClick returns true only if a click listener ran.
        close.performClick();
        assertTrue(first.get().isFinishing());
        // The controller completes the ad screen's lifecycle through destroy before the events are
        // checked; isFinishing alone does not take it there.
        first.pause().stop().destroy();
        assertEquals(List.of("shown", "closed"), events);

        // The next call shows bg_store, the second ad, so the manager has moved on after the
        // close.
        show(main, R.drawable.bg_store);
        assertEquals(List.of("shown", "closed", "shown"), events);
    }

    @Test
    public void anAdScreenThatCannotBeFoundDoesNotBlockTheNextAd() throws Exception {
        SignedIn.signUp("houseads-missing@example.com");
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        ComponentName adScreen = new ComponentName(main, Words2HouseAdActivity.class);
        // Removing the activity and turning on activity checks makes Robolectric throw when the
        // manager tries to start it. The removed info is kept so it can be restored.
        ActivityInfo adScreenInfo = shadowOf(main.getPackageManager()).removeActivity(adScreen);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        List<String> answer = new ArrayList<>();
        Words2Application.getInstance().getHouseAdsManager().showHouseAd(main, new AppModelCallback<Void>() {
            @Override
            public void onComplete(Void value) {
                answer.add("started");
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                answer.add(errorMessage);
            }
        });
        ShadowLooper.idleMainLooper();
        // The failure reaches onError with ACTIVITY_NOT_FOUND_EXCEPTION as its message.
        assertEquals(List.of("ACTIVITY_NOT_FOUND_EXCEPTION"), answer);

        shadowOf(main.getPackageManager()).addOrUpdateActivity(adScreenInfo);
        // With the screen restored, the next ad is still app_icon, so the failed attempt did not
        // use up the first ad.
        show(main, R.drawable.app_icon);
    }

    @Test
    @Config(application = UnknownTypeHouseAdsApplication.class)
    public void anAdOfAnUnknownTypeIsSkipped() throws Exception {
        SignedIn.signUp("houseads-unknown@example.com");
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();
        // The first screen shown is app_icon even though VideoAd is first in this config.
        show(main, R.drawable.app_icon);
    }

    private static ActivityController<Words2HouseAdActivity> show(Words3UXActivity main, int drawable) {
        List<String> answer = new ArrayList<>();
        Words2Application.getInstance().getHouseAdsManager().showHouseAd(main, new AppModelCallback<Void>() {
            @Override
            public void onComplete(Void value) {
                answer.add("started");
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                answer.add(errorMessage);
            }
        });
        // The manager's start of the screen only runs once the looper is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("started"), answer);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Words2HouseAdActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<Words2HouseAdActivity> ad = Robolectric.buildActivity(Words2HouseAdActivity.class, intent).setup();
        // The second of looper time lets the ad screen load its image before the view is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        BitmapDrawable image = (BitmapDrawable) ((ImageView) ad.get().findViewById(R.id.ad_image_view)).getDrawable();
        // Robolectric records which resource a bitmap was decoded from, which shows the ad's
        // drawable name resolved to the expected drawable.
        assertEquals(drawable, shadowOf(image.getBitmap()).getCreatedFromResId());
        return ad;
    }
}
