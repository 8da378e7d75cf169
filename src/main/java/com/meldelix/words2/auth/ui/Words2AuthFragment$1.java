/*
 * Runnable that, only while the fragment is still attached, focuses the login form, raises the
 * soft keyboard for it and marks focus as pending on the fragment.
 */
package com.meldelix.words2.auth.ui;

final class Words2AuthFragment$1 implements Runnable
{
    final Words2AuthFragment fragment;
    
    Words2AuthFragment$1(final Words2AuthFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        // isAdded is false once the fragment has left its activity, so the form and keyboard are
        // not touched then.
        if (!this.fragment.isAdded()) {
            return;
        }
        this.fragment.loginForm.focus();
        this.fragment.showSoftKeyboard(this.fragment.loginForm);
        Words2AuthFragment.setFocusPending(this.fragment, true);
    }
}
