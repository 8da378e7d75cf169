package com.meldelix.wwf3.probe;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.coop.ui.profilecard.CoopProfileBrowserNavigator;
import com.meldelix.wwf3.coop.ui.profilecard.CoopProfileCardActivity;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuActivity;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloProgressionActivity;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Temporary probe (w3screens2): opens the debug menu and the coop profile card as their navigators do. */
@RunWith(RobolectricTestRunner.class)
public class W3s2ProbeTest {
    @BeforeClass
    public static void startServer() throws Exception {
        SignedIn.server();
        org.robolectric.shadows.ShadowLog.stream = System.out; // W3S2DEBUG
    }

    @Test
    @org.junit.Ignore("the debug menu presenter graph is not bound yet")
    public void debugMenu() throws Exception {
        long me = SignedIn.signUp("probe1@example.com").getUserId();
        W3SoloProgressionActivity host = Robolectric.buildActivity(W3SoloProgressionActivity.class).setup().get();
        new DebugMenuNavigator(host).execute(DebugMenuNavigatorData.builder().setSectionType(DebugMenuSection.SectionType.TABLE_OF_CONTENTS).build());
        Intent i = shadowOf(host).getNextStartedActivity();
        Robolectric.buildActivity(DebugMenuActivity.class, i).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void coopCard() throws Exception {
        long me = SignedIn.signUp("probe2@example.com").getUserId();
        W3SoloProgressionActivity host = Robolectric.buildActivity(W3SoloProgressionActivity.class).setup().get();
        Bundle b = new Bundle();
        b.putLong("selected_user_id", me);
        b.putLong("selected_team_id", 1L);
        new CoopProfileBrowserNavigator(host).execute(b);
        Intent i = shadowOf(host).getNextStartedActivity();
        Robolectric.buildActivity(CoopProfileCardActivity.class, i).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
