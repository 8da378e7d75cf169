// Stands in for Prebid Mobile's OnCompleteListener: told how a demand fetch ended.
package org.prebid.mobile;

public interface OnCompleteListener {
    void onComplete(ResultCode resultCode);
}
