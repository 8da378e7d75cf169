package com.meldelix.sdk.mobileads;

import android.content.Context;

import com.meldelix.sdk.mobileads.mraid.MRAIDDelegate;

import java.util.Map;

/**
 * The app's Facebook integration, handed to banner ads whose creatives use Facebook features.
 */
public interface FacebookDelegate {
    /**
     * Shows Facebook's request dialog with the creative's parameters; the callback hears the outcome.
     */
    void showRequestDialog(Context context, Map<String, String> params, MRAIDDelegate.FacebookRequestDialogCallback callback);
}
