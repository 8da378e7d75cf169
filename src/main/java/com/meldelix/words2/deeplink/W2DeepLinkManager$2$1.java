/*
 * Receives the discover user fetched for a discover deep link and, when it is not null, shows that
 * user's profile card through the manager, using the user id and activity held by the enclosing
 * W2DeepLinkManager$2 callback.
 */
package com.meldelix.words2.deeplink;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.words2.discover.domain.DiscoverUser;

final class W2DeepLinkManager$2$1 implements AppModelCallback<DiscoverUser> {
    final W2DeepLinkManager$2 parent;

    W2DeepLinkManager$2$1(W2DeepLinkManager$2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String errorDetail) {
    }

    @Override
    public final void onComplete(DiscoverUser model) {
        if (model != null) {
            W2DeepLinkManager.showDiscoverProfileCard(parent.manager, parent.userId, parent.activity, model);
        }
    }
}
