/*
 * Abstract base for section-header presenters used by HeaderViewHolder; it holds an optional title
 * and up to two buttons that subclasses pick. Both button getters return null whenever the
 * connectivity manager reports no connection, and the view holder then hides those buttons. The
 * click handlers do nothing unless a subclass overrides them. The constructors choose the view
 * holder class either directly or through a HeaderStyle.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;

public abstract class HeaderPresenter<T> extends RecyclerViewPresenter<T> implements HeaderViewHolder.Presenter {

    /**
     * Enum representing the type of button layout that will appear in the header.
     */
    public enum HeaderStyle {
        /**
         * DEFAULT maps to HeaderViewHolder; the style constructors pass getViewHolderType to the
         * superclass.
         */
        DEFAULT(0, HeaderViewHolder.class);

        private Class<? extends ViewHolder> mViewHolderType;

        HeaderStyle(int viewType, Class viewHolderType) {
            this.mViewHolderType = viewHolderType;
        }

        public final Class<? extends ViewHolder> getViewHolderType() {
            return mViewHolderType;
        }
    }

    /**
     * Enum representing the button types.
     */
    public enum HeaderCellButton {
        /**
         * Each button has either a string or a drawable, with 0 for the other. HeaderViewHolder
         * shows text only when mStringRes > 0 and uses mDrawableRes as the left icon, so SETTINGS
         * shows an icon with empty text and EDIT shows text with no icon.
         */
        EDIT(R.string.gamelist_edit, 0),
        CLOSE(R.string.gamelist_close, 0),
        SETTINGS(0, R.drawable.btn_img_playnow_settings),
        REFRESH(0, R.drawable.btn_img_playnow_refresh),
        DONE(R.string.gamelist_done, 0);

        public final int mStringRes;
        public final int mDrawableRes;

        HeaderCellButton(int stringRes, int drawableRes) {
            this.mStringRes = stringRes;
            this.mDrawableRes = drawableRes;
        }
    }
    /**
     * null means no button in that slot.
     */
    private HeaderCellButton buttonOne;
    private HeaderCellButton buttonTwo;

    public HeaderPresenter() {
        this(HeaderStyle.DEFAULT);
    }

    public HeaderPresenter(Class<? extends ViewHolder> viewHolderType) {
        super(viewHolderType);
    }

    public HeaderPresenter(HeaderStyle style) {
        super(style.getViewHolderType());
        // A null title makes HeaderViewHolder hide the title view.
        this.mTitle = null;
    }

    public HeaderPresenter(int titleResId) {
        super(HeaderViewHolder.class);
        // The title is resolved from the string resource once, here, and is not looked up again.
        this.mTitle = mContext.getString(titleResId);
    }

    public HeaderPresenter(HeaderStyle style, String title) {
        // this(style) first sets the title to null, and the line below then replaces it.
        this(style);
        this.mTitle = title;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public void handleButtonOneClick() {

    }

    @Override
    public void handleButtonTwoClick() {

    }

    @Override
    public HeaderCellButton getButtonOne() {
        // Connectivity is checked on every call, so a rebind after it changes shows or hides the
        // button; e.g. EDIT while offline returns null and the button is hidden.
        boolean connected = Words2Application.getInstance().getConnectivityManager().isConnected();
        return connected ? buttonOne : null;
    }

    @Override
    public HeaderCellButton getButtonTwo() {
        boolean connected = Words2Application.getInstance().getConnectivityManager().isConnected();
        return connected ? buttonTwo : null;
    }

    protected void setHeaderButtonOne(HeaderCellButton buttonOne){
        this.buttonOne = buttonOne;
    }

    protected void setHeaderButtonTwo(HeaderCellButton buttonTwo){
        this.buttonTwo = buttonTwo;
    }

    /**
     * Takes effect on the next bind, when both buttons are set to GONE.
     */
    public void clearHeaderButtons(){
        buttonOne = null;
        buttonTwo = null;
    }
}
