/*
 * Supplies every value a game cell shows and receives the clicks it forwards. GameViewHolder reads
 * all the getters again on each bind, so a presenter must answer consistently for one game. It
 * calls onCellClicked when the cell body is tapped.
 */
package com.meldelix.words2.gameslist.ui;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

import com.meldelix.words2.game.data.Game;

/**
 * Interface that defines a presenter that can populate a GameViewHolder instance.
 */
public interface GameViewHolder$Presenter {

    /////////////////////////////////////////////////////////////////////////////////////////
    // Cell button

    void onRematchClicked();

    void onDeleteClicked();

    void onNudgeClicked();

    void onCellClicked();

    /**
     * A null button makes the cell hide its right-button container and ignore taps on it; Nudge
     * also triggers the nudge animation.
     */
    GamePresenter.CellButton getCellButton();

    /////////////////////////////////////////////////////////////////////////////////////////
    // Avatar
    long getOpponentId();

    String getProfilePicUrl();

    String getOpponentInitial();

    int getAvatarBackgroundRes();

    int getAvatarHeight();

    int getAvatarWidth();

    boolean shouldShowLargeAvatar();

    int getAvatarLetterTextSizeRes();

    /////////////////////////////////////////////////////////////////////////////////////////
    // Texts

    String getTitle();

    /**
     * A null or empty subtitle hides the subtitle view.
     */
    String getSubtitle();

    /**
     * Null hides the chat badge; any other string, even an empty one, shows the badge with that
     * text.
     */
    String getNumberOfUnreadChatMessagesDisplayString();

    /**
     * Read only for your-move cells: null means first turn, and exactly "Swapped" or "Passed" show
     * a text subtitle instead of word tiles.
     */
    String getLastWordPlayed();

    /**
     * Word tiles are drawn only when this is above zero.
     */
    int getLastWordPlayedScore();

    String getScoreString();

    @DrawableRes
    int getScoreTextDrawable();

    @ColorInt
    int getTitleColor();

    @DrawableRes
    int getSubtitleDrawable();

    @ColorInt
    int getSubtitleTextColor();

    @ColorInt
    int getScoreTextColor();

    @DrawableRes
    int getTimestampDrawable();

    String getTimestampString();

    /////////////////////////////////////////////////////////////////////////////////////////
    // Game board thumbnail image

    boolean shouldShowGameboardThumbnail();

    @DrawableRes
    int getGameboardThumbnailBackground();

    Game getGame();

    /////////////////////////////////////////////////////////////////////////////////////////
    // Boolean states

    boolean isActionButtonBottomRight();

    boolean showFastModeIcon();

    boolean shouldShowTimestampTextView();

    boolean hasFixedWidth();

    /**
     * Read only when hasFixedWidth is true, and used as the cell's layout width in pixels.
     */
    int getFixedWidth();

    GameViewModel getGameViewModel();

    boolean isFastPlay();

    boolean isSectionYourMove();

    boolean isSectionResult();

    boolean getShowNudged();

}
