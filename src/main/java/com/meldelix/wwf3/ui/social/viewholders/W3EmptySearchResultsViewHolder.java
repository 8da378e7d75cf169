/*
 * Row view holder for the social list that inflates a fixed no-search-results layout. It adds
 * nothing to binding beyond what the base ViewHolder does.
 */
package com.meldelix.wwf3.ui.social.viewholders;

import android.view.ViewGroup;

import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;

public class W3EmptySearchResultsViewHolder extends ViewHolder<W3EmptySearchResultsViewHolder$Presenter> {
    public W3EmptySearchResultsViewHolder(ViewGroup parent) {
        super(parent, R.layout.no_search_social);
    }

    @Override
    public void bindPresenterData(W3EmptySearchResultsViewHolder$Presenter presenter) {
        // No fields are filled here; binding is left entirely to the base class.
        super.bindPresenterData(presenter);
    }
}
