package com.meldelix.wwf3.auth.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;

import javax.inject.Inject;

/**
 * Counts the captcha step of registration in the auth funnel: shown, then solved or dismissed.
 */
public class CaptchaTaxonomyHelper {
    private static final String SCREEN = "captcha";

    private final Words2ZTrackHelper trackHelper;

    @Inject
    public CaptchaTaxonomyHelper(Words2ZTrackHelper trackHelper) {
        this.trackHelper = trackHelper;
    }

    public void trackCaptchaShown() {
        trackHelper.countFlowsAuthAndFtue(true, SCREEN, "viewed", null);
    }

    public void trackCaptchaDismissed(boolean solved) {
        trackHelper.countFlowsAuthAndFtue(true, SCREEN, solved ? "solved" : "dismissed", null);
    }
}
