package com.meldelix.words2.zlivesso.domain;

import android.content.Context;

import com.meldelix.words2.WFApplication;
import com.meldelix.zlive.ZLiveSSO;

/**
 * Hands ZLiveSSO the application context and passes the exceptions it reports to the
 * application-wide handler.
 */
final class ZLiveSSOManager$1 implements ZLiveSSO.ZLiveSSOListener {
    final ZLiveSSOManager manager;

    final Context context;

    ZLiveSSOManager$1(ZLiveSSOManager zLiveSSOManager, Context context) {
        this.manager = zLiveSSOManager;
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return this.context;
    }

    @Override
    public final void caughtException(Throwable throwable) {
        WFApplication.getInstance().caughtException(throwable);
    }
}
