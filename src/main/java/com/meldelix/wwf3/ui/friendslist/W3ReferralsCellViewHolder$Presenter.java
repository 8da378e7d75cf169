/*
 * Calls that the referral view holder makes on its presenter: click, user and searching state.
 */
package com.meldelix.wwf3.ui.friendslist;

import com.meldelix.wfframework.datamodel.User;

public interface W3ReferralsCellViewHolder$Presenter {
    void onCellClicked();

    User getAppUser();

    boolean isSearching();
}
