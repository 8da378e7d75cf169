// Stand-in for SafeDK's camera switch (not served by any registry): every SDK may use the camera.
package com.safedk.android.internal.partials;

import android.content.Intent;
import android.provider.MediaStore;

public class CameraBridge {
    public static boolean isCameraEnabled(String sdk) {
        return true;
    }

    public static boolean isIntentCameraAction(Intent intent) {
        return intent != null && (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())
                || MediaStore.ACTION_VIDEO_CAPTURE.equals(intent.getAction()));
    }
}
