/*
 * Holds the display state for one game-list section header cell: a title, colour and dimension
 * resource ids, up to two header buttons and the section class the header belongs to. The view
 * holder reads this state through the getters. Subclasses choose buttons through the protected
 * setters and override the click handlers, which do nothing here. While the application's
 * connectivity manager reports no connection, both button getters return null but the stored
 * buttons are kept, so they come back once the device is connected again.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3HeaderViewHolder$Presenter;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.gameslist.GameListSectionPositionManager.GameListSectionPositionProvider;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words3.R;
import com.meldelix.wwf3.ui.main.gamelist.viewholders.W3HeaderViewHolder;

public class W3HeaderPresenter<T> extends RecyclerViewPresenter<T> implements GameListSectionPositionProvider, W3HeaderViewHolder$Presenter {

    // Theming
    private @ColorRes int backgroundColor = -1;
    /**
     * Both this and backgroundColor start at -1 and are returned unchanged until a setter runs,
     * while marginBottom and colorIdentifier start at 0.
     */
    private int textColor = -1;
    private @DimenRes int marginBottom;
    private @ColorRes int colorIdentifier;

    // Buttons
    private W3HeaderCellButton buttonOne;
    private W3HeaderCellButton buttonTwo;

    // GameList
    private Class gameListSection;

    /**
     * The string resource is resolved once here, so the title keeps that text even if the resource
     * changes later. This constructor always binds W3HeaderViewHolder, whatever the style.
     */
    public W3HeaderPresenter(@StringRes int title) {
        super(W3HeaderViewHolder.class);
        mTitle = mContext.getString(title);
    }

    /**
     * The view holder class comes from the style and the title starts as null, so getTitle returns
     * null unless a later step assigns mTitle.
     */
    public W3HeaderPresenter(@NonNull W3HeaderStyle headerStyle) {
        super(headerStyle.getViewHolderType());
        mTitle = null;
    }

    public W3HeaderPresenter() {
        this(W3HeaderStyle.DEFAULT);
    }

    /**
     * Chains through the style constructor first, which sets mTitle to null, and then replaces it
     * with the given text.
     */
    public W3HeaderPresenter(@NonNull W3HeaderStyle headerStyle, String title) {
        this(headerStyle);
        mTitle = title;
    }

    public void setTextColor(@ColorRes int textColorRes) {
        textColor = textColorRes;
    }

    public void setColorIdentifier(@ColorRes int colorRes) { colorIdentifier = colorRes; }

    public void setBackgroundColor(@ColorRes int backgroundColorRes) {
        backgroundColor = backgroundColorRes;
    }

    public void setMarginBottom(@DimenRes int marginBottomDimen) {
        marginBottom = marginBottomDimen;
    }

    @Override
    public W3HeaderCellButton getButtonOne() {
        // Offline hides the button for this call only; buttonOne itself is left untouched.
        if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            return null;
        }
        return buttonOne;
    }

    @Override
    public W3HeaderCellButton getButtonTwo() {
        if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            return null;
        }
        return buttonTwo;
    }

    @Override
    public int colorIdentifier() { return colorIdentifier; }

    protected void setHeaderButtonOne(W3HeaderCellButton buttonOne) {
        this.buttonOne = buttonOne;
    }

    protected void setHeaderButtonTwo(W3HeaderCellButton buttonTwo) {
        this.buttonTwo = buttonTwo;
    }

    /**
     * Unlike the offline check in the getters, this drops the buttons until a subclass sets them
     * again.
     */
    public void clearHeaderButtons() {
        this.buttonOne = null;
        this.buttonTwo = null;
    }

    /**
     * No action by default; a subclass that shows a button overrides the matching handler.
     */
    @Override
    public void handleButtonOneClick() {
    }

    @Override
    public void handleButtonTwoClick() {
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    @DimenRes
    public int getMarginBottomResource() {
        return marginBottom;
    }

    @Override
    public Class getGameListSection() {
        return gameListSection;
    }

    @Override
    public void setGameListSection(Class gameListSection) {
        this.gameListSection = gameListSection;
    }

    /**
     * Each constant fills either a string label or a drawable icon and leaves the other at 0. For
     * example, EDIT is text-only and SETTINGS is icon-only.
     */
    public enum W3HeaderCellButton {
        EDIT (R.string.gamelist_edit, 0),
        CLOSE (R.string.gamelist_close, 0),
        SETTINGS (0, R.drawable.button_settings_states),
        REFRESH (0, R.drawable.btn_img_playnow_refresh),
        DONE (R.string.gamelist_done, 0);

        public final @StringRes
        int mStringRes;
        public final @DrawableRes int mDrawableRes;

        W3HeaderCellButton(int stringRes, int drawableRes) {
            this.mStringRes = stringRes;
            this.mDrawableRes = drawableRes;
        }
    }

    /**
     * The first constructor argument is not stored; each style keeps only its view holder class.
     */
    public enum W3HeaderStyle {
        DEFAULT (0, W3HeaderViewHolder.class);

        private Class<? extends ViewHolder> mViewHolderType;

        W3HeaderStyle(int stringRes, Class viewHolderType) {
            mViewHolderType = viewHolderType;
        }

        public final Class<? extends ViewHolder> getViewHolderType() {
            return mViewHolderType;
        }
    }
}
