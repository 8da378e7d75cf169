/*
 * Opens the Helpshift contact page outside the app. execute formats the helpshift_contact_url
 * string resource with the device UI game language code and launches an ACTION_VIEW intent for the
 * resulting URI. Its Void argument is ignored.
 */
package com.meldelix.wwf3.helpshift.ui;

import android.content.Intent;
import android.net.Uri;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.localization.domain.LocalizationManager;

import javax.inject.Inject;

public class HelpShiftContactNavigator extends BaseNavigator<Void> {

    @Inject
    public HelpShiftContactNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(final Void nothing) {
        Words2UXBaseActivity activity = getActivity();
        if(activity != null) {
            String lang = LocalizationManager.getDeviceUIGameLanguageCode();
            String url = activity.getResources().getString(R.string.helpshift_contact_url, lang);

            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
            // If no installed app can handle the view intent, Android's startActivity throws
            // ActivityNotFoundException, and it is not caught here.
            activity.startActivity(intent);
        }

    }
}
