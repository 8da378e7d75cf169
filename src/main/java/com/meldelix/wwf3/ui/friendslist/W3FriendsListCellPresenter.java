package com.meldelix.wwf3.ui.friendslist;

import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;

import java.util.Locale;

/**
 * A row of the friends and social lists. It stands for a player of the game, a Facebook friend, or
 * the username-search row, which moves between SEARCHING, NO_RESULT and USER_SEARCH_RESULT as the
 * search goes on. Tapping a player opens their profile.
 */
public class W3FriendsListCellPresenter extends RecyclerViewPresenter<Void> implements W3FriendsListCellViewHolder.Presenter {

    public enum State {
        SEARCHING,
        NO_RESULT,
        USER,
        USER_SEARCH_RESULT
    }

    private User user;
    private final FacebookFriend facebookFriend;
    private final boolean isAppUser;
    private String source;
    private String fromScreen;
    private String username;
    private State state;
    private boolean isSearchResult;
    private boolean isLastInSection;
    private boolean badged;
    private boolean isNewAndReturning;
    private boolean isActivelyPlaying;

    public W3FriendsListCellPresenter(User user, FacebookFriend facebookFriend, String subtitle, boolean isAppUser, String source) {
        super(W3FriendsListCellViewHolder.class);
        this.user = user;
        this.facebookFriend = facebookFriend;
        this.mSubtitle = subtitle;
        this.isAppUser = isAppUser;
        this.source = source;
        this.state = State.USER;
    }

    public void setSearchingState() {
        this.user = null;
        this.state = State.SEARCHING;
        this.isSearchResult = true;
        updateCellSafe();
    }

    public void setNoResultState() {
        this.user = null;
        this.state = State.NO_RESULT;
        this.isSearchResult = true;
        updateCellSafe();
    }

    public void setSearchResultUser(User user) {
        this.user = user;
        this.username = user.getDisplayName();
        this.state = State.USER_SEARCH_RESULT;
        this.isSearchResult = true;
        updateCellSafe();
    }

    @Override
    public State getState() {
        return state;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public User getGWFUser() {
        return user;
    }

    @Override
    public FacebookFriend getFacebookFriend() {
        return facebookFriend;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The set user name, else the name the row shows, so the list's letter headers follow its sort.
     */
    public String getUsername() {
        return username != null ? username : getName();
    }

    /**
     * The set user name first, then the player's, then the Facebook friend's; "" when none is known.
     */
    @Override
    public String getName() {
        if (username != null) {
            return username;
        }
        if (user != null) {
            return user.getDisplayName();
        }
        return facebookFriend != null ? facebookFriend.getDisplayName() : "";
    }

    @Override
    public String getSubtitle() {
        return mSubtitle;
    }

    public String getDisplayNameLowercase() {
        return getName().toLowerCase(Locale.getDefault());
    }

    /**
     * -1 when the row stands for no player.
     */
    public long getUserId() {
        return user != null ? user.getUserId() : -1L;
    }

    @Override
    public boolean isAppUser() {
        return isAppUser || user != null;
    }

    public void setIsSearchResult(boolean isSearchResult) {
        this.isSearchResult = isSearchResult;
    }

    @Override
    public boolean isSearchResult() {
        return isSearchResult;
    }

    public void setIsLastInSection(boolean isLastInSection) {
        this.isLastInSection = isLastInSection;
    }

    @Override
    public boolean isLastInSection() {
        return isLastInSection;
    }

    public void setBadged(boolean badged) {
        this.badged = badged;
    }

    public boolean getBadged() {
        return badged;
    }

    public void setIsNewAndReturning(boolean isNewAndReturning) {
        this.isNewAndReturning = isNewAndReturning;
    }

    public void setIsActivelyPlaying(boolean isActivelyPlaying) {
        this.isActivelyPlaying = isActivelyPlaying;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }

    /**
     * Opens the player's profile; rows without a player (searching, no result, Facebook friends
     * not playing) do nothing.
     */
    @Override
    public void onFriendClicked() {
        Words2UXBaseActivity activity = Words2Application.getInstance().getCurrentActivity();
        if (user != null && activity != null) {
            activity.showProfile(user.getUserId());
        }
    }
}
