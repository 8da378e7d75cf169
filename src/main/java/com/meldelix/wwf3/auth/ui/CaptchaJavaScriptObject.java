package com.meldelix.wwf3.auth.ui;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import java.lang.ref.WeakReference;

/**
 * Exposed to the captcha page as "Android". When the page reports the captcha solved, the web view
 * screen returns CAPTCHA_SOLVED to whoever opened it and closes.
 */
public class CaptchaJavaScriptObject {
    public static final int CAPTCHA_SOLVED = 102;

    private final WeakReference<Activity> activityRef;

    public CaptchaJavaScriptObject(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @JavascriptInterface
    public void onCaptchaSolved() {
        Activity activity = activityRef.get();
        if (activity != null) {
            activity.setResult(CAPTCHA_SOLVED);
            activity.finish();
        }
    }
}
