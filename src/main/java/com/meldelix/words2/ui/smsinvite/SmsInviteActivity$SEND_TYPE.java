package com.meldelix.words2.ui.smsinvite;

/**
 * What the invite screen sends: a game invite by SMS, or a referral by SMS or by email. The
 * intent carries it as its ordinal.
 */
public enum SmsInviteActivity$SEND_TYPE {
    SMS_INVITE,
    SMS_REFERRAL,
    EMAIL_REFERRAL
}
