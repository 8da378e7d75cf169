/*
 * Fluent builder whose build copies its five fields into final locals and returns an anonymous
 * RichNotificationData that reads those copies. Because the copies are taken at build time, setter
 * calls made afterwards do not change a data object already built. The extras map and the bitmap
 * remain shared references, though, so edits made to them do show through.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;

import com.meldelix.words2.richnotifications.ui.RichNotificationData;

import java.util.HashMap;

/**
 * Builder of RichNotificationData: holds the values set and makes a data object of them. The text
 * set is the notification's message, the small icon its icon and the extended properties its
 * extras; no id, title or action URL is set through it.
 */
public final class RichNotificationDataBuilder extends RichNotificationData.Builder {
    private String contentText;
    private String backgroundUrl;
    /**
     * Stays 0 when setLayoutType is never called.
     */
    private int layoutType;
    private Bitmap smallIcon;
    /**
     * Declared as HashMap rather than Map, matching the setter and the getExtras signature.
     */
    private HashMap<String, Object> extendedProperties;

    @Override
    public RichNotificationData.Builder setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    @Override
    public RichNotificationData.Builder setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
        return this;
    }

    @Override
    public RichNotificationData.Builder setLayoutType(int layoutType) {
        this.layoutType = layoutType;
        return this;
    }

    @Override
    public RichNotificationData.Builder setSmallIcon(Bitmap smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    @Override
    public RichNotificationData.Builder setExtendedProperties(HashMap<String, Object> extendedProperties) {
        this.extendedProperties = extendedProperties;
        return this;
    }

    @Override
    public RichNotificationData build() {
        // The anonymous class captures these locals; reading the builder's fields directly would
        // tie the result to this builder and reflect later setter calls.
        final String contentText = this.contentText;
        final String backgroundUrl = this.backgroundUrl;
        final int layoutType = this.layoutType;
        final Bitmap smallIcon = this.smallIcon;
        final HashMap<String, Object> extras = this.extendedProperties;
        return new RichNotificationData() {
            @Override
            protected Integer getNotificationId() {
                // The boxed Integer return type is what allows null here instead of a number.
                return null;
            }

            @Override
            protected String getTitle() {
                return null;
            }

            @Override
            protected String getMessage() {
                return contentText;
            }

            @Override
            protected String getActionUrl() {
                return null;
            }

            @Override
            protected Bitmap getIcon() {
                return smallIcon;
            }

            @Override
            protected HashMap<String, Object> getExtras() {
                return extras;
            }

            @Override
            protected String getBackgroundUrl() {
                return backgroundUrl;
            }

            @Override
            protected int getLayoutType() {
                // Returns 0 when no layout type was set.
                return layoutType;
            }
        };
    }
}
