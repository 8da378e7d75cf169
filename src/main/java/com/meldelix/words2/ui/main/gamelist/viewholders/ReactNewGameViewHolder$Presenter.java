package com.meldelix.words2.ui.main.gamelist.viewholders;

/**
 * A suggested opponent cell: who it is, a line about them, the call to action, and their picture.
 */
public interface ReactNewGameViewHolder$Presenter {
    String getName();

    String getDescription();

    String getMessageCallToAction();

    String getProfilePicUrl();

    long getUserId();

    void onCellClicked();
}
