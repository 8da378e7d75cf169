/*
 * Operations the friends-list presenter calls on its fragment view: show search or a header, set
 * the header text by string resource, and fill either the search results for a query or the
 * friends list.
 */
package com.meldelix.wwf3.ui.friendslist;

import android.support.annotation.StringRes;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface W3FriendsListView extends FragmentView {

    void showSearch();

    void setSearchListContent(List<RecyclerViewPresenter> presenters, String query);

    void showHeader();

    void setHeaderText(@StringRes int resId);

    void setFriendsListContent(List<RecyclerViewPresenter> presenters);

}
