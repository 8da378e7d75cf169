/*
 * Callbacks a FacebookButtonViewHolder uses for its button label and clicks.
 */
package com.meldelix.words2.settings.ui;

public interface FacebookButtonViewHolder$Presenter {
    String getString();
    void updatecellSafePresenter();
    void onFacebookButtonClicked();
}
