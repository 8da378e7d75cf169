package com.meldelix.words2.auth.ui;

/**
 * The widgets of the sign-in screen that Words2AuthFragment shows or hides for each Configuration.
 * NONE maps to no view, so a set holding only NONE hides them all.
 */
public enum AuthView {
    NONE,
    PRIMARY,
    HEADER_LOGO,
    PROGRESS_BAR,
    HEADLINE,
    FACEBOOK_BUTTON,
    FACEBOOK_DIVIDER,
    GOOGLE_BUTTON,
    ACCOUNT_BUTTON,
    NEXT_BUTTON,
    LOGIN_FORM,
    FORGOT_PASSWORD,
    BACK_CTA,
    LEGAL_INFO,
    TROUBLESHOOTING,
    HEADER,
    GREY_BACKGROUND,
    GLOW_TOP,
    GLOW_BOTTOM
}
