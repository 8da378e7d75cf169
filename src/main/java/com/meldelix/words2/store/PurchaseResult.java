/*
 * Enumerates purchase outcomes, each carrying a title string resource, a subtitle string resource
 * and a tracking string. A 0 in either resource slot means no text: SUCCESS and CANCELED have
 * neither, and OFFLINE has only a subtitle.
 */
package com.meldelix.words2.store;

import android.support.annotation.StringRes;

import com.meldelix.wwf2.free.R;

/**
 * Encapsulates data regarding different purchase results
 */
public enum PurchaseResult {

    SUCCESS(0, 0, "success"),

    INSUFFICIENT_COIN_BALANCE(
            R.string.store_error_insufficient_title, R.string.store_error_insufficient_body, "out_of_coins"
    ),

    OFFLINE(0, R.string.store_error_offline_body, "offline"),

    CANCELED(0, 0, "cancelled"),

    UNAVAILABLE(R.string.store_error_generic_title, R.string.store_error_generic_body, "unavailable"),

    TOKEN_FAIL(R.string.store_error_generic_title, R.string.store_error_token_purchase_body, "token_failed"),

    VERIFY_FAIL(R.string.store_error_generic_title, R.string.store_error_verify_pending_body, "verify_failed"),

    UNKNOWN(R.string.store_error_generic_title, R.string.store_error_generic_body, "other_error");

    @StringRes
    private int mTitle;

    @StringRes
    private int mSubtitle;

    /**
     * The tracking strings do not mirror the constant names (INSUFFICIENT_COIN_BALANCE maps to
     * "out_of_coins", CANCELED to "cancelled"), so use this value and not name() when a label is
     * needed.
     */
    private String mZTrackString;

    PurchaseResult(@StringRes int title, @StringRes int subtitle, String ztrackString) {
        mTitle = title;
        mSubtitle = subtitle;
        mZTrackString = ztrackString;
    }

    /**
     * Returns 0 for SUCCESS, OFFLINE and CANCELED. Resources.getString(0) throws, so callers must
     * check for 0 before resolving.
     */
    @StringRes
    public final int getTitle() {
        return mTitle;
    }

    @StringRes
    public final int getSubtitle() {
        return mSubtitle;
    }

    public final String getZTrackString() {
        return mZTrackString;
    }
}
