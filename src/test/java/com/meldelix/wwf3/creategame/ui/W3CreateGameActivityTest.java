package com.meldelix.wwf3.creategame.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.SmartMatchPresenter;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.soloseries.ui.creategame.W3SoloProgressionCreateGameCellPresenter;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The create-game screen offers smart match, which asks for the language of the game to start, and, once the main
 * screen's start has fetched the running solo series, the series' row.
 */
@RunWith(RobolectricTestRunner.class)
public class W3CreateGameActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        SignedIn.server();
    }

    @Test
    public void smartMatchAsksForTheGamesLanguage() throws Exception {
        SignedIn.signUp("creator@example.com");
        W3CreateGameActivity activity = Robolectric.buildActivity(W3CreateGameActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = activity.findViewById(R.id.create_recycler_view);
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) list.getAdapter();
        int smartMatch = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getPresenter(i) instanceof SmartMatchPresenter) {
                smartMatch = i;
            }
        }
        assertTrue("no smart-match row", smartMatch >= 0);
        // the rows are laid out in a drawn frame
        assertTrue(list.getChildCount() > 0 && list.getChildAt(0).isAttachedToWindow() && list.getChildAt(0).getHeight() > 0);
        com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(smartMatch));
        adapter.bindViewHolder(row, smartMatch);
        // Shown on the screen, so the click's debounce is lifted again once the main looper runs.
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(row.itemView);
        row.itemView.findViewById(R.id.container).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // The game's language comes first: the dialog offers the languages and a button to start in the one picked.
        // (The start itself goes to the React Native side, which does not run here.)
        Dialog languages = ShadowDialog.getLatestDialog();
        assertNotNull("no language dialog", languages);
        assertTrue(languages.isShowing());
        assertNotNull(languages.findViewById(R.id.button_confirmation_dialog_positive));
    }

    @Test
    public void theSoloSeriesRowShowsAfterTheMainScreensStart() throws Exception {
        SignedIn.signUp("series@example.com");
        Robolectric.buildActivity(com.meldelix.wwf3.Words3UXActivity.class, new android.content.Intent(android.content.Intent.ACTION_MAIN)).setup();
        SignedIn.waitFor(() -> W3ComponentProvider.get().provideSoloSeriesUIStateManager().shouldShowSSInCreateGame());
        W3CreateGameActivity activity = Robolectric.buildActivity(W3CreateGameActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) ((RecyclerView) activity.findViewById(R.id.create_recycler_view)).getAdapter();
        boolean soloSeries = false;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            soloSeries |= adapter.getPresenter(i) instanceof W3SoloProgressionCreateGameCellPresenter;
        }
        assertTrue("no solo series row", soloSeries);
    }
}
