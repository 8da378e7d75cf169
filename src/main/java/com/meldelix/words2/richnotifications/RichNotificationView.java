package com.meldelix.words2.richnotifications;

import android.content.Context;
import android.widget.RemoteViews;

import com.meldelix.words2.richnotifications.ui.RichNotificationData;

/**
 * The collapsed and expanded views of a rich notification. A subclass fills them from the
 * notification's data, then tells the listener.
 */
public abstract class RichNotificationView {

  /**
   * Told once both views are ready to post.
   */
  public interface SetupRichNotifListener {
    void onComplete(RichNotificationView richNotificationView);
  }

  protected RemoteViews contentView;
  protected RemoteViews expandedContentView;

  public abstract void setupView(Context context, RichNotificationData data, SetupRichNotifListener listener);

  public RemoteViews getContentView() {
    return contentView;
  }

  public RemoteViews getExpandedContentView() {
    return expandedContentView;
  }
}
