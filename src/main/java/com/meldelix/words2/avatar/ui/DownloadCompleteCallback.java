package com.meldelix.words2.avatar.ui;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Told by AvatarViewLoader when a picture has been applied: the id of the avatar image view and the
 * letter view shown while it loaded.
 */
public interface DownloadCompleteCallback {
    void downloadComplete(int viewId, WeakReference<TextView> textView);
}
