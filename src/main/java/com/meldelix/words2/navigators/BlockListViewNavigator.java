package com.meldelix.words2.navigators;

import android.app.Activity;

import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Opens the player's block list. No block-list screen stands in the app, so the list is shown in the
 * settings web view, like the other settings link rows.
 */
public class BlockListViewNavigator extends BaseNavigator<Void> {

    /**
     * Chosen: no block-list address stands in the code; this page sits beside the other settings
     * pages (terms, privacy) on the same host.
     */
    static final String BLOCK_LIST_URL = "https://m.company.example/privacy/block-list";

    private final WebViewNavigator webViewNavigator;

    @Inject
    public BlockListViewNavigator(Activity activity, WebViewNavigator webViewNavigator) {
        super(activity);
        this.webViewNavigator = webViewNavigator;
    }

    @Override
    public void execute(Void data) {
        Activity activity = getActivity();
        // If the activity is gone, nothing is opened.
        if (activity == null) {
            return;
        }
        // The page lists the signed-in player's blocks, so the session cookie goes along.
        webViewNavigator.execute(WebViewNavigatorData.builder()
                .sendCookie(true)
                .title(activity.getString(R.string.game_settings_block_list))
                .url(BLOCK_LIST_URL)
                .build());
    }
}
