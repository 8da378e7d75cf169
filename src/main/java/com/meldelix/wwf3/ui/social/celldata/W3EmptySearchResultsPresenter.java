/*
 * An empty-search-results cell with no behaviour of its own. It only ties the inherited presenter
 * to W3EmptySearchResultsViewHolder through the class passed to super.
 */
package com.meldelix.wwf3.ui.social.celldata;

import com.meldelix.wwf3.ui.social.viewholders.W3EmptySearchResultsViewHolder$Presenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.ui.social.viewholders.W3EmptySearchResultsViewHolder;

import javax.inject.Inject;

public class W3EmptySearchResultsPresenter
    extends RecyclerViewPresenter<Void>
    implements W3EmptySearchResultsViewHolder$Presenter {

  @Inject
  public W3EmptySearchResultsPresenter() {
    super(W3EmptySearchResultsViewHolder.class);
  }
}
