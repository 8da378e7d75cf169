/*
 * Presenter contract with no methods; the empty-search-results holder needs no callbacks.
 */
package com.meldelix.wwf3.ui.social.viewholders;

public interface W3EmptySearchResultsViewHolder$Presenter {}
