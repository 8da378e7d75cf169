package com.meldelix.wwf3.ui.main.gamelist.viewholders;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;
import com.meldelix.words3.SignedIn;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3SpacerPresenter;
import com.meldelix.wwf3.ui.setting.Words3UXSettingsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The settings list builds every one of its rows, the spacers between its sections included. */
@RunWith(RobolectricTestRunner.class)
public class W3SpacerViewHolderTest {
    @BeforeClass
    public static void startServer() throws Exception {
        SignedIn.server();
    }

    @Test
    public void everySettingsRowIsBuiltSpacersIncluded() throws Exception {
        SignedIn.signUp("rows@example.com");
        Words3UXSettingsActivity activity = Robolectric.buildActivity(Words3UXSettingsActivity.class).setup().get();
        // Idling the main looper lets work posted during the activity's setup run before the list
        // and its adapter are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = activity.findViewById(R.id.recycler_settings);
        RecyclerViewAdapter adapter = (RecyclerViewAdapter) list.getAdapter();
        int spacers = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The view type comes from the position, so each row gets the holder class the adapter
            // would choose for it.
            ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            assertTrue("row " + i + " is built: " + adapter.getPresenter(i), row != null && row.itemView != null);
            // Only the presenter's class tells a spacer row apart from the others.
            if (adapter.getPresenter(i) instanceof W3SpacerPresenter) {
                spacers++;
            }
        }
        // At least two spacers must be found; a list with a single spacer fails.
        assertTrue("the settings list has its section spacers", spacers > 1);
    }
}
