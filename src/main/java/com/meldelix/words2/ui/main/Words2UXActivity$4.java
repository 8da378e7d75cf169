/*
 * Handles a completed config fetch. It rebuilds the sticker map from the fetched config, then
 * refreshes the chat fragment's stickers keyboard so that it reflects the new map. That refresh
 * happens only on large tablets.
 */
package com.meldelix.words2.ui.main;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;
import com.meldelix.words2.Words2Application;

final class Words2UXActivity$4 implements AppModelCallback<GetConfigCommandResult> {
    final Words2UXActivity activity;

    Words2UXActivity$4(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public void onComplete(GetConfigCommandResult getConfigCommandResult) {
        this.activity.stickersManager.initStickerMapFromConfig(Words2Application.getInstance().getBaseContext());
        // The null check is needed because chatFragment may be unset when the config result
        // arrives.
        if (Words2Application.getInstance().isLargeTablet() && this.activity.chatFragment != null) {
            this.activity.chatFragment.updateStickersKeyboard();
        }
    }

    @Override
    public void onError(AppModelErrorCode appModelErrorCode, String str) {
    }
}
