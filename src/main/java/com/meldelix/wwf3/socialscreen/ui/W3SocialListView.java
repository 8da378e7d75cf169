/*
 * Operations the social list presenter calls on its fragment: switching between header and search
 * mode, filling the list, setting the friends counter and title, and toggling the invite button
 * and header visibility.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import java.util.List;

public interface W3SocialListView extends FragmentView {
  void showHeader();
  void showSearch();
  void replaceSocialEntries(List<RecyclerViewPresenter> entries);
  void setSocialListContent(List<RecyclerViewPresenter> entries);
  void setSearchListContent(List<RecyclerViewPresenter> entries, String searchString);
  void setFriendsCountText(String friendCountText);
  void setFbInviteButtonVisibility(boolean visible);
  void setHeaderText(String title);
  void setHeadersVisibility(boolean visible);
}
