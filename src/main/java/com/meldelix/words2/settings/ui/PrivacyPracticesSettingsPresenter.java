/*
 * Settings row for the privacy practices link. A tap builds web view data, titled with the row's
 * own label string and pointing at a fixed URL, and passes it to the injected navigator. The row
 * uses the white bottom cell background and reports itself disabled while offline.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.ui.settings.presenter.SettingsOptionWithLinkPresenter;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PrivacyPracticesSettingsPresenter extends SettingsOptionWithLinkPresenter {

    private WebViewNavigator webViewNavigator;

    @Inject
    public PrivacyPracticesSettingsPresenter(WebViewNavigator webViewNavigator) {
        super(R.string.game_settings_privacy_practices);
        this.webViewNavigator = webViewNavigator;
    }

    @Override
    public void onCellClicked() {
        // mContext is not declared here and comes from the superclass, so it must already be set
        // by the time the cell is clicked.
        WebViewNavigatorData webViewNavigatorData = WebViewNavigatorData.builder()
                .title(mContext.getString(R.string.game_settings_privacy_practices))
                .url("https://m.games.example/privacy/practices")
                .build();
        webViewNavigator.execute(webViewNavigatorData);
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_bottom_states;
    }

    @Override
    public boolean isDisabledWhenOffLine() {
        return true;
    }
}
