/*
 * Click listener that the binding class attaches to the invite view; a click is routed to the
 * holder's inviteClick method.
 */
package com.meldelix.wwf3.ui.social.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class W3ReferralsCellSocialViewHolder_ViewBinding$1 extends DebouncingOnClickListener {
    final W3ReferralsCellSocialViewHolder_ViewBinding binding;
    final W3ReferralsCellSocialViewHolder holder;
    
    W3ReferralsCellSocialViewHolder_ViewBinding$1(final W3ReferralsCellSocialViewHolder_ViewBinding binding, final W3ReferralsCellSocialViewHolder holder) {
        super();
        this.binding = binding;
        this.holder = holder;
    }
    
    @Override
    public final void doClick(final View view) {
        this.holder.inviteClick();
    }
}
