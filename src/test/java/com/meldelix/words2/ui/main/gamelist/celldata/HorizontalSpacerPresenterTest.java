/*
 * Binds a HorizontalSpacerPresenter of width 25 to a spacer view holder that wraps a bare
 * FrameLayout. It then checks that the holder's item view now has layout params with that width.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.meldelix.words2.ui.main.gamelist.viewholders.HorizontalSpacerViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HorizontalSpacerPresenterTest {
    @Test
    public void boundSpacerTakesThePresentersWidth() {
        HorizontalSpacerPresenter presenter = new HorizontalSpacerPresenter(25);
        HorizontalSpacerViewHolder holder = new HorizontalSpacerViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));

        // A new FrameLayout has no layout params, so the width read afterwards can only come from
        // bindPresenter.
        holder.bindPresenter(presenter);

        assertEquals(25, holder.itemView.getLayoutParams().width);
    }
}
