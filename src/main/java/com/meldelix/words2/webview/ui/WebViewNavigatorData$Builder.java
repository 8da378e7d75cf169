package com.meldelix.words2.webview.ui;


/**
 * Builder of WebViewNavigatorData: set each property, then build.
 */
public abstract class WebViewNavigatorData$Builder {
    public abstract WebViewNavigatorData$Builder url(String value);

    public abstract WebViewNavigatorData$Builder title(String value);

    public abstract WebViewNavigatorData$Builder navBarColor(Integer value);

    public abstract WebViewNavigatorData$Builder timeLeft(String value);

    public abstract WebViewNavigatorData$Builder baseURL(String value);

    public abstract WebViewNavigatorData$Builder authToken(String value);

    public abstract WebViewNavigatorData$Builder enableMediaAutoPlayback(boolean value);

    public abstract WebViewNavigatorData$Builder hideHeader(boolean value);

    public abstract WebViewNavigatorData$Builder wordsLive(boolean value);

    /**
     * Callers written for the older web view still say whether to send the session cookie. This
     * web view never sends one, so the flag is not kept.
     */
    public WebViewNavigatorData$Builder sendCookie(boolean value) {
        return this;
    }

    public abstract WebViewNavigatorData build();
}
