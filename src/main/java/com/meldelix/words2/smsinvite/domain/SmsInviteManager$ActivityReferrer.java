package com.meldelix.words2.smsinvite.domain;

/**
 * Where an SMS invite was started from; the name is what tracking reports.
 */
public enum SmsInviteManager$ActivityReferrer {
	Gamelist,
	ReferralsSMS,
	ReferralsEmail
}
