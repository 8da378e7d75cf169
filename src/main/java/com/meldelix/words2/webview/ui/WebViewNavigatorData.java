/*
 * Describes what the web view screen should load and how it should look, as abstract accessors
 * that a builder fills in.
 */
package com.meldelix.words2.webview.ui;

import com.meldelix.wwf2.free.WebViewNavigatorDataBuilder;

public abstract class WebViewNavigatorData {
    public WebViewNavigatorData() {
    }

    public abstract String url();

    public abstract String title();

    public abstract Integer navBarColor();

    public abstract String timeLeft();

    public abstract String baseURL();

    public abstract String authToken();

    public abstract boolean enableMediaAutoPlayback();

    public abstract boolean hideHeader();

    public abstract boolean wordsLive();

    public static WebViewNavigatorData$Builder builder() {
        // Defaults set both boolean flags and wordsLive to false, and navBarColor and timeLeft to
        // null. url, title, baseURL and authToken get no default here.
        return (new WebViewNavigatorDataBuilder()).enableMediaAutoPlayback(false).hideHeader(false).wordsLive(false).navBarColor(null).timeLeft(null);
    }
}
