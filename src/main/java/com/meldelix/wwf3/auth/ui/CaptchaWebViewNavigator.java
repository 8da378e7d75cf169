package com.meldelix.wwf3.auth.ui;

import android.content.Intent;
import android.net.Uri;

import com.meldelix.wwf3.base.navigator.BaseNavigator;
import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;

import javax.inject.Inject;

/**
 * Opens the captcha page in the web view screen, for a result (INTENT_CAPTCHA) that the sign-in
 * screen hands to its fragment. The page gets the email and language as query parameters.
 */
public class CaptchaWebViewNavigator extends BaseNavigator<CaptchaWebViewNavigatorData> {

    private final String captchaUrl;
    private final CaptchaTaxonomyHelper taxonomyHelper;
    private final ExceptionLogger exceptionLogger;

    @Inject
    public CaptchaWebViewNavigator(Words2UXBaseActivity activity, String captchaUrl,
                                   CaptchaTaxonomyHelper taxonomyHelper, ExceptionLogger exceptionLogger) {
        super(activity);
        this.captchaUrl = captchaUrl;
        this.taxonomyHelper = taxonomyHelper;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public void execute(CaptchaWebViewNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        // Without an activity there is nothing to show the page on or to return the result to.
        if (activity == null) {
            return;
        }
        if (captchaUrl == null) {
            exceptionLogger.caughtException(new IllegalStateException("No captcha URL"));
            return;
        }
        Uri.Builder url = Uri.parse(captchaUrl).buildUpon();
        if (data.email() != null) {
            url.appendQueryParameter("email", data.email());
        }
        if (data.locale() != null) {
            url.appendQueryParameter("locale", data.locale());
        }
        Intent intent = new Intent(activity, Words2UXWebviewActivity.class);
        intent.putExtra(Words2UXWebviewActivity.IntentKey.URL, url.build().toString());
        taxonomyHelper.trackCaptchaShown();
        activity.startActivityForResult(intent, Words2UXWebviewActivity.IntentKey.INTENT_CAPTCHA);
    }
}
