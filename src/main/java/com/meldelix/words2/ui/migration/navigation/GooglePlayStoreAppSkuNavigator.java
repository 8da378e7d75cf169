package com.meldelix.words2.ui.migration.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.meldelix.words2.navigators.BaseNavigator;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Opens the new app's page in the Play Store: the given store URL, or, when nothing can open
 * it, the store page of the fallback package name.
 */
public class GooglePlayStoreAppSkuNavigator extends BaseNavigator<GooglePlayStoreAppSkuNavigatorData> {

    @Inject
    public GooglePlayStoreAppSkuNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(GooglePlayStoreAppSkuNavigatorData data) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.appSkuUrl())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + data.skuPackageNameFallback())));
        }
    }
}
