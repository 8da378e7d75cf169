/*
 * Network callback for the ZLiveSSO token fetch. It checks the returned account data, then either
 * saves it through the manager or reports an error to the wrapped AppModelCallback. A null result
 * goes only to the exception logger, with no callback notified. onComplete forwards the data to
 * the wrapped callback unchanged.
 */
package com.meldelix.words2.zlivesso.domain;

import com.meldelix.zlive.ZLiveSSO;
import android.content.Context;
import android.text.TextUtils;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;

final class ZLiveSSOManager$3
        extends SimpleRemoteServiceCallback<ZLiveSSO.UserAccountDataObject, ZLiveSSO.UserAccountDataObject> {
    final ZLiveSSOManager manager;

    ZLiveSSOManager$3(ZLiveSSOManager zLiveSSOManager, Context context, AppModelCallback appModelCallback) {
        super(context, appModelCallback);
        this.manager = zLiveSSOManager;
    }

    @Override
    public final void onPostExecute(int statusCode, ZLiveSSO.UserAccountDataObject userData) {
        if (userData == null) {
            this.manager.exceptionLogger.caughtException(new Exception("UserAccountDataObject is null"));
            return;
        }
        // All three token fields must be non-empty before email and user name are checked. For
        // example, a set token and zid with an empty expiry string skip both branches and end in
        // EMPTY_RESPONSE.
        if (!TextUtils.isEmpty(userData.mNetworkToken) && !TextUtils.isEmpty(userData.mZid) && !TextUtils.isEmpty(userData.mTokenExpires)) {
            if (!TextUtils.isEmpty(userData.mEmail) && !TextUtils.isEmpty(userData.mUserName)) {
                // saveUserData stores the data in ZLiveSSO, updates the cached master token and
                // sets the manager's networkToken field. A later getNetworkToken call then returns
                // that field without reading ZLiveSSO.
                this.manager.saveUserData(userData);
                return;
            }
            // Tokens present but email or user name empty: nothing is saved.
            if (this.appModelCallback != null) {
                // USER_NOT_FOUND separates a token-only response from an empty one, which gets
                // EMPTY_RESPONSE below.
                this.appModelCallback.onError(AppModelErrorCode.USER_NOT_FOUND, "ZLiveSSO could not find current user");
            }
            return;
        }
        if (this.appModelCallback != null) {
            this.appModelCallback.onError(AppModelErrorCode.EMPTY_RESPONSE, "ZLiveSSO information was empty");
        }
    }

    @Override
    public final void onComplete(int statusCode, ZLiveSSO.UserAccountDataObject userData) {
        if (this.appModelCallback != null) {
            this.appModelCallback.onComplete(userData);
        }
    }
}
