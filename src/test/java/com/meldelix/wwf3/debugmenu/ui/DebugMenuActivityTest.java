/*
 * Opens the debug menu as the main screen does, taps each table-of-contents cell to open its
 * section, and builds every row of each section through the list's adapter while counting spacer
 * rows. The second test opens the lapsed section, clicks every checkbox in it, sets the last play
 * time, and then expects the user to be lapsed. The server is started once for the class and
 * stopped after it, and each test first signs up a user of its own.
 */
package com.meldelix.wwf3.debugmenu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The debug menu as the main screen opens it for a signed-in user: its table of contents opens each section, and
 * every row of each list is built through the list's adapter (the rows off the screen too).
 */
@RunWith(RobolectricTestRunner.class)
public class DebugMenuActivityTest {
    /**
     * Numbers the sign-up addresses debug1@…, debug2@… and so on, so no two tests share an
     * account.
     */
    private static final AtomicInteger users = new AtomicInteger();
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Kept so that stopServer stops the same instance.
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signUp() throws Exception {
        SignedIn.signUp("debug" + users.incrementAndGet() + "@example.com");
    }

    /**
     * Idles the main looper for one second after setup, so work posted during setup runs before
     * the caller reads the list.
     */
    private static DebugMenuActivity open(Intent intent) {
        DebugMenuActivity activity = Robolectric.buildActivity(DebugMenuActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    private static DebugMenuActivity openFromTheMainScreen() {
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.showDebugMenu();
        // showDebugMenu only records a started intent under Robolectric, so that intent is taken
        // and used to build the menu activity.
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** Builds and binds the view holder of every row, as the list would. */
    private static List<ViewHolder> rows(DebugMenuActivity activity) {
        RecyclerView list = activity.findViewById(R.id.debug_menu_recycler_view);
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) list.getAdapter();
        List<ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creating each holder directly reaches rows outside the drawn frame as well. The
            // message names the section extra, the index and the presenter of any row whose holder
            // comes back null.
            ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            assertNotNull(activity.getIntent().getSerializableExtra("section") + " row " + i + ": " + adapter.getPresenter(i), row);
            adapter.onBindViewHolder(row, i);
            rows.add(row);
        }
        return rows;
    }

    /** Taps a table-of-contents cell and opens the section it starts. */
    private static DebugMenuActivity tap(DebugMenuActivity menu, ViewHolder cell) {
        // Clicking this view inside the cell starts the section's activity, and the menu's next
        // started intent is the one that gets opened.
        cell.itemView.findViewById(R.id.settings_section_entry_no_padding).performClick();
        return open(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void opensFromTheMainScreenAndEverySectionBuildsItsRows() {
        DebugMenuActivity menu = openFromTheMainScreen();
        // the table of contents is laid out in a drawn frame
        RecyclerView contents = menu.findViewById(R.id.debug_menu_recycler_view);
        assertTrue(contents.getChildCount() > 0 && contents.getChildAt(0).isAttachedToWindow() && contents.getChildAt(0).getHeight() > 0);

        List<ViewHolder> cells = rows(menu);
        // The table of contents has exactly ten cells, so adding or removing a section changes
        // this count.
        assertEquals(10, cells.size());
        int spacers = 0;
        for (ViewHolder cell : cells) {
            DebugMenuActivity section = tap(menu, cell);
            RecyclerViewAdapter adapter = (RecyclerViewAdapter) ((RecyclerView) section.findViewById(R.id.debug_menu_recycler_view)).getAdapter();
            // Every section must have at least one row, and all of its rows must build and bind.
            assertFalse(rows(section).isEmpty());
            for (int i = 0; i < adapter.getItemCount(); i++) {
                spacers += adapter.getPresenter(i) instanceof W3SpacerPresenter ? 1 : 0;
            }
        }
        // Spacer rows are summed over all ten sections, and the total must exceed 10.
        assertTrue(spacers > 10);
    }

    @Test
    public void forcingTheLapsedStateMakesTheUserLapsed() {
        DebugMenuActivity menu = openFromTheMainScreen();
        DebugMenuActivity lapsed = null;
        for (ViewHolder cell : rows(menu)) {
            TextView title = cell.itemView.findViewById(R.id.settings_toggle_title_chevron);
            // Finds the cell by comparing its title with the lapsed section's string. If none
            // matches, lapsed stays null and the next check throws.
            if (title.getText().toString().equals(menu.getString(R.string.debug_section_lapsed))) {
                lapsed = tap(menu, cell);
            }
        }
        assertEquals(DebugMenuSection.SectionType.LAPSED, lapsed.getIntent().getSerializableExtra("section"));

        for (ViewHolder row : rows(lapsed)) {
            // Only rows that have a checkbox are clicked, once each.
            if (row.itemView.findViewById(R.id.checkbox) != null) {
                row.itemView.findViewById(R.id.checkbox).performClick();
            }
        }
        // Even with the last play time set to now, the user is expected to be lapsed after the
        // checkbox clicks.
        LapsedUserManager.sharedInstance().setLastPlayTime(System.currentTimeMillis());

        assertTrue(LapsedUserManager.sharedInstance().isUserLapsed());
    }
}
