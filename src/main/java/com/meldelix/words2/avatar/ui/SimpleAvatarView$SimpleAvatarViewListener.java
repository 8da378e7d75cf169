/*
 * Callback that receives a SimpleAvatarView's stored index when its avatar is clicked.
 */
package com.meldelix.words2.avatar.ui;

public interface SimpleAvatarView$SimpleAvatarViewListener {
    void onAvatarClicked(int index);
}
