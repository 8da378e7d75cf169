/*
 * Callback for a Facebook request that returns no value. Whatever the outcome, onRequestFinished
 * hides the progress indicator; on failure the error message or network handling comes first and
 * the progress is hidden after it.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf2.free.R;

final class Words2AuthFragment$17 implements AppModelCallback<Void>
{
    final Words2AuthFragment fragment;
    
    Words2AuthFragment$17(final Words2AuthFragment fragment) {
        this.fragment = fragment;
    }
    
    private void onRequestFinished() {
        Words2AuthFragment.hideProgress(this.fragment);
        final String tag = Words2AuthFragment.TAG;
    }
    
    @Override
    public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
        // Only NO_NETWORK is told apart; every other code shows the generic Facebook error.
        switch (appModelErrorCode) {
            case NO_NETWORK: {
                Words2AuthFragment.handleNetworkError(this.fragment);
                break;
            }
            default: {
                Words2AuthFragment.showErrorResource(this.fragment, R.string.auth_error_facebook_generic);
                break;
            }
        }
        // The cases use break rather than return so that this shared finish step runs for every
        // code.
        this.onRequestFinished();
    }
    
    @Override
    public final void onComplete(final Void v) {
        this.onRequestFinished();
    }
}
