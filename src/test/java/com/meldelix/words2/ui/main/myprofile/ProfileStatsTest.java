/*
 * Signs up a user on a game server shared by the class, then has a newly created rival open and
 * finish two games against that user through direct server calls. Each test opens a profile screen
 * from the main activity: the user's own profile or the rival's. The helpers then read stat rows
 * from that screen's RecyclerView. open follows the activity the navigator started, and cell lays
 * the list out tall enough that rows are bound. waitFor polls until an expected value appears, and
 * row finds a row by its title text.
 */
package com.meldelix.words2.ui.main.myprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meldelix.standin.server.GameServerStandIn;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.theirprofile.ui.TheirProfileData;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.theirprofile.ui.W2UXTheirProfileActivity;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.Words3UXActivity;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;
import com.meldelix.wwf3.ui.myprofile.W3ProfileActivity;
import com.meldelix.wwf3.user.data.User;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * After two finished games against a rival (the rival resigns the first, wins the second), the profile screens show
 * the statistics the stand-in computes from them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileStatsTest {
    /**
     * One server serves both tests. It is started in startServer and stopped in stopServer.
     */
    private static GameServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = SignedIn.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void myProfileShowsGamesPlayedAndWon() throws Exception {
        // Each test signs up its own login and rival, so games from the other test on the shared
        // server don't change its counts.
        User me = SignedIn.signUp("mystats@example.com");
        twoFinishedGames(me, "rival1@example.com");
        // The main activity is fully set up so the navigator can start the profile screen from it.
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();

        new W3ProfileNavigator(main).execute(false);
        RecyclerView stats = (RecyclerView) open(main, W3ProfileActivity.class).findViewById(R.id.w2_profile_recycler);
        // Played is 2 because twoFinishedGames created two games. The stats can arrive after the
        // screen is built, so the test polls before reading.
        waitFor(stats, 0, R.id.mystery_box_preview_reward_image, "2");
        assertEquals("Games played", cell(stats, 0, R.id.mystery_box_preview_reward_quantity));
        assertEquals("Games won", cell(stats, 1, R.id.mystery_box_preview_reward_quantity));
        // Won is 1: the rival resigned the first game, so the user won that one, and lost the
        // second.
        assertEquals("1", cell(stats, 1, R.id.mystery_box_preview_reward_image));
    }

    @Test
    public void theirProfileShowsBothRecordsAndTheRivalry() throws Exception {
        User me = SignedIn.signUp("ourstats@example.com");
        long rival = twoFinishedGames(me, "rival2@example.com");
        // Blocks until the user center's fetch of the rival emits, before the screen showing the
        // rival is opened.
        W2ComponentProvider.get().provideUserCenter().fetchUser(rival).toBlocking().first();
        Words3UXActivity main = Robolectric.buildActivity(Words3UXActivity.class).setup().get();

        new TheirProfileNavigator(main).execute(TheirProfileData.create(rival));
        RecyclerView rows = (RecyclerView) open(main, W2UXTheirProfileActivity.class).findViewById(R.id.notification_main_column);
        // The row is found by its title rather than a fixed position, and the left and right
        // columns are then read from it.
        int played = row(rows, "Games Played");
        waitFor(rows, played, R.id.their_profile_stat_left, "2");
        assertEquals("2", cell(rows, played, R.id.their_profile_stat_right));
        // Each side won one of the two games, so both columns read 1.
        assertEquals("1", cell(rows, row(rows, "Games Won"), R.id.their_profile_stat_left));
        assertEquals("1", cell(rows, row(rows, "Games Won"), R.id.their_profile_stat_right));
        // the rivalry: each won one of the two games
        assertEquals("1", cell(rows, row(rows, "Wins"), R.id.their_profile_stat_left));
        assertEquals("1", cell(rows, row(rows, "Wins"), R.id.their_profile_stat_right));
    }

    /** A rival opens two games against the user; they resign the first and end the second ahead. */
    private static long twoFinishedGames(User me, String rivalLogin) throws Exception {
        // Creates the rival's account with password "pw" and reads its id from the response.
        long rival = SignedIn.standIn("users", null, "{\"user\":{\"login\":\"" + rivalLogin + "\",\"password\":\"pw\"}}").getLong("id");
        // These login:password credentials sign every request the rival makes below.
        String login = rivalLogin + ":pw";
        // The rival opens a game naming the signed-up user as the opponent. The second game is
        // opened the same way.
        long first = SignedIn.standIn("games?opponent_id=" + me.getUserId(), login, "{\"game\":{\"game_data\":{\"game_lang\":\"en\"}}}").getLong("id");
        SignedIn.standIn("moves", login, "{\"move\":{\"game_id\":" + first + ",\"move_index\":0,\"from_x\":99,\"to_x\":0,\"from_y\":0,\"to_y\":0,\"text\":\"\"}}");
        long second = SignedIn.standIn("games?opponent_id=" + me.getUserId(), login, "{\"game\":{\"game_data\":{\"game_lang\":\"en\"}}}").getLong("id");
        SignedIn.standIn("moves", login, "{\"move\":{\"game_id\":" + second + ",\"move_index\":0,\"from_x\":100,\"to_x\":0,\"from_y\":0,\"to_y\":0,"
                + "\"text\":\"\",\"points\":30}}");
        return rival;
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The next started intent must target the expected screen. The activity is then built from
        // that very intent, so its extras reach the screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void waitFor(RecyclerView list, int position, int id, String text) throws InterruptedException {
        SignedIn.waitFor(() -> text.equals(cell(list, position, id)));
        // Asserting again after polling reports the actual text if the condition was still false
        // when SignedIn.waitFor returned.
        assertEquals(text, cell(list, position, id));
    }

    /** The text of a view in the list's row, the list laid out tall enough to hold every row. */
    private static String cell(RecyclerView list, int position, int id) {
        // A height of 8000 gives every row room to be laid out. Rows outside the laid-out area
        // have no view holder, and the lookup below would return null for them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Null means the position has no bound row, and any comparison with an expected text then
        // fails.
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static int row(RecyclerView list, String title) {
        // Scans the positions in adapter order and returns the first row whose title matches.
        // Positions without a bound holder or a title view are skipped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View titleView = list.findViewHolderForAdapterPosition(i) == null ? null
                    : list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.their_profile_stat_title);
            if (titleView != null && title.equals(((TextView) titleView).getText().toString())) {
                return i;
            }
        }
        // Reaching this line means no bound row carried the title.
        throw new AssertionError("no row " + title);
    }
}
