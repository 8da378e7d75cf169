package com.meldelix.words2.ui.referrals;

import android.text.TextUtils;

/**
 * Fills the tokens of referral texts that arrive from the server config.
 */
public class W2ReferralsUtils {
    private static final String TOKEN_AD_FREE_DAYS = "{ad_free_days}";

    /**
     * Puts the number of ad-free days in place of {ad_free_days}. Empty text is returned as is.
     */
    public static String replaceTokens(String text, int adFreeDays) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.replace(TOKEN_AD_FREE_DAYS, String.valueOf(adFreeDays));
    }
}
