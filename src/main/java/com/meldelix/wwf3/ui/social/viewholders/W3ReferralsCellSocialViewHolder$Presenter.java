/*
 * Callback contract that the referrals cell uses to report a tap on its invite text.
 */
package com.meldelix.wwf3.ui.social.viewholders;

public interface W3ReferralsCellSocialViewHolder$Presenter {
        void onInviteClick();
    }
