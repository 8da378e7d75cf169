/*
 * Builds the header holder on a bare FrameLayout and checks that its title view and both buttons
 * are bound. It then binds a presenter that counts clicks and returns no buttons, and expects the
 * presenter's title, a GONE first button, and a click on button one that reaches only
 * handleButtonOneClick.
 */
package com.meldelix.wwf3.common.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.FrameLayout;

import com.meldelix.wwf3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game list header finds its views through the binding ButterKnife looks up under its own
 * name, and its buttons reach the presenter.
 */
@RunWith(RobolectricTestRunner.class)
public class HeaderViewHolderTest {

    @Test
    public void headerIsBoundAndButtonOneReachesThePresenter() {
        HeaderViewHolder<HeaderViewHolder.Presenter> holder =
                new HeaderViewHolder<>(new FrameLayout(RuntimeEnvironment.getApplication()));
        assertNotNull(holder.mTitleTextView);
        assertEquals(2, holder.mButtons.size());

        // Index 0 counts button-one clicks and index 1 counts button-two clicks. An array is used
        // so the anonymous presenter can change the counts.
        final int[] clicks = new int[2];
        holder.bindPresenter(new HeaderViewHolder.Presenter() {
            @Override public String getTitle() { return "Your move"; }
            @Override public void handleButtonOneClick() { clicks[0]++; }
            @Override public void handleButtonTwoClick() { clicks[1]++; }
            @Override public HeaderPresenter.HeaderCellButton getButtonOne() { return null; }
            @Override public HeaderPresenter.HeaderCellButton getButtonTwo() { return null; }
        });
        assertEquals("Your move", holder.mTitleTextView.getText().toString());
        assertEquals(View.GONE, holder.mButtons.get(0).getVisibility());

        // The click goes through the item view by id even though the button is GONE, since
        // performClick still calls the listener on a hidden view.
        holder.itemView.findViewById(R.id.header_button_one).performClick();
        assertEquals(1, clicks[0]);
        assertEquals(0, clicks[1]);
    }
}
