package com.meldelix.wwf3.streaks.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.Words3UXActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The streaks info dialog, opened by its navigator from the main screen, mounts the React component
 * StreaksInfoDialog with the opponent it was opened for (and no game).
 */
@RunWith(RobolectricTestRunner.class)
public class StreaksInfoDialogActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        SignedIn.server();
    }

    @Test
    public void showsTheStreakWithTheOpponentItWasOpenedFor() throws Exception {
        SignedIn.signUp("streaks@example.com");
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();

        new StreaksInfoDialogNavigatorFactory().create(main).execute(4242L);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(StreaksInfoDialogActivity.class.getName(), started.getComponent().getClassName());
        StreaksInfoDialogActivity dialog = Robolectric.buildActivity(StreaksInfoDialogActivity.class, started).setup().get();

        ViewGroup root = (ViewGroup) dialog.findViewById(R.id.fragment_react_native_root_layout);
        ReactRootView react = (ReactRootView) root.getChildAt(0);
        assertEquals("StreaksInfoDialog", dialog.getSupportFragmentManager().findFragmentById(android.R.id.content)
                .getArguments().getString("arg_component_name"));
        Bundle props = react.getAppProperties();
        assertEquals(4242L, props.getLong("userId"));
        assertEquals(-1L, props.getLong("gameId"));
    }
}
