/*
 * Base for EOS replies; only a non-empty error code marks failure, and a message alone does not.
 */
package com.meldelix.wwf3.eos.data;

import android.text.TextUtils;

public abstract class EOSResponse {
    public String mErrorCode = null;
    public String mErrorMessage = null;

    public boolean hasError() {
        return !TextUtils.isEmpty(mErrorCode);
    }
}
