package com.meldelix.wfframework;

import android.app.Activity;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.wfframework.appmodel.conversation.IConversationCenter;
import com.meldelix.wfframework.appmodel.game.IGameCenter;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.localstorage.ILocalStorage;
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

    public abstract IGameCenter getGameCenter();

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

    /**
     * The store build: its user agent qualifier and the store it was installed from.
     */
    public enum AppSku {
        GooglePlayStoreFree("Android", InstallationSource.GooglePlayStore),
        GooglePlayStoreFreeTablet("AndroidTablet", InstallationSource.GooglePlayStore),
        AmazonAppstoreFree("AndroidAmazon", InstallationSource.AmazonAppstore);

        private final String mAppSkuQualifierString;
        private final InstallationSource mInstallationSource;

        AppSku(String appSkuQualifierString, InstallationSource installationSource) {
            mAppSkuQualifierString = appSkuQualifierString;
            mInstallationSource = installationSource;
        }

        public String getAppSkuQualifierString() {
            return mAppSkuQualifierString;
        }

        public InstallationSource getInstallationSource() {
            return mInstallationSource;
        }
    }

    public enum InstallationSource {
        GooglePlayStore,
        AmazonAppstore
    }
}
