package com.meldelix.words2.ui.main.gamelist.viewholders;


/**
 * What FacebookButtonViewHolder shows and where it sends clicks, as its presenter supplies them.
 */
public interface FacebookButtonViewHolder$Presenter {
    String getTitleString();

    void onFacebookButtonClicked();
}
