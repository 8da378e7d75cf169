/*
 * Builds WebViewNavigatorData values. Each setter stores one of nine properties, and build()
 * copies them into the private Value class, which answers the accessors and supplies value-based
 * equals, hashCode and toString. build() checks nothing, so a property never set arrives as null
 * for the six object properties and as false for the three booleans. The builder is not reset by
 * build(), so each call yields a separate Value carrying the current settings.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.webview.ui.WebViewNavigatorData$Builder;
import com.meldelix.words2.webview.ui.*;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;

/**
 * Builder implementation of WebViewNavigatorData.Builder: collects the properties and builds the value.
 */
public final class WebViewNavigatorDataBuilder extends WebViewNavigatorData$Builder {
    private String url;
    private String title;
    /**
     * Boxed, so it may be null, which equals and hashCode handle; 0 is a distinct, non-null value.
     */
    private Integer navBarColor;
    private String timeLeft;
    private String baseURL;
    private String authToken;
    /**
     * Primitive booleans default to false when their setter is never called, so unset and
     * explicitly false cannot be told apart.
     */
    private boolean enableMediaAutoPlayback;
    private boolean hideHeader;
    private boolean wordsLive;

    public WebViewNavigatorDataBuilder() {
    }

    /**
     * Setters overwrite any earlier value and return this builder for chaining; the object
     * properties accept null.
     */
    @Override
    public WebViewNavigatorData$Builder url(String value) {
        this.url = value;
        return this;
    }

    @Override
    public WebViewNavigatorData$Builder title(String value) {
        this.title = value;
        return this;
    }

    @Override
    public WebViewNavigatorData$Builder navBarColor(Integer value) {
        this.navBarColor = value;
        return this;
    }

    @Override
    public WebViewNavigatorData$Builder timeLeft(String value) {
        this.timeLeft = value;
        return this;
    }

    @Override
    public WebViewNavigatorData$Builder baseURL(String value) {
        this.baseURL = value;
        return this;
    }

    @Override
    public WebViewNavigatorData$Builder authToken(String value) {
        this.authToken = value;
        return this;
    }

    @Override
    public WebViewNavigatorData$Builder enableMediaAutoPlayback(boolean value) {
        this.enableMediaAutoPlayback = value;
        return this;
    }

    @Override
    public WebViewNavigatorData$Builder hideHeader(boolean value) {
        this.hideHeader = value;
        return this;
    }

    @Override
    public WebViewNavigatorData$Builder wordsLive(boolean value) {
        this.wordsLive = value;
        return this;
    }

    @Override
    public WebViewNavigatorData build() {
        // Passes the current fields positionally. Value holds its own copies of them, so later
        // setter calls on this builder do not change an object already built.
        return new Value(url, title, navBarColor, timeLeft, baseURL, authToken, enableMediaAutoPlayback, hideHeader, wordsLive);
    }

    /**
     * Every WebViewNavigatorData built here is of this private final class, though its equals
     * accepts any WebViewNavigatorData.
     */
    private static final class Value extends WebViewNavigatorData {
        private final String url;
        private final String title;
        private final Integer navBarColor;
        private final String timeLeft;
        private final String baseURL;
        private final String authToken;
        private final boolean enableMediaAutoPlayback;
        private final boolean hideHeader;
        private final boolean wordsLive;

        Value(String url, String title, Integer navBarColor, String timeLeft, String baseURL, String authToken, boolean enableMediaAutoPlayback, boolean hideHeader, boolean wordsLive) {
            this.url = url;
            this.title = title;
            this.navBarColor = navBarColor;
            this.timeLeft = timeLeft;
            this.baseURL = baseURL;
            this.authToken = authToken;
            this.enableMediaAutoPlayback = enableMediaAutoPlayback;
            this.hideHeader = hideHeader;
            this.wordsLive = wordsLive;
        }

        @Override
        public String url() {
            return url;
        }

        @Override
        public String title() {
            return title;
        }

        @Override
        public Integer navBarColor() {
            return navBarColor;
        }

        @Override
        public String timeLeft() {
            return timeLeft;
        }

        @Override
        public String baseURL() {
            return baseURL;
        }

        @Override
        public String authToken() {
            return authToken;
        }

        @Override
        public boolean enableMediaAutoPlayback() {
            return enableMediaAutoPlayback;
        }

        @Override
        public boolean hideHeader() {
            return hideHeader;
        }

        @Override
        public boolean wordsLive() {
            return wordsLive;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Null and other types are rejected. Objects.equals treats two nulls as equal and
            // compares other values with equals, so another WebViewNavigatorData implementation
            // holding the same values compares equal.
            if (!(o instanceof WebViewNavigatorData)) return false;
            WebViewNavigatorData that = (WebViewNavigatorData) o;
            return java.util.Objects.equals(url, that.url())
                    && java.util.Objects.equals(title, that.title())
                    && java.util.Objects.equals(navBarColor, that.navBarColor())
                    && java.util.Objects.equals(timeLeft, that.timeLeft())
                    && java.util.Objects.equals(baseURL, that.baseURL())
                    && java.util.Objects.equals(authToken, that.authToken())
                    && enableMediaAutoPlayback == that.enableMediaAutoPlayback()
                    && hideHeader == that.hideHeader()
                    && wordsLive == that.wordsLive();
        }

        @Override
        public int hashCode() {
            // Objects.hashCode gives 0 for null, and the booleans use 1231 for true and 1237 for
            // false, as Boolean.hashCode does. With url null the first step gives 1 * 1000003 ^ 0
            // = 1000003.
            int h = 1;
            h = h * 1000003 ^ java.util.Objects.hashCode(url);
            h = h * 1000003 ^ java.util.Objects.hashCode(title);
            h = h * 1000003 ^ java.util.Objects.hashCode(navBarColor);
            h = h * 1000003 ^ java.util.Objects.hashCode(timeLeft);
            h = h * 1000003 ^ java.util.Objects.hashCode(baseURL);
            h = h * 1000003 ^ java.util.Objects.hashCode(authToken);
            h = h * 1000003 ^ (enableMediaAutoPlayback ? 1231 : 1237);
            h = h * 1000003 ^ (hideHeader ? 1231 : 1237);
            h = h * 1000003 ^ (wordsLive ? 1231 : 1237);
            return h;
        }

        @Override
        public String toString() {
            // Lists every property, null ones as the text null.
            return "WebViewNavigatorData{"
                    + "url=" + url + ", "
                    + "title=" + title + ", "
                    + "navBarColor=" + navBarColor + ", "
                    + "timeLeft=" + timeLeft + ", "
                    + "baseURL=" + baseURL + ", "
                    + "authToken=" + authToken + ", "
                    + "enableMediaAutoPlayback=" + enableMediaAutoPlayback + ", "
                    + "hideHeader=" + hideHeader + ", "
                    + "wordsLive=" + wordsLive
                    + "}";
        }
    }
}
