/*
 * Holds the settings for a list section header row and hands them to W3HeaderViewHolder through
 * its Presenter interface: a title, up to two header buttons, and colour and margin resource IDs.
 * The setters store raw resource IDs, and the holder resolves them. The colour defaults of -1
 * equal Presenter.NO_COLOR, so the holder falls back to its default colours. The colour identifier
 * and bottom margin default to 0, which the holder treats as absent. Both buttons read as null
 * whenever the connectivity manager reports no connection, whatever was set.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;

public class W3HeaderPresenter<T> extends RecyclerViewPresenter<T> implements W3HeaderViewHolder.Presenter
{
    @Nullable private W3HeaderCellButton buttonOne;
    @Nullable private W3HeaderCellButton buttonTwo;
    /**
     * A default of 0 keeps the colour strip hidden, because the holder shows it only for values
     * above 0.
     */
    private int colorIdentifierRes;
    private int marginBottomRes;
    /**
     * -1 equals NO_COLOR, so the holder paints the container white.
     */
    private int backgroundColorValue = -1;
    /**
     * -1 equals NO_COLOR, so the holder uses its default header text colour.
     */
    private int textColorValue = -1;

    /**
     * Each button carries either a label or a drawable. The holder checks mStringRes > 0 first, so
     * a zero label selects the image: for example, DELETE shows button_delete_states. OPT_OUT uses
     * the same label as CLOSE.
     */
    public enum W3HeaderCellButton
    {
        EDIT    (R.string.gamelist_edit, 0),
        CLOSE   (R.string.gamelist_close, 0),
        DELETE  (0, R.drawable.button_delete_states),
        SETTINGS(0, R.drawable.button_settings_states),
        REFRESH (0, R.drawable.btn_img_playnow_refresh),
        DONE    (R.string.gamelist_done, 0),
        INFO    (0, R.drawable.icon_info_store_off),
        OPT_OUT (R.string.gamelist_close, 0);


        public final int mStringRes;
        public final int mDrawableRes;

        W3HeaderCellButton(int stringRes, int drawableRes)
        {
            mStringRes = stringRes;
            mDrawableRes = drawableRes;
        }
    }

    public enum W3HeaderStyle
    {
        DEFAULT(0, W3HeaderViewHolder.class);

        private Class<? extends ViewHolder> mViewHolderType;

        /**
         * titleResId is accepted but not stored. Only the holder class is kept and passed to the
         * superclass.
         */
        W3HeaderStyle(int titleResId, Class viewHolderType)
        {
            mViewHolderType = viewHolderType;
        }
        public final Class<? extends ViewHolder> getViewHolderType() { return mViewHolderType; }

    }

    public W3HeaderPresenter(@StringRes int headerTitleResId)
    {
        super(W3HeaderViewHolder.class);

        // The title is resolved once, here, through the superclass's mContext, and it does not
        // change with later locale changes.
        mTitle = mContext.getString(headerTitleResId);
    }

    public W3HeaderPresenter(W3HeaderStyle style, String title)
    {
        // this(style) first sets mTitle to null, and the given title then replaces it.
        this(style);

        this.mTitle = title;
    }

    public W3HeaderPresenter(W3HeaderStyle style)
    {
        super(style.getViewHolderType());

        // A null title makes the holder hide the title view.
        this.mTitle = null;
    }

    public W3HeaderPresenter()
    {
        this(W3HeaderStyle.DEFAULT);
    }

    /**
     * Pass a colour resource, or -1 to use the default text colour.
     */
    public void setTextColor(@ColorRes int color)
    {
        textColorValue = color;
    }

    public void setColorIdentifier(@ColorRes int color)
    {
        colorIdentifierRes = color;
    }

    public void setBackgroundColor(@ColorRes int backgroundColor)
    {
        backgroundColorValue = backgroundColor;
    }

    /**
     * Pass a dimension resource. A value of 0 or less makes the holder use its default bottom
     * margin.
     */
    public void setMarginBottom(@DimenRes int marginBottom)
    {
        marginBottomRes = marginBottom;
    }

    @Nullable
    @Override
    public W3HeaderCellButton getButtonOne()
    {
        // Connectivity is checked on each call, so a button reappears on the next bind after the
        // connection returns, without calling the setter again.
        if (!Words2Application.getInstance().getConnectivityManager().isConnected())
        {
            // No header buttons while offline
            return null;
        }
        return buttonOne;
    }

    @Nullable
    @Override
    public W3HeaderCellButton getButtonTwo()
    {
        if (!Words2Application.getInstance().getConnectivityManager().isConnected())
        {
            // No header buttons while offline
            return null;
        }
        return buttonTwo;
    }

    /**
     * This does nothing here. The holder calls it for clicks on either view of the first button
     * slot.
     */
    @Override
    public void handleButtonOneClick()
    {
    }

    @Override
    public void handleButtonTwoClick()
    {
    }

    /**
     * If < 1, then won't be displayed
     */
    @Override
    @ColorRes
    public int colorIdentifier()
    {
        return colorIdentifierRes;
    }

    protected void setHeaderButtonOne(@Nullable W3HeaderCellButton buttonOne)
    {
        this.buttonOne = buttonOne;
    }

    protected void setHeaderButtonTwo(@Nullable W3HeaderCellButton buttonTwo)
    {
        this.buttonTwo = buttonTwo;
    }

    /**
     * Clears only the stored buttons. The holder hides both views on its next bind.
     */
    public void clearHeaderButtons()
    {
        buttonOne = null;
        buttonTwo = null;
    }

    @Nullable
    @Override
    public String getTitle() { return mTitle; }

    @Override
    @ColorRes
    public int getBackgroundColor()
    {
        return backgroundColorValue;
    }

    @Override
    @ColorRes
    public int getTextColor()
    {
        return textColorValue;
    }

    @DimenRes
    @Override
    public int getMarginBottomResource() { return marginBottomRes; }

    @Override
    public int getEstimatedHeight()
    {
        // This fixed value does not take the margin or title settings into account.
        return Words2UXMetrics.dp42;
    }
}
