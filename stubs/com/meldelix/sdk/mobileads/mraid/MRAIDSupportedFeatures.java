// Stands in for the ad engine's MRAIDSupportedFeatures: what the device and host offer an MRAID creative.
package com.meldelix.sdk.mobileads.mraid;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class MRAIDSupportedFeatures {
    private final boolean mSms;
    private final boolean mTel;
    private final boolean mFacebook;

    public MRAIDSupportedFeatures(Context context, boolean facebookSupported) {
        PackageManager pm = context.getPackageManager();
        mSms = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:")).resolveActivity(pm) != null;
        mTel = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")).resolveActivity(pm) != null;
        mFacebook = facebookSupported;
    }
}
