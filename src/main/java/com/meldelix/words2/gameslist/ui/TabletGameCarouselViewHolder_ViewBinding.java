/*
 * Binds the carousel view holder's recycler view field to the required view in its layout and
 * clears that field again on unbind. Construction throws if the layout lacks the id or if the view
 * is not a SnappingRecyclerView. A second unbind call throws IllegalStateException.
 */
package com.meldelix.words2.gameslist.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.discover.SnappingRecyclerView;
import com.meldelix.wwf2.free.R;

public class TabletGameCarouselViewHolder_ViewBinding implements Unbinder {
    private TabletGameCarouselViewHolder target;

    @UiThread
    public TabletGameCarouselViewHolder_ViewBinding(TabletGameCarouselViewHolder tabletGameCarouselViewHolder, View view) {
        this.target = tabletGameCarouselViewHolder;
        tabletGameCarouselViewHolder.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.carousel_recycler_view, "field 'mRecyclerView'", SnappingRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabletGameCarouselViewHolder tabletGameCarouselViewHolder = this.target;
        // target also acts as the still-bound flag. It is cleared before the field, so only the
        // first call gets past this check.
        if (tabletGameCarouselViewHolder != null) {
            this.target = null;
            tabletGameCarouselViewHolder.mRecyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
