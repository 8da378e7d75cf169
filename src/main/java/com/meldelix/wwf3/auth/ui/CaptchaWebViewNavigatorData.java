/*
 * Carries the two optional values for the captcha page from the sign-in flow to
 * CaptchaWebViewNavigator.execute, which appends each as a query parameter only when it is not
 * null; the object is immutable once built.
 */
package com.meldelix.wwf3.auth.ui;

/**
 * What the captcha page is opened with: the email being registered and the device language code.
 */
public final class CaptchaWebViewNavigatorData {
    private final String email;
    private final String locale;

    private CaptchaWebViewNavigatorData(String email, String locale) {
        this.email = email;
        this.locale = locale;
    }

    public String email() {
        return email;
    }

    public String locale() {
        return locale;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String email;
        private String locale;

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder locale(String locale) {
            this.locale = locale;
            return this;
        }

        /**
         * Each call copies the builder's current values into a new object, so later setter calls
         * leave earlier results unchanged.
         */
        public CaptchaWebViewNavigatorData build() {
            return new CaptchaWebViewNavigatorData(email, locale);
        }
    }
}
