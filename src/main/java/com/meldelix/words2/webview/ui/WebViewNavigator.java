/*
 * Opens the in-app web view screen from a WebViewNavigatorData description. execute packs each
 * non-empty field into a Bundle under fixed string keys and attaches it to an Intent aimed at
 * Words2UXWebviewActivity. It then starts that intent from the held activity. The three static
 * helpers wrap addFlags, putExtras and startActivity with SafeDK logging and null handling, and
 * the extras are attached before the launch so the activity finds them on start.
 */
package com.meldelix.words2.webview.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class WebViewNavigator extends BaseNavigator<WebViewNavigatorData> {
    @Inject
    public WebViewNavigator(com.meldelix.words2.ui.common.Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(WebViewNavigatorData data) {
        // When no activity is available, execute does nothing. data must be non-null, because its
        // accessors are called without a check.
        Activity activity = this.activityRef.get();
        if(activity != null) {
            Intent intent = new Intent(activity, Words2UXWebviewActivity.class);
            // CLEAR_TOP combined with SINGLE_TOP reuses an existing web view activity in the task
            // and closes the screens above it, instead of stacking a new copy.
            addFlagsChecked(intent, Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = new Bundle();
            // Null or empty strings are skipped, so the receiving activity sees the key as absent
            // rather than empty. The same rule applies to TITLE, TIME_LEFT, BASE_URL and
            // AUTH_TOKEN.
            if(!TextUtils.isEmpty(data.url())) {
                bundle.putString("URL", data.url());
            }

            if(!TextUtils.isEmpty(data.title())) {
                bundle.putString("TITLE", data.title());
            }

            if(data.navBarColor() != null) {
                bundle.putInt("NAV_BAR_COLOR", data.navBarColor().intValue());
            }

            if(!TextUtils.isEmpty(data.timeLeft())) {
                bundle.putString("TIME_LEFT", data.timeLeft());
            }

            if(!TextUtils.isEmpty(data.baseURL())) {
                bundle.putString("BASE_URL", data.baseURL());
            }

            if(!TextUtils.isEmpty(data.authToken())) {
                bundle.putString("AUTH_TOKEN", data.authToken());
            }

            // Both boolean extras are written only when true, so a missing key means false.
            if(data.enableMediaAutoPlayback()) {
                bundle.putBoolean("ENABLE_MEDIA_AUTO_PLAYBACK", data.enableMediaAutoPlayback());
            }

            if(data.hideHeader()) {
                bundle.putBoolean("HIDE_HEADER", true);
            }

            putExtrasChecked(intent, bundle);
            startActivityChecked(activity, intent);
        }

    }

    // Logs the call and runs ad-click detection before starting the activity; ignores a null intent
    public static void startActivityChecked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // Ad-click detection runs before the launch, and the launch itself goes through
        // AdjustCameraBridge instead of calling startActivity on the context directly.
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }

    // Logs the call; returns an empty intent instead of failing on null
    public static Intent addFlagsChecked(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        // For a real intent the flags are OR-ed into its existing flags and that same intent is
        // returned, which is why execute can ignore the return value.
        return intent.addFlags(flags);
    }

    // Logs the call; returns an empty intent instead of failing on null
    public static Intent putExtrasChecked(Intent intent, Bundle extras) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtras(Landroid/os/Bundle;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtras(extras);
    }
}
