/*
 * Checks that a SnappingRecyclerView, after a backward fling, reports to its listener the adapter
 * position of the item it comes to rest on, both with and without scaling of the selected
 * position. The list is horizontal and 1080 px wide, with ten items of 600 px each. Item 5 starts
 * centred, is dragged 100 px off, and is then flung back. The test then looks for the child
 * sitting at the centred left edge and compares that child's position with the one the listener
 * was told.
 */
package com.meldelix.words2.ui.discover;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnappingRecyclerViewTest {
    @Test
    public void aBackwardFlingTellsTheItemItCentres() {
        // The same scenario runs once with scaling off and once with it on. The assertion message
        // carries the flag so a failure names the pass.
        for (boolean scaled : new boolean[]{false, true}) {
            // the snap scroll is done at once, so where it ends can be read
            SnappingRecyclerView list = new SnappingRecyclerView(RuntimeEnvironment.getApplication()) {
                @Override
                public void smoothScrollBy(int dx, int dy) {
                    scrollBy(dx, dy);
                }
            };
            list.setLayoutManager(new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false));
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                    return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
                }
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(600, 200));
                }
                public int getItemCount() { return 10; }
            });
            list.setScaleSelectedPosition(scaled);
            // The value is held in a one-slot array so the lambda can write it. The starting -1 is
            // not a valid adapter position, so a listener that never fires cannot pass.
            int[] told = {-1};
            list.setListener(position -> told[0] = position);
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(5, 240);
            // There is no window, so the list is measured and laid out by hand. Without this there
            // are no children for scrollBy, fling or the lookup below to work on.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 200);
            list.scrollBy(-100, 0); // item 5 dragged 100 px back from the centre
            // A negative x velocity flings toward lower positions, the opposite way to the drag
            // direction that counts as forward.
            list.fling(-5000, 0);
            View centred = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                // A child whose left edge is 240 is centred, by the same arithmetic used for the
                // offset above. If no child matches, centred stays null.
                if (list.getChildAt(i).getLeft() == 240) centred = list.getChildAt(i);
            }
            assertEquals("scaled " + scaled, list.getChildAdapterPosition(centred), told[0]);
        }
    }
}
