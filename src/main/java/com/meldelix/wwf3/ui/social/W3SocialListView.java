/*
 * Contract the social list presenter drives: it sets header and friends-count text, toggles header
 * visibility, switches between header and search display, and fills the list with
 * RecyclerViewPresenter rows for either search results or the social list.
 */
package com.meldelix.wwf3.ui.social;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface W3SocialListView extends FragmentView {
    void setHeaderText(String headerText);
    void setFriendsCountText(String friendsCountText);
    void setHeadersVisibility(boolean visibility);
    void setSearchListContent(List<RecyclerViewPresenter> presenters, String query);
    void setSocialListContent(List<RecyclerViewPresenter> presenters);
    void replaceSocialEntries(List<RecyclerViewPresenter> socialEntries);
    void showHeader();
    void showSearch();
}
