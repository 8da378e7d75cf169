package com.meldelix.words2.ui.friendslist;

/**
 * What a friends list cell stands for: a search in progress, a search without result, a friend,
 * or a user found by a search.
 */
public enum FriendsListCellPresenter$State {
    SEARCHING,
    NO_RESULT,
    USER,
    USER_SEARCH_RESULT
}
