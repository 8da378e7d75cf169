/*
 * Opens the Helpshift contact page in an external viewer. execute formats the
 * helpshift_contact_url string resource with the device UI game language code. It then sends an
 * ACTION_VIEW intent for that URL through startActivityTracked, which passes the intent to
 * BrandSafetyUtils.detectAdClick under the Adjust key before starting it.
 */
package com.meldelix.words2.helpshift.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class HelpShiftContactNavigator extends BaseNavigator<Void> {

    @Inject
    public HelpShiftContactNavigator(final Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(Void args) {
        final Words2UXBaseActivity activity = getActivity();
        // Without an activity there are no resources to read and no context to start from, so
        // nothing is opened.
        if (activity == null) {
            return;
        }

        final String currentLanguageCode = LocalizationManager.getDeviceUIGameLanguageCode();
        // getString with an argument formats the resource text, inserting the language code into
        // its placeholder.
        final String contactUsUrl = activity.getResources().getString(R.string.helpshift_contact_url,
                currentLanguageCode);

        startActivityTracked(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(contactUsUrl)));
    }

    // Starts the activity through the ad-click detection bridge; a null intent is ignored.
    public static void startActivityTracked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }
}
