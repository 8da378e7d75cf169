/*
 * Handles the outcome of a ZLiveSSO token refresh. On failure it logs the message and clears the
 * manager's stored update preferences. On success it does nothing.
 */
package com.meldelix.words2.zlivesso.domain;

import com.meldelix.zlive.ZLiveSSO;
import android.content.Context;
import android.util.Log;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;

final class ZLiveSSOManager$2 implements AppModelCallback<ZLiveSSO.UserAccountDataObject> {
    final ZLiveSSOManager manager;

    final Context context;

    ZLiveSSOManager$2(ZLiveSSOManager zLiveSSOManager, Context context) {
        this.manager = zLiveSSOManager;
        this.context = context;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {
        Log.e(ZLiveSSOManager.logTag, "ZLiveSSOUpdate failed. Error: " + errorMessage);
        ZLiveSSOManager.clearUpdatePreferences(this.manager, this.context);
    }

    @Override
    public final void onComplete(ZLiveSSO.UserAccountDataObject userData) {
    }
}
