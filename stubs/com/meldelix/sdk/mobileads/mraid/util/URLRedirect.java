// Stands in for the ad engine's URLRedirect: opens an ad's click URL in the app that handles it.
package com.meldelix.sdk.mobileads.mraid.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class URLRedirect {
    private final String mUrl;

    public URLRedirect(String url) {
        mUrl = url;
    }

    /** True when an app took the URL. */
    public boolean open(Context context) {
        if (context == null || TextUtils.isEmpty(mUrl)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
