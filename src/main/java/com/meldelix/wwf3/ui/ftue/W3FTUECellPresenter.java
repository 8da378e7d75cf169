/*
 * Supplies one list row's data to W3FTUECellViewHolder through FTUECellPresenterContract. The
 * constructor reads the initial, picture URL and online state from the User once, so later changes
 * to that User or its presence show only in a newly built presenter. A null User gives null
 * strings, offline, an avatar resource of 0 and a user id of -1. Subclasses set the button text,
 * colour, drawable and the searching and enabled flags, and a right-button press becomes an
 * interactor callback.
 */
package com.meldelix.wwf3.ui.ftue;

import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words3.R;
import com.meldelix.wwf2.free.FTUECellPresenterContract;
import com.meldelix.wwf3.Words3Application;

public class W3FTUECellPresenter extends RecyclerViewPresenter<W3FTUECellPresenter$Interactor> implements FTUECellPresenterContract {

    protected int buttonTextColor;
    protected int buttonDrawable;
    protected String buttonString;
    protected boolean searching;
    boolean cellEnabled;
    public boolean last;
    protected final User user;
    int avatarImage;

    private final String avatarInitial;
    private final String profileImageUrl;
    private final boolean online;

    protected W3FTUECellPresenter() {
        this(null);
    }

    protected W3FTUECellPresenter(User user) {
        super(W3FTUECellViewHolder.class);
        this.user = user;
        this.avatarInitial = user == null ? null : StringUtils.firstLetterUpper(user.getDisplayName());
        this.profileImageUrl = user == null ? null : user.getProfilePictureURL();
        this.avatarImage = user == null ? 0 : R.drawable.avatar_tile_small;
        // Presence is asked of the application's user center here only, at construction.
        this.online = user == null ? false : Words3Application.getInstance().getUserCenter().isCurrentlyOnline(this.user.getUserId());
    }

    @Override
    public void onRightButtonClicked() {
        W3FTUECellPresenter$Interactor interactor = getInteractor();
        if (interactor != null) {
            // For presenters built without a user this passes null; the interactor receives the
            // user as is.
            interactor.onPlayClicked(user);
        }
    }

    @Override
    public void onCellClicked() {}

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getSubtitle() {
        return mSubtitle;
    }

    @Override
    public boolean isSearching() {
        return searching;
    }

    @Override
    public boolean getCellEnabled() {
        return cellEnabled;
    }

    @Override
    public boolean getIsOnline() {
        return online;
    }

    @Override
    public boolean isLast() {
        return last;
    }

    @Override
    public String getButtonString() {
        return buttonString;
    }

    @Override
    public int getButtonTextColor() {
        return buttonTextColor;
    }

    @Override
    public int getButtonDrawable() {
        return buttonDrawable;
    }

    @Override
    public int getAvatarImage() {
        return mIconResource;
    }

    @Override
    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    @Override
    public String getAvatarInitial() { return avatarInitial; }

    @Override
    public long getUserId() { return user == null ? -1 : user.getUserId(); }
}
