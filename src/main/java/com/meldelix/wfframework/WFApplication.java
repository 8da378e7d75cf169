package com.meldelix.wfframework;

import android.app.Activity;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.conversation.domain.IConversationCenter;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.wwf3.WFApplication.AppSku;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;

import org.json.JSONObject;

/**
 * The application as the framework sees it: the app model centers, local storage, push
 * notifications and the build's identity. The concrete application supplies each of them.
 */
public abstract class WFApplication extends BaseApplication {

    public static WFApplication getInstance() {
        return (WFApplication) BaseApplication.getInstance();
    }

    public abstract IUserCenter getUserCenter();

    public abstract GameCenter getGameCenter();

    public abstract IConversationCenter getConversationCenter();

    public abstract ILocalStorage getLocalStorage();

    public abstract PushNotifManager getPushNotifManager();

    public abstract boolean shouldShowAds();

    public abstract String getApplicationName();

    public abstract String getGWFServerUrl();

    public abstract String getGcmSender();

    public abstract AppSku getAppSku();

    public abstract JSONObject getSupportedGameVersions();

    public abstract Activity getCurrentActivity();

    /**
     * The token for the DAPI server of the signed-in user; null without a session.
     */
    public abstract String getDAPIAuthToken();
}
