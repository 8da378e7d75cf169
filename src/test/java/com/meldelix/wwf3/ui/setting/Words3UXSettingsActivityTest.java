package com.meldelix.wwf3.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.settings.presenter.Account.BuildInfoSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Account.LogoutButtonPresenter;
import com.meldelix.words2.ui.settings.presenter.Privacy.LeaderboardVisibleSettingsPresenter;
import com.meldelix.words2.ui.settings.presenter.Sounds.GameSoundsSettingsPresenter;
import com.meldelix.words2.ui.settings.usecase.SetPlaySomeoneNewNotifUseCase;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuActivity;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.mysterybox.MysteryBoxActivityTest;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import rx.schedulers.Schedulers;

/** The settings screen lists the signed-in user's options and saves a toggle the user flips. */
@RunWith(RobolectricTestRunner.class)
public class Words3UXSettingsActivityTest {
    /**
     * The server's return value is not kept because no test here stops or configures it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        SignedIn.server();
    }

    @Test
    public void listsTheUsersOptionsAndSavesAToggle() throws Exception {
        SignedIn.signUp("settings@example.com");
        Words2UserPreferences preferences = Words2Application.getInstance().getUserCenter().getUserPreferences();
        // The value is read before the screen opens, so the test only needs it to change,
        // whichever way the toggle flips it.
        boolean soundsBefore = preferences.isSoundsEnabled();

        Words3UXSettingsActivity activity = Robolectric.buildActivity(Words3UXSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = activity.findViewById(R.id.recycler_settings);
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) list.getAdapter();
        // A value of -1 means no game-sounds row was found, which the assertion below rejects. If
        // several rows match, the last index wins.
        int sounds = -1;
        boolean logout = false;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getPresenter(i) instanceof GameSoundsSettingsPresenter) {
                sounds = i;
            }
            // The OR across every position means one log-out row anywhere in the list is enough.
            logout |= adapter.getPresenter(i) instanceof LogoutButtonPresenter;
        }
        assertTrue("no game-sounds row", sounds >= 0);
        assertTrue("no log-out row for the signed-in user", logout);
        // the rows are laid out in a drawn frame
        assertTrue(list.getChildCount() > 0 && list.getChildAt(0).isAttachedToWindow() && list.getChildAt(0).getHeight() > 0);

        // A fresh holder is built and bound for the sounds position instead of reusing a laid-out
        // child, so the row exists even when that position is off screen.
        com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(sounds));
        adapter.bindViewHolder(holder, sounds);
        View row = holder.itemView;
        // Shown on the screen, so the click's debounce is lifted again once the main looper runs.
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(row);
        // The subheader text confirms that the bound row really is the sounds row before it is
        // clicked.
        assertEquals(activity.getString(R.string.game_settings_sounds), ((TextView) row.findViewById(R.id.layout_subheader_mfs)).getText().toString());
        row.findViewById(R.id.button_checkall).performClick();
        // The test waits until the stored value differs from the one read before the click, then
        // asserts the change.
        SignedIn.waitFor(() -> preferences.isSoundsEnabled() != soundsBefore);
        assertNotEquals(soundsBefore, preferences.isSoundsEnabled());
    }

    @Test
    public void notificationsTurnedOnAgainStayOnOnceTheOldSettingIsMoved() {
        // Both preference objects below are built fresh from the same "UserPreferences" file, so
        // each one reads only what has been committed to it.
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences stored = context.getSharedPreferences("UserPreferences", Context.MODE_PRIVATE);
        // The old index one past the last interval meant notifications off.
        int off = context.getResources().getIntArray(com.meldelix.wwf2.free.R.array.notification_option_values).length;
        // commit() writes synchronously, so the Words2UserPreferences built on the next line
        // already sees the value. For example, with four intervals (indices 0 to 3) the stored
        // index is 4.
        stored.edit().putInt("BackgroundNotificationIntervalIndex", off).commit();
        // With only the old index stored, notifications read as off.
        assertFalse(new Words2UserPreferences(context).areNotificationsEnabled());

        // Adding the new boolean turns notifications on, even though the old "off" index is still
        // stored.
        stored.edit().putBoolean("NotificationsEnabled", true).commit();
        assertTrue(new Words2UserPreferences(context).areNotificationsEnabled());
    }

    @Test
    public void hidingFromTheLeaderboardShowsItsBoxOff() throws Exception {
        SignedIn.signUp("hidden@example.com");
        Words3UXSettingsActivity activity = Robolectric.buildActivity(Words3UXSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = activity.findViewById(R.id.recycler_settings);
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) list.getAdapter();
        int row = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getPresenter(i) instanceof LeaderboardVisibleSettingsPresenter) {
                row = i;
            }
        }
        final int at = row;
        // Scrolling brings the row into view so that findViewHolderForAdapterPosition can return
        // its holder. The wait also requires the box to start checked, so the click below turns it
        // off.
        list.scrollToPosition(at);
        SignedIn.waitFor(() -> box(list, at) != null && box(list, at).isChecked());
        box(list, at).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The click opens a confirmation dialog, and its positive button applies the change.
        // Idling again lets the result reach the box.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse("the box shows the user hidden", box(list, at).isChecked());
    }

    @Test
    public void aPlaySomeoneNewSaveThatFailsAnswersFalse() throws Exception {
        // No user is signed in, so the user center refuses the save.
        SetPlaySomeoneNewNotifUseCase save = new SetPlaySomeoneNewNotifUseCase(W2ComponentProvider.get().provideDiscoverManager(),
                new MemoryLeakMonitor(), Schedulers.immediate(), Schedulers.immediate());
        // Every value the callback receives is collected; the test expects exactly one false, so a
        // second answer or a true fails it.
        List<Boolean> answers = new ArrayList<>();

        save.execute(true, answers::add);
        SignedIn.waitFor(() -> !answers.isEmpty());

        assertEquals(Collections.singletonList(false), answers);
    }

    @Test
    public void aClosedSettingsScreensPresenterLeavesTheConnectivityManager() throws Exception {
        SignedIn.signUp("closer@example.com");
        ActivityController<Words3UXSettingsActivity> screen = Robolectric.buildActivity(Words3UXSettingsActivity.class).setup();
        // The presenter is read from the fragment hosted in R.id.fragment_settings while the
        // screen is up.
        W3SettingsPresenter presenter = ((W3SettingsFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment_settings)).mPresenter;
        assertTrue(MysteryBoxActivityTest.listens(presenter));
        // The lifecycle is driven in Android's order, pause then stop then destroy, after which
        // the presenter must no longer listen.
        screen.pause().stop().destroy();
        assertFalse(MysteryBoxActivityTest.listens(presenter));
    }

    /**
     * Returns null when no holder is bound at that position, for example before layout or while
     * the row is off screen. The waits above rely on that null rather than an exception.
     */
    private static CheckBox box(RecyclerView list, int at) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
        return holder == null ? null : holder.itemView.findViewById(R.id.button_checkall);
    }

    @Test
    public void theEasterEggOpensTheDebugMenu() throws Exception {
        SignedIn.signUp("eggs@example.com");
        // The feature is committed before the activity is built, so the screen reads it when it
        // sets up its rows.
        W3ComponentProvider.get().provideFeatureManager().commitFeatures(Collections.singletonList("easter_eggs")); // as the server's feature list
        Words3UXSettingsActivity activity = Robolectric.buildActivity(Words3UXSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_settings)).getAdapter();
        // onBuildInfoClicked is called on every build-info row, not just the first one found.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getPresenter(i) instanceof BuildInfoSettingsPresenter) {
                ((BuildInfoSettingsPresenter) adapter.getPresenter(i)).onBuildInfoClicked(); // the build info's long press
            }
        }

        // The intent the handler started is checked for a TABLE_OF_CONTENTS section extra. The
        // same intent then launches the debug menu, so the menu opens at that section.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DebugMenuSection.SectionType.TABLE_OF_CONTENTS, next.getSerializableExtra("section"));
        DebugMenuActivity menu = Robolectric.buildActivity(DebugMenuActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A non-empty list shows that the debug menu built its table of contents.
        assertTrue(((RecyclerView) menu.findViewById(R.id.debug_menu_recycler_view)).getAdapter().getItemCount() > 0);
    }
}
