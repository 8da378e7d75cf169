/*
 * Listener for a Facebook login attempt that updates the fragment by outcome. Success marks the
 * account as attached in the manager, then runs the connected and finish steps in that order;
 * failure and cancel both bring back the flow options, and failure also tells an offline device
 * apart from other failures.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;

final class Words2AuthFragment$11 implements FacebookLoginListener
{
    final Words2AuthFragment fragment;
    
    Words2AuthFragment$11(final Words2AuthFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onSuccess() {
        this.fragment.facebookManager.setFacebookAttached(true);
        Words2AuthFragment.onFacebookConnected(this.fragment);
        Words2AuthFragment.finishFacebookConnect(this.fragment);
    }
    
    @Override
    public final void onFailure() {
        // Runs before the network check, so the options are back on screen in both failure
        // branches.
        this.fragment.flowOptions(true);
        // With a network available the failure is treated as a login problem and the Facebook
        // session is logged out; without one the network error handler runs instead.
        if (CurrentDevice.hasActiveNetwork(Words2Application.getInstance().getApplicationContext())) {
            this.fragment.logoutFacebook();
            return;
        }
        Words2AuthFragment.handleNetworkError(this.fragment);
    }
    
    @Override
    public final void onInitialConnect() {
        Words2AuthFragment.onFacebookInitialConnect(this.fragment);
    }
    
    @Override
    public final void onCancel() {
        this.fragment.flowOptions(true);
    }
}
