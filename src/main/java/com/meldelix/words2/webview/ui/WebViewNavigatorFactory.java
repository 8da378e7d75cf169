/*
 * Injectable factory that wraps the activity it is handed in a new WebViewNavigator on every
 * create() call and keeps no state.
 */
package com.meldelix.words2.webview.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Builds a WebViewNavigator for a given activity.
 */
public final class WebViewNavigatorFactory {

    @Inject
    public WebViewNavigatorFactory() {
    }

    public WebViewNavigator create(com.meldelix.words2.ui.common.Words2UXBaseActivity activity) {
        return new WebViewNavigator(activity);
    }
}
