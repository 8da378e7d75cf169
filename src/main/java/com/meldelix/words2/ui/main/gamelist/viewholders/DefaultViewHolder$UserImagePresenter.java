package com.meldelix.words2.ui.main.gamelist.viewholders;

import com.meldelix.wwf3.user.data.User;

/**
 * A DefaultViewHolder presenter whose avatar shows a user's picture.
 */
public interface DefaultViewHolder$UserImagePresenter {
  User getUser();
}
